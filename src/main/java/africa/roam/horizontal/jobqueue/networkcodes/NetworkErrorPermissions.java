package africa.roam.horizontal.jobqueue.networkcodes;

import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Posted for a 403: the user may not do this.
 */
public class NetworkErrorPermissions extends BaseNetworkError {
    public NetworkErrorPermissions(ResponseMeta meta, String message, int jobId) {
        super(meta, message, jobId);
    }
}
