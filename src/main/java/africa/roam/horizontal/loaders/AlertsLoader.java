/*
 * Injection runs in the constructor, so mFileRepository is set before any load.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.repositories.FileRepository;

import android.content.Context;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loader that returns the alerts kept in FileRepository.
 */
public class AlertsLoader extends BaseAsyncLoader<ArrayList<Alert>> {

    @Inject FileRepository mFileRepository;

    public AlertsLoader(Context context) {
        super(context);
        // Must complete before load runs, because load dereferences mFileRepository.
        HorizontalApplication.component().inject(this);
    }

    @Override
    public ArrayList<Alert> load() {
        // Returns the repository's list as it is.
        return mFileRepository.getAlerts();
    }
}
