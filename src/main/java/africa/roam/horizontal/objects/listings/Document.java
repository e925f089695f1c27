/*
 * Holds one listing attachment, built either from the server's JSON array by fromApi or from a
 * Parcel. fromApi passes each JSON object through the setters and takes the name from a nested
 * metadata object. The Parcel constructor and writeToParcel carry the six fields in one fixed
 * order.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A file attached to a listing. Its lookup key is the listing property it fills, with its name
 * as the value.
 */
public class Document implements Parcelable {
    private long mId;
    private String mGroup;
    private String mFullPath;
    private String mPath;
    private String mName;
    private String mLookupKey;

    /**
     * Lets Android rebuild documents from a Parcel through the protected constructor, or make an
     * empty array of the requested size.
     */
    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    public Document() {
    }

    /**
     * Must read a long and then five strings in the order writeToParcel writes them. Swapping two
     * string reads would not fail; it would silently swap their values.
     */
    protected Document(Parcel in) {
        mId = in.readLong();
        mGroup = in.readString();
        mFullPath = in.readString();
        mPath = in.readString();
        mName = in.readString();
        mLookupKey = in.readString();
    }

    /**
     * Reads the keys DocumentDeserializer reads.
     */
    public static ArrayList<Document> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<Document>() {
            @Override
            public Document getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                Document document = new Document();
                document.setId(json.getLong("id"));
                document.setGroup(json.getString("group"));
                document.setFullPath(json.getString("full_path"));
                document.setPath(json.getString("path"));
                // The display name comes from the originalFilename key of the metadata object, not
                // from a top-level key.
                document.setName(new JsonHelper(json.getObject("metadata")).getString("originalFilename"));
                document.setLookupKey(json.getString("lookup_key"));

                return document;
            }
        });
    }

    /**
     * A null id (a missing key on the Gson path) gives 0.
     */
    public void setId(Long id) {
        mId = id != null ? id : 0;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public void setFullPath(String fullPath) {
        mFullPath = fullPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLookupKey() {
        return mLookupKey;
    }

    public void setLookupKey(String lookupKey) {
        mLookupKey = lookupKey;
    }

    /**
     * Nothing here is a file descriptor, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the Parcel constructor's order: id, group, full path, path, name, lookup key.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mGroup);
        dest.writeString(mFullPath);
        dest.writeString(mPath);
        dest.writeString(mName);
        dest.writeString(mLookupKey);
    }
}
