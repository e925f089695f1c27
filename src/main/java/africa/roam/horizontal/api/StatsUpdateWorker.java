package africa.roam.horizontal.api;

import africa.roam.horizontal.objects.listings.ListingViewsUpdateReceiver;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.networking.NetworkRequest;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Counts one event of a listing on the server: a "view", or a contact such as "phone" or
 * "whatsapp". Sent as POST v2/listings/{id}/stats with the argument type, once a network is
 * available. An event the server does not answer is kept with the stored listing views, which
 * ListingViewsUpdateReceiver sends in one update after the next answered one.
 */
public class StatsUpdateWorker extends Worker {

	public StatsUpdateWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
		super(context, parameters);
	}

	public static void enqueue(Context context, String listingId, String type) {

		Data.Builder builder = new Data.Builder();

		builder.putString("listing_id", listingId);
		builder.putString("type", type);

		OneTimeWorkRequest statsWorkRequest = new OneTimeWorkRequest.Builder(StatsUpdateWorker.class)
				.setInputData(builder.build())
				.setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
				.build();

		WorkManager
				.getInstance(context)
				.enqueue(statsWorkRequest);
	}

	@NonNull
	@Override
	public ListenableWorker.Result doWork() {

		String listingId = getInputData().getString("listing_id");
		String type = getInputData().getString("type");
		String response = NetworkRequest.waitForResponse(
				Api.with(getApplicationContext())
						.listings(listingId, ApiKey.Route.STATS)
						.argument("type", type)
						.post()
		);

		if (TextUtils.isEmpty(response)) {
			// No body means the request never got an answer: the event is kept with the stored
			// listing views.
			new SharedPrefsRepository(getApplicationContext()).addListingView(listingId, type);
		} else {
			// The server answers again, so the events kept meanwhile are sent now, in one update.
			getApplicationContext().sendBroadcast(new Intent(getApplicationContext(), ListingViewsUpdateReceiver.class));
		}
		return ListenableWorker.Result.success();
	}
}
