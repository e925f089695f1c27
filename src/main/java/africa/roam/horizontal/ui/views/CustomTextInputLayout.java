/*
 * A Material text input layout with an optional help line that is shown only while its edit text
 * has focus. setHelpText creates and adds the help view on first use and wraps the edit text's
 * focus listener. The wrapper then calls showHelpText or hideHelpText on each focus change.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Null until setHelpText first runs. The show and hide methods do nothing while it is null.
     */
    private AppCompatTextView helpTextView;

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideHelpText() {
        if (helpTextView != null)
            helpTextView.setVisibility(GONE);
    }

    public void setHelpText(int resId) {
        setHelpText(getContext().getString(resId));
    }

    /**
     * The help text stays hidden while an error is enabled, so the help line and the error text
     * are never shown together.
     */
    public void showHelpText() {
        if (helpTextView != null)
            if (!isErrorEnabled()) helpTextView.setVisibility(VISIBLE);
    }

    /**
     * The edit text must already be attached, since getEditText is used here. The help view is
     * created only once, and later calls just change its text. The help starts hidden until focus
     * arrives. Each call wraps whatever focus listener is currently set, including a wrapper from
     * an earlier call.
     */
    public void setHelpText(String text) {
        if (helpTextView == null) {
            helpTextView = new AppCompatTextView(getContext());
            TextViewCompat.setTextAppearance(helpTextView, R.style.InputHelpText);

            int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.padding_left_input_layout_help);
            int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.padding_bottom_input_layout_help);
            helpTextView.setPadding(paddingLeft, 0, 0, paddingBottom);
            addView(helpTextView);
        }
        helpTextView.setText(text);
        hideHelpText();
        View.OnFocusChangeListener listener = getEditText().getOnFocusChangeListener();
        getEditText().setOnFocusChangeListener(new FocusHelpListener(listener));
    }

    /**
     * Updates the help line's visibility first, then passes the event on to the listener it
     * replaced, so that listener's behaviour is kept.
     */
    private class FocusHelpListener implements OnFocusChangeListener {

        private OnFocusChangeListener listener;

        public FocusHelpListener(OnFocusChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                showHelpText();
            } else {
                hideHelpText();
            }
            if(listener!=null) listener.onFocusChange(v, hasFocus);
        }
    }

}
