/*
 * Fetches indexing data for one URI through ListingsBroker as a high-priority queued job, and
 * reports the outcome on the default EventBus. The broker field is filled by inject. execute
 * returns the raw Retrofit response, and onSuccess reads the parsed data back through
 * getResponseWrapper.
 */
package africa.roam.horizontal.jobqueue.uri;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.uri.IndexingUriResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class IndexingUriGet extends BaseInjectorJob<IndexingUriResponseWrapper> {

    @Inject
    ListingsBroker listingsBroker;

    private String uri;

    public IndexingUriGet(String uri) {
        // Of the jobs here, only this one calls requireNetwork, so the queue holds it until a
        // connection is available.
        super(new Params(JobPriorityQueue.HIGH.getId()).requireNetwork());

        this.uri = uri;
    }

    @Override
    protected int getJobId() {
        // Fixed id, distinct from the ids returned by the other jobs here.
        return 21;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<IndexingUriResponseWrapper> execute() {
        // The URI is passed to the broker unchanged; a null URI is not checked here.
        return listingsBroker.getIndexingUriData(this.uri);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new IndexingUriGetFailed());
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new IndexingUriGetFinished(this.getResponseWrapper().getData()));
    }
}
