/*
 * Failure event for a businesses fetch, passing the response metadata unchanged to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class BusinessesGetFailed extends BaseNetworkResponseFailed {

    public BusinessesGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
