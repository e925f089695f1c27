package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiKey;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.networking.JsonHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Checkout of a credit bundle or of a product for a listing. The order's redirect URL opens the
 * payment page; once the page returns to the checkout success path, the payment is verified with
 * the server. The result is RESULT_OK only for a verified payment, else RESULT_CANCELED.
 */
public class BuyActivity extends BaseActivity {
    private static final String EXTRA_BUNDLE_ID = "bundle_id";
    private static final String EXTRA_LISTING_ID = "listing_id";
    private static final String EXTRA_PRODUCT_ID = "product_id";

    @Inject RemoteConfig mRemoteConfig;

    private WebView webView;
    /**
     * Set while a verification runs, so the success page does not start a second one.
     */
    private boolean verifying = false;

    public static Intent newIntentCreditBundle(Context context, int bundleId) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra(EXTRA_BUNDLE_ID, bundleId);
        return intent;
    }

    public static Intent newIntentProduct(Context context, long listingId, long productId) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra(EXTRA_LISTING_ID, listingId);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_buy);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.title_activity_buy);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CheckoutWebViewClient());

        // Leaving before the payment is verified cancels.
        setResult(RESULT_CANCELED);
        startCheckout();
    }

    private void startCheckout() {
        showProgress(R.string.dialog_progress_loading);

        Bundle extras = getIntent().getExtras();

        if (extras.containsKey(EXTRA_BUNDLE_ID)) {
            Api.with(getBaseContext())
                .creditsCheckout()
                .into(new CheckoutResponse(getBaseContext()))
                .argument("amount", extras.getInt(EXTRA_BUNDLE_ID))
                .post();
        } else {
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("listing_id", extras.getLong(EXTRA_LISTING_ID));
            arguments.put("product_id", extras.getLong(EXTRA_PRODUCT_ID));

            Api.with(getBaseContext())
                .checkout()
                .into(new CheckoutResponse(getBaseContext()))
                .arguments(arguments)
                .post();
        }
    }

    /**
     * The success page's query parameters are passed on as they came.
     */
    private void verifyPayment(Uri uri) {
        if (verifying) {
            return;
        }

        verifying = true;
        showProgress(R.string.dialog_progress_loading);

        HashMap<String, Object> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }

        Api.with(getBaseContext())
            .checkout(ApiKey.Route.SUCCESS)
            .into(new VerifyResponse(getBaseContext()))
            .params(params)
            .get();
    }

    private class CheckoutWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mRemoteConfig.getCheckoutSuccessPath().equals(Uri.parse(url).getPath())) {
                verifyPayment(Uri.parse(url));
                return true;
            }

            return false;
        }
    }

    private class CheckoutResponse extends ApiResponse {
        CheckoutResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            hideProgress();

            showError(getErrorMessage(), new DialogUtil.FinishActivityListener(BuyActivity.this));
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            hideProgress();

            String url = new JsonHelper(getDataHelper().getObject("order", "redirect")).getString("url");

            if (TextUtils.isEmpty(url)) {
                showError(getString(R.string.error_generic), new DialogUtil.FinishActivityListener(BuyActivity.this));
            } else {
                webView.loadUrl(url);
            }
        }
    }

    private class VerifyResponse extends ApiResponse {
        VerifyResponse(Context context) {
            super(context);
        }

        /**
         * An unpaid order comes back with the payment page to try again; without one the
         * checkout ends cancelled.
         */
        @Override
        public void onFail() {
            super.onFail();
            hideProgress();
            verifying = false;

            if (getMeta() != null && !TextUtils.isEmpty(getMeta().getRedirect())) {
                showError(getErrorMessage());
                webView.loadUrl(getMeta().getRedirect());
            } else {
                showError(getErrorMessage(), new DialogUtil.FinishActivityListener(BuyActivity.this));
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            hideProgress();

            setResult(RESULT_OK);
            finish();
        }
    }
}
