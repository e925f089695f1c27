/*
 * Lists businesses, either the signed-in user's own (type MINE) or a filtered public list. init
 * reads the filter map and the list type from the arguments. fetchData then takes one of two
 * paths: MINE goes through a loader that serves stored data and falls back to the network, and any
 * other type sends a paged listings request built from the filters plus the current page. Both
 * paths end in update, which also stops the refresh indicator. Returning from the create/edit
 * business screen with RESULT_OK calls forceUpdate, which makes the next load skip stored data.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.BusinessListAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.loaders.MyBusinessesLoader;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.ui.activities.BusinessDetailsActivity;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.views.HorizontalLinearLayoutManager;
import africa.roam.horizontal.ui.views.NoResultsView;
import africa.roam.horizontal.utils.BaseDataLoader;
import africa.roam.horizontal.utils.Constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BusinessesFragment extends BaseListFragment<Listing, BusinessListAdapter>
{
    /**
     * Holds a serialized ListingListType; when the key is absent, init falls back to STANDARD.
     */
    public static final String EXTRA_BUSINESS_TYPE = "EXTRA_BUSINESS_TYPE";

    @Inject public RemoteConfig mRemoteConfig;
    @Inject public UserBroker mUserBroker;

    /**
     * Rebuilt by setupFilters, so it always holds is_business=true plus any caller filters;
     * fetchData adds "page" before each request.
     */
    protected HashMap<String, String> mFilters;

    /**
     * One-shot flag: forceUpdate sets it, and every fetchData clears it at the end, so only the
     * fetch that follows forceUpdate forces a reload.
     */
    private boolean forceRefresh = false;

    /**
     * Created in onCreate, but only used when listingType is MINE.
     */
    private MyBusinessesDataLoader loader;
    private ListingListType listingType;

    @Override
    protected void fetchData()
    {
        super.fetchData();

        if (listingType == ListingListType.MINE) {
            // A pull-to-refresh forces a reload just like forceUpdate; otherwise the loader may
            // answer from stored data.
            boolean reload = forceRefresh || isRefreshFromPull();
            loader.load(reload);
        } else {
            // Overwrites the previous page entry on each request; on page 3 the map holds "page"
            // -> "3".
            mFilters.put("page", Integer.toString(getCurrentPage()));

            Api api = Api.with(getContext()).into(new BusinessesResponse(getContext()));

            switch (listingType) {
                case MINE:
                    api.user("businesses");
                    break;
                default:
                    api.listings();
                    break;
            }

            // Filters are sent as request params, so any caller-supplied key reaches the API
            // unchanged.
            api.params(Api.toObjectMap(mFilters));
            api.get();
        }

        // Cleared after both paths so a forced reload never carries over to later fetches.
        forceRefresh = false;
    }

    public void forceUpdate()
    {
        forceRefresh = true;
        refresh();
    }

    @Override
    protected View getEmptyView()
    {
        NoResultsView noResultsView = new NoResultsView(getContext());

        if (listingType == ListingListType.MINE) {
            noResultsView.setTitle(R.string.text_no_results_title_my_businesses);
            noResultsView.setDescription(R.string.text_no_results_my_businesses);
        } else {
            noResultsView.setTitle(R.string.text_no_results_title_businesses);

            // Logged-out users get a different description for the same empty public list.
            if (mUserBroker.isLoggedIn()) {
                noResultsView.setDescription(R.string.text_no_results_businesses);
            } else {
                noResultsView.setDescription(R.string.text_no_results_businesses_not_logged_in);
            }
        }

        noResultsView.setImageMain(R.drawable.image_no_results_businesses);
        // Retry is handled by the base class's OnRetryClick.
        noResultsView.setOnRetryClick(new OnRetryClick());

        return noResultsView;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager()
    {
        return new HorizontalLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getPagingIndex() {
        // Paging index comes from remote config, so it can change without an app update.
        return mRemoteConfig.getPagingIndex();
    }

    @Override
    protected int getRecyclerVerticalPadding(FragmentActivity activity)
    {
        // Vertical padding is read from dimension resources, which resolve per device
        // configuration.
        return activity.getResources().getDimensionPixelSize(R.dimen.padding_vertical_recycler_view);
    }

    @Override
    protected void init()
    {
        Bundle args = getArguments();
        // A missing "filters" key still goes through setupFilters(null), so is_business is set
        // either way. newInstance with null filters stores the key with a null value, which also
        // reaches setupFilters(null).
        if (args != null && args.containsKey("filters")) {
            setupFilters((HashMap<String, String>) args.getSerializable("filters"));
        } else {
            setupFilters(null);
        }
        listingType = (args != null && args.containsKey(EXTRA_BUSINESS_TYPE))
            ? (ListingListType) args.getSerializable(EXTRA_BUSINESS_TYPE)
            : ListingListType.STANDARD;
    }

    public static BusinessesFragment newInstance(ListingListType type, HashMap<String, String> filters)
    {
        BusinessesFragment fragment = new BusinessesFragment();
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_BUSINESS_TYPE, type);
        b.putSerializable("filters", filters);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode) {
            // Only a successful create/edit result forces a reload; other request codes go to the
            // superclass.
            case Constant.ACTIVITY_ID_CREATE_BUSINESS:
                if (resultCode == Activity.RESULT_OK) {
                    forceUpdate();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate, so mRemoteConfig and mUserBroker are already set
        // while the base class's creation steps run.
        HorizontalApplication.component().inject(this);
        super.onCreate(savedInstanceState);

        // The host activity must be an AppCompatActivity, otherwise this cast throws; the loader
        // is built after injection and super.onCreate.
        loader = new MyBusinessesDataLoader((AppCompatActivity) getActivity());
    }

    public void setFiltersAndRefresh(HashMap<String, String> filters)
    {
        // Order matters: filters are rebuilt, paging state is reset, and only then is the first
        // page fetched with the new filters.
        setupFilters(filters);
        reset();
        fetchData();
    }

    public void setupFilters(HashMap<String, String> filters)
    {
        // A fresh map is used each time, so filters from an earlier call are dropped instead of
        // merged.
        mFilters = new HashMap<>();

        mFilters.put("is_business", Boolean.toString(true));

        // Caller filters are applied after is_business, so a caller key "is_business" overrides
        // the default true.
        if (filters != null && !filters.isEmpty())
            mFilters.putAll(filters);
    }

    @Override
    protected void update(List<Listing> items)
    {
        // Every result path ends here, so the refresh indicator stops whether items arrived from
        // the loader, the network or as an empty list.
        super.update(items);
        setRefreshing(false);
    }

    private void updatePage(ArrayList<Listing> items, ResponseMeta meta)
    {
        // The loader path passes null meta, which leaves the max page count unchanged.
        if (meta != null && meta.hasPagination()) {
            setMaxPageCount(meta.getTotalPages());
        }

        update(items);
    }

    private void handleFailure(String message)
    {
        onFail(message);
    }

    @Override
    protected BusinessListAdapter createAdapter() {
        return new BusinessListAdapter(getContext(), new ArrayList<Listing>());
    }

    @Override
    public void onItemClicked(Listing item)
    {
        // The user's own businesses open the edit screen for a result, so a successful save
        // triggers forceUpdate through onActivityResult; other businesses open a plain detail
        // screen.
        if (listingType == ListingListType.MINE) {
            startActivityForResult(
                ListingCreateActivity.getBusinessIntent(getContext(), item.getIdString()),
                Constant.ACTIVITY_ID_CREATE_BUSINESS
            );
        } else {
            startActivity(BusinessDetailsActivity.getIntent(getActivity(), item, false));
        }
    }

    @Override
    public int getPerPageCount() {
        // Requests up to 100 businesses per page.
        return 100;
    }

    private class BusinessesResponse extends ApiResponse
    {
        public BusinessesResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();

            handleFailure(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            if (getMeta() != null && getMeta().hasPagination()) {
                setMaxPageCount(getMeta().getTotalPages());
            }

            // For MINE the loader supplies the items, so this callback only updates paging and
            // does not replace the list.
            if (listingType != ListingListType.MINE) {
                update(Listing.fromApi(getDataHelper().getArray("listings")));
            }
        }
    }

    /**
     * Loader for the user's own businesses: it reads stored results first and goes to the network
     * only when none exist.
     */
    private class MyBusinessesDataLoader extends BaseDataLoader
    {
        public MyBusinessesDataLoader(AppCompatActivity activity) {
            super(LOADER_MY_BUSINESSES, activity);
        }

        @Override
        public Loader onCreateLoader(int id, Bundle args)
        {
            // Uses the activity's base context rather than the fragment's.
            return new MyBusinessesLoader(getActivity().getBaseContext());
        }

        @Override
        public void onLoadFinished(Loader loader, Object data)
        {
            ArrayList<Listing> listings = (ArrayList<Listing>) data;

            // Null or empty stored data falls back to a network load; non-empty data is shown
            // directly, without pagination metadata.
            if (listings == null || listings.isEmpty()) {
                loadFromNetwork(false);
            } else {
                updatePage(listings, null);
            }
        }

        @Override
        protected void onNetworkFailed(String message)
        {
            handleFailure(message);
        }

        @Override
        protected void onNoData()
        {
            // Shows an empty list after the base handling, so update stops refreshing and the
            // empty view can appear.
            super.onNoData();

            update(new ArrayList<Listing>());
        }
    }
}
