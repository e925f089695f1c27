/*
 * Models a purchasable bundle of credits with an id, a price, a credit count and a derived saving,
 * and can be sent between Android components as a Parcelable. fromApi builds one bundle from a
 * JSON object, or a list from a JSON array through JsonHelper.loop. Each call to setCredits or
 * setPrice recomputes the saving from the current pair of values.
 */
package africa.roam.horizontal.objects;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreditBundle implements Parcelable {
    private int mId;
    private float mPrice;
    private long mCredits;
    private int mSaving;

    public static final Creator<CreditBundle> CREATOR = new Creator<CreditBundle>() {
        @Override
        public CreditBundle createFromParcel(Parcel in) {
            return new CreditBundle(in);
        }

        @Override
        public CreditBundle[] newArray(int size) {
            return new CreditBundle[size];
        }
    };

    public CreditBundle() {

    }

    public static ArrayList<CreditBundle> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<CreditBundle>() {
            @Override
            public CreditBundle getItem(JSONObject jsonObject) {
                return CreditBundle.fromApi(jsonObject);
            }
        });
    }

    /**
     * Updates only when both values are positive; otherwise the previous saving, 0 by default, is
     * kept. Example: credits 1200 and price 1000.5 give 199.5, which truncates to 199.
     */
    private void setSaving() {
        if (mCredits > 0 && mPrice > 0) {
            mSaving = (int) (mCredits - mPrice);
        }
    }

    public long getCredits() {
        return mCredits;
    }

    public int getId() {
        return mId;
    }

    /**
     * Truncates rather than rounds, so a price of 999.99 is reported as 999.
     */
    public int getPrice() {
        return (int) mPrice;
    }

    public int getSaving() {
        return mSaving;
    }

    public void setCredits(long credits) {
        this.mCredits = credits;
        setSaving();
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setPrice(float price) {
        this.mPrice = price;
        // In fromApi, setCredits runs first while the price is still 0, so the saving is computed
        // only once this call gives it a positive price.
        setSaving();
    }

    @Override
    public String toString() {
        return "CreditBundle{" +
                "mId=" + mId +
                ", mPrice=" + mPrice +
                ", mCredits=" + mCredits +
                ", mSavingPercent=" + mSaving +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeFloat(this.mPrice);
        dest.writeLong(this.mCredits);
        dest.writeInt(this.mSaving);
    }

    /**
     * Fields must be read in the same order and types as writeToParcel writes them (int, float,
     * long, int). The saving is restored as stored, not recomputed.
     */
    protected CreditBundle(Parcel in) {
        this.mId = in.readInt();
        this.mPrice = in.readFloat();
        this.mCredits = in.readLong();
        this.mSaving = in.readInt();
    }

    public static CreditBundle fromApi(JSONObject jsonObject) {
        JsonHelper json = new JsonHelper(jsonObject);

        CreditBundle bundle = new CreditBundle();
        bundle.setId(json.getInt("id"));
        bundle.setCredits(json.getLong("credits"));
        bundle.setPrice(json.getFloat("price"));

        return bundle;
    }
}
