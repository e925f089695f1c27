package africa.roam.horizontal.api;

import africa.roam.networking.NetworkRequest;

import android.content.Context;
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
 * available; retried when no answer comes back.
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

		String response = NetworkRequest.waitForResponse(
				Api.with(getApplicationContext())
						.listings(getInputData().getString("listing_id"), ApiKey.Route.STATS)
						.argument("type", getInputData().getString("type"))
						.post()
		);

		// No body means the request never got an answer.
		return TextUtils.isEmpty(response) ? ListenableWorker.Result.retry() : ListenableWorker.Result.success();
	}
}
