/*
 * Failure event for a non-business listings fetch with list type MINE; it holds only the response
 * meta.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsGetMineFailed extends BaseNetworkResponseFailed {

    public ListingsGetMineFailed(ResponseMeta meta) {
        super(meta);
    }

}
