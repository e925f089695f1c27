/*
 * Describes a file that may be a local one, referenced by a Uri, or a remote one, referenced by a
 * URL, together with its name, size in bytes and MIME type; it is Parcelable so it can pass
 * between Android components. fromApi reads all four JSON fields. fromCvApi, for one object or a
 * whole array, skips the MIME type, so isImage is false for files built that way. getPath prefers
 * the local Uri over the URL, and getSizeFormatted turns the byte count into readable text.
 */
package africa.roam.horizontal.objects;

import africa.roam.networking.JsonHelper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Could be image
public class File implements Parcelable {
    @SerializedName("file_name")
    private String mName;
    private Uri mUri;
    @SerializedName("link")
    private String mUrl;
    @SerializedName("size")
    private long mSize;
    @SerializedName("mime_type")
    private String mFileMimeType;

    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel in) {
            return new File(in);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };

    public File() {

    }

    public static File fromApi(JSONObject jsonObject) {
        JsonHelper json = new JsonHelper(jsonObject);

        File file = new File();
        file.setName(json.getString("file_name"));
        file.setSize(json.getLong("size"));
        file.setFileMimeType(json.getString("mime_type"));
        file.setUrl(json.getString("link"));

        return file;
    }

    public static ArrayList<File> fromCvApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<File>() {
            @Override
            public File getItem(JSONObject jsonObject) {
                return File.fromCvApi(jsonObject);
            }
        });
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the Uri's path when a Uri is set, even if a URL is also present. Otherwise it
     * returns a non-empty URL as is, and null when neither is set.
     */
    public String getPath() {
        if (mUri != null) {
            return mUri.getPath();
        } else if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }

        return null;
    }
    public long getSize() {
        return mSize;
    }

    /**
     * Divides by 1024 while the value stays above 1 and the unit is below MB, then rounds to two
     * decimals. Example: 1536000 becomes 1500 KB, then 1.4648 MB, shown as "1.46 MB". Exactly 1024
     * is not above the threshold, so it shows as "1024.0 B", and sizes beyond MB remain in MB.
     */
    public String getSizeFormatted() {
        double value = mSize;
        String[] extensions = {"B", "KB", "MB"};
        int i;

        for (i = 0; (value / 1024.0 > 1.0) && i < extensions.length - 1; i++) {
            value /= 1024.0;
        }

        // Math.round returns a long; casting it to double before dividing by 100 keeps the two
        // decimals instead of doing integer division.
        return (double) Math.round(value * 100) / 100 + " " + extensions[i];
    }

    public Uri getUri() {
        return mUri;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Matches "image" anywhere in the MIME type, so "image/png" is true; a null type gives false.
     */
    public boolean isImage() {
        if (mFileMimeType != null) {
            return mFileMimeType.contains("image");
        }

        return false;
    }

    public void setFileMimeType(String fileMimeType) {
        mFileMimeType = fileMimeType;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setUri(Uri uri) {
        this.mUri = uri;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public String toString() {
        return "File{" +
                "mName='" + mName + '\'' +
                ", mUri=" + mUri +
                ", mUrl='" + mUrl + '\'' +
                ", mSize=" + mSize +
                ", mFileMimeType=" + mFileMimeType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mName);
        parcel.writeParcelable(this.mUri, i);
        parcel.writeString(this.mUrl);
        parcel.writeLong(this.mSize);
        parcel.writeString(this.mFileMimeType);
    }

    protected File(Parcel in) {
        this.mName = in.readString();
        // Reading the Uri needs a class loader that can resolve Uri; the flags passed to
        // writeParcelable only affect the write side.
        this.mUri = in.readParcelable(Uri.class.getClassLoader());
        this.mUrl = in.readString();
        this.mSize = in.readLong();
        this.mFileMimeType = in.readString();
    }

    /**
     * Unlike fromApi, it sets no MIME type, so the file stays non-image whatever it contains.
     */
    public static File fromCvApi(JSONObject json) {
        JsonHelper jsonHelper = new JsonHelper(json);

        File file = new File();
        file.setName(jsonHelper.getString("file_name"));
        file.setUrl(jsonHelper.getString("link"));
        file.setSize(jsonHelper.getLong("size"));

        return file;
    }
}
