/*
 * Keeps one selected BusinessSummary for a screen and lets the user change it through a
 * SearchAndListDialog. The constructor wraps the given listings as BusinessSummary items in a
 * BusinessAdapter, wires the click view to show() and preselects the item matching businessId. The
 * dialog is built on the first show and reused after that. Item clicks close it and then go
 * through setBusiness, which updates the title view, the adapter's selection and the Listener
 * together.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.BusinessAdapter;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.user.BusinessSummary;
import africa.roam.horizontal.ui.viewholders.BusinessViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.oneafricamedia.library.dynamiclist.interfaces.DynamicRecyclerAdapterListener;
import com.oneafricamedia.library.dynamiclist.viewholder.BaseItemViewHolder;
import com.oneafricamedia.library.selectdialog.SearchAndListDialog;

import java.util.ArrayList;

/**
 * Opens a searchable business picker from a click view. It shows the chosen title in
 * businessTitleView and reports selections and clears to Listener.
 */
public class BusinessDialogHelper implements View.OnClickListener, DynamicRecyclerAdapterListener, BusinessViewHolder.Listener, SearchAndListDialog.Listener {
    private Context context;
    private FragmentManager fragmentManager;
    private BusinessAdapter adapter;
    private TextView businessTitleView;
    private SearchAndListDialog searchDialog;
    private View clickView;
    private Listener listener;
    private BusinessSummary business;
    /**
     * Read only when the dialog is first built, so changing it after the first show does not
     * affect the existing dialog.
     */
    private boolean showClear = true;
    /**
     * Tag under which the dialog is shown in the fragment manager.
     */
    public static final String DIALOG_SELECT_TAG = "enquiry_business_select_tag";

    public interface Listener {
        void onBusinessSelected(BusinessSummary business, boolean fromId);
        void onBusinessCleared();
    }

    /**
     * Id the helper was opened with. A positive value marks a preselection and makes the first
     * selection report fromId as true.
     */
    private long businessId;

    public BusinessDialogHelper(AppCompatActivity activity, long businessId, TextView businessTitleView, int clickViewId,
                                Listener listener, ArrayList <Listing> businesses) {
        context = activity.getBaseContext();
        this.businessId = businessId;
        this.fragmentManager = activity.getSupportFragmentManager();

        ArrayList<BusinessSummary> businesslist = new ArrayList<>();
        for (Listing listing : businesses) {
            businesslist.add(new BusinessSummary(listing));
        }
        // The adapter starts with an empty list and is then filled with the converted businesses.
        this.adapter = new BusinessAdapter(activity.getBaseContext(), new ArrayList<>() , this);
        this.adapter.setBusinesses(businesslist);


        this.businessTitleView = businessTitleView;
        this.clickView = activity.findViewById(clickViewId);
        this.listener = listener;

        // Without the click view, the dialog can only be opened by calling show().
        if (this.clickView != null) {
            this.clickView.setOnClickListener(this);
        }

        // Zero or a negative id means no preselection. If no item has the id, nothing is selected
        // and the listener is not called. A match calls the listener from inside this constructor,
        // since listener is already set above.
        if (businessId > 0) {
            for (BusinessSummary item : businesslist) {
                if (item.getId() == businessId) {
                    setBusiness(item);
                    break;
                }
            }
        }
    }

    public void close() {
        if (searchDialog != null && searchDialog.getDialog() != null) {
            searchDialog.getDialog().dismiss();
        }
    }

    public BusinessSummary getBusiness() {
        return business;
    }

    @Override
    public BaseItemViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        return BusinessViewHolder.create(viewGroup, this);
    }

    public boolean isShowClear() {
        return showClear;
    }

    @Override
    public void onClearClicked() {
        setBusiness(null);
    }

    @Override
    public void onClick(View v) {
        show();
    }

    @Override
    public void onItemClicked(View view, BusinessSummary business) {
        close();
        setBusiness(business);
    }

    public void selectBusiness(long businessId) {
        adapter.setSelected(businessId);
    }

    public void setBusiness(BusinessSummary business) {
        // Example: built with businessId 7 and item 7 present, the constructor's call reports
        // fromId true; a later pick reports false because a business is already held. After a
        // clear, business is null again, so the next pick reports true.
        boolean fromId = this.business == null && businessId > 0;
        this.business = business;

        if (this.business != null) {
            setBusinessTitle(this.business.title);
            selectBusiness(this.business.getId());

            if (listener != null) {
                listener.onBusinessSelected(business, fromId);
            }
        }
        else {
            // -1 is the id handed to the adapter when no business is chosen.
            selectBusiness(-1);
            setBusinessTitle(null);

            if (listener != null) {
                listener.onBusinessCleared();
            }
        }
    }

    public void setBusinessTitle(String businessTitle) {
        if (businessTitleView != null) {
            businessTitleView.setText(businessTitle);
        }
    }

    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
    }

    public void show() {
        show(false);
    }

    public void updateBusinesses(ArrayList<BusinessSummary> businesses) {
        adapter.setBusinesses(businesses);
    }

    public void show(boolean allowStateLoss) {
        // Title, adapter, listener and showClear are applied only here, on first creation.
        if (searchDialog == null) {
            searchDialog = new SearchAndListDialog();
            searchDialog.setTitle(context.getString(R.string.dialog_title_select_business));
            searchDialog.setAdapter(adapter);
            searchDialog.setListener(this);
            searchDialog.setShowClear(showClear);
        }

        // allowStateLoss is passed straight through; show() always passes false.
        searchDialog.show(fragmentManager, DIALOG_SELECT_TAG, allowStateLoss);
    }
}
