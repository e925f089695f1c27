/*
 * Models a classified listing that is built from API JSON, read by getters and passed between
 * Android components as a Parcelable. The JSON factory fills the object through its setters, and
 * some of those setters reshape their input: attributes are filtered, a string id is parsed, a
 * numeric status is mapped to a ListingStatus, and date text is parsed. The properties map is a
 * shared bag of mixed values, holding API properties, document names and contact objects, and
 * several predicates read flags from it. writeToParcel and the Parcel constructor must always
 * handle the same fields in the same order.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.R;
import africa.roam.horizontal.definitions.ListingStatus;
import africa.roam.horizontal.objects.KeyValuePair;
import africa.roam.horizontal.objects.Location;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.utils.DateUtils;
import africa.roam.networking.JsonHelper;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field starts at its Java default and is only filled by a setter, the JSON factory or the
 * Parcel constructor, so object fields stay null until one of those runs.
 */
public class Listing implements Parcelable {

    private long mId;

    private String mSlug;

    private String mPrimaryImage;

    private Date mUpdatedAt;

    private String mUrl;

    private boolean mIsPremium;

    private boolean mIsPremiumPlus;

    private String mLogo;

    private String mPriority;

    private boolean mIsVerifiedSeller;

    private boolean mIsSellerBusiness;

    private boolean mIsSellerPremiumBusiness;

    /**
     * Holds the attributes only after setAttributes has removed the entity-contacts, title and
     * contact-seller-for-price entries.
     */
    private ArrayList<KeyValuePair> mAttributes;

    private String mTitle;

    private String mDescription;

    private Location mLocation;

    private ArrayList<String> mImages;

    private String mPriceFormatted;

    private User mListingUser;

    private ArrayList<String> mCategorySlugs;

    private ListingStatus mStatus;

    /**
     * Values are mixed: API values, document names keyed by lookup key, and under
     * "entity-contacts" a list of ListingContact. writeToParcel writes the map with
     * writeSerializable, so every value must be Serializable.
     */
    private HashMap<String, Object> mProperties;

    private ArrayList<PhoneNumber> mPhoneNumbers;

    private String mSellerName;

    /**
     * Set by setAttributes from the contact-seller-for-price attribute, not from a JSON field of
     * its own.
     */
    private boolean mContactForPrice;

    /**
     * Nested listings parsed recursively from the "theatres" array, and null when that key is
     * absent.
     */
    private ArrayList<Listing> mTheatres;

    /**
     * Nested listings parsed recursively from the "schedules" array, and null when that key is
     * absent.
     */
    private ArrayList<Listing> mSchedules;

    private ArrayList<Document> mDocuments;

    private ArrayList<ListingContact> mContacts;

    /**
     * Never set by fromApi, only through its setter, but it is parcelled like the other fields.
     */
    private Uri mPrimaryImageLocal;

    private int mViews;

    private int mPhoneNumberViews;

    private int mEnquiryCount;

    private boolean mIsUpgradable;

    private boolean mIsBoostable;

    private long mBusinessId;

    private long mChatThreadId;

    private ArrayList<EnquiryType> mEnquiryTypes;

    public Listing() {

    }

    /**
     * Converts each element through the single-object overload below and collects the results in
     * array order with JsonHelper.loop.
     */
    public static ArrayList<Listing> fromApi(JSONArray listingJSONArray) {

        return JsonHelper.loop(listingJSONArray, new JsonHelper.LoopListener<Listing>() {

            @Override
            public Listing getItem(JSONObject object) {
                return fromApi(object);
            }
        });
    }

    /**
     * Maps one API object onto a new Listing through its setters. Order matters near the end:
     * location and documents must already be set before the properties map is built, because that
     * step reads them back through the getters.
     */
    public static Listing fromApi(JSONObject listingJSONObject) {

        JsonHelper helper = new JsonHelper(listingJSONObject);

        // Wraps the nested "category" object, which is read only for its "slugs" list.
        JsonHelper category = new JsonHelper(helper.getObject("category"));
        // Wraps the nested "contacts" object so its "phone" array can be parsed into PhoneNumber
        // values.
        JsonHelper contactsHelper = new JsonHelper(helper.getObject("contacts"));

        Listing listing = new Listing();

        // The same contacts.phone array is parsed a second time, as ListingContact. That list is
        // stored both in mContacts and in the properties map under "entity-contacts".
        ArrayList<ListingContact> entityContacts = ListingContact.fromApi(helper.getArray("contacts", "phone"));

        // setId(String) returns false when the text is not a number and leaves mId unchanged (0 on
        // a new object); the result is not checked here.
        listing.setId(helper.getString("id"));
        listing.setSlug(helper.getString("slug"));
        listing.setPrimaryImage(helper.getString("primary_image"));
        // The date text is parsed by DateUtils inside setUpdatedAt(String).
        listing.setUpdatedAt(helper.getString("updated_at"));
        listing.setUrl(helper.getString("url"));
        listing.setPremium(helper.getBoolean("is_premium"));
        listing.setPremiumPlus(helper.getBoolean("is_premium_plus"));
        listing.setLogo(helper.getString("logo"));
        listing.setPriority(helper.getString("priority"));
        listing.setVerifiedSeller(helper.getBoolean("is_verified_seller"));
        listing.setSellerBusiness(helper.getBoolean("is_seller_business"));
        listing.setSellerPremiumBusiness(helper.getBoolean("is_seller_premium_business"));
        // setAttributes loops over the list with no null check, so it relies on
        // KeyValuePair.fromApi returning a list; it also sets mContactForPrice as a side effect.
        listing.setAttributes(KeyValuePair.fromApi(helper.getArray("titles")));
        listing.setTitle(helper.getString("title"));
        listing.setPriceFormatted(helper.getString("rendered_price"));
        listing.setDescription(helper.getString("description"));
        listing.setLocation(Location.fromApi(helper.getObject("location")));
        listing.setImages(helper.getStringList("images"));
        listing.setListingUser(User.fromApi(helper.getObject("user")));
        listing.setCategorySlugs(category.getStringList("slugs"));
        // Schedules and theatres are set only when their keys exist, so they can be null, which
        // differs from an empty list when the key is present but empty.
        if (helper.contains("schedules")) {
            listing.setSchedules(Listing.fromApi(helper.getArray("schedules")));
        }
        if (helper.contains("theatres")) {
            listing.setTheatres(Listing.fromApi(helper.getArray("theatres")));
        }
        // Goes through setStatus(long), which converts the numeric id with ListingStatus.getById.
        listing.setStatus(helper.getLong("status_id"));
        listing.setPhoneNumbers(PhoneNumber.fromApi(contactsHelper.getArray("phone")));
        listing.setSellerName(helper.getString("seller_name"));
        listing.setDocuments(Document.fromApi(helper.getArray("documents")));
        listing.setViews(helper.getInt("views"));
        listing.setPhoneNumberViews(helper.getInt("phone_number_views"));
        listing.setEnquiryCount(helper.getInt("enquiry_count"));
        listing.setUpgradable(helper.getBoolean("is_upgradable"));
        listing.setBoostable(helper.getBoolean("is_boostable"));
        listing.setBusinessId(helper.getLong("business_id"));
        listing.setChatThreadId(helper.getLong("chat_thread_id"));
        // Each enquiry method string becomes an EnquiryType, and unrecognised strings become
        // UNKNOWN.
        listing.setEnquiryTypes(EnquiryType.fromApi(helper.getStringList("enquiry_methods")));
        listing.setContacts(entityContacts);

        // location_id is added only when the API sent a properties object. If it did not, the
        // fresh map created below has no location_id even when a location exists.
        HashMap<String, Object> properties = helper.getHashMap("properties");
        if (properties != null && listing.getLocation() != null) {
            properties.put("location_id", listing.getLocation().getId());
        }
        if (properties == null) {
            properties = new HashMap<>();
        }

        // Each document's name is stored under its lookup key. A lookup key equal to an API
        // property key overwrites that property's value.
        if (listing.getDocuments() != null) {
            for (Document doc : listing.getDocuments()) {
                properties.put(doc.getLookupKey(), doc.getName());
            }
        }

        // After fromApi this key is always present. Its value is a list, not a String, so
        // getPropertyAsString returns null for it.
        properties.put("entity-contacts", entityContacts);
        listing.setProperties(properties);

        return listing;
    }

    public ArrayList<KeyValuePair> getAttributes() {
        return mAttributes;
    }

    public long getBusinessId() {
        return mBusinessId;
    }

    /**
     * Returns the last slug, for example ["vehicles", "cars"] gives "cars". A null or empty list
     * gives null.
     */
    public String getCategorySlug() {

        if (mCategorySlugs != null && !mCategorySlugs.isEmpty()) {
            return mCategorySlugs.get(mCategorySlugs.size() - 1);
        }

        return null;
    }

    public ArrayList<String> getCategorySlugs() {
        return mCategorySlugs;
    }

    public long getChatThreadId() {
        return mChatThreadId;
    }

    /**
     * Dereferences mListingUser without a check, so it requires a listing user to be set.
     */
    public String getContactNumber() {

        return mListingUser.getMobileNumber();
    }

    public ArrayList<ListingContact> getContacts() {
        return mContacts;
    }

    public String getDescription() {
        return mDescription;
    }

    public ArrayList<Document> getDocuments() {
        return mDocuments;
    }

    public int getEnquiryCount() {
        return mEnquiryCount;
    }

    public ArrayList<EnquiryType> getEnquiryTypes() {
        return mEnquiryTypes;
    }

    public long getId() {
        return mId;
    }

    /**
     * The numeric id as decimal text, for example 4521 becomes "4521"; an unset id gives "0".
     */
    public String getIdString() {

        return String.valueOf(mId);
    }

    public ArrayList<String> getImages() {
        return mImages;
    }

    public User getListingUser() {
        return mListingUser;
    }

    public Location getLocation() {
        return mLocation;
    }

    public String getLogo() {
        return mLogo;
    }

    /**
     * The listing user's creation date formatted by DateUtils, or null when there is no user.
     */
    public String getMemberSince() {

        if (mListingUser != null) {
            return DateUtils.format(mListingUser.getCreatedAt());
        }

        return null;
    }

    public int getPhoneNumberViews() {
        return mPhoneNumberViews;
    }

    public ArrayList<PhoneNumber> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    /**
     * Passes forceText = false, so a contact-for-price listing returns the localized contact text
     * instead of the price.
     */
    public String getPriceFormatted(Context context) {

        return getPriceFormatted(context, false);
    }

    public String getPrimaryImage() {
        return mPrimaryImage;
    }

    public Uri getPrimaryImageLocal() {
        return mPrimaryImageLocal;
    }

    public String getPriority() {
        return mPriority;
    }

    public HashMap<String, Object> getProperties() {
        return mProperties;
    }

    /**
     * Requires mProperties to be non-null. Returns null for an absent key, a null value or a
     * non-String value such as the entity-contacts list.
     */
    public String getPropertyAsString(String key) {

        if (mProperties.containsKey(key)) {
            Object object = mProperties.get(key);
            if (object != null && object instanceof String) {
                return (String) object;
            }
        }

        return null;
    }

    public ArrayList<Listing> getSchedules() {
        return mSchedules;
    }

    /**
     * Like getContactNumber, this requires a non-null listing user.
     */
    public boolean getSellerHasApp() {

        return mListingUser.isHasDevice();
    }

    /**
     * Fallback chain: the listing's own seller name, then the user's seller name, then the user's
     * username. Empty strings are skipped, and null is returned when all are empty or there is no
     * user.
     */
    public String getSellerName() {

        if (!TextUtils.isEmpty(mSellerName)) {
            return mSellerName;
        } else {
            if(mListingUser != null) {
                if (!TextUtils.isEmpty(mListingUser.getSellerName())) {
                    return mListingUser.getSellerName();
                } else if (!TextUtils.isEmpty(mListingUser.getUserName())) {
                    return mListingUser.getUserName();
                } else {
                    return null;
                }
            }
            else {
                return null;
            }
        }
    }

    public String getSlug() {
        return mSlug;
    }

    public ListingStatus getStatus() {
        return mStatus;
    }

    public ArrayList<Listing> getTheatres() {
        return mTheatres;
    }

    public String getTitle() {
        return mTitle;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    /**
     * Formats mUpdatedAt through DateUtils for display.
     */
    public String getUpdatedAtFormatted() {
        return DateUtils.format(mUpdatedAt);
    }

    public String getUrl() {
        return mUrl;
    }

    public int getViews() {
        return mViews;
    }

    /**
     * True whenever the key exists, even if its stored value is null, and false when the map is
     * unset.
     */
    public boolean hasProperty(String key) {

        if (mProperties != null && mProperties.containsKey(key)) {
            return true;
        }

        return false;
    }

    public boolean isBoostable() {
        return mIsBoostable;
    }

    public boolean isContactForPrice() {
        return mContactForPrice;
    }

    /**
     * Only the exact, case-sensitive String "yes" counts. "Yes", "true" or a missing key all give
     * false.
     */
    public boolean isDeliveryOffered() {

        if (mProperties != null && !mProperties.isEmpty()) {
            for (Map.Entry<String, Object> entry : mProperties.entrySet()) {
                if ("delivery-offered".equals(entry.getKey())) {
                    return "yes".equals(entry.getValue());
                }
            }
        }
        return false;
    }

    /**
     * A listing counts as a job advert when any slug contains "jobs" as a substring, so
     * "part-time-jobs" matches too. Requires mCategorySlugs to be non-null.
     */
    public boolean isJobAdvert() {

        boolean isJobAdvert = false;

        for (String slug : mCategorySlugs) {
            if (slug.contains("jobs")) {
                isJobAdvert = true;
            }
        }

        return isJobAdvert;
    }

    public boolean isPremium() {
        return mIsPremium;
    }

    public boolean isPremiumPlus() {
        return mIsPremiumPlus;
    }

    public boolean isSellerBusiness() {
        return mIsSellerBusiness;
    }

    public boolean isSellerPremiumBusiness() {
        return mIsSellerPremiumBusiness;
    }

    public boolean isUpgradable() {
        return mIsUpgradable;
    }

    public boolean isVerifiedSeller() {
        return mIsVerifiedSeller;
    }

    /**
     * Filters the incoming attributes. entity-contacts and title entries are dropped. A
     * contact-seller-for-price entry is consumed into the flag instead of being kept. Every other
     * entry is kept in its original order.
     */
    public void setAttributes(ArrayList<KeyValuePair> attributes) {

        ArrayList<KeyValuePair> tempAttributes = new ArrayList<>();

        for (KeyValuePair attribute : attributes) {

            if (!"entity-contacts".equals(attribute.getKey()) && !"title".equals(attribute.getKey())) {

                //contact-seller-for-price needs to be removed
                if ("contact-seller-for-price".equals(attribute.getKey())) {

                    String value = attribute.getValue();

                    // Any non-empty value other than a case-insensitive "no" turns the flag on.
                    // For example, "yes" or "0" gives true, while "NO" or "" gives false. If no
                    // such attribute exists, the flag keeps its previous value.
                    if (!TextUtils.isEmpty(value) && !("no".equalsIgnoreCase(value))) {
                        setContactForPrice(true);
                    } else {
                        setContactForPrice(false);
                    }

                } else {
                    tempAttributes.add(attribute);
                }
            }
        }

        // Replaces the list outright, so attributes from an earlier call are discarded rather than
        // merged.
        mAttributes = tempAttributes;
    }

    public void setBoostable(boolean boostable) {
        mIsBoostable = boostable;
    }

    public void setBusinessId(long businessId) {
        this.mBusinessId = businessId;
    }

    /**
     * Wraps a single slug in a new one-element list, so getCategorySlug then returns exactly that
     * slug.
     */
    public void setCategorySlug(String categorySlug) {

        mCategorySlugs = new ArrayList<>();
        mCategorySlugs.add(categorySlug);
    }

    public void setCategorySlugs(ArrayList<String> categorySlugs) {

        mCategorySlugs = categorySlugs;
    }

    public void setChatThreadId(long chatThreadId) {
        mChatThreadId = chatThreadId;
    }

    public void setContactForPrice(boolean contactForPrice) {
        mContactForPrice = contactForPrice;
    }

    public void setContacts(ArrayList<ListingContact> contacts) {
        mContacts = contacts;
    }

    public void setDescription(String description) {

        this.mDescription = description;
    }

    public void setDocuments(ArrayList<Document> documents) {
        this.mDocuments = documents;
    }

    public void setEnquiryCount(int enquiryCount) {
        mEnquiryCount = enquiryCount;
    }

    public void setEnquiryTypes(ArrayList<EnquiryType> enquiryTypes) {
        mEnquiryTypes = enquiryTypes;
    }

    public void setId(long id) {

        mId = id;
    }

    /**
     * Parses decimal text. A malformed or null id throws NumberFormatException, which is reported
     * to Crashlytics and returns false with mId unchanged.
     */
    public boolean setId(String id) {

        try {
            setId(Long.parseLong(id));
            return true;
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public void setImages(ArrayList<String> images) {

        this.mImages = images;
    }

    public void setListingUser(User listingUser) {
        this.mListingUser = listingUser;
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public void setLogo(String logo) {
        this.mLogo = logo;
    }

    public void setPhoneNumberViews(int phoneNumberViews) {
        this.mPhoneNumberViews = phoneNumberViews;
    }

    public void setPhoneNumbers(ArrayList<PhoneNumber> phoneNumbers) {
        this.mPhoneNumbers = phoneNumbers;
    }

    public void setPremium(boolean premium) {
        mIsPremium = premium;
    }

    public void setPremiumPlus(boolean premiumPlus) {
        mIsPremiumPlus = premiumPlus;
    }

    public void setPriceFormatted(String priceFormatted) {
        mPriceFormatted = priceFormatted;
    }

    public void setPrimaryImage(String primaryImage) {

        this.mPrimaryImage = primaryImage;
    }

    public void setPrimaryImageLocal(Uri primaryImageLocal) {
        mPrimaryImageLocal = primaryImageLocal;
    }

    public void setPriority(String priority) {
        mPriority = priority;
    }

    public void setProperties(HashMap<String, Object> properties) {
        this.mProperties = properties;
    }

    public void setSchedules(ArrayList<Listing> schedules) {
        mSchedules = schedules;
    }

    public void setSellerBusiness(boolean sellerBusiness) {
        mIsSellerBusiness = sellerBusiness;
    }

    public void setSellerName(String sellerName) {
        mSellerName = sellerName;
    }

    public void setSellerPremiumBusiness(boolean sellerPremiumBusiness) {
        mIsSellerPremiumBusiness = sellerPremiumBusiness;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    /**
     * Converts the numeric status through ListingStatus.getById before storing it.
     */
    public void setStatus(long statusId) {

        setStatus(ListingStatus.getById(statusId));
    }

    public void setStatus(ListingStatus status) {
        mStatus = status;
    }

    public void setTheatres(ArrayList<Listing> theatres) {

        mTheatres = theatres;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUpdatedAt(Date date) {
        mUpdatedAt = date;
    }

    /**
     * Parses the text with DateUtils and stores the resulting Date.
     */
    public void setUpdatedAt(String date) {

        setUpdatedAt(DateUtils.format(date));
    }

    public void setUpgradable(boolean upgradable) {
        mIsUpgradable = upgradable;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVerifiedSeller(boolean verifiedSeller) {
        mIsVerifiedSeller = verifiedSeller;
    }

    /**
     * Only 1 means verified. Every other value, such as 0, 2 or -1, stores false.
     */
    public void setVerifiedSeller(int verifiedSeller) {

        if (verifiedSeller == 1) {
            setVerifiedSeller(true);
        } else {
            setVerifiedSeller(false);
        }
    }

    public void setViews(int views) {
        mViews = views;
    }

    /**
     * The checks short-circuit from left to right, so priority is read only when a logo exists and
     * the seller is a premium business; at that point priority must be non-null. Only "gold" or
     * "silver", matched exactly, pass.
     */
    public boolean shouldShowAdvertiserLogo() {
        return !TextUtils.isEmpty(getLogo()) && isSellerPremiumBusiness() && (getPriority().equals("gold") || getPriority().equals("silver"));
    }

    /**
     * Contact is shown unless hide-phone-number holds exactly the String "on"; "off", "ON" or an
     * absent key all show it. Requires mProperties to be non-null.
     */
    public boolean shouldShowContact() {

        return !mProperties.containsKey("hide-phone-number") ||
            !"on".equals(mProperties.get("hide-phone-number"));
    }

    @Override
    public String toString() {
        return "Listing{" +
            "mId=" + mId +
            ", mSlug='" + mSlug + '\'' +
            ", mPrimaryImage='" + mPrimaryImage + '\'' +
            ", mUpdatedAt=" + mUpdatedAt +
            ", mUrl='" + mUrl + '\'' +
            ", mIsPremium=" + mIsPremium +
            ", mIsPremiumPlus=" + mIsPremiumPlus +
            ", mLogo='" + mLogo + '\'' +
            ", mPriority='" + mPriority + '\'' +
            ", mIsVerifiedSeller=" + mIsVerifiedSeller +
            ", mIsSellerBusiness=" + mIsSellerBusiness +
            ", mIsSellerPremiumBusiness=" + mIsSellerPremiumBusiness +
            ", mAttributes=" + mAttributes +
            ", mTitle='" + mTitle + '\'' +
            ", mDescription='" + mDescription + '\'' +
            ", mLocation=" + mLocation +
            ", mImages=" + mImages +
            ", mPriceFormatted='" + mPriceFormatted + '\'' +
            ", mListingUser=" + mListingUser +
            ", mCategorySlugs=" + mCategorySlugs +
            ", mStatus=" + mStatus +
            ", mProperties=" + mProperties +
            ", mPhoneNumbers=" + mPhoneNumbers +
            ", mSellerName='" + mSellerName + '\'' +
            ", mContactForPrice=" + mContactForPrice +
            ", mTheatres=" + mTheatres +
            ", mSchedules=" + mSchedules +
            ", mDocuments=" + mDocuments +
            ", mContacts=" + mContacts +
            ", mPrimaryImageLocal=" + mPrimaryImageLocal +
            ", mViews=" + mViews +
            ", mPhoneNumberViews=" + mPhoneNumberViews +
            ", mEnquiryCount=" + mEnquiryCount +
            ", mIsUpgradable=" + mIsUpgradable +
            ", mBusinessId=" + mBusinessId +
            ", mChatThreadId=" + mChatThreadId +
            ", mEnquiryTypes=" + mEnquiryTypes +
            '}';
    }

    /**
     * Listing actions, each tied to the string resource used as its displayed title.
     */
    public enum Actions {

        ACTIONS(R.string.actions),
        EDIT(R.string.actions_edit),
        DELETE(R.string.actions_delete),
        UPGRADE(R.string.actions_upgrade),
        RENEW(R.string.actions_renew),
        BOOST(R.string.actions_boost);

        private int mTitleResId;

        Actions(int titleResId) {
            mTitleResId = titleResId;
        }

        public int getTitleResId() {
            return mTitleResId;
        }
    }

    /**
     * With forceText true, the stored price text is returned even for contact-for-price listings.
     * Otherwise the flag wins and the localized contact text is returned.
     */
    public String getPriceFormatted(Context context, boolean forceText) {

        if (!forceText && isContactForPrice()) {
            return context.getString(R.string.text_contact_seller_for_price);
        }

        return mPriceFormatted;
    }

    /**
     * Creates the properties map on first use, so this works on a listing that was never parsed
     * from JSON.
     */
    public void addProperty(String key, String value) {

        if (mProperties == null) {

            mProperties = new HashMap<>();
        }

        mProperties.put(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because Parcel data carries no
     * field names. Adding or moving a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mSlug);
        dest.writeString(mPrimaryImage);
        // A null date is encoded as -1 milliseconds and decoded back to null by the constructor.
        dest.writeLong(this.mUpdatedAt != null ? this.mUpdatedAt.getTime() : -1);
        dest.writeString(this.mUrl);
        dest.writeByte(this.mIsPremium ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsPremiumPlus ? (byte) 1 : (byte) 0);
        dest.writeString(this.mLogo);
        dest.writeString(this.mPriority);
        dest.writeByte(this.mIsVerifiedSeller ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSellerBusiness ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSellerPremiumBusiness ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mAttributes);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);
        dest.writeParcelable(this.mLocation, flags);
        dest.writeStringList(this.mImages);
        dest.writeString(this.mPriceFormatted);
        dest.writeParcelable(this.mListingUser, flags);
        dest.writeStringList(this.mCategorySlugs);
        // The status is stored as its enum ordinal with -1 for null, so ListingStatus constants
        // must keep the same order between writing and reading.
        dest.writeInt(this.mStatus == null ? -1 : this.mStatus.ordinal());
        // The whole map is written as one Serializable object, including the entity-contacts list.
        dest.writeSerializable(this.mProperties);
        dest.writeTypedList(this.mPhoneNumbers);
        dest.writeString(this.mSellerName);
        dest.writeByte(this.mContactForPrice ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mTheatres);
        dest.writeTypedList(this.mSchedules);
        dest.writeTypedList(this.mDocuments);
        dest.writeTypedList(this.mContacts);
        dest.writeParcelable(this.mPrimaryImageLocal, flags);
        dest.writeInt(this.mViews);
        dest.writeInt(this.mPhoneNumberViews);
        dest.writeInt(this.mEnquiryCount);
        dest.writeByte(this.mIsUpgradable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsBoostable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.mBusinessId);
        dest.writeLong(this.mChatThreadId);
        // Written with writeList, so each EnquiryType goes through Parcel's generic value
        // encoding. It is read back with readList below.
        dest.writeList(this.mEnquiryTypes);
    }

    /**
     * Rebuilds a listing from a Parcel in the same order as writeToParcel. Nested theatres and
     * schedules are rebuilt recursively through Listing.CREATOR.
     */
    protected Listing(Parcel in) {
        this.mId = in.readLong();
        this.mSlug = in.readString();
        this.mPrimaryImage = in.readString();
        long tmpMUpdatedAt = in.readLong();
        // Reverses the -1 encoding for a missing date.
        this.mUpdatedAt = tmpMUpdatedAt == -1 ? null : new Date(tmpMUpdatedAt);
        this.mUrl = in.readString();
        this.mIsPremium = in.readByte() != 0;
        this.mIsPremiumPlus = in.readByte() != 0;
        this.mLogo = in.readString();
        this.mPriority = in.readString();
        this.mIsVerifiedSeller = in.readByte() != 0;
        this.mIsSellerBusiness = in.readByte() != 0;
        this.mIsSellerPremiumBusiness = in.readByte() != 0;
        this.mAttributes = in.createTypedArrayList(KeyValuePair.CREATOR);
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
        this.mImages = in.createStringArrayList();
        this.mPriceFormatted = in.readString();
        this.mListingUser = in.readParcelable(User.class.getClassLoader());
        this.mCategorySlugs = in.createStringArrayList();
        int tmpMStatus = in.readInt();
        // Indexes values() by the stored ordinal, so the order of ListingStatus constants must
        // match the order used when the data was written.
        this.mStatus = tmpMStatus == -1 ? null : ListingStatus.values()[tmpMStatus];
        // Unchecked cast, matching the HashMap type written by writeSerializable.
        this.mProperties = (HashMap<String, Object>) in.readSerializable();
        this.mPhoneNumbers = in.createTypedArrayList(PhoneNumber.CREATOR);
        this.mSellerName = in.readString();
        this.mContactForPrice = in.readByte() != 0;
        this.mTheatres = in.createTypedArrayList(Listing.CREATOR);
        this.mSchedules = in.createTypedArrayList(Listing.CREATOR);
        this.mDocuments = in.createTypedArrayList(Document.CREATOR);
        this.mContacts = in.createTypedArrayList(ListingContact.CREATOR);
        this.mPrimaryImageLocal = in.readParcelable(Uri.class.getClassLoader());
        this.mViews = in.readInt();
        this.mPhoneNumberViews = in.readInt();
        this.mEnquiryCount = in.readInt();
        this.mIsUpgradable = in.readByte() != 0;
        this.mIsBoostable = in.readByte() != 0;
        this.mBusinessId = in.readLong();
        this.mChatThreadId = in.readLong();
        // readList appends to an existing list, so an empty list is created first, and the
        // EnquiryType class loader resolves the enum values.
        this.mEnquiryTypes = new ArrayList<>();
        in.readList(this.mEnquiryTypes, EnquiryType.class.getClassLoader());
    }

    /**
     * The factory Android uses to rebuild Listing objects and arrays from a Parcel, including the
     * nested theatre and schedule lists.
     */
    public static final Creator<Listing> CREATOR = new Creator<Listing>() {
        @Override
        public Listing createFromParcel(Parcel source) {
            return new Listing(source);
        }

        @Override
        public Listing[] newArray(int size) {
            return new Listing[size];
        }
    };

    /**
     * The contact methods a listing accepts, each tied to the slug string the API sends in
     * enquiry_methods.
     */
    public enum EnquiryType {

        UNKNOWN(""),
        EMAIL("email"),
        PHONE("phone"),
        WHATSAPP("whatsapp"),
        CHAT("chat"),
        LOGIN_CHAT("loginChat"),
        TELEGRAM("telegram"),
        WEBSITE("website"),
        OTHER("other");

        private String mSlug;

        EnquiryType(String slug) {

            mSlug = slug;
        }

        /**
         * Returns one type per slug in input order, keeping duplicates. The loop requires a
         * non-null list.
         */
        public static ArrayList<EnquiryType> fromApi(ArrayList<String> slugs) {

            ArrayList<EnquiryType> enquiryTypes = new ArrayList<>();

            for (String slug : slugs) {

                enquiryTypes.add(fromSlug(slug));
            }

            return enquiryTypes;
        }

        /**
         * A case-sensitive linear search over every constant. A slug with no match, for example
         * "sms" or "Email", gives UNKNOWN, and so does null, because equals(null) is false.
         */
        private static EnquiryType fromSlug(String slug) {

            for (EnquiryType type : values()) {

                if (type.getSlug().equals(slug)) {
                    return type;
                }
            }

            return UNKNOWN;
        }

        public String getSlug() {
            return mSlug;
        }
    }
}
