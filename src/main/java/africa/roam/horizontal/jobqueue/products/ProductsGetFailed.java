/*
 * Event carrying the ResponseMeta of a failed products request; it only passes the meta to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.products;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ProductsGetFailed extends BaseNetworkResponseFailed
{

    public ProductsGetFailed(ResponseMeta response)
    {
        super(response);
    }
}
