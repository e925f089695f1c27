/*
 * Runs a paged list screen around a RecyclerView: it builds the adapter once and keeps it across
 * view re-creation, and wires pull-to-refresh, paging and an optional FAB scroll listener. It
 * switches a FrameLayout between empty, list and error children, with an overlay shown on top. A
 * load starts in refresh() or getNextPage(), which set currentPage and call fetchData; results
 * come back through setItems or update, and failures through onFail, which stop the spinner and
 * pick the visible child. The first refresh runs on the first onResume, and when enabled the event
 * bus registration lasts from onResume to onPause.
 */
package africa.roam.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseListFragment<T, U extends BaseListAdapter<T>> extends Fragment
        implements BaseListAdapter.OnItemClickListener<T>, PaginationOnScrollListener.PaginationListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameViewSwitcher;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private FrameLayout emptyViewWrapper;
    private FrameLayout errorViewWrapper;
    private FabOnScrollListener fabScrollListener;
    private PaginationOnScrollListener paginationScrollListener;
    private U adapter;
    private View overlayView;
    private boolean useEventBus;
    /**
     * Set by getNextPage so that the following fetchData keeps the incremented page instead of
     * going back to page 1.
     */
    private boolean loadingNextPage = false;
    private int currentPage = 1;
    /**
     * Stays 1 unless setMaxPageCount is called, and getNextPage only loads while currentPage is
     * below it.
     */
    private int maxPageCount = 1;
    /**
     * Cleared on the first onResume, so only that resume triggers refresh(); later resumes keep
     * the loaded items.
     */
    private boolean initialRefreshPending = true;
    /**
     * True only during the synchronous refresh() started by a pull, so only code running inside
     * that call, such as fetchData, sees it set.
     */
    private boolean refreshFromPull = false;

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            if (fabScrollListener != null) {
                recyclerView.removeOnScrollListener(fabScrollListener);
            }
            // The adapter outlives the view, so the old list is detached from it here.
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupView(view);
        // A non-null adapter means the view is being re-created with items already loaded, so the
        // list is shown without a spinner; otherwise a new adapter is made and all switcher
        // children stay hidden until data arrives.
        if (adapter != null) {
            setRefreshing(false);
            switchView(1);
        } else {
            adapter = createAdapter();
            adapter.setOnItemClickListener(this);
            setRefreshing(true);
            switchView(-1);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // This replaces any bottom padding that setupView set from getRecyclerVerticalPadding, so
        // the bottom value always comes from getRecyclerPadding.
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(),
                getRecyclerPadding()
        );

        DividerItemDecoration dividerDecoration = getDividerDecoration();
        if (dividerDecoration != null) {
            recyclerView.addItemDecoration(dividerDecoration);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (useEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids registering the same subscriber a second time.
        if (useEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (initialRefreshPending) {
            initialRefreshPending = false;
            refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init runs before inflation, so subclass setup such as registerForEventBus is in place
        // before setupView and onResume read it.
        init();
        return inflater.inflate(R.layout.fragment_listing_list, container, false);
    }

    public U getAdapter() {
        return adapter;
    }

    protected FrameLayout getFrameViewSwitcher() {
        return frameViewSwitcher;
    }

    // Shows only the child at the given index; any index out of range hides all children.
    protected void switchView(int index) {
        for (int childIndex = 0; childIndex < frameViewSwitcher.getChildCount(); childIndex++) {
            if (childIndex == index) {
                frameViewSwitcher.getChildAt(childIndex).setVisibility(View.VISIBLE);
            } else {
                frameViewSwitcher.getChildAt(childIndex).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides every switcher child, empties the adapter and returns to page 1; the scroll to 0 only
     * happens if the layout manager still counts items.
     */
    public void reset() {
        switchView(-1);
        adapter.reset();
        currentPage = 1;
        scrollToPosition(0);
    }

    public int getItemCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    public List<T> getItems() {
        return adapter != null ? adapter.getItems() : null;
    }

    public void redraw() {
        adapter.notifyDataSetChanged();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getRecyclerPadding() {
        return getResources().getDimensionPixelSize(R.dimen.recycler_padding_bottom);
    }

    public void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    public boolean isOverlayVisible() {
        return overlayView.getVisibility() == View.VISIBLE;
    }

    protected boolean isRefreshFromPull() {
        return refreshFromPull;
    }

    protected boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    /**
     * Always restarts at page 1 with both the spinner and the overlay shown; the load itself is
     * left to fetchData.
     */
    public void refresh() {
        currentPage = 1;
        setRefreshing(true);
        fetchData(true);
    }

    protected void registerForEventBus(boolean useEventBus) {
        this.useEventBus = useEventBus;
    }

    protected void resetEmptyView() {
        swapWrapperContent(emptyViewWrapper, getEmptyView(), new EmptyViewDefault(
                getContext()
        ));
    }

    private boolean hasEmptyViewContent() {
        return emptyViewWrapper.getChildCount() > 0;
    }

    protected void resetErrorView() {
        swapWrapperContent(errorViewWrapper, getErrorView(), null);
    }

    private boolean hasErrorViewContent() {
        return errorViewWrapper.getChildCount() > 0;
    }

    public void resetLayoutManager() {
        layoutManager = getLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
    }

    protected void scrollToPosition(int position) {
        // Out-of-range positions are ignored, so position 0 on an empty list does nothing.
        if (layoutManager != null && position >= 0 && position < layoutManager.getItemCount()) {
            layoutManager.scrollToPosition(position);
        }
    }

    public void setItems(List<T> items) {
        // On page 1 the adapter and the pagination counter are cleared first, so the new list
        // replaces the old one and the scroll listener can fire again once the list grows.
        // updateViewState(1) then shows the list, or the empty view if there are no rows, for
        // example after an empty first page.
        if (getCurrentPage() == 1) {
            getAdapter().clearItems();
        }
        setRefreshing(false);
        if (currentPage == 1 && paginationScrollListener != null) {
            paginationScrollListener.reset();
        }
        if (items != null) {
            adapter.setItems(items, currentPage);
        }
        updateViewState(1);
        hideOverlay();
    }

    public void setMaxPageCount(int maxPageCount) {
        this.maxPageCount = maxPageCount;
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void setupView(View view) {
        overlayView = view.findViewById(R.id.view_overlay);
        recyclerView = view.findViewById(R.id.fragment_listings_recyclerview);
        swipeRefreshLayout = view.findViewById(R.id.fragment_listings_swipe_refresh_layout);
        frameViewSwitcher = view.findViewById(R.id.fragment_listings_frame_view_switcher);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshFromPull = true;
                refresh();
                refreshFromPull = false;
            }
        });
        layoutManager = getLayoutManager();
        emptyViewWrapper = view.findViewById(R.id.frame_empty_view_wrapper);
        errorViewWrapper = view.findViewById(R.id.frame_error_view_wrapper);
        // Paging is wired only for a positive page size, which the scroll listener also uses as a
        // divisor.
        if (getPerPageCount() > 0) {
            paginationScrollListener = new PaginationOnScrollListener(this);
            recyclerView.addOnScrollListener(paginationScrollListener);
        }
        // The FAB listener is added only when the hosting activity implements its Listener
        // interface, and onDestroyView removes it again.
        if (getActivity() instanceof FabOnScrollListener.Listener) {
            fabScrollListener = new FabOnScrollListener((FabOnScrollListener.Listener) getActivity());
            recyclerView.addOnScrollListener(fabScrollListener);
        }
        int verticalPadding = getRecyclerVerticalPadding(getActivity());
        // A negative value, such as the default -1, leaves the layout's own padding in place.
        if (verticalPadding >= 0) {
            recyclerView.setPadding(0, verticalPadding, 0, verticalPadding);
        }
    }

    public void showOverlay() {
        overlayView.setVisibility(View.VISIBLE);
    }

    protected void update(List<T> items) {
        // Unlike a plain setItems call, a first page here also clears the switcher state and
        // scroll position before the items are applied.
        if (currentPage == 1) {
            reset();
        }
        setItems(items);
        hideOverlay();
    }

    // View switcher indices: -1 progress, 0 empty view, 1 list, 2 error view.
    private void updateViewState(int viewSwitcherIndex) {
        // If getErrorView gives no view, there is no fallback and the wrapper stays empty, so the
        // state drops to the empty view instead.
        if (viewSwitcherIndex == 2) {
            if (!hasErrorViewContent()) {
                resetErrorView();
            }
            if (hasErrorViewContent()) {
                switchView(2);
            } else {
                updateViewState(0);
            }
            return;
        }
        // The list is shown only when rows exist; a request for state 1 with an empty adapter
        // falls through to the empty view.
        if (viewSwitcherIndex == 1
                && adapter != null
                && adapter.getItemCount() > 0) {
            switchView(1);
            return;
        }
        if (viewSwitcherIndex == -1) {
            switchView(-1);
        } else {
            // The empty view is built once and kept while the wrapper has a child; resetEmptyView
            // falls back to EmptyViewDefault.
            if (!hasEmptyViewContent()) {
                resetEmptyView();
            }
            switchView(0);
        }
    }

    protected void fetchData() {
        // Decides which page the load is for: a plain call restarts at page 1, while a call right
        // after getNextPage keeps the incremented page and clears the flag, so page 2 stays 2.
        setRefreshing(true);
        if (!loadingNextPage) {
            currentPage = 1;
        } else {
            loadingNextPage = false;
        }
    }

    protected void fetchData(boolean showOverlay) {
        if (showOverlay) {
            showOverlay();
        }
        fetchData();
    }

    protected void onFail() {
        setRefreshing(false);
        hideOverlay();
        updateViewState(2);
    }

    protected abstract U createAdapter();

    protected DividerItemDecoration getDividerDecoration() {
        return null;
    }

    protected View getEmptyView() {
        return null;
    }

    protected View getErrorView() {
        return null;
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected int getRecyclerVerticalPadding(FragmentActivity activity) {
        return -1;
    }

    @Override
    public void getNextPage() {
        // With currentPage 3 and maxPageCount 3 nothing happens; at 2 it becomes 3, and fetchData
        // keeps that page.
        if (currentPage < maxPageCount) {
            loadingNextPage = true;
            currentPage++;
            fetchData();
        }
    }

    protected abstract void init();

    private void swapWrapperContent(FrameLayout wrapper, View view, View fallbackView) {
        // Any earlier child is removed first, so the wrapper holds at most one view: the given
        // one, or else the fallback.
        wrapper.removeAllViews();
        View childView = view != null ? view : fallbackView;
        if (childView != null) {
            wrapper.addView(childView);
        }
    }

    public class OnRetryClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // A retry restarts from page 1 with all switcher children hidden, but without the
            // overlay that refresh() shows.
            reset();
            fetchData();
        }
    }
}
