/*
 * Event posted when fetching the user fails, wrapping the error meta in the base failure event.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class UserGetFailed extends BaseNetworkResponseFailed {
    public UserGetFailed(ResponseMeta meta){
        super(meta);
    }
}
