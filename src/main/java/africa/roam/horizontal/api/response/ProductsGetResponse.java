/*
 * Handles a products request made for a listing. On failure, shows the response's error message in
 * a dialog on the activity. On success, it first updates the user's credits from the response meta
 * when present. It then opens a confirmation screen for result with request code
 * ACTIVITY_ID_UPGRADE_AD. Calling setProducts before onSuccess supplies the products directly and
 * skips reading them from the response.
 */
package africa.roam.horizontal.api.response;

import africa.roam.horizontal.R;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.ui.activities.ListingConfirmProductActivity;
import africa.roam.horizontal.ui.activities.ListingCreateConfirmActivity;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class ProductsGetResponse extends ApiResponse {

    private FragmentActivity activity;
    private ArrayList<Product> products;
    private Listing listing;
    private UserBroker userBroker;

    public ProductsGetResponse(Context c, UserBroker userBroker, Listing listing, FragmentActivity activity) {
        super(c);
        this.listing = listing;
        this.activity = activity;
        this.userBroker = userBroker;
    }

    @Override
    public void onFail() {
        super.onFail();
        DialogUtil.error(activity, getErrorMessage()).show();
    }

    @Override
    public void onSuccess() {
        super.onSuccess();

        // When the meta carries no credits, the stored credits are left untouched.
        if (getMeta().getCredits() != null) {
            userBroker.updateCredits(getMeta().getCredits());
        }

        Intent intent = null;

        // Products given through setProducts take precedence, and the response's "products" array
        // is then not read.
        if(null == products) {
            products = Product.fromApi(getDataHelper().getArray("products"));
        }

        if (listing != null) {
            // A single product priced above zero goes straight to a confirmation of that product.
            // Anything else uses the upgrade screen with the whole list: several products, none,
            // or one priced at zero or less. For example, [GOLD at 500] opens
            // ListingConfirmProductActivity with type UPGRADE.
            if (products.size() == 1 && products.get(0).getPrice() > 0) {

                Product product = products.get(0);

                ListingCreateConfirmActivity.Type type = null;
                // BOOST maps to BOOST, and both SILVER and GOLD map to UPGRADE. Any other product
                // type leaves type null, and null is what gets passed on.
                switch (product.getType()) {
                    case BOOST:
                        type = ListingCreateConfirmActivity.Type.BOOST;
                        break;
                    case SILVER:
                    case GOLD:
                        type = ListingCreateConfirmActivity.Type.UPGRADE;
                        break;
                    default:
                        break;
                }

                intent = ListingConfirmProductActivity.getIntent(getContext(), listing, products.get(0), type);
            } else {
                intent = ListingCreateConfirmActivity.getIntentUpgrade(getContext(), listing, products);
            }

            activity.startActivityForResult(intent, Constant.ACTIVITY_ID_UPGRADE_AD);

        } else {
            // Without a listing no screen opens, and a generic error dialog is shown instead.
            DialogUtil.error(activity, R.string.error_generic).show();
        }
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

}
