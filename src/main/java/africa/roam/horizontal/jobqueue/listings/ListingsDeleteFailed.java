/*
 * Failure event for deleting a listing; it holds only the ResponseMeta passed to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsDeleteFailed extends BaseNetworkResponseFailed {

    public ListingsDeleteFailed(ResponseMeta meta) {
        super(meta);
    }

}
