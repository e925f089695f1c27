/*
 * Screen that shows one product for a listing and starts the payment for it. onCreate reads the
 * listing, the product and an optional Type from the intent and fills four text views. Pressing
 * pay starts BuyActivity for a result, with the listing and product ids. onActivityResult shows a
 * success or an error dialog. Only the success dialog's button, through PaidListener, sets
 * RESULT_OK and closes the screen.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Confirms one paid product for a listing and pays for it through BuyActivity. A verified
 * payment ends this screen with RESULT_OK.
 */
public class ListingConfirmProductActivity extends BaseActivity {
    /**
     * Intent keys that getIntent and onCreate share. Listing and product travel as Parcelables,
     * and the type as a Serializable.
     */
    private static final String EXTRA_LISTING = "listing";
    private static final String EXTRA_PRODUCT = "product";
    private static final String EXTRA_TYPE = "type";

    /**
     * Kept in fields so that PayClickListener can read their ids when the button is pressed.
     */
    private Listing listing;
    private Product product;

    /**
     * type may be null, for a product that is neither an upgrade nor a boost.
     */
    public static Intent getIntent(Context context, Listing listing, Product product, ListingCreateConfirmActivity.Type type) {
        Intent intent = new Intent(context, ListingConfirmProductActivity.class);
        intent.putExtra(EXTRA_LISTING, listing);
        intent.putExtra(EXTRA_PRODUCT, product);
        // A null type is stored as null and read back as null in onCreate.
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the buy request are handled. Any other request code is left to the
        // superclass alone.
        if (requestCode == Constant.ACTIVITY_ID_BUY_CREDITS) {
            if (resultCode == RESULT_OK) {
                // A successful purchase does not close the screen by itself. RESULT_OK is set only
                // when the dialog's button triggers PaidListener.
                DialogUtil.success(this, R.string.text_payment_success, new PaidListener()).show();
            } else {
                // A failed payment and a canceled one both land here. The screen stays open, so
                // pay can be pressed again.
                DialogUtil.error(this, R.string.text_payment_failed).show();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listing_confirm_product);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listing = getIntent().getParcelableExtra(EXTRA_LISTING);
        product = getIntent().getParcelableExtra(EXTRA_PRODUCT);
        // Comes back null when the caller passed no type.
        ListingCreateConfirmActivity.Type type = (ListingCreateConfirmActivity.Type) getIntent().getSerializableExtra(EXTRA_TYPE);

        // A null type falls back to the upgrade title. Otherwise the Type supplies its own string
        // resource.
        setActionbarTitle(type != null ? type.getTitleResId() : R.string.title_confirm_upgrade);

        ((TextView) findViewById(R.id.text_listing_title)).setText(listing.getTitle());
        ((TextView) findViewById(R.id.text_product_title)).setText(product.getTitle());
        ((TextView) findViewById(R.id.text_product_description)).setText(product.getDescription());
        ((TextView) findViewById(R.id.text_product_price)).setText(product.getPriceFormatted());

        // Nothing is paid until this button is pressed, and the screen starts no network call of
        // its own.
        findViewById(R.id.button_pay).setOnClickListener(new PayClickListener());
    }

    private class PayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Uses the same request code that onActivityResult checks, so the two must stay in
            // step.
            startActivityForResult(
                BuyActivity.newIntentProduct(ListingConfirmProductActivity.this, listing.getId(), product.getId()),
                Constant.ACTIVITY_ID_BUY_CREDITS);
        }
    }

    private class PaidListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The result is set before finish so that the caller sees RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }
}
