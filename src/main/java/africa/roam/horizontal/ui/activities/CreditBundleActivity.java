/*
 * Lets the user choose a credit bundle and buy it. When remote config allows purchases, onCreate
 * binds views and starts two GET requests. One fetches the credit balance, which is stored through
 * UserBroker and shown in place of a spinner. The other fetches the bundle list, which becomes
 * radio rows in bundleGroup. Checking a row records selectedBundle, and the purchase button starts
 * BuyActivity for result with that bundle's id; a successful result reloads credits and shows a
 * dialog that finishes the activity. When purchases are disabled, only an error dialog that
 * finishes the activity appears.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.objects.CreditBundle;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.ui.views.CustomRadioGroup;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CreditBundleActivity extends DrawerActivity {
    /**
     * Both fields are assigned directly by CreditBundleActivity_MembersInjector during the inject
     * call in onCreate.
     */
    @Inject UserBroker mUserBroker;
    @Inject RemoteConfig mRemoteConfig;

    /**
     * Null until a radio row is checked, and PurchaseClickListener refuses to start a purchase
     * while it is null.
     */
    private CreditBundle selectedBundle;
    private CustomRadioGroup bundleGroup;
    private ProgressBar creditsProgress;
    private TextView currentCredits;
    private LinearLayout loadingWrapper;

    public static Intent getIntent(Context context) {
        return new Intent(context, CreditBundleActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code passed to startActivityForResult in PurchaseClickListener.
        if (requestCode == Constant.ACTIVITY_ID_BUY_CREDITS) {
            if (resultCode == RESULT_OK) {
                // the paid bundle's credits: stored for the other screens, shown here
                loadCredits();
                DialogUtil.success(this, R.string.credits_purchased_success, new DialogUtil.FinishActivityListener(this)).show();
            } else if (resultCode == RESULT_CANCELED) {
                // Result codes other than OK and CANCELED show nothing.
                DialogUtil.error(this, R.string.credits_purchased_failed).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        // Views are bound and requests started only in this branch, so the view fields stay null
        // when purchases are disabled.
        if (mRemoteConfig.shouldShowPurchaseCredits()) {
            setTitle(R.string.activity_title_credit_bundles);
            setContentView(R.layout.activity_credit_bundles);

            bindViews();

            loadCredits();
            loadCreditBundles();
        } else {
            DialogUtil.error(this, R.string.disabled_feature, new DialogUtil.FinishActivityListener(this)).show();
        }
    }

    @Override
    public int getMenuItemResId() {
        return R.id.nav_my_account;
    }

    /**
     * Shared by onCreate and the purchase result. Each call swaps the balance text for the spinner
     * until CreditsResponse succeeds.
     */
    private void loadCredits() {
        Api.with(getBaseContext())
            .credits()
            .into(new CreditsResponse(getBaseContext()))
            .get();
    }

    private void bindViews() {
        loadingWrapper = findViewById(R.id.layout_progress_wrapper);
        bundleGroup = findViewById(R.id.radio_group_credit_bundle);
        creditsProgress = findViewById(R.id.progress_credits);
        currentCredits = findViewById(R.id.text_current_credits);

        findViewById(R.id.button_purchase_bundle).setOnClickListener(new PurchaseClickListener());
    }

    /**
     * Reads the user after CreditsResponse has stored the new credits. With no user, the spinner
     * is still hidden but the text is left as it was.
     */
    private void showCurrentCredits() {
        User user = mUserBroker.getUser();

        creditsProgress.setVisibility(View.GONE);
        currentCredits.setVisibility(View.VISIBLE);

        if (user != null) {
            ((TextView) findViewById(R.id.text_current_credits)).setText(String.valueOf(user.getCredits()));
        }
    }

    /**
     * Each bundle becomes one inflated row. Its title is formatted with the price and its discount
     * line with the saving.
     */
    private void addBundleOptions(ArrayList<CreditBundle> creditBundles) {
        for (CreditBundle bundle: creditBundles) {
            LinearLayout bundleView = (LinearLayout) LayoutInflater.from(getBaseContext())
                .inflate(R.layout.view_credit_bundle_option, null);

            RadioButton radioButton = bundleView.findViewById(R.id.radio_button_bundle_option);
            TextView titleTextView = bundleView.findViewById(R.id.text_title);
            TextView discountTextView = bundleView.findViewById(R.id.text_discount);

            titleTextView.setText(getString(R.string.title_credit_top_up_option, bundle.getPrice()));
            discountTextView.setText(getString(R.string.text_credit_top_up_discount, bundle.getSaving()));

            radioButton.setOnCheckedChangeListener(new BundleCheckedListener(bundle));
            // A tap anywhere on the row is forwarded to the radio button, so checking works the
            // same as tapping the button itself.
            bundleView.setOnClickListener(new RadioRowClickListener(radioButton));

            bundleGroup.addView(bundleView);
        }
    }

    private void loadCreditBundles() {
        Api.with(getBaseContext())
            .creditBundle()
            .into(new CreditBundlesResponse(this))
            .get();
    }

    private class PurchaseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (selectedBundle != null) {
                // The bundle id goes to BuyActivity, and the outcome returns through
                // onActivityResult with ACTIVITY_ID_BUY_CREDITS.
                startActivityForResult(
                    BuyActivity.newIntentCreditBundle(getBaseContext(), selectedBundle.getId()),
                    Constant.ACTIVITY_ID_BUY_CREDITS);
            } else {
                DialogUtil.error(CreditBundleActivity.this, R.string.select_credits_bundle).show();
            }
        }
    }

    private class BundleCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private CreditBundle bundle;

        public BundleCheckedListener(CreditBundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only a change to checked updates the selection. Unchecking leaves it as it is until
            // another row is checked.
            if (isChecked) {
                selectedBundle = bundle;
            }
        }
    }

    private class RadioRowClickListener implements View.OnClickListener {
        private RadioButton radioButton;

        public RadioRowClickListener(RadioButton radioButton) {
            this.radioButton = radioButton;
        }

        @Override
        public void onClick(View v) {
            radioButton.performClick();
        }
    }

    private class CreditsResponse extends ApiResponse {
        public CreditsResponse(Context context) {
            super(context);
        }

        @Override
        public void onStart() {
            super.onStart();

            // The spinner replaces the balance text for the length of the request.
            creditsProgress.setVisibility(View.VISIBLE);
            currentCredits.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            Credits credits = Credits.fromApi(getDataHelper().getObject());
            // The broker is updated first because showCurrentCredits reads the balance back from
            // the broker's user, not from credits.
            mUserBroker.updateCredits(credits);

            showCurrentCredits();
        }
    }

    private class CreditBundlesResponse extends ApiResponse {
        private AppCompatActivity activity;

        public CreditBundlesResponse(AppCompatActivity activity) {
            super(activity.getBaseContext());

            this.activity = activity;
        }

        @Override
        public void onComplete() {
            super.onComplete();

            // Runs in both outcomes, so the loading wrapper never stays up after the request ends.
            loadingWrapper.setVisibility(View.GONE);
            bundleGroup.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFail() {
            super.onFail();

            // The error dialog finishes the activity, since there is nothing to choose without
            // bundles.
            if (this.shouldShowError()) {
                DialogUtil.error(this.activity, this.getErrorMessage(), new DialogUtil.FinishActivityListener(this.activity)).show();
            }
        }

        @Override
        public void onStart() {
            super.onStart();

            loadingWrapper.setVisibility(View.VISIBLE);
            bundleGroup.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            // The bundles are read from the "credit_bundles" array of the response data.
            addBundleOptions(CreditBundle.fromApi(getDataHelper().getArray("credit_bundles")));
        }
    }
}
