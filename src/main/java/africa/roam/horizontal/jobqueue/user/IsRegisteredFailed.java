/*
 * Event posted when the registration check fails, carrying the error meta through the shared
 * failure base.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class IsRegisteredFailed extends BaseNetworkResponseFailed {
    public IsRegisteredFailed(ResponseMeta responseMeta){
        super(responseMeta);
    }
}
