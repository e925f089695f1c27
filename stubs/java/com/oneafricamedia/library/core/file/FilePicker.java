// Stand-in for com.oneafricamedia.library.core.file.FilePicker (the maker's library, not served).
package com.oneafricamedia.library.core.file;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system file picker for its activity and hands the picked files' Uris to its listener
 * from onActivityResult, as IMAGE when they are all images, else as FILE.
 */
public class FilePicker {

    private static final int REQUEST_PICK = 4331;

    private final Activity mActivity;
    private final Listener mListener;

    public FilePicker(Activity activity, Listener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void showFilePicker() {
        try {
            mActivity.startActivityForResult(getPickIntent("*/*"), REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.w("FilePicker", "No app picks files");
        }
    }

    /**
     * True when the result answers this picker's request.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = getUris(data);
            Type type = Type.IMAGE;
            for (Uri uri : uris) {
                String mimeType = mActivity.getContentResolver().getType(uri);
                if (mimeType == null || !mimeType.startsWith("image/")) {
                    type = Type.FILE;
                }
            }
            if (!uris.isEmpty()) {
                mListener.onNewFile(uris, type);
            }
        }
        return true;
    }

    /**
     * The system file picker needs no permission.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The system picker's intent for one or more openable files of the given MIME type.
     */
    public static Intent getPickIntent(String mimeType) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    /**
     * The Uris of a picker result: its clip data when several were picked, else its data.
     */
    public static List<Uri> getUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public enum Type {
        FILE,
        IMAGE
    }

    public interface Listener {

        void onNewFile(List<Uri> fileUris, Type type);
    }
}
