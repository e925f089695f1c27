/*
 * Failure event for an image fetch, holding the response meta and the image group whose request
 * failed.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsGetImagesFailed extends BaseNetworkResponseFailed {
    private ListingsImageUpload.Group group;

    public ListingsGetImagesFailed(ResponseMeta meta, ListingsImageUpload.Group group) {
        super(meta);
        this.group = group;
    }

}
