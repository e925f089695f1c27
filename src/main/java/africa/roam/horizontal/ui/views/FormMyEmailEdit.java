/*
 * A profile form with a single email field, prefilled with the signed-in user's email. The prefill
 * map key "email" matches the field's key.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.enums.InputType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.utils.FieldUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public class FormMyEmailEdit extends BaseForm {



    public FormMyEmailEdit(Context context) {
        super(context);
    }

    public FormMyEmailEdit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormMyEmailEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(UserBroker userBroker) {
        setup(buildUserValues(userBroker));
    }

    /**
     * If no user is signed in, the map is empty and the field starts blank.
     */
    private HashMap<String, Object> buildUserValues(UserBroker userBroker) {
        HashMap<String, Object> fields = new HashMap<>(4);
        User user = userBroker.getUser();
        if(user!=null) {
            fields.put("email", user.getEmail());
        }
        return fields;
    }

    @Override
    public ArrayList<Field> getFields() {
        ArrayList<Field> fields = new ArrayList<>();
        fields.add(FieldUtils.getText(getContext(), R.string.title_email, "email", InputType.EMAIL, false, 6));
        return enableFields(fields);
    }
}
