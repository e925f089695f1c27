/*
 * Error event that adds nothing to BaseNetworkError's meta, message and job id.
 */
package africa.roam.horizontal.jobqueue.networkcodes;

import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Posted for any other failure.
 */
public class NetworkErrorGeneral extends BaseNetworkError {
    public NetworkErrorGeneral(ResponseMeta meta, String message, int jobId) {
        super(meta, message, jobId);
    }
}
