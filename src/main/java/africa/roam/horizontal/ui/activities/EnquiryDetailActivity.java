/*
 * getIntent passes the Enquiry as a parcelable; onCreate reads it back and setupViews fills the
 * image, texts, contact rows and CV rows. The delete menu item opens a confirmation, and its
 * positive button sends a DELETE for the enquiry. DeleteResponse then sets the OK result and shows
 * a success dialog whose listener finishes the screen.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.objects.File;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.utils.DateUtils;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.GlideUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * An enquiry received through one of the user's ads: who sent it, how to reach them, the message
 * and any CVs. Deleting it answers OK with "enquiry_action" 1 so the list reloads.
 */
public class EnquiryDetailActivity extends BaseActivity {

    /**
     * Public so the calling list can read the result extra and compare it against the deleted
     * action.
     */
    public static final String EXTRA_ENQUIRY_ACTION = "enquiry_action";
    public static final int ENQUIRY_ACTION_DELETED = 1;

    private Enquiry enquiry;

    public static Intent getIntent(Context context, Enquiry enquiry) {
        Intent intent = new Intent(context, EnquiryDetailActivity.class);
        intent.putExtra("enquiry", enquiry);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enquiry_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.title_activity_enquiry);

        // Must be read before setupViews, which uses the enquiry for every view.
        enquiry = getIntent().getParcelableExtra("enquiry");

        setupViews();
    }

    private void setupViews() {
        GlideUtils.init(this, enquiry.getImage()).centerCrop().into((ImageView) findViewById(R.id.image_main));

        ((TextView) findViewById(R.id.text_title)).setText(enquiry.getTitle());
        ((TextView) findViewById(R.id.text_name)).setText(enquiry.getName());
        ((TextView) findViewById(R.id.text_date)).setText(
                DateUtils.format(DateUtils.format(enquiry.getUpdatedAt(), true), DateUtils.DATE_FORMAT_WORDS));
        ((TextView) findViewById(R.id.text_description)).setText(enquiry.getDescription());

        // Tapping the email or number hands it to an outside app of the matching type.
        setupContact(R.id.text_email, ExternalClickListener.Type.EMAIL, enquiry.getEmail());
        setupContact(R.id.text_mobile_number, ExternalClickListener.Type.PHONE, enquiry.getMobileNumber());

        // Each CV is a row that opens the file.
        LinearLayout cvsLayout = findViewById(R.id.layout_cvs);
        // A null CV list and an empty one both leave the CV area without rows.
        if (enquiry.getCvFiles() != null) {
            for (File cv : enquiry.getCvFiles()) {
                // attachToRoot false returns the row itself rather than the parent, so it can be
                // cast and filled before addView.
                TextView cvView = (TextView) getLayoutInflater().inflate(R.layout.view_enquiry_cv, cvsLayout, false);
                cvView.setText(cv.getName());
                cvView.setOnClickListener(new ExternalClickListener(this, ExternalClickListener.Type.WEBSITE, cv.getUrl(), null));
                cvsLayout.addView(cvView);
            }
        }
    }

    /**
     * Shows a contact value and makes a tap open it externally through the given type.
     */
    private void setupContact(int viewId, ExternalClickListener.Type type, String value) {
        TextView view = findViewById(viewId);
        view.setText(value);
        view.setOnClickListener(new ExternalClickListener(this, type, value, null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_actionbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            DialogUtil.confirm(this, R.string.dialog_message_confirm_enquiry_delete, new DeleteConfirmListener()).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class DeleteConfirmListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button starts the delete; any other button just closes the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showProgress(R.string.dialog_progress_loading);

                Api.with(getBaseContext())
                        .enquiries(enquiry.getId())
                        .into(new DeleteResponse(getBaseContext()))
                        .delete();
            }
        }
    }

    private class DeleteResponse extends ProgressResponse {

        public DeleteResponse(Context context) {
            super(context);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            Intent data = new Intent();
            data.putExtra(EXTRA_ENQUIRY_ACTION, ENQUIRY_ACTION_DELETED);
            // The result is set before the dialog, so it is already in place when the dialog's
            // listener finishes the activity.
            setResult(RESULT_OK, data);

            DialogUtil.success(EnquiryDetailActivity.this, R.string.enquiry_deleted_success,
                    new DialogUtil.FinishActivityListener(EnquiryDetailActivity.this)).show();
        }
    }
}
