/*
 * Failure event posted by CategorySponsorGet, carrying the ResponseMeta to its superclass.
 */
package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class CategorySponsorGetFailed extends BaseNetworkResponseFailed {
    public CategorySponsorGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
