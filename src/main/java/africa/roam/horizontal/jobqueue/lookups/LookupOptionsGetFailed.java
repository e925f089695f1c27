/*
 * Event carrying the ResponseMeta of a failed lookup options request; it only passes the meta to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.lookups;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class LookupOptionsGetFailed extends BaseNetworkResponseFailed
{

    public LookupOptionsGetFailed(ResponseMeta response)
    {
        super(response);
    }
}
