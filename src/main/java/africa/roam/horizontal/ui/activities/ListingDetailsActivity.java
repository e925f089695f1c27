/*
 * Shows the details of a single listing. The launching intent carries a listing id and may also
 * carry a parcelled listing. If the listing is present it is bound at once; otherwise it is
 * fetched by id through Api, and ListingResponse binds it when the fetch succeeds. bindListing
 * fills the text views, attribute rows, image pager, contact and apply controls and business links
 * from the shared listing field. The share menu, onResume, click listeners and onActivityResult
 * read that same field. onCreate must inject dependencies and read the extras before listingId is
 * used, and must bind views before fetching or binding. finish clears the analytics extras that
 * were set for this listing.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.api.StatsUpdateWorker;
import africa.roam.horizontal.objects.KeyValuePair;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.ui.views.FabContact;
import africa.roam.horizontal.ui.views.FavouriteIcon;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.ContactUtils;
import africa.roam.horizontal.utils.DateUtils;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.GlideUtils;
import africa.roam.horizontal.utils.IntentUtils;
import africa.roam.horizontal.utils.StringUtils;
import africa.roam.image.ImagePagerFragment;
import africa.roam.image.ImagePagerFullScreenBuilder;
import africa.roam.image.interfaces.ImagePagerListener;
import africa.roam.rtb.RtbTracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListingDetailsActivity extends DrawerActivity
{
    /**
     * Each key is a fixed prefix plus the simple class name, so the keys match only intents built
     * by the newIntent factories below.
     */
    private static final String EXTRA_LISTING_ID = "com.zoomtanzania" + ListingDetailsActivity.class.getSimpleName() + "listing_id";
    private static final String EXTRA_LISTING = "com.zoomtanzania" + ListingDetailsActivity.class.getSimpleName() + "listing";
    @Inject
    SettingsRepository settingsRepository;

    /**
     * listingId comes from the intent. listing stays null until it is passed in the intent or
     * loaded by ListingResponse.onSuccess.
     */
    private String listingId;
    private Listing listing;

    private TextView titleText;
    private TextView priceText;
    private TextView sellerText;
    private TextView descriptionText;
    private TextView locationText;
    private TextView deliveryText;
    private TextView memberSinceText;
    private LinearLayout verifiedSellerLayout;
    private RelativeLayout contactButtonLayout;
    private LinearLayout verifiedInfoLayout;
    private ImageView advertiserLogo;
    private RelativeLayout applyButtonLayout;
    private RelativeLayout trailerLayout;
    private RelativeLayout theatresLayout;
    private LinearLayout jobFooter;
    private Button moreFromSellerButton;
    private TextView imagePositionText;
    private ImageView scrollLeftView;
    private ImageView scrollRightView;
    private FavouriteIcon favouriteIcon;
    private ImagePagerFragment imagePagerFragment;
    private FabContact contactFab;
    private DialogUtil.Progress progressDialog;
    /**
     * Defaults to true. Only the listing-based newIntent can turn it off.
     */
    private boolean canClickAdLogo = true;

    private AnalyticsBuilder analyticsBuilder;

    /**
     * A numeric id becomes its decimal string (42 becomes "42") and goes through the String
     * overload, so both overloads build the same intent.
     */
    public static Intent newIntent(Context context, long listingId)
    {
        return newIntent(context, Long.toString(listingId));
    }

    public static Intent newIntent(Context context, String listingId)
    {
        Intent intent = new Intent(context, ListingDetailsActivity.class);
        intent.putExtra(EXTRA_LISTING_ID, listingId);
        return intent;
    }

    /**
     * Carries the parcelled listing as well as its id, so onCreate binds at once and skips the
     * network fetch.
     */
    public static Intent newIntent(Context context, Listing listing, boolean canClickAdLogo) {
        Intent intent = new Intent(context, ListingDetailsActivity.class);
        intent.putExtra(EXTRA_LISTING_ID, listing.getIdString());
        intent.putExtra(EXTRA_LISTING, listing);
        intent.putExtra("CAN_CLICK_AD_LOGO", canClickAdLogo);
        return intent;
    }

    /**
     * A single progress dialog is created lazily and reused by later fetches. ListingResponse
     * hides it on completion or failure.
     */
    protected void fetchData()
    {
        if (progressDialog == null) {
            progressDialog = new DialogUtil.Progress();
        }
        progressDialog.show(this);
        Api.with(getBaseContext()).listings(listingId).into(new ListingResponse(this)).get();
    }

    /**
     * Does nothing while listing is null. Each call adds attribute rows and verified icons to
     * their layouts, so a second bind of the same screen adds those views a second time.
     */
    private void bindListing()
    {
        if (listing != null) {
            // Every bind queues a "view" stat for this id.
            recordListingView();

            AnalyticsBuilder.getExtras().setListingType(listing.getPriority());
            AnalyticsBuilder.getExtras().setSlug(listing.getSlug());

            setupContactFab();
            setupApplyButton();
            setDisplayHomeAsUpEnabled(true);

            // For job adverts the contact button is wired to the first phone number only when
            // there is at least one number, shouldShowContact is true and that first number is
            // non-empty. In every other case the button is hidden.
            if (listing.isJobAdvert()) {
                if (listing.getPhoneNumbers() != null && listing.getPhoneNumbers().size() > 0) {
                    if (!listing.shouldShowContact()) {
                        contactButtonLayout.setVisibility(View.GONE);
                    } else {
                        String number = listing.getPhoneNumbers().get(0).getNumber();
                        if (!TextUtils.isEmpty(number)) {
                            // A clone of the analytics builder is categorised "leads", so the
                            // shared builder keeps its source and area unchanged for later clones.
                            contactButtonLayout.setOnClickListener(new ExternalClickListener(this, ExternalClickListener.Type.PHONE, number, analyticsBuilder.clone().setCategory("leads"), listingId));
                        } else {
                            contactButtonLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    contactButtonLayout.setVisibility(View.GONE);
                }
                hideImagePager();
                setTitle(listing.getTitle());
            } else {
                List<String> images = listing.getImages();
                if (images == null || images.isEmpty()) {
                    hideImagePager();
                } else {
                    // The image URLs are copied into a new list sized to the source before they
                    // are handed to the pager fragment.
                    List<String> imageUrls = new ArrayList<>(images.size());
                    for (String image : images) {
                        imageUrls.add(image);
                    }
                    imagePagerFragment.addImages(imageUrls, true);
                    showImagePager();
                }
            }

            // Listings in the movies category get a theatres row that opens TheatresActivity for
            // this listing.
            if (listing.getCategorySlug().equals("movies")) {
                theatresLayout.setVisibility(View.VISIBLE);
                theatresLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startActivity(TheatresActivity.newIntent(ListingDetailsActivity.this, listing));
                    }
                });
            }

            if (listing.getProperties().containsKey("youtube-trailer")) {
                trailerLayout.setVisibility(View.VISIBLE);
                trailerLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + listing.getProperties().get("youtube-trailer"))));
                    }
                });
            }

            // Premium business sellers show their logo. It links to the business page unless the
            // intent passed CAN_CLICK_AD_LOGO as false.
            if (listing.isSellerPremiumBusiness()) {
                advertiserLogo.setVisibility(View.VISIBLE);
                GlideUtils.init(this, listing.getLogo()).fitCenter().into(advertiserLogo);

                if (canClickAdLogo) {
                    advertiserLogo.setOnClickListener(new BusinessClickListener());
                }
            }

            titleText.setText(listing.getTitle());
            priceText.setText(listing.getPriceFormatted(getBaseContext()));

            // The yes or no string is inserted into the delivery-offered template.
            String deliveryAnswer = listing.isDeliveryOffered() ? getString(R.string.text_yes) : getString(R.string.text_no);
            deliveryText.setText(getString(R.string.text_delivery_offered, deliveryAnswer));

            // The seller account's creation date is formatted with the pattern "d MMMM yyy".
            memberSinceText.setText(getString(R.string.text_member_since, DateUtils.format(listing.getListingUser().getCreatedAt(), "d MMMM yyy")));

            // The more-from-seller button depends only on the premium-business flag, not on
            // canClickAdLogo.
            if (listing.isSellerPremiumBusiness()) {
                moreFromSellerButton.setVisibility(View.VISIBLE);
                moreFromSellerButton.setOnClickListener(new BusinessClickListener());
            } else {
                moreFromSellerButton.setVisibility(View.GONE);
            }

            // One icon is added for each verified service, email first and then phone. If no
            // service is verified the whole layout is hidden.
            if (listing.getListingUser().hasVerifiedServices()) {
                verifiedInfoLayout.setVisibility(View.VISIBLE);
                if (listing.getListingUser().isVerifiedServiceEmail()) {
                    addVerifiedIcon(R.drawable.ic_email_grey);
                }
                if (listing.getListingUser().isVerifiedServicePhone()) {
                    addVerifiedIcon(R.drawable.ic_call_grey);
                }
            } else {
                verifiedInfoLayout.setVisibility(View.GONE);
            }

            String sellerName = listing.getSellerName();
            if (TextUtils.isEmpty(sellerName)) {
                sellerText.setVisibility(View.GONE);
            } else {
                sellerText.setVisibility(View.VISIBLE);
                sellerText.setText(getString(R.string.text_by_seller, sellerName));
            }

            descriptionText.setText(listing.getDescription());

            locationText.setText(listing.getLocation().getArea());

            // The details layout gets one row per listing attribute, followed by four fixed rows
            // in this order: location, ad id, posted, member since.
            LinearLayout details = (LinearLayout) findViewById(R.id.listing_detail_details_layout);

            for (KeyValuePair pair : listing.getAttributes()) {
                details.addView(createAttributeView(details, pair.getKey(), pair.getValue()));
            }

            details.addView(createAttributeView(details, getString(R.string.location), listing.getLocation().getArea()));
            details.addView(createAttributeView(details, getString(R.string.adId), listing.getIdString()));
            details.addView(createAttributeView(details, getString(R.string.posted), listing.getUpdatedAtFormatted()));
            details.addView(createAttributeView(details, getString(R.string.member_since), listing.getMemberSince()));

            verifiedSellerLayout.setVisibility(listing.isVerifiedSeller() ? View.VISIBLE : View.GONE);

            // For the movie theaters category, show the primary image in the image pager
            if (listing.getCategorySlug().equals("movie-theaters")) {
                // This runs after the image handling above. For the movie-theaters category it
                // adds only the primary image, with false as the second argument to addImages.
                ArrayList<String> images = new ArrayList<>();
                images.add(listing.getPrimaryImage());
                imagePagerFragment.addImages(images, false);
            }

            favouriteIcon.setListing(listing);
        }
    }

    /**
     * Hands the stat to StatsUpdateWorker under the action name "view".
     */
    private void recordListingView()
    {
        StatsUpdateWorker.enqueue(getBaseContext(), listingId, "view");
    }

    @Override
    public void finish()
    {
        // Clears the listing id, type and slug that were set on the shared analytics extras, so
        // events sent after this screen closes no longer carry them.
        AnalyticsBuilder.getExtras().setListingId(null);
        AnalyticsBuilder.getExtras().setListingType(null);
        AnalyticsBuilder.getExtras().setSlug(null);

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case Constant.ACTIVITY_ID_CHAT_FORM:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned thread id is stored on the listing and in settingsRepository,
                    // keyed by the listing id. getLongExtra returns -1 only when the extra cannot
                    // be read as a long.
                    if (data != null && data.hasExtra("thread_id")) {
                        long chatId = data.getLongExtra("thread_id", -1L);
                        listing.setChatThreadId(chatId);
                        settingsRepository.addChatThreadId(listing.getId(), chatId);
                    }
                }
                break;

            // Only opens chat if the result is OK and the user is now logged in. The chat's own
            // result comes back as ACTIVITY_ID_CHAT_FORM. parseLong throws if the seller id is not
            // numeric.
            case Constant.ACTIVITY_ID_LOGIN_FOR_CHAT:
                if (resultCode == Activity.RESULT_OK && mUserBroker.isLoggedIn()) {
                    startActivityForResult(ChatDetailActivity.getChatDetailActivityIntentFromListing(this, listing.getId(), Long.parseLong(listing.getListingUser().getId()), listing.getTitle(), listing.getSellerName(), listing.getChatThreadId()), Constant.ACTIVITY_ID_CHAT_FORM);
                }
                break;

            // The success snackbar is anchored to the contact FAB. Any result other than RESULT_OK
            // shows nothing.
            case Constant.ACTIVITY_ID_CONTACT_FORM:
                if (resultCode == Activity.RESULT_OK) {
                    Snackbar.make(contactFab, getString(R.string.enquiry_success), Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection must come first, because settingsRepository is used from onActivityResult
        // onward.
        HorizontalApplication.component().inject(this);

        readIntentExtras();

        // finish() only schedules the close. The rest of onCreate still runs, including tracking
        // and the fetch, with the empty id.
        if (TextUtils.isEmpty(listingId)) {
            finish();
        }

        AnalyticsBuilder.getExtras().setListingId(listingId);

        // Reports a product view for this id through RtbTracking.
        RtbTracking.getInstance().product(listingId).track(getBaseContext());

        // This is the base builder for the screen. Lead listeners use clones of it so that setting
        // their category does not change it.
        analyticsBuilder = AnalyticsBuilder.init().setSource("listings").setArea("details");

        setContentView(R.layout.activity_listing_details);
        setActionbarTitle(R.string.title_activity_listing_details);
        // bindViews must run before fetchData or bindListing, since both write to the views it
        // looks up.
        bindViews();
        contactFab = findViewById(R.id.fab_contact);
        // The FAB gets its own builder carrying only the "listings" source, with no "details"
        // area.
        contactFab.setAnalyticsBuilder(AnalyticsBuilder.init().setSource("listings"));

        // A listing passed in the intent is shown at once. Otherwise it is loaded by id and bound
        // in ListingResponse.onSuccess.
        if (listing == null) {
            fetchData();
        } else {
            bindListing();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.listing_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Sharing works only once a listing is loaded. Before that, the item falls through to the
        // superclass.
        if (item.getItemId() == R.id.action_share) {
            if (listing != null) {
                IntentUtils.shareUrl(this, listing.getUrl());
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the apply listener on every resume once a listing is present.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (listing != null) {
            setupApplyButton();
        }
    }

    /**
     * listing is taken only when the listing extra key exists, otherwise it is reset to null.
     * canClickAdLogo changes only when its key is present and keeps true otherwise.
     */
    private void readIntentExtras()
    {
        listingId = getIntent().getStringExtra(EXTRA_LISTING_ID);

        if (getIntent().getExtras().containsKey(EXTRA_LISTING)) {
            listing = getIntent().getParcelableExtra(EXTRA_LISTING);
        } else {
            listing = null;
        }

        if (getIntent().getExtras().containsKey("CAN_CLICK_AD_LOGO")) {
            canClickAdLogo = getIntent().getBooleanExtra("CAN_CLICK_AD_LOGO", true);
        }
    }

    /**
     * Job adverts hide the FAB and show the job footer. For other listings the FAB is set up only
     * when a user is logged in, that user is not the seller (their ids differ), and the listing
     * has at least one enquiry type. In every other case it is hidden.
     */
    private void setupContactFab()
    {
        User user = getUserBroker().getUser();
        if (listing.isJobAdvert()) {
            contactFab.setVisibility(View.GONE);
            jobFooter.setVisibility(View.VISIBLE);
        } else if (user != null && !user.getId().equals(listing.getListingUser().getId()) && listing.getEnquiryTypes() != null && !listing.getEnquiryTypes().isEmpty()) {
            if (listing != null) {
                contactFab.setup(listing);
            }
        } else {
            contactFab.setVisibility(View.GONE);
        }
    }

    private void setupApplyButton()
    {
        // Only the first enquiry type drives the apply button. With no types, the layout keeps
        // whatever listener it already had.
        ArrayList<Listing.EnquiryType> types = listing.getEnquiryTypes();
        if (types != null && !types.isEmpty()) {
            applyButtonLayout.setOnClickListener(ContactUtils.getOnClickListener(this, mUserBroker, listing, analyticsBuilder.clone().setCategory("leads"), types.get(0)));
        }
    }

    /**
     * setupImageViewer runs last because it needs the pager fragment and the scroll arrows looked
     * up above.
     */
    private void bindViews()
    {
        titleText = findViewById(R.id.listing_detail_title);
        priceText = findViewById(R.id.listing_detail_price);
        sellerText = findViewById(R.id.listing_detail_seller);
        descriptionText = findViewById(R.id.listing_detail_description);
        locationText = findViewById(R.id.text_location);
        deliveryText = findViewById(R.id.text_delivery_offered);
        memberSinceText = findViewById(R.id.text_member_since);
        moreFromSellerButton = findViewById(R.id.button_more_from_seller);
        imagePagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.listing_detail_images_fragment);
        verifiedSellerLayout = findViewById(R.id.layout_verified_seller);
        advertiserLogo = findViewById(R.id.listing_detail_advertiser_logo);
        applyButtonLayout = findViewById(R.id.activity_listing_details_button_apply);
        contactButtonLayout = findViewById(R.id.activity_listing_details_button_contact);
        jobFooter = findViewById(R.id.job_footer);
        theatresLayout = findViewById(R.id.listing_details_view_theatres);
        trailerLayout = findViewById(R.id.listing_details_view_trailer);
        imagePositionText = findViewById(R.id.text_image_position);
        verifiedInfoLayout = findViewById(R.id.layout_verified_info);
        favouriteIcon = findViewById(R.id.favourite_listing);
        scrollLeftView = findViewById(R.id.image_scroll_left);
        scrollRightView = findViewById(R.id.image_scroll_right);

        setupImageViewer();
    }

    private void setupImageViewer()
    {
        ImagePagerFullScreenBuilder builder = new ImagePagerFullScreenBuilder();
        // Tells the full-screen viewer which layout, arrows, position text, view pager and
        // position string to use.
        builder.setLayoutResId(R.layout.fragment_full_screen_image).setScrollLeftResId(R.id.image_scroll_left).setScrollRightResId(R.id.image_scroll_right).setTextPositionResId(R.id.text_image_position).setViewPagerResId(R.id.fragment_full_screen_image_viewpager).setTextResId(R.string.text_image_position);

        // The callback keeps the position text and scroll arrows on this screen in step with the
        // pager.
        imagePagerFragment.setup(scrollLeftView, scrollRightView, builder, new ImagePagerCallback());
    }

    private void showImagePager()
    {
        // The fragment and its control wrapper are shown or hidden together, so the arrows and
        // position text never appear without images.
        getSupportFragmentManager().beginTransaction().show(imagePagerFragment).commit();
        findViewById(R.id.layout_image_control_wrapper).setVisibility(View.VISIBLE);
    }

    private void hideImagePager()
    {
        getSupportFragmentManager().beginTransaction().hide(imagePagerFragment).commit();
        findViewById(R.id.layout_image_control_wrapper).setVisibility(View.GONE);
    }

    private void addVerifiedIcon(int resourceId)
    {
        // Each call adds one icon with 10px left padding after any icons already in the layout.
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), resourceId, null));
        imageView.setPadding(10, 0, 0, 0);
        verifiedInfoLayout.addView(imageView);
    }

    private View createAttributeView(LinearLayout layout, String key, String value)
    {
        // The row is inflated without attaching it, because the caller adds it. Key and value each
        // have their first letter capitalised.
        View rowView = getLayoutInflater().inflate(R.layout.view_listing_detail_attributes, layout, false);
        ((TextView) rowView.findViewById(R.id.view_listing_detail_attributes_key)).setText(StringUtils.capitalizeFirstLetter(key));
        ((TextView) rowView.findViewById(R.id.view_listing_detail_attributes_value)).setText(StringUtils.capitalizeFirstLetter(value));
        return rowView;
    }

    /**
     * Connects the listing request to this screen. onComplete and onFail both hide the progress
     * dialog. onFail then shows the error with a listener that finishes the host activity.
     * onSuccess parses the "listing" object into the shared field and binds it.
     */
    private class ListingResponse extends ApiResponse
    {
        private Activity hostActivity;

        public ListingResponse(Activity activity)
        {
            super(activity.getBaseContext());

            hostActivity = activity;
        }

        @Override
        public void onComplete()
        {
            super.onComplete();

            progressDialog.hide();
        }

        @Override
        public void onFail()
        {
            super.onFail();
            progressDialog.hide();
            showError(getErrorMessage(), new DialogUtil.FinishActivityListener(hostActivity));
        }

        @Override
        public void onSuccess()
        {
            super.onSuccess();

            listing = Listing.fromApi(getDataHelper().getObject("listing"));

            bindListing();
        }
    }

    private class ImagePagerCallback implements ImagePagerListener
    {
        @Override
        public void updateImagePosition(final int position, final int total)
        {
            // Position and total are passed as strings into the position template, so 2 of 5 fills
            // it with "2" and "5".
            imagePositionText.setText(getString(R.string.text_image_position, Integer.toString(position), Integer.toString(total)));
        }

        @Override
        public void visibilityLeft(int visibility)
        {
            scrollLeftView.setVisibility(visibility);
        }

        @Override
        public void visibilityRight(int visibility)
        {
            scrollRightView.setVisibility(visibility);
        }
    }

    /**
     * Used by both the advertiser logo and the more-from-seller button. It opens
     * BusinessDetailsActivity for the listing's business id.
     */
    private class BusinessClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            startActivity(BusinessDetailsActivity.getIntent(ListingDetailsActivity.this, listing.getBusinessId()));
        }
    }
}
