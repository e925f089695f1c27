/*
 * A high-priority job sends a map of registration parameters through the user broker and, on
 * success, updates the locally stored user from the response meta before posting
 * UserRegisterFinished. The custom Firebase token is always copied. A social token is copied into
 * the Facebook field only when the meta has a social entry whose provider equals "facebook" in any
 * letter case. Failure posts UserRegisterFailed with the error meta.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class UserRegister extends BaseInjectorJob<UserResponseWrapper> {
    @Inject
    UserBroker userBroker;

    /**
     * Stored as given, without a copy, so later changes to the caller's map are seen by execute.
     */
    private HashMap<String, String> parameters;

    public UserRegister(HashMap<String, String> parameters) {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.parameters = parameters;
    }

    @Override
    protected int getJobId() {
        return 10;
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(UserRegister.this);
    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        return userBroker.register(parameters);
    }

    @Override
    protected void onFail(ResponseMeta errorMeta) {
        EventBus.getDefault().post(new UserRegisterFailed(errorMeta));
    }

    @Override
    protected void onSuccess() {
        User user = userBroker.getUser();
        ResponseMeta responseMeta = getResponseWrapper().getMeta();
        user.setFirebaseCustomToken(responseMeta.getFirebaseCustomToken());
        // The null check must come first because the provider comparison dereferences the social
        // entry. For example, "Facebook" matches, "google" does not, and then the Facebook token
        // keeps its old value.
        if (responseMeta.getUserSocial() != null &&
                responseMeta.getUserSocial().provider.equalsIgnoreCase("facebook")) {
            user.setFacebookToken(responseMeta.getUserSocial().token);
        }
        userBroker.saveUser(user);
        EventBus.getDefault().post(new UserRegisterFinished());
    }
}
