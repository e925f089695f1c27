// Stand-in for com.google.android.gms.ads.doubleclick.PublisherAdRequest (Google Mobile Ads, not served).
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    /**
     * No ad is ever served to this stand-in.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
