/*
 * Shows a text input which, when its wrapper is tapped, opens a searchable list dialog of tree
 * options and then displays the chosen option's title. The adapter is built and filled in the
 * constructor. The dialog is created on the first tap and reused after that. selectItem is the
 * single path that sets or clears selectedOption, the text and the adapter highlight. Item clicks
 * and the list's clear action both go through selectItem and then close the dialog. populate must
 * run before selectItem or clear, since both use the text input it looks up.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.FieldSelectTreeOptionAdapter;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldSelectTree;
import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;
import africa.roam.horizontal.ui.viewholders.ExpandSelectViewHolder;
import africa.roam.horizontal.ui.views.LinearLayoutClickable;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;
import com.oneafricamedia.library.selectdialog.SearchAndListDialog;

import java.util.ArrayList;

public class FieldSelectTreeViewHelper extends FieldView<FieldSelectTree> implements View.OnClickListener, SearchAndListDialog.Listener, DynamicRecyclerAdapterListener, ExpandSelectViewHolder.Listener<FieldSelectTreeOption> {

    private SearchAndListDialog dialog;
    private TextInputLayout textInput;
    private FieldSelectTreeOptionAdapter optionAdapter;
    private FieldSelectTreeOption selectedOption;

    public FieldSelectTreeViewHelper(FieldSelectTree field, ViewGroup parent, boolean isForSearch, boolean hideAllCategory) {
        super(field, parent, isForSearch);

        // Populate adapter
        optionAdapter = new FieldSelectTreeOptionAdapter(getContext(), new ArrayList<>(), this);

        // The hide flag is applied before the options are loaded into the adapter.
        if (hideAllCategory) {
            optionAdapter.hideAllCategory();
        }

        optionAdapter.set(getField().getOptions());
    }

    private void showDialog() {
        // The dialog is built once, so title, adapter and listener are set a single time. Later
        // taps only show it again, which needs a fragment manager set beforehand.
        if (dialog == null) {
            dialog = new SearchAndListDialog();
            dialog.setTitle(getField().getLabel());
            dialog.setAdapter(optionAdapter);
            dialog.setListener(this);
        }

        dialog.show(getFragmentManager(), "tag_select_tree_dialog", false);
    }

    @Override
    public void clear() {
        textInput.getEditText().setText(null);
        selectedOption = null;

        // A null selection removes the adapter's highlight.
        if (optionAdapter != null) {
            optionAdapter.setSelected(null);
        }
    }

    @Override
    protected void clearErrors() {
        clearError(textInput);
    }

    public void closeDialog() {
        // getDialog is null while the dialog is not showing, so closing is skipped then.
        if (dialog != null && dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        // The value is the selected option's id. With nothing selected the result is an empty
        // list, not null.
        if (selectedOption != null) {
            return getDefaultValues(selectedOption.getId());
        }

        return new ArrayList<>();
    }

    @Override
    public BaseItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Rows come from ExpandSelectViewHelper with this helper as listener, which is how taps
        // reach onItemClicked.
        return ExpandSelectViewHelper.getViewHolder(parent, viewType, this);
    }

    @Override
    public boolean hasInput() {
        return selectedOption != null;
    }

    @Override
    public boolean isValid() {
        // Validity rests only on the text input. Its text is set only through selectItem and
        // clear, so it tracks selectedOption.
        return isValidRequired(textInput);
    }

    @Override
    public void onClearClicked() {
        selectItem(null);
        closeDialog();
    }

    @Override
    public void onClick(View v) {
        // Focus is removed before the dialog opens.
        removeFocus();
        showDialog();
    }

    @Override
    public void populate() {
        // Populate views
        textInput = (TextInputLayout) findViewById(R.id.layout_text_input);

        // Populate data
        textInput.setHint(getLabel());

        // Populate listener
        ((LinearLayoutClickable) findViewById(R.id.layout_select_wrapper)).setOnClickListener(this);

        // Check for default item
        selectItem(getField().getDefaultValue());
    }

    public void selectItem(FieldSelectTreeOption item) {
        // A non-null item clears old errors, becomes the selection, shows its title, and is
        // highlighted by id. Null falls to clear, which resets all three.
        if (item != null) {
            // Clear errors
            clearErrors();

            selectedOption = item;
            textInput.getEditText().setText(item.getTitle());

            // Update adapter
            if (optionAdapter != null) {
                optionAdapter.setSelected(item.getId());
            }
        } else {
            clear();
        }
    }

    @Override
    public void setError(String errorMessage) {
        showError(textInput, errorMessage);
    }

    @Override
    public void onItemClicked(View view, FieldSelectTreeOption item) {
        // A chosen option is applied first, then the dialog closes.
        selectItem(item);
        closeDialog();
    }

    @Override
    public int getViewResId() {
        return R.layout.field_select_tree;
    }

    @Override
    public boolean requiresActivity() {
        return true;
    }

    @Override
    public boolean requiresFragmentManager() {
        return true;
    }
}
