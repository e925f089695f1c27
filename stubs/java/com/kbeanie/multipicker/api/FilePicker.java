// Stand-in for com.kbeanie.multipicker.api.FilePicker (kbeanie multipicker, served only on the old support library).
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system file picker with request code 7555; the activity hands the result to submit,
 * which reports the chosen file (its Uri and display name) to the callback.
 */
public class FilePicker {

    public static final int PICK_FILE = 7555;

    private final Activity mActivity;
    private FilePickerCallback mCallback;

    public FilePicker(Activity activity) {
        mActivity = activity;
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        mCallback = callback;
    }

    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            mActivity.startActivityForResult(intent, PICK_FILE);
        } catch (ActivityNotFoundException e) {
            if (mCallback != null) {
                mCallback.onError("No app can pick a file");
            }
        }
    }

    public void submit(Intent data) {
        if (mCallback == null) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            mCallback.onError("No file was chosen");
            return;
        }
        List<ChosenFile> files = new ArrayList<>();
        files.add(new ChosenFile(uri.toString(), getDisplayName(uri)));
        mCallback.onFilesChosen(files);
    }

    private String getDisplayName(Uri uri) {
        try (Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // Not a content Uri the resolver knows: fall back to the path's last part.
        }
        return uri.getLastPathSegment();
    }
}
