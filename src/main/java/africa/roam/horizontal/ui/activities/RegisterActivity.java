package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.response.UserLoginResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.utils.Constant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Creates an account for a mobile number that is not registered yet. The new account is logged
 * in as LoginActivity does it, and the number is verified next when the server asks for it.
 */
public class RegisterActivity extends BaseActivity {

    private static final String EXTRA_MOBILE_NUMBER = "mobile_number";
    private static final String EXTRA_MOBILE_NUMBER_COUNTRY = "mobile_number_country";

    @Inject
    UserBroker mUserBroker;

    private TextInputLayout nameLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout passwordLayout;
    private TextInputLayout passwordConfirmLayout;
    private AnalyticsBuilder analytics;

    public static Intent getIntent(Context context, String mobileNumber, String mobileNumberCountry) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_MOBILE_NUMBER, mobileNumber);
        intent.putExtra(EXTRA_MOBILE_NUMBER_COUNTRY, mobileNumberCountry);
        return intent;
    }

    /**
     * The verification screen, opened for an unverified number, leads on to home.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constant.ACTIVITY_ID_MOBILE_VERIFICATION) {
            setResult(RESULT_OK);
            startActivity(MainActivity.getHomePageIntent(getBaseContext()));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_register);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.activity_title_register);

        analytics = AnalyticsBuilder.init()
                .setArea("user")
                .setCategory("register")
                .setSource("register");

        nameLayout = findViewById(R.id.input_name);
        emailLayout = findViewById(R.id.input_email);
        passwordLayout = findViewById(R.id.input_password);
        passwordConfirmLayout = findViewById(R.id.input_password_confirm);

        findViewById(R.id.button_register).setOnClickListener(new RegisterClickListener());
    }

    private String getText(TextInputLayout layout) {
        return layout.getEditText().getText().toString().trim();
    }

    /**
     * Marks the layout with the message, or clears it for a null message. Returns whether the
     * field is valid.
     */
    private boolean setError(TextInputLayout layout, String message) {
        layout.setErrorEnabled(message != null);
        layout.setError(message);
        return message == null;
    }

    private class RegisterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            analytics.setAction("clicked");

            String password = getText(passwordLayout);

            boolean valid = setError(nameLayout, TextUtils.isEmpty(getText(nameLayout)) ?
                    getString(R.string.error_required_field) : null);
            valid &= setError(passwordLayout, password.length() < Constant.PASSWORD_MIN_LENGTH ?
                    getString(R.string.error_password_length, Integer.toString(Constant.PASSWORD_MIN_LENGTH)) : null);
            valid &= setError(passwordConfirmLayout, !password.equals(getText(passwordConfirmLayout)) ?
                    getString(R.string.error_passwords_dont_match) : null);

            if (!valid) {
                return;
            }

            HashMap<String, String> body = new HashMap<>();
            body.put(Constant.API_KEY_MOBILE_NUMBER, getIntent().getStringExtra(EXTRA_MOBILE_NUMBER));
            body.put(Constant.API_KEY_MOBILE_NUMBER_COUNTRY, getIntent().getStringExtra(EXTRA_MOBILE_NUMBER_COUNTRY));
            body.put(Constant.API_KEY_USERNAME, getText(nameLayout));
            body.put(Constant.API_KEY_PASSWORD, password);
            if (!TextUtils.isEmpty(getText(emailLayout))) {
                body.put(Constant.API_KEY_EMAIL, getText(emailLayout));
            }

            showProgress();

            // The new user comes back as from a login, so the login response saves it, loads its
            // data and moves on.
            Api.with(getBaseContext())
                    .users()
                    .verboseResponse()
                    .into(new RegisterResponseHandler(getBaseContext(), password))
                    .arguments(Api.toObjectMap(body))
                    .post();
        }
    }

    private class RegisterResponseHandler extends UserLoginResponse {

        public RegisterResponseHandler(Context context, String password) {
            super(context, password, RegisterActivity.this, mUserBroker, analytics);
        }

        @Override
        public void onFail() {
            super.onFail();
            hideProgress();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            hideProgress();
        }
    }
}
