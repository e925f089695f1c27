// Stand-in for com.oneafricamedia.library.core.image.Image (the maker's library, not served).
package com.oneafricamedia.library.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.oneafricamedia.library.core.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picked image scaled down so its longer side is at most max (its shorter side staying at
 * least min), in the given bitmap config, then shows it in an ImageView or saves it as a JPEG
 * file in the app's data folder. The work runs off the main thread; results come back on it.
 */
public class Image {

    private static final String TAG = "Image";
    private static final int PREVIEW_MAX = 1024;
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private int mMin;
    private int mMax;
    private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;
    private Uri mUri;

    private Image(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Image with(Context context) {
        return new Image(context);
    }

    public Image min(int min) {
        mMin = min;
        return this;
    }

    public Image max(int max) {
        mMax = max;
        return this;
    }

    public Image config(Bitmap.Config config) {
        if (config != null) {
            mConfig = config;
        }
        return this;
    }

    /**
     * A copy of these settings for the given image, so one configured Image serves many loads.
     */
    public Image load(Uri uri) {
        Image image = new Image(mContext).min(mMin).max(mMax).config(mConfig);
        image.mUri = uri;
        return image;
    }

    public void into(final ImageView imageView, final boolean centerCrop) {
        final Handler main = new Handler(Looper.getMainLooper());
        sExecutor.execute(() -> {
            final Bitmap bitmap = decode(mMax > 0 ? mMax : PREVIEW_MAX);
            main.post(() -> {
                if (centerCrop) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                imageView.setImageBitmap(bitmap);
            });
        });
    }

    public void save(final String fileName, final ImageSaveListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        sExecutor.execute(() -> {
            Bitmap bitmap = decode(mMax);
            if (bitmap == null) {
                return;
            }
            File file = new File(FileUtils.getDataDir(mContext), fileName + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Log.e(TAG, "Could not save " + mUri, e);
                return;
            }
            main.post(() -> listener.onComplete(Uri.fromFile(file)));
        });
    }

    /**
     * Null when the image can't be read. A max of 0 keeps the full size.
     */
    private Bitmap decode(int max) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = mContext.getContentResolver().openInputStream(mUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int shorter = Math.min(bounds.outWidth, bounds.outHeight);
            if (longer <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = mConfig;
            options.inSampleSize = 1;
            while (max > 0 && longer / (options.inSampleSize * 2) >= max
                    && shorter / (options.inSampleSize * 2) >= mMin) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = mContext.getContentResolver().openInputStream(mUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null || max <= 0) {
                return bitmap;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = Math.min(1f, Math.max((float) max / Math.max(width, height),
                    (float) mMin / Math.min(width, height)));
            if (scale >= 1f) {
                return bitmap;
            }
            return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Could not read " + mUri, e);
            return null;
        }
    }
}
