/*
 * Maps each listing to a row type and builds ListingViewHolder rows for it. getItemViewType picks
 * the type from the fixed type, the job flag or the data saver setting, and adds 100 when position
 * 0 must also show the category sponsor. onCreateViewHolder undoes that sum and inflates the
 * sponsor header for such a holder. onBindViewHolder fills the listing, then the header's texts,
 * image, colours and link. Changing the sponsor or the fixed type notifies RecyclerView, so the
 * next view type query rebuilds the affected rows.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.categories.CategorySponsor;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.ui.viewholders.ListingViewHolder;
import africa.roam.horizontal.utils.GlideUtils;
import africa.roam.horizontal.utils.ViewUtils;
import africa.roam.list.BaseListAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Listing rows drawn by ListingView, in the type set with setType or, when none is set, in the
 * type the data saver mode asks for (job adverts take the jobs row). A category sponsor, when
 * set, is shown above the first listing, in the same row.
 */
public class ListingAdapter extends BaseListAdapter<Listing> {

    /**
     * Added to the row type id of the first row while it carries the sponsor.
     */
    private static final int VIEW_TYPE_SPONSORED = 100;

    /**
     * Read on every getItemViewType that has no fixed type, so a change to the data saver mode
     * applies to rows rebuilt after it.
     */
    private SettingsRepository settingsRepository;
    private Listener listener;
    /**
     * Null until setType; while null, each listing's type is chosen per row.
     */
    private Type type;
    private CategorySponsor categorySponsor;

    public ListingAdapter(Context context, SettingsRepository settingsRepository) {
        this(context, settingsRepository, null);
    }

    /**
     * The listener hears both the item clicks and the advertiser logo clicks.
     */
    public ListingAdapter(Context context, SettingsRepository settingsRepository, Listener listener) {
        super(context);
        this.settingsRepository = settingsRepository;
        this.listener = listener;
        setOnItemClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with no fixed type, a job advert is JOBS (4). At position 0 with a sponsor this
        // returns 104, and at any other position 4.
        int viewType = getRowType(getItem(position)).getId();
        return isSponsorRow(position) ? viewType + VIEW_TYPE_SPONSORED : viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ListingViewHolder) holder).bindView(getItem(position));
        // The header is read as the row view's first child. Only rows created from a sponsored
        // type were given one.
        if (isSponsorRow(position)) {
            bindSponsor(((ViewGroup) holder.itemView).getChildAt(0));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = null;
        // Strictly greater works because row ids start at 1, so 104 becomes 4 with a header, while
        // a plain 4 stays 4 without one.
        if (viewType > VIEW_TYPE_SPONSORED) {
            viewType -= VIEW_TYPE_SPONSORED;
            header = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_category_sponsor, parent, false);
        }
        return new ListingViewHolder(parent, header, Type.fromId(viewType), this, listener);
    }

    /**
     * Null removes the sponsor.
     */
    public void setCategorySponsor(CategorySponsor categorySponsor) {
        this.categorySponsor = categorySponsor;
        // Only the first row can carry the sponsor, so only it changes. Its view type may change
        // too, so RecyclerView gives it a holder with or without the header. With no items there
        // is nothing to notify.
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    public void setType(Type type) {
        this.type = type;
        // Every row's type may change, so all rows are rebound and given holders of their new
        // types.
        notifyDataSetChanged();
    }

    private void bindSponsor(View header) {
        TextView titleView = header.findViewById(R.id.text_sponsor_title);
        TextView descriptionView = header.findViewById(R.id.text_sponsor_description);
        titleView.setText(categorySponsor.getTitle());
        descriptionView.setText(categorySponsor.getDescription());
        GlideUtils.init(getContext(), categorySponsor.getImageUrl())
                .fitCenter()
                .into((ImageView) header.findViewById(R.id.image_sponsor));

        // Colours fall back to resource colours when the sponsor's are missing or unreadable.
        header.setBackgroundColor(parseColor(categorySponsor.getColorBackground(),
                getContext().getResources().getColor(R.color.grey_background)));
        int textColor = parseColor(categorySponsor.getColorText(), getContext().getResources().getColor(R.color.text_primary));
        titleView.setTextColor(textColor);
        descriptionView.setTextColor(textColor);

        // A sponsor without a url clears the listener, so a reused header stops opening an earlier
        // link.
        if (!TextUtils.isEmpty(categorySponsor.getUrl())) {
            header.setOnClickListener(new ExternalClickListener(ViewUtils.getActivity(getContext()),
                    ExternalClickListener.Type.WEBSITE, categorySponsor.getUrl(), null));
        } else {
            header.setOnClickListener(null);
        }
    }

    /**
     * The sponsor's colours come from the server; a missing or unreadable one keeps the fallback.
     */
    private int parseColor(String colour, int fallback) {
        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, which the
            // catch turns into the fallback.
            return TextUtils.isEmpty(colour) ? fallback : Color.parseColor(colour);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private Type getRowType(Listing listing) {
        // A type set with setType wins for every listing, job adverts included.
        if (type != null) {
            return type;
        }
        if (listing.isJobAdvert()) {
            return Type.JOBS;
        }
        // Any data saver mode other than NORMAL and EXTRA_LIGHT falls to LIGHT.
        switch (settingsRepository.getDataSaverMode()) {
            case NORMAL:
                return Type.NORMAL;
            case EXTRA_LIGHT:
                return Type.EXTRA_LIGHT;
            default:
                return Type.LIGHT;
        }
    }

    private boolean isSponsorRow(int position) {
        // Only position 0, and only while a sponsor is set, so an empty list shows no sponsor.
        return position == 0 && categorySponsor != null;
    }

    public interface Listener extends BaseListAdapter.OnItemClickListener<Listing> {

        void onAdvertiserLogoClicked(Listing listing);
    }

    /**
     * The row types of ListingView. The ids are the values of ListingView's type attribute, where 0
     * means none.
     */
    public enum Type {
        /**
         * Ids must stay distinct and below VIEW_TYPE_SPONSORED, so a sponsored id decodes back to
         * one type.
         */
        NORMAL(1),
        LIGHT(2),
        EXTRA_LIGHT(3),
        JOBS(4),
        MY_LISTINGS(5),
        LANDING_HORIZONTAL(6);

        private int id;

        Type(int id) {
            this.id = id;
        }

        /**
         * Linear scan over the types; an id matching none, such as 0 for none, gives null.
         */
        public static Type fromId(int id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null;
        }

        public int getId() {
            return id;
        }
    }
}
