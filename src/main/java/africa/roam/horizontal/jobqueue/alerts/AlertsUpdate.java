/*
 * Background job that sends an update for one alert, named by its id, with a map of string
 * filters, through the injected broker. The broker's response is returned from execute. Failure
 * posts AlertsUpdateFailed with the metadata. Success posts AlertsUpdateFinished, which carries no
 * data, so the save response is not forwarded to listeners.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.brokers.AlertsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AlertsUpdate extends BaseInjectorJob<AlertSaveResponseWrapper> {

    @Inject AlertsBroker broker;

    private long            alertId;
    private HashMap<String, String> filters;

    public AlertsUpdate(long alertId, HashMap<String, String> filters) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.alertId = alertId;
        // The map is stored by reference, not copied, and the same object is passed to the broker
        // in execute, so caller edits made before then reach the request.
        this.filters = filters;
    }

    @Override
    protected Response<AlertSaveResponseWrapper> execute() {
        return broker.update(alertId, filters);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new AlertsUpdateFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new AlertsUpdateFinished());
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        return 33;
    }
}
