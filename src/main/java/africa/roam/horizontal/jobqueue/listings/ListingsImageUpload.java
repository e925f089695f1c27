/*
 * Uploads a list of image URIs for one listing or business as a background job, and reports
 * progress and a final tally through one system notification. The constructor fixes the target id,
 * the image group and the URIs, and asks the queue for high priority and an available network.
 * execute uploads the URIs in order through the listings broker, updating the notification before
 * each one and counting failed responses. It then turns the same notification into a summary the
 * user can dismiss, whose tap target comes from getContentIntent.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.ListingsBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.jobqueue.BaseInjectorJob;
import africa.roam.horizontal.jobqueue.JobPriorityQueue;
import africa.roam.horizontal.notification.NotificationUtil;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.ListingImageResponseWrapper;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.horizontal.ui.activities.MyBusinessesActivity;
import africa.roam.horizontal.utils.Constant;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

import com.birbit.android.jobqueue.Params;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Response;

public class ListingsImageUpload extends BaseInjectorJob {
  @Inject public ListingsBroker mListingsBroker;
  @Inject public RemoteConfig mRemoteConfig;

  private long listingId;
  private Group group;
  private ArrayList<Uri> uris;

  /**
   * Each group carries the key string it maps to; LISTING and BUSINESS_GALLERY both carry
   * "picture", so only the enum constant, not the key, tells them apart.
   */
  public enum Group {
    LISTING("picture"),
    BUSINESS_LOGO("logo"),
    BUSINESS_GALLERY("picture");

    private String mApiKey;

    Group(String apiKey) {
      mApiKey = apiKey;
    }

    public String getApiKey() {
      return mApiKey;
    }
  }

  public ListingsImageUpload(long listingId, Group group, ArrayList<Uri> uris) {
    super(new Params(JobPriorityQueue.HIGH.getId()).requireNetwork());
    this.listingId = listingId;
    this.group = group;
    this.uris = uris;
  }

  @Override
  protected Response execute() {
    // With three URIs where only the second upload fails, the notification shows 1 of 3, 2 of 3
    // and 3 of 3, and failed ends at 1, which selects the failure summary.
    int total = uris.size();
    int count = 0;
    int failed = 0;

    // One notification id is used for every progress step and for the summary, so each notify
    // replaces the one before instead of stacking.
    NotificationCompat.Builder builder = NotificationUtil.notifySimple(getApplicationContext(),
        Constant.NOTIFICATION_ID_IMAGE_UPLOAD,
        R.string.notification_title_image_upload,
        R.string.notification_text_image_upload_default, getContentIntent());
    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(
        Context.NOTIFICATION_SERVICE);

    for (Uri uri : uris) {
      count++;
      // count is raised before this step's notify, so the bar shows the image about to be sent and
      // reaches total just before the last upload starts, not after it ends.
      builder.setProgress(total, count, false);
      builder.setContentText(resolveFormatted(R.string.notification_text_image_upload_count,
          Integer.toString(count), Integer.toString(total)));
      manager.notify(Constant.NOTIFICATION_ID_IMAGE_UPLOAD, builder.build());

      Response<ListingImageResponseWrapper> response = mListingsBroker.uploadImage(
          Long.toString(listingId), group, uri);
      // A null response and a response without a 2xx code each count as one failure, and the loop
      // moves on to the next URI either way.
      if (response == null || !response.isSuccessful()) {
        failed++;
      }
    }

    // Clearing ongoing, enabling auto-cancel and setting progress to 0 of 0 turn the progress
    // notification into a plain one that can be swiped away and closes when tapped.
    builder.setContentTitle(resolveString(R.string.notification_text_image_upload_complete))
        .setOngoing(false)
        .setAutoCancel(true)
        .setContentIntent(getContentIntent())
        .setProgress(0, 0, false);
    if (failed > 0) {
      builder
          .setContentText(resolveFormatted(R.string.notification_text_image_upload_results_fail,
              Integer.toString(failed)))
          .setSubText(resolveString(R.string.notification_sub_text_image_upload_results_fail));
    } else {
      builder.setContentText(resolveFormatted(R.string.notification_text_image_upload_results_success,
          Integer.toString(failed)));
    }
    manager.notify(Constant.NOTIFICATION_ID_IMAGE_UPLOAD, builder.build());

    return null;
  }

  @Override
  protected int getJobId() {
    return 18;
  }

  @Override
  protected void onSuccess() {

  }

  @Override
  protected void onFail(ResponseMeta meta) {

  }

  @Override public void inject(ApplicationComponent component) {
    component.inject(this);
  }

  /**
   * LISTING opens that listing's details, while both business groups open the businesses screen.
   * Request code 1 with FLAG_CANCEL_CURRENT cancels any matching earlier pending intent before a
   * new one is made, so the second call in execute replaces the first. group must be non-null,
   * because a switch on a null enum throws NullPointerException.
   */
  public PendingIntent getContentIntent() {
    PendingIntent intent = null;
    switch (group) {
      case LISTING:
        intent = PendingIntent.getActivity(getApplicationContext(), 1,
            ListingDetailsActivity.newIntent(getApplicationContext(), Long.toString(listingId)),
            PendingIntent.FLAG_CANCEL_CURRENT);
        break;
      case BUSINESS_GALLERY:
      case BUSINESS_LOGO:
        intent = PendingIntent.getActivity(getApplicationContext(), 1,
            MyBusinessesActivity.getIntent(getApplicationContext()),
            PendingIntent.FLAG_CANCEL_CURRENT);
        break;
    }

    return intent;
  }

  private String resolveString(int resourceId) {
    return getApplicationContext().getString(resourceId);
  }

  /**
   * The String array is passed as getString's Object varargs, so each string fills one format
   * placeholder, in order.
   */
  private String resolveFormatted(int resourceId, String... args) {
    return getApplicationContext().getString(resourceId, args);
  }
}
