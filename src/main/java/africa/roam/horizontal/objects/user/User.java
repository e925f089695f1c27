/*
 * Holds a user's profile, verification flags, credits and login credentials, built from API JSON
 * by fromApi and carried between components as a Parcelable. getAuth chooses the authorization
 * value from whichever credential is present, with generateBasicAuth filling the basic one from
 * the mobile number and a password. The static credit and logout helpers act on the user held by a
 * UserBroker, not on the instance at hand. writeToParcel and the Parcel constructor share one
 * fixed field order that must be kept in step.
 */
package africa.roam.horizontal.objects.user;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.dagger.InjectWrapperUserBroker;
import africa.roam.horizontal.services.horizontal.BaseRestService;
import africa.roam.horizontal.utils.DateUtils;
import africa.roam.networking.JsonHelper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Date;

import org.json.JSONObject;

public class User implements Parcelable {

    private String mId;
    private String mEmail;
    private String mUserName;
    private String mFirstName;
    private String mLastName;
    private String mMobileNumber;
    private String mMobileNumberCountry;
    private boolean mHasDevice;
    private Date mCreatedAt;
    private String mSellerName;

    /* Seller Identity */
    private String mFirebaseUid;

    /* Basic auth fields */
    private String mPassword;
    /**
     * Complete header value including the "Basic " prefix, as built by generateBasicAuth, so
     * getAuth returns it unchanged.
     */
    private String mBasicAuth;

    /* Oauth fields */
    private String mFacebookToken;
    /**
     * Not consulted by getAuth.
     */
    private String mFirebaseCustomToken;
    private String mGoogleToken;

    /**
     * May be null; getCredits then reports 0.
     */
    private Credits mCredits;
    private boolean mMobileVerified;
    private boolean mEmailVerified;
    private String mLocationId;
    private String mLocationTitle;
    private boolean mIsVerifiedServiceEmail;
    private boolean mIsVerifiedServicePhone;
    private String mAvatar;
    private String mDeliveryDetails;
    /**
     * Set only through setDeliveryOffered, which can turn it on but never off.
     */
    private boolean mIsDeliveryOffered;

    public User() {
    }

    /**
     * Tries credentials in a fixed precedence: Google token, then Facebook token, then basic auth,
     * then the anonymous value. A user holding both a Google token "g1" and basic auth gets
     * "google g1"; the oauth forms are a provider name, one space and the token. An empty token
     * counts as absent and falls through to the next case.
     */
    public String getAuth() {
        if (mGoogleToken != null && !mGoogleToken.isEmpty()) {
            return String.format("%s %s", "google", mGoogleToken);
        } else if (mFacebookToken != null && !mFacebookToken.isEmpty()) {
            return String.format("%s %s", "facebook", mFacebookToken);
        } else if (!TextUtils.isEmpty(mBasicAuth)) {
            return mBasicAuth;
        } else {
            // Reached when no credential is set, so a user without credentials still yields the
            // anonymous value from BaseRestService.
            return BaseRestService.getAnonAuth();
        }
    }

    public String getBasicAuth() {
        return this.mBasicAuth;
    }

    public Date getCreatedAt() {
        return this.mCreatedAt;
    }

    /**
     * Reads through Credits so a user without a credits object reports 0 rather than failing.
     */
    public int getCredits() {
        return mCredits == null ? 0 : mCredits.getCredits();
    }

    public String getEmail() {
        return this.mEmail;
    }

    public String getFacebookToken() {
        return this.mFacebookToken;
    }

    public String getFirebaseCustomToken() {
        return this.mFirebaseCustomToken;
    }

    public String getFirebaseUid() {
        return mFirebaseUid;
    }

    public String getFirstName() {
        return this.mFirstName;
    }

    public String getGoogleToken() {
        return this.mGoogleToken;
    }

    public String getId() {
        return this.mId;
    }

    public String getLastName() {
        return this.mLastName;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public String getLocationTitle() {
        return mLocationTitle;
    }

    public String getMobileNumber() {
        return this.mMobileNumber;
    }

    public String getMobileNumberCountry() {
        return this.mMobileNumberCountry;
    }

    /**
     * Joins the non-empty first and last names with one space and trims the result. First "Ada"
     * with last null gives "Ada", and both empty give an empty string.
     */
    public String getName() {
        String name = "";

        String firstName = this.getFirstName();
        String lastName = this.getLastName();

        if (!TextUtils.isEmpty(firstName)) {
            name += firstName + " ";
        }

        if (!TextUtils.isEmpty(lastName)) {
            name += lastName;
        }

        return name.trim();
    }

    public String getPassword() {
        return this.mPassword;
    }

    public String getSellerName() {
        return mSellerName;
    }

    public String getUserName() {
        return this.mUserName;
    }

    public boolean isEmailVerified() {
        return mEmailVerified;
    }

    public boolean isHasDevice() {
        return this.mHasDevice;
    }

    public boolean isMobileVerified() {
        return this.mMobileVerified;
    }

    public void setBasicAuth(String basicAuth) {
        this.mBasicAuth = basicAuth;
    }

    public void setCreatedAt(String date) {
        this.setCreatedAt(DateUtils.format(date));
    }

    public void setCreatedAt(Date date) {
        this.mCreatedAt = date;
    }

    public void setCredits(Credits credits) {
        this.mCredits = credits;
    }

    /**
     * Only the exact string "yes" turns delivery on; null, any other text or a later call with
     * another value leaves the flag as it was.
     */
    public void setDeliveryOffered(String deliveryOffered) {
        if ("yes".equals(deliveryOffered)) {
            mIsDeliveryOffered = true;
        }
    }

    public void setDeliveryDetails(String deliveryDetails) {
        this.mDeliveryDetails = deliveryDetails;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setEmailVerified(boolean emailVerified) {
        mEmailVerified = emailVerified;
    }

    public void setFacebookToken(String facebookToken) {
        this.mFacebookToken = facebookToken;
    }

    public void setFirebaseCustomToken(String firebaseCustomToken) {
        mFirebaseCustomToken = firebaseCustomToken;
    }

    public void setFirebaseUid(String firebaseUid) {
        mFirebaseUid = firebaseUid;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public void setGoogleToken(String googleToken) {
        this.mGoogleToken = googleToken;
    }

    public void setHasDevice(boolean hasDevice) {
        this.mHasDevice = hasDevice;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setLocationId(String locationId) {
        mLocationId = locationId;
    }

    public void setLocationTitle(String locationTitle) {
        mLocationTitle = locationTitle;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mMobileNumber = mobileNumber;
    }

    public void setMobileNumberCountry(String mobileNumberCountry) {
        this.mMobileNumberCountry = mobileNumberCountry;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.mMobileVerified = mobileVerified;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public void setSellerName(String sellerName) {
        mSellerName = sellerName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    /**
     * True when either the email or the phone service is verified.
     */
    public boolean hasVerifiedServices() {
        return mIsVerifiedServiceEmail || mIsVerifiedServicePhone;
    }

    public boolean isVerifiedServiceEmail() {
        return mIsVerifiedServiceEmail;
    }

    public boolean isVerifiedServicePhone() {
        return mIsVerifiedServicePhone;
    }

    public boolean getIsDeliveryOffered() {
        return mIsDeliveryOffered;
    }

    public String getDeliveryDetails() {
        return mDeliveryDetails;
    }

    public void setVerifiedServiceEmail(boolean isVerifiedServiceEmail) {
        mIsVerifiedServiceEmail = isVerifiedServiceEmail;
    }

    public void setVerifiedServicePhone(boolean isVerifiedServicePhone) {
        mIsVerifiedServicePhone = isVerifiedServicePhone;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    /**
     * Reads the top-level fields plus three nested objects: verified_services for the phone and
     * email flags, properties for the delivery values, and avatars, from which the entry keyed by
     * HorizontalApplication.getDeviceDpi is taken. Keys under properties use hyphens, while
     * top-level keys use underscores.
     */
    public static User fromApi(JSONObject jsonObject) {
        JsonHelper jsonHelper = new JsonHelper(jsonObject);
        JsonHelper verifiedService = new JsonHelper(jsonHelper.getObject("verified_services"));
        JsonHelper avatars = new JsonHelper(jsonHelper.getObject("avatars"));
        JsonHelper properties = new JsonHelper(jsonHelper.getObject("properties"));

        User user = new User();
        user.setId(jsonHelper.getString("id"));
        user.setEmail(jsonHelper.getString("email"));
        user.setUserName(jsonHelper.getString("user_name"));
        user.setFirstName(jsonHelper.getString("firstname"));
        user.setLastName(jsonHelper.getString("lastname"));
        user.setMobileNumber(jsonHelper.getString("mobile_number"));
        user.setMobileNumberCountry(jsonHelper.getString("mobile_number_country"));
        user.setHasDevice(jsonHelper.getBoolean("has_device"));
        user.setCreatedAt(jsonHelper.getString("created_at"));
        // The API's name field is stored as the seller name, kept apart from the first and last
        // names that getName joins.
        user.setSellerName(jsonHelper.getString("name"));
        user.setFirebaseUid(jsonHelper.getString("firebase_uid"));
        user.setMobileVerified(jsonHelper.getBoolean("mobile_number_verified"));
        user.setEmailVerified(jsonHelper.getBoolean("email_verified"));
        user.setLocationId(jsonHelper.getString("location_id"));
        user.setLocationTitle(jsonHelper.getString("location_title"));
        // The credits object is handed to Credits.fromApi as is; getCredits still reports 0 if the
        // result is null.
        user.setCredits(Credits.fromApi(jsonHelper.getObject("credits")));
        user.setVerifiedServicePhone(verifiedService.getBoolean("phone"));
        user.setVerifiedServiceEmail(verifiedService.getBoolean("email"));
        user.setDeliveryOffered(properties.getString("delivery-offered"));
        user.setDeliveryDetails(properties.getString("delivery-details"));
        user.setAvatar(avatars.getString(HorizontalApplication.getDeviceDpi()));

        return user;
    }

    /**
     * Encodes "mobile:password" in Base64 and stores it behind the "Basic " prefix, so mobile
     * "0700" and password "pw" give "Basic MDcwMDpwdw==". The mobile number must be set first, or
     * String.format writes the text "null" in its place.
     */
    public static void generateBasicAuth(User user, String password) {
        String credential = String.format("%s:%s", user.getMobileNumber(), password);
        // NO_WRAP keeps the encoded text on one line; a line break inside it would split the
        // header value.
        String encodedCredential = Base64.encodeToString(credential.getBytes(), Base64.NO_WRAP);
        String basicAuth = String.format("Basic %s", encodedCredential);

        user.setBasicAuth(basicAuth);
    }

    /**
     * Wraps the count in a new Credits, which is never null, so the broker's user is always
     * updated and saved.
     */
    public static void updateCredits(int credits) {
        updateCredits(new Credits(credits));
    }

    /**
     * Changes and saves the user held by the broker, not any User instance the caller holds. Other
     * copies keep their old credits. A response without credits changes nothing.
     */
    public static void updateCredits(Credits credits) {
        if (credits == null) {
            return;
        }
        UserBroker userBroker = new InjectWrapperUserBroker().getUserBroker();
        User user = userBroker.getUser();
        user.setCredits(credits);
        userBroker.saveUser(user);
    }

    /**
     * Logs out the user held by the broker.
     */
    public static void logout(UserBroker userBroker) {
        userBroker.logout();
    }

    @Override
    public String toString() {
        return "User{" +
                "mId='" + mId + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mUserName='" + mUserName + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mMobileNumber='" + mMobileNumber + '\'' +
                ", mMobileNumberCountry='" + mMobileNumberCountry + '\'' +
                ", mHasDevice=" + mHasDevice +
                ", mCreatedAt=" + mCreatedAt +
                ", mSellerName='" + mSellerName + '\'' +
                ", mFirebaseUid='" + mFirebaseUid + '\'' +
                ", mPassword='" + mPassword + '\'' +
                ", mBasicAuth='" + mBasicAuth + '\'' +
                ", mFacebookToken='" + mFacebookToken + '\'' +
                ", mFirebaseCustomToken='" + mFirebaseCustomToken + '\'' +
                ", mGoogleToken='" + mGoogleToken + '\'' +
                ", mCredits=" + mCredits +
                ", mMobileVerified=" + mMobileVerified +
                ", mEmailVerified=" + mEmailVerified +
                ", mLocationId='" + mLocationId + '\'' +
                ", mLocationTitle='" + mLocationTitle + '\'' +
                ", mIsVerifiedServiceEmail=" + mIsVerifiedServiceEmail +
                ", mIsVerifiedServicePhone=" + mIsVerifiedServicePhone +
                ", mAvatar='" + mAvatar + '\'' +
                ", mDeliveryDetails='" + mDeliveryDetails + '\'' +
                ", mIsDeliveryOffered='" + mIsDeliveryOffered + '\'' +
                '}';
    }

    /* Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field; booleans go as single bytes and
        // credits as a nested Parcelable.
        dest.writeString(this.mId);
        dest.writeString(this.mEmail);
        dest.writeString(this.mUserName);
        dest.writeString(this.mFirstName);
        dest.writeString(this.mLastName);
        dest.writeString(this.mMobileNumber);
        dest.writeString(this.mMobileNumberCountry);
        dest.writeByte(this.mHasDevice ? (byte) 1 : (byte) 0);
        // A null date is written as -1 and read back as null, so a date exactly one millisecond
        // before the epoch would also read back as null.
        dest.writeLong(this.mCreatedAt != null ? this.mCreatedAt.getTime() : -1);
        dest.writeString(this.mSellerName);
        dest.writeString(this.mFirebaseUid);
        dest.writeString(this.mPassword);
        dest.writeString(this.mBasicAuth);
        dest.writeString(this.mFacebookToken);
        dest.writeString(this.mFirebaseCustomToken);
        dest.writeString(this.mGoogleToken);
        dest.writeParcelable(this.mCredits, flags);
        dest.writeByte(this.mMobileVerified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mEmailVerified ? (byte) 1 : (byte) 0);
        dest.writeString(this.mLocationId);
        dest.writeString(this.mLocationTitle);
        dest.writeByte(this.mIsVerifiedServiceEmail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsVerifiedServicePhone ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAvatar);
        dest.writeString(this.mDeliveryDetails);
        dest.writeByte(this.mIsDeliveryOffered ? (byte) 1 : (byte) 0);
    }

    protected User(Parcel in) {
        this.mId = in.readString();
        this.mEmail = in.readString();
        this.mUserName = in.readString();
        this.mFirstName = in.readString();
        this.mLastName = in.readString();
        this.mMobileNumber = in.readString();
        this.mMobileNumberCountry = in.readString();
        this.mHasDevice = in.readByte() != 0;
        long tmpMCreatedAt = in.readLong();
        this.mCreatedAt = tmpMCreatedAt == -1 ? null : new Date(tmpMCreatedAt);
        this.mSellerName = in.readString();
        this.mFirebaseUid = in.readString();
        this.mPassword = in.readString();
        this.mBasicAuth = in.readString();
        this.mFacebookToken = in.readString();
        this.mFirebaseCustomToken = in.readString();
        this.mGoogleToken = in.readString();
        // The Credits class loader lets the nested Parcelable be found when the parcel is read in
        // another component.
        this.mCredits = in.readParcelable(Credits.class.getClassLoader());
        this.mMobileVerified = in.readByte() != 0;
        this.mEmailVerified = in.readByte() != 0;
        this.mLocationId = in.readString();
        this.mLocationTitle = in.readString();
        this.mIsVerifiedServiceEmail = in.readByte() != 0;
        this.mIsVerifiedServicePhone = in.readByte() != 0;
        this.mAvatar = in.readString();
        this.mDeliveryDetails = in.readString();
        this.mIsDeliveryOffered = in.readByte() != 0;
    }

    /**
     * Android rebuilds users from a Parcel through this and uses it to size arrays of them.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
