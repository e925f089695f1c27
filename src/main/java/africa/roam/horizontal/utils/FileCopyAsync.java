/*
 * Follows the AsyncTask order. onPreExecute calls copyStarted, doInBackground streams the source
 * into the destination file using the first Context passed to execute, and onPostExecute reports
 * copyFinished or copyFailed. A null Uri is the single sign of failure and covers both a null
 * input stream and any caught exception.
 */
package africa.roam.horizontal.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the file behind a (content) Uri to a local file in the background and tells the
 * listener on the main thread.
 */
public class FileCopyAsync extends AsyncTask<Context, Void, Uri> {

    private Uri source;

    private File destination;

    private Listener listener;

    public FileCopyAsync(Uri source, File destination, Listener listener) {
        this.source = source;
        this.destination = destination;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.copyStarted();
    }

    @Override
    protected Uri doInBackground(Context... contexts) {
        // Both streams close on every return path. The output file is opened before input is
        // checked, so the destination is created or emptied even when no input stream comes back.
        try (InputStream input = contexts[0].getContentResolver().openInputStream(source);
             OutputStream output = new FileOutputStream(destination)) {
            if (input == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream. Only the bytes read are written, so a last
            // chunk of 100 bytes writes 100, not 8192.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return Uri.fromFile(destination);
        } catch (IOException | SecurityException e) {
            Log.e("FileCopyAsync", e.getMessage(), e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Uri localUri) {
        if (localUri != null) {
            listener.copyFinished(localUri);
        } else {
            listener.copyFailed();
        }
    }

    public interface Listener {
        void copyStarted();

        void copyFinished(Uri localUri);

        void copyFailed();
    }
}
