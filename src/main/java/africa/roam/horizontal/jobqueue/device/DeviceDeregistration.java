/*
 * Asks the server to deregister this device as a high-priority job, then logs the user out locally
 * whatever the outcome. On success it also clears the stored logged-in device before logging out;
 * on failure the stored device is kept. Both outcomes post an event carrying the isSilent flag
 * given to the constructor, so subscribers receive exactly what the caller set.
 */
package africa.roam.horizontal.jobqueue.device;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class DeviceDeregistration extends BaseInjectorJob<DeviceResponseWrapper> {

    @Inject
    UserBroker userBroker;

    @Inject
    SharedPrefsRepository sharedPrefsRepository;

    /**
     * Copied unchanged into the Failed or Finished event; this job does not read it for anything
     * else.
     */
    private boolean isSilent;

    public DeviceDeregistration(boolean isSilent) {
        super(new Params(
                JobPriorityQueue.HIGH.getId())
        );
        this.isSilent = isSilent;
    }

    @Override
    protected Response<DeviceResponseWrapper> execute() {
        return userBroker.deregisterDevice();
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        // The user is logged out locally even when the server call fails
        User.logout(userBroker);
        EventBus.getDefault().post(new DeviceDeregistrationFailed(meta, isSilent));
    }

    @Override
    protected void onSuccess() {
        // Passing null clears the stored device; this happens before logout and before the
        // finished event is posted.
        sharedPrefsRepository.saveLoggedInDevice(null);
        User.logout(userBroker);
        EventBus.getDefault().post(new DeviceDeregistrationFinished(isSilent));
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        return 22;
    }
}
