/*
 * Sends a contact-us form as a high-priority queued job. The broker submits the key/value map
 * through Retrofit. The result is posted on the default EventBus, either as ContactUsSendFailed
 * carrying the response meta or as an empty ContactUsSendFinished. inject must run before execute,
 * because broker is only ever set by injection.
 */
package africa.roam.horizontal.jobqueue.contactus;

import africa.roam.horizontal.brokers.ContactUsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.contactus.ContactUsResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ContactUsSend extends BaseInjectorJob<ContactUsResponseWrapper> {

    @Inject
    ContactUsBroker broker;

    /**
     * Holds the caller's map by reference, so edits made to it before execute runs change what is
     * sent.
     */
    private HashMap<String, String> requestData;

    public ContactUsSend(HashMap<String, String> data) {
        super(new Params(
                JobPriorityQueue.HIGH.getId())
        );
        requestData = data;
    }


    @Override
    protected Response<ContactUsResponseWrapper> execute() {
        return broker.send(requestData);
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new ContactUsSendFailed(meta));
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new ContactUsSendFinished());
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        // Fixed id for this job type, distinct from the 14 and 22 returned by the device jobs.
        return 38;
    }
}
