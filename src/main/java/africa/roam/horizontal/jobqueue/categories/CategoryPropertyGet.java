/*
 * Background job that requests the properties of one category, named by its id, from the injected
 * broker. On success it posts CategoryPropertyGetFinished with the wrapper's data, a list of Field
 * objects. On failure it posts CategoryPropertyGetFailed with the response metadata. Both events
 * go to the default EventBus.
 */
package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.categories.CategoryPropertyResponseWrapper;
import africa.roam.horizontal.objects.lookups.Field;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CategoryPropertyGet extends BaseInjectorJob<CategoryPropertyResponseWrapper> {

    @Inject
    CategoriesBroker broker;

    /**
     * Boxed Long, so a null id is accepted by the constructor and passed unchanged to the broker.
     */
    private Long categoryId;

    public CategoryPropertyGet(Long categoryId) {
        // High priority, and unlike CategoriesGet, no network requirement is set.
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.categoryId = categoryId;
    }

    @Override
    protected int getJobId() {
        return 3;
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected Response<CategoryPropertyResponseWrapper> execute() {
        return broker.getProperties(categoryId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new CategoryPropertyGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new CategoryPropertyGetFinished(getResponseWrapper().getData()));
    }
}
