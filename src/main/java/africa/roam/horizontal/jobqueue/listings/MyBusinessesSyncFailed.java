/*
 * Event posted when the businesses sync fails; it passes the response metadata to the shared
 * failure type.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class MyBusinessesSyncFailed extends BaseNetworkResponseFailed {
    public MyBusinessesSyncFailed(ResponseMeta meta) {
        super(meta);
    }
}
