/*
 * Queued job that sends a new enquiry for a listing: contact details, a message and an optional
 * list of CVs. It reports the result on the default EventBus. The broker field is filled by
 * inject, which has to run before execute. execute forwards every stored value to the broker's
 * post call. onFail posts an EnquiryPostFailed event, and onSuccess posts an EnquiryPostFinished
 * event carrying the enquiry from the response data.
 */
package africa.roam.horizontal.jobqueue.enquiries;

import africa.roam.horizontal.brokers.EnquiriesBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.enquiries.Cv;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class EnquiryPost extends BaseInjectorJob<SingleEnquiryResponseWrapper> {

    @Inject
    EnquiriesBroker broker;

    /**
     * The listing id is a String here, unlike the long used by EnquiryGet.
     */
    private String listingsId;
    private String name;
    private String mobileNumber;
    private String message;
    private String email;
    private ArrayList<Cv> cvList;
    private String countryIso;

    /**
     * The parameter order differs from the field order: countryIso comes fourth, right after
     * mobileNumber. Six of the parameters are Strings, so swapping two of them still compiles and
     * sends the wrong values.
     */
    public EnquiryPost(String listingsId,
                       String name,
                       String mobileNumber,
                       String countryIso,
                       String message,
                       String email,
                       ArrayList<Cv> cvList) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.listingsId = listingsId;
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.countryIso = countryIso;
        this.message = message;
        this.email = email;
        this.cvList = cvList;
    }

    @Override
    protected int getJobId() {
        // Returns 5. The other enquiry jobs here return 6, 7 and 8.
        return 5;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<SingleEnquiryResponseWrapper> execute() {
        // Arguments go to the broker in the constructor's order. cvList is passed as given, with
        // no check for null or for an empty list.
        return broker.post(listingsId, name, mobileNumber, countryIso, message, email, cvList);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new EnquiryPostFailed(meta));
    }

    @Override
    protected void onSuccess() {
        // The enquiry from the response wrapper's data becomes the payload of the success event.
        Enquiry enquiry = getResponseWrapper().getData();
        EventBus.getDefault().post(new EnquiryPostFinished(enquiry));
    }
}
