/*
 * Reacts to any broadcast by checking whether shared preferences hold stored listing views. Only
 * if some exist does it post a ListingViewsUpdateStarted event on the default EventBus. With none
 * stored, the broadcast does nothing.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.jobqueue.listings.ListingViewsUpdateStarted;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class ListingViewsUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPrefsRepository sharedPrefsRepository = new SharedPrefsRepository(context.getApplicationContext());
        if(!sharedPrefsRepository.getAllListingViews().isEmpty()){
            EventBus.getDefault().post(new ListingViewsUpdateStarted());
        }
    }
}
