/*
 * Signs a user in with the mobile number passed in the intent and a typed password, and offers a
 * password reset for that number. Login builds an authorization header through the injected
 * UserBroker and sends a user request. UserLoginResponse handles the reply, with hideProgress
 * added on both outcomes. Field validation errors arrive as an EventBus event and are mapped onto
 * the password field. The reset path normalises the number with libphonenumber, posts it, and on
 * success opens ForgotPasswordActivity with the normalised number and its region.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.api.response.UserLoginResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorFieldValidation;
import africa.roam.horizontal.ui.views.TextViewMultiColor;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

  /**
   * Set in onCreate through the application component, before any click handler can read it.
   */
  @Inject
  UserBroker mUserBroker;

  private TextInputLayout passwordLayout;
  /**
   * One builder is shared by every flow; later calls set the action and label on it before log().
   */
  private AnalyticsBuilder analytics;
  /**
   * Set from the intent; the reset handler overwrites it with its E.164 form.
   */
  private String mobileNumber;
  /**
   * Region code derived from the parsed number's country code, passed on to
   * ForgotPasswordActivity.
   */
  private String mobileNumberCountry;

  public static Intent getIntent(Context context, String mobileNumber) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("mobile_number", mobileNumber);
    return intent;
  }

  /**
   * Shows the auth error message with showError and returns false.
   */
  @Override
  protected boolean handleAuthError(String message) {
    showError(message);
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case Constant.ACTIVITY_ID_MOBILE_VERIFICATION:
        // A result from the mobile verification goes on to the main screen.
        openMainActivity();
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login);


    // Injection runs after setContentView but before setupViews, so mUserBroker is set before the
    // login button gets its listener.
    HorizontalApplication.component().inject(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    analytics = AnalyticsBuilder.init()
        .setArea("user")
        .setCategory("login")
        .setSource("login");

    handleExtras();
    setupViews();
  }

  private void handleExtras() {
    Bundle extras = getIntent().getExtras();

    if (extras != null) {
      if (extras.containsKey("mobile_number")) {
        mobileNumber = extras.getString("mobile_number");
      }
    }
  }

  /**
   * Delivered on the main thread. It logs a failure label, hides the progress, and lets the event
   * show its own dialog. Of the reported fields, this listener maps only one named password onto
   * the password layout; other names are ignored here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NetworkErrorFieldValidation event) {
    analytics
        .setLabel("failure")
        .log();

    hideProgress();

    event.showDialog(this, new NetworkErrorFieldValidation.ErrorListener() {
      @Override
      public void onError(String name, String message) {

        if (!TextUtils.isEmpty(name)) {
          if (name.equals("password")) {
            passwordLayout.setErrorEnabled(true);
            passwordLayout.setError(message);
          }
        }
      }
    });
  }

  /**
   * CLEAR_TOP means that if MainActivity is already in the task, the activities above it are
   * removed.
   */
  private void openMainActivity() {
    Intent intent = new Intent(getBaseContext(), MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  private void setupViews() {
    passwordLayout = findViewById(R.id.input_password);
    TextViewMultiColor forgotPassword = findViewById(R.id.text_forgot_password);
    View login = findViewById(R.id.button_login);

    login.setOnClickListener(new LoginClickListener());

    forgotPassword.setVisibility(View.VISIBLE);
    forgotPassword.addText(R.string.text_forgot_password);
    forgotPassword.addText(R.string.text_reset_password, R.color.colorPrimary, true);
    forgotPassword.setOnClickListener(new ForgotPasswordClickListener());

    getSupportActionBar().setTitle(R.string.activity_title_login);
  }

  private class LoginClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      analytics.setAction("clicked");

      String password = passwordLayout.getEditText().getText().toString();

      // Passwords shorter than the minimum are rejected locally and no request is sent. The same
      // minimum is inserted into the message.
      if (TextUtils.isEmpty(password) || password.length() < Constant.PASSWORD_MIN_LENGTH) {
        passwordLayout.setErrorEnabled(true);
        passwordLayout.setError(getString(R.string.error_password_length, Integer.toString(Constant.PASSWORD_MIN_LENGTH)));
      } else {
        passwordLayout.setErrorEnabled(false);
        passwordLayout.setError(null);
        showProgress();

        // The header is built from the stored mobile number and the password field's current text;
        // LoginResponseHandler reads that same text when it is constructed just above.
        Api.with(getBaseContext())
            .user()
            .into(new LoginResponseHandler(LoginActivity.this))
            .header("authorization", mUserBroker
                .getBasicAuth(mobileNumber, passwordLayout.getEditText().getText().toString()))
            .get();
      }
    }
  }

  /**
   * The base class receives the password, this activity, the broker and the analytics builder;
   * these overrides only add hideProgress after its own handling.
   */
  private class LoginResponseHandler extends UserLoginResponse {

    public LoginResponseHandler(Context context) {
      super(context, passwordLayout.getEditText().getText().toString(), LoginActivity.this,
          mUserBroker, analytics);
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

  private class ForgotPasswordClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      // Progress is shown before parsing, so the catch branch has to hide it again.
      showProgress();

      HashMap<String, String> body = new HashMap<>();

      PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
      try {
        // venture_iso is the default region for numbers without a leading plus. Because
        // mobileNumber is overwritten with its E.164 form, a later tap parses the plus form
        // instead.
        Phonenumber.PhoneNumber number = phoneUtil.parse(mobileNumber, getString(R.string.venture_iso));
        mobileNumber = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        mobileNumberCountry = phoneUtil.getRegionCodeForCountryCode(number.getCountryCode());

        body.put("mobile_number", mobileNumber);
        body.put("mobile_number_country", mobileNumberCountry);

        Api.with(getBaseContext())
            .resetPassword()
            .into(new ResetPasswordResponse(getBaseContext()))
            .arguments(Api.toObjectMap(body))
            .post();
      } catch (NumberParseException ex) {
        // Records the parse error; the error dialog's button then closes this activity through
        // ExitDialogListener.
        FirebaseCrashlytics.getInstance().recordException(ex);
        hideProgress();
        DialogUtil.error(LoginActivity.this, R.string.error_generic, new ExitDialogListener()).show();
      }
    }
  }

  private class ResetPasswordResponse extends ApiResponse {

    public ResetPasswordResponse(Context context) {
      super(context);
    }

    @Override
    public void onFail() {
      super.onFail();
      hideProgress();

      // Unlike the parse-error dialog, this one has no listener, so the activity stays open for
      // another try.
      DialogUtil.error(LoginActivity.this, R.string.error_generic).show();
    }

    @Override
    public void onSuccess() {
      super.onSuccess();
      hideProgress();
      // Passes on the normalised number and region that the click handler stored.
      startActivity(ForgotPasswordActivity.getIntent(getBaseContext(), mobileNumber, mobileNumberCountry));
    }
  }

  /**
   * Used only by the parse-error dialog; any button closes the activity.
   */
  private class ExitDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
      finish();
    }
  }
}
