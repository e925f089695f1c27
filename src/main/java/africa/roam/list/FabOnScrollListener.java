package africa.roam.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the listener to hide the floating action button while the list scrolls down and to show
 * it again when it scrolls up. Each change is reported once, not on every scroll step.
 */
public class FabOnScrollListener extends RecyclerView.OnScrollListener {

    private Listener listener;
    private boolean visible = true;

    public FabOnScrollListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0 && visible) {
            visible = false;
            listener.onFabVisibilityChanged(false);
        } else if (dy < 0 && !visible) {
            visible = true;
            listener.onFabVisibilityChanged(true);
        }
    }

    public interface Listener {

        void onFabVisibilityChanged(boolean visible);
    }
}
