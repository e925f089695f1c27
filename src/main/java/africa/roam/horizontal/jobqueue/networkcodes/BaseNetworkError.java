package africa.roam.horizontal.jobqueue.networkcodes;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Base of the error events posted by ApiResponse (job id -1) and BaseInjectorJob for a failed
 * request: the meta, the server's message and the id of the job that failed.
 */
public abstract class BaseNetworkError extends BaseNetworkResponseFailed {
    private String message;
    private int jobId;

    public BaseNetworkError(ResponseMeta meta, String message, int jobId) {
        super(meta);
        this.message = message;
        this.jobId = jobId;
    }

    public String getMessage() {
        return message;
    }

    public int getJobId() {
        return jobId;
    }
}
