package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Used to inform those registered to listen for the network failure that it has happened.
 */
public class AlertsUpdateFailed extends BaseNetworkResponseFailed {

    /**
     * Carries the ResponseMeta from AlertsUpdate.onFail to subscribers.
     */
    public AlertsUpdateFailed(ResponseMeta meta) {
        super(meta);
    }

}
