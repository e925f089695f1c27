package africa.roam.horizontal.objects.enquiries;

import android.net.Uri;

import java.io.Serializable;

/**
 * A CV file picked for a job application, by its content uri. Kept as text so that a queued job
 * holding it can be serialized.
 */
public class Cv implements Serializable {
    private String mUri;

    public Cv(Uri uri) {
        mUri = uri.toString();
    }

    public Uri getUri() {
        return Uri.parse(mUri);
    }
}
