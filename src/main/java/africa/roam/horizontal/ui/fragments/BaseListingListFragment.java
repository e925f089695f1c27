/*
 * Base for listing lists that take a list type and a filter map from the fragment arguments and
 * fetch pages through a subclass's performNetworkCall. onCreate injects through the subclass,
 * registers for events and records the login state; init then reads the arguments before
 * createAdapter hands the filters to the adapter. The list redraws on a user state event, and on
 * resume when favourites changed or the login state differs from the one seen at the last create
 * or redraw. Featured lists never load further pages.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.objects.user.UserStateChanged;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.views.HorizontalLinearLayoutManager;
import africa.roam.horizontal.ui.views.NoResultsView;
import africa.roam.list.BaseListAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseListingListFragment<T, U extends BaseListAdapter<T>> extends
        BaseListFragment<T, U> {

    public static final String EXTRA_FILTERS = "filters";
    public static final String EXTRA_LISTING_LIST_TYPE = "listing_list_type";

    @Inject
    public RemoteConfig mRemoteConfig;
    @Inject
    public SettingsRepository mSettingsRepository;
    @Inject
    public UserBroker mUserBroker;
    /**
     * Also carries the page number, which getFilters writes each time it is called.
     */
    protected HashMap<String, String> mFilters;
    private ListingListType listType;
    /**
     * Login state at the last onCreate or redraw; onResume compares against it.
     */
    boolean wasLoggedIn;

    private boolean skipNetworkCall;

    @Override
    protected U createAdapter() {
        U adapter = instantiateAdapter();
        adapter.setFilters(mFilters);
        return adapter;
    }

    protected NoResultsView defaultEmptyView(
            int title, int description, int image) {

        // Resolves both string ids and delegates to the String overload.
        return defaultEmptyView(getString(title), getString(description), image);
    }

    @Override
    protected void fetchData() {
        super.fetchData();
        // The skip flag suppresses one network call and is then cleared, so the next fetch calls
        // performNetworkCall again.
        if (!skipNetworkCall) {
            performNetworkCall();
        }
        skipNetworkCall = false;
    }

    public HashMap<String, String> getFilters() {
        // Mutates the shared map: on page 2 the map gains "page" -> "2", and later calls overwrite
        // that entry.
        mFilters.put("page", Integer.toString(getCurrentPage()));
        return mFilters;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new HorizontalLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    public ListingListType getListType() {
        return listType;
    }

    @Override
    public void getNextPage() {
        // FEATURED lists stay on their first page; other types page normally.
        if (listType != ListingListType.FEATURED) {
            super.getNextPage();
        }
    }

    @Override
    public int getPagingIndex() {
        return mRemoteConfig.getPagingIndex();
    }

    @Override
    protected int getRecyclerVerticalPadding(FragmentActivity activity) {
        return activity.getResources()
                       .getDimensionPixelSize(R.dimen.padding_vertical_recycler_view);
    }

    @Override
    public SettingsRepository getSettingsRepository() {
        return mSettingsRepository;
    }

    @Override
    protected void init() {
        Bundle extras = getArguments();
        // Missing arguments fall back to getDefaultListType and an empty filter map, so mFilters
        // is non-null after init.
        if (extras != null && extras.containsKey(EXTRA_LISTING_LIST_TYPE)) {
            listType = (ListingListType) extras.getSerializable(EXTRA_LISTING_LIST_TYPE);
        }
        else {
            listType = getDefaultListType();
        }
        if (extras != null && extras.containsKey(EXTRA_FILTERS)) {
            mFilters = (HashMap<String, String>) extras.getSerializable(EXTRA_FILTERS);
        }
        else {
            mFilters = new HashMap<>();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before base
        // creation logic; mUserBroker is then used to record the login state.
        inject(HorizontalApplication.component());
        super.onCreate(savedInstanceState);
        registerForEventBus(true);
        wasLoggedIn = mUserBroker.isLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStateChanged event) {
        redraw();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSettingsRepository.hasFavouriteChanged() || wasLoggedIn != mUserBroker.isLoggedIn()) {
            redraw();
        }
    }

    @Override
    public void redraw() {
        super.redraw();
        // Recording the state after a redraw stops onResume from redrawing again for the same
        // login change.
        wasLoggedIn = mUserBroker.isLoggedIn();
    }

    public void update(HashMap<String, String> filters) {
        // Replaces the filters, resets paging, then fetches again with true.
        mFilters = filters;
        reset();
        fetchData(true);
    }

    protected NoResultsView defaultEmptyView(String title, String description, int image) {
        NoResultsView emptyView = new NoResultsView(getContext());
        emptyView.setTitle(title);
        emptyView.setDescription(description);
        emptyView.setImageMain(image);
        emptyView.setOnRetryClick(new OnRetryClick());

        return emptyView;
    }

    public abstract ListingListType getDefaultListType();

    @Override
    public int getPerPageCount() {
        return 100;
    }

    public abstract void inject(ApplicationComponent applicationComponent);

    public abstract U instantiateAdapter();

    public abstract void performNetworkCall();

}
