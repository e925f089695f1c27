/*
 * Holds the rows of a RecyclerView list in the adapter's own ArrayList. setItems either replaces
 * those rows for page 1 or appends to them for later pages, and sends matching range notices so
 * only the changed rows update. It also keeps a click listener, which onItemClicked forwards to,
 * and a string filter map for subclasses; row views and binding are left to subclasses.
 */
package africa.roam.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    private List<T> items;
    private OnItemClickListener onItemClickListener;
    private HashMap<String, String> filters;

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    public void clearItems() {
        if (this.items == null) {
            return;
        }
        // The count is read before clearing because the removal notice needs the old size; no
        // notice is sent when the list was already empty.
        int itemCount = getItemCount();
        this.items.clear();
        if (itemCount > 0) {
            notifyItemRangeRemoved(0, itemCount);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public HashMap<String, String> getFilters() {
        return filters;
    }

    /**
     * Returns null for a negative or too-large position instead of throwing; a list must already
     * have been set.
     */
    public T getItem(int position) {
        return position >= 0 && items.size() > position
                ? items.get(position)
                : null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public List<T> getItems() {
        return items;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    /**
     * True once any list exists, even an empty one, so it does not mean the adapter has rows.
     */
    public boolean hasItems() {
        return this.items != null;
    }

    public void onItemClicked(T model) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClicked(model);
        }
    }

    public void reset() {
        if (items == null) {
            return;
        }
        int itemCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    public void setFilters(HashMap<String, String> filters) {
        this.filters = filters;
    }

    public final void setItems(List<T> items) {
        setItems(items, 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Page 1 replaces the contents: 15 held and 8 given sends removal of 15, then insertion of 8.
     * The given rows are copied into the adapter's own list, and null leaves it empty.
     */
    public void setItems(List<T> items, int pageNum) {
        if (pageNum == 1) {
            int itemCount;
            if (this.items == null) {
                itemCount = 0;
                this.items = new ArrayList<>();
            } else {
                itemCount = this.items.size();
                this.items.clear();
            }
            if (items != null) {
                this.items.addAll(items);
            }
            notifyItemRangeRemoved(0, itemCount);
            notifyItemRangeInserted(0, this.items.size());
        } else {
            int currentSize = this.items.size();
            this.items.addAll(items);
            // With 20 items held and 10 added, the notice covers 10 items starting at position 20.
            notifyItemRangeInserted(currentSize, items.size());
        }
    }

    public interface OnItemClickListener<T> {

        void onItemClicked(T model);
    }

    public interface OnItemSelectedListener<T> {}
}
