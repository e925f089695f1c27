/*
 * A form with a single password field under the key "password". It has no prefill setup of its
 * own.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldMobileNumberInterface;
import africa.roam.horizontal.utils.FieldUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class FormMyPasswordReset extends BaseForm {



    public FormMyPasswordReset(Context context) {
        super(context);
    }

    public FormMyPasswordReset(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormMyPasswordReset(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ArrayList<Field> getFields() {
        ArrayList<Field> fields = new ArrayList<>();
        fields.add(FieldUtils.getPasswordField("password", false));
        return fields;
    }

    /**
     * Declared but never used in this class.
     */
    public interface Listener extends FieldMobileNumberInterface {}
}
