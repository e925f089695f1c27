/*
 * Lets the user build a map of listing filters (search term, location, category and the category's
 * own fields) and returns it to the caller as the activity result. onCreate reads the passed
 * filters and type, then loadFieldLocations either requests the location tree from the API and
 * runs again on success, or, once the tree is there, wires the views and adds the search and
 * location fields. Category choice goes through CategorySelectHelper, which calls populateFields
 * with that category's fields, shown by a second field handler. Saving merges both handlers'
 * values with the category slug, drops empty and "0.0" values, and hands the map to onSaveClicked.
 * currentFilters is shared by all these steps as the source of every field's default.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.response.LocationsGetResponse;
import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorFieldValidation;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldNumber;
import africa.roam.horizontal.objects.lookups.FieldNumberRange;
import africa.roam.horizontal.objects.lookups.FieldSelectTree;
import africa.roam.horizontal.objects.lookups.FieldYearRange;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;
import africa.roam.horizontal.ui.helpers.FieldViewHandler;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.FieldUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterActivity extends BaseActivity implements CategorySelectHelper.Listener, CategorySelectHelper.ProgressListener {

    /**
     * Extra key under which the filter map travels both into this activity and back out in the
     * result intent.
     */
    public static final String EXTRA_FILTERS = "filters";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SHOW_CATEGORIES = "show_categories";

    /**
     * Filter key whose value "false" is removed on save, so the result carries it only with
     * another value.
     */
    public static final String KEY_SAFE_MODE = "is_verified_seller";

    public static final String FILTER_KEY_SEARCH_TERM = "q";
    /**
     * Key for the selected category's slug: read in setupViews to preselect the category and
     * written by the save handler.
     */
    public static final String FILTER_KEY_CATEGORY = "category";

    public static final String EXTRA_ALERT = "alert";
    public static final String EXTRA_SHOULD_RELOAD = "should_reload";

    /**
     * Used on save to decide whether the chosen category also adds "is_business".
     */
    @Inject CategoriesBroker categoriesBroker;

    /**
     * Handler for the fixed fields (search and location); built in initFields, and save closes
     * without a result while it is still null.
     */
    private FieldViewHandler fieldHandler;
    /**
     * Handler for the selected category's fields; created lazily on the first populateFields call
     * and reused for later categories.
     */
    private FieldViewHandler extraFieldHandler;
    private FieldSelectTree locationTree;
    /**
     * Filters from the caller, used as defaults for every field; null when no extras were passed,
     * and emptied by the clear confirmation.
     */
    private HashMap<String, String> currentFilters;
    /**
     * Stays SELECT unless a type arrives with the filters extra; its listing type is passed to
     * both field handlers.
     */
    private CategorySelectHelper.Type type = CategorySelectHelper.Type.SELECT;
    private LinearLayout fieldsLayout;
    private LinearLayout extraFieldsLayout;

    private CategorySelectHelper categoryHelper;
    private TextView instructionsView;
    private LinearLayout additionalFieldsLoader;

    /**
     * Opens the category picker once, straight after setupViews.
     */
    private boolean showCategories = false;
    /**
     * Set only when the picker was opened automatically, so that returning from it without a
     * category closes this screen too.
     */
    private boolean finishWithoutCategory = false;
    /**
     * Passed to extraFieldHandler.clear; only the clear confirmation sets it false, and
     * clearCategory sets it back to true after each use.
     */
    private boolean resetFields = true;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills categoriesBroker before the save button exists, as the save handler relies on it.
        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_filter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.title_activity_filter);

        // Extras are read before the helper is built, because the helper is constructed with type.
        handleExtras();

        fieldsLayout = findViewById(R.id.layout_fields);
        extraFieldsLayout = findViewById(R.id.layout_fields_extra);
        instructionsView = findViewById(R.id.text_instructions_fields_extra);
        additionalFieldsLoader = findViewById(R.id.layout_additional_fields_loader);

        // This activity receives both the helper's category callbacks and its progress callbacks.
        categoryHelper = new CategorySelectHelper(this, type, false, this);
        categoryHelper.setProgressListener(this);
        categoryHelper.setEditCategory(((TextInputLayout) findViewById(R.id.layout_input_category)).getEditText());

        // Views and fields are only set up once the location tree is available, either now or
        // after the locations request succeeds.
        loadFieldLocations();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_filter_actionbar, menu);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorFieldValidation error) {
        // Field validation errors arrive on the main thread and are shown as a dialog over this
        // screen.
        error.showDialog(this, null);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_cancel:
                // The cancel action asks before clearing the filters instead of closing the
                // screen.
                showClearConfirm();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;

        if (categoryHelper != null) {
            // Category picker results go to the helper first; anything it does not handle falls
            // through to the superclass.
            handled = categoryHelper.onActivityResult(requestCode, resultCode, data);

            // Example: with showCategories true the picker opens on start; if the user backs out
            // without a category, the filter screen finishes as well.
            if (handled && finishWithoutCategory && !categoryHelper.hasCategory()) {
                finish();
            }
        }

        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Overload that never opens the category picker automatically.
     */
    public static final Intent getIntent(Context context, HashMap<String, String> filters, CategorySelectHelper.Type type) {
        return getIntent(context, filters, type, false);
    }

    public static final Intent getIntent(Context context, HashMap<String, String> filters, CategorySelectHelper.Type type, boolean showCategories) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(EXTRA_FILTERS, filters);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SHOW_CATEGORIES, showCategories);

        return intent;
    }

    protected void handleExtras() {
        Bundle extras = getIntent().getExtras();

        // All three values are read only when EXTRA_FILTERS is present; without it, type stays
        // SELECT and showCategories stays false even if they were passed.
        if (extras != null && extras.containsKey(EXTRA_FILTERS)) {
            if (extras.containsKey(EXTRA_FILTERS)) {
                // A caller passing null filters leaves currentFilters null, which the later null
                // checks allow.
                currentFilters = (HashMap<String, String>) extras.getSerializable(EXTRA_FILTERS);
            }

            if (extras.containsKey(EXTRA_TYPE)) {
                type = (CategorySelectHelper.Type) extras.getSerializable(EXTRA_TYPE);
            }

            if (extras.containsKey(EXTRA_SHOW_CATEGORIES)) {
                showCategories = extras.getBoolean(EXTRA_SHOW_CATEGORIES);
            }
        }
    }

    /**
     * Runs from loadFieldLocations once the location tree is available, just before initFields.
     */
    public void setupViews() {
        findViewById(R.id.action_save).setOnClickListener(new SaveClickListener());

        if (currentFilters != null && currentFilters.containsKey(FILTER_KEY_CATEGORY)) {
            categoryHelper.setCategory(currentFilters.get(FILTER_KEY_CATEGORY));
        }

        categoryHelper.setClickView(R.id.layout_category_wrapper);

        if (showCategories) {
            // Cleared before the click so the picker opens only on the first call.
            showCategories = false;

            finishWithoutCategory = true;
            categoryHelper.performClick(false);
        }
    }

    /**
     * A null map closes the screen without setting a result, so the caller gets Android's default
     * RESULT_CANCELED.
     */
    protected void onSaveClicked(HashMap<String, String> filters) {
        if (filters != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_FILTERS, filters);

            setResult(RESULT_OK, data);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Returns a reload flag instead of a filter map; reached from the success dialog in
     * showSuccess.
     */
    protected void returnShouldReload() {
        Intent data = new Intent();
        data.putExtra(EXTRA_SHOULD_RELOAD, true);

        setResult(RESULT_OK, data);
        finish();
    }

    protected void showSuccess(int message) {
        DialogUtil.success(this, message, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // Only the positive button leads to the reload result; other dismissals leave the
                // result unset.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    returnShouldReload();
                }
            }
        }).show();
    }

    private void loadFieldLocations() {
        // A null tree means locations have not been loaded yet; a request is then made and
        // LocationsLoadResponse calls this method again on success.
        locationTree = FieldUtils.getFieldLocations();

        if (locationTree == null) {
            showProgress(R.string.dialog_progress_loading);
            // The progress dialog shown here is hidden by the response's onComplete.
            Api.with(getBaseContext()).locations().into(new LocationsLoadResponse(this)).get();
        } else {
            // The "all" item and the defaults from currentFilters are set before the views are
            // built.
            locationTree.showAllItem();
            locationTree.setDefaultStrings(currentFilters);
            setupViews();
            initFields();

        }
    }

    private void initFields() {
        // Starts from an empty field list; the search option, seeded from currentFilters, and the
        // location tree are then added to it.
        fieldHandler = new FieldViewHandler(fieldsLayout,
                new ArrayList<Field>(),
                this,
                true,
                type.getListingType());

        fieldHandler.addField(FieldUtils.getSearchOption(getBaseContext(), currentFilters), true);

        if (locationTree != null) {
            fieldHandler.addField(locationTree, true);
        }
    }

    /**
     * Called by the category helper with the selected category's fields; replaces what
     * extraFieldHandler shows.
     */
    @Override public void populateFields(ArrayList<Field> fields) {
        ArrayList<Field> extraFields = new ArrayList<>();

        if (extraFieldHandler == null) {
            extraFieldHandler = new FieldViewHandler(extraFieldsLayout,
                    new ArrayList<Field>(),
                    this,
                    true,
                    type.getListingType());
        }

        if (fields != null && !fields.isEmpty()) {
            instructionsView.setVisibility(View.GONE);
            // Maps field id to the filter type the helper reports, so number fields can be shown
            // as ranges in the filter form.
            HashMap<String, Field.Type> typeMap = new HashMap<>();

            if (categoryHelper != null) {
                typeMap.putAll(categoryHelper.getFilterTypeMap());
            }

            for (Field field : fields) {
                boolean addField = true;

                try {
                    switch (typeMap.get(field.getId())) {
                        case YEAR_RANGE:
                            FieldYearRange fieldYearRange = new FieldYearRange();
                            // If the field is not a FieldNumber the cast throws, the catch below
                            // logs it, and addField stays true, so the original field is added
                            // unchanged.
                            fieldYearRange.copy((FieldNumber) field);
                            fieldYearRange.setDefaultStrings(currentFilters);

                            extraFields.add(fieldYearRange);
                            addField = false;
                            break;
                        case NUMBER_RANGE:
                            FieldNumberRange fieldNumberRange = new FieldNumberRange();
                            fieldNumberRange.copy((FieldNumber) field);
                            fieldNumberRange.setDefaultStrings(currentFilters);

                            extraFields.add(fieldNumberRange);
                            addField = false;
                            break;
                        default:
                    }
                } catch (ClassCastException e) {
                    Log.e("FilterActivity", e.getMessage(), e);
                }

                if (addField) {
                    // Defaults from currentFilters let a field show the value chosen on an earlier
                    // visit.
                    field.setDefaultStrings(currentFilters);
                    extraFields.add(field);
                }
            }

            extraFieldHandler.populateFields(extraFields, null);
        } else {
            instructionsView.setVisibility(View.VISIBLE);
            // With no fields, the instructions name the selected category so the user sees it has
            // no extra filters.
            instructionsView.setText(getString(R.string.text_instruction_more_filters_empty, categoryHelper.getSelectedCategory().getTitle()));
        }
    }

    protected void setCurrentFilters(HashMap<String, String> currentFilters) {
        this.currentFilters = currentFilters;
    }

    @Override public void showCategoryLoading() {
        instructionsView.setVisibility(View.GONE);
        additionalFieldsLoader.setVisibility(View.VISIBLE);
    }

    @Override public void hideCategoryLoading() {
        additionalFieldsLoader.setVisibility(View.GONE);
    }

    /**
     * Called by the helper when its category is cleared; the extra fields are emptied and the
     * instructions shown again.
     */
    @Override public void clearCategory() {
        if (extraFieldHandler != null) {
            extraFieldHandler.clear(resetFields);
            instructionsView.setVisibility(View.VISIBLE);
        }

        resetFields = true;
    }

    @Override public void categorySelected() {

    }

    @Override public void categoryCanceled() {

    }

    private void showClearConfirm() {
        // Choosing "no" only dismisses the dialog; "yes" runs ClearConfirmListener.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setNegativeButton(R.string.button_no, null)
                .setTitle(R.string.dialog_title_confirm)
                .setMessage(R.string.dialog_confirm_filter_clear)
                .setPositiveButton(R.string.button_yes, new ClearConfirmListener())
                .create();

        dialog.show();
    }

    private class ClearConfirmListener implements android.content.DialogInterface.OnClickListener {

        @Override public void onClick(DialogInterface dialog, int which) {
            // Set false before the helper clears, so a clearCategory callback made from it passes
            // false to extraFieldHandler.clear.
            resetFields = false;

            categoryHelper.clearCategory();
            if (currentFilters != null) {
                // Emptying the map also removes the defaults shared with the fields built from it.
                currentFilters.clear();
            }
        }
    }

    private class LocationsLoadResponse extends LocationsGetResponse {

        /**
         * Kept so the failure dialog can finish this activity.
         */
        private AppCompatActivity activity;

        public LocationsLoadResponse(AppCompatActivity activity) {
            super(activity.getBaseContext());

            this.activity = activity;
        }

        @Override public void onComplete() {
            super.onComplete();

            // Hides the progress dialog shown by loadFieldLocations.
            FilterActivity.this.hideProgress();
        }

        @Override public void onFail() {
            super.onFail();

            if (shouldShowError()) {
                // FinishActivityListener closes this screen when the error dialog is dismissed,
                // since the filters cannot be built without locations.
                DialogUtil.error(activity, getErrorMessage(), new DialogUtil.FinishActivityListener(activity)).show();
            }
        }

        @Override public void onSuccess() {
            super.onSuccess();

            // The finished request has filled the tree that FieldUtils returns, so it is read
            // again, with its "all" item and the current filter's location, as a cached one.
            loadFieldLocations();
        }
    }

    private class SaveClickListener implements View.OnClickListener {

        @Override public void onClick(View v) {
            // Invalid fixed fields, or a handler not yet built, close the screen without a result.
            if (fieldHandler != null && fieldHandler.isValid()) {
                HashMap<String, String> fieldMap = fieldHandler.getValuesHashMap();

                // Extra fields are merged only when valid; invalid ones are dropped silently while
                // the fixed fields are still saved.
                if (extraFieldHandler != null && extraFieldHandler.isValid()) {
                    fieldMap.putAll(extraFieldHandler.getValuesHashMap());
                }

                HashMap<String, String> filters = new HashMap<>();

                // The category slug is written first, so a field value under the key "category"
                // would replace it in the loop below.
                if (categoryHelper != null && categoryHelper.getSelectedCategory() != null) {
                    String categorySlug = categoryHelper.getSelectedCategory().getSlug();

                    filters.put(FILTER_KEY_CATEGORY, categorySlug);

                    if (categoriesBroker.isBusinessCategory(categorySlug)) {
                        filters.put("is_business", "true");
                    }
                }

                // Each entry is copied into filters unless its value is empty or exactly "0.0",
                // and is then removed from fieldMap; for example, a price left at "0.0" is not
                // sent.
                Iterator<Map.Entry<String, String>> iterator = fieldMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> pair = iterator.next();

                    String key = pair.getKey();
                    String value = pair.getValue();

                    if (!TextUtils.isEmpty(value) && !"0.0".equals(value)) {
                        filters.put(key, value);
                    }

                    iterator.remove();
                }

                // Example: {"is_verified_seller":"false","q":"car"} is saved as {"q":"car"}.
                if (filters.containsKey(KEY_SAFE_MODE) && "false".equals(filters.get(KEY_SAFE_MODE))) {
                    filters.remove(KEY_SAFE_MODE);
                }

                onSaveClicked(filters);
            } else {
                onSaveClicked(null);
            }
        }
    }
}
