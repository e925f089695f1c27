/*
 * Shows an enquiry form for one listing carried in the launching intent and posts its values, plus
 * any attached CV files, to that listing's enquiries endpoint as a form. onCreate reads the
 * listing first, and only when it is present sets up the progress dialog, the form and the send
 * button. For job adverts a CV section and a FilePicker are added: each picked file is checked
 * against allowedExtensions, saved through FileUtils, and its Uri collected in cvUris alongside a
 * removable row in cvContainer. submit refuses to post a job application while cvUris is empty,
 * and EnquiryResponse sets the activity result and finishes on success.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.ui.views.ContactForm;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.FileSaveTask;
import africa.roam.horizontal.utils.FileUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oneafricamedia.library.core.file.FilePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactFormActivity extends DrawerActivity implements ContactForm.Listener, FilePicker.Listener, FileSaveTask.Listener {
    /**
     * Intent extra key for the Parcelable listing. newIntent writes it and loadListing reads it,
     * so both must use this same constant.
     */
    private static final String listingExtraKey = "com.zoomtanzania" + ContactFormActivity.class.getSimpleName() + "listing";
    /**
     * One array drives both the validation in onNewFile and the list shown by showInvalidCvDialog,
     * so adding an extension here updates both.
     */
    private String allowedExtensions[] = {"doc", "docx", "jpeg", "jpg", "pdf", "png", "rtf", "txt", "zip"};

    private DialogUtil.Progress progress;
    private ContactForm form;
    private LinearLayout cvContainer;
    private Listing listing;
    /**
     * Stays null until the first file is saved. submit and CvPickClickListener treat null and
     * empty the same way.
     */
    private ArrayList<Uri> cvUris;
    /**
     * Created only in setupForm for job adverts and null otherwise, which is why onActivityResult
     * checks it before delegating.
     */
    private FilePicker filePicker;

    public static Intent newIntent(Context context, Listing listing) {
        Intent intent = new Intent(context, ContactFormActivity.class);
        intent.putExtra(listingExtraKey, listing);

        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker gets the first chance at the result. The call falls through to super when
        // there is no picker or the picker does not consume the result.
        if (filePicker == null || !filePicker.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ContactForm calls this because setupForm registers the activity as its listener. It
     * re-applies the submit listener and the send icon to the shared button.
     */
    @Override
    public void onCountryFieldPopulated() {
        setupFab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_contact_form);
        setActionbarTitle(R.string.title_activity_contact_form);
        setDisplayHomeAsUpEnabled(true);
        // When the listing is missing, progress, form and the button stay unset, and the error
        // dialog from loadListing finishes the activity.
        if (loadListing()) {
            progress = new DialogUtil.Progress();
            setupForm();
            setupFab();
        }
    }

    /**
     * FileSaveTask calls this after saveFile. It adds the row and Uri, then hides the progress
     * dialog that onNewFile showed.
     */
    @Override
    public void onFileSaved(Uri uri, String displayName) {
        addCvView(uri, displayName);
        progress.hide();
    }

    @Override
    public void onNewFile(List<Uri> fileUris, FilePicker.Type type) {
        // Example: files [bad.exe, cv.pdf] end with true, so no dialog appears; [cv.pdf, bad.exe]
        // end with false, so the dialog appears even though cv.pdf is still saved.
        boolean isNewCvsValid = true;

        for (Uri uri : fileUris) {
            FileUtils.FileInfo fileInfo = new FileUtils.FileInfo(uri);
            // getFileInfo fills fileInfo, and fileValid then checks it against allowedExtensions
            // and the RESUME purpose.
            FileUtils.getFileInfo(this, fileInfo);
            if (!FileUtils.fileValid(fileInfo, allowedExtensions, FileUtils.FilePurpose.RESUME)) {
                isNewCvsValid = false;
            } else {
                // a valid file resets the flag, so only invalid files after the last valid one show the dialog
                isNewCvsValid = true;
                progress.show(this, R.string.dialog_progress_loading);

                // Saving is reported back through onFileSaved, so the row and Uri appear only
                // after the save completes, not here.
                FileUtils.saveFile(getBaseContext(), uri, this);
            }
        }

        if (!isNewCvsValid) {
            showInvalidCvDialog();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed to the picker, which needs them in order to open after the
        // user grants access.
        filePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean loadListing() {
        if (getIntent().hasExtra(listingExtraKey)) {
            listing = (Listing) this.getIntent().getParcelableExtra(listingExtraKey);
        }

        if (listing == null) {
            // FinishActivityListener closes the activity when the dialog is acted on, since
            // nothing can be shown without a listing.
            DialogUtil.error(this, R.string.error_generic, new DialogUtil.FinishActivityListener(this)).show();

            return false;
        }

        return true;
    }

    private void setupFab() {
        getFab().setOnClickListener(new SubmitClickListener());
        getFab().setImageResource(R.drawable.ic_send_vector);
    }

    /**
     * Example: with the first two extensions the message argument begins "\n - doc\n - docx". It
     * is passed as the format argument of error_cv_choice.
     */
    private void showInvalidCvDialog() {
        String extensionMessage = "";

        for (String extension : allowedExtensions) {
            extensionMessage += "\n - " + extension;
        }

        DialogUtil.error(this, getString(R.string.error_cv_choice, extensionMessage)).show();
    }

    private void setupForm() {
        form = findViewById(R.id.form_apply);
        // Passing this as the listener is what makes onCountryFieldPopulated fire.
        form.setup(getSupportFragmentManager(), getUserBroker(), ContactForm.Type.ENQUIRY, this);


        cvContainer = findViewById(R.id.content_contact_form_cv_container);

        ((TextView) findViewById(R.id.contact_title)).setText(listing.getTitle());

        // Only job adverts get the apply title, the visible CV wrapper and a FilePicker. Other
        // listings never touch filePicker.
        if (listing.isJobAdvert()) {
            getSupportActionBar().setTitle(R.string.contact_form_title_apply_for_job);

            findViewById(R.id.layout_cv_wrapper).setVisibility(View.VISIBLE);

            filePicker = new FilePicker(this, this);
            findViewById(R.id.button_select_cv).setOnClickListener(new CvPickClickListener(this));
        }
    }

    private void submit() {
        HashMap<String, String> values = form.getValues();

        // The CV check runs before the values check, so a job application with no CV shows the CV
        // dialog even if the form is also incomplete.
        if (listing.isJobAdvert() && (cvUris == null || cvUris.isEmpty())) {
            showInvalidCvDialog();
            return;
        }

        // A null value map from getValues means nothing is sent.
        if (values != null) {
            progress.show(this, R.string.dialog_progress_sending);
            // The button stays disabled until EnquiryResponse.onComplete, which blocks a second
            // post while one is in flight.
            getFab().setEnabled(false);

            Api.with(getBaseContext())
                    .listingEnquiries(listing.getId())
                    .into(new EnquiryResponse(this))
                    .arguments(Api.toObjectMap(values))
                    .files(Api.toFileHashMap("cvs", cvUris))
                    .asForm()
                    .post();
        }
    }

    private void addCvView(final Uri uri, String displayName) {
        if (cvUris == null) {
            cvUris = new ArrayList<>();
        }
        cvUris.add(uri);

        // The row is inflated without a parent and then added to cvContainer. The remove listener
        // keeps a reference to it so it can be taken out later.
        FrameLayout containerView = (FrameLayout) getLayoutInflater().inflate(R.layout.content_cv_view, null);
        TextView labelTextView = containerView.findViewById(R.id.content_cv_view_title);
        ImageButton removeButton = containerView.findViewById(R.id.content_cv_view_delete_button);

        removeButton.setOnClickListener(new CvRemoveClickListener(this, uri, containerView));
        labelTextView.setText(displayName);
        cvContainer.addView(containerView);
    }

    /**
     * Handles the enquiry post. onComplete always undoes the progress dialog and the disabled
     * button, and onFail and onSuccess decide the activity result.
     */
    private class EnquiryResponse extends ApiResponse {
        private AppCompatActivity activity;

        public EnquiryResponse(AppCompatActivity activity) {
            super(activity.getBaseContext());

            this.activity = activity;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            progress.hide();
            getFab().setEnabled(true);
        }

        @Override
        public void onFail() {
            super.onFail();
            // The caller receives RESULT_CANCELED, but the activity stays open so the user can try
            // again.
            setResult(RESULT_CANCELED);
            DialogUtil.error(activity, R.string.error_enquiry).show();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // The result is set before finish() so the caller sees RESULT_OK.
            setResult(RESULT_OK);

            finish();
        }
    }

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            submit();
        }
    }

    private class CvPickClickListener implements View.OnClickListener {
        private AppCompatActivity activity;

        public CvPickClickListener(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The picker opens only while no CV is attached. Otherwise error_cv_count is shown,
            // and the user must remove the current file first.
            if (cvUris == null || cvUris.isEmpty()) {
                filePicker.showFilePicker();
            } else {
                DialogUtil.error(this.activity, R.string.error_cv_count)
                    .show();
            }
        }
    }

    /**
     * Serves two roles: the row's delete button opens a confirm dialog, and that dialog's button
     * click comes back to the second onClick.
     */
    private class CvRemoveClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
        private Uri uri;
        private View layout;
        private AppCompatActivity activity;

        public CvRemoveClickListener(AppCompatActivity activity, final Uri uri, final View layout) {
            this.activity = activity;
            this.uri = uri;
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            DialogUtil.confirm(this.activity, R.string.dialog_message_confirm_remove_cv, this).show();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();

            // Only the positive button removes anything, and it removes the row and the Uri
            // together so cvContainer and cvUris stay in step.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                cvContainer.removeView(layout);
                cvUris.remove(uri);
            }
        }
    }
}
