/*
 * Shows three onboarding slides through the AppIntro library and then opens the main screen. init
 * injects the brokers, records whether the user is logged in as an analytics user property, adds
 * the slides, styles the indicator, buttons and bar, and marks the intro as done in settings. Both
 * Skip and Done go through finishIntro, which logs the tutorial completion, starts MainActivity
 * and closes this screen.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oneafricamedia.library.Analytics;

import javax.inject.Inject;

public class IntroActivity extends AppIntro {

    static {
        // Runs once when the class loads, before any instance, letting AppCompat load vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Inject UserBroker userBroker;
    @Inject SettingsBroker settingsBroker;
    @Inject Analytics analytics;

    private FirebaseAnalytics firebaseAnalytics;

    @Override public void init(@Nullable Bundle savedInstanceState) {
        HorizontalApplication.component().inject(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Stores "true" or "false" depending on whether a user is logged in.
        firebaseAnalytics.setUserProperty("user_type", String.valueOf(userBroker.isLoggedIn()));

        addSlide(AppIntroFragment.newInstance(
                getString(R.string.title_intro1),
                getString(R.string.description_intro1, getString(R.string.venture_country)),
                R.drawable.onboarding_first,
                ContextCompat.getColor(this, R.color.intro_bg_color),
                ContextCompat.getColor(this, R.color.intro_title_color),
                ContextCompat.getColor(this, R.color.intro_description_color)));

        addSlide(AppIntroFragment.newInstance(
                getString(R.string.navigation_messages),
                getString(R.string.description_intro2),
                R.drawable.onboarding_second,
                ContextCompat.getColor(this, R.color.intro_bg_color),
                ContextCompat.getColor(this, R.color.intro_title_color),
                ContextCompat.getColor(this, R.color.intro_description_color)));

        addSlide(AppIntroFragment.newInstance(
                getString(R.string.title_intro3),
                getString(R.string.description_intro3),
                R.drawable.onboarding_third,
                ContextCompat.getColor(this, R.color.intro_bg_color),
                ContextCompat.getColor(this, R.color.intro_title_color),
                ContextCompat.getColor(this, R.color.intro_description_color)));

        setProgressButtonEnabled(false);

        setIndicatorColor(ContextCompat.getColor(this, R.color.intro_indicator_color),
                ContextCompat.getColor(this, R.color.intro_indicator_unselected));
        setSeparatorColor(ContextCompat.getColor(this, R.color.intro_seperator_color));

        setVibrate(true);
        setVibrateIntensity(30);

        setProgressButtonEnabled(true);
        showSkipButton(true);

        setBarColor(ContextCompat.getColor(this, R.color.intro_bar_color));
        setImageNextButton(ContextCompat.getDrawable(this, R.drawable.intro_ic_chevron_right_black_34dp));
        setNextArrowColor(ContextCompat.getColor(this, R.color.intro_next_arrow_color));

        setColorSkipButton(ContextCompat.getColor(this, R.color.intro_skip_text_color));
        setColorDoneText(ContextCompat.getColor(this, R.color.intro_done_text_color));
        // The done button text is shown upper-cased.
        setDoneText(getString(R.string.button_get_started).toUpperCase());

        // The intro is marked done as soon as init runs, so leaving without pressing Skip or Done
        // still counts as seen.
        settingsBroker.introDone();
    }

    @Override public void onSkipPressed(Fragment currentFragment) {
        // Skip calls the library's handler first; Done goes straight to finishIntro.
        super.onSkipPressed(currentFragment);

        finishIntro();
    }

    @Override public void onDonePressed(Fragment currentFragment) {
        finishIntro();
    }

    private void finishIntro() {
        firebaseAnalytics.logEvent("tutorial_complete", null);

        startActivity(MainActivity.getIntent(this));
        // Finishing removes the intro from the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }
}
