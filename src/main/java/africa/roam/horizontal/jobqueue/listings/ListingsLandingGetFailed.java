/*
 * Event posted when the landing listings request fails; it passes the response metadata to the
 * shared failure type.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsLandingGetFailed extends BaseNetworkResponseFailed {
    public ListingsLandingGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
