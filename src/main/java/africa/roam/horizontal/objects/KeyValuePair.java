package africa.roam.horizontal.objects;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A titled value shown on a listing or saved search, such as "Bedrooms: 3". A list value is kept
 * as one text, its items joined by ", ".
 */
public class KeyValuePair implements Parcelable {
    private String mKey;
    private String mValue;

    public static final Creator<KeyValuePair> CREATOR = new Creator<KeyValuePair>() {
        @Override
        public KeyValuePair createFromParcel(Parcel in) {
            return new KeyValuePair(in);
        }

        @Override
        public KeyValuePair[] newArray(int size) {
            return new KeyValuePair[size];
        }
    };

    public KeyValuePair() {
    }

    protected KeyValuePair(Parcel in) {
        mKey = in.readString();
        mValue = in.readString();
    }

    public static ArrayList<KeyValuePair> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<KeyValuePair>() {
            @Override
            public KeyValuePair getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                KeyValuePair pair = new KeyValuePair();
                pair.setKey(json.getString("key"));
                // Like the deserializer: an empty text value is read again as a list.
                String value = json.getString("value");
                if (!TextUtils.isEmpty(value)) {
                    pair.setValue(value);
                } else {
                    pair.setValue(json.getStringList("value"));
                }

                return pair;
            }
        });
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * A null list gives a null value.
     */
    public void setValue(ArrayList<String> values) {
        mValue = values != null ? TextUtils.join(", ", values) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeString(mValue);
    }
}
