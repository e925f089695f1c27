package africa.roam.horizontal;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.ApplicationComponent;
import africa.roam.horizontal.dagger.ApplicationModule;
import africa.roam.horizontal.dagger.DaggerApplicationComponent;
import africa.roam.horizontal.eventbus.EventHandler;
import africa.roam.horizontal.notification.AlertNotification;
import africa.roam.horizontal.notification.ChatNotification;
import africa.roam.horizontal.notification.CreditsDepletedNotification;
import africa.roam.horizontal.notification.ListingRejectedNotification;
import africa.roam.horizontal.notification.UpgradeNotification;
import africa.roam.rtb.RtbTracking;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.work.Configuration;

import javax.inject.Inject;

/**
 * Builds the object graph that every screen, view, loader and job reaches through component(),
 * and starts the job queue behind the EventBus handlers.
 */
public class HorizontalApplication extends Application implements Configuration.Provider {
    private static final String RTB_ID_PREFIX = "horizontal";

    private static ApplicationComponent sComponent;

    /**
     * Set by whoever finds the installed version below the lowest supported one; the navigation
     * drawer then shows its upgrade banner.
     */
    public static boolean IS_OUTDATED = false;

    /**
     * True while at least one activity of the app is started.
     */
    public static boolean IS_FOREGROUND = false;

    @Inject
    UserBroker mUserBroker;

    private int mStartedActivities = 0;

    public static ApplicationComponent component() {
        return sComponent;
    }

    /**
     * The density bucket of this screen, the key under which the API lists each avatar size.
     */
    public static String getDeviceDpi() {
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        sComponent.inject(this);

        RtbTracking.init(this, RTB_ID_PREFIX);

        AlertNotification.createChannel(this);
        ChatNotification.createChannel(this);
        CreditsDepletedNotification.createChannel(this);
        ListingRejectedNotification.createChannel(this);
        UpgradeNotification.createChannel(this);

        // The first request builds the job queue the handlers post their jobs to.
        for (EventHandler eventHandler : sComponent.eventHandlerList()) {
            eventHandler.register();
        }

        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    @Override
    public void onTerminate() {
        for (EventHandler eventHandler : sComponent.eventHandlerList()) {
            eventHandler.unregister();
        }
        super.onTerminate();
    }

    /**
     * WorkManager asks for this on its first use, since its own start-up provider is not declared.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    private class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            mStartedActivities++;
            IS_FOREGROUND = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedActivities--;
            IS_FOREGROUND = mStartedActivities > 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
