/*
 * Event posted by FavouriteSave when saving a favourite fails; the metadata goes straight to
 * BaseNetworkResponseFailed.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class FavouriteSaveFailed extends BaseNetworkResponseFailed {

    public FavouriteSaveFailed(ResponseMeta meta) {
        super(meta);
    }
}
