/*
 * A chat message entry row made of a text input with a 255-character counter and a send image that
 * passes the typed text to a Listener. Every constructor calls init, which inflates the layout,
 * finds the input and send views and attaches the length watcher, so the other methods rely on
 * those fields being set. The watcher only marks the length in the UI. The send click checks
 * length and emptiness again and reports failures through the same listener instead of sending.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputChatMessage extends LinearLayout
{
    private TextInputLayout inputLayout;
    private ImageView sendButton;
    /**
     * When true, which is the default, a send with empty text is reported as an error instead of
     * reaching the listener; when false, an empty string is sent.
     */
    private boolean textRequired = true;

    /**
     * Receives both sent messages and send errors; while it is null, clicks send nothing and
     * errors go unreported apart from the input's own length error.
     */
    private Listener listener;

    public TextInputChatMessage(Context context)
    {
        super(context);
        init(null);
    }

    public String getText()
    {
        return inputLayout.getEditText().getText().toString();
    }

    public void init(AttributeSet attrs)
    {
        // Inflation has to come before the findViewById calls, because they look up children that
        // this layout adds.
        inflate(getContext(), R.layout.view_text_input_chat_message, this);

        inputLayout = findViewById(R.id.layout_text_input);
        sendButton = findViewById(R.id.image_send);
        sendButton.setOnClickListener(new SendClickListener());

        configureCounter();
    }

    public void requireText(boolean requirement)
    {
        textRequired = requirement;
    }

    public void setListener(@Nullable Listener newListener)
    {
        listener = newListener;
    }

    /**
     * Sets the message being displayed in the view.
     *
     * @param message The text to display in the view.
     */
    public void setText(String message)
    {
        inputLayout.getEditText().setText(message);
    }

    public TextInputChatMessage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public TextInputChatMessage(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void configureCounter()
    {
        inputLayout.getEditText().addTextChangedListener(new MessageLengthWatcher());
        inputLayout.setCounterEnabled(true);
        // The same 255 limit is checked in MessageLengthWatcher and SendClickListener; changing
        // only one of them lets the counter and the checks disagree.
        inputLayout.setCounterMaxLength(255);
    }

    private void notifySendError(String message)
    {
        if (listener != null)
            listener.showChatSendError(message);
    }

    private void showSendErrorResource(@StringRes int messageResourceId)
    {
        notifySendError(getContext().getString(messageResourceId));
    }

    public interface Listener
    {
        void sendMessage(String message);

        void showChatSendError(String message);
    }

    private class MessageLengthWatcher implements TextWatcher
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (s.length() > 255)
            {
                // The error text is set only when the field enters the error state, so typing
                // further past 255 doesn't set it again on each keystroke; going back to 255 or
                // fewer turns it off.
                if (!inputLayout.isErrorEnabled())
                {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(getContext().getString(R.string.error_message_length, 255));
                }
            }
            else
            {
                if (inputLayout.isErrorEnabled())
                {
                    inputLayout.setErrorEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    }

    private class SendClickListener implements OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            String enteredMessage = inputLayout.getEditText().getText().toString();

            // The checks run in order: empty (only when text is required), then over 255, then
            // send. For example, a 300-character message gets the length error and isn't sent,
            // even though the counter already warned about it.
            if (textRequired && TextUtils.isEmpty(enteredMessage))
                showSendErrorResource(R.string.error_message_no_characters);
            else if (enteredMessage.length() > 255)
                notifySendError(getContext().getString(R.string.error_message_length, 255));
            else if (listener != null)
                listener.sendMessage(enteredMessage);
        }
    }
}
