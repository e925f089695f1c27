// Stand-in for com.oneafricamedia.library.core.image.ImageSaveListener (the maker's library, not served).
package com.oneafricamedia.library.core.image;

import android.net.Uri;

public interface ImageSaveListener {

    /**
     * Called on the main thread with the Uri of the saved file.
     */
    void onComplete(Uri imageUri);
}
