/*
 * Serves as the base for one form input tied to a single Field definition. The constructor
 * inflates the subclass layout into the given container and then calls populate, so subclasses
 * find their widgets and apply defaults there. Subclasses supply values, validation, clearing and
 * error display, using the shared helpers here to build Field.Value entries under the API key and
 * to toggle errors on TextInputLayout widgets. The activity and fragment manager arrive later
 * through setters, so they are still null while populate runs.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.ui.views.CustomTextInputLayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Subclasses must treat populate as running inside this constructor, before their own field
 * initializers have run.
 */
public abstract class FieldView<T extends Field> implements View.OnFocusChangeListener {

    private T mField;
    private String mApiKey;
    private Context mContext;
    private View mView;
    private AppCompatActivity mActivity;
    private FragmentManager mFragmentManager;
    private boolean mIgnoreRequired = false;
    private boolean mShouldClearValidation = false;
    /**
     * FieldViewHandler.clear keeps views with this flag set and removes all others from the
     * container.
     */
    private boolean mIsPersistant = false;
    /**
     * FieldViewHandler.getValues skips views with this flag set; FieldViewHandler.ignoreField sets
     * it together with hiding the view.
     */
    private boolean mIgnore = false;
    private boolean mInitialSetupComplete = false;
    private ViewGroup mContainer;
    private ListingType mListingType;

    public FieldView(T field, ViewGroup viewGroup, boolean ignoreRequired) {
        // Defaults the listing type to UNKNOWN.
        this(field, viewGroup, ignoreRequired, ListingType.UNKNOWN);
    }

    public FieldView(T field, ViewGroup viewGroup, boolean ignoreRequired, ListingType listingType) {
        mContext = viewGroup.getContext();
        mField = field;
        mIgnoreRequired = ignoreRequired;
        mListingType = listingType;
        // mView must exist before populate, because subclass lookups go through findViewById on
        // it; mContainer is not assigned yet at this point.
        inflate(viewGroup);
        populate();

        // Letting the container take focus in touch mode gives removeFocus somewhere to move focus
        // away from text inputs.
        viewGroup.setFocusableInTouchMode(true);
        mContainer = viewGroup;
    }

    /**
     * Turns off the error area and drops its message.
     */
    protected void clearError(TextInputLayout inputLayout) {
        inputLayout.setErrorEnabled(false);
        inputLayout.setError(null);
    }

    protected abstract void clearErrors();

    public abstract void clear();

    public void disable() { }

    /**
     * The result type is inferred at the call site, so a mismatched view type fails with a
     * ClassCastException there; this needs inflate to have run.
     */
    protected <T extends View> T findViewById(int resId) {
        return mView.findViewById(resId);
    }

    public AppCompatActivity getActivity() { return mActivity; }

    public abstract ArrayList<Field.Value> getValues();

    public String getApiKey() {
        // Falls back to the field name when no API key was set or it was set to null or an empty
        // string.
        return !TextUtils.isEmpty(mApiKey) ? mApiKey : mField.getName();
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Every value built here carries the field's type and getApiKey as its key, so subclasses only
     * supply the raw value.
     */
    protected Field.Value getDefaultValue(Object value) {
        Field.Value returnValue = new Field.Value();
        returnValue.setType(getField().getType());
        returnValue.setKey(getApiKey());
        returnValue.setValue(value);
        return returnValue;
    }

    protected ArrayList<Field.Value> getDefaultValues(Object value) {
        ArrayList<Field.Value> values = new ArrayList<>();
        values.add(getDefaultValue(value));
        return values;
    }

    public T getField() {
        return mField;
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    protected String getLabel() {
        return getLabel(mField.getLabel());
    }

    /**
     * The required format is applied first and the premium format then wraps its result, so a
     * field that is both gets both decorations, premium outermost.
     */
    protected String getLabel(String title) {
        if (isRequired()) {
            title = getContext().getString(R.string.text_title_required, title);
        }

        return mField.isPremium()
                ? getContext().getString(R.string.text_title_premium, title)
                : title;
    }

    public ListingType getListingType() {
        return mListingType;
    }

    public View getView() {
        return mView;
    }

    public abstract int getViewResId();

    public abstract boolean hasInput();

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    protected void hideError(TextInputLayout inputLayout) {
        inputLayout.setErrorEnabled(false);
        inputLayout.setError(null);
    }

    protected void inflate(ViewGroup viewGroup) {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied; addView then gives the view the container's default layout params.
        mView = LayoutInflater.from(mContext).inflate(getViewResId(), null);
        viewGroup.addView(mView);
    }

    public boolean isIgnore() {
        return mIgnore;
    }

    public boolean isIgnoreRequired() {
        return mIgnoreRequired;
    }

    public boolean isInitialSetupComplete() {
        return mInitialSetupComplete;
    }

    public boolean isPersistant() {
        return mIsPersistant;
    }

    protected boolean isRequired() {
        // The ignoreRequired flag passed to the constructor overrides the field's own required
        // setting.
        return !mIgnoreRequired && mField.isRequired();
    }

    public abstract boolean isValid();

    protected boolean isValidRequired(TextInputLayout inputLayout) {
        return isValidRequired(inputLayout, R.string.error_required_field);
    }

    /**
     * Checks only when the field is required; an optional field is always valid and any error
     * already shown stays unchanged. A required field with empty text shows the given error
     * resource, and a filled one hides the error.
     */
    protected boolean isValidRequired(TextInputLayout inputLayout, int errorMessage) {
        boolean isValid = true;
        if(isRequired()) {
            String textValue = inputLayout.getEditText().getText().toString();
            if(TextUtils.isEmpty(textValue)) {
                isValid = false;
                showError(inputLayout, errorMessage);
            } else {
                hideError(inputLayout);
            }
        }

        return isValid;
    }

    public boolean isVisible() {
        if (mView != null) {
            // INVISIBLE still counts as visible; only GONE or a missing view returns false.
            return mView.getVisibility() != View.GONE;
        }
        return false;
    }

    /**
     * Subclasses that handle a result return true, which makes FieldViewHandler.onActivityResult
     * stop offering it to other views.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public abstract void populate();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // One-shot: after showError sets the flag, the first focus gain clears the errors and
        // disarms it. This works only where a subclass registers this as a focus listener.
        if (mShouldClearValidation && hasFocus) {
            clearErrors();
            mShouldClearValidation = false;
        }
    }

    public void reload() { }

    public void remove(ViewGroup viewGroup) {
        viewGroup.removeView(mView);
    }

    public void removeFocus() {
        // Focus moves to the container first; the keyboard is then hidden with the window token of
        // whatever view the activity reports as focused. This needs an activity, which the handler
        // provides only when requiresActivity returns true.
        mContainer.requestFocus();

        Activity activity = getActivity();
        if (activity != null) {
            View currentFocusedView = activity.getCurrentFocus();
            if (currentFocusedView != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
    }

    /**
     * FieldViewHandler calls setActivity only when this returns true, so by default getActivity
     * stays null.
     */
    public boolean requiresActivity() { return false; }

    public abstract boolean requiresFragmentManager();

    public void setActivity(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void setApiKey(String apiKey) {
        mApiKey = apiKey;
    }

    public abstract void setError(String error);

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void setIgnore(boolean ignore) {
        mIgnore = ignore;
    }

    public void setInitialSetupComplete(boolean initialSetupComplete) {
        mInitialSetupComplete = initialSetupComplete;
    }

    public void setPersistant(boolean persistant) {
        mIsPersistant = persistant;
    }

    public void setShouldClearValidation(boolean setShouldClearValidation) {
        mShouldClearValidation = setShouldClearValidation;
    }

    protected void setupInput(CustomTextInputLayout inputLayout) {
        inputLayout.setHint(getLabel());
        if (mField.isPremium()) {
            inputLayout.setHelpText(R.string.text_help_premium);
        }
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * args are passed as format arguments to the string resource.
     */
    protected void showError(TextInputLayout inputLayout, int errorMessageResId, String... args) {
        String message = getContext().getString(errorMessageResId, (Object[]) args);
        showError(inputLayout, message);
    }

    protected void showError(TextInputLayout inputLayout, String message) {
        // Errors are enabled before the message is set, and the text appearance is applied on
        // every call. The one-shot clear on the next focus is then armed.
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(message);
        inputLayout.setErrorTextAppearance(R.style.ErrorText);

        setShouldClearValidation(true);
    }

    @Override
    public String toString() {
        return "FieldView{" +
                "mField=" + mField +
                ", mContext=" + mContext +
                ", mView=" + mView +
                ", mFragmentManager=" + mFragmentManager +
                ", mIgnoreRequired=" + mIgnoreRequired +
                ", mShouldClearValidation=" + mShouldClearValidation +
                ", mIsPersistant=" + mIsPersistant +
                ", mIgnore=" + mIgnore +
                '}';
    }
}
