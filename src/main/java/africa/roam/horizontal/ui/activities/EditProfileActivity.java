/*
 * onCreate sends a logged-out user to login, otherwise wires four forms, each with its own save
 * button. The profile form is set up only after the location list is available, loading it first
 * when it is missing. Each button's SaveClickListener reads its form's values and sends them as
 * one PUT to the user endpoint. Its UpdateResponse then merges the returned user with the stored
 * credentials, saves it and broadcasts UserStateChanged. Last it opens mobile verification or
 * shows a success dialog.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.response.LocationsGetResponse;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserStateChanged;
import africa.roam.horizontal.ui.views.BaseForm;
import africa.roam.horizontal.ui.views.FormMyEmailEdit;
import africa.roam.horizontal.ui.views.FormMyPasswordReset;
import africa.roam.horizontal.ui.views.FormMyPhoneEdit;
import africa.roam.horizontal.ui.views.FormMyProfileEdit;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.FieldUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the logged-in user's account in four forms, each saved on its own: profile, email, mobile
 * number and password. A changed number is verified next; a new password becomes the stored
 * login, and this device is not logged out by the password-change push that follows.
 */
public class EditProfileActivity extends BaseActivity implements FormMyPhoneEdit.Listener {

    private FormMyPhoneEdit phoneForm;

    public static Intent getIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before setContentView means none of the forms is set up without a user.
        if (!getUserBroker().isLoggedIn()) {
            startActivity(LoginMethodActivity.getIntent(this));
            finish();
            return;
        }

        setContentView(R.layout.activity_edit_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.activity_title_edit_profile);

        FormMyProfileEdit profileForm = findViewById(R.id.form_profile);
        FormMyEmailEdit emailForm = findViewById(R.id.form_email);
        FormMyPasswordReset passwordForm = findViewById(R.id.form_password);
        phoneForm = findViewById(R.id.form_phone);

        if (FieldUtils.getFieldLocations() == null) {
            // The profile's location field needs the location tree, loaded once per run.
            showProgress();
            Api.with(getBaseContext()).locations().into(new LocationsLoadResponse(getBaseContext(), profileForm)).get();
        } else {
            profileForm.setup(getUserBroker());
        }
        // Only the profile form waits for locations; the others are set up at once.
        emailForm.setup(getUserBroker());
        phoneForm.setup(getUserBroker(), this);
        // The password form starts from an empty map instead of the user.
        passwordForm.setup(new HashMap<String, Object>());

        // Each button is bound to its own form, so a save sends only that form's fields.
        findViewById(R.id.button_save_profile).setOnClickListener(new SaveClickListener(profileForm));
        findViewById(R.id.button_save_email).setOnClickListener(new SaveClickListener(emailForm));
        findViewById(R.id.button_save_phone).setOnClickListener(new SaveClickListener(phoneForm));
        findViewById(R.id.button_save_password).setOnClickListener(new SaveClickListener(passwordForm));
    }

    @Override
    public void onCountryFieldPopulated() {
    }

    private class LocationsLoadResponse extends LocationsGetResponse {

        private FormMyProfileEdit form;

        public LocationsLoadResponse(Context context, FormMyProfileEdit form) {
            super(context);
            this.form = form;
        }

        /**
         * After a failure too: the form then goes without the location field.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            // Clears the progress shown in onCreate before the load started.
            hideProgress();
            form.setup(getUserBroker());
        }
    }

    private class SaveClickListener implements View.OnClickListener {

        private BaseForm form;

        public SaveClickListener(BaseForm form) {
            this.form = form;
        }

        @Override
        public void onClick(View view) {
            // Null when a field is invalid; the form marks it.
            HashMap<String, String> values = form.getValues();

            if (values == null) {
                return;
            }

            showProgress(R.string.dialog_progress_processing);

            // values.get returns null when the form has no password entry, which UpdateResponse
            // reads as no password change.
            Api.with(getBaseContext())
                    .user()
                    .verboseResponse()
                    .into(new UpdateResponse(getBaseContext(), values.get(Constant.API_KEY_PASSWORD)))
                    .arguments(Api.toObjectMap(values))
                    .put();
        }
    }

    private class UpdateResponse extends ProgressResponse {

        /**
         * The new plain password from the password form; null for the other three forms.
         */
        private String password;

        public UpdateResponse(Context context, String password) {
            super(context);
            this.password = password;
        }

        /**
         * The server's copy of the user replaces the stored one, keeping the stored login.
         */
        @Override
        public void onSuccess() {
            super.onSuccess();

            // The stored user is read before saving and supplies every credential; the API copy
            // supplies everything else.
            User current = getUserBroker().getUser();
            User user = User.fromApi(getDataHelper().getObject("user"));

            user.setBasicAuth(current.getBasicAuth());
            user.setFacebookToken(current.getFacebookToken());
            user.setGoogleToken(current.getGoogleToken());
            user.setFirebaseCustomToken(current.getFirebaseCustomToken());

            // A new password gives a fresh basic-auth login; the flag is cleared so the
            // password-change push for this edit doesn't log this device out.
            if (password != null) {
                User.generateBasicAuth(user, password);
                mSettingsBroker.setShouldLogoutOnPasswordChange(false);
            } else if (current.getBasicAuth() != null
                    && !TextUtils.equals(user.getMobileNumber(), current.getMobileNumber())) {
                // The login is "mobile:password": a new number keeps the password under a new login.
                String login = new String(Base64.decode(current.getBasicAuth().substring("Basic ".length()), Base64.NO_WRAP));
                // With a decoded login of "oldNumber:pw", indexOf finds the first ':' and the
                // rest, "pw", is kept; a password that itself contains ':' therefore stays whole.
                User.generateBasicAuth(user, login.substring(login.indexOf(':') + 1));
            }

            // The user is saved before the event is posted, so subscribers that read the broker
            // see the updated copy.
            getUserBroker().saveUser(user);
            EventBus.getDefault().post(new UserStateChanged());

            // A changed number comes back unverified, which sends the user to verification instead
            // of the success dialog.
            if (!user.isMobileVerified()) {
                startActivityForResult(MobileVerificationActivity.getIntent(getBaseContext()),
                        Constant.ACTIVITY_ID_MOBILE_VERIFICATION);
            } else {
                DialogUtil.success(EditProfileActivity.this, R.string.profile_updated_success, null).show();
            }
        }
    }
}
