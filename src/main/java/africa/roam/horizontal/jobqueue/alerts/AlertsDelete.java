/*
 * High-priority job that asks AlertsBroker to delete one alert by id. It posts
 * AlertsDeleteFinished on success, or AlertsDeleteFailed with the ResponseMeta on failure. It
 * reuses the save response wrapper type for the reply, and the base class checks its meta to
 * decide the outcome.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.brokers.AlertsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AlertsDelete extends BaseInjectorJob<AlertSaveResponseWrapper> {

    @Inject
    AlertsBroker alertsBroker;

    /**
     * Taken directly as a long rather than from an AlertsDeleteStarted event.
     */
    private long alertId;

    public AlertsDelete(long alertId) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.alertId = alertId;
    }

    @Override
    protected Response<AlertSaveResponseWrapper> execute() {
        return alertsBroker.delete(alertId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        // The meta code is 0 for cancels and for unmatched statuses, and -1 when offline.
        EventBus.getDefault().post(new AlertsDeleteFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new AlertsDeleteFinished());
    }

    @Override
    public void inject(ApplicationComponent injectorComponent) {
        injectorComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        // Tags the typed error events that the base class posts for this job.
        return 34;
    }
}
