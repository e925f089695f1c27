/*
 * Carries the view counters for one listing: general views plus WhatsApp, Telegram and phone
 * views. The SerializedName annotations tie each field to a snake_case JSON name for Gson, for
 * example mViews to "listing_views".
 */
package africa.roam.horizontal.objects.listings;

import com.google.gson.annotations.SerializedName;

public class ListingViews {
    @SerializedName("listing_id")
    private long mId;

    @SerializedName("listing_views")
    private int mViews;

    @SerializedName("whatsapp_views")
    private int mWhatsappViews;

    @SerializedName("telegram_views")
    private int mTelegramViews;

    @SerializedName("phone_views")
    private int mPhoneViews;


    /**
     * Has one constant per counter field in this class. No member of this class reads it.
     */
    public enum ViewType{
        VIEWS,
        WHATSAPPVIEWS,
        TELEGRAMVIEWS,
        PHONEVIEWS
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public int getViews() {
        return mViews;
    }

    public void setViews(int views) {
        mViews = views;
    }

    public int getWhatsappViews() {
        return mWhatsappViews;
    }

    public void setWhatsappViews(int whatsappViews) {
        mWhatsappViews = whatsappViews;
    }

    public int getTelegramViews() {
        return mTelegramViews;
    }

    public void setTelegramViews(int telegramViews) {
        mTelegramViews = telegramViews;
    }

    public int getPhoneViews() {
        return mPhoneViews;
    }

    public void setPhoneViews(int phoneViews) {
        mPhoneViews = phoneViews;
    }

    /**
     * Labels values with the JSON names from the annotations rather than the field names, for
     * example "ListingViews{listing_id=42, listing_views=3, whatsapp_views=0, telegram_views=0,
     * phone_views=1}".
     */
    @Override
    public String toString() {
        return "ListingViews{" +
                "listing_id=" + mId +
                ", listing_views=" + mViews +
                ", whatsapp_views=" + mWhatsappViews +
                ", telegram_views=" + mTelegramViews +
                ", phone_views=" + mPhoneViews +
                '}';
    }
}
