/*
 * Models a saved search with an id, a title, raw filter values and titled values for display.
 * fromApi builds alerts from a JSON array, and parcelling carries them between screens. getFilters
 * flattens the raw filter map into the flat string parameters a listing request takes, expanding
 * list values into indexed keys.
 */
package africa.roam.horizontal.objects.alerts;

import africa.roam.horizontal.objects.KeyValuePair;
import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A saved search: its listing filters (details) and their titled values to show (display
 * details). Stored as JSON in the alerts file and parcelled to the alert screens.
 */
public class Alert implements Parcelable {
    private long mId;
    private String mTitle;
    /**
     * Values are whatever the filters JSON held, either single values or ArrayLists; getFilters
     * handles both.
     */
    private HashMap<String, Object> mDetails;
    private ArrayList<KeyValuePair> mDisplayDetails;

    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel in) {
            return new Alert(in);
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };

    public Alert() {
    }

    @SuppressWarnings("unchecked")
    protected Alert(Parcel in) {
        mId = in.readLong();
        mTitle = in.readString();
        // The read order here must match writeToParcel: id, title, details, display details.
        mDetails = (HashMap<String, Object>) in.readSerializable();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        mDisplayDetails = in.createTypedArrayList(KeyValuePair.CREATOR);
    }

    /**
     * Reads the keys AlertDeserializer reads.
     */
    public static ArrayList<Alert> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<Alert>() {
            @Override
            public Alert getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                Alert alert = new Alert();
                alert.setId(json.getLong("id"));
                alert.setTitle(json.getString("title"));
                // The JSON filters object becomes the details map and the titles array becomes the
                // display pairs.
                alert.setDetails(json.getHashMap("filters"));
                alert.setDisplayDetails(KeyValuePair.fromApi(json.getArray("titles")));

                return alert;
            }
        });
    }

    public long getId() {
        return mId;
    }

    /**
     * A null id (a missing key on the Gson path) gives 0.
     */
    public void setId(Long id) {
        mId = id != null ? id : 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public HashMap<String, Object> getDetails() {
        return mDetails;
    }

    public void setDetails(HashMap<String, Object> details) {
        // Stored as given, without a copy, so later changes to the map show in getFilters.
        mDetails = details;
    }

    public ArrayList<KeyValuePair> getDisplayDetails() {
        return mDisplayDetails;
    }

    public void setDisplayDetails(ArrayList<KeyValuePair> displayDetails) {
        mDisplayDetails = displayDetails;
    }

    /**
     * The details as request filters: a list value becomes one "key[i]" entry per item, null
     * values are left out.
     */
    public HashMap<String, String> getFilters() {
        // For example details {bedrooms=[2, 3], price_max=5000, area=null} give bedrooms[0]=2,
        // bedrooms[1]=3 and price_max=5000.
        HashMap<String, String> filters = new HashMap<>();

        if (mDetails != null) {
            for (Map.Entry<String, Object> entry : mDetails.entrySet()) {
                // Only ArrayList values are expanded; any other value, including other collection
                // types, is turned into one string with String.valueOf.
                if (entry.getValue() instanceof ArrayList) {
                    ArrayList<?> values = (ArrayList<?>) entry.getValue();
                    for (int i = 0; i < values.size(); i++) {
                        // Indexes start at 0 and follow list order; a null item becomes the text
                        // "null".
                        filters.put(entry.getKey() + "[" + i + "]", String.valueOf(values.get(i)));
                    }
                } else if (entry.getValue() != null) {
                    filters.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }

        return filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mTitle);
        dest.writeSerializable(mDetails);
        dest.writeTypedList(mDisplayDetails);
    }
}
