/*
 * Moves an enquiry along three routes: fromApi builds a list from the server's JSON array, Gson
 * turns the annotated fields into the body of a posted enquiry, and the Parcel constructor and
 * writeToParcel pass one between Android components. The CVs are held in two fields. mCvList
 * carries strings, filled with Base64 file contents by setCvFromUri before a post, while mCvFiles
 * carries File objects parsed from the server's cvs entries. Fields marked transient are skipped
 * by Gson, so they travel by parcel but are not part of a posted body.
 */
package africa.roam.horizontal.objects.enquiries;

import africa.roam.horizontal.objects.File;
import africa.roam.networking.JsonHelper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A message sent to a seller through a listing, or a job application with CVs. Gson writes it as
 * the body of a posted enquiry, so the serialized names are the JSON keys.
 */
public class Enquiry implements Parcelable {
    @SerializedName("id")
    private String mId;
    @SerializedName("listing_id")
    private String mListingId;
    @SerializedName("name")
    private String mName;
    @SerializedName("user_email")
    private String mEmail;
    @SerializedName("mobile_number")
    private String mMobileNumber;
    @SerializedName("mobile_number_country")
    private String mMobileNumberCountry;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("updated_timestamp")
    private long mUpdatedAt;
    /**
     * The CVs as the job path has them: their links when read, their Base64 contents when posted.
     */
    @SerializedName("cvs")
    private ArrayList<String> mCvList;
    /**
     * Transient, so Gson leaves it out of the posted body; only fromApi and the Parcel constructor
     * fill it.
     */
    private transient ArrayList<File> mCvFiles;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("image")
    private String mImage;
    /**
     * Holds the id of the server's enquiry_status object. It is transient, so it is not sent in a
     * body, but it does survive parceling.
     */
    private transient int mStatus;

    public static final Creator<Enquiry> CREATOR = new Creator<Enquiry>() {
        @Override
        public Enquiry createFromParcel(Parcel in) {
            return new Enquiry(in);
        }

        @Override
        public Enquiry[] newArray(int size) {
            return new Enquiry[size];
        }
    };

    public Enquiry() {
    }

    /**
     * Fills only the fields a user types when sending an enquiry. The id, listing, timestamp and
     * CVs stay unset until they are set separately.
     */
    public Enquiry(String name, String mobileNumber, String countryIso, String message, String email) {
        mName = name;
        mMobileNumber = mobileNumber;
        mMobileNumberCountry = countryIso;
        mDescription = message;
        mEmail = email;
    }

    /**
     * Reads in the exact order writeToParcel writes, including both CV lists; a mismatch shifts
     * every following field.
     */
    protected Enquiry(Parcel in) {
        mId = in.readString();
        mListingId = in.readString();
        mName = in.readString();
        mEmail = in.readString();
        mMobileNumber = in.readString();
        mMobileNumberCountry = in.readString();
        mDescription = in.readString();
        mUpdatedAt = in.readLong();
        // A null list written by writeToParcel comes back as null here, so an enquiry without CVs
        // keeps null lists after a round trip.
        mCvList = in.createStringArrayList();
        mCvFiles = in.createTypedArrayList(File.CREATOR);
        mTitle = in.readString();
        mImage = in.readString();
        mStatus = in.readInt();
    }

    /**
     * Reads the keys EnquiryDeserializer reads; the CVs are file objects here
     * ({file_name, link, size}).
     */
    public static ArrayList<Enquiry> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<Enquiry>() {
            @Override
            public Enquiry getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                Enquiry enquiry = new Enquiry();
                enquiry.setId(json.getString("id"));
                enquiry.setListingId(json.getString("listing_id"));
                enquiry.setName(json.getString("name"));
                enquiry.setEmail(json.getString("user_email"));
                enquiry.setMobileNumber(json.getString("mobile_number"));
                enquiry.setMobileNumberCountry(json.getString("mobile_number_country"));
                enquiry.setDescription(json.getString("description"));
                enquiry.setUpdatedAt(json.getLong("updated_timestamp"));
                // The cvs array is read into File objects, not into mCvList, so an enquiry read
                // here has no CV strings.
                enquiry.mCvFiles = File.fromCvApi(json.getArray("cvs"));
                enquiry.setTitle(json.getString("title"));
                enquiry.setImage(json.getString("image"));
                // The status id sits inside the nested enquiry_status object rather than at the
                // top level.
                enquiry.setStatus(new JsonHelper(json.getObject("enquiry_status")).getInt("id"));

                return enquiry;
            }
        });
    }

    /**
     * Reads each CV's content and keeps it Base64-encoded, to be sent in the body. A CV that
     * cannot be read is left out.
     */
    public void setCvFromUri(Context context, ArrayList<Cv> cvs) {
        // The list is replaced before the null check, so earlier CV strings are dropped even when
        // cvs is null. That case leaves an empty list, not null.
        mCvList = new ArrayList<>();
        if (cvs == null) {
            return;
        }

        for (Cv cv : cvs) {
            // try-with-resources closes each stream after its CV is copied. If the resolver gives
            // a null stream, the first read throws NullPointerException, which the catch below
            // handles along with I/O errors.
            try (InputStream in = context.getContentResolver().openInputStream(cv.getUri())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1. Only the bytes actually read are
                // written each time, so a final partial chunk of 100 bytes adds 100 bytes, not
                // 8192.
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
                // NO_WRAP keeps the text on one line with no breaks. Every 3 bytes become 4
                // characters, so a 300 KB file becomes a 400 KB string.
                mCvList.add(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            } catch (IOException | NullPointerException e) {
                // A failed CV is logged and skipped, so mCvList can end up shorter than cvs, and
                // no error reaches the caller.
                Log.e("Enquiry", "CV not readable: " + cv.getUri(), e);
            }
        }
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getListingId() {
        return mListingId;
    }

    public void setListingId(String listingId) {
        mListingId = listingId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public String getMobileNumberCountry() {
        return mMobileNumberCountry;
    }

    public void setMobileNumberCountry(String mobileNumberCountry) {
        mMobileNumberCountry = mobileNumberCountry;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Seconds since the epoch, as the server sends it.
     */
    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    /**
     * A null time (a missing key on the Gson path) gives 0.
     */
    public void setUpdatedAt(Long updatedAt) {
        mUpdatedAt = updatedAt != null ? updatedAt : 0;
    }

    public void setCvList(ArrayList<String> cvList) {
        mCvList = cvList;
    }

    public ArrayList<File> getCvFiles() {
        return mCvFiles;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. The transient fields are included, since
     * parceling does not follow Gson's rules.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mListingId);
        dest.writeString(mName);
        dest.writeString(mEmail);
        dest.writeString(mMobileNumber);
        dest.writeString(mMobileNumberCountry);
        dest.writeString(mDescription);
        dest.writeLong(mUpdatedAt);
        dest.writeStringList(mCvList);
        dest.writeTypedList(mCvFiles);
        dest.writeString(mTitle);
        dest.writeString(mImage);
        dest.writeInt(mStatus);
    }
}
