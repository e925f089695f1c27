/*
 * Lets a screen pick a category and then loads the fields that belong to it. A click on the view
 * set by setClickView, or performClick, starts CategorySelectActivity for a result.
 * onActivityResult hands the returned category to setCategory, which fills the edit text and
 * requests that category's properties from the API. The response keeps all fields or only the
 * category's filter fields, as the Type's FieldType decides, may narrow them to quick-post fields,
 * and passes them to Listener.populateFields. setCategory(String) instead looks the category up by
 * name through a loader and selects its first match.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.loaders.CategoriesLoader;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.categories.CategoryFilter;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.ui.activities.CategorySelectActivity;
import africa.roam.horizontal.utils.BaseDataLoader;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.VentureConstant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.HashMap;

public class CategorySelectHelper {
    private AppCompatActivity activity;
    private Type type;

    private EditText editCategory;
    private Category selectedCategory;
    private View clickView;
    private Listener listener;
    private ProgressListener progressListener;
    private DialogUtil.Progress progress;
    /**
     * One-shot override of defaultCreate for the next click; null means defaultCreate is used.
     */
    private Boolean pendingClickOverride = null;
    private boolean defaultCreate;
    /**
     * True while the name loader runs, so hasCategory already reports a category before it has
     * arrived.
     */
    private boolean loadingCategory = false;
    private boolean selectedJobsCategory = false;

    /**
     * Set when the picker activity starts and cleared when its result comes back; it can also be
     * set from outside through setShowingCatSelect.
     */
    private boolean showingCatSelect = false;

    public static final String KEY_IS_SHOWING_CAT_SELECT = "is_showing_cat_select";

    /**
     * Each constant fixes whether the all-category entry shows, the listing type, the screen
     * title, whether fields are treated as filters or properties, the ignored category ids and
     * whether this is a create flow.
     */
    public enum Type {
        SELECT(true, ListingType.UNKNOWN, R.string.title_activity_category_select, FieldType.FILTER, VentureConstant.IGNORED_CATEGORIES_VIEW, false),
        LISTING_CREATE(false, ListingType.LISTING, R.string.title_activity_listing_create, FieldType.PROPERTIES, null, true),
        /**
         * The copy constructor gives these two the same settings as LISTING_CREATE. Only identity
         * tells them apart, and QUICK_LISTING_CREATE_SUGGESTION makes loadCategoryProperties keep
         * quick-post fields only.
         */
        LISTING_CREATE_SUGGESTION(LISTING_CREATE),
        QUICK_LISTING_CREATE_SUGGESTION(LISTING_CREATE),
        BUSINESS_CREATE(false, ListingType.BUSINESS, R.string.title_activity_business_create, FieldType.PROPERTIES, null, true),
        /**
         * Reading SELECT's values here works because enum constants are built in declaration order
         * and SELECT comes first.
         */
        LISTING_FILTER(SELECT.isShowAllCategory(), ListingType.LISTING, SELECT.getTitleResId(), FieldType.FILTER, VentureConstant.IGNORED_CATEGORIES_VIEW, false),
        BUSINESS_FILTER(SELECT.isShowAllCategory(), ListingType.BUSINESS, SELECT.getTitleResId(), FieldType.FILTER, VentureConstant.IGNORED_CATEGORIES_VIEW, false);

        private ListingType mListingType;
        private int mTitleResId;
        private FieldType mFieldType;
        private Long[] mIgnoreCategoryIds;
        private boolean mIsCreate;
        private boolean mShowAllCategory;


        public FieldType getFieldType() {
            return mFieldType;
        }

        public Long[] getIgnoreCategoryIds() {
            return mIgnoreCategoryIds;
        }

        public ListingType getListingType() {
            return mListingType;
        }

        public int getTitleResId() {
            return mTitleResId;
        }

        public boolean isCreate() {
            return mIsCreate;
        }

        public boolean isShowAllCategory() {
            return mShowAllCategory;
        }

        public boolean isView() {
            return !mIsCreate;
        }

        Type(Type type){
            this(type.isShowAllCategory(), type.getListingType(), type.getTitleResId(), type.getFieldType(), type.getIgnoreCategoryIds(), type.isCreate());
        }

        Type(boolean showAllCategory, ListingType listingType, int titleResId, FieldType fieldType, Long[] ignoreCategoryIds, boolean isCreate) {
            mShowAllCategory = showAllCategory;
            mListingType = listingType;
            mTitleResId = titleResId;
            mFieldType = fieldType;
            mIgnoreCategoryIds = ignoreCategoryIds;
            mIsCreate = isCreate;
        }
    }

    public enum FieldType {
        FILTER, PROPERTIES
    }

    public CategorySelectHelper(AppCompatActivity activity, Type type, boolean defaultCreate, Listener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        this.defaultCreate = defaultCreate;
    }

    public void clearCategory() {
        if (editCategory != null) {
            editCategory.setText(null);
        }

        selectedCategory = null;

        if (listener != null) {
            listener.clearCategory();
        }
    }

    /**
     * Maps each filter property of the selected category to its field type; the map is empty when
     * no category is selected.
     */
    public HashMap<String, Field.Type> getFilterTypeMap() {
        HashMap<String, Field.Type> map = new HashMap<>();

        if (selectedCategory != null) {
            for (CategoryFilter filter : selectedCategory.getFilters()) {
                map.put(filter.getProperty(), filter.getType());
            }
        }

        return map;
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public boolean hasCategory() {
        return selectedCategory != null || loadingCategory;
    }

    public boolean isSelectedJobsCategory() {
        return selectedJobsCategory;
    }

    public boolean isShowingCatSelect() {
        return showingCatSelect;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request of CategoryClickListener is handled here. false lets the caller handle
        // other codes.
        if (requestCode != Constant.ACTIVITY_ID_CATEGORY_SELECT) {
            return false;
        }

        // Any result for this request ends the showing state, whether a category was picked or
        // not.
        showingCatSelect = false;

        // A canceled or empty result reports categoryCanceled and keeps the current category.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("category")) {
            selectedJobsCategory = data.getBooleanExtra("is_job_category", false);
            setCategory((Category)data.getParcelableExtra("category"));
        }
        else if (listener != null) {
            listener.categoryCanceled();
        }

        return true;
    }

    public void performClick(boolean create) {
        performClick(create, null);
    }

    public void setCategory(String category) {
        new CategoryNameLoader(activity, category).load();
    }

    public void setClickView(int clickViewId) {
        clickView = activity.findViewById(clickViewId);
        clickView.setOnClickListener(new CategoryClickListener());
    }

    public void setEditCategory(EditText editCategory) {
        this.editCategory = editCategory;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setShowingCatSelect(boolean showingCatSelect) {
        this.showingCatSelect = showingCatSelect;
    }

    public void setType(Type type) {
        if (type != null) {
            this.type = type;
        }
    }

    public void performClick(boolean create, Type type) {
        setType(type);
        // Stored before the click so CategoryClickListener uses it in place of defaultCreate. If
        // clickView is null, the override stays pending for the next real click.
        pendingClickOverride = create;

        if (clickView != null) {
            clickView.performClick();
        }
    }

    public void setCategory(Category category) {
        // Because clearCategory runs first, every selection calls listener.clearCategory before
        // categorySelected.
        clearCategory();
        selectedCategory = category;
        // setEditCategory must have been called before this, since the text is set without a null
        // check.
        editCategory.setText(selectedCategory.getDisplayTitle());
        loadCategoryProperties(category.getId());

        if (listener != null){
            listener.categorySelected();
        }
    }

    /**
     * When a ProgressListener is set, no dialog is created and the listener shows the loading
     * state instead.
     */
    private void showProgress() {
        if (progressListener == null) {
            if (progress == null) {
                progress = new DialogUtil.Progress();
            }

            progress.show(activity, R.string.dialog_progress_loading);
        }
        else {
            progressListener.showCategoryLoading();
        }
    }

    /**
     * Both are hidden, because a dialog created before a listener was set may still be showing.
     */
    private void hideProgress() {
        if (progress != null) {
            progress.hide();
        }

        if (progressListener != null) {
            progressListener.hideCategoryLoading();
        }
    }

    private void loadCategoryProperties(Long id){
        showProgress();

        boolean quickPost = type == Type.QUICK_LISTING_CREATE_SUGGESTION;
        Api.with(activity).categoryProperties(id).into(new CategoryPropertiesResponse(activity, quickPost)).get();
    }

    private void showError(String msg) {
        // An empty or null message falls back to the generic error text.
        if (TextUtils.isEmpty(msg)) {
            msg = activity.getString(R.string.error_generic);
        }

        DialogUtil.error(activity, msg, new DialogUtil.FinishActivityListener(activity)).show();
    }

    private ArrayList<Field> filterQuickPost(ArrayList<Field> list) {
        ArrayList<Field> filtered = new ArrayList<>();
        for (Field field : list) {
            if (field.isQuickPost()) {
             filtered.add(field);
            }
        }

        return filtered;
    }

    private class CategoryNameLoader extends BaseDataLoader {
        private String categoryName;

        public CategoryNameLoader(AppCompatActivity activity, String categoryName) {
            // Uses the shared LOADER_CATEGORIES id for this lookup.
            super(LOADER_CATEGORIES, activity);

            this.categoryName = categoryName;
        }

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            loadingCategory = true;
            return new CategoriesLoader(getActivity().getBaseContext(), categoryName);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            ArrayList<Category> categories = (ArrayList<Category>) data;

            if (categories != null && !categories.isEmpty()) {
                // Only the first match is selected. With no match, only loadingCategory changes.
                setCategory(categories.get(0));
            }

            loadingCategory = false;
            removeLoader();
        }
    }

    private class CategoryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The override is cleared as soon as it is read, so it applies to one click only.
            boolean create = defaultCreate;
            if (pendingClickOverride != null) {
                create = pendingClickOverride;
                pendingClickOverride = null;
            }

            showingCatSelect = true;
            activity.startActivityForResult(CategorySelectActivity.getIntent(view.getContext(), type, create), Constant.ACTIVITY_ID_CATEGORY_SELECT);
        }
    }

    private class CategoryPropertiesResponse extends ApiResponse {
        boolean quickPostOnly;

        public CategoryPropertiesResponse(Context context, boolean quickPostOnly) {
            super(context);
            this.quickPostOnly = quickPostOnly;
        }

        @Override
        public void onFail() {
            super.onFail();
            hideProgress();
            if (shouldShowError()) {
                showError(getErrorMessage());
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            ArrayList<Field> allProperties = Field.fromApi(getDataHelper().getArray("listing_fields"));
            if (quickPostOnly) {
                allProperties = filterQuickPost(allProperties);
            }

            // An empty result, including one where the quick-post filter removed every field,
            // shows the generic error and populates nothing.
            if (allProperties != null && !allProperties.isEmpty()) {
                ArrayList<Field> results = new ArrayList<>();

                switch (type.getFieldType()) {
                    case PROPERTIES:
                        results = allProperties;
                        break;

                    default:
                        // Keep only the fields that are filters of the selected category, in filter order
                        for (CategoryFilter filter : selectedCategory.getFilters()) {
                            for (Field property : allProperties) {
                                // Example: filters size and color with fields color, price and
                                // size give size then color. A filter with no matching field adds
                                // nothing.
                                if (filter.getProperty().equals(property.getId())) {
                                    results.add(property);
                                    break;
                                }
                            }
                        }
                    break;
                }

                if (listener != null) {
                    listener.populateFields(results);
                }
            }
            else {
                // null makes showError fall back to the generic error text.
                showError(null);
            }

            // Progress is hidden only after the fields have been passed on or the error is shown.
            hideProgress();
        }
    }

    /**
     * Lets a screen show its own loading state in place of the progress dialog.
     */
    public interface ProgressListener {
        void showCategoryLoading();
        void hideCategoryLoading();
    }

    /**
     * Callbacks for the category's lifecycle: fields ready, cleared, selected, or picker canceled.
     */
    public interface Listener {
        void populateFields(ArrayList<Field> fields);
        void clearCategory();
        void categorySelected();
        void categoryCanceled();
    }
}
