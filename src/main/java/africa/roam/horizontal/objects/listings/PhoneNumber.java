/*
 * Wraps a single phone-number string, filled from the value key by fromApi, by Gson through the
 * annotation, or from a Parcel.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A phone number a listing can be called on: the value of an element of contacts.phone. The job
 * path reads it with Gson reflection.
 */
public class PhoneNumber implements Parcelable {
    @SerializedName("value")
    private String mNumber;

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };

    public PhoneNumber() {
    }

    protected PhoneNumber(Parcel in) {
        mNumber = in.readString();
    }

    /**
     * Reads only the value key of each object; other keys of a contact entry, such as its type or
     * country, are ignored.
     */
    public static ArrayList<PhoneNumber> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<PhoneNumber>() {
            @Override
            public PhoneNumber getItem(JSONObject jsonObject) {
                PhoneNumber phoneNumber = new PhoneNumber();
                phoneNumber.mNumber = new JsonHelper(jsonObject).getString("value");

                return phoneNumber;
            }
        });
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The single string written here is the one the Parcel constructor reads, and a null number
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNumber);
    }
}
