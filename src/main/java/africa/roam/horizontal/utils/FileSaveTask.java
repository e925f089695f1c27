package africa.roam.horizontal.utils;

import android.net.Uri;

/**
 * Hands the local copy made by FileUtils.saveFile to its listener together with the file's
 * display name. A failed copy is not reported.
 */
public class FileSaveTask implements FileCopyAsync.Listener {

    private String displayName;

    private Listener listener;

    public FileSaveTask(String displayName, Listener listener) {
        this.displayName = displayName;
        this.listener = listener;
    }

    @Override
    public void copyStarted() {
    }

    @Override
    public void copyFinished(Uri localUri) {
        listener.onFileSaved(localUri, displayName);
    }

    @Override
    public void copyFailed() {
    }

    public interface Listener {
        void onFileSaved(Uri uri, String displayName);
    }
}
