package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.ui.views.CardListingUpgrade;
import africa.roam.horizontal.ui.views.CustomRadioGroup;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shown after a listing is saved, or to upgrade or boost one: the products on offer for the
 * listing as cards. The chosen product goes on to ListingConfirmProductActivity; a paid upgrade
 * ends this screen with RESULT_OK.
 */
public class ListingCreateConfirmActivity extends BaseActivity implements CardListingUpgrade.Listener {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_LISTING = "listing";
    private static final String EXTRA_LISTING_ID = "listing_id";
    private static final String EXTRA_PRODUCTS = "products";

    @Inject UserBroker mUserBroker;

    private Type type;
    private Listing listing;
    private Product selectedProduct;
    private CustomRadioGroup productGroup;

    public enum Type {
        CREATE(R.string.title_confirm_created),
        UPDATE(R.string.title_confirm_updated),
        UPGRADE(R.string.title_confirm_upgrade),
        BOOST(R.string.title_confirm_boost);

        private int mTitleResId;

        Type(int titleResId) {
            mTitleResId = titleResId;
        }

        public int getTitleResId() {
            return mTitleResId;
        }
    }

    public static Intent getIntent(Context context, Listing listing, ArrayList<Product> products, Type type) {
        Intent intent = new Intent(context, ListingCreateConfirmActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LISTING, listing);
        intent.putParcelableArrayListExtra(EXTRA_PRODUCTS, products);
        return intent;
    }

    public static Intent getIntentUpgrade(Context context, Listing listing, ArrayList<Product> products) {
        return getIntent(context, listing, products, Type.UPGRADE);
    }

    /**
     * From an upgrade push, which carries the id of the listing to upgrade: the listing and its
     * products are fetched first.
     */
    public static Intent getIntentUpgrade(Context context, String listingId) {
        Intent intent = new Intent(context, ListingCreateConfirmActivity.class);
        intent.putExtra(EXTRA_TYPE, Type.UPGRADE);
        intent.putExtra(EXTRA_LISTING_ID, listingId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constant.ACTIVITY_ID_UPGRADE_AD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_listing_create_confirm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        type = (Type) getIntent().getSerializableExtra(EXTRA_TYPE);
        setActionbarTitle(type.getTitleResId());

        TextView messageView = findViewById(R.id.text_message);
        if (type == Type.CREATE || type == Type.UPDATE) {
            messageView.setText(type == Type.CREATE ? R.string.text_listing_created : R.string.text_listing_updated);
        } else {
            messageView.setVisibility(View.GONE);
        }

        productGroup = findViewById(R.id.radio_group_products);
        findViewById(R.id.button_upgrade).setOnClickListener(new UpgradeClickListener());
        findViewById(R.id.button_done).setOnClickListener(new DoneClickListener());

        listing = getIntent().getParcelableExtra(EXTRA_LISTING);

        if (listing != null) {
            showProducts(getIntent().<Product>getParcelableArrayListExtra(EXTRA_PRODUCTS));
        } else {
            showProgress(R.string.dialog_progress_loading);
            Api.with(getBaseContext())
                .listings(getIntent().getStringExtra(EXTRA_LISTING_ID))
                .into(new ListingResponse())
                .get();
        }
    }

    @Override
    public void onUpgradeSelected(Product product) {
        selectedProduct = product;
    }

    /**
     * After a save, products are offered only while remote config shows upgrades; an upgrade or
     * boost asked for without any product to offer ends with an error.
     */
    private void showProducts(ArrayList<Product> products) {
        boolean hasProducts = products != null && !products.isEmpty();
        boolean afterSave = type == Type.CREATE || type == Type.UPDATE;

        if (hasProducts && (!afterSave || mRemoteConfig.shouldShowUpgrades())) {
            for (Product product : products) {
                CardListingUpgrade card = new CardListingUpgrade(this);
                card.setProduct(product);
                card.setListener(this);
                productGroup.addView(card);
            }
        } else if (afterSave) {
            findViewById(R.id.layout_upgrade).setVisibility(View.GONE);
        } else {
            DialogUtil.error(this, R.string.text_no_upgrades, new DialogUtil.FinishActivityListener(this)).show();
        }
    }

    private class UpgradeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (selectedProduct == null) {
                DialogUtil.error(ListingCreateConfirmActivity.this, R.string.error_select_upgrade).show();
            } else {
                Type productType = selectedProduct.getType() == Product.Type.BOOST ? Type.BOOST : Type.UPGRADE;
                startActivityForResult(
                    ListingConfirmProductActivity.getIntent(ListingCreateConfirmActivity.this, listing, selectedProduct, productType),
                    Constant.ACTIVITY_ID_UPGRADE_AD);
            }
        }
    }

    private class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    private class ListingResponse extends ListingFetchResponse {
        ListingResponse() {
            super(ListingCreateConfirmActivity.this);
        }

        /**
         * A single listing carries its products in the meta block.
         */
        @Override
        protected void onListing(Listing fetched) {
            listing = fetched;
            showProducts(Product.fromApi(getMetaHelper().getArray("products")));
        }
    }
}
