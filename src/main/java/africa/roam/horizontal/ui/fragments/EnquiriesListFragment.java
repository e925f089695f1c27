/*
 * Shows a paged, vertical list of enquiries on top of the shared list fragment, either all
 * enquiries or only those for one listing. The static factory stores the listing id in the
 * arguments, and onCreate injects dependencies and then reads the id back into listingId.
 * fetchData uses that id to pick the API call and hands the reply to EnquiriesResponse, which
 * passes parsed items to update or the error message to the base failure path. Tapping an item
 * opens the detail screen for a result, and a result that reports a deletion reloads the list.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.EnquiriesAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.ui.activities.EnquiryDetailActivity;
import africa.roam.horizontal.ui.views.HorizontalLinearLayoutManager;
import africa.roam.horizontal.ui.views.NoResultsView;
import africa.roam.horizontal.utils.Constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

public class EnquiriesListFragment extends BaseListFragment<Enquiry, EnquiriesAdapter>
{
    /**
     * Listing whose enquiries are shown, with -1 meaning all enquiries; set by readArguments
     * during onCreate and read by fetchData.
     */
    private long listingId;

    @Inject public RemoteConfig mRemoteConfig;

    /**
     * Factory for the unfiltered list: passing -1 makes fetchData call enquiries() instead of
     * listingEnquiries().
     */
    public static EnquiriesListFragment get()
    {
        return EnquiriesListFragment.get(-1);
    }

    @Override
    protected void fetchData()
    {
        // The base fetch runs first, then a single request is built, narrowed by listingId and
        // sent with get(). For example a fragment made with get(42) requests the enquiries of
        // listing 42, while get() requests all of them.
        super.fetchData();

        Api api = Api.with(getContext())
                     .into(new EnquiriesResponse(getContext()));

        if (listingId != -1) {
            api.listingEnquiries(listingId);
        } else {
            api.enquiries();
        }

        api.get();
    }

    @Override
    protected void init() {}

    @Override
    protected View getEmptyView()
    {
        NoResultsView view = new NoResultsView(getContext());
        view.setTitle(R.string.text_no_results_title_enquiries);
        view.setDescription(R.string.text_no_results_enquiries);
        view.setImageMain(R.drawable.image_no_results_enquiries);
        view.setOnRetryClick(new OnRetryClick());
        return view;
    }

    @Override
    public int getPagingIndex() {
        // The paging start comes from remote config, so mRemoteConfig must already be injected
        // when this is called.
        return mRemoteConfig.getPagingIndex();
    }

    @Override
    public int getPerPageCount() {
        return 20;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager()
    {
        return new HorizontalLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected int getRecyclerVerticalPadding(FragmentActivity activity)
    {
        return activity.getResources().getDimensionPixelSize(R.dimen.padding_vertical_recycler_view);
    }

    @Override
    protected EnquiriesAdapter createAdapter()
    {
        // The host activity must be an AppCompatActivity or this cast fails; the adapter starts
        // empty and is filled later through update.
        return new EnquiriesAdapter(((AppCompatActivity) getActivity()),
                                    new ArrayList<Enquiry>());
    }

    @Override
    public void onItemClicked(Enquiry item) {
        startActivityForResult(EnquiryDetailActivity.getIntent(getContext(), item),
                               Constant.ACTIVITY_ID_ENQUIRY_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for other request codes go to the base class unchanged.
        if (requestCode != Constant.ACTIVITY_ID_ENQUIRY_DETAILS) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // Only a deleted enquiry reloads the list; a missing extra or any other action leaves
            // the list as it is.
            if (data.hasExtra(EnquiryDetailActivity.EXTRA_ENQUIRY_ACTION)
                    && data.getIntExtra(EnquiryDetailActivity.EXTRA_ENQUIRY_ACTION, 0) == EnquiryDetailActivity.ENQUIRY_ACTION_DELETED) {
                showOverlay();
                refresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Injection comes before super.onCreate and readArguments, so mRemoteConfig is set before
        // the rest of the lifecycle runs.
        HorizontalApplication.component().inject(this);
        super.onCreate(savedInstanceState);
        readArguments();
    }

    public static EnquiriesListFragment get(long listingId)
    {
        EnquiriesListFragment fragment = new EnquiriesListFragment();

        Bundle args = new Bundle();
        args.putLong("listing_id", listingId);
        fragment.setArguments(args);

        return fragment;
    }

    private void readArguments()
    {
        // A missing bundle and a missing key both fall back to -1, the all-enquiries mode.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("listing_id")) {
                listingId = args.getLong("listing_id");
            } else {
                listingId = -1;
            }
        } else {
            listingId = -1;
        }
    }

    private void showError(String message)
    {
        onFail(message);
    }

    private class EnquiriesResponse extends ApiResponse
    {
        public EnquiriesResponse(Context context)
        {
            super(context);
        }

        @Override
        public void onFail()
        {
            super.onFail();

            // Sends the API error message through showError to the base list's onFail.
            EnquiriesListFragment.this.showError(getErrorMessage());
        }

        @Override
        public void onSuccess()
        {
            super.onSuccess();

            // Parses the "enquiries" array of the reply into Enquiry objects and hands them to the
            // base list.
            EnquiriesListFragment.this.update(Enquiry.fromApi(getDataHelper().getArray("enquiries")));
        }
    }
}
