package africa.roam.horizontal.ui.views.predicitveinput;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports TYPING on every change to non-empty text and submits the text once typing has paused.
 * Emptying the text reports CLEARED, once, so a listener that empties the field on CLEARED is not
 * called back again.
 */
public class TextWatcherDelayed implements TextWatcher {

    private static final long SUBMIT_DELAY_MILLIS = 600;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable submitRunnable = new Runnable() {
        @Override
        public void run() {
            listener.onDelayedTextSubmitted(text);
        }
    };
    private Listener listener;
    private String text;
    private boolean cleared = true;

    public TextWatcherDelayed(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        handler.removeCallbacks(submitRunnable);
        text = editable.toString().trim();

        if (text.isEmpty()) {
            if (!cleared) {
                cleared = true;
                listener.onDelayedStateChanged(State.CLEARED);
            }
        } else {
            cleared = false;
            listener.onDelayedStateChanged(State.TYPING);
            handler.postDelayed(submitRunnable, SUBMIT_DELAY_MILLIS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public interface Listener {

        void onDelayedStateChanged(State state);

        void onDelayedTextSubmitted(String text);
    }
}
