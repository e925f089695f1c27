/*
 * Uploads listing or business images in the background with WorkManager. run() stores the listing
 * id, image group and file paths as work input and enqueues one request. doWork() rebuilds these,
 * posts each file in turn as its own blocking form request, and counts the replies whose meta is
 * not a success. One notification shows progress during the loop and is replaced by a summary at
 * the end. Tapping it opens the screen that createContentIntent picks for the group.
 */
package africa.roam.horizontal.api;

import africa.roam.horizontal.R;
import africa.roam.horizontal.notification.NotificationUtil;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.ListingImage;
import africa.roam.horizontal.ui.activities.ListingDetailsActivity;
import africa.roam.horizontal.ui.activities.MyBusinessesActivity;
import africa.roam.horizontal.utils.Constant;
import africa.roam.networking.JsonHelper;
import africa.roam.networking.NetworkRequest;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;

public class ListingImageUploadWorker extends Worker {

	/**
	 * loadInputData fills these fields at the start of doWork; createContentIntent reads listingId
	 * and group.
	 */
	private ArrayList<Uri> fileUris;
	private long listingId;
	private ListingImage.Group group;

	public ListingImageUploadWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
		super(context, parameters);
	}

	private String getStringById(@StringRes int resId) {
		return getApplicationContext().getString(resId);
	}

	private void loadInputData() {

		Data inputData = getInputData();
		fileUris = new ArrayList<>();

		for (String uri : inputData.getStringArray("file_uris")) {
			fileUris.add(Uri.parse(uri));
		}

		// -1 is the fallback if no id was stored.
		listingId = inputData.getLong("listing_id", -1);
		// valueOf reverses the group.toString() written by run, which works as long as toString
		// returns the constant name.
		group = ListingImage.Group.valueOf(inputData.getString("image_group"));
	}

	public static void run(Context context, long listingId, ListingImage.Group group, ArrayList<Uri> fileUris) {

		String[] uris = new String[fileUris.size()];

		for (int i = 0; i < uris.length; i++) {
			// Only the path part of each URI is stored; loadInputData turns the paths back into
			// Uri objects with Uri.parse.
			uris[i] = fileUris.get(i).getPath();
		}

		Data.Builder builder = new Data.Builder();

		builder.putStringArray("file_uris", uris);
		builder.putLong("listing_id", listingId);
		builder.putString("image_group", group.toString());

		// enqueue the job
		OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(ListingImageUploadWorker.class)
				.setInputData(builder.build())
				.build();

		WorkManager
				.getInstance(context)
				.enqueue(uploadWorkRequest);

	}

	@NonNull
	@Override
	public ListenableWorker.Result doWork() {

		loadInputData();

		int max = fileUris.size();
		int cur = 0;

		NotificationCompat.Builder builder = NotificationUtil.notifySimple(
				getApplicationContext(),
				Constant.NOTIFICATION_ID_IMAGE_UPLOAD,
				R.string.notification_title_image_upload,
				R.string.notification_text_image_upload_default,
				createContentIntent()
		);

		NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

		int failures = 0;

		for (Uri uri : fileUris) {

			// cur goes up before the upload, so with three files the text reads 1 of 3, 2 of 3,
			// then 3 of 3.
			cur++;

			builder.setProgress(max, cur, false);
			builder.setContentText(getString(R.string.notification_text_image_upload_count, Integer.toString(cur), Integer.toString(max)));
			manager.notify(Constant.NOTIFICATION_ID_IMAGE_UPLOAD, builder.build());

			// waitForResponse blocks this worker thread until the reply arrives, so files go one
			// at a time, each in its own request under files[].
			String response = NetworkRequest.waitForResponse(
					Api.with(getApplicationContext())
							.listingsImages(listingId, group)
							.file("files[]", uri)
							.asForm()
							.post()
			);

			// An empty reply or a null meta counts as a failure, the same as a meta that reports
			// failure.
			boolean success = false;

			if (!TextUtils.isEmpty(response)) {
				JsonHelper helper = new JsonHelper(response);
				ResponseMeta meta = ResponseMeta.fromApi(helper.getObject(ApiKey.Response.DATA), helper.getObject(ApiKey.Response.META));

				if (meta != null) {
					success = meta.isSuccess();
				}
			}

			if (!success) {
				failures++;
			}

		}

		// Clears the progress bar and lets the user dismiss the notification; reusing the same
		// notification id replaces the progress notification.
		builder
				.setContentTitle(getStringById(R.string.notification_text_image_upload_complete))
				.setOngoing(false)
				.setAutoCancel(true)
				.setContentIntent(createContentIntent())
				.setProgress(0, 0, false);

		if (failures > 0) {
			builder
					.setContentText(getString(R.string.notification_text_image_upload_results_fail, Integer.toString(failures)))
					.setSubText(getStringById(R.string.notification_sub_text_image_upload_results_fail));
		}
		else {
			builder.setContentText(getString(R.string.notification_text_image_upload_results_success, Integer.toString(failures)));
		}

		manager.notify(Constant.NOTIFICATION_ID_IMAGE_UPLOAD, builder.build());

		// Returns success even when uploads failed; failures show only in the notification text.
		return ListenableWorker.Result.success();
	}

	public final String getString(@StringRes int resId, Object... args) {
		return getApplicationContext().getString(resId, args);
	}

	/**
	 * LISTING opens the details for listingId; both business groups open the businesses screen;
	 * any other group gets null. FLAG_CANCEL_CURRENT replaces an earlier pending intent that has
	 * the same request code 1.
	 */
	private PendingIntent createContentIntent() {
		switch (group) {
			case LISTING:
				return PendingIntent.getActivity(getApplicationContext(), 1, ListingDetailsActivity.newIntent(getApplicationContext(), Long.toString(listingId)), PendingIntent.FLAG_CANCEL_CURRENT);
			case BUSINESS_GALLERY:
			case BUSINESS_LOGO:
				return PendingIntent.getActivity(getApplicationContext(), 1, MyBusinessesActivity.getIntent(getApplicationContext()), PendingIntent.FLAG_CANCEL_CURRENT);
		}

		return null;
	}

}
