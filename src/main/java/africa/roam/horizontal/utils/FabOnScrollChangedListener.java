/*
 * Keeps the scroll view's vertical offset from one callback to the next and compares each new
 * offset with the last. The visible flag stops hide and show from repeating: scrolling down hides
 * the menu once, and only an upward move shows it again.
 */
package africa.roam.horizontal.utils;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Hides the floating action menu while the scroll view scrolls down and shows it again when it
 * scrolls up. Each change is also reported to the listener once.
 */
public class FabOnScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    private ScrollView scrollView;
    private FloatingActionMenu fabMenu;
    private Listener listener;
    private int lastScrollY;
    private boolean visible = true;

    public FabOnScrollChangedListener(ScrollView scrollView, FloatingActionMenu fabMenu) {
        this.scrollView = scrollView;
        this.fabMenu = fabMenu;
        // Starting from the current offset means the first callback compares against where the
        // view was at construction, not against 0.
        this.lastScrollY = scrollView.getScrollY();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChanged() {
        int scrollY = scrollView.getScrollY();
        if (scrollY > lastScrollY && visible) {
            setVisible(false);
            fabMenu.hideMenuButton(true);
        } else if (scrollY < lastScrollY && !visible) {
            setVisible(true);
            fabMenu.showMenuButton(true);
        }
        // Updated on every callback. E.g. with offsets 100, 140 and 120 in turn, the menu hides at
        // 140 and shows again at 120.
        lastScrollY = scrollY;
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
        if (listener != null) {
            listener.onFabVisibilityChanged(visible);
        }
    }

    public interface Listener {

        void onFabVisibilityChanged(boolean visible);
    }
}
