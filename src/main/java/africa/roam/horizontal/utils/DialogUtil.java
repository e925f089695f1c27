/*
 * Builds the app's standard dialogs: alerts, confirmations, errors, success notices,
 * copy-to-clipboard prompts, a login-redirect error, an upgrade prompt, date and time pickers, and
 * a reusable progress indicator. Each overload that takes an int resolves it with
 * activity.getString and hands off to the String overload, which does the building with
 * AlertDialog.Builder. Button behaviour comes from small listener classes: one replays a cancel as
 * a positive click, and the others finish the activity, open the login screen, copy text to the
 * clipboard or route the upgrade buttons. The factory methods return the dialog without showing
 * it, so callers must call show(); only Progress shows its own dialog, and it keeps that one
 * ProgressDialog for reuse.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsDialog;
import africa.roam.horizontal.ui.activities.LoginMethodActivity;
import africa.roam.horizontal.ui.activities.UpgradeActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class DialogUtil {

    private DialogUtil() {}

    /**
     * Resolves the message resource and delegates to the String overload, which also forwards
     * cancels to the listener.
     */
    public static AlertDialog alert(Activity activity, int message, DialogInterface.OnClickListener listener) {
        return alert(activity, activity.getString(message), listener);
    }

    /**
     * No cancel listener is passed, so dismissing with back or an outside tap reaches no callback.
     */
    public static AlertDialog confirm(AppCompatActivity activity, int message, DialogInterface.OnClickListener listener) {
        return confirm(activity, activity.getString(message), listener, null);
    }

    /**
     * Yes finishes the activity. No also reaches FinishActivityListener, but it ignores anything
     * other than BUTTON_POSITIVE, so No only dismisses.
     */
    public static AlertDialog confirmBack(AppCompatActivity activity, int message) {
        return confirm(activity, message, new FinishActivityListener(activity));
    }

    /**
     * The copied text is separate from the message, so the dialog can explain one thing and copy
     * another.
     */
    public static AlertDialog copy(Activity activity, int message, String copy) {
        return copy(activity, activity.getString(message), copy);
    }

    /**
     * Seeds the picker with today's date. Calendar.MONTH is zero-based, as DatePickerDialog
     * expects, so March arrives as 2.
     */
    public static DatePickerDialog dateDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        return dateDialog(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), listener);
    }

    /**
     * There is no listener, so OK only dismisses.
     */
    public static AlertDialog error(Activity activity, int message) {
        return error(activity, activity.getString(message), null);
    }

    public static AlertDialog networkErrorAuth(AppCompatActivity activity, String message) {
        // A null or empty message falls back to the generic network-authentication error text.
        message = TextUtils.isEmpty(message) ? activity.getString(R.string.error_network_authentication) : message;
        // Log in opens the login screen through LoginRedirectListener, while the neutral OK has no
        // listener and just closes the dialog.
        return new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setPositiveButton(R.string.button_log_in, new LoginRedirectListener(activity.getBaseContext()))
                .setNeutralButton(R.string.button_ok, null)
                .setMessage(message)
                .setTitle(R.string.dialog_title_error)
                .create();
    }

    /**
     * The title comes from the caller, and a single neutral OK button closes the dialog with no
     * callback.
     */
    public static AlertDialog statementDialog(AppCompatActivity activity, String title, String message) {

        return new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setNeutralButton(R.string.button_ok, null)
                .setMessage(message)
                .setTitle(title)
                .create();

    }

    /**
     * Resolves the resource and delegates to the String overload, where a cancel counts as OK.
     */
    public static AlertDialog success(AppCompatActivity activity, int message, DialogInterface.OnClickListener listener) {
        return success(activity, activity.getString(message), listener);
    }

    /**
     * HOUR_OF_DAY gives 0–23, which matches the 24-hour mode set in the overload that takes
     * explicit values.
     */
    public static TimePickerDialog time(Context context, TimePickerDialog.OnTimeSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        return time(context, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), listener);
    }

    /**
     * One UpgradeClickListener serves both buttons and the cancel event. The caller's source
     * becomes the analytics label, while the analytics source is fixed.
     */
    public static AlertDialog upgrade(AppCompatActivity activity, String source) {
        AnalyticsDialog dialog = new AnalyticsDialog(activity, 0);
        UpgradeClickListener listener = new UpgradeClickListener(activity);

        dialog.setTitle(R.string.dialog_title_upgrade);
        dialog.setMessage(activity.getString(R.string.dialog_message_upgrade));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.text_update), listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.text_whats_new), listener);
        dialog.setOnCancelListener(listener);
        dialog.setAnalyticsLabel(source);
        dialog.setAnalyticsSource("app_upgrade");
        dialog.setCancelable(true);

        return dialog;
    }

    /**
     * CancelListener makes back or an outside tap call the same listener as OK, with
     * BUTTON_POSITIVE as the button id.
     */
    public static AlertDialog alert(Activity activity, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.dialog_title_alert)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, listener)
                .setOnCancelListener(new CancelListener(listener))
                .create();
    }

    /**
     * Passes a null cancel listener, so a cancel triggers nothing.
     */
    public static AlertDialog confirm(AppCompatActivity activity, String message, DialogInterface.OnClickListener listener) {
        return DialogUtil.confirm(activity, message, listener, null);
    }

    /**
     * OK sits in the negative slot and only dismisses. Copy, the positive button, puts the copy
     * argument on the clipboard.
     */
    public static AlertDialog copy(Activity activity, String message, String copy) {
        return new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setNegativeButton(R.string.button_ok, null)
                .setTitle(R.string.dialog_title_copy)
                .setMessage(message)
                .setPositiveButton(R.string.button_copy, new CopyClickListener(activity, copy))
                .create();
    }

    /**
     * There is no listener, so OK only dismisses.
     */
    public static AlertDialog error(Activity activity, String message) {
        return error(activity, message, null);
    }

    /**
     * A cancel is treated like OK through CancelListener, the same way alert handles it.
     */
    public static AlertDialog success(AppCompatActivity activity, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.dialog_title_success)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, listener)
                .setOnCancelListener(new CancelListener(listener))
                .create();
    }

    /**
     * Yes and No share one listener, which must tell them apart by which (BUTTON_POSITIVE or
     * BUTTON_NEGATIVE). cancelListener may be null.
     */
    public static AlertDialog confirm(AppCompatActivity activity, String message, DialogInterface.OnClickListener listener,
                                      DialogInterface.OnCancelListener cancelListener) {

        return new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setNegativeButton(R.string.button_no, listener)
                .setTitle(R.string.dialog_title_confirm)
                .setMessage(message)
                .setPositiveButton(R.string.button_yes, listener)
                .setOnCancelListener(cancelListener)
                .create();
    }

    /**
     * Resolves the resource and hands off to the String overload that takes a listener.
     */
    public static AlertDialog error(Activity activity, int message, DialogInterface.OnClickListener listener) {
        return error(activity, activity.getString(message), listener);
    }

    /**
     * Unlike alert and success, no cancel listener is set, so cancelling does not call the OK
     * listener.
     */
    public static AlertDialog error(Activity activity, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.dialog_title_error)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, listener)
                .create();
    }

    public static TimePickerDialog time(Context context, int hour, int minute, TimePickerDialog.OnTimeSetListener listener) {
        // The final true selects the 24-hour clock.
        return new TimePickerDialog(context, listener, hour, minute, true);
    }

    public static DatePickerDialog dateDialog(Context context, int year, int month, int day, DatePickerDialog.OnDateSetListener listener) {
        // month is zero-based, as in Calendar: January is 0.
        return new DatePickerDialog(context, listener, year, month, day);
    }

    // Treats cancelling the dialog as a press of the positive button.
    private static class CancelListener implements DialogInterface.OnCancelListener {

        private DialogInterface.OnClickListener listener;

        public CancelListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // With a null listener, a cancel just dismisses the dialog.
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }

    /**
     * Only a positive click finishes the activity; other buttons and a null activity do nothing.
     */
    public static class FinishActivityListener implements DialogInterface.OnClickListener {

        private Activity activity;

        public FinishActivityListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE && activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * It is given the activity's base context rather than an activity, so the intent carries
     * FLAG_ACTIVITY_NEW_TASK, which Android requires for starting an activity from a non-activity
     * context.
     */
    private static class LoginRedirectListener implements DialogInterface.OnClickListener {

        private Context context;

        public LoginRedirectListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = LoginMethodActivity.getIntent(context);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private static class CopyClickListener implements DialogInterface.OnClickListener {

        private Activity activity;
        private String copy;

        public CopyClickListener(Activity activity, String copy) {
            this.activity = activity;
            this.copy = copy;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "ListingContact" is the clip's label, not its content. The toast then puts the
                // copied value into its success message.
                ClipData clip = ClipData.newPlainText("ListingContact", copy);
                clipboardManager.setPrimaryClip(clip);
                Toast.makeText(activity, activity.getString(R.string.toast_copy_success, copy), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static class UpgradeClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

        private AppCompatActivity activity;

        public UpgradeClickListener(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Positive opens an external store listing through IntentUtils.showExternal, along
            // with an error string and the same link. Negative opens UpgradeActivity with false,
            // and any other button is ignored.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Intent intent = IntentUtils.getWebIntent("https://play.google.com/store/apps/details?id=com.example.classifieds");
                    IntentUtils.showExternal(activity, intent, activity.getString(R.string.error_no_app_website), "https://play.google.com/store/apps/details?id=com.example.classifieds");
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    activity.startActivity(UpgradeActivity.getIntent(activity, false));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {

        }
    }

    /**
     * Holds one ProgressDialog, created on the first show and reused afterwards. hide does nothing
     * before that first show.
     */
    public static class Progress {

        private ProgressDialog dialog;

        public void hide() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * This reads the dialog without a null check, so show must have run first.
         */
        public boolean isShowing() {
            return dialog.isShowing();
        }

        /**
         * The listener is attached only once a dialog exists, so call this after show.
         */
        public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
            if (dialog != null) {
                dialog.setOnCancelListener(listener);
            }
        }

        public void show(Activity activity) {
            show(activity, R.string.dialog_progress_processing);
        }

        /**
         * The dialog stays tied to the activity from the first call. Later calls keep that dialog
         * and only swap the message, and a dialog already showing has its text updated in place
         * rather than being shown twice.
         */
        public void show(Activity activity, int message) {
            if (dialog == null) {
                dialog = new ProgressDialog(activity);
                dialog.setIndeterminate(true);
            }

            dialog.setMessage(activity.getString(message));

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
