/*
 * Sets up one AnalyticsBuilder per dialog with category app_tracking and area dialog. The dialog
 * itself is hooked in as the cancel listener and as the click listener of the negative and
 * positive buttons. The caller's listeners are kept in fields and called from onClick and
 * onCancel. Label and source set through the setters go into every later event of the dialog.
 */
package africa.roam.horizontal.analytics;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * An AlertDialog that logs an app_tracking/dialog event for each positive or negative button click and cancel, and
 * passes them on to the caller's listeners.
 */
public class AnalyticsDialog extends AlertDialog implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private AnalyticsBuilder builder;

    private OnClickListener positiveListener;
    private OnClickListener negativeListener;
    private OnCancelListener cancelListener;

    public AnalyticsDialog(@NonNull Context context) {
        super(context);

        initBuilder();
    }

    private void initBuilder() {
        builder = AnalyticsBuilder.init().setCategory(AnalyticsKeys.CATEGORY_APP_TRACKING).setArea(AnalyticsKeys.AREA_DIALOG);
        // Calls the super method because the override below only stores the caller's listener;
        // this registers the dialog so that onCancel runs.
        super.setOnCancelListener(this);
    }

    public AnalyticsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        initBuilder();
    }

    public AnalyticsDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initBuilder();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The event is logged before the caller's cancel listener runs.
        builder.setAction(AnalyticsKeys.ACTION_CANCELLED);
        builder.log();

        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For these two buttons the caller's listener runs first and the event is logged after it;
        // with a source of "x", a positive click logs the action "dialog_x_positive".
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                builder.setAction(AnalyticsKeys.ACTION_NEGATIVE);
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, which);
                }
                break;
            case DialogInterface.BUTTON_POSITIVE:
                builder.setAction(AnalyticsKeys.ACTION_POSITIVE);
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, which);
                }
                break;
        }

        builder.log();
    }

    /**
     * Applies to every event this dialog logs from now on.
     */
    public void setAnalyticsLabel(String label) {
        builder.setLabel(label);
    }

    public void setAnalyticsSource(String source) {
        builder.setSource(source);
    }

    /**
     * Keeps the caller's listener for negative and positive so onClick can forward to it after
     * recording the action.
     */
    @Override
    public void setButton(int which, CharSequence text, OnClickListener listener) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                negativeListener = listener;
                break;
            case DialogInterface.BUTTON_POSITIVE:
                positiveListener = listener;
                break;
        }

        // Negative and positive buttons are routed through this dialog; the neutral button keeps
        // the caller's listener.
        super.setButton(which, text, which == DialogInterface.BUTTON_NEUTRAL ? listener : this);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        // Only stores the listener; the dialog stays registered with the base class from
        // initBuilder, and onCancel forwards to the one stored here.
        cancelListener = listener;
    }
}
