package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiKey;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.utils.Constant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import javax.inject.Inject;

/**
 * The way in to an account: the user enters a mobile number, and the server tells whether it is
 * registered. A registered number goes on to the password (LoginActivity), a new one to
 * RegisterActivity. RESULT_OK comes back once either of them succeeds.
 */
public class LoginMethodActivity extends BaseActivity {

    @Inject
    UserBroker mUserBroker;

    private TextInputLayout mobileNumberLayout;
    private String mobileNumber;
    private String mobileNumberCountry;

    public static Intent getIntent(Context context) {
        return new Intent(context, LoginMethodActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == Constant.ACTIVITY_ID_LOGIN || requestCode == Constant.ACTIVITY_ID_REGISTER)
                && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_login_method);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.activity_title_login);

        mobileNumberLayout = findViewById(R.id.input_mobile_number);
        findViewById(R.id.button_continue).setOnClickListener(new ContinueClickListener());
    }

    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

            try {
                // A number without a country prefix is read as one of venture_iso's country.
                Phonenumber.PhoneNumber number = phoneUtil.parse(
                        mobileNumberLayout.getEditText().getText().toString(), getString(R.string.venture_iso));

                if (!phoneUtil.isValidNumber(number)) {
                    throw new NumberParseException(NumberParseException.ErrorType.NOT_A_NUMBER, "invalid");
                }

                mobileNumber = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
                mobileNumberCountry = phoneUtil.getRegionCodeForCountryCode(number.getCountryCode());
            } catch (NumberParseException ex) {
                mobileNumberLayout.setErrorEnabled(true);
                mobileNumberLayout.setError(getString(R.string.error_phone_number_format_invalid));
                return;
            }

            mobileNumberLayout.setErrorEnabled(false);
            showProgress();

            Api.with(getBaseContext())
                    .users()
                    .into(new IsRegisteredResponse(getBaseContext()))
                    .param(Constant.API_KEY_MOBILE_NUMBER, mobileNumber)
                    .get();
        }
    }

    private class IsRegisteredResponse extends ProgressResponse {

        public IsRegisteredResponse(Context context) {
            super(context);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            if (getDataHelper().getBoolean(ApiKey.Response.FOUND)) {
                startActivityForResult(LoginActivity.getIntent(getBaseContext(), mobileNumber),
                        Constant.ACTIVITY_ID_LOGIN);
            } else {
                startActivityForResult(RegisterActivity.getIntent(getBaseContext(), mobileNumber, mobileNumberCountry),
                        Constant.ACTIVITY_ID_REGISTER);
            }
        }
    }
}
