package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.UserFlowHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

/**
 * Verifies the logged-in user's mobile number: a code is sent by SMS when the screen opens (and
 * again on request), and the code typed in is checked by the server. RESULT_OK once verified.
 */
public class MobileVerificationActivity extends BaseActivity {

    @Inject
    UserBroker mUserBroker;

    private TextInputLayout codeLayout;

    public static Intent getIntent(Context context) {
        return new Intent(context, MobileVerificationActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        // Reached from a deep link too, where nobody may be logged in.
        if (!mUserBroker.isLoggedIn()) {
            startActivity(LoginMethodActivity.getIntent(this));
            finish();
            return;
        }

        setContentView(R.layout.activity_mobile_verification);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.activity_title_mobile_verification);

        User user = mUserBroker.getUser();
        ((TextView) findViewById(R.id.text_instructions))
                .setText(getString(R.string.text_mobile_verification_instructions, user.getMobileNumber()));

        codeLayout = findViewById(R.id.input_code);
        findViewById(R.id.button_verify).setOnClickListener(new VerifyClickListener());
        findViewById(R.id.text_resend_code).setOnClickListener(new ResendClickListener());

        if (savedInstanceState == null) {
            sendCode();
        }
    }

    private void sendCode() {
        showProgress(R.string.dialog_progress_sending);

        Api.with(getBaseContext())
                .sendVerifyMobileCode()
                .into(new ProgressResponse(getBaseContext()))
                .post();
    }

    private class ResendClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            sendCode();
        }
    }

    private class VerifyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String code = codeLayout.getEditText().getText().toString().trim();

            if (TextUtils.isEmpty(code)) {
                codeLayout.setErrorEnabled(true);
                codeLayout.setError(getString(R.string.error_required_field));
                return;
            }

            codeLayout.setErrorEnabled(false);
            showProgress();

            Api.with(getBaseContext())
                    .userVerify()
                    .verboseResponse()
                    .into(new VerifyResponse(getBaseContext()))
                    .argument("code", code)
                    .put();
        }
    }

    private class VerifyResponse extends ProgressResponse {

        public VerifyResponse(Context context) {
            super(context);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();

            UserFlowHelper.verifyMobile(mUserBroker);
            setResult(RESULT_OK);

            DialogUtil.success(MobileVerificationActivity.this, R.string.mobile_verification_success,
                    new DialogUtil.FinishActivityListener(MobileVerificationActivity.this)).show();
        }
    }
}
