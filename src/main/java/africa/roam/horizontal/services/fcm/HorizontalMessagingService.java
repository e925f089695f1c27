/*
 * Receives push messages for the app and turns each one into local state changes, EventBus events,
 * API fetches or system notifications, choosing the branch by the message's type string. Chat
 * pushes take a chained path: a threads request, then a messages request on the last thread
 * returned, then a notification shown one second later only if no NewChatMessagesDisplayed event
 * has cleared the pending flag in between. The latestThread, chatNotification, handler and
 * pending-flag fields carry state across those asynchronous callbacks. Fields are filled through
 * initInjection, and the service registers with EventBus in onCreate and unregisters in onDestroy.
 */
package africa.roam.horizontal.services.fcm;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.ApiResponse;
import africa.roam.horizontal.api.response.AlertsGetResponse;
import africa.roam.horizontal.api.response.ChatGetThreadsResponse;
import africa.roam.horizontal.api.response.UserGetResponse;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.chat.ChatNotificationReceived;
import africa.roam.horizontal.jobqueue.chat.NewChatMessagesDisplayed;
import africa.roam.horizontal.jobqueue.messages.MessageReceived;
import africa.roam.horizontal.jobqueue.nav.ListingsViewsUpdated;
import africa.roam.horizontal.jobqueue.networkcodes.NetworkErrorAuthentication;
import africa.roam.horizontal.notification.AlertNotification;
import africa.roam.horizontal.notification.ChatNotification;
import africa.roam.horizontal.notification.CreditsDepletedNotification;
import africa.roam.horizontal.notification.ListingRejectedNotification;
import africa.roam.horizontal.notification.UpgradeNotification;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.chats.ChatMessage;
import africa.roam.horizontal.objects.chats.ChatThread;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.ui.activities.MainActivity;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.UserFlowHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oneafricamedia.fcm.MessagingService;
import com.oneafricamedia.fcm.NotificationMessage;
import com.oneafricamedia.library.Analytics;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HorizontalMessagingService extends MessagingService {

    private static final String TAG = "HorizontalMessagingServ";

    @Inject
    SettingsBroker mSettingsBroker;
    @Inject
    UserBroker mUserBroker;
    @Inject
    Analytics mAnalytics;
    @Inject
    SharedPrefsRepository mSharedPrefsRepository;
    @Inject
    FileRepository mFileRepository;

    /**
     * Set true when a chat push arrives and cleared on the main thread by
     * NewChatMessagesDisplayed; the delayed runnable reads it to decide whether to show
     * chatNotification.
     */
    private boolean chatNotificationPending;
    private ChatNotification chatNotification;

    /**
     * Non-null only while a delayed chat notification is scheduled, so it also acts as a guard: a
     * second messages response within that second neither builds nor schedules another
     * notification.
     */
    private Handler handler;

    /**
     * Last thread from the most recent threads response; ChatMessagesResponse reads it later to
     * build the notification.
     */
    private ChatThread latestThread;

    @Override
    protected PendingIntent getPendingIntent(final String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0, shared by all notifications: each opens MainActivity, clearing
        // activities above it. The message argument is not used.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected int getLargeIcon(String message) {
        return R.mipmap.ic_launcher;
    }

    @Override
    protected int getSmallIcon(String message) {
        return R.mipmap.ic_launcher;
    }

    @Override
    protected int[] getAllowedHours() {
        return new int[]{8,20};
    }

    @Override
    protected void unknownMessage(Exception e, RemoteMessage remoteMessage) {
        Log.d(TAG, "Something went wrong: " + e.getMessage());
    }

    @Override
    protected void onNotificationProcessed(NotificationMessage message) {
    }

    @Override
    protected void onCustomMessageReceived(NotificationMessage message) throws Exception {
        Log.d(TAG, "Message: " + message);

        // Pushes with a data payload are dispatched by type; pushes without data go straight to
        // sendNotification.
        if (message.getData().size() > 0) {
            switch (message.getType()) {
                case "TYPE_ALERT_MESSAGE":
                    /**
                     * Increase the number of messages received.
                     * Everytime a user receives a message from the backend, we increase the number of messages they have
                     * unviewed.
                     */
                    mSettingsBroker.setNewMessageCount(mSettingsBroker.getNewMessageCount() + 1);
                    EventBus.getDefault().post(new MessageReceived());
                    sendNotification(message);
                    break;
                case "ALERTS":
                    // Integer.valueOf throws NumberFormatException if alert_id is missing or not
                    // numeric, and the exception leaves this method because it declares throws
                    // Exception.
                    long alertId = Integer.valueOf(message.getData("alert_id"));
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<Long>>(){}.getType();
                    // listing_ids is a JSON array of numbers, for example [12,34], decoded through
                    // the TypeToken so Gson yields Long values rather than Doubles.
                    ArrayList<Long> listings = gson.fromJson(message.getData("listing_ids"), type);
                    Alert alert = mFileRepository.getAlert(alertId);
                    // Listings are fetched only for an alert stored locally; an unknown alert id
                    // drops the push here.
                    if(alert != null)
                        Api.with(getBaseContext()).listings(listings).into(new AlertListingsResponse(getBaseContext(), alert)).get();
                // ALERTS also reaches this label because its case has no break; both end at this
                // break without further work.
                case "TYPE_MY_LISTINGS_UPDATE":
                    // do nothing
                    break;
                case "TYPE_MY_BUSINESSES_UPDATE":
                    // flag that the user details need to be refreshed.
                    mSettingsBroker.setShouldUpdateUser(true);
                    // update details if app is open.
                    if (HorizontalApplication.IS_FOREGROUND)
                        Api.with(getBaseContext()).user().into(new UserGetResponse(getBaseContext(), false, mUserBroker)).get();
                    break;
                case "ALERTS_UPDATE":
                    Api.with(getBaseContext()).alerts().into(new AlertsGetResponse(getBaseContext())).get();
                    break;
                case "NEW_CHAT_MESSAGE":
                    String threadId = message.getData("thread_id");

                    // The pushed message's id is carried through both chained requests so it can
                    // be matched in the messages response.
                    long messageId = Long.parseLong(message.getData("id"));
                    // Set before the request, so a NewChatMessagesDisplayed event that arrives
                    // meanwhile can still stop the notification.
                    chatNotificationPending = true;
                    // The thread_id param narrows the threads request; ChatThreadLoadResponse
                    // continues the chain.
                    Api.with(getBaseContext()).chat("threads").verboseResponse().into(new ChatThreadLoadResponse(getBaseContext(), messageId)).param("thread_id", threadId).get();


                    break;
                case "TYPE_USER_LISTING_VIEWS_UPDATE":
                    int numberOfViews = Integer.parseInt(message.getData("views"));
                    int numberOfPhoneViews = Integer.parseInt(message.getData("phone_views"));

                    mSettingsBroker.setAllListingsViewsCount(numberOfViews, numberOfPhoneViews);

                    // Both counts are stored before the event is posted, so listeners read the
                    // updated values.
                    EventBus.getDefault().post(new ListingsViewsUpdated());
                    break;
                case "TYPE_USER_CHAT_MESSAGES_COUNT_UPDATE":
                    int newCount = Integer.parseInt(message.getData("messages_count"));

                    mSettingsBroker.setUnreadMessagesCount(newCount);
                    // The drawer's messages counter shows while this flag is set.
                    mSettingsBroker.setShouldShowUnreadMessages(newCount > 0);
                    break;
                case "TYPE_LISTING_REJECTED":
                    String listingId = message.getData("listing_id");
                    String listingMessage = message.getData("message");

                    ListingRejectedNotification listingRejectedNotification = new ListingRejectedNotification(getApplicationContext(), listingId, listingMessage);
                    listingRejectedNotification.show();
                    break;
                case "TYPE_CREDITS_DEPLETED":
                    // The push title is used as the listing title and the push body as the
                    // notification text.
                    String creditsMessage = message.getMessage();
                    String listingTitle = message.getTitle();

                    CreditsDepletedNotification creditsDepletedNotification = new CreditsDepletedNotification(getApplicationContext(), listingTitle, creditsMessage);
                    creditsDepletedNotification.show();
                    break;
                case "TYPE_UPGRADE_LISTING":
                    String upgradeMessage = message.getMessage();
                    String upgradeTitle = message.getTitle();
                    String upgradeListingId = message.getData("listing_id");

                    UpgradeNotification upgradeNotification = new UpgradeNotification(getApplicationContext(), upgradeTitle, upgradeMessage, upgradeListingId);
                    upgradeNotification.show();
                    break;
                case "CREDIT_CHANGED":
                    // Replaces the user's credits with the pushed value, for example credits "15"
                    // becomes new Credits(15), then saves the whole user.
                    User user = mUserBroker.getUser();

                    user.setCredits(new Credits(Integer.valueOf(message.getData("credits"))));

                    mUserBroker.saveUser(user);
                    break;
                case "PASSWORD_UPDATED":
                    // When the flag is unset, a PASSWORD_UPDATED push only sets it; a later push
                    // logs out. Trace: flag false, push sets it true and nothing else happens; on
                    // the next push a foreground app gets the authentication error event, while a
                    // background app has logout deferred to resume.
                    if(mSettingsBroker.shouldLogoutOnPasswordChange()){
                        if(HorizontalApplication.IS_FOREGROUND){
                            EventBus.getDefault().post(new NetworkErrorAuthentication(ResponseMeta.getEmptyMeta(), getString(R.string.error_network_authentication_push), Constant.JOB_FROM_PUSH_MESSAGE));
                        } else {
                            mSettingsBroker.setShouldLogoutOnResume(true);
                        }
                    } else {
                        mSettingsBroker.setShouldLogoutOnPasswordChange(true);
                    }
                    break;
                default:
                    Log.d(TAG, "onMessageReceived: unhandled data type " + message.getType());
                    break;
            }
        } else {
            sendNotification(message);
        }

        // Runs after either branch above, for every push that did not throw.
        if (message.isNotificationMessage()) {
            FirebaseCrash.log("Message Notification Body: " + message.getMessage());

            Log.d(TAG, "Message Notification Body: " + message.getMessage());
        }
    }

    @Override
    protected void initInjection() {
        HorizontalApplication.component().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets onEventMainThread receive NewChatMessagesDisplayed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from delivering events to this service once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewChatMessagesDisplayed event){
        chatNotificationPending = false;
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // A null mUserBroker means the fields have not been injected yet, so injection runs here
        // before mSharedPrefsRepository and mUserBroker are used.
        if(mUserBroker == null)
            initInjection();
        mSharedPrefsRepository.saveFirebaseToken(s);

        // Re-register the device with the new token.
        UserFlowHelper.deviceDeRegister(getBaseContext());

        UserFlowHelper.deviceRegister(getBaseContext(), mUserBroker, s);
    }

    /**
     * Holds the alert from the push until the listings request succeeds, then shows one
     * notification pairing that alert with the fetched listings.
     */
    private class AlertListingsResponse extends ApiResponse {

        private Alert alert;

        public AlertListingsResponse(Context context, Alert alert) {
            super(context);
            this.alert = alert;
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            ArrayList<Listing> listings = Listing.fromApi(getDataHelper().getArray("listings"));
            AlertNotification alertNotification = new AlertNotification(HorizontalMessagingService.this.getApplicationContext(), alert, listings);
            alertNotification.show();
        }
    }


    /**
     * Second step of the chat chain: after the inherited handling fills mChatThreads, it takes the
     * last element as latestThread and requests that thread's messages.
     */
    private class ChatThreadLoadResponse extends ChatGetThreadsResponse {

        @Override
        public void onSuccess() {
            super.onSuccess();

            // An empty result ends the chain: no messages request and no notification, and
            // latestThread keeps its previous value.
            if (!mChatThreads.isEmpty()) {
                latestThread = mChatThreads.get(mChatThreads.size() - 1);
                Api.with(HorizontalMessagingService.this.getBaseContext()).chat("messages", latestThread.getId()).verboseResponse().into(new ChatMessagesResponse(HorizontalMessagingService.this.getBaseContext(), messageId)).get();
            }

        }

        /**
         * The pushed message id, passed on unchanged to ChatMessagesResponse.
         */
        private long messageId;

        public ChatThreadLoadResponse(Context context, long messageId) {
            super(context);
            this.messageId = messageId;
        }
    }

    /**
     * Last step of the chat chain: announces the pushed message over EventBus and schedules the
     * chat notification.
     */
    private class ChatMessagesResponse extends ApiResponse {

        @Override
        public void onSuccess() {
            super.onSuccess();

            ArrayList<ChatMessage> chatMessages = ChatMessage.fromApi(getDataHelper().getArray("chat_messages"));


            // Every message whose id equals the pushed id is announced. For example, pushed id 42
            // over messages 40, 41 and 42 posts one ChatNotificationReceived, for 42.
            for (ChatMessage chatMessage : chatMessages) {
                if (chatMessage.getId() == messageId) {
                    EventBus.getDefault().post(new ChatNotificationReceived(chatMessage));
                }
            }


            // A null handler means nothing is scheduled yet. While a notification is pending,
            // later responses neither rebuild nor reschedule it. The notification is built from
            // latestThread, all fetched messages and the current user's id.
            if (latestThread != null && handler == null) {
                chatNotification = new ChatNotification(HorizontalMessagingService.this.getApplicationContext(), latestThread, chatMessages, mUserBroker.getUser().getId());

                // new Handler() binds to the looper of the thread running this callback, and the
                // runnable runs on that thread.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // After 1000 ms the notification shows only if chatNotificationPending is
                        // still true; resetting handler afterwards lets the next chat push
                        // schedule again.
                        if(chatNotificationPending){
                            chatNotification.show();
                        }

                        handler = null;
                    }
                }, 1000);

            }

        }

        private long messageId;

        public ChatMessagesResponse(Context context, long messageId) {
            super(context);
            this.messageId = messageId;
        }
    }
}
