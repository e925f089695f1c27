/*
 * Card whose content is a banner ad instead of a layout. The ad view is built in getView during
 * base construction, and loading starts once setUnitId supplies a non-empty unit id. The card
 * hides itself when the ad fails to load and shows itself when it loads.
 */
package africa.roam.horizontal.ui.landing;

import africa.roam.horizontal.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class LandingCardBannerAd extends LandingCard {

    private PublisherAdView adView;
    private String unitId;

    public LandingCardBannerAd(Context context) {
        super(context);
    }

    public LandingCardBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingCardBannerAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads only once a non-empty unit id is set.
     * During construction unitId is still null, so the first real load comes from setUnitId.
     */
    private void loadAd() {
        if (!TextUtils.isEmpty(unitId)) {
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            adView.setAdUnitId(unitId);
            adView.setAdSizes(AdSize.BANNER);
            adView.loadAd(builder.build());
        }
    }

    /**
     * Each call builds a new ad view and replaces adView, so adView always refers to the most
     * recently built one.
     */
    @Override
    protected View getView() {
        adView = new PublisherAdView(getContext());
        adView.setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.ad_landing_min_height));
        adView.setAdListener(new AdLoadListener());
        loadAd();
        return adView;
    }

    /**
     * A non-positive id makes the base card use getView for its content.
     */
    @Override
    protected int getViewResId() {
        return -1;
    }

    /**
     * Every call with a non-empty id starts a new load on the current ad view.
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
        loadAd();
    }

    private class AdLoadListener extends AdListener {

        @Override
        public void onAdFailedToLoad(int errorCode) {
            setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
            setVisibility(View.VISIBLE);
        }
    }
}
