/*
 * Failure event for a product upgrade that exposes the redirect value carried in the response
 * meta.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class UpgradeProductFailed extends BaseNetworkResponseFailed {
    public UpgradeProductFailed(ResponseMeta meta) {
        super(meta);
    }

    public String getRedirect() {
        return getMeta().getRedirect();
    }
}
