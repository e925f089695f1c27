/*
 * Renders one marketplace listing as a row whose layout depends on a ListingAdapter.Type. setType,
 * called directly or from the lvType XML attribute, inflates the row layout and caches its child
 * views. setup then fills those views from a Listing and an optional Product: text, price,
 * priority badge, seller and premium markers, advertiser logo, main image and favourite state. It
 * ends with per-type styling. setType must run before setup or addExtraViews, because both read
 * the cached views. Several children exist only in some row layouts, which is why setup
 * null-checks them.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.utils.GlideUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import java.io.File;

public class ListingView extends FrameLayout {

    private TextView titleView;
    private TextView descriptionView;
    private TextView priceView;
    private TextView premiumView;
    private ImageView verifiedSellerIcon;
    private TextView verifiedSellerText;
    private ImageView advertiserLogo;
    private ImageView mainImage;
    private TextView priorityText;
    private FavouriteIcon favouriteIcon;
    private LinearLayout extrasLayout;
    /**
     * The listing from the latest setup call, read when the advertiser logo is clicked.
     */
    private Listing listing;

    /**
     * May stay null; a logo click is then ignored.
     */
    private ListingAdapter.Listener advertiserListener;

    /**
     * Maps a row type to its layout resource. EXTRA_LIGHT and JOBS share one layout. Every type
     * not listed, NORMAL among them, gets the standard layout. For example, JOBS gives
     * row_listing_item_extra_light.
     */
    public static int getListingRowLayoutId(ListingAdapter.Type type) {
        int layoutId;
        switch (type) {
            case LANDING_HORIZONTAL:
                layoutId = R.layout.row_listing_item_landing_horizontal;
                break;
            case EXTRA_LIGHT:
            case JOBS:
                layoutId = R.layout.row_listing_item_extra_light;
                break;
            case LIGHT:
                layoutId = R.layout.row_listing_item_light;
                break;
            case MY_LISTINGS:
                layoutId = R.layout.row_listing_item_my_listings;
                break;
            default:
                layoutId = R.layout.row_listing_item_standard;
        }

        return layoutId;
    }

    /**
     * Null until setType runs. applyTypeStyle switches on it, so a null value would throw there.
     */
    private ListingAdapter.Type type;

    /**
     * Needs a layout that contains layout_extras. Each call inflates another copy into it, so
     * calling twice adds the extras twice.
     */
    public void addExtraViews(int layoutResId) {
        extrasLayout.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(layoutResId, extrasLayout, true);
    }

    public ListingAdapter.Type getType() {
        return type;
    }

    /**
     * Inflates nothing. setType has to be called before setup.
     */
    public ListingView(@NonNull Context context) {
        super(context);
    }

    public void setAdvertiserListener(ListingAdapter.Listener advertiserListener) {
        this.advertiserListener = advertiserListener;
    }

    /**
     * A non-null product decides the badge and overrides the listing's own priority string. When
     * product is null, listing must be non-null, and only "gold" and "silver" show a badge.
     */
    public void setPriority(Listing listing, Product product) {

        if (product != null) {
            if (product.getType() == africa.roam.horizontal.objects.product.Product.Type.GOLD) {
                showGoldBadge();
            } else if (product.getType() == africa.roam.horizontal.objects.product.Product.Type.SILVER) {
                showSilverBadge();
            } else {
                // Passing a zero drawable id makes setPriorityBadge hide the badge text.
                setPriorityBadge(0, 0);
            }


        } else {

            // A null priority or "default" hides the badge. So does any other value except "gold"
            // and "silver".
            if (listing.getPriority() != null && !listing.getPriority().equals("default")) {
                if (listing.getPriority().equals("gold")) {
                    showGoldBadge();
                } else if (listing.getPriority().equals("silver")) {
                    showSilverBadge();
                } else {
                    setPriorityBadge(0, 0);
                }
            } else {
                setPriorityBadge(0, 0);
            }
        }
    }

    /**
     * Also recolours the title. setup resets it to black first, so a row shown earlier as silver
     * does not keep that colour.
     */
    private void showSilverBadge() {
        setPriorityBadge(R.drawable.ic_silver_badge, R.string.silver);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.priority_silver));
    }

    private void showGoldBadge() {
        setPriorityBadge(R.drawable.ic_gold_badge, R.string.gold);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.priority_gold));
    }

    /**
     * Inflates the row layout for this type and rebinds every cached child field.
     */
    public void setType(ListingAdapter.Type type) {
        this.type = type;
        inflateRow(this.type);
    }

    public void setup(Listing listing) {
        setup(listing, null);
    }

    /**
     * INVISIBLE keeps the icon's space, so the row layout does not shift when the favourite state
     * changes.
     */
    public void toggleFavorite(boolean favourite) {
        if (favourite) {
            favouriteIcon.setVisibility(VISIBLE);
        } else {
            favouriteIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Reads the type id from the lvType attribute. A value of 0 means no type was given,
     * so nothing is inflated and setType must be called later.
     */
    public ListingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListingView, 0, 0);
        try {
            // An id with no matching Type leaves the view uninflated, the same as 0.
            int id = a.getInt(R.styleable.ListingView_lvType, 0);
            if (id != 0) {
                ListingAdapter.Type[] all = ListingAdapter.Type.values();

                for (ListingAdapter.Type current : all) {
                    if (current.getId() == id) {
                        setType(current);
                    }
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even when setType throws.
            a.recycle();
        }
    }

    /**
     * Inflating with this as root attaches the row as a child of this FrameLayout. Any id missing
     * from the chosen layout leaves its field null.
     */
    private void inflateRow(ListingAdapter.Type type) {

        ListingView.inflate(getContext(),
                getListingRowLayoutId(type), this);

        titleView = findViewById(R.id.text_title);
        descriptionView = findViewById(R.id.text_description);
        priceView = findViewById(R.id.text_price);
        premiumView = findViewById(R.id.text_premium);
        verifiedSellerIcon = findViewById(R.id.image_verified_seller);
        verifiedSellerText = findViewById(R.id.text_verified_seller);
        mainImage = findViewById(R.id.image_main);
        advertiserLogo = findViewById(R.id.image_advertiser_logo);
        priorityText = findViewById(R.id.listing_priority_image_text);
        favouriteIcon = findViewById(R.id.favourite_listing);
        extrasLayout = findViewById(R.id.layout_extras);
    }

    /**
     * The order of steps matters. The title colour is reset before setPriority may recolour it.
     * The verified icon image is set before applyTypeStyle, which may replace it with a
     * type-specific badge.
     */
    public void setup(Listing listing, Product product) {

        this.listing = listing;

        titleView.setText(listing.getTitle());

        titleView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));

        if (descriptionView != null) {
            // getCategorySlug must not be null, since equals is called on it. A movie-theaters
            // listing with a daily-show-times property shows the show times. Otherwise the
            // location's area is shown, or empty text when there is no location.
            if (listing.getCategorySlug().equals("movie-theaters") && listing.getProperties().containsKey("daily-show-times")) {
                descriptionView.setText(getContext().getString(R.string.description_show_times, listing.getProperties().get("daily-show-times")));
            } else if (listing.getLocation() != null) {
                descriptionView.setText(listing.getLocation().getArea());
            } else {
                descriptionView.setText("");
            }
        }

        priceView.setText(listing.getPriceFormatted(getContext()));

        setPriority(listing, product);

        if (verifiedSellerIcon != null) {
            if (listing.isVerifiedSeller()) {
                verifiedSellerIcon.setImageResource(R.drawable.ic_verified_badge_white);
                verifiedSellerIcon.setVisibility(VISIBLE);
            } else {
                verifiedSellerIcon.setVisibility(GONE);
            }
        }

        if (verifiedSellerText != null) {
            if (listing.isVerifiedSeller()) {
                verifiedSellerText.setVisibility(VISIBLE);
            } else {
                verifiedSellerText.setVisibility(GONE);
            }
        }

        if (premiumView != null) {
            if (listing.isPremium()) {
                premiumView.setVisibility(VISIBLE);
            } else {
                premiumView.setVisibility(GONE);
            }
        }

        // The click listener is attached even when the logo is hidden. A hidden view receives no
        // taps, so this has no visible effect.
        if (advertiserLogo != null) {
            if (listing.shouldShowAdvertiserLogo()) {
                advertiserLogo.setVisibility(VISIBLE);
                GlideUtils.init(getContext(), listing.getLogo()).fitCenter().into(advertiserLogo);
            } else {
                advertiserLogo.setVisibility(GONE);
            }
            advertiserLogo.setOnClickListener(new AdvertiserLogoClickListener());
        }

        if (mainImage != null) {
            // A locally stored primary image, loaded from its file path, takes precedence over the
            // remote primary image.
            if (listing.getPrimaryImageLocal() != null) {
                Glide.with(getContext())
                        .load(new File(listing.getPrimaryImageLocal().getPath()))
                        .centerCrop()
                        .into(mainImage);
            } else {
                GlideUtils.init(getContext(), listing.getPrimaryImage())
                        .centerCrop()
                        .into(mainImage);
            }
        }

        if (favouriteIcon != null) {
            favouriteIcon.setListing(listing);
        }

        // Runs last so its line limits and badge images override what the steps above set.
        applyTypeStyle();
    }

    /**
     * A positive drawable id shows the badge with that background and the given text. Zero hides
     * it, and textId is then ignored.
     */
    private void setPriorityBadge(int id, int textId) {
        if (priorityText != null) {
            if (id > 0) {
                priorityText.setVisibility(VISIBLE);
                priorityText.setText(textId);
                priorityText.setBackground(ContextCompat.getDrawable(getContext(), id));
            } else {
                priorityText.setVisibility(GONE);
            }
        }
    }

    /**
     * Applies per-type styling. JOBS and EXTRA_LIGHT get an accent-coloured premium text with no
     * background or padding. LIGHT and NORMAL get white text on an accent background. MY_LISTINGS
     * and LANDING_HORIZONTAL only cap line counts. The views touched for a type must exist in that
     * type's layout, because there are no null checks here.
     */
    private void applyTypeStyle() {
        switch (type) {
            case JOBS:
            case EXTRA_LIGHT:
                premiumView.setBackgroundColor(Color.TRANSPARENT);
                premiumView.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null));
                premiumView.setPadding(0, 0, 0, 0);

                titleView.setMaxLines(1);
                descriptionView.setMaxLines(2);

                verifiedSellerIcon.setImageResource(R.drawable.ic_verified_badge_small);
                break;

            case LIGHT:
                premiumView.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null));
                premiumView.setTextColor(Color.WHITE);

                titleView.setMaxLines(1);
                descriptionView.setMaxLines(3);

                verifiedSellerIcon.setImageResource(R.drawable.ic_verified_badge_white);
                break;

            case MY_LISTINGS:
                descriptionView.setMaxLines(1);
                titleView.setMaxLines(1);
                break;

            case NORMAL:
                premiumView.setBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), R.color.colorAccent, null));
                premiumView.setTextColor(Color.WHITE);

                titleView.setMaxLines(1);
                descriptionView.setMaxLines(1);

                verifiedSellerIcon.setImageResource(R.drawable.ic_verified_badge);
                break;

            case LANDING_HORIZONTAL:
                titleView.setMaxLines(1);
                break;
        }
    }

    /**
     * Reads the listing field when clicked, so it always reports the listing from the latest setup
     * call.
     */
    private class AdvertiserLogoClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (advertiserListener != null) {
                advertiserListener.onAdvertiserLogoClicked(listing);
            }
        }
    }
}
