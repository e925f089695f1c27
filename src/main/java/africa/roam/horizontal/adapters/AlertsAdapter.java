/*
 * Shows saved search alerts in a RecyclerView. The constructor fills the base list,
 * onCreateViewHolder inflates one row layout for each holder, and onBindViewHolder hands the alert
 * at each position to its holder. Each holder remembers the alert it last bound. Its row click
 * reports that alert through the base onItemClicked, and its edit icon reports it through the
 * adapter's OnEditClick.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.KeyValuePair;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.list.BaseListAdapter;
import africa.roam.list.BaseViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Saved searches: the title and the filters in words. A row tap goes to the item click listener,
 * the edit icon to the OnEditClick.
 */
public class AlertsAdapter extends BaseListAdapter<Alert> {

    /**
     * Read when a click happens, not when a holder is built, so a listener set after rows exist
     * still gets their edit clicks. While it is null, edit taps do nothing.
     */
    private OnEditClick onEditClick;

    public AlertsAdapter(Context context, ArrayList<Alert> alerts) {
        super(context);
        setItems(alerts);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AlertViewHolder) holder).bindView(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_alert, parent, false));
    }

    public void setOnEditClick(OnEditClick onEditClick) {
        this.onEditClick = onEditClick;
    }

    public interface OnEditClick {

        void onEditClick(Alert alert);
    }

    private class AlertViewHolder extends BaseViewHolder<Alert> implements View.OnClickListener {

        /**
         * Replaced on each bind, because holders are reused for other positions while scrolling.
         * Both click paths must report the alert the row shows now.
         */
        private Alert alert;
        private TextView titleView;
        private TextView descriptionView;

        AlertViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_title);
            descriptionView = itemView.findViewById(R.id.text_description);
            itemView.setOnClickListener(this);
            itemView.findViewById(R.id.image_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The anonymous listener reaches both the adapter field and the holder's
                    // current alert. One listener set at creation therefore serves every later
                    // bind.
                    if (onEditClick != null) {
                        onEditClick.onEditClick(alert);
                    }
                }
            });
        }

        @Override
        public void bindView(Alert alert) {
            this.alert = alert;
            titleView.setText(alert.getTitle());

            // The filters in words, e.g. "Category: Cars, Location: Nairobi".
            ArrayList<String> details = new ArrayList<>();
            // Null details give an empty list, which leaves the description empty and hides it
            // below.
            if (alert.getDisplayDetails() != null) {
                for (KeyValuePair pair : alert.getDisplayDetails()) {
                    details.add(pair.getKey() + ": " + pair.getValue());
                }
            }
            descriptionView.setText(TextUtils.join(", ", details));
            // GONE rather than INVISIBLE, so an alert with no details takes no space for the
            // missing line.
            descriptionView.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            onItemClicked(alert);
        }
    }
}
