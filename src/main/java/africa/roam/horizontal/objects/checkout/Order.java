package africa.roam.horizontal.objects.checkout;

import africa.roam.horizontal.R;
import africa.roam.horizontal.utils.DateUtils;
import africa.roam.networking.JsonHelper;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A purchase of credits or a listing product, and where to pay for it (the redirect url).
 */
public class Order {
    private long mId;
    private String mOrderStatus;
    private String mMessage;
    private float mAmount;
    private String mPaymentMethod;
    private String mProducts;
    private Date mPurchaseDate;
    private String mRedirectUrl;

    /**
     * Reads the keys OrderDeserializer reads.
     */
    public static ArrayList<Order> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<Order>() {
            @Override
            public Order getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                Order order = new Order();
                order.setId(json.getLong("id"));
                order.setOrderStatus(json.getString("status"));
                order.setMessage(json.getString("message"));
                order.setAmount(json.getFloat("amount"));
                order.setPaymentMethod(json.getString("payment_method"));
                order.setProducts(json.getString("product"));
                order.setPurchaseDate(json.getString("created_at"));
                order.setRedirectUrl(new JsonHelper(json.getObject("redirect")).getString("url"));

                return order;
            }
        });
    }

    public long getId() {
        return mId;
    }

    /**
     * A null id (a missing key on the Gson path) gives 0.
     */
    public void setId(Long id) {
        mId = id != null ? id : 0;
    }

    /**
     * The colour resource of the status badge: green once paid, red when failed or cancelled,
     * grey while pending.
     */
    public int getOrderStatusBgColor() {
        if ("paid".equalsIgnoreCase(mOrderStatus) || "completed".equalsIgnoreCase(mOrderStatus)) {
            return R.color.credits_green;
        } else if ("failed".equalsIgnoreCase(mOrderStatus) || "cancelled".equalsIgnoreCase(mOrderStatus)) {
            return R.color.error_red;
        }

        return R.color.priority_silver;
    }

    public String getOrderStatusDisplayText() {
        return mOrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        mOrderStatus = orderStatus;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * A null amount (a missing key on the Gson path) gives 0.
     */
    public void setAmount(Float amount) {
        mAmount = amount != null ? amount : 0;
    }

    public String getPaymentMethod() {
        return mPaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public String getProducts() {
        return mProducts;
    }

    public void setProducts(String products) {
        mProducts = products;
    }

    public Date getPurchaseDate() {
        return mPurchaseDate;
    }

    /**
     * Parses the server's "yyyy-MM-dd H:m:s" text; unparsable text gives null.
     */
    public void setPurchaseDate(String purchaseDate) {
        mPurchaseDate = DateUtils.format(purchaseDate);
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        mRedirectUrl = redirectUrl;
    }
}
