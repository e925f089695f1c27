/*
 * Event that UserVerify posts when verification fails; it hands the response meta to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class UserVerifyFailed extends BaseNetworkResponseFailed {

    public UserVerifyFailed(ResponseMeta meta) {
        super(meta);
    }
}
