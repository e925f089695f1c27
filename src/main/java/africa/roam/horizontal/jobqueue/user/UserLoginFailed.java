/*
 * Event posted when a login fails, carrying the error meta through the base failure type.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class UserLoginFailed extends BaseNetworkResponseFailed {
    public UserLoginFailed(ResponseMeta meta){
        super(meta);
    }
}
