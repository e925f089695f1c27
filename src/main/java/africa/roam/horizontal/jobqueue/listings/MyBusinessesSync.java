/*
 * Fetches the business listings through the listings broker as a high-priority background job that
 * does not ask the queue to wait for a network. On success, the list from the response data is
 * posted as MyBusinessesSyncFinished. On failure, the response metadata goes out as
 * MyBusinessesSyncFailed.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.ListingsResponseWrapper;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * The sync listings job initiates a background job to sync the
 * user's businesses
 */
public class MyBusinessesSync extends BaseInjectorJob<ListingsResponseWrapper> {
  @Inject ListingsBroker listingsBroker;

  public MyBusinessesSync() {
    super(new Params(JobPriorityQueue.HIGH.getId()));
  }

  @Override
  protected Response<ListingsResponseWrapper> execute() {
    return listingsBroker.syncMyBusinesses();
  }

  @Override
  protected void onFail(ResponseMeta meta) {
    EventBus.getDefault().post(new MyBusinessesSyncFailed(meta));
  }

  @Override
  protected void onSuccess() {
    // Only the data list is forwarded, so subscribers to the finished event never see the response
    // metadata.
    EventBus.getDefault().post(new MyBusinessesSyncFinished(getResponseWrapper().getData()));
  }

  @Override
  public void inject(ApplicationComponent component) {
    component.inject(this);
  }

  @Override
  protected int getJobId() {
    return 0;
  }
}
