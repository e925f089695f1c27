/*
 * A floating action menu that shows one contact button for each enquiry type a listing offers:
 * call, WhatsApp, email, chat, instructions or website. The menu starts hidden, and addButton
 * makes it visible when the first button is added. Call, email and WhatsApp buttons get an
 * ExternalClickListener built from a raw value. The other types use the click listener that
 * ContactUtils returns. When an analytics builder has been set, each button gets its own clone of
 * it.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.PhoneNumber;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.utils.ContactUtils;
import africa.roam.horizontal.utils.ViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

public class FabContact extends FloatingActionMenu {

    private AppCompatActivity activity;
    /**
     * Given the "leads" category and the "floating" area in setAnalyticsBuilder. setup calls clone
     * on it without a null check, so it must be set before setup.
     */
    private AnalyticsBuilder analyticsBuilder;
    /**
     * Package-private so that FabContact_MembersInjector can assign it; it is filled during init.
     */
    @Inject
    UserBroker userBroker;

    public FabContact(Context context) {
        super(context);
        init();
    }

    public FabContact(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FabContact(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection happens in every constructor, before any setup call. The menu stays GONE until
     * addButton adds a button.
     */
    private void init() {
        HorizontalApplication.component().inject(this);
        setIconAnimated(false);
        setVisibility(GONE);
    }

    /**
     * An index above zero adds a number to the label; for example, the call label with index 2
     * reads "<call text> 2". An index of -1 leaves the label unchanged. The tag is set under the
     * given id key with the value true.
     */
    private FloatingActionButton createButton(int text, int icon, int tag, int index, OnClickListener onClickListener) {
        String textString = resourceString(text);
        if (index > 0) textString += " " + Integer.toString(index);
        FloatingActionButton button = (FloatingActionButton) LayoutInflater.from(getContext()).inflate(R.layout.view_fab_contact_button, null);
        button.setLabelText(textString);
        button.setOnClickListener(onClickListener);
        button.setImageResource(icon);
        button.setTag(tag, true);
        return button;
    }

    private AppCompatActivity getActivity() {
        if (activity == null) activity = (ViewUtils.getActivity(getContext()));
        return activity;
    }

    public void enableEmail(String email, String id) {
        addExternalButton(R.string.text_email, R.drawable.ic_email, R.id.tag_fab_contact_email, -1, ExternalClickListener.Type.EMAIL, email, id);
    }

    public void enablePhoneNumber(String phoneNumber, String id) {
        enablePhoneNumber(phoneNumber, -1, id);
    }

    public void enablePhoneNumber(String phoneNumber, int index, String id) {
        addExternalButton(R.string.text_call, R.drawable.ic_call, R.id.tag_fab_contact_phone, index, ExternalClickListener.Type.PHONE, phoneNumber, id);
    }

    /**
     * A single number gets an unnumbered button. With several numbers, each gets a button numbered
     * from 1, so three numbers give labels ending in 1, 2 and 3. A null or empty list adds
     * nothing.
     */
    public void enablePhoneNumbers(ArrayList<PhoneNumber> phoneNumbers, String id) {
        if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
            if (phoneNumbers.size() == 1) {
                Log.i("FabContact", "enablePhoneNumbers: numbers are here");
                enablePhoneNumber(phoneNumbers.get(0).getNumber(), id);
            } else {
                for (int i = 0; i < phoneNumbers.size(); i++) {
                    enablePhoneNumber(phoneNumbers.get(i).getNumber(), i + 1, id);
                }
            }
        }
    }

    /**
     * If building the WhatsApp link throws an IOException, the error is logged and no button is
     * added.
     */
    public void enableWhatsapp(String phoneNumber, String message, String id) {
        try {
            addExternalButton(R.string.text_whatsapp, R.drawable.ic_whatsapp, R.id.tag_fab_contact_whatsapp, -1, ExternalClickListener.Type.WHATSAPP, ExternalClickListener.buildWhatsappLink(phoneNumber, message), id);
        } catch (IOException e) {
            Log.e("FabContact", e.getMessage(), e);
        }
    }

    /**
     * The category and area are set on the builder passed in, and that same object is kept.
     */
    public void setAnalyticsBuilder(AnalyticsBuilder analyticsBuilder) {
        this.analyticsBuilder = analyticsBuilder.setCategory("leads").setArea("floating");
    }

    /**
     * One button is added for each enquiry type, in the listing's order. A click listener is built
     * from a fresh analytics clone for every type, but the PHONE and WHATSAPP cases do not use it;
     * they build their own external listeners instead.
     */
    public void setup(Listing listing) {
        View.OnClickListener onClickListener;
        for (Listing.EnquiryType type : listing.getEnquiryTypes()) {
            onClickListener = ContactUtils.getOnClickListener(getActivity(), userBroker, listing, analyticsBuilder.clone(), type);
            switch (type) {
                case PHONE:
                    enablePhoneNumbers(listing.getPhoneNumbers(), listing.getIdString());
                    break;
                case WHATSAPP:
                    // WhatsApp always uses the first phone number. With no numbers, no WhatsApp
                    // button is added.
                    final ArrayList<PhoneNumber> phoneNumbers = listing.getPhoneNumbers();
                    if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                        String text = getContext().getString(R.string.message_contact_whatsapp, resourceString(R.string.text_venture_name), listing.getUrl());
                        enableWhatsapp(phoneNumbers.get(0).getNumber(), text, listing.getIdString());
                    }
                    break;
                case EMAIL:
                    addButton(R.string.text_contact, R.drawable.ic_message, R.id.tag_fab_contact_message, -1, onClickListener);
                    break;
                case LOGIN_CHAT:
                case CHAT:
                    addButton(R.string.text_chat, R.drawable.ic_message, R.id.tag_fab_contact_message, -1, onClickListener);
                    break;
                case OTHER:
                    addButton(R.string.contact_title_instructions, R.drawable.ic_announcement_white_24dp, R.id.tag_fab_contact_message, -1, onClickListener);
                    break;
                case WEBSITE:
                    addButton(R.string.contact_title_website, R.drawable.ic_website_white_24dp, R.id.tag_fab_contact_message, -1, onClickListener);
                    break;
            }
        }
    }

    /**
     * The menu becomes visible when the first button is added, whichever enable method added it.
     */
    private void addButton(int text, int icon, int tag, int index, OnClickListener onClickListener) {
        addMenuButton(createButton(text, icon, tag, index, onClickListener));
        if (getVisibility() == GONE) setVisibility(VISIBLE);
    }

    /**
     * A null or empty value adds no button. Each button gets its own clone of the analytics
     * builder, or null if none has been set.
     */
    private void addExternalButton(int text, int icon, int tag, int index, ExternalClickListener.Type type, String value, String id) {
        if (!TextUtils.isEmpty(value)) {
            AnalyticsBuilder analyticsBuilder = this.analyticsBuilder != null ? this.analyticsBuilder.clone() : null;
            addButton(text, icon, tag, index, new ExternalClickListener(getActivity(), type, value, analyticsBuilder, id));
        }
    }

    private String resourceString(int resId) {
        return getResources().getString(resId);
    }

}
