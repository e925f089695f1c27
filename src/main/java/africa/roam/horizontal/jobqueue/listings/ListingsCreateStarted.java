/*
 * Carries the form parameters and the file Uris, each keyed by name, for a listing-create request.
 * Both maps are kept by reference, so later changes by the sender show through the getters.
 */
package africa.roam.horizontal.jobqueue.listings;

import android.net.Uri;

import java.util.HashMap;

public class ListingsCreateStarted {
    private HashMap<String, Object> parameters;
    private HashMap<String, Uri> files;

    public ListingsCreateStarted(HashMap<String, Object> parameters, HashMap<String, Uri> files) {
        this.parameters = parameters;
        this.files = files;
    }

    public HashMap<String, Object> getParameters() {
        return parameters;
    }

    public HashMap<String, Uri> getFiles() {
        return files;
    }
}
