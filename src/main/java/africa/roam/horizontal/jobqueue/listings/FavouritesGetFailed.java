/*
 * Event posted by FavouritesGet when the favourites request fails, carrying its response metadata.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class FavouritesGetFailed extends BaseNetworkResponseFailed {

    public FavouritesGetFailed(ResponseMeta meta) {
        super(meta);
    }
}
