/*
 * Refreshes the stored user's credits. execute asks UserBroker for them; onSuccess copies the
 * returned data into the stored User and saves it, then posts CreditsGetFinished. That event
 * carries no data, so subscribers read the credits back from UserBroker.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.CreditsResponseWrapper;
import africa.roam.horizontal.objects.user.User;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CreditsGet extends BaseInjectorJob<CreditsResponseWrapper> {

    @Inject
    UserBroker userBroker;

    public CreditsGet() {
        // No requireNetwork, so the queue does not wait for a connection before running.
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    protected int getJobId() {
        return 20;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected Response<CreditsResponseWrapper> execute() {
        return userBroker.creditsGet();
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new CreditsGetFailed());
    }

    @Override
    protected void onSuccess() {
        // Requires UserBroker to already hold a user, since the result is used without a check.
        User user = this.userBroker.getUser();

        user.setCredits(this.getResponseWrapper().getData());

        // Saving before posting means subscribers that react to the event read the updated
        // credits.
        userBroker.saveUser(user);

        EventBus.getDefault().post(new CreditsGetFinished());
    }
    
}
