/*
 * A profile form with a single mobile number field, prefilled with the signed-in user's number
 * through FieldUtils.addUserNumber. A listener passed to setup is given to the mobile number
 * field.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldMobileNumberInterface;
import africa.roam.horizontal.utils.FieldUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public class FormMyPhoneEdit extends BaseForm {

    private Listener listener;

    public interface Listener extends FieldMobileNumberInterface {
    }

    public FormMyPhoneEdit(Context context) {
        super(context);
    }

    public FormMyPhoneEdit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormMyPhoneEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener is stored before the inherited setup runs, so it is already in place if
     * getFields is called during setup.
     */
    public void setup(UserBroker userBroker, Listener listener) {
        this.listener = listener;
        setup(buildUserValues(userBroker));
    }

    /**
     * If no user is signed in, the map is empty and the number field starts blank.
     */
    private HashMap<String, Object> buildUserValues(UserBroker userBroker) {
        HashMap<String, Object> fields = new HashMap<>(4);
        if(userBroker.getUser()!=null) {
          FieldUtils.addUserNumber(fields, userBroker);
        }
        return fields;
    }

    @Override
    public ArrayList<Field> getFields() {
        ArrayList<Field> fields = new ArrayList<>();

        fields.add(FieldUtils.getMobileNumber(getActivity(), listener));

        return enableFields(fields);
    }
}
