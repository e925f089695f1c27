/*
 * Declares the settings contract the app reads on top of BaseRemoteConfig: numeric limits, image
 * upload and display settings, the checkout path, path-to-screen routing, home screen categories,
 * contact details, feature flags and a live version number. A concrete subclass supplies every
 * value, and the abstract toString forces it to describe its own values.
 */
package africa.roam.horizontal.config;

import africa.roam.horizontal.objects.Contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.oneafricamedia.library.core.image.Image;
import com.oneafricamedia.library.firebase.remoteconfig.BaseRemoteConfig;

import java.util.List;

public abstract class RemoteConfig extends BaseRemoteConfig
{
    public abstract int getPagingIndex();

    public abstract int getPremiumPrice();

    public abstract int getAlertCountMax();

    public abstract int getHomeScreenListingLimit();

    public abstract int getListingImageLimit();

    public abstract int getBusinessLogoLimit();

    public abstract int getBusinessMinLogo();

    public abstract int getListingMinImages();

    public abstract Image getImageUpload(Context context);

    public abstract Bitmap.Config getImageDisplayConfig();

    public abstract String getCheckoutSuccessPath();

    /**
     * The result may be null when the path maps to no screen, so callers should check it before
     * starting an activity.
     */
    public abstract Intent getIntentFromPath(String path, Context context);

    public abstract List<String> getHomeScreenCategories();

    public abstract Contact getContactUs();

    public abstract boolean shouldShowPurchaseCredits();

    public abstract boolean shouldShowMyOrders();

    public abstract boolean shouldShowUpgrades();

    public abstract long getCurrentLiveVersion();


    /**
     * Redeclaring toString as abstract removes Object's default, so each concrete subclass must
     * write its own text.
     */
    @Override
    public abstract String toString();
}
