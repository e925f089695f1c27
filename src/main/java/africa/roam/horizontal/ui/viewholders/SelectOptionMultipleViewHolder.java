/*
 * Shows one option of a multi-select field as a row with a title and a checkbox, and reports
 * checks and unchecks to an optional listener. On bind, the holder sets the title, attaches a
 * click handler tied to that item and syncs the checkbox to the item's selected flag. A tap on the
 * row is routed through the checkbox's own click, so row taps and checkbox taps report the same
 * way. The handler decides between add and remove from the checkbox state after the click has
 * toggled it.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.FieldSelectOption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

public class SelectOptionMultipleViewHolder extends BaseItemViewHolder<FieldSelectOption> {

    private TextView titleView;
    private CheckBox checkBox;

    private @Nullable SelectOptionMultipleViewHolder.Listener listener;

    public static BaseItemViewHolder create(
            ViewGroup parent,
            @Nullable SelectOptionMultipleViewHolder.Listener listener) {
        return new SelectOptionMultipleViewHolder(parent, parent.getContext(), listener);
    }

    public SelectOptionMultipleViewHolder(
            ViewGroup parent,
            Context context,
            @Nullable SelectOptionMultipleViewHolder.Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.list_row_field_select_multiple_option, parent, false));

        this.listener = listener;
        titleView = (TextView) findViewById(R.id.text_title);
        checkBox = (CheckBox) findViewById(R.id.check_option);
        setContentWrapper(findViewById(R.id.layout_content_wrapper));
    }

    @Override
    public void bind(FieldSelectOption item) {
        super.bind(item);
        titleView.setText(item.getTitle());
        // A new handler is made on every bind so that a recycled holder reports the item it
        // currently shows, not one bound earlier.
        checkBox.setOnClickListener(new SelectOptionMultipleViewHolder.OptionClickListener(item));
        // setChecked changes the state without running the click listener, so restoring the
        // selection on bind triggers no add or remove callback.
        checkBox.setChecked(item.isSelected());
    }

    @Override
    public void onItemClick(View view, FieldSelectOption item) {
        super.onItemClick(view, item);
        // performClick on a CheckBox toggles it first and then runs OptionClickListener, so a row
        // tap is reported exactly like a direct checkbox tap.
        checkBox.performClick();
    }

    public interface Listener {
        void onMultiItemAdded(FieldSelectOption option);

        void onMultiItemRemoved(FieldSelectOption option);
    }

    private class OptionClickListener implements View.OnClickListener {

        private FieldSelectOption option;

        OptionClickListener(FieldSelectOption option) {
            this.option = option;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {

                // The state is read after the toggle, so true means the option has just been
                // selected.
                if(((CheckBox) v).isChecked()) {
                    listener.onMultiItemAdded(option);
                } else {
                    listener.onMultiItemRemoved(option);
                }
            }
        }
    }
}
