/*
 * Builds the click listener for a listing's contact action, chosen by enquiry type. The choices
 * are chat, a contact form, an external website, a job-instructions dialog, or a login redirect
 * for job-advert emails from logged-out users. The lead listeners share a base class that first
 * logs a "leads" analytics event and an RTB conversion for the listing. Each subclass then does
 * its own step, mostly starting an activity for a result under a Constant request code. The
 * factory returns null when there is no listing, no matching case, or the website value cannot be
 * read.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.activities.ContactFormActivity;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.rtb.RtbTracking;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Helper for initializing contact for OnClickListeners based on supplied data
 */
public class ContactUtils {

    private ContactUtils() {
        //Not allowed
    }

    /**
     * Get OnClickListener based on Listing.EnquiryType
     */
    public static View.OnClickListener getOnClickListener(AppCompatActivity activity, UserBroker userBroker, Listing listing, AnalyticsBuilder analyticsBuilder, Listing.EnquiryType enquiryType) {
        // Stays null for a null listing, an unhandled enquiry type or a failed website lookup, so
        // callers must allow a null listener.
        View.OnClickListener clickListener = null;
        if (listing != null) {
            // With a non-null listing, a null enquiryType throws NullPointerException from the
            // enum switch.
            switch (enquiryType) {
                // LOGIN_CHAT and CHAT get the same listener, which checks login itself at click
                // time.
                case LOGIN_CHAT:
                case CHAT:
                    clickListener = new OnChatClick(activity, userBroker, listing, analyticsBuilder);
                    break;
                case EMAIL:
                    // Only job adverts require login here; a null userBroker counts as logged out,
                    // so a job email then goes to the login screen instead of the form.
                    if (listing.isJobAdvert() && (userBroker == null || !userBroker.isLoggedIn())) {
                        clickListener = new LoginRedirectClickListener(activity);
                    } else {
                        clickListener = new OnContactFormClick(activity, listing, analyticsBuilder);
                    }
                    break;
                case WEBSITE:
                    try {
                        // The website is read and cast now, not on click. A non-String value or a
                        // null properties map lands in the catch, which shows the error dialog at
                        // once and leaves the listener null.
                        clickListener = new ExternalClickListener(activity, ExternalClickListener.Type.WEBSITE, (String) listing.getProperties().get(Constant.LISTING_ATTRIBUTE_WEBSITE), analyticsBuilder, listing.getIdString());
                    } catch (ClassCastException | NullPointerException e) {
                        Log.e("ContactUtils", e.getMessage(), e);
                        DialogUtil.error(activity, R.string.error_generic).show();
                    }
                    break;
                case OTHER:
                    clickListener = new OnJobInstructionsClick(activity, listing, analyticsBuilder);
                    break;
                default:
                    break;
            }
        }
        return clickListener;
    }

    /**
     * Unlike the lead listeners, it logs no analytics and no RTB conversion; it only starts login
     * under ACTIVITY_ID_LOGIN.
     */
    private static class LoginRedirectClickListener implements View.OnClickListener {
        private AppCompatActivity activity;

        public LoginRedirectClickListener(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.startActivityForResult(new Intent(activity, LoginMethodActivity.class), Constant.ACTIVITY_ID_LOGIN);
        }
    }

    public static class OnChatClick extends AbstractLeadClickListener {

        private UserBroker userBroker;

        public OnChatClick(AppCompatActivity activity, UserBroker userBroker, Listing listing, AnalyticsBuilder analyticsBuilder) {
            super(activity, listing, analyticsBuilder);
            this.userBroker = userBroker;
        }

        @Override
        public void onClick(View view) {
            // Tracking runs before the login check, so the lead is counted even when the user is
            // first sent to log in.
            super.onClick(view);
            // Requires a non-null userBroker. Login uses ACTIVITY_ID_LOGIN_FOR_CHAT so the caller
            // can tell this result apart from other logins.
            if (!userBroker.isLoggedIn()) {
                getActivity().startActivityForResult(LoginMethodActivity.getIntent(getActivity().getBaseContext()), Constant.ACTIVITY_ID_LOGIN_FOR_CHAT);
            } else {
                Listing listing = getListing();
                // The listing user's id string is parsed as a decimal long; a non-numeric id
                // throws NumberFormatException.
                getActivity().startActivityForResult(ChatDetailActivity.getChatDetailActivityIntentFromListing(getActivity(), listing.getId(), Long.valueOf(Long.parseLong(listing.getListingUser().getId())), listing.getTitle(), listing.getSellerName(), listing.getChatThreadId()), Constant.ACTIVITY_ID_CHAT_FORM);
            }

        }

        @Override
        public String getAnalyticsAction() {
            return "chat";
        }
    }


    /**
     * Base for lead listeners: subclasses call super.onClick first to record the lead and then
     * act, with getAnalyticsAction supplying the action name.
     */
    private static abstract class AbstractLeadClickListener implements View.OnClickListener {

        private AnalyticsBuilder analyticsBuilder;
        private AppCompatActivity activity;
        private Listing listing;

        public AbstractLeadClickListener(AppCompatActivity activity, Listing listing, AnalyticsBuilder analyticsBuilder) {
            this.activity = activity;
            this.listing = listing;
            this.analyticsBuilder = analyticsBuilder;
        }

        public AppCompatActivity getActivity() {
            return activity;
        }

        public Listing getListing() {
            return listing;
        }

        @Override
        public void onClick(View view) {
            // Sets category and action on the builder given at construction, then logs; e.g.
            // OnContactFormClick logs category "leads" with action "enquire".
            analyticsBuilder.setCategory("leads")
                    .setAction(getAnalyticsAction())
                    .log();
            // The conversion is keyed by the listing's id string and tracked with the clicked
            // view's context.
            RtbTracking.getInstance().conversion(listing.getIdString()).track(view.getContext());
        }

        public abstract String getAnalyticsAction();
    }

    public static class OnJobInstructionsClick extends AbstractLeadClickListener {

        public OnJobInstructionsClick(AppCompatActivity activity, Listing listing, AnalyticsBuilder analyticsBuilder) {
            super(activity, listing, analyticsBuilder);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            try {
                // Shows the instructions property in a dialog titled with button_apply_for_job. A
                // non-String value or a NullPointerException, such as from a null properties map,
                // shows an error dialog instead, after tracking has already run.
                DialogUtil.statementDialog(getActivity(), getActivity().getString(R.string.button_apply_for_job),
                        (String) getListing().getProperties().get(Constant.LISTING_PROPERTY_INSTRUCTIONS))
                        .show();
            } catch (ClassCastException | NullPointerException e) {
                Log.e("ContactUtils", e.getMessage(), e);
                DialogUtil.error(getActivity(), R.string.error_generic).show();
            }
        }

        @Override
        public String getAnalyticsAction() {
            return "job_instructions";
        }
    }

    /**
     * OnClickListener for launching ContactFormActivity for a Listing
     */
    public static class OnContactFormClick extends AbstractLeadClickListener {

        public OnContactFormClick(AppCompatActivity activity, Listing listing, AnalyticsBuilder analyticsBuilder) {
            super(activity, listing, analyticsBuilder);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // ACTIVITY_ID_CONTACT_FORM marks the returned result as coming from the form.
            getActivity().startActivityForResult(ContactFormActivity.newIntent(getActivity(), getListing()), Constant.ACTIVITY_ID_CONTACT_FORM);
        }

        @Override
        public String getAnalyticsAction() {
            return "enquire";
        }
    }
}
