/*
 * Non-sticky failure event for alert deletion; message and code come from the base event's
 * fallbacks.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class AlertsDeleteFailed extends BaseNetworkResponseFailed {

    public AlertsDeleteFailed(ResponseMeta meta) {
        super(meta);
    }
}
