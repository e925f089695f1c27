/*
 * A heart icon that lets a signed-in user mark a listing as a favourite. The icon is shown only
 * when the user is logged in. The favourite state is read from the ids stored in
 * SettingsRepository and cached in favourited. A click toggles the state, updates the local id
 * set, sends an add or delete request, and tells the listener. A failed add request rolls back
 * both the icon and the stored id.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.SettingsRepository;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import javax.inject.Inject;

public class FavouriteIcon extends AppCompatImageView implements View.OnClickListener {

    @Inject UserBroker userBroker;
    @Inject SettingsRepository settingsRepository;

    /**
     * Null means the state has not yet been read from the repository. checkFavourited fills it in.
     */
    private Boolean favourited;
    private Listener listener;
    private Listing listing;

    public interface Listener {
        void onFavouriteChange(long listingId, boolean favourited);
    }

    public FavouriteIcon(Context context) {
        super(context);
        init();
    }

    public FavouriteIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavouriteIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The new state is the opposite of the cached or stored state.
     */
    private boolean toggleFavourite(boolean withRSync) {
        boolean newState = !isFavourited();
        setFavourited(newState, withRSync);
        return newState;
    }

    /**
     * The icon always changes. The stored id, the cache and the delete request change only when
     * rSync is true and a listing is set. Local state is updated before the request is sent, and
     * the delete has no response handler.
     */
    private void unfavourite(boolean rSync) {
        setImageResource(R.drawable.ic_favourite_deselected);
        if (rSync && listing != null) {
            settingsRepository.removeFavouriteId(listing.getId());
            favourited = false;
            Api.with(getContext()).favourites().argument("listing_id", listing.getId()).delete();
        }
    }

    @Override
    public void onClick(View v) {
        if (listing != null) {
            boolean newState = toggleFavourite(true);
            if (listener != null) listener.onFavouriteChange(listing.getId(), newState);
        }
    }

    public void setFavourited(boolean favourited) {
        setFavourited(favourited, false);
    }

    public void setFavourited(boolean favourited, boolean withRSync) {
        if (favourited) {
            favourite(withRSync);
        } else {
            unfavourite(withRSync);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * When logged in, the state is re-read from the repository even if already cached, so the icon
     * matches the stored ids. This only shows the icon and does not sync. A listing set before
     * logout is kept, but the icon is hidden.
     */
    public void setListing(Listing listing) {
        if (userBroker.isLoggedIn()) {
            setVisibility(VISIBLE);
            setOnClickListener(this);
            this.listing = listing;
            setFavourited(checkFavourited(true));
        } else {
            setVisibility(GONE);
        }
    }

    private void init() {
        HorizontalApplication.component().inject(this);
    }

    /**
     * Same rules as unfavourite, but a FavouriteResponse handles the add request's result.
     */
    private void favourite(boolean rSync) {
        setImageResource(R.drawable.ic_favourite_selected);
        if (rSync && listing != null) {
            settingsRepository.addFavouriteId(listing.getId());
            favourited = true;
            Api.with(getContext()).favourites().into(new FavouriteResponse(getContext())).argument("listing_id", listing.getId()).post();
        }
    }

    private boolean isFavourited() {
        return checkFavourited(false);
    }

    /**
     * A listing must be set, because its id is looked up. Passing true forces a fresh read, and
     * false reuses the cache once it is filled.
     */
    private boolean checkFavourited(boolean rSync) {
        if(favourited==null||rSync) {
            favourited = settingsRepository.getAllFavouriteIds().contains(listing.getId());
        }
        return favourited;
    }

    /**
     * Both callbacks pass false, so they never start another request.
     */
    private class FavouriteResponse extends ApiResponse {

        /**
         * Holds the listing from when the request was made, so a later setListing call cannot
         * change which id gets rolled back.
         */
        private final Listing requestListing = listing;

        public FavouriteResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            unfavourite(false);
            settingsRepository.removeFavouriteId(requestListing.getId());
            // The cached state is cleared only if the icon still shows the listing the request was
            // for.
            if (listing == requestListing) favourited = false;
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            favourite(false);
        }
    }

}
