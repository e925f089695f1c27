/*
 * Extends the listing row with a check box and an actions button added to the ListingView. Binding
 * restores the box from the shared checkedIds set. A tap on the box updates that set and tells the
 * listener, passing the publish state fixed for this holder. The actions button builds a new popup
 * menu on each tap, using Listing.Actions ordinals as item ids, and onMenuItemClick maps the
 * chosen id back to an action for the listener.
 */
package africa.roam.horizontal.ui.viewholders;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ListingAdapter;
import africa.roam.horizontal.definitions.ListingPublishStates;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.list.BaseListAdapter;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.PopupMenu;

import java.util.Set;

/**
 * One of the user's own listings: the listing row plus a selection check box and an actions
 * menu (edit, delete, and upgrade or boost where the listing allows it). The checked ids live in
 * the adapter's set, so recycled rows show their own listing's state.
 */
public class MyListingViewHolder extends ListingViewHolder implements PopupMenu.OnMenuItemClickListener {

    private Listener listener;
    private ListingPublishStates publishState;
    private Set<Long> checkedIds;
    private CheckBox selectCheckBox;

    public MyListingViewHolder(ViewGroup parent, View header, BaseListAdapter<Listing> adapter,
                               ListingPublishStates publishState, Set<Long> checkedIds, Listener listener) {
        // No advertiser listener is passed, so the base row gets null for logo taps.
        super(parent, header, ListingAdapter.Type.MY_LISTINGS, adapter, null);
        this.publishState = publishState;
        this.checkedIds = checkedIds;
        this.listener = listener;

        // The extra views must be added before findViewById can find the check box and actions
        // button inside them.
        listingView.addExtraViews(R.layout.element_my_listing_actions);
        selectCheckBox = listingView.findViewById(R.id.check_select);
        selectCheckBox.setOnClickListener(new SelectClickListener());
        listingView.findViewById(R.id.button_actions).setOnClickListener(new ActionsClickListener());
    }

    @Override
    public void bindView(Listing listing) {
        super.bindView(listing);
        // A recycled holder shows another listing, so the box is reset from the set on every bind.
        selectCheckBox.setChecked(checkedIds.contains(listing.getId()));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (listener != null) {
            // The item id is the action's ordinal, set in addAction. For example, an action at
            // ordinal 2 is added with id 2 and read back as values()[2].
            listener.onActionClicked(Listing.Actions.values()[item.getItemId()], getListing());
        }
        // The click counts as handled even when there is no listener.
        return true;
    }

    public interface Listener extends BaseListAdapter.OnItemClickListener<Listing> {

        void onActionClicked(Listing.Actions action, Listing listing);

        void onCheckBoxClicked(Long id, ListingPublishStates state);
    }

    private class ActionsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            addAction(menu, Listing.Actions.EDIT);
            addAction(menu, Listing.Actions.DELETE);
            if (getListing().isUpgradable()) {
                addAction(menu, Listing.Actions.UPGRADE);
            }
            if (getListing().isBoostable()) {
                addAction(menu, Listing.Actions.BOOST);
            }
            menu.setOnMenuItemClickListener(MyListingViewHolder.this);
            menu.show();
        }

        private void addAction(PopupMenu menu, Listing.Actions action) {
            // Using the ordinal as the order as well keeps menu items in enum order, whatever
            // order they are added in.
            menu.getMenu().add(0, action.ordinal(), action.ordinal(), action.getTitleResId());
        }
    }

    private class SelectClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            long id = getListing().getId();
            // The CheckBox toggles itself before its click listener runs, so isChecked already
            // gives the new state.
            if (selectCheckBox.isChecked()) {
                checkedIds.add(id);
            } else {
                checkedIds.remove(id);
            }
            if (listener != null) {
                listener.onCheckBoxClicked(id, publishState);
            }
        }
    }
}
