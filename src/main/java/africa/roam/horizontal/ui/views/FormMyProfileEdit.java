/*
 * A profile edit form for the user's name, location, whether delivery is offered, and the delivery
 * details. buildUserValues prefills these under the same keys that getFields gives the fields.
 * getValues converts the checkbox and location values into the strings sent with the request.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.ui.helpers.FieldViewHandler;
import africa.roam.horizontal.utils.FieldUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public class FormMyProfileEdit extends BaseForm {



    public FormMyProfileEdit(Context context) {
        super(context);
    }

    public FormMyProfileEdit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormMyProfileEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(UserBroker userBroker) {

        setup(buildUserValues(userBroker));
    }

    /**
     * The name parts are joined the same way as in ContactForm; for example, "Ann" and "Lee" give
     * "Ann Lee", and only the first name gives "Ann". The mobile number is added to the map, but
     * this form has no number field.
     */
    private HashMap<String, Object> buildUserValues(UserBroker userBroker) {
        HashMap<String, Object> fields = new HashMap<>(4);
        User user = userBroker.getUser();
        if (user != null) {
            StringBuilder name = new StringBuilder("");
            String firstName = user.getFirstName();
            String lastName = user.getLastName();
            if (!TextUtils.isEmpty(firstName)) name.append(firstName);
            if (!TextUtils.isEmpty(lastName)) {
                if (!TextUtils.isEmpty(name)) name.append(" ");
                name.append(lastName);
            }
            fields.put("username", name.toString());
            fields.put("location_id", user.getLocationId());
            fields.put("properties[delivery-offered]", user.getIsDeliveryOffered());
            fields.put("properties[delivery-details]", user.getDeliveryDetails());
            FieldUtils.addUserNumber(fields, userBroker);
        }
        return fields;
    }

    @Override
    public ArrayList<Field> getFields() {
        ArrayList<Field> fields = new ArrayList<>();

        fields.add(FieldUtils.getText(getContext(), R.string.your_name, "username", false));
        // This field is not given a key here; getValues reads its value under "location_id".
        fields.add(FieldUtils.getFieldLocations());
        fields.add(FieldUtils.getCheckBox(getContext(), R.string.delivery_offered, "properties[delivery-offered]"));
        fields.add(FieldUtils.getTextArea(getContext(), R.string.delivery_details, "properties[delivery-details]", false));

        return enableFields(fields);
    }

    @Override
    public HashMap<String, String> getValues() {
        FieldViewHandler fieldViewHandler = getFieldHandler();
        if (fieldViewHandler.isValid()) {
            HashMap<String, String> values = new HashMap<>();
            for (Field.Value value : fieldViewHandler.getValues()) {
                String oldValue;
                switch (value.getKey()) {
                    case "properties[delivery-offered]":
                        // The checkbox value "true" becomes "yes", and any other value becomes
                        // "no".
                        oldValue = value.getValue().toString();
                        oldValue = oldValue.equals("true") ? "yes" : "no";
                        break;
                    case "location_id":
                        // Removes the "Location:" prefix wherever it appears, so "Location:12"
                        // becomes "12".
                        oldValue = value.getValue().toString();
                        oldValue = oldValue.replace("Location:", "");
                        break;
                    default:
                        oldValue = value.getValue().toString();
                }
                values.put(value.getKey(), oldValue);
            }
            return values;
        }
        return null;
    }
}
