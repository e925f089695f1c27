/*
 * Recycler adapter listing checkout orders, each row showing id, products, payment method,
 * purchase date and a status badge. Rows are inflated in onCreateViewHolder and filled by
 * OrderViewHolder.bindView with the order at that position. A tap on a row hands the row's current
 * order to the base adapter's onItemClicked.
 */
package africa.roam.horizontal.adapters;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.checkout.Order;
import africa.roam.horizontal.ui.views.TitleValueView;
import africa.roam.horizontal.utils.DateUtils;
import africa.roam.horizontal.utils.StringUtils;
import africa.roam.horizontal.utils.ViewUtils;
import africa.roam.list.BaseListAdapter;
import africa.roam.list.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OrdersAdapter extends BaseListAdapter<Order> {
    public OrdersAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderViewHolder) holder).bindView(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed only for layout params; the RecyclerView attaches the row itself,
        // hence attachToRoot is false.
        return new OrderViewHolder(inflater.inflate(R.layout.list_row_order, parent, false));
    }

    /**
     * Holds the row's views, looked up once at creation, and acts as the row's click listener.
     */
    private class OrderViewHolder extends BaseViewHolder<Order> implements View.OnClickListener {
        /**
         * The order last bound to this row, kept so a click reports what the row currently shows
         * after it has been recycled for another position.
         */
        private Order order;

        private TitleValueView orderIdView;
        private TitleValueView productsView;
        private TitleValueView paymentMethodView;
        private TitleValueView dateView;
        private TextView statusView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            orderIdView = (TitleValueView) itemView.findViewById(R.id.title_order_id);
            productsView = (TitleValueView) itemView.findViewById(R.id.title_products);
            paymentMethodView = (TitleValueView) itemView.findViewById(R.id.title_payment_method);
            dateView = (TitleValueView) itemView.findViewById(R.id.title_date);
            statusView = (TextView) itemView.findViewById(R.id.text_status);

            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindView(Order order) {
            this.order = order;

            // The numeric id is turned into text because the title-value view takes a string
            // value.
            orderIdView.setValue(Long.toString(order.getId()));
            productsView.setValue(order.getProducts());
            paymentMethodView.setValue(order.getPaymentMethod());
            // The purchase date is passed through DateUtils.format before display rather than
            // shown raw.
            dateView.setValue(DateUtils.format(order.getPurchaseDate()));

            // Applies the rounded status background once the view is laid out
            statusView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewUtils.RoundedBackgroundGlobalLayoutListener(
                    statusView,
                    order.getOrderStatusBgColor(),
                    getContext().getResources()
            ));

            // The display text is passed through StringUtils.capitalizeFirstLetter before it is
            // shown.
            statusView.setText(StringUtils.capitalizeFirstLetter(order.getOrderStatusDisplayText()));
        }

        @Override
        public void onClick(View v) {
            // Reaches the outer adapter's click handling, which this inner class is bound to, with
            // the order from the last bind.
            OrdersAdapter.this.onItemClicked(order);
        }
    }
}
