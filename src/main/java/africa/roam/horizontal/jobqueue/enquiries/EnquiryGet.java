/*
 * Queued job that fetches all enquiries for one listing, chosen by a numeric id, and reports the
 * result on the default EventBus. The broker field is filled by inject, which has to run before
 * execute. execute returns the broker's Retrofit response. onFail posts an EnquiryGetFailed event,
 * and onSuccess posts an EnquiryGetFinished event carrying the list from the response data.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.enquiries.EnquiriesResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class EnquiryGet extends BaseInjectorJob<EnquiriesResponseWrapper> {

    @Inject
    EnquiriesBroker broker;

    /**
     * A long, unlike the string ids used by the single, delete and post jobs.
     */
    private long listingId;

    public EnquiryGet(long listingId) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingId = listingId;
    }

    @Override
    protected int getJobId() {
        // Returns 6. The other enquiry jobs here return 5, 7 and 8.
        return 6;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<EnquiriesResponseWrapper> execute() {
        return broker.get(listingId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new EnquiryGetFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // Posts the whole list from the response data, not a single enquiry.
        EventBus.getDefault().post(new EnquiryGetFinished(getResponseWrapper().getData()));
    }
}
