/*
 * A high-priority job sends the current Firebase user's uid to the server as the single
 * "firebase_uid" parameter of a user update. The uid is read when execute runs, not when the job
 * is built, so it reflects whoever is signed in with Firebase at that moment. Success posts
 * UserUpdateFinished and failure posts UserUpdateFailed.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import com.birbit.android.jobqueue.Params;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class UserUpdate extends BaseInjectorJob<UserResponseWrapper>{
    @Inject
    UserBroker userBroker;

    public UserUpdate(){
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    protected Response<UserResponseWrapper> execute() {
        // A fresh one-entry map is built on each execute call.
        HashMap<String,String> param = new HashMap<>();
        param.put("firebase_uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
        return userBroker.update(param);
    }

    @Override
    public void inject(ApplicationComponent component) {
        component.inject(UserUpdate.this);
    }

    @Override
    protected int getJobId() {
        return 15;
    }

    @Override
    protected void onFail(ResponseMeta errorMeta) {
        // The error meta is not forwarded, because UserUpdateFailed has no fields.
        EventBus.getDefault().post(new UserUpdateFailed());
    }

    @Override
    protected void onSuccess() {
        EventBus.getDefault().post(new UserUpdateFinished());
    }
}
