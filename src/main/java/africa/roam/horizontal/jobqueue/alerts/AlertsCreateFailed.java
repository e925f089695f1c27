/*
 * Non-sticky failure event for alert creation; message and code come from the base event's
 * fallbacks.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class AlertsCreateFailed extends BaseNetworkResponseFailed {

    public AlertsCreateFailed(ResponseMeta meta) {
        super(meta);
    }
}
