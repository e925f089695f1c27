/*
 * Shows a password input, plus a confirm input when the field asks for one, and returns the
 * password text as the field's value. populate must run first to look up both inputs, and it hides
 * the confirm input when confirmation is off. isValid runs the required-plus-length rule on the
 * password, then on the confirm input, then compares the two, and stops at the first failure.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldPassword;
import africa.roam.horizontal.utils.Constant;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FieldPasswordHelper extends FieldView<FieldPassword> {

    private TextInputLayout confirmInput;
    private TextInputLayout passwordInput;

    public FieldPasswordHelper(FieldPassword field, ViewGroup parent, boolean isForSearch) {
        super(field, parent, isForSearch);
    }

    @Override
    public void clear() {
        passwordInput.getEditText().setText(null);
        confirmInput.getEditText().setText(null);
    }

    @Override
    protected void clearErrors() {
        clearError(confirmInput);
        clearError(passwordInput);
    }

    @Override
    public ArrayList<Field.Value> getValues() {
        // Only the password text is sent. The confirm text serves only the match check.
        return getDefaultValues(passwordInput.getEditText().getText().toString());
    }

    @Override
    public boolean hasInput() {
        boolean hasInput = !TextUtils.isEmpty(passwordInput.getEditText().getText().toString());

        // The confirm input is consulted only when it is in use, so text in a hidden input never
        // counts.
        if (!hasInput && getField().isIncludeConfirm()) {
            hasInput = !TextUtils.isEmpty(confirmInput.getEditText().getText().toString());
        }

        return hasInput;
    }

    @Override
    public boolean isValid() {
        boolean valid = isValidRequired(passwordInput);

        // With confirmation off, the confirm input is never checked.
        if (valid && getField().isIncludeConfirm()) {
            valid = isValidRequired(confirmInput);

            if (valid) {
                // The comparison is exact and case-sensitive. A mismatch is shown on the confirm
                // input, not on the password input.
                if (passwordInput.getEditText().getText().toString().equals(confirmInput.getEditText().getText().toString())) {
                    valid = true;
                } else {
                    valid = false;
                    showError(confirmInput, R.string.error_passwords_dont_match);
                }
            }
        }

        return valid;
    }

    @Override
    protected boolean isValidRequired(TextInputLayout textInput) {
        boolean valid = super.isValidRequired(textInput);

        if (valid) {
            // Counts characters of the current text, so spaces count toward the minimum.
            valid = textInput.getEditText().getText().length() >= Constant.PASSWORD_MIN_LENGTH;

            if (!valid) {
                showError(textInput, R.string.error_password_length, Integer.toString(Constant.PASSWORD_MIN_LENGTH));
            }
        }

        return valid;
    }

    @Override
    public void populate() {
        // Populate views
        passwordInput = (TextInputLayout) findViewById(R.id.input_password);
        confirmInput = (TextInputLayout) findViewById(R.id.input_password_confirm);

        // Populate data
        passwordInput.setHint(getLabel(getContext().getString(R.string.title_password)));
        passwordInput.getEditText().setOnFocusChangeListener(this);

        if (getField().isIncludeConfirm()) {
            confirmInput.setHint(getLabel(getContext().getString(R.string.title_confirm_password)));
            confirmInput.getEditText().setOnFocusChangeListener(this);
        } else {
            // GONE removes the input from the layout. clear and clearErrors still touch it, which
            // needs the lookup above to have found it.
            confirmInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void setError(String error) {
        // Errors from outside always land on the password input.
        showError(passwordInput, error);
    }

    @Override
    public boolean requiresFragmentManager() {
        return false;
    }

    @Override
    public int getViewResId() {
        return R.layout.field_password;
    }
}
