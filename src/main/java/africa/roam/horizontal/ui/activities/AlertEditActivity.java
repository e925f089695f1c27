package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * The filter screen for a saved search (alert): saving stores the changed filters on the alert,
 * and the delete action removes it. Either answers OK so the list reloads.
 */
public class AlertEditActivity extends FilterActivity {

    private Alert alert;

    public static Intent getIntent(Context context, Alert alert) {
        HashMap<String, String> filters = alert.getFilters();

        Intent intent = new Intent(context, AlertEditActivity.class);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_FILTERS, filters);
        intent.putExtra(EXTRA_TYPE, "true".equals(filters.get("is_business"))
                ? CategorySelectHelper.Type.BUSINESS_FILTER : CategorySelectHelper.Type.LISTING_FILTER);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionbarTitle(R.string.title_activity_alert_edit);
    }

    @Override
    protected void handleExtras() {
        super.handleExtras();

        alert = getIntent().getParcelableExtra(EXTRA_ALERT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.delete_actionbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            DialogUtil.confirm(this, R.string.dialog_message_confirm_alert_delete, new DeleteConfirmListener()).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Invalid filters (null) close the screen as the filter screen does.
     */
    @Override
    protected void onSaveClicked(HashMap<String, String> filters) {
        if (filters == null) {
            super.onSaveClicked(null);
            return;
        }

        showProgress(R.string.dialog_progress_sending);

        Api.with(getBaseContext())
                .alerts(alert.getId())
                .into(new AlertResponse(getBaseContext(), R.string.alert_updated_success))
                .arguments(Api.toObjectMap(filters))
                .put();
    }

    private class DeleteConfirmListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                showProgress(R.string.dialog_progress_loading);

                Api.with(getBaseContext())
                        .alerts(alert.getId())
                        .into(new AlertResponse(getBaseContext(), R.string.alert_deleted_success))
                        .delete();
            }
        }
    }

    /**
     * On success the message is shown, and closing it returns OK to the list.
     */
    private class AlertResponse extends ProgressResponse {

        private int successMessage;

        public AlertResponse(Context context, int successMessage) {
            super(context);

            this.successMessage = successMessage;
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            showSuccess(successMessage);
        }
    }
}
