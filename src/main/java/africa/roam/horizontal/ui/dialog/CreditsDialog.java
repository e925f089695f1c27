/*
 * Asks the user how many credits to buy and passes a valid positive whole number to a listener.
 * newInstance stores the retry flag and suggested amount in the fragment arguments, and
 * onCreateDialog reads them back to pick the message. Once the dialog is shown, onStart replaces
 * the OK button's handler so invalid input shows an error without closing the dialog. The listener
 * must be set with setListener; it is cleared on detach, and onResume closes the dialog if none is
 * present.
 */
package africa.roam.horizontal.ui.dialog;

import africa.roam.horizontal.R;

import android.app.Dialog;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Dialog to display for buying credits
 */
public class CreditsDialog extends DialogFragment {

    public interface OnBuyCreditsListener {
        void onBuyCredits(int credits);
    }

    private OnBuyCreditsListener listener;

    private int credits;
    private boolean retry;

    /**
     * Passing the values as fragment arguments lets them survive recreation of the fragment, which
     * constructor parameters would not.
     */
    public static CreditsDialog newInstance(boolean retry, int credits) {
        CreditsDialog dialog = new CreditsDialog();
        Bundle args = new Bundle();
        args.putInt("credits", credits);
        args.putBoolean("retry", retry);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        credits = getArguments().getInt("credits", 0);
        retry = getArguments().getBoolean("retry", false);
        int messageResId = retry ? R.string.buy_credits_retry : R.string.buy_credits_how_many;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The null OK handler is replaced in setupDialogInputs, so pressing OK never closes the
        // dialog by itself.
        builder.setMessage(messageResId)
                .setView(R.layout.dialog_credit)
                .setPositiveButton(R.string.button_ok, null)
                .setNegativeButton(R.string.button_cancel, null);

        return builder.create();
    }

    void setupDialogInputs() {
        final TextInputLayout inputLayout = (TextInputLayout) getDialog().findViewById(R.id.credits_dialog_layout);
        final EditText creditAmount = (EditText) getDialog().findViewById(R.id.credits_dialog_value);
        View.OnClickListener buyCreditsListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String creditsString = creditAmount.getText().toString();
                if(TextUtils.isEmpty(creditsString)) {
                    inputLayout.setError(getString(R.string.valid_credits));
                    return;
                }

                int credits;
                try {
                    // Non-numeric text or a value beyond int range throws here. For example, "12"
                    // passes, "0" fails the check below, and "abc" shows the same error as an
                    // empty field.
                    credits = Integer.parseInt(creditsString);
                } catch (NumberFormatException e) {
                    inputLayout.setError(getString(R.string.valid_credits));
                    return;
                }
                if(credits <= 0) {
                    inputLayout.setError(getString(R.string.valid_credits));
                } else {
                    if (listener != null) {
                        listener.onBuyCredits(credits);
                    }
                    dismiss();
                }
            }
        };

        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(buyCreditsListener);

        // Prefills only on a retry with a positive amount and an empty field, so newInstance(true,
        // 5) shows "5" while text already typed is kept when onStart runs again.
        if (TextUtils.isEmpty(creditAmount.getText().toString()) && credits > 0 && retry) {
            creditAmount.setText(String.valueOf(credits));
        }
    }

    public void setListener(OnBuyCreditsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must follow super.onStart(), which shows the dialog; the AlertDialog's button and
        // inflated views are available only after that.
        setupDialogInputs();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A dialog recreated after detach has no listener until setListener is called again; if
        // none is set by resume, it closes instead of accepting input nobody would receive.
        if (listener == null) {
            dismiss();
        }
    }
}
