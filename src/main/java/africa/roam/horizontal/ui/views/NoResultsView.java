/*
 * Shows an empty-state screen: an image, a title, a description, and an optional retry button with
 * a connectivity note. Each constructor inflates the same layout and caches the children. The
 * setters then change their content, and callers supply a listener for retry.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NoResultsView extends NestedScrollView {
    private ImageView imageMain;
    private TextView titleView;
    private TextView descriptionView;
    private Button retryButton;
    private TextView connectivityText;

    public NoResultsView(Context context) {
        super(context);

        initViews();
    }

    public NoResultsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public NoResultsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // Makes the inflated content stretch to the scroll view's full height even when it is
        // shorter.
        setFillViewport(true);

        NoResultsView.inflate(getContext(), R.layout.view_no_results, this);

        imageMain = findViewById(R.id.image_main);
        titleView = findViewById(R.id.text_title);
        descriptionView = findViewById(R.id.text_description);
        connectivityText = findViewById(R.id.text_connectivity);
        retryButton = findViewById(R.id.button_retry);
    }

    /**
     * The button and the connectivity text always change together. INVISIBLE keeps their space, so
     * the rest of the content does not move.
     */
    public void setButtonRetryVisible(boolean show) {
        retryButton.setVisibility(show ? VISIBLE : INVISIBLE);
        connectivityText.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Takes a string resource id and forwards the resolved text.
     */
    public void setDescription(int text) {
        setDescription(getContext().getString(text));
    }

    public void setDescription(String text) {
        descriptionView.setText(text);
    }

    public void setImageMain(int id) {
        imageMain.setImageResource(id);
    }

    public void setOnRetryClick(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setTitle(int text) {
        setTitle(getContext().getString(text));
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }
}
