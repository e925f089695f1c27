/*
 * Shows one of two overlapping children, an image or a ProgressBar, according to the State it is
 * given. setState alone decides visibility and icon. It runs again whenever showSearchIcon
 * changes, so the current state is redrawn. A click on the image reaches the listener only in the
 * states that show the close icon.
 */
package africa.roam.horizontal.ui.views.predicitveinput;

import africa.roam.horizontal.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon beside a predictive input: a progress indicator while typing, a search icon (unless
 * turned off) while the input is empty, and otherwise a clear button that calls onClearClicked.
 */
public class ImageInputPredictive extends FrameLayout implements View.OnClickListener {

    private AppCompatImageView imageView;
    private ProgressBar progressBar;
    private Listener listener;
    /**
     * Starting as CLEARED means the setState call in init shows the search icon.
     */
    private State state = State.CLEARED;
    private boolean showSearchIcon = true;

    public ImageInputPredictive(Context context) {
        super(context);
        init();
    }

    public ImageInputPredictive(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        imageView = new AppCompatImageView(getContext());
        progressBar = new ProgressBar(getContext());
        // Both children fill the frame; setState keeps at most one of them visible.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(this);
        setState(state);
    }

    @Override
    public void onClick(View view) {
        // Drops clicks while the search icon shows (CLEARED) or the image is hidden (TYPING), and
        // whenever no listener is set.
        if (listener != null && state != State.CLEARED && state != State.TYPING) {
            listener.onClearClicked();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setShowSearchIcon(boolean showSearchIcon) {
        this.showSearchIcon = showSearchIcon;
        setState(state);
    }

    public void setState(State state) {
        this.state = state;
        progressBar.setVisibility(state == State.TYPING ? VISIBLE : GONE);

        switch (state) {
            case TYPING:
                imageView.setVisibility(GONE);
                break;

            case CLEARED:
                imageView.setImageResource(android.R.drawable.ic_menu_search);
                imageView.setVisibility(showSearchIcon ? VISIBLE : GONE);
                break;

            // HAS_NO_RESULT, HAS_RESULT, HAS_TEXT and MANUAL all end up here and show the close
            // icon.
            default:
                imageView.setImageResource(R.drawable.ic_close_grey);
                imageView.setVisibility(VISIBLE);
        }
    }

    public interface Listener {

        void onClearClicked();
    }
}
