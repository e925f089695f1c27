/*
 * Failure event for creating a listing; it holds only the ResponseMeta handed to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsCreateFailed extends BaseNetworkResponseFailed {

    public ListingsCreateFailed(ResponseMeta meta) {
        super(meta);
    }

}
