/*
 * Completes a login. On failure, it logs a "failure" analytics label and shows errors when
 * shouldShowError allows. On success, it builds the user from the response, attaches basic auth
 * from the password and the "jwt" meta value as the Firebase custom token, and saves the user. It
 * then posts UserStateChanged and logs "success". Follow-up requests for credits, favourites,
 * alerts, businesses and chat threads are issued next, the device is registered, and the activity
 * is routed to home or to mobile verification.
 */
package africa.roam.horizontal.api.response;

import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserStateChanged;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.ui.activities.MobileVerificationActivity;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.UserFlowHelper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

public class UserLoginResponse extends ApiResponse {

    private FragmentActivity activity;
    private AnalyticsBuilder analytics;
    private String password;
    private UserBroker userBroker;
    private Context context;

    public UserLoginResponse(Context c, String password, FragmentActivity activity, UserBroker userBroker, AnalyticsBuilder analytics) {
        super(c);
        this.context = c;
        this.password = password;
        this.activity = activity;
        this.userBroker = userBroker;
        this.analytics = analytics;
    }

    @Override
    public void onFail() {
        super.onFail();
        analytics.setLabel("failure").log();
        if (shouldShowError()) {
            handleErrors(activity);
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // Save the generated user from API
        User user = User.fromApi(getDataHelper().getObject("user"));
        // The auth is set on the user before saveUser, so the stored user carries it.
        User.generateBasicAuth(user, password);
        user.setFirebaseCustomToken(getMetaHelper().getString("jwt"));
        // The save must come before the follow-up requests and the check below. CreditsGetResponse
        // reads the user back from userBroker, and the verification check reads the saved user.
        userBroker.saveUser(user);

        // Notify the world that the user state has now changed
        EventBus.getDefault().post(new UserStateChanged());

        // Log results
        analytics.setLabel("success").log();

        // Each follow-up request stores its own results through its response class. For example,
        // credits go onto the saved user, and chat thread ids plus the unread flag go through
        // SharedPrefsRepository.
        Api.with(context).user("credits").into(new CreditsGetResponse(context, userBroker)).get();
        Api.with(context).favourites().into(new FavouritesGetResponse(context)).get();
        Api.with(context).alerts().into(new AlertsGetResponse(context)).get();
        Api.with(context).user("businesses").into(new UserBusinessesGetResponse(context)).get();
        Api.with(context).chat("threads").verboseResponse().into(new ChatGetThreadsResponse(context)).get();

        // Register the device
        UserFlowHelper.deviceRegister(context, userBroker, null);

        // This reads the user just saved. If the mobile number is not verified, the verification
        // screen opens instead of home.
        if (userBroker.getUser().isMobileVerified()) {
            Toast.makeText(context, R.string.login_success, Toast.LENGTH_SHORT).show();

            // RESULT_OK is set for the caller before home opens. This activity is not finished
            // here.
            activity.setResult(Activity.RESULT_OK);
            activity.startActivity(MainActivity.getHomePageIntent(context));

        } else {
            // The request code ACTIVITY_ID_MOBILE_VERIFICATION lets the activity recognise the
            // verification screen's result.
            activity.startActivityForResult(MobileVerificationActivity.getIntent(context), Constant.ACTIVITY_ID_MOBILE_VERIFICATION);
        }
    }

}
