/*
 * Shows a paged list of release notes. fetchData asks the API for the current page and hands the
 * reply to ReleaseNotesResponse. On success, that response reads the notes and the total page
 * count and passes them to setMaxPageCount and update; on failure, it reports the error message
 * through networkFailed. The overridden hooks supply the adapter, a vertical list layout and an
 * empty view with a retry action.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.objects.ReleaseNote;
import africa.roam.horizontal.ui.viewholders.ReleaseNotesViewHolder;
import africa.roam.horizontal.ui.views.NoResultsView;
import africa.roam.list.BaseListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The release notes of the app's versions, newest first as the server sends them, a page at a
 * time. A tap on a note expands or collapses it.
 */
public class ReleaseNotesListFragment extends BaseListFragment<ReleaseNote, ReleaseNotesListFragment.ReleaseNotesAdapter> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field is already set when the
        // base class's onCreate runs.
        HorizontalApplication.component().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void fetchData() {
        super.fetchData();

        // The page number is read from getCurrentPage when the request is built. The reply goes to
        // a new ReleaseNotesResponse, not to the fragment directly.
        Api.with(getContext())
                .releaseNotes()
                .into(new ReleaseNotesResponse(getContext()))
                .param("page", getCurrentPage())
                .get();
    }

    @Override
    protected View getEmptyView() {
        NoResultsView view = new NoResultsView(getContext());
        view.setTitle(R.string.text_no_results_title_generic);
        view.setDescription(R.string.text_no_results_description_generic);
        view.setOnRetryClick(new OnRetryClick());
        return view;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void init() {
        registerForEventBus(false);
    }

    @Override
    protected ReleaseNotesAdapter createAdapter() {
        return new ReleaseNotesAdapter(getContext());
    }

    @Override
    public int getPagingIndex() {
        return 5;
    }

    @Override
    public int getPerPageCount() {
        return 10;
    }

    @Override
    public void onItemClicked(ReleaseNote item) {
    }

    static class ReleaseNotesAdapter extends BaseListAdapter<ReleaseNote> {

        public ReleaseNotesAdapter(Context context) {
            super(context);
        }

        /**
         * The cast holds because onCreateViewHolder returns a ReleaseNotesViewHolder for every
         * view type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ReleaseNotesViewHolder) holder).bindView(getItem(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, so all rows use one layout. Passing false leaves attaching the
            // row to the RecyclerView itself.
            return new ReleaseNotesViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_release_note, parent, false));
        }
    }

    /**
     * An inner, non-static class, so its callbacks can call the fragment's networkFailed,
     * setMaxPageCount and update.
     */
    private class ReleaseNotesResponse extends ApiResponse {

        public ReleaseNotesResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            // The base response's failure handling runs first, then the list is told of the error
            // along with its message.
            networkFailed(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            // The notes come from the release_notes array of the response data, and the page total
            // comes from the response meta.
            ArrayList<ReleaseNote> notes = ReleaseNote.fromApi(getDataHelper().getArray("release_notes"));

            // The page limit is set before update receives this page's notes.
            setMaxPageCount(getMeta().getTotalPages());
            update(notes);
        }
    }
}
