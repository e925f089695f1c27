package africa.roam.horizontal.jobqueue.networkcodes;

import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Posted for a 401 or 498: the login is no longer valid.
 */
public class NetworkErrorAuthentication extends BaseNetworkError {
    public NetworkErrorAuthentication(ResponseMeta meta, String message, int jobId) {
        super(meta, message, jobId);
    }
}
