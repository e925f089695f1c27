package africa.roam.horizontal.jobqueue.networkcodes;

import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Posted for a 418: the social login needs a registration.
 */
public class NetworkErrorSocialLogin extends BaseNetworkError {
    public NetworkErrorSocialLogin(ResponseMeta meta, String message, int jobId) {
        super(meta, message, jobId);
    }
}
