/*
 * Registers the current device with the server as a high-priority job. On success it stores the
 * returned device data as the logged-in device and posts DeviceRegistrationFinished. On failure it
 * posts an empty DeviceRegistrationFailed, and the response meta is not passed on. inject must run
 * first, since both fields are only set by injection.
 */
package africa.roam.horizontal.jobqueue.device;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import com.birbit.android.jobqueue.Params;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class DeviceRegistration extends BaseInjectorJob<DeviceResponseWrapper> {

    @Inject
    UserBroker userBroker;

    @Inject
    SharedPrefsRepository sharedPrefsRepository;

    public DeviceRegistration() {
        super(new Params(
                JobPriorityQueue.HIGH.getId())
        );
    }

    @Override
    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId() {
        return 14;
    }

    @Override
    protected Response<DeviceResponseWrapper> execute() {
        // Device.getCurrent() is read when the job executes, not when it is created.
        return userBroker.registerDevice(Device.getCurrent());
    }

    @Override
    protected void onFail(ResponseMeta meta) {
        EventBus.getDefault().post(new DeviceRegistrationFailed());
    }

    @Override
    protected void onSuccess() {
        // The device is saved before the event is posted, so a subscriber to
        // DeviceRegistrationFinished finds it already stored.
        sharedPrefsRepository.saveLoggedInDevice(getResponseWrapper().getData());
        EventBus.getDefault().post(new DeviceRegistrationFinished());
    }
}
