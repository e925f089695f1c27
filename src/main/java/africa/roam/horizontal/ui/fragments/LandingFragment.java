/*
 * Builds the landing screen as a stack of cards (banner ads, category listings, featured and saved
 * listings, a category picker, action prompts and search), each held both in the cards list and in
 * cardContainer. populateCards decides which cards exist from app-open counts, login state and
 * remote config, and starts their data loads; rebuildCards then sorts them by importance and adds
 * them to the container. Loads finish in the inner response and loader classes, which fill the
 * matching card, or remove it on an empty or failed result, and also cache the listings. A user
 * state event, a login change noticed in onResume, or a redraw call rebuilds every card, while a
 * plain resume only re-checks the upgrade card.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.api.response.FavouritesGetResponse;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.comparators.LandingCardImportanceComparator;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.interfaces.FabActivity;
import africa.roam.horizontal.loaders.CategoriesLoader;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.user.UserStateChanged;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;
import africa.roam.horizontal.ui.landing.LandingCard;
import africa.roam.horizontal.ui.landing.LandingCardAction;
import africa.roam.horizontal.ui.landing.LandingCardBannerAd;
import africa.roam.horizontal.ui.landing.LandingCardCategory;
import africa.roam.horizontal.ui.landing.LandingCardListingList;
import africa.roam.horizontal.ui.landing.LandingCardSearch;
import africa.roam.horizontal.utils.BaseDataLoader;
import africa.roam.horizontal.utils.CacheListings;
import africa.roam.horizontal.utils.FabOnScrollChangedListener;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandingFragment extends BaseFragment
                             implements LandingCardListingList.ListenerData, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Host activity when it implements Listener, otherwise null; passed to every card so card
     * clicks reach the activity.
     */
    private Listener listener;

    @Inject RemoteConfig      remoteConfig;
    @Inject UserBroker        userBroker;
    @Inject ListingsBroker    listingsBroker;
    @Inject SettingsRepository settingsRepository;

    private LinearLayout cardContainer;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Login state at the last build; onResume compares it with the current state to catch a login
     * or logout that happened while the fragment was paused.
     */
    boolean wasLoggedIn;

    private FabOnScrollChangedListener fabScrollListener;

    public interface Listener extends LandingCardCategory.Listener,
                    LandingCardListingList.Listener,
                    LandingCardAction.Listener
    {}

    /**
     * Cards in the order they were added until rebuildCards sorts them by importance; kept in step
     * with the children of cardContainer.
     */
    private ArrayList<LandingCard> cards = new ArrayList<>();
    /**
     * Tags of action cards that refreshActionCards re-checks on each resume; its switch handles
     * only the upgrade card.
     */
    private ArrayList<String> actionTags = new ArrayList<>(Arrays.asList(
            "action_upgrade"
    ));

    /**
     * App-open counts on which the login/register and data saver prompts may appear, e.g. the data
     * saver card only on the 3rd, 7th and 11th open, and only while its setting also allows it.
     */
    private Integer[] loginRegisterDays = { 1, 5, 6 };
    private Integer[] dataSaverDays = { 3, 7, 11 };

    private void removeScrollListener(@Nullable View view)
    {
        // Nothing is removed when there is no view, or when setupFabScrollListener never attached
        // a listener because the host is not a FabActivity.
        if (view != null && fabScrollListener != null) {
            ScrollView scrollView = view.findViewById(R.id.scroll_main);
            if (scrollView != null) {
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(fabScrollListener);
            }
        }
    }

    public static LandingFragment newInstance()
    {
        return new LandingFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Cards stay in the field for the life of the fragment instance, so a recreated view
        // reuses them instead of populating again; they are still re-added to the new container
        // below.
        if (cards == null || cards.isEmpty()) {
            populateCards();
        }

        rebuildCards();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection comes before super.onCreate so that userBroker is ready for the login snapshot
        // below.
        HorizontalApplication.component().inject(this);

        super.onCreate(savedInstanceState);

        if (getActivity() instanceof Listener) {
            listener = (Listener) getActivity();
        }

        wasLoggedIn = userBroker.isLoggedIn();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without a parent, so the layout params are set by hand to fill the available
        // space.
        View view = inflater.inflate(R.layout.fragment_landing, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return view;
    }

    @Override
    public void onDestroyView()
    {
        // The FAB scroll listener is detached while the scroll view can still be found.
        removeScrollListener(getView());

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChanged event)
    {
        // Any user state change rebuilds all cards; the snapshot is updated afterwards so the next
        // onResume does not rebuild again.
        redraw();

        wasLoggedIn = userBroker.isLoggedIn();
    }

    @Override
    public void onListingCardRefresh(String cardTag)
    {
        loadListings(cardTag);
    }

    @Override
    public void onListingCardRetryClick(String cardTag)
    {
        loadListings(cardTag);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The event subscription runs from onResume to onPause, and the listing cache is saved
        // each time the screen leaves the foreground.
        EventBus.getDefault().unregister(this);
        CacheListings.getInstance().save();
    }

    @Override
    public void onRefresh()
    {
        // Each card refreshes itself, and the spinner is cleared straight away without waiting for
        // any load the cards start.
        for (LandingCard card : cards) {
            card.refresh();
        }

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        cardContainer.requestFocus();
        
        EventBus.getDefault().register(this);

        // A login or logout while paused needs a full rebuild; otherwise only the upgrade card is
        // shown or hidden to match the current settings.
        if (wasLoggedIn != userBroker.isLoggedIn()) {
            redraw();
            wasLoggedIn = userBroker.isLoggedIn();
        } else {
            refreshActionCards();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        cardContainer   = view.findViewById(R.id.layout_cards);
        refreshLayout   = view.findViewById(R.id.swipe_refresh_landing_cards);

        refreshLayout.setOnRefreshListener(this);

        setupFabScrollListener(view);
    }

    public void redraw()
    {
        clearCards();
        populateCards();
        rebuildCards();
    }

    private void setupFabScrollListener(@NonNull View view)
    {
        // Only hosts that expose a FAB menu get a scroll listener, and the host is also set as its
        // callback when it implements the listener's interface.
        if (getActivity() instanceof FabActivity) {
            ScrollView scrollView = view.findViewById(R.id.scroll_main);
            FloatingActionMenu fabMenu = ((FabActivity) getActivity()).getFabMenu();

            fabScrollListener = new FabOnScrollChangedListener(scrollView, fabMenu);

            if (getActivity() instanceof FabOnScrollChangedListener.Listener) {
                fabScrollListener.setListener(((FabOnScrollChangedListener.Listener) getActivity()));
            }

            scrollView.getViewTreeObserver().addOnScrollChangedListener(fabScrollListener);
        }
    }

    private void removeCard(@NonNull String tag)
    {
        // The break ends the loop right after the removal, so iteration never continues over the
        // changed list.
        for (LandingCard card : cards) {
            if (card.getTag() == tag) {
                cards.remove(card);
                cardContainer.removeView(card);
                break;
            }
        }
    }

    private void clearCards()
    {
        cardContainer.removeAllViews();
        cards.clear();
    }

    private void addCardView(LandingCard card)
    {
        cards.add(card);
        // The importance value doubles as the child index, e.g. the upgrade card with importance 3
        // goes in at position 3 of the container.
        cardContainer.addView(card, card.getImportance());
    }

    private void rebuildCards()
    {
        cardContainer.removeAllViews();

        // Sorting first makes the container order follow importance, whatever order the cards were
        // added in.
        Collections.sort(cards, new LandingCardImportanceComparator());

        for (LandingCard card : cards) {
            // A card can still be attached to another parent, such as the container of a destroyed
            // view, and addView rejects a view that already has a parent, so it is detached first.
            if (card.getParent() != null) {
                ((ViewGroup) card.getParent()).removeView(card);
            }

            cardContainer.addView(card);
        }
    }

    private boolean shouldShowUpgradeCard()
    {
        // Remote config can switch the upgrade card off entirely, whatever the user's state.
        if (!remoteConfig.shouldShowUpgrades()) {
            return false;
        }

        int openAppCount = settingsRepository.getAppOpenCount();
        int postedAdAt = settingsRepository.getAppOpenAtListingPost() ;
        // App opens since the user posted a listing: 12 opens now with the post made at open 8
        // gives 4, within the limit of 5, while open 14 gives 6 and hides the card.
        int appOpenSinceAdPosted = openAppCount - postedAdAt;

        return userBroker.isLoggedIn()
                && settingsRepository.listingPosted()
                && appOpenSinceAdPosted <= 5;
    }

    private void refreshActionCards()
    {
        for (String cardTag : actionTags) {
            switch (cardTag) {
                case "action_upgrade":
                    if (shouldShowUpgradeCard()) {
                        // The hasCard check keeps a repeated resume from adding a second upgrade
                        // card while one is already shown.
                        if (!hasCard(cardTag)) {
                            addCardView(createActionCard("action_upgrade",
                                    R.string.title_upgrade_your_ads,
                                    R.string.description_upgrade_your_ads,
                                    3));
                        }
                    } else {
                        removeCard(cardTag);
                    }
                    break;
            }
        }
    }

    private boolean shouldShowActionCard(String tag, Integer[] days)
    {
        int openAppCount = settingsRepository.getAppOpenCount();
        List<Integer> daysList = new ArrayList<>(Arrays.asList(days));
        // The open count must equal one of the listed days exactly, e.g. with {3, 7, 11} an open
        // count of 7 qualifies and 8 does not.
        boolean showDate = daysList.contains(openAppCount);
        boolean showLanding = settingsRepository.shouldShowLandingCard(tag);

        boolean should = showDate && showLanding;

        // A logged-in user has no need for the login prompt, so the card is switched off in
        // settings for this tag and not shown.
        if (should && tag.equals("action_login_register") && userBroker.isLoggedIn()) {
            settingsRepository.shouldShowLandingCard("action_login_register", false);
            should = false;
        }

        return should;
    }

    private void addCard(LandingCard card)
    {
        cards.add(card);
    }

    private void addBannerAdCard(String unitId, int importance)
    {
        LandingCardBannerAd bannerAd = new LandingCardBannerAd(getContext());
        bannerAd.setUnitId(unitId);
        bannerAd.setImportance(importance);

        addCard(bannerAd);
    }

    private void addSearchCard()
    {
        LandingCardSearch search = new LandingCardSearch(getContext());
        search.setTitle(null);
        search.setTag("search");
        // Importance 0, the same as the top banner ad; LandingCardImportanceComparator decides
        // their relative order.
        search.setImportance(0);

        addCard(search);
    }

    private void addCategoryCard()
    {
        LandingCardCategory categories = new LandingCardCategory(getContext());
        categories.setListener(listener);
        categories.setImportance(1);
        categories.setTag("categories");

        addCard(categories);

        // The category loader starts as soon as the card is created.
        loadListings("categories");
    }

    private void populateCards()
    {
        int openAppCount = settingsRepository.getAppOpenCount();

        // Cards are only collected here; they reach the screen when rebuildCards sorts them and
        // adds them to the container.
        addBannerAdCard(getString(R.string.ad_landing_top), 0);
        addBannerAdCard(getString(R.string.ad_landing_bottom), 100);

        addCategoryListingCard(LandingCard.CategoryListing.ELECTRONICS);
        addCategoryListingCard(LandingCard.CategoryListing.FASHION);
        addCategoryListingCard(LandingCard.CategoryListing.HOME_GARDEN);
        addCategoryListingCard(LandingCard.CategoryListing.LEISURE);

        addListingCard("listing_featured", R.string.text_title_landing_featured, 8);

        addCategoryCard();

        // Same rule as refreshActionCards, so the upgrade card built here matches what a later
        // resume expects.
        if (shouldShowUpgradeCard()) {
            addActionCard("action_upgrade",
                          R.string.title_upgrade_your_ads,
                          R.string.description_upgrade_your_ads,
                          3);
        }

        // The data saver importance grows with the open count: 6 on the 3rd open, 14 on the 7th
        // and 22 on the 11th.
        if (shouldShowActionCard("action_data_saver", dataSaverDays)) {
            addActionCard("action_data_saver",
                    R.string.activity_title_data_mode,
                    R.string.description_landing_action_data_saver,
                    openAppCount * 2);
        }

        // Logged-in users get their saved ads card; other users may get the login prompt on the
        // listed days instead.
        if (userBroker.isLoggedIn()) {
            addListingCard("listing_saved_ads", R.string.text_title_landing_saved_ads, 6);
        } else if (shouldShowActionCard("action_login_register", loginRegisterDays)) {
            addActionCard("action_login_register",
                    R.string.activity_title_login,
                    R.string.description_landing_action_login_register,
                    2);
        }

        addSearchCard();
    }

    private void loadListings(String cardTag)
    {
        // Category listing tags go to the listings endpoint with page 1 plus that category's
        // filters; the other known tags each have their own source, and an unknown tag loads
        // nothing.
        LandingCard.CategoryListing categoryListing = LandingCard.CategoryListing.getByTag(cardTag);

        if (categoryListing != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", 1);
            params.putAll(categoryListing.getFilters());

            Api.with(getContext()).listings()
                    .into(new ListingsResponse(getContext(), categoryListing))
                    .params(params)
                    .get();
        } else {
            switch (cardTag) {
                case "categories":
                    // The host must be an AppCompatActivity for this cast and the loader callback
                    // to work.
                    new CategoriesLoaderCallback((AppCompatActivity) getActivity()).load();
                    break;
                case "listing_saved_ads":
                    Api.with(getContext()).favourites()
                            .into(new SavedAdsResponse(getContext()))
                            .get();
                    break;
                case "listing_featured":
                    // The featured card loads the classified/premium listings query, with no
                    // filters attached to its response.
                    Api.with(getContext()).listings("classified", "premium")
                            .into(new ListingsResponse(getContext(), cardTag))
                            .get();
                    break;
            }
        }
    }

    private LandingCardAction createActionCard(String tag, int titleResId, int descriptionResId, int importance)
    {
        LandingCardAction actionCard = new LandingCardAction(getContext());
        actionCard.setTitle(titleResId);
        actionCard.setDescription(descriptionResId);
        actionCard.setImportance(importance);
        actionCard.setTag(tag);
        actionCard.setListener(listener);

        return actionCard;
    }

    private void addActionCard(String tag, int titleResId, int descriptionResId, int importance)
    {
        addCard(createActionCard(tag, titleResId, descriptionResId, importance));
    }

    private void addCategoryListingCard(LandingCard.CategoryListing listing)
    {
        addListingListCard(listing.getTag(), listing.getTitleResId(), listing.getImportance(), listing.getFilters());
    }

    private void addListingCard(String tag, int titleResId, int importance)
    {
        addListingListCard(tag, titleResId, importance, null);
    }

    private void addListingListCard(String tag, int titleResId, int importance, HashMap<String, String> filters)
    {
        // Cached listings, if any, fill the card at once; a network load also runs, but only when
        // the cache reports the tag as due for an update.
        ArrayList<Listing> listings = CacheListings.getInstance().get(tag);

        LandingCardListingList card = new LandingCardListingList(getContext());
        card.setTitle(titleResId);
        card.setTag(tag);
        card.setImportance(importance);
        card.setListener(listener);
        card.setListenerData(this);

        if (listings != null) {
            card.setListings(listings, filters);
        }

        addCard(card);

        if (CacheListings.getInstance().shouldUpdate(tag)) {
            loadListings(tag);
        }
    }

    private boolean hasCard(@NonNull String tag)
    {
        for (LandingCard card : cards) {
            if (card.getTag() == tag) return true;
        }

        return false;
    }

    private void updateListingCard(String tag, ArrayList<Listing> listings, HashMap<String, String> filters, boolean force)
    {
        // The card is found by its view tag in the container, so a card that is not currently
        // attached is left untouched. An empty or failed result removes the card from both the
        // container and the list.
        if (TextUtils.isEmpty(tag)) return;

        LandingCardListingList card = cardContainer.findViewWithTag(tag);
        if (card != null) {
            if (listings == null || listings.isEmpty()) {
                cardContainer.removeView(card);
                cards.remove(card);
            } else {
                // Category and featured responses pass force false, so they never overwrite
                // listings already shown from the cache; saved ads pass true and always replace
                // them.
                if (force || !card.hasListings()) {
                    card.setListings(listings, filters);
                }
            }
        }
    }

    private class ListingsResponse extends ApiResponse
    {
        private String listingTag;
        private HashMap<String, String> filters;

        public ListingsResponse(Context context, LandingCard.CategoryListing categoryListing)
        {
            this(context, categoryListing.getTag(), categoryListing.getFilters());
        }

        public ListingsResponse(Context context, String tag)
        {
            this(context, tag, null);
        }

        public ListingsResponse(Context context, String tag, HashMap<String, String> filters)
        {
            super(context);

            this.listingTag = tag;
            this.filters = filters;
        }

        @Override
        public void onFail()
        {
            super.onFail();
            LandingFragment.this.updateListingCard(listingTag, null, filters, false);
        }

        @Override
        public void onSuccess()
        {
            super.onSuccess();

            ArrayList<Listing> listings = Listing.fromApi(getDataHelper().getArray("listings"));

            LandingFragment.this.updateListingCard(listingTag, listings, filters, false);

            // The fresh result is cached even when the card kept its cached listings, so the next
            // population of the cards reads it.
            CacheListings.getInstance().put(listingTag, listings);
        }
    }

    private class SavedAdsResponse extends FavouritesGetResponse
    {
        public SavedAdsResponse(Context context)
        {
            super(context);
        }

        @Override
        public void onFail()
        {
            super.onFail();
            // A failed favourites request passes null, which removes the saved ads card.
            LandingFragment.this.updateListingCard("listing_saved_ads", null, null, true);
        }

        @Override
        public void onSuccess()
        {
            super.onSuccess();

            ArrayList<Listing> listings = Listing.fromApi(getDataHelper().getArray("favourites"));
            LandingFragment.this.updateListingCard("listing_saved_ads", listings, null, true);
        }
    }

    private class CategoriesLoaderCallback extends BaseDataLoader
    {
        public CategoriesLoaderCallback(AppCompatActivity context)
        {
            super(LOADER_CATEGORIES, context);
        }

        @Override
        public Loader onCreateLoader(int id, Bundle args)
        {
            return new CategoriesLoader(getActivity().getBaseContext(),
                    ListingType.LISTING.getCategoryId(),
                    CategorySelectHelper.Type.LISTING_FILTER);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data)
        {
            ArrayList categories = (ArrayList) data;
            if (categories == null || categories.isEmpty()) {
                // An empty or null result goes to loadFromNetwork instead of updating the category
                // card.
                loadFromNetwork(false);
            } else {
                // Looked up among the cards: on a redraw the loader answers at once, before the cards
                // are back in the container.
                for (LandingCard card : cards) {
                    if ("categories".equals(card.getTag())) {
                        ((LandingCardCategory) card).setCategories(categories);
                    }
                }
            }
        }
    }
}
