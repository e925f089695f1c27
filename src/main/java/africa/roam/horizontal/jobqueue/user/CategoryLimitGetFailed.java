/*
 * Wraps the failed call's ResponseMeta in BaseNetworkResponseFailed so subscribers can inspect it.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class CategoryLimitGetFailed extends BaseNetworkResponseFailed {

    public CategoryLimitGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
