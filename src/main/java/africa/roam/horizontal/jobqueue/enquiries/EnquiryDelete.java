/*
 * Queued job that asks the enquiries broker to delete one enquiry by its string id and reports the
 * result on the default EventBus. The broker field is set only when inject runs, so inject has to
 * come before execute. execute hands back the broker's Retrofit response. onFail posts an
 * EnquiryDeleteFailed event, and onSuccess posts an EnquiryDeleteFinished event built from the
 * response wrapper's data.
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

public class EnquiryDelete extends BaseInjectorJob<SingleEnquiryResponseWrapper> {

    /**
     * Package-private, not private, because EnquiryDelete_MembersInjector in this package writes
     * to it directly.
     */
    @Inject
    EnquiriesBroker broker;

    private String enquiryId;

    public EnquiryDelete(String enquiryId) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.enquiryId = enquiryId;
    }

    @Override
    protected int getJobId() {
        // Returns 8. The other enquiry jobs here return 5, 6 and 7.
        return 8;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<SingleEnquiryResponseWrapper> execute() {
        return broker.delete(enquiryId);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new EnquiryDeleteFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new EnquiryDeleteFinished(getResponseWrapper().getData()));
    }
}
