/*
 * Failure event for fetching a single listing; it holds only the response meta given to the base
 * class.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsGetSingleFailed extends BaseNetworkResponseFailed {

    public ListingsGetSingleFailed(ResponseMeta meta) {
        super(meta);
    }

}
