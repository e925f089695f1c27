/*
 * Lists the user's chat threads. fetchData requests all threads from the chat "threads" endpoint,
 * and ThreadsResponse either passes the parsed threads to update or reports the failure. init
 * registers the fragment on the event bus, so every ChatNotificationReceived event triggers a new
 * fetch on the main thread and keeps the list current while it is shown. Tapping a thread opens
 * its chat detail screen.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.adapters.ChatAdapter;
import africa.roam.horizontal.api.Api;
import africa.roam.horizontal.api.response.ChatGetThreadsResponse;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.jobqueue.chat.ChatNotificationReceived;
import africa.roam.horizontal.objects.chats.ChatThread;
import africa.roam.horizontal.ui.activities.ChatDetailActivity;
import africa.roam.horizontal.ui.views.HorizontalLinearLayoutManager;
import africa.roam.horizontal.ui.views.NoResultsView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListFragment extends BaseListFragment<ChatThread, ChatAdapter>
{
    @Inject public RemoteConfig mRemoteConfig;

    /**
     * Filled by injection in onCreate after super.onCreate, so neither broker is available during
     * the base class's own onCreate.
     */
    @Inject SettingsBroker settingsBroker;
    /**
     * Passed to the adapter on creation, which must therefore happen after onCreate has injected
     * it.
     */
    @Inject UserBroker userBroker;

    @Override
    protected void fetchData()
    {
        super.fetchData();

        // No page parameter is sent, so each fetch reloads the whole thread list regardless of the
        // current page.
        Api.with(getContext())
            .chat("threads")
            .verboseResponse()
            .into(new ThreadsResponse(getContext(), this))
            .get();
    }

    @Override
    protected View getEmptyView()
    {
        NoResultsView noResultsView = new NoResultsView(getContext());
        noResultsView.setTitle(R.string.title_no_chats_available);
        noResultsView.setDescription(R.string.text_no_results_description_chats);
        noResultsView.setImageMain(R.drawable.image_no_results_chat);
        noResultsView.setOnRetryClick(new OnRetryClick());

        return noResultsView;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager()
    {
        return new HorizontalLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getPagingIndex() {
        return mRemoteConfig.getPagingIndex();
    }

    @Override
    protected void init()
    {
        // Registration is what lets onEventMainThread receive chat notifications; without it the
        // list refreshes only on explicit fetches.
        registerForEventBus(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        HorizontalApplication.component().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatNotificationReceived event)
    {
        // Any chat notification refetches the full list instead of patching one thread.
        fetchData();
    }

    @Override
    protected ChatAdapter createAdapter() {
        // The host activity must be an AppCompatActivity, or this cast throws.
        return new ChatAdapter((AppCompatActivity) getActivity(), new ArrayList<>(), userBroker);
    }

    @Override
    public void onItemClicked(ChatThread thread)
    {
        startActivity(ChatDetailActivity.getChatDetailActivityIntentUsingChatThread(getContext(), thread));
    }

    @Override
    public int getPerPageCount() {
        // Reports 20 items per page to the base class.
        return 20;
    }

    private class ThreadsResponse extends ChatGetThreadsResponse
    {
        /**
         * Failures are reported through this stored fragment reference.
         */
        ChatListFragment listFragment;

        public ThreadsResponse(Context context, ChatListFragment fragment) {
            super(context);
            listFragment = fragment;
        }

        @Override
        public void onFail() {
            super.onFail();

            listFragment.onFail(getErrorMessage());
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // mChatThreads is filled by ChatGetThreadsResponse, so super.onSuccess must run first
            // for the list to be populated.
            update(mChatThreads);
        }
    }
}
