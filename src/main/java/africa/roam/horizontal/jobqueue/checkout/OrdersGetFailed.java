/*
 * Event posted when the orders request fails; it carries only the response meta it was built with.
 */
package africa.roam.horizontal.jobqueue.checkout;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class OrdersGetFailed extends BaseNetworkResponseFailed {
    public OrdersGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
