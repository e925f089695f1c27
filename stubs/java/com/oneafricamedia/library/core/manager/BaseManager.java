// Stand-in for com.oneafricamedia.library.core.manager.BaseManager (the maker's library, not served).
package com.oneafricamedia.library.core.manager;

import android.content.Context;

import com.oneafricamedia.library.core.util.FileUtils;

import java.io.File;

/**
 * Base of the classes that keep data in files under the app's data folder.
 */
public class BaseManager {

    protected Context mContext;

    public BaseManager(Context context) {
        mContext = context;
    }

    public File getDataDir() {
        return FileUtils.getDataDir(mContext);
    }
}
