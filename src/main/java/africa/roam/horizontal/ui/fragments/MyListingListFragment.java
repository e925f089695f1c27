/*
 * Lists the user's own listings for one publish state, such as online or rejected, and offers the
 * actions upgrade, boost, edit and delete on each one. The publish state comes from the arguments
 * in onCreateView, and setFilters and update can change it later. performNetworkCall requests the
 * listings for that state with the current filters. Each page of results adds the new categories
 * it contains to a category select field, which the adapter gets at creation time; picking a
 * category in that field writes it into the filters and fetches again. Upgrade and boost both load
 * products through BoostProductsResponse behind a progress dialog, and the boosting flag keeps
 * only boost products for a boost. Delete asks for confirmation, sends a DELETE request and
 * refetches once the success dialog is acknowledged.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.MyListingAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.api.response.ProductsGetResponse;
import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.definitions.ListingPublishStates;
import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.interfaces.OnSelectedListener;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldSelect;
import africa.roam.horizontal.objects.lookups.FieldSelectOption;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.ui.activities.ListingCreateActivity;
import africa.roam.horizontal.ui.viewholders.MyListingViewHolder;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.FieldUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

public class MyListingListFragment extends BaseListingListFragment<Listing, MyListingAdapter> implements MyListingViewHolder.Listener, OnSelectedListener {
    public static final ListingPublishStates DEFAULT_STATE = ListingPublishStates.ONLINE;
    /**
     * Stays null until onCreateView or setFilters runs, and performNetworkCall sends nothing while
     * it is null.
     */
    private ListingPublishStates publishState;
    @Inject
    public CategoriesBroker mCategoriesBroker;
    private DialogUtil.Progress progress;
    /**
     * Set in onAttach and used for the listings request and for building the category field.
     */
    private Context context = null;
    private MyListingAdapter adapter;
    private View view;
    /**
     * Set by onBoostClicked and cleared by onUpgradeClicked. BoostProductsResponse reads it to
     * decide whether to keep only boost products.
     */
    private boolean boosting = false;
    /**
     * Starts as null, so setToolbarListener has to be called before a checkbox click reaches
     * onCheckBoxClicked.
     */
    private ToolbarListener toolbarListener = null;
    /**
     * Options of the category select field. The list object is handed to the field in
     * getCategoryFields, and collectCategories later adds options to that same list.
     */
    private ArrayList<FieldSelectOption> categoryOptions = new ArrayList<>();
    /**
     * True until a category is picked. itemSelected checks it to decide whether a cleared
     * selection has a filter to remove.
     */
    private boolean showAllCategories = true;
    private HashMap<String, String> filterMap = new HashMap<>();
    /**
     * Every category slug already seen across all pages loaded so far, so each slug is looked up
     * only once.
     */
    private ArrayList<String> categorySlugs = new ArrayList<>();
    /**
     * Once set, later pages no longer add categories, so the options keep reflecting the listings
     * from before a category was picked.
     */
    private boolean categorySelected = false;

    public static MyListingListFragment get(ListingPublishStates publishState) {
        MyListingListFragment fragment = new MyListingListFragment();
        Bundle args = new Bundle();
        args.putSerializable("publish_state", publishState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void fetchData() {
        // Nothing is fetched until at least one filter is present.
        if (!getFilters().isEmpty()) {
            super.fetchData();
        }
    }

    @Override
    public ListingListType getDefaultListType() {
        return ListingListType.MINE;
    }

    @Override
    protected View getEmptyView() {
        // The title format receives the lowercased title of the state. No description is shown for
        // REJECTED; every other state gets the standard my-listings text.
        final String title = String.format(getString(R.string.text_no_results_title_my_listings), publishState.getTitle(getContext()).toLowerCase());
        int description = R.string.text_no_results_description_my_listings;
        switch (publishState) {
            case REJECTED:
                description = 0;
                break;
        }

        String descriptionValue = "";
        if (description != 0) {
            descriptionValue = getString(R.string.text_no_results_description_my_listings);
        }

        return defaultEmptyView(title, descriptionValue, publishState.getNoResultsImageResId());
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void itemSelected(FieldSelectOption option) {
        if (option != null) {
            filterMap.putAll(getFilters());
            filterMap.put("category", option.getSlug());
            setFilters(filterMap, publishState);
            showAllCategories = false;
            categorySelected = true;
        } else {
            if (!showAllCategories) {
                filterMap.remove("category");
                // filterMap loses its category here, but the refetch is given getFilters().
                setFilters(getFilters(), publishState);
            }
        }
    }

    @Override
    public void onActionClicked(Listing.Actions action, Listing listing) {
        switch (action) {

            case UPGRADE:
                onUpgradeClicked(listing);
                break;
            case BOOST:
                onBoostClicked(listing);
                break;
            case EDIT:
                onEditClicked(listing);
                break;
            case DELETE:
                onDeleteClicked(listing);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches after an upgrade or an edit with RESULT_OK.
        if ((Constant.ACTIVITY_ID_UPGRADE_AD == requestCode || Constant.ACTIVITY_ID_CREATE_LISTINGS == requestCode) && resultCode == Activity.RESULT_OK) {
            fetchData();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onBoostClicked(Listing listing) {
        // The progress dialog is shown before the product request and is hidden in
        // BoostProductsResponse.onComplete.
        showProgress();
        boosting = true;
        loadProducts(listing);
    }

    @Override
    public void onCheckBoxClicked(Long id, ListingPublishStates state) {
        toolbarListener.updateToolbar(id, state);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects the fields before the base onCreate runs.
        HorizontalApplication.component().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The publish state is read here and not in onCreate, so it is first available once
            // the view exists. Without arguments, DEFAULT_STATE (ONLINE) is used.
            publishState = (ListingPublishStates) args.get("publish_state");
        } else {
            publishState = DEFAULT_STATE;
        }

        return view;
    }

    private void showProgress() {
        // One progress dialog is created on first use and reused after that.
        if (progress == null) {
            progress = new DialogUtil.Progress();
        }

        progress.show(getActivity(), R.string.dialog_progress_loading);
    }

    public void onDeleteClicked(Listing listing) {
        String message = getStringForListingType(R.string.dialog_message_confirm_listing_delete);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The delete request is sent only when the confirm dialog's positive button is pressed, in
        // DeleteClickListener.
        DialogUtil.confirm(activity, message, new DeleteClickListener(activity, listing)).show();
    }

    public void onEditClicked(Listing listing) {
        openEditor(listing);
    }

    public void onUpgradeClicked(Listing listing) {
        // Clearing the flag keeps every product type in the response, unlike a boost.
        boosting = false;
        showProgress();
        loadProducts(listing);
    }

    @Override
    public void performNetworkCall() {
        // Listings are requested under the path segment of the current state, with all current
        // filters as parameters.
        if (publishState != null) {
            Api.with(context)
                .user("listings", publishState.getFilterString())
                .into(new UserListingsResponse(context))
                .params(Api.toObjectMap(getFilters()))
                .get();
        }
    }

    /**
     * A null state resets to DEFAULT_STATE. update(filters, state) instead keeps the current state
     * when given null.
     */
    public void setFilters(HashMap<String, String> filters, ListingPublishStates state) {
        if (state == null) {
            publishState = DEFAULT_STATE;
        } else {
            publishState = state;
        }

        update(filters);
    }

    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
    }

    public void update(HashMap<String, String> filters, ListingPublishStates state) {
        if (state != null) {
            publishState = state;
        }
        update(filters);
    }

    @Override
    public MyListingAdapter instantiateAdapter() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // The adapter receives publishState as it is at creation, plus the category field list
        // built by getCategoryFields.
        adapter = new MyListingAdapter(getContext(), publishState, getSettingsRepository(), getCategoryFields(), appCompatActivity);
        // The fragment receives the adapter's action and checkbox callbacks.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onItemClicked(Listing item) {
        openEditor(item);
    }

    private void hideProgress() {
        if (progress != null) {
            progress.hide();
        }
    }

    private ArrayList<Field> getCategoryFields() {
        ArrayList<Field> fields = new ArrayList<>();
        // The options list is passed in, so options that collectCategories adds later go into the
        // same list the field holds. The field is optional, and its selections come back to
        // itemSelected.
        FieldSelect categoryField = FieldUtils.getSelectField(context, R.string.title_category, "categories", categoryOptions);
        categoryField.setEditable(true);
        categoryField.setDefaultOption(getString(R.string.default_option_field_category));
        categoryField.setOnSelectedListener(this);
        categoryField.setRequired(false);
        fields.add(categoryField);
        return fields;
    }

    private void openEditor(Listing item) {
        Intent intent = ListingCreateActivity.getListingIntent(getActivity(), item.getIdString());
        // Started from the activity with ACTIVITY_ID_CREATE_LISTINGS. onActivityResult refetches
        // when that request comes back with RESULT_OK.
        getActivity().startActivityForResult(intent, Constant.ACTIVITY_ID_CREATE_LISTINGS);
    }

    private void collectCategories(ArrayList<Listing> listings) {
        // Only slugs not seen before are looked up. For example, if page 1 has slugs a and b and
        // page 2 has b and c, only c is looked up for page 2.
        ArrayList<String> newSlugList = new ArrayList<>();
        for (Listing listing : listings) {
            if (!categorySlugs.contains(listing.getCategorySlug())) {
                newSlugList.add(listing.getCategorySlug());
                categorySlugs.add(listing.getCategorySlug());
            }
        }

        ArrayList<Category> categories = mCategoriesBroker.get(newSlugList);
        // Each batch is sorted by itself before it is appended, so options from later pages come
        // after earlier ones and are not merged into one sorted order.
        Collections.sort(categories);

        for (Category category : categories) {
            FieldSelectOption categoryOption = new FieldSelectOption();
            categoryOption.setSlug(category.getSlug());
            categoryOption.setId(Long.toString(category.getId()));
            categoryOption.setTitle(category.getTitle());
            // An option equal to one already present is skipped.
            if (!categoryOptions.contains(categoryOption)) {
                categoryOptions.add(categoryOption);
            }
        }
    }

    public interface ToolbarListener {
        void updateToolbar(Long id, ListingPublishStates state);
    }

    public class OnListingDeleteResponse extends ApiResponse {

        private AppCompatActivity activity;

        public OnListingDeleteResponse(AppCompatActivity activity) {
            super(activity.getBaseContext());
            this.activity = activity;
        }

        @Override
        public void onFail() {
            super.onFail();
            hideProgress();
            // The error dialog appears only when shouldShowError allows it. The progress dialog is
            // hidden either way.
            if (shouldShowError()) {
                DialogUtil.error(activity, getErrorMessage()).show();
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            hideProgress();
            // Acknowledging the success dialog refetches the list through RefreshClickListener, so
            // the deleted listing drops out.
            DialogUtil.success(activity, getStringForListingType(R.string.dialog_message_success_listing_delete), new RefreshClickListener()).show();
        }
    }

    private void loadProducts(Listing listing) {
        Api.with(getContext())
            .products(listing.getId())
            .into(new BoostProductsResponse(getContext(), listing))
            .get();
    }

    private class UserListingsResponse extends ApiResponse {

        public UserListingsResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            networkFailed(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            if (getMeta() != null && getMeta().hasPagination()) {
                setMaxPageCount(getMeta().getTotalPages());
            }

            ArrayList<Listing> items = Listing.fromApi(getDataHelper().getArray("listings"));
            // Categories are collected before setItems, so the options already include the new
            // page's categories when the items are shown.
            if (!categorySelected) {
                collectCategories(items);
            }
            setItems(items);

        }
    }

    private class RefreshClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            MyListingListFragment.this.fetchData();
        }
    }

    private class BoostProductsResponse extends ProductsGetResponse {


        public BoostProductsResponse(Context context, Listing listing) {
            // Passes the base class's user broker and the host activity to ProductsGetResponse.
            super(context, mUserBroker, listing, MyListingListFragment.this.getActivity());
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Hides the progress dialog in onComplete, after either success or failure.
            hideProgress();
        }

        @Override
        public void onSuccess() {
            // For a boost, only products of type BOOST are kept, and the filtered list is set
            // before super.onSuccess runs.
            if (boosting) {
                ArrayList<Product> products = Product.fromApi(getDataHelper().getArray("products"));
                setProducts(filterBoostProducts(products));
            }
            super.onSuccess();
        }
    }

    private ArrayList<Product> filterBoostProducts(ArrayList<Product> products) {
        ArrayList<Product> filtered = new ArrayList<>();
        for (Product product : products) {
            if (product.getType() == Product.Type.BOOST) {
                filtered.add(product);
            }
        }

        return filtered;
    }

    private class DeleteClickListener implements DialogInterface.OnClickListener {

        private AppCompatActivity activity;
        private Listing listing;

        public DeleteClickListener(AppCompatActivity activity, Listing listing) {
            this.activity = activity;
            this.listing = listing;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                Api.with(activity.getBaseContext())
                    .listings(listing.getId())
                    .into(new OnListingDeleteResponse(activity))
                    .verboseResponse()
                    .delete();
            }
        }
    }

    private String getStringForListingType(int resId) {
        // Fills the resource's format argument with the listing type's text, so the same confirm
        // and success messages can name the item type.
        return getString(resId, getString(ListingType.LISTING.getTypeTextResId()));
    }
}
