/*
 * Event posted by AlertsGet on failure, carrying the ResponseMeta to its superclass.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class AlertsGetFailed extends BaseNetworkResponseFailed {

    public AlertsGetFailed(ResponseMeta meta) {
        super(meta);
    }

}
