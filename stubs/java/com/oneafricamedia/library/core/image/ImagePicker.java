// Stand-in for com.oneafricamedia.library.core.image.ImagePicker (the maker's library, not served).
package com.oneafricamedia.library.core.image;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.oneafricamedia.library.core.file.FilePicker;
import com.oneafricamedia.library.core.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Opens the system image picker or the camera for its activity and hands the picked images' Uris
 * to its listener from onActivityResult. The camera's picture is saved to the app's data folder
 * first. When the camera needs a permission not yet granted, it is asked for and the camera opens
 * once it is granted.
 */
public class ImagePicker {

    private static final String TAG = "ImagePicker";
    private static final int REQUEST_PICK = 4321;
    private static final int REQUEST_CAMERA = 4322;
    private static final int REQUEST_CAMERA_PERMISSION = 4323;

    private final AppCompatActivity mActivity;
    private final Listener mListener;

    public ImagePicker(AppCompatActivity activity, Listener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void showImagePicker() {
        start(FilePicker.getPickIntent("image/*"), REQUEST_PICK);
    }

    public void showCamera() {
        try {
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (SecurityException e) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * True when the result answers one of this picker's requests.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAMERA) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return true;
        }
        if (requestCode == REQUEST_PICK) {
            mListener.onNewImage(FilePicker.getUris(data));
        } else {
            Uri uri = saveCameraImage((Bitmap) data.getParcelableExtra("data"));
            if (uri != null) {
                mListener.onNewImage(Collections.singletonList(uri));
            }
        }
        return true;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCamera();
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app handles " + intent.getAction());
        }
    }

    private Uri saveCameraImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(FileUtils.getDataDir(mActivity), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Log.e(TAG, "Could not save the camera image", e);
            return null;
        }
    }

    public interface Listener {

        void onNewImage(List<Uri> images);
    }
}
