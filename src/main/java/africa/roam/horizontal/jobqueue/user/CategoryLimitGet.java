/*
 * Loads the limits for one category slug through CategoriesBroker as a high-priority job, and
 * posts the result on the default EventBus. inject fills the broker, and execute hands back the
 * Retrofit response. onFail then forwards the failure meta, and onSuccess forwards both the parsed
 * data and the response meta to subscribers.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.categorylimit.CategoryLimitResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CategoryLimitGet extends BaseInjectorJob<CategoryLimitResponseWrapper> {

    @Inject
    CategoriesBroker categoriesBroker;

    private String categorySlug;

    public CategoryLimitGet(String categorySlug) {
        // Without requireNetwork the queue may start this job with no connection; a failed call
        // then goes through onFail.
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.categorySlug = categorySlug;
    }

    @Override
    protected Response<CategoryLimitResponseWrapper> execute() {
        return categoriesBroker.getLimits(categorySlug);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new CategoryLimitGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // getResponseWrapper is read twice, once for the data and once for the meta, so both
        // fields of the event come from the same stored response.
        EventBus.getDefault().post(new CategoryLimitGetFinished(getResponseWrapper().getData(),
                getResponseWrapper().getMeta()));
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getJobId() {
        // Fixed id, distinct from the other jobs here.
        return 39;
    }
}
