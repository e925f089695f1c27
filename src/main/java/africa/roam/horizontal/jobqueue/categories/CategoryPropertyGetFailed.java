/*
 * Failure event posted by CategoryPropertyGet, passing the ResponseMeta to the shared superclass.
 */
package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class CategoryPropertyGetFailed extends BaseNetworkResponseFailed {

    public CategoryPropertyGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
