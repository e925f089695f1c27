/*
 * Failure event posted by EnquiryGetSingle; it passes the response meta to the shared failure base
 * class.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class EnquiryGetSingleFailed extends BaseNetworkResponseFailed {
    public EnquiryGetSingleFailed(ResponseMeta meta) {
        super(meta);
    }
}
