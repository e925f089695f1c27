/*
 * Fetches lookup options for a group, together with a parent group and slug, through LookupsBroker
 * in a high-priority job. On failure it posts LookupOptionsGetFailed with the meta to the default
 * EventBus; on success it posts LookupOptionsGetFinished with the response data. The three strings
 * are fixed at construction. lookupsBroker is filled only when inject passes the job to the
 * ApplicationComponent, so that has to happen before execute.
 */
package africa.roam.horizontal.jobqueue.lookups;

import africa.roam.horizontal.brokers.LookupsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.lookups.LookupOptionsResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class LookupOptionsGet extends BaseInjectorJob<LookupOptionsResponseWrapper>
{
    @Inject
    LookupsBroker lookupsBroker;
    private String group;
    private String parentSlug;
    private String parentGroup;

    public LookupOptionsGet(String group, String parentSlug, String parentGroup)
    {
        super(new Params(JobPriorityQueue.HIGH.getId()));
        this.group = group;
        this.parentSlug = parentSlug;
        this.parentGroup = parentGroup;
    }

    @Override
    protected Response<LookupOptionsResponseWrapper> execute()
    {
        // The broker takes parentGroup before parentSlug, the reverse of the constructor's order,
        // so swapping these two arguments would send the wrong values.
        return lookupsBroker.getOptions(group, parentGroup, parentSlug);
    }

    @Override
    protected void onFail(ResponseMeta meta)
    {
        EventBus.getDefault().post(new LookupOptionsGetFailed(meta));
    }

    @Override
    protected void onSuccess()
    {
        EventBus.getDefault().post(new LookupOptionsGetFinished(getResponseWrapper().getData()));
    }

    @Override
    public void inject(ApplicationComponent applicationComponent)
    {
        applicationComponent.inject(this);
    }

    @Override
    protected int getJobId()
    {
        // Fixed id; LocationsGet returns 42 and ProductsGet returns 40.
        return 41;
    }

}
