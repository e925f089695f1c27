/*
 * Base ViewHolder that keeps its item view's Context from construction and leaves subclasses to
 * fill the row for one item in bindView.
 */
package africa.roam.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private Context context;

    public BaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
    }

    public abstract void bindView(T item);

    public Context getContext() {
        return context;
    }
}
