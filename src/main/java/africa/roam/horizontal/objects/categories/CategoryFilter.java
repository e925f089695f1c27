/*
 * Describes one filter a category offers: which listing property it filters, what kind of field it
 * is, and whether it starts open. fromApi reads filters from a JSON array and fills in defaults
 * for a missing state and type. Parcelling carries them, with their category, between screens.
 */
package africa.roam.horizontal.objects.categories;

import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A property a category's listings can be filtered by, with its field type.
 */
public class CategoryFilter implements Parcelable {
    private String mProperty;
    /**
     * UNKNOWN when the JSON has no type key; otherwise whatever Field.Type.fromServer makes of the
     * text.
     */
    private Field.Type mType;
    /**
     * Open or closed at start; never null after fromApi, since State.fromServer always returns a
     * value.
     */
    private State mState;

    /**
     * Whether the filter starts open or closed on the filter screen.
     */
    public enum State {
        OPEN("open"),
        CLOSED("closed");

        private String mServerString;

        State(String serverString) {
            mServerString = serverString;
        }

        /**
         * Case-insensitive. A null or unknown string gives OPEN.
         */
        public static State fromServer(String serverString) {
            for (State state : values()) {
                // equalsIgnoreCase is false for null, so a null string falls through to OPEN,
                // while "Closed" still matches CLOSED.
                if (state.mServerString.equalsIgnoreCase(serverString)) {
                    return state;
                }
            }

            return OPEN;
        }
    }

    public static final Creator<CategoryFilter> CREATOR = new Creator<CategoryFilter>() {
        @Override
        public CategoryFilter createFromParcel(Parcel in) {
            return new CategoryFilter(in);
        }

        @Override
        public CategoryFilter[] newArray(int size) {
            return new CategoryFilter[size];
        }
    };

    public CategoryFilter() {
    }

    protected CategoryFilter(Parcel in) {
        mProperty = in.readString();
        // Both enums travel as Serializable, in the order writeToParcel writes them: property,
        // type, state.
        mType = (Field.Type) in.readSerializable();
        mState = (State) in.readSerializable();
    }

    /**
     * Read like CategoryFilterDeserializer: a missing state is OPEN and a missing type UNKNOWN.
     */
    public static ArrayList<CategoryFilter> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<CategoryFilter>() {
            @Override
            public CategoryFilter getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                CategoryFilter filter = new CategoryFilter();
                filter.setProperty(json.getString("property"));
                filter.setState(State.fromServer(json.getString("state")));
                // The key is checked first, so a missing type becomes UNKNOWN without going
                // through Field.Type.fromServer.
                filter.setType(json.contains("type") ? Field.Type.fromServer(json.getString("type")) : Field.Type.UNKNOWN);

                return filter;
            }
        });
    }

    public String getProperty() {
        return mProperty;
    }

    public void setProperty(String property) {
        mProperty = property;
    }

    public Field.Type getType() {
        return mType;
    }

    public void setType(Field.Type type) {
        mType = type;
    }

    public void setState(State state) {
        mState = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProperty);
        // Must stay in step with the Parcel constructor; a changed order would fail the enum casts
        // there.
        dest.writeSerializable(mType);
        dest.writeSerializable(mState);
    }
}
