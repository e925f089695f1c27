/*
 * Shows contact details read from remote config, plus a contact form whose values are posted to
 * the contact-us endpoint. onCreate builds a base analytics builder, injects dependencies, then
 * fills the map link, four info blocks and social icons before wiring the form's submit button.
 * Each detail that is empty is hidden or skipped instead of shown blank. A send shows progress,
 * and ContactUsResponse hides it, then shows either an error dialog or a success dialog that
 * finishes the activity.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.objects.Contact;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.ui.views.ContactForm;
import africa.roam.horizontal.ui.views.ImageSocialCircle;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

public class ContactUsActivity extends DrawerActivity {
    @Inject RemoteConfig mRemoteConfig;

    private DialogUtil.Progress progress;
    /**
     * Base builder with category "app_tracking" and area "contact_us". The maps link and each
     * social icon receive their own clone of it.
     */
    private AnalyticsBuilder analytics;

    private void setupForm() {
        ContactForm form = findViewById(R.id.form_contact_us);
        // Unlike the enquiry form, no listener is passed here, and the submit button is a separate
        // view rather than the floating button.
        form.setup(getSupportFragmentManager(), getUserBroker(), ContactForm.Type.CONTACT_US);

        findViewById(R.id.button_submit).setOnClickListener(new ContactUsSubmitListener(this, form));
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = AnalyticsBuilder.init()
            .setCategory("app_tracking")
            .setArea("contact_us");

        // Must run before setupContactInfo, which reads mRemoteConfig.
        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_contact_us);
        setActionbarTitle(R.string.title_activity_contact_us);

        progress = new DialogUtil.Progress();
        // setupContactInfo runs before setupForm, but the two do not depend on each other's views.
        setupContactInfo();

        setupForm();
    }

    private void setupContactInfo() {
        Contact contactUs = mRemoteConfig.getContactUs();

        TextView openMapsTextView = findViewById(R.id.text_open_maps);
        // TextUtils.isEmpty treats null and "" alike, so a missing map URL hides the link.
        if (!TextUtils.isEmpty(contactUs.getAddressUrl())) {
            openMapsTextView.setOnClickListener(
                new ExternalClickListener(
                    this,
                    ExternalClickListener.Type.WEBSITE,
                    contactUs.getAddressUrl(),
                    analytics.clone().setLabel("maps"),
                    null
                )
            );
        } else {
            openMapsTextView.setVisibility(View.GONE);
        }

        // Each block gets a title and one or more strings. setupInfoBlock joins them with newlines
        // or hides the block when StringUtils.hasData rejects them.
        setupInfoBlock(R.id.block_business_address, R.string.title_business_address, contactUs.getAddress("|"));
        setupInfoBlock(R.id.block_working_hours, R.string.title_working_hours, contactUs.getWorktimes());
        setupInfoBlock(R.id.block_contact_methods, R.string.title_contact_us, contactUs.getContactsFormatted(getBaseContext()));
        setupInfoBlock(R.id.block_postal_address, R.string.title_postal_address, contactUs.getAddressPostal("|"));

        // The icons are added in a fixed order, and links that are empty or null add nothing.
        LinearLayout socialLinksLayout = findViewById(R.id.layout_social_links);
        addSocialLink(socialLinksLayout, ImageSocialCircle.Type.FACEBOOK, contactUs.getSocialFacebook());
        addSocialLink(socialLinksLayout, ImageSocialCircle.Type.TWITTER, contactUs.getSocialTwitter());
        addSocialLink(socialLinksLayout, ImageSocialCircle.Type.GOOGLE_PLUS, contactUs.getSocialGoogle());
        addSocialLink(socialLinksLayout, ImageSocialCircle.Type.INSTAGRAM, contactUs.getSocialInstagram());
        addSocialLink(socialLinksLayout, ImageSocialCircle.Type.PINTEREST, contactUs.getSocialPinterest());
    }

    private void addSocialLink(LinearLayout layout, ImageSocialCircle.Type type, String link) {
        if (!TextUtils.isEmpty(link)) {
            ImageSocialCircle social = new ImageSocialCircle(this);
            social.setup(type, link, analytics.clone());

            layout.addView(social);
        }
    }

    /**
     * Varargs lets one call pass several lines, for example the parts of an address, that are
     * joined with "\n" into one TextView.
     */
    private void setupInfoBlock(final int layoutId, final int titleId, final String... contents) {
        LinearLayout infoLayout = findViewById(layoutId);

        if (StringUtils.hasData(contents)) {
            TextView titleTextView = infoLayout.findViewById(R.id.text_title);
            TextView contentTextView = infoLayout.findViewById(R.id.text_content);

            titleTextView.setText(getString(titleId));
            contentTextView.setText(StringUtils.concat("\n", contents));
        } else {
            // Hiding the whole block removes its title too, so an empty section leaves no header
            // behind.
            infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * onComplete hides the progress dialog in both outcomes. onFail shows the message from
     * ApiResponse, and onSuccess shows a dialog that finishes the activity.
     */
    private class ContactUsResponse extends ApiResponse {
        private AppCompatActivity activity;

        public ContactUsResponse(AppCompatActivity activity) {
            super(activity.getBaseContext());

            this.activity = activity;
        }

        @Override
        public void onComplete() {
            super.onComplete();

            progress.hide();
        }

        @Override
        public void onFail() {
            super.onFail();

            DialogUtil.error(this.activity, getErrorMessage()).show();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            DialogUtil.success(this.activity, R.string.dialog_message_success_contact_us, new DialogUtil.FinishActivityListener(this.activity)).show();
        }
    }

    private class ContactUsSubmitListener implements View.OnClickListener {
        private ContactForm form;
        private AppCompatActivity activity;

        public ContactUsSubmitListener(AppCompatActivity activity, ContactForm form) {
            this.activity = activity;
            this.form = form;
        }

        @Override
        public void onClick(View v) {
            // getValues returning null stops the send. It is called again below to build the
            // arguments.
            if (this.form.getValues() != null) {
                progress.show(this.activity, R.string.dialog_progress_sending);

                Api.with(this.activity.getBaseContext())
                    .contactUs()
                    .into(new ContactUsResponse(this.activity))
                    .asForm()
                    .arguments(Api.toObjectMap(this.form.getValues()))
                    .post();
            }
        }
    }
}
