/*
 * Event posted when registration fails, carrying the error meta through the base failure type.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class UserRegisterFailed extends BaseNetworkResponseFailed {
    public UserRegisterFailed(ResponseMeta meta){
        super(meta);
    }
}
