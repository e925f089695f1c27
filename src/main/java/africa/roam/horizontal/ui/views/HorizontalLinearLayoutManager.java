package africa.roam.horizontal.ui.views;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list layout manager. The list fragments notify their adapters of more rows than
 * changed (BaseListFragment.setItems adds an insert notice after the adapter's own), so a layout
 * pass that meets such an inconsistency is logged and skipped instead of crashing, and
 * predictive animations, which rely on exact notices, are off.
 */
public class HorizontalLinearLayoutManager extends LinearLayoutManager {

    public HorizontalLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("HorizontalLayoutManager", e.getMessage(), e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
