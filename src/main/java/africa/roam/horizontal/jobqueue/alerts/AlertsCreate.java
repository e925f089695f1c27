/*
 * High-priority job that sends the filters of an AlertsCreateStarted event to AlertsBroker.create.
 * It posts AlertsCreateFinished on success, or AlertsCreateFailed with the ResponseMeta on
 * failure. Unlike the listings job, these events are not sticky, so only subscribers registered at
 * posting time get them.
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

public class AlertsCreate extends BaseInjectorJob<AlertSaveResponseWrapper> {

    @Inject
    AlertsBroker alertsBroker;
    /**
     * Kept whole, but only its filters map is read, once, when execute runs.
     */
    private AlertsCreateStarted createStarted;

    public AlertsCreate(AlertsCreateStarted alertDetails) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        createStarted = alertDetails;
    }

    @Override
    protected Response<AlertSaveResponseWrapper> execute() {
        return alertsBroker.create(createStarted.getFilters());
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        // The meta passed on is the one from the base class, so its code is 0 for cancels and for
        // unmatched statuses, and -1 when offline.
        EventBus.getDefault().post(new AlertsCreateFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new AlertsCreateFinished());
    }

    @Override
    public void inject(ApplicationComponent injectorComponent) {
        injectorComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        // Tags the typed error events that the base class posts for this job.
        return 30;
    }
}
