/*
 * Form screen for posting or editing a listing, a quick listing or a business. onCreate sends a
 * user who is not logged in to login. Otherwise it reads the type and id, then either loads the
 * listing to edit or starts listingData with the user's number and location and waits for a
 * category. CategorySelectHelper calls back populateFields, which builds the FieldViewHandler once
 * and refills it on later categories. Submitting checks the fields and both image pickers and
 * builds form arguments, files and delete keys, then posts. SaveResponse uploads images, marks a
 * first listing as posted and opens the confirm screen.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiErrorListener;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.objects.CategorySuggestion;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingImage;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.dialog.ImageDialog;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;
import africa.roam.horizontal.ui.helpers.FieldViewHandler;
import africa.roam.horizontal.ui.views.CategorySuggestionView;
import africa.roam.horizontal.ui.views.ImageSelection;
import africa.roam.horizontal.ui.views.predicitveinput.State;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.FieldUtils;
import africa.roam.networking.JsonHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Posts a listing, a quick listing or a business, or edits one by id. A new listing starts with a
 * category suggested from what the user types (or picked by hand); the category's fields then make
 * the form, with its images. The saved listing's images are uploaded in the background and the
 * confirm screen follows.
 */
public class ListingCreateActivity extends DrawerActivity
    implements CategorySelectHelper.Listener, CategorySuggestionView.Listener {
    /**
     * Keys shared by newIntent and onCreate. The type travels as a Serializable, and the id is a
     * string that may be null.
     */
    private static final String EXTRA_LISTING_TYPE = "listing_type";
    private static final String EXTRA_LISTING_ID = "listing_id";

    @Inject RemoteConfig mRemoteConfig;
    @Inject UserBroker mUserBroker;
    /**
     * Despite its name this is the SettingsRepository. It holds the quick post intro flag and the
     * listing posted flag.
     */
    @Inject SettingsRepository mSharedPrefs;

    /**
     * Only a default. onCreate replaces it with the intent extra before the layout is set.
     */
    private ListingType listingType = ListingType.LISTING;
    /**
     * The id of the listing being edited; null for a new one.
     */
    private String listingId;
    /**
     * Values the form starts with: the listing's own when editing, else the user's number and
     * location.
     */
    private HashMap<String, Object> listingData = new HashMap<>();

    /**
     * The views and helpers below stay null when onCreate returns early for a logged out user.
     */
    private CategorySelectHelper categoryHelper;
    /**
     * Null until the first category's fields arrive. Submit, the exit confirm and onActivityResult
     * all treat null as meaning no form yet.
     */
    private FieldViewHandler fieldHandler;
    private CategorySuggestionView suggestionView;
    private ViewGroup fieldsLayout;
    private View formLayout;
    private ImageSelection imageSelection;
    private ImageSelection logoSelection;

    public static Intent getListingIntent(Context context) {
        return newIntent(context, ListingType.LISTING, null);
    }

    public static Intent getListingIntent(Context context, String listingId) {
        return newIntent(context, ListingType.LISTING, listingId);
    }

    public static Intent getQuickListingIntent(Context context) {
        return newIntent(context, ListingType.QUICK_LISTING, null);
    }

    /**
     * A null id adds a new business.
     */
    public static Intent getBusinessIntent(Context context, String id) {
        return newIntent(context, ListingType.BUSINESS, id);
    }

    private static Intent newIntent(Context context, ListingType type, String listingId) {
        Intent intent = new Intent(context, ListingCreateActivity.class);
        // The three public builders differ only in the type and id they pass here.
        intent.putExtra(EXTRA_LISTING_TYPE, type);
        intent.putExtra(EXTRA_LISTING_ID, listingId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the login check, which uses mUserBroker.
        HorizontalApplication.component().inject(this);

        if (!mUserBroker.isLoggedIn()) {
            startActivity(LoginMethodActivity.getIntent(this));
            // Returning here skips every setup below. That is why onActivityResult tests
            // categoryHelper and imageSelection for null.
            finish();
            return;
        }

        // Read before the layout is set, because the drawer checks the item of the listing type.
        listingType = (ListingType) getIntent().getSerializableExtra(EXTRA_LISTING_TYPE);
        listingId = getIntent().getStringExtra(EXTRA_LISTING_ID);

        setContentView(R.layout.activity_listing_create);
        setActionbarTitle(getTitleResId());

        suggestionView = findViewById(R.id.view_category_suggestion);
        formLayout = findViewById(R.id.layout_form);
        fieldsLayout = findViewById(R.id.layout_fields);

        // The activity is both the context and the listener, so category events come back to
        // populateFields, clearCategory, categorySelected and categoryCanceled.
        categoryHelper = new CategorySelectHelper(this, getCategoryType(), true, this);
        categoryHelper.setEditCategory(((TextInputLayout) findViewById(R.id.layout_input_category)).getEditText());
        categoryHelper.setClickView(R.id.layout_category_wrapper);

        // Runs before loadListing, because the image responses fill imageSelection and
        // logoSelection.
        setupImages();
        findViewById(R.id.button_submit).setOnClickListener(new SubmitClickListener());

        if (listingId != null) {
            suggestionView.setVisibility(View.GONE);
            // The category comes from the loaded listing, so the suggestion view is not used.
            loadListing();
        } else {
            // Used only for new items. When editing, ListingResponse replaces listingData with the
            // listing's own properties.
            FieldUtils.addUserNumber(listingData, mUserBroker);
            FieldUtils.addUserLocation(listingData, mUserBroker);

            if (listingType == ListingType.BUSINESS) {
                suggestionView.setVisibility(View.GONE);
                // A business has no suggestion step, so the category picker opens at once.
                // Canceling it closes the screen through categoryCanceled.
                categoryHelper.performClick(true);
            } else {
                suggestionView.setListener(this);
                // The form stays hidden until categorySelected shows it.
                formLayout.setVisibility(View.GONE);
                showQuickPostIntro();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handler gets the result only if the ones before it did not claim it: category, then
        // the image picker, then the logo picker, then the fields, and last the superclass.
        boolean handled = categoryHelper != null && categoryHelper.onActivityResult(requestCode, resultCode, data);

        if (!handled && imageSelection != null) {
            // logoSelection is set together with imageSelection in setupImages, so the one null
            // check covers both.
            handled = imageSelection.handleActivityResult(requestCode, resultCode, data)
                || logoSelection.handleActivityResult(requestCode, resultCode, data);
        }

        if (!handled && fieldHandler != null) {
            handled = fieldHandler.onActivityResult(requestCode, resultCode, data);
        }

        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        imageSelection.onRequestPermissionsResult(requestCode, permissions, grantResults);
        logoSelection.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getMenuItemResId() {
        // A business has no drawer item and gets 0. The drawer reads this value during
        // setContentView.
        switch (listingType) {
            case LISTING:
                return R.id.nav_listing_create;
            case QUICK_LISTING:
                return R.id.nav_listing_create_quick;
            default:
                return 0;
        }
    }

    @Override
    protected int getConfirmExitMessageResId() {
        return R.string.dialog_message_confirm_listing_discard;
    }

    @Override
    protected boolean shouldShowConfirm() {
        // The discard prompt appears only once a form exists and something was entered in it.
        return fieldHandler != null && fieldHandler.hasInput();
    }

    @Override
    public void populateFields(ArrayList<Field> fields) {
        // The first category builds the handler with listingData. A later category refills the
        // same handler, again from listingData.
        if (fieldHandler == null) {
            fieldHandler = new FieldViewHandler(fieldsLayout, fields, this, listingType, listingData);
        } else {
            fieldHandler.populateFields(fields, listingData);
        }
    }

    @Override
    public void clearCategory() {
        if (fieldHandler != null) {
            // Runs only when a form exists. Before the first category there is nothing to clear.
            fieldHandler.clear(false);
        }
    }

    @Override
    public void categorySelected() {
        suggestionView.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Without a category there is nothing to post, so the screen closes.
     */
    @Override
    public void categoryCanceled() {
        // Canceling the picker when a category is already set, such as when editing or changing an
        // earlier choice, keeps the screen open.
        if (!categoryHelper.hasCategory()) {
            finish();
        }
    }

    @Override
    public void onCategorySuggested(CategorySuggestion suggestion) {
        categoryHelper.setCategory(suggestion.getCategory());
    }

    @Override
    public void onCategorySuggestStateChanged(State state) {
        // When the user asks to choose by hand, the suggestion step gives way to the picker.
        if (state == State.MANUAL) {
            categoryHelper.performClick(true);
        }
    }

    /**
     * For example, a business with an id gets the business edit title, and a quick listing without
     * an id gets the listing create title.
     */
    private int getTitleResId() {
        if (listingType == ListingType.BUSINESS) {
            return listingId == null ? R.string.title_activity_business_create : R.string.title_activity_business_edit;
        }

        return listingId == null ? R.string.title_activity_listing_create : R.string.title_activity_listing_edit;
    }

    /**
     * A quick listing keeps only the quick-post fields of its category.
     */
    private CategorySelectHelper.Type getCategoryType() {
        // Every type other than BUSINESS and QUICK_LISTING uses the plain listing create type.
        switch (listingType) {
            case BUSINESS:
                return CategorySelectHelper.Type.BUSINESS_CREATE;
            case QUICK_LISTING:
                return CategorySelectHelper.Type.QUICK_LISTING_CREATE_SUGGESTION;
            default:
                return CategorySelectHelper.Type.LISTING_CREATE;
        }
    }

    /**
     * A listing has pictures; a business has a logo besides its gallery.
     */
    private void setupImages() {
        imageSelection = findViewById(R.id.image_selection);
        logoSelection = findViewById(R.id.image_selection_logo);

        // Both pickers get the same upload and display settings, even when the logo picker is
        // hidden.
        for (ImageSelection selection : new ImageSelection[] {imageSelection, logoSelection}) {
            selection.setImageUpload(mRemoteConfig.getImageUpload(this));
            selection.setImageDisplayConfig(mRemoteConfig.getImageDisplayConfig());
        }

        // The image limit applies to every type. The minimum count is set only for non-business
        // types, and a business needs its minimum on the logo instead.
        imageSelection.setImageCountLimit(mRemoteConfig.getListingImageLimit());

        if (listingType == ListingType.BUSINESS) {
            logoSelection.setImageCountLimit(mRemoteConfig.getBusinessLogoLimit());
            logoSelection.setMinRequired(mRemoteConfig.getBusinessMinLogo());
            logoSelection.setTitle(R.string.title_business_logo);
        } else {
            imageSelection.setMinRequired(mRemoteConfig.getListingMinImages());
            logoSelection.setVisibility(View.GONE);
        }

        imageSelection.setTitle(R.string.title_listing_images);
    }

    private void showQuickPostIntro() {
        // The flag is saved before the dialog shows, so the intro appears at most once, even if
        // the dialog is dismissed at once.
        if (listingType == ListingType.QUICK_LISTING && !mSharedPrefs.getQuickPostIntroViewed()) {
            mSharedPrefs.quickPostIntroViewed();
            ImageDialog.show(ImageDialog.Type.QUICK_POST, getSupportFragmentManager(), new ImageDialog.OnButtonClick(), null, null);
        }
    }

    private void loadListing() {
        showProgress(R.string.dialog_progress_loading);

        // ListingResponse continues the flow once the listing arrives.
        Api.with(getBaseContext())
            .listings(listingId)
            .into(new ListingResponse())
            .get();
    }

    /**
     * Fills the given picker with the files the server already holds for this listing and group.
     */
    private void loadImages(long id, ListingImage.Group group, ImageSelection selection) {
        Api.with(getBaseContext())
            .listingsImages(id, group)
            .into(new ImagesResponse(getBaseContext(), selection))
            .get();
    }

    /**
     * Files picked in the form go as files; an existing document the user removed, and every
     * removed image, go as delete[group][i].
     */
    private void submit() {
        // Each isValid call comes before the && with valid, so all three checks run and show their
        // errors even after one fails.
        boolean valid = fieldHandler.isValid();
        valid = imageSelection.isValid() && valid;
        valid = logoSelection.isValid() && valid;

        if (!valid) {
            return;
        }

        HashMap<String, Object> arguments = new HashMap<>();
        HashMap<String, Uri> files = new HashMap<>();
        ArrayList<Long> deletedDocuments = new ArrayList<>();

        // Uri values go as files. Values from a multiple select are collected into a list. Any
        // other value goes as a single argument, and a later value with the same key overwrites an
        // earlier one.
        for (Field.Value value : fieldHandler.getValues()) {
            if (value.getValue() instanceof Uri) {
                files.put(value.getKey(), (Uri) value.getValue());
            } else if (value.hasExtra(Field.Value.IN_MULTI_SELECT_FIELD)) {
                // A multiple select gives one value per option under the same key: all are sent.
                if (!arguments.containsKey(value.getKey())) {
                    // The list is created on the first option seen for a key. For example, options
                    // a and b under "tags" give a list holding a and b.
                    arguments.put(value.getKey(), new ArrayList<Object>());
                }
                ((ArrayList<Object>) arguments.get(value.getKey())).add(value.getValue());
            } else {
                arguments.put(value.getKey(), value.getValue());
            }

            // A document counts as deleted only if is_deleted is exactly TRUE and a file_id is
            // present. The id is parsed through toString, so "42" and 42 both give 42, and a
            // non-numeric id throws NumberFormatException.
            if (value.hasExtra("is_deleted") && Boolean.TRUE.equals(value.getExtra("is_deleted")) && value.getExtra("file_id") != null) {
                deletedDocuments.add(Long.valueOf(value.getExtra("file_id").toString()));
            }
        }

        // Deletes are written for three groups: documents, the type's image group and the business
        // logo. Each group has its own key, so each group's index starts at 0 without clashing.
        // Empty lists add no keys.
        putDeletes(arguments, Constant.FILE_GROUP_DOCUMENT, deletedDocuments);
        putDeletes(arguments, listingType.getImageGroup().getApiKey(), imageSelection.getDeleteImageIds());
        putDeletes(arguments, ListingImage.Group.BUSINESS_LOGO.getApiKey(), logoSelection.getDeleteImageIds());
        arguments.put(Constant.API_KEY_CATEGORY, categoryHelper.getSelectedCategory().getId());

        showProgress(R.string.dialog_progress_loading);

        // A new item is posted to the collection. An update is posted to the item's own path.
        if (listingId == null) {
            Api.with(getBaseContext())
                .listings()
                .into(new SaveResponse(getBaseContext()))
                .arguments(arguments)
                .files(files)
                .asForm()
                .post();
        } else {
            // Updates are posted with the method named in the form.
            arguments.put(Constant.API_KEY_METHOD, Constant.METHOD_PUT);

            Api.with(getBaseContext())
                .listings(listingId)
                .into(new SaveResponse(getBaseContext()))
                .arguments(arguments)
                .files(files)
                .asForm()
                .post();
        }
    }

    private void putDeletes(HashMap<String, Object> arguments, String group, List<Long> ids) {
        for (int i = 0; i < ids.size(); i++) {
            // Ids 7 and 9 in one group give two keys, with index 0 holding 7 and index 1 holding
            // 9. Locale.US keeps the index digits in ASCII.
            arguments.put(String.format(Locale.US, Constant.API_KEY_DELETE, group, i), ids.get(i));
        }
    }

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // With no fields loaded yet, the button opens the category picker instead of
            // submitting.
            if (fieldHandler == null) {
                categoryHelper.performClick(true);
            } else {
                submit();
            }
        }
    }

    /**
     * The listing to edit: its values start the form, its category loads the fields, and its
     * images are listed for removal.
     */
    private class ListingResponse extends ListingFetchResponse {
        ListingResponse() {
            super(ListingCreateActivity.this);
        }

        @Override
        protected void onListing(Listing listing) {
            // listingData is filled before the category is set, so the fields built for that
            // category find these values. The title and description are added because they are not
            // among the listing's properties.
            listingData = listing.getProperties();
            listingData.put(Constant.API_KEY_LISTING_TITLE, listing.getTitle());
            listingData.put("description", listing.getDescription());

            categoryHelper.setCategory(listing.getCategorySlug());

            // A business also loads its logo into the second picker. Other types load only the
            // gallery.
            loadImages(listing.getId(), listingType.getImageGroup(), imageSelection);
            if (listingType == ListingType.BUSINESS) {
                loadImages(listing.getId(), ListingImage.Group.BUSINESS_LOGO, logoSelection);
            }
        }
    }

    private class ImagesResponse extends ApiResponse {
        private ImageSelection selection;

        ImagesResponse(Context context, ImageSelection selection) {
            super(context);
            this.selection = selection;
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            // Each entry in the files array becomes a ListingImage with only its id and url set.
            selection.populateImages(JsonHelper.loop(getDataHelper().getArray("files"), new JsonHelper.LoopListener<ListingImage>() {
                @Override
                public ListingImage getItem(JSONObject json) {
                    JsonHelper helper = new JsonHelper(json);

                    ListingImage image = new ListingImage();
                    image.setId(helper.getLong("id"));
                    image.setUrl(helper.getString("url"));
                    return image;
                }
            }));
        }
    }

    /**
     * The saved listing comes back with its products in the meta block. Its new images are
     * uploaded in the background before the confirm screen opens.
     */
    private class SaveResponse extends ApiResponse {
        SaveResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            // The progress dialog closes on both failure and success.
            hideProgress();

            // A general message is shown when the response calls for one. Otherwise each field
            // error is attached to its field through FieldErrorListener.
            if (shouldShowError()) {
                showError(getErrorMessage());
            } else {
                handleErrors(ListingCreateActivity.this, new FieldErrorListener());
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            hideProgress();

            Listing listing = Listing.fromApi(getDataHelper().getObject("listing"));
            ArrayList<Product> products = new ArrayList<>();

            // The upload needs the saved listing's id, so it can only start after the save
            // succeeds.
            imageSelection.uploadImages(listing.getId(), listingType.getImageGroup());

            if (listingType == ListingType.BUSINESS) {
                logoSelection.uploadImages(listing.getId(), ListingImage.Group.BUSINESS_LOGO);
            } else {
                // Only non-business saves read products from the meta block. A business passes an
                // empty list to the confirm screen.
                products = Product.fromApi(getMetaHelper().getArray("products"));

                if (listingId == null) {
                    // Only a newly posted listing is recorded. Edits and businesses are not.
                    mSharedPrefs.setListingPosted(true, listing.getId());
                }
            }

            // The result is set before finish so the caller sees RESULT_OK. The confirm screen is
            // told whether this was a create or an update by whether listingId is null.
            setResult(RESULT_OK);
            startActivity(ListingCreateConfirmActivity.getIntent(ListingCreateActivity.this, listing, products,
                listingId == null ? ListingCreateConfirmActivity.Type.CREATE : ListingCreateConfirmActivity.Type.UPDATE));
            finish();
        }
    }

    private class FieldErrorListener implements ApiErrorListener {
        @Override
        public void onError(String fieldKey, String fieldValue) {
            // Error keys from the server are matched to form fields by key in the
            // FieldViewHandler.
            fieldHandler.setErrorMessage(fieldKey, fieldValue);
        }
    }
}
