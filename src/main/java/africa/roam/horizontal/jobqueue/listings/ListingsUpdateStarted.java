/*
 * Mutable event holding the listing id, field values and file URIs of an update, the same three
 * inputs ListingsUpdate takes. The constructor and setters keep the given maps themselves rather
 * than copies, so later changes to those maps show through the getters.
 */
package africa.roam.horizontal.jobqueue.listings;

import android.net.Uri;

import java.util.HashMap;

public class ListingsUpdateStarted {
    private String listingId;
    private HashMap<String, Object> values;
    private HashMap<String, Uri> files;

    public ListingsUpdateStarted(String id, HashMap<String, Object> values, HashMap<String, Uri> files) {
        this.listingId  = id;
        this.values = values;
        this.files = files;
    }

    public String getId() {
        return listingId;
    }

    public void setId(String id) {
        listingId = id;
    }

    public HashMap<String, Object> getValues() {
        return values;
    }

    public void setValues(HashMap<String, Object> values) {
        this.values = values;
    }

    public HashMap<String, Uri> getFiles() {
        return files;
    }

    public void setFiles(HashMap<String, Uri> files) {
        this.files = files;
    }
}
