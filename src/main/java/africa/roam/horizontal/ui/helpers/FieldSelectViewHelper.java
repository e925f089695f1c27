/*
 * Renders a select form field either as a spinner (single choice with four or fewer options) or as
 * a clickable wrapper that opens a searchable list dialog (multiple choice, or more than four
 * options). The chosen options are kept in selectedOptions, and their titles are mirrored into the
 * text input. Picking an option goes through selectOption, which updates the text and clears
 * errors. It also shows or hides the "other" field helper and, for a child field, fetches
 * dependent options from the API, reloading the child when they arrive. In multi-select mode,
 * ticks and unticks in the dialog are staged in addedOptions and removedOptions and only applied
 * when Apply is pressed. populate must run before the value and validation methods, since they use
 * the views it looks up.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.SelectOptionAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.interfaces.OnSelectedListener;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldSelect;
import africa.roam.horizontal.objects.lookups.FieldSelectOption;
import africa.roam.horizontal.objects.lookups.LookupOption;
import africa.roam.horizontal.ui.viewholders.SelectOptionMultipleViewHolder;
import africa.roam.horizontal.ui.viewholders.SelectOptionViewHolder;
import africa.roam.horizontal.ui.views.LinearLayoutClickable;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;
import com.oneafricamedia.library.selectdialog.SearchAndListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FieldSelectViewHelper extends FieldView<FieldSelect>
        implements AdapterView.OnItemSelectedListener,
        DynamicRecyclerAdapterListener,
        SelectOptionViewHolder.Listener,
        SearchAndListDialog.ApplyListener,
        View.OnClickListener,
        SelectOptionMultipleViewHolder.Listener {

    private TextInputLayout inputLayout;
    private Spinner spinner;
    private SearchAndListDialog selectDialog;
    /**
     * Current choices; null until the first selection, which hasInput treats as no input. In
     * single-select mode selectOption replaces the list on every pick, so it holds at most one
     * entry.
     */
    private ArrayList<FieldSelectOption> selectedOptions;

    /**
     * Options ticked in the open multi-select dialog but not yet applied; unticking a staged
     * option drops it from here instead of adding it to removedOptions.
     */
    private ArrayList<FieldSelectOption> addedOptions = new ArrayList<>();
    private ArrayList<FieldSelectOption> removedOptions = new ArrayList<>();

    /**
     * Created in populate from the field's other and child fields; null when the field defines
     * none, and every use checks for null.
     */
    private FieldView otherFieldHelper;
    private FieldView childFieldHelper;
    /**
     * Cleared by disable(); showDialog then does nothing, so the dialog can no longer open.
     */
    private boolean enabled = true;
    private DialogUtil.Progress progress;
    private OnSelectedListener listener = null;

    /**
     * listener may be null; when set, selectOption notifies it after every change, passing null
     * when the selection is cleared.
     */
    public FieldSelectViewHelper(FieldSelect field, ViewGroup parentView, boolean ignoreRequired, OnSelectedListener listener) {
        super(field, parentView, ignoreRequired);
        this.listener = listener;
    }

    /**
     * Opens only once a fragment manager has been supplied and the field is enabled; the adapter's
     * rows are built from the field's options for the current selection.
     */
    private void showDialog() {
        if (getFragmentManager() != null && enabled) {

            SelectOptionAdapter adapter = new SelectOptionAdapter(getContext(), getField().getOptions(selectedOptions), this);

            selectDialog = new SearchAndListDialog();
            selectDialog.setTitle(getField().getLabel());
            selectDialog.setAdapter(adapter);
            selectDialog.show(getFragmentManager(), "tag_select_dialog");
            selectDialog.setListener(this);

            // Only multi-select dialogs get an Apply button; single-select dialogs close from
            // onItemClicked or onClearClicked.
            if (getField().isMultiple()) {
                selectDialog.setShowApply(true);
            }
        }
    }

    private void closeDialog() {
        // getDialog() is null if the dialog was never shown or is already gone, so this guards the
        // dismiss.
        if (selectDialog != null && selectDialog.getDialog() != null) {
            selectDialog.getDialog().dismiss();
        }
    }

    @Override
    public void clear() {
        // Staged dialog changes are reset too, so a later Apply cannot reapply ticks made before
        // the clear.
        selectedOptions = new ArrayList<>();
        addedOptions = new ArrayList<>();
        removedOptions = new ArrayList<>();
        inputLayout.getEditText().setText(null);
    }

    @Override
    protected void clearErrors() {
        clearError(inputLayout);
    }

    @Override
    public void disable() {
        EditText editText = inputLayout.getEditText();

        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setClickable(false);
        enabled = false;

        if (spinner != null) {
            spinner.setEnabled(false);
            spinner.setFocusable(false);
        }
    }

    /**
     * Multi-select joins titles with a comma and no space, e.g. titles A and B give "A,B", while
     * single-select returns the option's id. Returns null when nothing is selected.
     */
    public String getValueString() {
        String value = null;

        if (hasInput()) {

            if (getField().isMultiple()) {
                //Set the entire string of all values
                for (FieldSelectOption option : selectedOptions) {
                    if (value != null) {
                        value += ",";
                    } else {
                        value = "";
                    }
                    value += option.getTitle();
                }
            } else {
                return selectedOptions.get(0).getId();
            }
        }

        return value;
    }

    /**
     * Multi-select yields one value per option, with the key suffixed by "[]" and flagged as in a
     * multi-select field; e.g. two options under key "k" give two "k[]" entries. Single-select
     * yields one value followed by the other and child helpers' values.
     */
    @Override
    public ArrayList<Field.Value> getValues() {
        ArrayList<Field.Value> result = new ArrayList<>();
        if (hasInput()) {
            if (getField().isMultiple()) {
                //Loop through all the selected options and add them as separate key-value items
                for (int i = 0; i < selectedOptions.size(); i++) {

                    Field.Value value = getDefaultValue(selectedOptions.get(i).getId());
                    value.setKey(value.getKey() + "[]");
                    value.addExtra("in_multi_select_field", true);
                    result.add(value);
                }
            } else {

                result.add(getDefaultValue(selectedOptions.get(0).getId()));

                if (otherFieldHelper != null) {
                    result.addAll(otherFieldHelper.getValues());
                }

                if (childFieldHelper != null) {
                    result.addAll(childFieldHelper.getValues());
                }
            }
        }

        return result;
    }

    @Override
    public BaseItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 is handled; any other type returns null.
        switch (viewType) {
            case 1:
                if (getField().isMultiple()) {
                    return SelectOptionMultipleViewHolder.create(parent, this);
                } else {
                    return SelectOptionViewHolder.create(parent, this);
                }
        }

        return null;
    }

    @Override
    public boolean hasInput() {
        return selectedOptions != null && !selectedOptions.isEmpty();
    }

    @Override
    public void hide() {
        // Dependent helpers are hidden with their parent so they do not stay visible under a
        // hidden field.
        super.hide();

        if (otherFieldHelper != null) {
            otherFieldHelper.hide();
        }

        if (childFieldHelper != null) {
            childFieldHelper.hide();
        }
    }

    @Override
    public boolean isValid() {

        // Validation only enforces the required rule; any selection counts as valid.
        if (isRequired() && !hasInput()) {
            showError(inputLayout, R.string.error_required_field);

            return false;
        }

        return true;
    }

    /**
     * Removals run before additions. Each removal edits the displayed text through removeOption,
     * and each addition appends through selectOption. The staged lists are then emptied so the
     * next dialog session starts clean.
     */
    @Override
    public void onApplyClicked() {
        //When the multiple select field is applied, we have to process the
        //elements in the removed and added collections

        for (FieldSelectOption remove : removedOptions) {
            removeOption(remove);
        }

        for (FieldSelectOption add : addedOptions) {
            selectOption(add);
        }

        addedOptions = new ArrayList<>();
        removedOptions = new ArrayList<>();

        closeDialog();
    }

    @Override
    public void onClearClicked() {
        // selectOption(null) routes to clear() and still notifies the listener, with null.
        selectOption(null);

        closeDialog();
    }

    @Override
    public void onClick(View v) {
        // In spinner mode a tap on the wrapper is forwarded to the spinner; in dialog mode focus
        // is taken off other inputs before the dialog opens.
        if (spinner != null) {
            spinner.performClick();
        } else {
            removeFocus();

            showDialog();
        }
    }

    @Override
    public void onItemClicked(View view, FieldSelectOption option) {
        // A tap in the single-select dialog replaces the previous choice outright.
        selectedOptions = new ArrayList<>();
        //Select the option
        selectOption(option);
        closeDialog();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder title added in populate, so positions are shifted by one:
        // position 3 maps to options index 2, and position 0 clears the selection.
        if (position > 0) {
            selectOption(getField().getOptions().get(position - 1));
        } else {
            selectOption(null);
        }
    }

    @Override
    public void onMultiItemAdded(FieldSelectOption option) {
        // Re-ticking an option whose removal is staged cancels that removal instead of staging an
        // add, so an option never sits in both lists.
        if (removedOptions.contains(option)) {
            removedOptions.remove(option);
        } else {
            addedOptions.add(option);
        }

        // Marks the row as ticked for the dialog at once, while selectedOptions is left unchanged
        // until Apply.
        option.setSelected(true);
    }

    @Override
    public void onMultiItemRemoved(FieldSelectOption option) {
        // Mirror of onMultiItemAdded: unticking a staged addition cancels it rather than staging a
        // removal.
        if (addedOptions.contains(option)) {
            addedOptions.remove(option);
        } else {
            removedOptions.add(option);
        }

        option.setSelected(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void populate() {
        LinearLayout contentWrapper = (LinearLayout) findViewById(R.id.layout_content_wrapper);
        LinearLayout wrapper = (LinearLayoutClickable) findViewById(R.id.layout_select_wrapper);
        inputLayout = (TextInputLayout) findViewById(R.id.layout_text_input);

        //Setup the field label
        inputLayout.setHint(getLabel());

        FieldSelect field = getField();

        List<FieldSelectOption> defaultValue = getField().getDefaultValue();

        // In dialog mode each default option is passed to selectOption. Multi-select appends them
        // all, while single-select keeps only the last. The other and child helpers do not exist
        // yet at this point, so selectOption skips them; setActivity later triggers the child
        // load.
        if (useSelectDialog()) {

            spinner = null;
            wrapper.setOnClickListener(this);

            if (defaultValue != null && !defaultValue.isEmpty()) {
                for (FieldSelectOption option : defaultValue) {
                    selectOption(option);
                }
            }

        } else {
            //Setup the options spinner
            List<String> options = new ArrayList<>();
            // The placeholder occupies spinner position 0, which is why option indices are shifted
            // by one below.
            options.add(field.getDefaultOptionTitle());

            int selectedIndex = 0;

            for (int i = 0; i < field.getOptions().size(); i++) {
                FieldSelectOption option = field.getOptions().get(i);
                options.add(option.getTitle());

                // Matches options against the first default value by slug. If several match, the
                // last match wins; if none match, selectedIndex stays 0, the placeholder.
                if (defaultValue != null && !defaultValue.isEmpty()) {
                    FieldSelectOption defaultOption = defaultValue.get(0);
                    if (defaultOption != null && option.getSlug().equals(defaultOption.getSlug())) {
                        selectedIndex = i + 1;
                    }
                }
            }

            spinner = (Spinner) findViewById(R.id.spinner_options);
            wrapper.setOnClickListener(this);
            spinner.setOnItemSelectedListener(this);

            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_spinner_item, options);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinner.setAdapter(spinnerAdapter);
            // The resulting onItemSelected callback is what records the default into
            // selectedOptions.
            spinner.setSelection(selectedIndex);
        }

        // The other field stays visible only if a selected option's slug equals the other field
        // value.
        if (field.getOtherField() != null) {
            otherFieldHelper = field.getOtherField().getViewHelper(contentWrapper, false);

            boolean selected = false;

            if (selectedOptions != null) {
                for (FieldSelectOption option : selectedOptions) {
                    if (field.getOtherFieldValue() != null && field.getOtherFieldValue().equals(option.getSlug())) {
                        selected = true;
                        break;
                    }
                }
            }

            if (!selected) {
                otherFieldHelper.hide();
            }
        }

        if (field.getChildField() != null) {
            // Beyond the case described below, the child is shown only if it already has input,
            // e.g. a restored default.
            childFieldHelper = field.getChildField().getViewHelper(contentWrapper, false);

            //If there's another field that's also child of this one and it is visible,
            //then hide this child field
            if (otherFieldHelper != null && otherFieldHelper.isVisible()){
                childFieldHelper.hide();
            } else if (childFieldHelper.hasInput()) {
                childFieldHelper.show();
            } else {
                childFieldHelper.hide();
            }
        }
    }

    @Override
    public void reload() {
        // Runs populate again, which looks the views up afresh and creates new other and child
        // helpers.
        super.reload();

        populate();
    }

    @Override
    public void setError(String error) {
        showError(inputLayout, error);
    }

    /**
     * Strips the title from the comma-separated text, trying "title, " first, then ", title", then
     * the bare title. Removing B from "A, B, C" gives "A, C", and removing C from "A, C" gives
     * "A".
     */
    private void removeOption(FieldSelectOption option) {
        selectedOptions.remove(option);

        String currentValue = inputLayout.getEditText().getText().toString();
        inputLayout.getEditText().setText(currentValue
                .replace(option.getTitle() + ", ", "")
                .replace(", " + option.getTitle(), "")
                .replace(option.getTitle(), ""));
    }

    private boolean useSelectDialog() {
        // Dialog for any multi-select or for more than four options: five single-select options
        // use the dialog, four use the spinner.
        return getField().isMultiple() || getField().getOptions().size() > 4;
    }

    private void selectOption(FieldSelectOption option) {
        // A null option means "clear", handled in the else branch.
        if (option != null) {
            clearErrors();

            // The list is replaced unless this is multi-select with an existing list, in which
            // case the option is appended.
            if (selectedOptions == null || !getField().isMultiple()) {
                selectedOptions = new ArrayList<>();
            }

            selectedOptions.add(option);

            String value;

            if (getField().isMultiple()) {

                value = option.getTitle();
                //Add a comma if this isn't the first option in the list
                if (selectedOptions.size() != 1) {
                    value = ", " + value;
                }

                value = inputLayout.getEditText().getText().toString().concat(value);
            } else {
                if (option != null) {
                    value = option.getTitle();
                } else {
                    value = null;
                }
            }

            inputLayout.getEditText().setText(value);

            // The other field is shown only when this option's slug equals otherFieldValue.
            // Otherwise it is cleared as well as hidden, because getValues appends its values
            // whether or not it is visible.
            if (otherFieldHelper != null) {
                //If the OTHER field option is the one selected
                if (getField().getOtherFieldValue() != null && getField().getOtherFieldValue().equals(option.getSlug())) {
                    otherFieldHelper.show();
                } else {
                    otherFieldHelper.clear();
                    otherFieldHelper.hide();
                }
            }

            if (childFieldHelper != null) {
                // The child is emptied on every pick because its options are fetched per parent
                // option slug.
                childFieldHelper.clear();

                //If there's another field that's also child of this one and it is visible,
                //then hide this child field
                if (otherFieldHelper != null && otherFieldHelper.isVisible()){
                    childFieldHelper.hide();
                } else {
                    loadChildOptions(getField().getChildrenFieldKey(), option.getSlug(), getField().getGroup());
                }
            }
        } else {
            clear();
        }

        if (listener != null) {
            listener.itemSelected(option);
        }
    }

    private void loadChildOptions(String childrenFieldKey, String optionSlug, String group) {
        // One progress dialog is created lazily and reused for every load; it uses the activity,
        // hence requiresActivity.
        if (progress == null) {
            progress = new DialogUtil.Progress();
        }
        progress.show(getActivity(), R.string.dialog_progress_loading);

        // The response is handled by PropertyOptionsResponse, which updates the child helper and
        // hides the progress dialog.
        Api.with(getContext()).propertyOptions(group, optionSlug, childrenFieldKey)
                .into(new PropertyOptionsResponse(getContext())).get();
    }

    private void finishLoading() {
        if (progress != null) {
            progress.hide();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getViewResId() {
        return R.layout.field_select;
    }

    /**
     * The activity hosts the progress dialog; the fragment manager is required for the select
     * dialog.
     */
    @Override
    public boolean requiresActivity() {
        return true;
    }

    @Override
    public boolean requiresFragmentManager() {
        return true;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        // Passed on to dependent helpers so they can open their own dialogs.
        super.setFragmentManager(fragmentManager);

        if (otherFieldHelper != null) {
            otherFieldHelper.setFragmentManager(fragmentManager);
        }

        if (childFieldHelper != null) {
            childFieldHelper.setFragmentManager(fragmentManager);
        }
    }

    /**
     * A dialog select's saved choice is selected in populate(), before its child helper and the
     * activity exist, so the child's options load here (a spinner selects its own once laid out).
     */
    @Override
    public void setActivity(AppCompatActivity activity) {
        super.setActivity(activity);

        if (spinner == null && childFieldHelper != null && hasInput() && !getField().isMultiple()) {
            selectOption(selectedOptions.get(0));
        }
    }

    /**
     * Inner class so the callbacks can reach the outer field, childFieldHelper and finishLoading.
     */
    private class PropertyOptionsResponse extends ApiResponse {

        public PropertyOptionsResponse(Context context) {
            super(context);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            finishLoading();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();


            // Reads the "property_options" array. A non-empty result replaces a select child's
            // options and reloads it, and the child is shown either way. A null or empty result
            // clears and hides the child.
            ArrayList<LookupOption> options = LookupOption.fromApi(getDataHelper().getArray("property_options"));
            if (options != null && !options.isEmpty()) {
                if (getField().getChildField() instanceof FieldSelect) {
                    ((FieldSelect) getField().getChildField()).setOptions(LookupOption.asFieldSelectOptions(options));
                    //Since we have just changed the options,
                    //the field helper has to be reloaded
                    childFieldHelper.reload();
                }

                childFieldHelper.show();
            } else {
                childFieldHelper.clear();
                childFieldHelper.hide();
            }
        }
    }
}
