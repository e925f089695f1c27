/*
 * Holds one set of contact details (addresses, two phone numbers, work hours, an address URL,
 * social links, chat handles and a name) as nullable strings set one by one through setters. Two
 * getters derive display text from them. The delimiter overloads of the address getters turn a
 * one-line address into several lines. getContactsFormatted builds labelled "Label: value" lines
 * for the two phone numbers and the two chat handles, in a fixed order, and skips any that are
 * empty.
 */
package africa.roam.horizontal.objects;

import africa.roam.horizontal.R;
import africa.roam.horizontal.utils.StringUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class Contact {
    /**
     * A delimiter that callers can pass to getAddress(String) or getAddressPostal(String);
     * formatAddress quotes it, so "|" splits the address instead of acting as regex alternation.
     */
    public static final String REMOTE_CONFIG_LINE_DELIMITER = "|";

    private String mAddress;
    private String mAddressPostal;
    private String mNumberCustomerService;
    private String mNumberSales;
    private String mWorktimes;

    private String mAddressUrl;

    private String mSocialFacebook;
    private String mSocialTwitter;
    private String mSocialInstagram;
    private String mSocialGoogle;
    private String mSocialPinterest;

    private String mChatWhatsapp;
    private String mChatFacebook;
    private String mName;

    /**
     * Appends "<localized label>: <number>" only when the number is non-null and non-empty, so
     * unset or blank entries leave no dangling label line.
     */
    private void addContact(Context context, ArrayList<String> contacts, int resId, String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            contacts.add(context.getString(resId) + ": " + phoneNumber);
        }
    }

    /**
     * Returns the address unchanged when the delimiter or address is null or empty, or when the
     * delimiter does not occur in it; null in gives null out. Example: "1 Main St|Nairobi" with
     * "|" is split into "1 Main St" and "Nairobi", which go with "\n" to StringUtils.concat.
     * Without Pattern.quote, "|" would be an empty regex alternation and would split between every
     * character.
     */
    private String formatAddress(String address, String delimiter) {
        if (!TextUtils.isEmpty(delimiter) && !TextUtils.isEmpty(address) && address.contains(delimiter)) {
            return StringUtils.concat("\n", address.split(Pattern.quote(delimiter))); // quoted so the delimiter is matched literally, not as a regex
        }

        return address;
    }

    public String getAddress() {
        return mAddress;
    }

    /**
     * Reads through getAddress() rather than the field, so this variant formats whatever the plain
     * getter returns.
     */
    public String getAddress(String delimiter) {
        return formatAddress(getAddress(), delimiter);
    }

    public String getAddressPostal() {
        return mAddressPostal;
    }

    public String getAddressPostal(String delimiter) {
        return formatAddress(getAddressPostal(), delimiter);
    }

    public String getAddressUrl() {
        return mAddressUrl;
    }

    public String getChatFacebook() {
        return mChatFacebook;
    }

    public String getChatWhatsapp() {
        return mChatWhatsapp;
    }

    /**
     * The order of the four addContact calls fixes the order of the output lines. If all four
     * values are empty, an empty array goes to StringUtils.concat.
     */
    public String getContactsFormatted(Context context) {
        ArrayList<String> contacts = new ArrayList<>();

        addContact(context, contacts, R.string.title_number_customer_service, getNumberCustomerService());
        addContact(context, contacts, R.string.title_number_sales, getNumberSales());
        addContact(context, contacts, R.string.title_whatsapp, getChatWhatsapp());
        addContact(context, contacts, R.string.title_facebook_messeneger, getChatFacebook());

        return StringUtils.concat("\n", contacts.toArray(new String[0]));
    }

    public String getName() {
        return mName;
    }

    public String getNumberCustomerService() {
        return mNumberCustomerService;
    }

    public String getNumberSales() {
        return mNumberSales;
    }

    public String getSocialFacebook() {
        return mSocialFacebook;
    }

    public String getSocialGoogle() {
        return mSocialGoogle;
    }

    public String getSocialInstagram() {
        return mSocialInstagram;
    }

    public String getSocialPinterest() {
        return mSocialPinterest;
    }

    public String getSocialTwitter() {
        return mSocialTwitter;
    }

    public String getWorktimes() {
        return mWorktimes;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setAddressPostal(String addressPostal) {
        this.mAddressPostal = addressPostal;
    }

    public void setAddressUrl(String addressUrl) {
        this.mAddressUrl = addressUrl;
    }

    public void setChatFacebook(String chatFacebook) {
        this.mChatFacebook = chatFacebook;
    }

    public void setChatWhatsapp(String chatWhatsapp) {
        this.mChatWhatsapp = chatWhatsapp;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNumberCustomerService(String numberCustomerService) {
        this.mNumberCustomerService = numberCustomerService;
    }

    public void setNumberSales(String numberSales) {
        this.mNumberSales = numberSales;
    }

    public void setSocialFacebook(String socialFacebook) {
        this.mSocialFacebook = socialFacebook;
    }

    public void setSocialGoogle(String socialGoogle) {
        this.mSocialGoogle = socialGoogle;
    }

    public void setSocialInstagram(String socialInstagram) {
        this.mSocialInstagram = socialInstagram;
    }

    public void setSocialPinterest(String socialPinterest) {
        this.mSocialPinterest = socialPinterest;
    }

    public void setSocialTwitter(String socialTwitter) {
        this.mSocialTwitter = socialTwitter;
    }

    public void setWorktimes(String worktimes) {
        this.mWorktimes = worktimes;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "mAddress='" + mAddress + '\'' +
                ", mNumberCustomerService='" + mNumberCustomerService + '\'' +
                ", mNumberSales='" + mNumberSales + '\'' +
                ", mWorktimes='" + mWorktimes + '\'' +
                ", mAddressUrl='" + mAddressUrl + '\'' +
                ", mSocialFacebook='" + mSocialFacebook + '\'' +
                ", mSocialTwitter='" + mSocialTwitter + '\'' +
                ", mSocialInstagram='" + mSocialInstagram + '\'' +
                ", mSocialGoogle='" + mSocialGoogle + '\'' +
                ", mSocialPintrest='" + mSocialPinterest + '\'' +
                ", mChatWhatsapp='" + mChatWhatsapp + '\'' +
                ", mChatFacebook='" + mChatFacebook + '\'' +
                ", mName='" + mName + '\'' +
                '}';
    }
}
