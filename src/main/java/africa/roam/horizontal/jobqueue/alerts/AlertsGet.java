/*
 * Background job that fetches alerts through the injected broker's sync call and reports the
 * outcome on the default EventBus. The broker's Retrofit response is returned from execute. The
 * failure hook posts AlertsGetFailed with the response metadata, and the success hook posts
 * AlertsGetFinished carrying the wrapper's alert data.
 */
package africa.roam.horizontal.jobqueue.alerts;

import africa.roam.horizontal.brokers.AlertsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.alerts.AlertsResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AlertsGet extends BaseInjectorJob<AlertsResponseWrapper> {

    @Inject AlertsBroker broker;

    public AlertsGet() {
        // High priority, with no network requirement set, unlike CategoriesGet and
        // CategorySponsorGet.
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    protected Response<AlertsResponseWrapper> execute() {
        return broker.sync();
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new AlertsGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new AlertsGetFinished(getResponseWrapper().getData()));
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        // Each job in these packages returns its own constant here: 32, 33, 4, 3 and 44.
        return 32;
    }
}
