/*
 * Adds shared behaviour to the list fragment base: a lazily built error view that shows the latest
 * failure message, ending network requests on stop, and an optional redraw when the data saver
 * mode changes between onCreateView and a later onResume. The injected SettingsRepository must be
 * present before onCreateView, which reads it without a null check. switchView recovers from a
 * missing view switcher by rebuilding the view from the root saved in onViewCreated.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsDebugger;
import africa.roam.horizontal.definitions.DataSaverModes;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.views.NoResultsView;
import africa.roam.list.BaseListAdapter;
import africa.roam.networking.NetworkRequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

public abstract class BaseListFragment<T, U extends BaseListAdapter<T>> extends
        africa.roam.list.BaseListFragment<T, U> {

    private View rootView = null;
    private NoResultsView noResultsView;
    private DataSaverModes dataSaverMode = null;
    /**
     * Off by default; subclasses opt in with redrawOnDataModeChanged.
     */
    private boolean redrawEnabled;

    @Inject
    SettingsRepository settingsRepository;

    public BaseListFragment() {
        super();
        redrawEnabled = false;
    }

    private void ensureErrorView() {
        // Built once and reused; only its description changes with each failure.
        if (noResultsView == null) {
            noResultsView = new NoResultsView(getContext());
            noResultsView.setTitle(R.string.text_title_error);
            noResultsView.setImageMain(R.drawable.image_error_results);
            noResultsView.setOnRetryClick(new OnRetryClick());
        }
    }

    @Override
    protected View getErrorView() {
        ensureErrorView();
        return noResultsView;
    }

    public SettingsRepository getSettingsRepository() {
        return settingsRepository;
    }

    /**
     * Shows the error, hides any overlay and stops the refresh indicator in one call.
     */
    protected void networkFailed(String errorMessage) {
        onFail(errorMessage);
        hideOverlay();
        setRefreshing(false);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataSaverMode = settingsRepository.getDataSaverMode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void onFail(String error) {
        ensureErrorView();
        noResultsView.setDescription(error);
        super.onFail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Compares with the mode recorded at view creation or at the last change; a changed mode
        // is recorded even when redrawing is off, so enabling it later does not replay an old
        // change.
        if (dataSaverMode != settingsRepository.getDataSaverMode()) {
            dataSaverMode = settingsRepository.getDataSaverMode();
            if (redrawEnabled) {
                redraw();
            }
        }
    }

    @Override
    public void onStop() {
        NetworkRequest.endAll(getContext());
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Kept so that switchView can rerun setupView when the view switcher is missing.
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    protected void redrawOnDataModeChanged(boolean enabled) {
        redrawEnabled = enabled;
    }

    @Override
    public int getPagingIndex() {
        return 0;
    }

    @Override
    public int getPerPageCount() {
        return 0;
    }

    @Override
    protected void switchView(int view) {
        if (getFrameViewSwitcher() == null) {
            // Logs an analytics event, rebuilds the view, then continues with the normal switch.
            AnalyticsDebugger.init()
                    .log("crash", "null_base_list_fragment_243");
            setupView(rootView);
        }
        super.switchView(view);
    }
}
