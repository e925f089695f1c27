/*
 * Failure event posted by CategoriesGet, handing the ResponseMeta to the shared failed-response
 * superclass.
 */
package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class CategoriesGetFailed extends BaseNetworkResponseFailed {
    public CategoriesGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
