/*
 * Event carrying the ResponseMeta of a failed locations request; it only passes the meta on to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.lookups;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class LocationsGetFailed extends BaseNetworkResponseFailed
{

    public LocationsGetFailed(ResponseMeta response)
    {
        super(response);
    }
}
