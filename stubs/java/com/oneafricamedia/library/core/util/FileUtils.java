// Stand-in for com.oneafricamedia.library.core.util.FileUtils (the maker's library, not served).
package com.oneafricamedia.library.core.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's private files folder: the same folder as BaseManager.getDataDir().
     */
    public static File getDataDir(Context context) {
        return context.getFilesDir();
    }
}
