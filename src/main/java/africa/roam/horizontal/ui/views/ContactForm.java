/*
 * A contact or enquiry form that prefills the signed-in user's name, email and mobile number.
 * setup builds four fields (name, email, mobile number, message), pairs them with the prefill map
 * in a FieldViewHandler, and keeps that handler. getValues later reads the entered values back
 * through the handler. Type decides only which request key the message text is sent under.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.enums.InputType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldMobileNumberInterface;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.ui.helpers.FieldViewHandler;
import africa.roam.horizontal.utils.FieldUtils;
import africa.roam.horizontal.utils.ViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactForm extends LinearLayout {

    /**
     * Cached by getActivity, so the context is resolved to an activity at most once.
     */
    private AppCompatActivity activity;
    private FieldViewHandler handler;
    private Listener listener;
    private Type type;

    public interface Listener extends FieldMobileNumberInterface {

    }

    /**
     * Each constant holds the key that the message field's value is stored under; for example,
     * CONTACT_US sends the message as "message".
     */
    public enum Type {
        CONTACT_US("message"),
        ENQUIRY("description");

        private String mApiKeyMessage;

        Type(String apiKeyMessage) {
            mApiKeyMessage = apiKeyMessage;
        }

        public String getApiKeyMessage() {
            return mApiKeyMessage;
        }
    }

    public ContactForm(Context context) {
        super(context);
    }

    public ContactForm(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactForm(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(FragmentManager fragmentManager, UserBroker userBroker, Type type) {
        setup(fragmentManager, userBroker, type, null);
    }

    /**
     * The type and the listener must be assigned before getFields runs, because getFields reads
     * both. The listener goes to the mobile number field and may be null.
     */
    public void setup(FragmentManager fragmentManager, UserBroker userBroker, Type type, Listener listener) {
        this.type = type;
        this.listener = listener;

        ArrayList<Field> fields = getFields();
        AppCompatActivity activity = getActivity();
        HashMap<String, Object> valueMap = buildUserValues(userBroker);
        handler = new FieldViewHandler(this, fields, activity, null, valueMap);
    }

    /**
     * The map keys "name" and "user_email" match the field keys in getFields, which lets the
     * handler prefill them. If no user is signed in, the map is empty and the form starts blank.
     */
    private HashMap<String, Object> buildUserValues(UserBroker userBroker) {
        HashMap<String, Object> fields = new HashMap<>(4);
        User user = userBroker.getUser();
        if (user != null) {
            StringBuilder name = new StringBuilder("");
            String firstName = user.getFirstName();
            String lastName = user.getLastName();
            // The name parts are joined with a space only when both are present; for example,
            // "Ann" and "" give "Ann", and "" and "Lee" give "Lee".
            if (!TextUtils.isEmpty(firstName)) name.append(firstName);
            if (!TextUtils.isEmpty(lastName)) {
                if (!TextUtils.isEmpty(name)) name.append(" ");
                name.append(lastName);
            }
            fields.put("user_email", user.getEmail());
            fields.put("name", name.toString());
            FieldUtils.addUserNumber(fields, userBroker);
        }
        return fields;
    }

    private AppCompatActivity getActivity() {
        if (activity == null) activity = ViewUtils.getActivity(getContext());
        return activity;
    }

    /**
     * The list order here is the order the fields are shown in.
     */
    private ArrayList<Field> getFields() {
        ArrayList<Field> fields = new ArrayList<>();
        fields.add(FieldUtils.getText(getContext(), R.string.your_name, "name", 0));
        fields.add(FieldUtils.getText(getContext(), R.string.title_email, "user_email", InputType.EMAIL, 0));
        fields.add(FieldUtils.getMobileNumber(getActivity(), listener));
        fields.add(FieldUtils.getTextArea(getContext(), R.string.your_message, type.getApiKeyMessage(), true));

        return fields;
    }

    /**
     * Returns null if any field fails validation, so callers must check for null. setup must have
     * run first, because handler is only created there.
     */
    public HashMap<String, String> getValues() {
        if (handler.isValid()) {
            HashMap<String, String> values = new HashMap<>();
            for (Field.Value value : handler.getValues()) {
                // Each value is stored as its toString form and keyed by its field key.
                values.put(value.getKey(), value.getValue().toString());
            }
            return values;
        }
        return null;
    }
}
