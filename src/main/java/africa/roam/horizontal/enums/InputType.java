package africa.roam.horizontal.enums;

import africa.roam.horizontal.R;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The kind of text a text field takes: sets the keyboard and checks the text.
 */
public enum InputType {
    EMAIL(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            R.string.error_email_invalid),
    PHONE_NUMBER(android.text.InputType.TYPE_CLASS_PHONE, R.string.error_phone_number_format_invalid);

    private final int androidInputType;
    private final int errorResId;

    InputType(int androidInputType, int errorResId) {
        this.androidInputType = androidInputType;
        this.errorResId = errorResId;
    }

    public void format(TextInputLayout inputLayout) {
        inputLayout.getEditText().setInputType(androidInputType);
    }

    /**
     * 0 when the text is empty (the required check covers that) or valid, else the error text.
     */
    public int getErrorResId(TextInputLayout inputLayout) {
        EditText editText = inputLayout.getEditText();
        String text = editText != null ? editText.getText().toString().trim() : "";
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        boolean valid = this == EMAIL ? Patterns.EMAIL_ADDRESS.matcher(text).matches() : Patterns.PHONE.matcher(text).matches();

        return valid ? 0 : errorResId;
    }
}
