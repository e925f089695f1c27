/*
 * Event posted by FavouriteDelete when removing a favourite fails; it carries the response
 * metadata to BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class FavouriteDeleteFailed extends BaseNetworkResponseFailed {

    public FavouriteDeleteFailed(ResponseMeta meta) {
        super(meta);
    }
}
