/*
 * Holds one listing contact entry, built either from the server's JSON array by fromApi or from a
 * Parcel, and it can also be stored through Java serialization. fromApi copies five flat keys
 * through the setters. The Parcel constructor and writeToParcel carry the same five fields in one
 * fixed order, so a new field must be added to both at the same position. Java serialization picks
 * up every non-transient field without further code.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A contact of a listing, such as a phone number (an element of contacts.phone). Serializable too,
 * because the listing keeps its contacts in the properties map, which it parcels by serializing.
 */
public class ListingContact implements Parcelable, Serializable {
    private String mGroup;
    private long mId;
    private String mType;
    private String mValue;
    private String mCountry;

    /**
     * Lets Android rebuild contacts from a Parcel, one at a time or as an empty array of the
     * requested size.
     */
    public static final Creator<ListingContact> CREATOR = new Creator<ListingContact>() {
        @Override
        public ListingContact createFromParcel(Parcel in) {
            return new ListingContact(in);
        }

        @Override
        public ListingContact[] newArray(int size) {
            return new ListingContact[size];
        }
    };

    public ListingContact() {
    }

    /**
     * Reads group, id, type, value and country in the order writeToParcel writes them. The id is
     * the only long, so a mismatch here misreads it and shifts every later string.
     */
    protected ListingContact(Parcel in) {
        mGroup = in.readString();
        mId = in.readLong();
        mType = in.readString();
        mValue = in.readString();
        mCountry = in.readString();
    }

    /**
     * Reads the keys ListingContactDeserializer reads, and the number's country.
     */
    public static ArrayList<ListingContact> fromApi(JSONArray jsonArray) {
        // Each JSON object of the array becomes one contact, built field by field through the
        // setters.
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<ListingContact>() {
            @Override
            public ListingContact getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                ListingContact contact = new ListingContact();
                contact.setGroup(json.getString("group"));
                contact.setId(json.getLong("id"));
                contact.setType(json.getString("type"));
                contact.setValue(json.getString("value"));
                contact.setCountry(json.getString("country"));

                return contact;
            }
        });
    }

    public String getGroup() {
        return mGroup;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    /**
     * A null id (a missing key on the Gson path) gives 0.
     */
    public void setId(Long id) {
        mId = id != null ? id : 0;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    /**
     * No file descriptors are parceled, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor: one string, one long, then three strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGroup);
        dest.writeLong(mId);
        dest.writeString(mType);
        dest.writeString(mValue);
        dest.writeString(mCountry);
    }
}
