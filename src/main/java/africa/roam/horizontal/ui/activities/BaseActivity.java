package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorAuthentication;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorEndpointRemoved;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorGeneral;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorPermissions;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorSocialLogin;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.UserFlowHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: the shared brokers, a progress dialog, error dialogs, the title, an
 * optional confirmation before leaving, and the network error events that ApiResponse posts. The
 * screen is on EventBus while it is in the foreground, so its own @Subscribe methods work too.
 */
public class BaseActivity extends AppCompatActivity {

    @Inject
    UserBroker mUserBroker;

    @Inject
    SettingsBroker mSettingsBroker;

    @Inject
    NetworkUtil mNetworkUtil;

    @Inject
    RemoteConfig mRemoteConfig;

    private DialogUtil.Progress progress;

    /**
     * Only the four base fields are set here. A subclass that declares fields of its own injects
     * them through its own overload after calling super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        progress = new DialogUtil.Progress();
    }

    /**
     * A layout with a toolbar gets it as the action bar.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A password change pushed while the app was in the background is acted on now, as the
        // push handler would have done in the foreground.
        if (mSettingsBroker.shouldLogoutOnResume()) {
            mSettingsBroker.setShouldLogoutOnResume(false);
            onEvent(new NetworkErrorAuthentication(ResponseMeta.getEmptyMeta(),
                    getString(R.string.error_network_authentication_push), Constant.JOB_FROM_PUSH_MESSAGE));
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgress();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (shouldShowConfirm()) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The user's credentials were refused. Returns true when the default handling should follow:
     * the user is logged out and offered to log in again. A screen that shows the message itself
     * returns false.
     */
    protected boolean handleAuthError(String message) {
        return true;
    }

    protected void confirmExit() {
        DialogUtil.confirmBack(this, getConfirmExitMessageResId()).show();
    }

    protected int getConfirmExitMessageResId() {
        return R.string.dialog_message_confirm_cancel_selection;
    }

    protected boolean shouldShowConfirm() {
        return false;
    }

    public UserBroker getUserBroker() {
        return mUserBroker;
    }

    protected void setActionbarTitle(int titleResId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleResId);
        }
    }

    protected void showProgress() {
        progress.show(this);
    }

    protected void showProgress(int messageResId) {
        progress.show(this, messageResId);
    }

    protected void hideProgress() {
        progress.hide();
    }

    protected void showError(String message) {
        showError(message, null);
    }

    protected void showError(String message, DialogInterface.OnClickListener listener) {
        DialogUtil.error(this, message, listener).show();
    }

    /**
     * The response to a request made under the progress dialog: the dialog ends with it, and a
     * failure shows the server's message (the field errors of a 422 in one dialog).
     */
    protected class ProgressResponse extends ApiResponse {

        public ProgressResponse(Context context) {
            super(context);
        }

        @Override
        public void onFail() {
            super.onFail();
            hideProgress();

            handleErrors(BaseActivity.this);
            if (shouldShowError()) {
                showError(getErrorMessage());
            }
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorAuthentication event) {
        hideProgress();

        if (handleAuthError(event.getMessage())) {
            if (mUserBroker.isLoggedIn()) {
                UserFlowHelper.logout(getApplicationContext(), mUserBroker);
            }
            DialogUtil.networkErrorAuth(this, event.getMessage()).show();
        }
    }

    /**
     * The server no longer serves this version of the app: it is marked outdated and the user is
     * asked to update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorEndpointRemoved event) {
        hideProgress();
        HorizontalApplication.IS_OUTDATED = true;
        DialogUtil.upgrade(this, "endpoint_removed").show();
    }

    /**
     * Other failures are shown by the screen that made the request; only the progress ends here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorGeneral event) {
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorPermissions event) {
        hideProgress();
        showError(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkErrorSocialLogin event) {
        hideProgress();
        showError(event.getMessage());
    }
}
