/*
 * Shows received enquiries in a RecyclerView. Each holder inflates one row layout and looks up its
 * four views once, in its constructor. On each bind it fills them from the enquiry and loads the
 * enquiry's image through GlideUtils with centre cropping. A tap reports the holder's last bound
 * enquiry through the base onItemClicked.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.utils.GlideUtils;
import africa.roam.list.BaseListAdapter;
import africa.roam.list.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Enquiries received: the listing's image and title, the sender's name and message. A tap goes to
 * the item click listener.
 */
public class EnquiriesAdapter extends BaseListAdapter<Enquiry> {

    public EnquiriesAdapter(AppCompatActivity activity, ArrayList<Enquiry> enquiries) {
        super(activity);
        setItems(enquiries);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EnquiryViewHolder) holder).bindView(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EnquiryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_enquiry, parent, false));
    }

    private class EnquiryViewHolder extends BaseViewHolder<Enquiry> implements View.OnClickListener {

        /**
         * Kept from the last bind, so a recycled holder's click reports the enquiry it shows now,
         * not the one it was created for.
         */
        private Enquiry enquiry;
        private ImageView imageView;
        private TextView titleView;
        private TextView nameView;
        private TextView descriptionView;

        EnquiryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_main);
            titleView = itemView.findViewById(R.id.text_title);
            nameView = itemView.findViewById(R.id.text_name);
            descriptionView = itemView.findViewById(R.id.text_description);
            // One listener per holder, set once; it reads the enquiry field when tapped.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindView(Enquiry enquiry) {
            this.enquiry = enquiry;
            titleView.setText(enquiry.getTitle());
            nameView.setText(enquiry.getName());
            descriptionView.setText(enquiry.getDescription());
            // Loaded again on every bind, so a reused row's image view takes the new enquiry's
            // image request in place of the old one.
            GlideUtils.init(getContext(), enquiry.getImage()).centerCrop().into(imageView);
        }

        @Override
        public void onClick(View view) {
            onItemClicked(enquiry);
        }
    }
}
