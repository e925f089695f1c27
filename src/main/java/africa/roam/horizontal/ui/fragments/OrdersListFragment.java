/*
 * Shows the user's orders as a paged vertical list. fetchData requests the orders for the current
 * page, and OrdersResponse hands the parsed orders to update and sets the page count from the
 * response metadata. An optional Listener is told on every response whether orders came back, and
 * a failure counts as no results. Clicking an order does nothing.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.OrdersAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.objects.checkout.Order;
import africa.roam.horizontal.ui.views.NoResultsView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrdersListFragment extends BaseListFragment<Order, OrdersAdapter> {

    @Inject
    public RemoteConfig mRemoteConfig;
    private Listener listener;

    @Override
    protected void fetchData() {
        // The base fetch runs first, and then the request for the current page is sent.
        super.fetchData();
        // The request carries the current page from getCurrentPage().
        Api.with(getContext())
            .ordersGet()
            .into(new OrdersResponse(getContext(), this))
            .param("page", getCurrentPage())
            .get();
    }

    @Override
    protected View getEmptyView() {
        NoResultsView view = new NoResultsView(getContext());
        view.setTitle(R.string.text_no_results_title_orders);
        view.setDescription(R.string.text_no_results_orders);
        view.setImageMain(R.drawable.image_no_results_order_overview);
        view.setOnRetryClick(new africa.roam.list.BaseListFragment.OnRetryClick());
        return view;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void init() {
        // Passes false to registerForEventBus during init.
        registerForEventBus(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects the fields before the base onCreate runs.
        HorizontalApplication.component().inject(this);
        super.onCreate(savedInstanceState);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected OrdersAdapter createAdapter() {
        return new OrdersAdapter(getContext());
    }

    /**
     * Fixed values are given to the base paging: 5 from getPagingIndex and 10 items per page.
     */
    @Override
    public int getPagingIndex() {
        return 5;
    }

    @Override
    public int getPerPageCount() {
        return 10;
    }

    @Override
    public void onItemClicked(Order item) {

    }

    public interface Listener {
        void onResults();
        void onNoResults();
    }

    private class OrdersResponse extends ApiResponse {

        private OrdersListFragment fragment;

        public OrdersResponse(Context context, OrdersListFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void onFail() {
            super.onFail();
            // The failure is passed to the fragment before the listener is told there are no
            // results.
            fragment.onFail(getErrorMessage());
            if (listener != null) {
                listener.onNoResults();
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            ArrayList<Order> orders = Order.fromApi(getDataHelper().getArray("orders"));
            if (listener != null) {
                // A null or empty list both count as no results. The listener is called only when
                // one has been set.
                if (orders == null || orders.isEmpty()) {
                    listener.onNoResults();
                } else {
                    listener.onResults();
                }
            }

            // The page count is taken from the metadata before the orders are passed to update.
            setMaxPageCount(getMeta().getTotalPages());
            update(orders);
        }
    }
}
