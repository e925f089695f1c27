/*
 * Background job that syncs categories through the injected broker and reports the result on the
 * default EventBus. Failure posts CategoriesGetFailed with the response metadata. Success posts a
 * CategoriesGetFinished that carries no data.
 */
package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.categories.CategoriesResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CategoriesGet extends BaseInjectorJob<CategoriesResponseWrapper> {

    @Inject CategoriesBroker broker;

    public CategoriesGet() {
        // requireNetwork makes the job queue hold this job until the device has network
        // connectivity; its priority is high.
        super(
            new Params(JobPriorityQueue.HIGH.getId()).requireNetwork()
        );
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected Response<CategoriesResponseWrapper> execute() {
        return broker.sync();
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new CategoriesGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // Subscribers learn only that the sync finished, not what it returned.
        EventBus.getDefault().post(new CategoriesGetFinished());
    }

    @Override
    protected int getJobId() {
        return 4;
    }
}
