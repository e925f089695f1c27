package africa.roam.horizontal.objects;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Where a listing is. The job path reads it with Gson reflection, so the serialized names are the
 * JSON keys. The id is text, as the location field's option ids are.
 */
public class Location implements Parcelable {
    @SerializedName("id")
    private String mId;
    @SerializedName("area")
    private String mArea;

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public Location() {
    }

    protected Location(Parcel in) {
        mId = in.readString();
        mArea = in.readString();
    }

    /**
     * Null for a null object, so a listing without a location keeps none.
     */
    public static Location fromApi(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        JsonHelper json = new JsonHelper(jsonObject);

        Location location = new Location();
        location.mId = json.getString("id");
        location.mArea = json.getString("area");

        return location;
    }

    public String getId() {
        return mId;
    }

    public String getArea() {
        return mArea;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mArea);
    }
}
