/*
 * Asks a PaginationListener for the next page as a linear list scrolls near its end, at most once
 * per growth of the adapter's item count. After a request, pageLoadPending blocks further requests
 * until the count rises above lastItemCount. reset sets that mark back to 0, so a freshly loaded
 * first page re-arms paging.
 */
package africa.roam.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaginationOnScrollListener extends RecyclerView.OnScrollListener {

    private PaginationListener paginationListener;
    private boolean pageLoadPending = true;
    private int lastItemCount = 0;

    public PaginationOnScrollListener(@NonNull PaginationListener paginationListener) {
        super();
        this.paginationListener = paginationListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Lists with other layout managers never trigger paging.
        if (layoutManager instanceof LinearLayoutManager) {
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            int perPageCount = paginationListener.getPerPageCount();
            int firstItemPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (pageLoadPending && totalItemCount > lastItemCount) {
                pageLoadPending = false;
                lastItemCount = totalItemCount;
            }
            // Only a count that is an exact multiple of the page size passes: 40 with 20 per page
            // goes on, while 35 means a short last page and no more requests. The page size must
            // be positive because it is the divisor.
            if (!pageLoadPending && totalItemCount % perPageCount == 0) {
                // With 40 items and paging index 5, it fires once first visible 30 plus 5 visible
                // reaches 35, or a fling passes it.
                if (firstItemPos + visibleItemCount >= totalItemCount - paginationListener.getPagingIndex()) {
                    paginationListener.getNextPage();
                    pageLoadPending = true;
                }
            }
        }
    }

    public void reset() {
        lastItemCount = 0;
    }

    public interface PaginationListener {

        void getNextPage();

        int getPagingIndex();

        int getPerPageCount();
    }
}
