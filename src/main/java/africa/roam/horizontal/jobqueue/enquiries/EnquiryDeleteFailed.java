/*
 * Failure event posted by EnquiryDelete; it passes the response meta to the shared failure base
 * class.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class EnquiryDeleteFailed extends BaseNetworkResponseFailed {
    public EnquiryDeleteFailed(ResponseMeta meta) {
        super(meta);
    }
}
