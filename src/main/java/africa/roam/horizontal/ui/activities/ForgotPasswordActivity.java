/*
 * Resets a password with a verification code and then logs the user in with the new password. The
 * caller passes the mobile number and its country through getIntent; onCreate injects the brokers,
 * builds the analytics context, reads those extras and wires the update button. A click posts the
 * number, country, new password and code to the update endpoint; on success a dialog appears whose
 * listener sends a login request using basic auth from the number and the new password.
 * newPassword is the state that links the two requests: it is stored on click and read again by
 * the login listener.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.api.response.UserLoginResponse;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * The extra keys here must match the ones read in handleExtras.
     */
    public static Intent getIntent(Context context, String mobileNumber, String numberCountry) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);

        intent.putExtra("mobile_number", mobileNumber);
        intent.putExtra("mobile_number_country", numberCountry);

        return intent;
    }

    @Inject UserBroker mUserBroker;
    @Inject SettingsBroker mSettingsBroker;

    private String mobileNumber;
    private String mobileNumberCountry;
    /**
     * Stored on each update click and reused by the login request after a successful reset, so
     * both send the same password.
     */
    private String newPassword;

    private Button updateButton;
    private TextInputEditText confirmationCodeInput;
    private TextInputEditText passwordInput;

    /**
     * Passed to the login response so the login is recorded under the "forgot_password" area and
     * source.
     */
    private AnalyticsBuilder analyticsBuilder;

    private void handleExtras() {
        Bundle extras = getIntent().getExtras();

        // A missing key leaves its field null, and that null is then put into the request map
        // unchanged.
        if (extras != null) {
            if (extras.containsKey("mobile_number")) {
                mobileNumber = extras.getString("mobile_number");
            }

            if (extras.containsKey("mobile_number_country")) {
                mobileNumberCountry = extras.getString("mobile_number_country");
            }
        }
    }

    private void setupViews() {
        confirmationCodeInput = findViewById(R.id.edit_text_confirmation_code);
        passwordInput = findViewById(R.id.edit_text_password);

        updateButton = findViewById(R.id.button_update_password);
        updateButton.setOnClickListener(new UpdatePasswordClickListener());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Injection happens before any listener can run, since only the listeners use the brokers.
        HorizontalApplication.component().inject(this);

        analyticsBuilder = AnalyticsBuilder.init()
                .setArea("user")
                .setCategory("forgot_password")
                .setSource("forgot_password");

        handleExtras();
        setupViews();
    }

    private class LoginAfterResetListener implements DialogInterface.OnClickListener {

        private Context context;

        LoginAfterResetListener(Context context) {
            this.context = context;
        }

        /**
         * Starts the login for any button the dialog reports to this listener, without checking
         * which.
         */
        @Override public void onClick(DialogInterface dialog, int which) {
            showProgress();

            Api.with(getBaseContext())
                    .user()
                    .into(new UserLoginResponse(context, newPassword, ForgotPasswordActivity.this, mUserBroker, analyticsBuilder))
                    .header("authorization", mUserBroker.getBasicAuth(mobileNumber, newPassword))
                    .get();
        }
    }

    private class UpdatePasswordClickListener implements View.OnClickListener {

        @Override public void onClick(View v) {
            // The progress dialog is hidden by UpdatePasswordResponse on both success and failure.
            showProgress(R.string.dialog_progress_updating_password);

            // The code and password are not checked locally; rejected values come back through
            // onFail.
            String verificationCode = confirmationCodeInput.getText().toString();
            newPassword = passwordInput.getText().toString();

            HashMap<String, String> postMap = new HashMap<>();
            postMap.put("mobile_number", mobileNumber);
            postMap.put("mobile_number_country", mobileNumberCountry);
            postMap.put("password", newPassword);
            postMap.put("mobile_number_verification_code", verificationCode);

            Api.with(getBaseContext())
                    .updatePassword()
                    .into(new UpdatePasswordResponse(getBaseContext()))
                    .arguments(Api.toObjectMap(postMap))
                    .post();
        }
    }

    private class UpdatePasswordResponse extends ApiResponse {

        private Context context;

        public UpdatePasswordResponse(Context context) {
            super(context);

            this.context = context;
        }

        @Override public void onFail() {
            super.onFail();
            ForgotPasswordActivity.this.hideProgress();
            // The server's errors are shown over this activity, which stays open for another try.
            handleErrors(ForgotPasswordActivity.this);
        }

        @Override public void onSuccess() {
            super.onSuccess();
            ForgotPasswordActivity.this.hideProgress();

            // Clears the broker's logout-on-password-change setting before the login is offered.
            mSettingsBroker.setShouldLogoutOnPasswordChange(false);
            DialogUtil.success(ForgotPasswordActivity.this,
                    R.string.dialog_message_success_updated_password,
                    new LoginAfterResetListener(context))
                    .show();
        }
    }
}
