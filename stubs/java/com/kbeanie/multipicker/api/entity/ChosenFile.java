// Stand-in for com.kbeanie.multipicker.api.entity.ChosenFile (kbeanie multipicker, served only on the old support library).
package com.kbeanie.multipicker.api.entity;

/**
 * A file picked through FilePicker: its Uri (as text) and its display name.
 */
public class ChosenFile {

    private final String mQueryUri;
    private final String mDisplayName;

    public ChosenFile(String queryUri, String displayName) {
        mQueryUri = queryUri;
        mDisplayName = displayName;
    }

    public String getQueryUri() {
        return mQueryUri;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
