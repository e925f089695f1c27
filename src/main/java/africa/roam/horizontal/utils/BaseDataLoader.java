package africa.roam.horizontal.utils;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.jobqueue.alerts.AlertsGetFailed;
import africa.roam.horizontal.jobqueue.alerts.AlertsGetFinished;
import africa.roam.horizontal.jobqueue.alerts.AlertsGetStarted;
import africa.roam.horizontal.jobqueue.categories.CategoriesGetFailed;
import africa.roam.horizontal.jobqueue.categories.CategoriesGetFinished;
import africa.roam.horizontal.jobqueue.categories.CategoriesGetStarted;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSyncFailed;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSyncFinished;
import africa.roam.horizontal.jobqueue.listings.MyBusinessesSyncStarted;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads locally stored data through a loader and, when asked, syncs it from the network first.
 * The loader id picks the sync job: 1 categories, 3 alerts, 5 my businesses. When the job
 * finishes the loader is restarted; a second empty result reports onNoData, a failed job
 * onNetworkFailed.
 */
public abstract class BaseDataLoader implements LoaderManager.LoaderCallbacks<Object> {

    public static final int LOADER_CATEGORIES = 1;
    public static final int LOADER_ALERTS = 3;
    public static final int LOADER_MY_BUSINESSES = 5;

    private int loaderId;

    private AppCompatActivity activity;

    /**
     * Set once a sync has finished, so an empty result after it is reported instead of synced
     * again.
     */
    private boolean loadedFromNetwork = false;

    public BaseDataLoader(int loaderId, AppCompatActivity activity) {
        this.loaderId = loaderId;
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void load() {
        LoaderManager.getInstance(activity).initLoader(loaderId, null, this);
    }

    /**
     * Reload syncs from the network first; otherwise the stored data is loaded.
     */
    public void load(boolean reload) {
        if (reload) {
            loadFromNetwork(true);
        } else {
            load();
        }
    }

    /**
     * Starts the sync job of this loader's id, unless a sync already ran and force is false.
     */
    protected void loadFromNetwork(boolean force) {
        if (loadedFromNetwork && !force) {
            onNoData();
            return;
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        switch (loaderId) {
            case LOADER_CATEGORIES:
                EventBus.getDefault().post(new CategoriesGetStarted());
                break;
            case LOADER_ALERTS:
                EventBus.getDefault().post(new AlertsGetStarted());
                break;
            case LOADER_MY_BUSINESSES:
                EventBus.getDefault().post(new MyBusinessesSyncStarted());
                break;
        }
    }

    protected void removeLoader() {
        LoaderManager.getInstance(activity).destroyLoader(loaderId);
    }

    protected void onNetworkFailed(String message) {
    }

    protected void onNoData() {
    }

    @Override
    public abstract Loader onCreateLoader(int id, Bundle args);

    @Override
    public abstract void onLoadFinished(Loader loader, Object data);

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoriesGetFinished event) {
        onNetworkFinished(LOADER_CATEGORIES);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoriesGetFailed event) {
        onNetworkFailed(LOADER_CATEGORIES, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsGetFinished event) {
        onNetworkFinished(LOADER_ALERTS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsGetFailed event) {
        onNetworkFailed(LOADER_ALERTS, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBusinessesSyncFinished event) {
        onNetworkFinished(LOADER_MY_BUSINESSES);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBusinessesSyncFailed event) {
        onNetworkFailed(LOADER_MY_BUSINESSES, event);
    }

    private void onNetworkFinished(int id) {
        if (id == loaderId) {
            EventBus.getDefault().unregister(this);
            loadedFromNetwork = true;
            LoaderManager.getInstance(activity).restartLoader(loaderId, null, this);
        }
    }

    private void onNetworkFailed(int id, BaseNetworkResponseFailed event) {
        if (id == loaderId) {
            EventBus.getDefault().unregister(this);
            onNetworkFailed(event.getMessage(activity));
        }
    }
}
