/*
 * Event posted by ListingViewsUpdate when the bulk upload of views fails, holding the response
 * metadata.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingViewsUpdateFailed extends BaseNetworkResponseFailed {

    public ListingViewsUpdateFailed(ResponseMeta meta) {
        super(meta);
    }
}
