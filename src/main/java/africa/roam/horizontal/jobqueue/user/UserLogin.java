/*
 * A high-priority job logs in with an email address and password through the user broker, then
 * stores the custom Firebase token from the response meta on the locally held user. After saving,
 * it posts three events in a fixed order: AlertsGetStarted, UserLoginFinished and
 * MyBusinessesSyncStarted. That order means alert loading and business sync are requested
 * alongside the login result. Failure posts UserLoginFailed with the error meta.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.jobqueue.alerts.AlertsGetStarted;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSyncStarted;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class UserLogin extends BaseInjectorJob<UserResponseWrapper> {
    @Inject
    UserBroker userBroker;

    private String emailAddress;
    private String password;

    public UserLogin(String emailAddress, String password) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.emailAddress = emailAddress;
        this.password = password;
        // HTTP 401 is put on the base job's list of failure codes to ignore; what ignoring means
        // is decided by the base class.
        setFailCodesToIgnore(new int[]{ HttpURLConnection.HTTP_UNAUTHORIZED });
    }

    @Override
    protected int getJobId() {
        return 11;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(UserLogin.this);
    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        return userBroker.login(emailAddress, password);
    }

    @Override
    protected void onFail(ResponseMeta errorMeta) {
        EventBus.getDefault().post(new UserLoginFailed(errorMeta));
    }

    @Override
    protected void onSuccess() {
        // Reads the user from the broker rather than from the response wrapper, so the broker must
        // already hold a user when onSuccess runs.
        User user = userBroker.getUser();
        user.setFirebaseCustomToken(getResponseWrapper().getMeta().getFirebaseCustomToken());
        // Saved before any event is posted, so handlers of the three events see the stored token.
        userBroker.saveUser(user);
        EventBus.getDefault().post(new AlertsGetStarted());
        EventBus.getDefault().post(new UserLoginFinished());
        EventBus.getDefault().post(new MyBusinessesSyncStarted());
    }
}
