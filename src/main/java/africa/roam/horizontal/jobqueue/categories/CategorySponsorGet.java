/*
 * Background job that fetches the sponsors of a category, looked up by a slug string rather than a
 * numeric id, from the injected broker. Success posts CategorySponsorGetFinished with the
 * wrapper's list of CategorySponsor. Failure posts CategorySponsorGetFailed with the response
 * metadata. Both go to the default EventBus.
 */
package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.categories.CategorySponsor;
import africa.roam.horizontal.objects.categories.CategorySponsorResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CategorySponsorGet extends BaseInjectorJob<CategorySponsorResponseWrapper> {

    @Inject CategoriesBroker broker;

    private String categorySlug;

    public CategorySponsorGet(String categorySlug) {
        // High priority and requireNetwork, so the queue waits for connectivity before running it.
        // The slug is stored without checks, null included.
        super(new Params(JobPriorityQueue.HIGH.getId()).requireNetwork());
        this.categorySlug = categorySlug;
    }

    @Override
    protected Response<CategorySponsorResponseWrapper> execute() {
        return broker.getSponsors(categorySlug);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new CategorySponsorGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new CategorySponsorGetFinished(getResponseWrapper().getData()));
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        return 44;
    }
}
