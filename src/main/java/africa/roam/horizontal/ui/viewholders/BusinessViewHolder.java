/*
 * A dynamic-list row that shows a business summary's title and passes clicks on to an optional
 * listener after the base class has handled them.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.user.BusinessSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;

public class BusinessViewHolder extends BaseItemViewHolder<BusinessSummary> {


    private TextView titleView;
    private Listener listener;

    public BusinessViewHolder(ViewGroup parent, Context context, Listener listener) {
        // The row is inflated with attachToRoot set to false, so the parent only supplies layout
        // params and the list attaches the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.list_row_field_select_option, parent, false));
        titleView = (TextView) findViewById(R.id.text_title);
        this.listener = listener;
        // Hands layout_content_wrapper to the base class as the row's content wrapper.
        setContentWrapper(findViewById(R.id.layout_content_wrapper));
    }

    /**
     * Takes the context from the parent, so callers need only the parent and the listener.
     */
    public static BaseItemViewHolder create(ViewGroup parent, Listener listener) {
        return new BusinessViewHolder(parent, parent.getContext(), listener);
    }

    @Override
    public void bind(BusinessSummary item) {
        super.bind(item);
        titleView.setText(item.title);
    }

    @Override
    public void onItemClick(View view, BusinessSummary item) {
        // The base click handling always runs first; with a null listener it is the only handling.
        super.onItemClick(view, item);
        if (listener != null) {
            listener.onItemClicked(view, item);
        }
    }

    public interface Listener {
        void onItemClicked(View view, BusinessSummary item);
    }
}
