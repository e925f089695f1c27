/*
 * Fetches locations through LookupsBroker in a high-priority job and reports the outcome on the
 * default EventBus. execute supplies the broker call. onFail wraps the failure meta in
 * LocationsGetFailed. onSuccess hands the response data to FieldUtils.createFieldLocations and
 * then posts LocationsGetFinished with that same list. lookupsBroker is filled only when inject
 * passes the job to the ApplicationComponent, so inject must run before execute.
 */
package africa.roam.horizontal.jobqueue.lookups;

import africa.roam.horizontal.brokers.LookupsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.lookups.LocationsResponseWrapper;
import africa.roam.horizontal.utils.FieldUtils;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class LocationsGet extends BaseInjectorJob<LocationsResponseWrapper>
{
    /**
     * Package-private so the injector in this package can assign it directly.
     */
    @Inject
    LookupsBroker lookupsBroker;

    public LocationsGet()
    {
        super(new Params(JobPriorityQueue.HIGH.getId()));
    }

    @Override
    protected Response<LocationsResponseWrapper> execute()
    {
        return lookupsBroker.getLocations();
    }

    @Override
    protected void onFail(ResponseMeta meta)
    {
        EventBus.getDefault().post(new LocationsGetFailed(meta));
    }

    @Override
    protected void onSuccess()
    {
        // This runs before the Finished event is posted, so subscribers are reached only after it
        // returns.
        FieldUtils.createFieldLocations(getApplicationContext(), getResponseWrapper().getData());
        EventBus.getDefault().post(new LocationsGetFinished(getResponseWrapper().getData()));
    }

    @Override
    public void inject(ApplicationComponent applicationComponent)
    {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId()
    {
        // Fixed id for this job; the other jobs shown here return 41 and 40.
        return 42;
    }

}
