/*
 * Holds the user's credit count with its type and id. fromApi builds it from a JSON object,
 * mapping a null object to null and a missing count to 0. Parcelable lets it pass between screens.
 */
package africa.roam.horizontal.objects.user;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The user's credit balance.
 */
public class Credits implements Parcelable {
    private int mCredits;
    private String mCreditType;
    private String mId;

    public static final Creator<Credits> CREATOR = new Creator<Credits>() {
        @Override
        public Credits createFromParcel(Parcel in) {
            return new Credits(in);
        }

        @Override
        public Credits[] newArray(int size) {
            return new Credits[size];
        }
    };

    public Credits() {
    }

    /**
     * Sets only the count; the type and id stay null.
     */
    public Credits(int credits) {
        mCredits = credits;
    }

    /**
     * Reads the int and then the two strings in the same order writeToParcel writes them. Changing
     * one order without the other would shift values into the wrong fields.
     */
    protected Credits(Parcel in) {
        mCredits = in.readInt();
        mCreditType = in.readString();
        mId = in.readString();
    }

    /**
     * Null for a null object, so a missing "credits" leaves the user without a balance.
     */
    public static Credits fromApi(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        JsonHelper json = new JsonHelper(jsonObject);

        Credits credits = new Credits();
        credits.setCredits(json.getInt("credits"));
        credits.setCreditType(json.getString("credit_type"));
        credits.setId(json.getString("id"));

        return credits;
    }

    public int getCredits() {
        return mCredits;
    }

    /**
     * A null count (a missing key on the Gson path) gives 0.
     */
    public void setCredits(Integer credits) {
        // Unboxes with a fallback, so setCredits(null) stores 0 and setCredits(5) stores 5.
        mCredits = credits != null ? credits : 0;
    }

    public void setCreditType(String creditType) {
        mCreditType = creditType;
    }

    public void setId(String id) {
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCredits);
        dest.writeString(mCreditType);
        dest.writeString(mId);
    }
}
