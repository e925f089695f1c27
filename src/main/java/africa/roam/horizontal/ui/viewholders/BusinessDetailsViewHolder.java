/*
 * Binds one business listing into a details row: member-since text, description, area, an optional
 * main image and a row of social link circles. The constructor keeps the listing it is given and
 * builds one analytics builder tagged with that listing's id. Member-since text and the attributes
 * come from that constructor listing, while description, area and image come from the object
 * passed to bindView. Each bind clears and refills the social links layout, handing every new
 * circle its own clone of the builder. The external links title is shown only when at least one
 * circle was added.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.objects.KeyValuePair;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.ui.views.ImageSocialCircle;
import africa.roam.horizontal.utils.GlideUtils;
import africa.roam.list.BaseViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BusinessDetailsViewHolder extends BaseViewHolder<Listing> {

    private TextView memberSinceView;
    private TextView descriptionView;
    private TextView addressView;
    private TextView externalLinksTitleView;
    private LinearLayout socialLinksLayout;
    private AnalyticsBuilder analyticsBuilder;
    private Listing listing;
    private ImageView mainImage;
    private Context context;

    public BusinessDetailsViewHolder(View itemView, Listing listing) {
        super(itemView);
        context = itemView.getContext();
        this.listing = listing;
        mainImage = (ImageView) itemView.findViewById(R.id.image_main);
        memberSinceView = (TextView) itemView.findViewById(R.id.business_details_member_since);
        descriptionView = (TextView) itemView.findViewById(R.id.business_details_description);
        addressView = (TextView) itemView.findViewById(R.id.business_details_business_address);
        externalLinksTitleView = (TextView) itemView.findViewById(R.id.business_details_external_links_title);
        socialLinksLayout = (LinearLayout) itemView.findViewById(R.id.layout_social_links);

        // Built once per holder, with the business id added as a one-time extra.
        analyticsBuilder = AnalyticsBuilder.init()
                .setCategory("leads")
                .setSource("business")
                .setArea("details")
                .addOneTimeExtra("business_id", Long.toString(listing.getId()));
    }

    @Override
    public void bindView(Listing businessDetails) {

        // Reads the listing captured in the constructor, not businessDetails.
        memberSinceView.setText(context.getString(R.string.text_member_since, listing.getMemberSince()));
        descriptionView.setText(businessDetails.getDescription());
        addressView.setText(businessDetails.getLocation().getArea());
        // Cleared first so that rebinding a recycled row does not stack circles left by earlier
        // binds.
        socialLinksLayout.removeAllViews();

        // The image shows only for a premium listing whose primary image URL is neither null nor
        // empty; in every other case it is set to GONE, so a recycled row never keeps an earlier
        // image.
        if (businessDetails.isPremium()
                && businessDetails.getPrimaryImage() != null
                && !businessDetails.getPrimaryImage().isEmpty()) {

            mainImage.setVisibility(View.VISIBLE);
            GlideUtils.init(context, businessDetails.getPrimaryImage())
                    .centerCrop()
                    .into(mainImage);
        } else {
            mainImage.setVisibility(View.GONE);
        }

        // Pairs with an empty key or an empty value are skipped; the key is only checked, and the
        // value alone is passed to the circle.
        for (KeyValuePair keyValuePair : listing.getAttributes()) {
            String value = keyValuePair.getValue();
            if (!TextUtils.isEmpty(keyValuePair.getKey()) && !TextUtils.isEmpty(value)) {
                ImageSocialCircle imageSocialCircle = new ImageSocialCircle(getContext());
                // Each circle gets a clone of the shared builder rather than the builder itself.
                imageSocialCircle.setup(value, analyticsBuilder.clone());
                // A circle that reports itself invalid after setup is never added, so it does not
                // count toward the title check below.
                if (imageSocialCircle.isValid()) {
                    socialLinksLayout.addView(imageSocialCircle);
                }
            }
        }

        // Zero children, for example when every attribute was empty or invalid, hides the external
        // links title.
        if (socialLinksLayout.getChildCount() <= 0) {
            externalLinksTitleView.setVisibility(View.GONE);
        } else {
            externalLinksTitleView.setVisibility(View.VISIBLE);
        }
    }
}
