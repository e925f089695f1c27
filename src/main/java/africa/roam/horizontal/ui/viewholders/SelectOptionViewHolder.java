/*
 * Shows one option of a single-select field as a title-only row and forwards row taps, with the
 * tapped view and the bound item, to an optional listener. Unlike the multi-select holder it keeps
 * no selection state: bind only sets the title, and what a tap means is left to the listener.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.FieldSelectOption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

public class SelectOptionViewHolder extends BaseItemViewHolder<FieldSelectOption> {

    private TextView titleView;

    private @Nullable SelectOptionViewHolder.Listener listener;

    public static BaseItemViewHolder create(
            ViewGroup parent,
            @Nullable SelectOptionViewHolder.Listener listener) {
        return new SelectOptionViewHolder(parent, parent.getContext(), listener);
    }

    public SelectOptionViewHolder(ViewGroup parent, Context context, @Nullable SelectOptionViewHolder.Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.list_row_field_select_option, parent, false));

        this.listener = listener;
        titleView = (TextView) findViewById(R.id.text_title);
        setContentWrapper(findViewById(R.id.layout_content_wrapper));
    }

    @Override
    public void bind(FieldSelectOption item) {
        super.bind(item);
        titleView.setText(item.getTitle());
    }

    @Override
    public void onItemClick(View view, FieldSelectOption item) {
        super.onItemClick(view, item);
        // The listener may be null, as create accepts null. In that case a tap runs only the base
        // class handling.
        if(listener != null) {
            listener.onItemClicked(view, item);
        }
    }

    public interface Listener {
        void onItemClicked(View view, FieldSelectOption option);
    }
}
