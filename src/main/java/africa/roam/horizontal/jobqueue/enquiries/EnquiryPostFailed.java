/*
 * Failure event posted by EnquiryPost; it passes the response meta to the shared failure base
 * class.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class EnquiryPostFailed extends BaseNetworkResponseFailed {
    public EnquiryPostFailed(ResponseMeta meta) {
        super(meta);
    }
}
