package africa.roam.horizontal.jobqueue.networkcodes;

import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Posted for a 410: the app version is too old for this endpoint.
 */
public class NetworkErrorEndpointRemoved extends BaseNetworkError {
    public NetworkErrorEndpointRemoved(ResponseMeta meta, String message, int jobId) {
        super(meta, message, jobId);
    }
}
