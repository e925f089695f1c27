/*
 * Failure event posted by EnquiryGet; it passes the response meta to the shared failure base
 * class.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class EnquiryGetFailed extends BaseNetworkResponseFailed {
    public EnquiryGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
