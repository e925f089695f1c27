/*
 * Lists the user's saved alerts in a vertical paged list built on BaseListFragment. A private
 * AlertsDataLoader first tries a local loader and falls back to the network when that yields
 * nothing; either result flows into update(), which also stops the refresh indicator. Tapping an
 * alert opens a business directory or a listings screen depending on its details, and the edit
 * screen's OK result triggers a refresh.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.AlertsAdapter;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.loaders.AlertsLoader;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.ui.activities.AlertEditActivity;
import africa.roam.horizontal.ui.activities.AlertListingsActivity;
import africa.roam.horizontal.ui.activities.BusinessDirectoryActivity;
import africa.roam.horizontal.ui.views.HorizontalLinearLayoutManager;
import africa.roam.horizontal.ui.views.NoResultsView;
import africa.roam.horizontal.utils.BaseDataLoader;
import africa.roam.horizontal.utils.Constant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlertsListFragment extends BaseListFragment<Alert, AlertsAdapter>
        implements AlertsAdapter.OnEditClick {

    @Inject
    public RemoteConfig mRemoteConfig;
    private AlertsDataLoader dataLoader;

    public void dataFailed(String error) {
        onFail(error);
    }

    @Override
    protected void fetchData() {
        super.fetchData();
        // Once the loader has delivered data, later fetches pass true to load; until then the
        // no-argument form is used.
        if (dataLoader == null || dataLoader.isLoaded()) {
            dataLoader.load(true);
        }
        else {
            dataLoader.load();
        }
    }

    @Override
    protected View getEmptyView() {
        NoResultsView view = new NoResultsView(getContext());
        view.setTitle(R.string.text_no_results_title_alerts);
        view.setDescription(R.string.text_no_results_alerts);
        view.setImageMain(R.drawable.image_no_results_alerts);
        // The empty state offers a retry through the base class's OnRetryClick.
        view.setOnRetryClick(new OnRetryClick());

        return view;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new HorizontalLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getPagingIndex() {
        return mRemoteConfig.getPagingIndex();
    }

    @Override
    protected int getRecyclerVerticalPadding(FragmentActivity activity) {
        return activity.getResources()
                       .getDimensionPixelSize(R.dimen.padding_vertical_recycler_view);
    }

    @Override
    protected void init() {
        // The loader is created in init and bound to the host activity, which must be an
        // AppCompatActivity for the cast to succeed.
        dataLoader = new AlertsDataLoader((AppCompatActivity) getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constant.ACTIVITY_ID_ALERT_EDIT:
                // Only a successful edit refreshes the list; a cancelled edit leaves it as is, and
                // other request codes go to the base class.
                if (resultCode == Activity.RESULT_OK) {
                    refresh();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mRemoteConfig is set for any base-class code
        // that runs during creation.
        HorizontalApplication.component()
                             .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEditClick(Alert alert) {
        startActivityForResult(AlertEditActivity.getIntent(getContext(), alert), Constant.ACTIVITY_ID_ALERT_EDIT);
    }

    @Override
    protected void update(List<Alert> items) {
        super.update(items);
        // Clears the refresh state after every update, including the empty list from onNoData.
        setRefreshing(false);
    }

    @Override
    protected AlertsAdapter createAdapter() {
        AlertsAdapter adapter = new AlertsAdapter(getContext(), new ArrayList<>());
        adapter.setOnEditClick(this);
        return adapter;
    }

    @Override
    public void onItemClicked(Alert item) {
        // An alert whose details map "is_business" to true opens the business directory with the
        // alert's filters; otherwise its listings screen opens.
        if (item.getDetails()
                .containsKey("is_business") && (Boolean) item.getDetails()
                .get("is_business")) {
            startActivity(BusinessDirectoryActivity.getIntent(getActivity(), item.getFilters()));
        }
        else {
            startActivity(AlertListingsActivity.getIntent(getActivity(), item));
        }
    }

    @Override
    public int getPerPageCount() {
        // Twenty alerts per page, replacing the base default of 0.
        return 20;
    }

    private class AlertsDataLoader extends BaseDataLoader {

        /**
         * Set after a non-empty cached result or a no-data result; it steers fetchData toward
         * load(true).
         */
        private boolean loaded = false;

        public AlertsDataLoader(AppCompatActivity activity) {
            super(LOADER_ALERTS, activity);
        }

        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public Loader onCreateLoader(int id, @Nullable Bundle args) {
            return new AlertsLoader(getActivity().getBaseContext());
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            ArrayList<Alert> alerts = (ArrayList<Alert>) data;

            // A null or empty local result is not shown but triggers a network load, so the empty
            // list only arrives through onNoData.
            if (alerts == null || alerts.isEmpty()) {
                loadFromNetwork(false);
            }
            else {
                loaded = true;
                update(alerts);
            }
        }

        @Override
        protected void onNetworkFailed(String errorMessage) {
            // Network errors go to onFail, which writes the message into the shared error view.
            dataFailed(errorMessage);
        }

        @Override
        protected void onNoData() {
            super.onNoData();
            loaded = true;
            update(new ArrayList<>());
        }
    }

}
