package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.ui.fragments.ChatListFragment;
import africa.roam.horizontal.ui.fragments.EnquiriesListFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

/**
 * The user's messages: chat threads in the first tab, the enquiries received through the user's
 * ads in the second.
 */
public class MessagesActivity extends DrawerActivity {

    @Inject
    UserBroker mUserBroker;

    public static Intent getIntent(Context context) {
        return new Intent(context, MessagesActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HorizontalApplication.component().inject(this);

        // Notifications and deep links can open this screen after a logout; messages need a user.
        if (!mUserBroker.isLoggedIn()) {
            startActivity(LoginMethodActivity.getIntent(this));
            finish();
            return;
        }

        setContentView(R.layout.activity_messages);
        setActionbarTitle(R.string.navigation_messages);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MessagesPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public int getMenuItemResId() {
        return R.id.nav_messages;
    }

    private class MessagesPagerAdapter extends FragmentPagerAdapter {

        public MessagesPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new ChatListFragment() : EnquiriesListFragment.get();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.tab_chats : R.string.tab_enquiries);
        }
    }
}
