/*
 * Fills the header above the user's listing list: an info card whose title and description come
 * from ListingPublishStates, plus a categories area. The three-argument bindView does anything
 * only when selectedCategoriesCount is above zero. On the first such call it creates a
 * FieldViewHandler over the layout_categories layout, then binds the state data; with a count of
 * zero nothing changes. Binding only ever makes the card and the categories layout visible.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.definitions.ListingPublishStates;
import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.ui.helpers.FieldViewHandler;
import africa.roam.list.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

public class MyListingHeaderViewHolder extends BaseViewHolder<ListingPublishStates> {

    private CardView infoCard;
    private LinearLayout categoriesLayout;

    private TextView infoTitleView;
    private TextView infoDescriptionView;

    private AppCompatActivity activity;
    private FieldViewHandler fieldHandler;

    public MyListingHeaderViewHolder(ViewGroup parent, AppCompatActivity activity) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_listing_list_recycler_view, parent, false));
        infoCard = (CardView) itemView.findViewById(R.id.cardview_info);

        // The id is used exactly as the layout declares it.
        categoriesLayout = (LinearLayout) itemView.findViewById(R.id.linearlayour_categories);

        infoTitleView = (TextView) itemView.findViewById(R.id.text_info_title);
        infoDescriptionView = (TextView) itemView.findViewById(R.id.text_info_description);

        this.activity = activity;
    }

    public void bindView(int selectedCategoriesCount, ArrayList<Field> fields, ListingPublishStates stateData) {
        if (selectedCategoriesCount > 0) {
            // The handler is created once, so fields passed on later calls do not replace the ones
            // given first.
            if (fieldHandler == null) {
                fieldHandler = new FieldViewHandler((LinearLayout) itemView.findViewById(R.id.layout_categories), fields, activity, ListingType.UNKNOWN);
            }
            // Delegates to the single-argument bind, which sets the texts and shows both sections.
            bindView(stateData);
        }
    }

    @Override
    public void bindView(ListingPublishStates stateData) {
        infoDescriptionView.setText(stateData.getInfoDescription());
        infoTitleView.setText(stateData.getInfoTitle());
        // Both sections are set to VISIBLE here and nothing in this class sets them back to GONE.
        categoriesLayout.setVisibility(View.VISIBLE);
        infoCard.setVisibility(View.VISIBLE);
    }
}
