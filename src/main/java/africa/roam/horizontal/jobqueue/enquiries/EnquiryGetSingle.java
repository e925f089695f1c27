/*
 * Queued job that fetches one enquiry by its string id and reports the result on the default
 * EventBus. The broker field is filled by inject, which has to run before execute. execute returns
 * the broker's Retrofit response. onFail posts an EnquiryGetSingleFailed event, and onSuccess
 * posts an EnquiryGetSingleFinished event carrying the enquiry from the response wrapper's data.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class EnquiryGetSingle extends BaseInjectorJob<SingleEnquiryResponseWrapper> {

    @Inject
    EnquiriesBroker broker;

    private String enquiryId;

    public EnquiryGetSingle(String enquiryId) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.enquiryId = enquiryId;
    }

    @Override
    protected int getJobId() {
        // Returns 7. The other enquiry jobs here return 5, 6 and 8.
        return 7;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<SingleEnquiryResponseWrapper> execute() {
        // Calls getSingle, not get, which EnquiryGet uses with a numeric listing id.
        return broker.getSingle(enquiryId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new EnquiryGetSingleFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new EnquiryGetSingleFinished(getResponseWrapper().getData()));
    }
}
