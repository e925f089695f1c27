// Stand-in for com.github.paolorotolo.appintro.AppIntro (AppIntro, served only on the old support library), on AndroidX.
package com.github.paolorotolo.appintro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An intro screen: the slides added in init() in a pager, over a bar with Skip, page dots, and
 * Next (Done on the last slide). Skip and Done call onSkipPressed and onDonePressed with the slide
 * on screen.
 */
public abstract class AppIntro extends AppCompatActivity {

    /**
     * Builds the pager and its bottom bar in code when the activity is created, then lets init()
     * add the slides; the AppIntro library instead inflates these views from its own layout
     * resources.
     */
    private final List<Fragment> mSlides = new ArrayList<>();
    private ViewPager mPager;
    private View mSeparator;
    private LinearLayout mBar;
    private LinearLayout mIndicator;
    private TextView mSkipButton;
    private ImageButton mNextButton;
    private TextView mDoneButton;
    private int mSelectedIndicatorColor = Color.WHITE;
    private int mUnselectedIndicatorColor = Color.GRAY;
    private boolean mProgressButtonEnabled = true;
    private boolean mShowSkip = true;
    private boolean mVibrate;
    private int mVibrateIntensity = 20;

    public abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildViews();
        init(savedInstanceState);
        updateControls();
    }

    public void addSlide(@NonNull Fragment fragment) {
        mSlides.add(fragment);
        mPager.getAdapter().notifyDataSetChanged();
        updateControls();
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void setProgressButtonEnabled(boolean enabled) {
        mProgressButtonEnabled = enabled;
        updateControls();
    }

    public void showSkipButton(boolean show) {
        mShowSkip = show;
        updateControls();
    }

    public void setIndicatorColor(int selectedColor, int unselectedColor) {
        mSelectedIndicatorColor = selectedColor;
        mUnselectedIndicatorColor = unselectedColor;
        updateControls();
    }

    public void setSeparatorColor(int color) {
        mSeparator.setBackgroundColor(color);
    }

    public void setBarColor(int color) {
        mBar.setBackgroundColor(color);
    }

    public void setVibrate(boolean vibrate) {
        mVibrate = vibrate;
    }

    public void setVibrateIntensity(int intensity) {
        mVibrateIntensity = intensity;
    }

    public void setImageNextButton(Drawable drawable) {
        mNextButton.setImageDrawable(drawable);
    }

    public void setNextArrowColor(int color) {
        mNextButton.setColorFilter(color);
    }

    public void setColorSkipButton(int color) {
        mSkipButton.setTextColor(color);
    }

    public void setColorDoneText(int color) {
        mDoneButton.setTextColor(color);
    }

    public void setDoneText(CharSequence text) {
        mDoneButton.setText(text);
    }

    private void buildViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mPager = new ViewPager(this);
        // A fixed id, so the slides restored after recreation find their pager again.
        mPager.setId(android.R.id.list);
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mSlides.get(position);
            }

            @Override
            public int getCount() {
                return mSlides.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls();
            }
        });
        root.addView(mPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        mSeparator = new View(this);
        root.addView(mSeparator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(1)));

        mBar = new LinearLayout(this);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(mBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(56)));

        mSkipButton = new TextView(this);
        // The Skip and Done labels are fixed English text in this stub, whereas the AppIntro
        // library reads them from its string resources.
        mSkipButton.setText("SKIP");
        mSkipButton.setGravity(Gravity.CENTER);
        mSkipButton.setOnClickListener(v -> {
            vibrate();
            onSkipPressed(currentSlide());
        });
        mBar.addView(mSkipButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

        mIndicator = new LinearLayout(this);
        mIndicator.setGravity(Gravity.CENTER);
        mBar.addView(mIndicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        FrameLayout end = new FrameLayout(this);
        mBar.addView(end, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        mNextButton = new ImageButton(this);
        mNextButton.setBackgroundColor(Color.TRANSPARENT);
        mNextButton.setImageResource(android.R.drawable.ic_media_next);
        mNextButton.setOnClickListener(v -> {
            vibrate();
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        });
        end.addView(mNextButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mDoneButton = new TextView(this);
        mDoneButton.setText("DONE");
        mDoneButton.setGravity(Gravity.CENTER);
        mDoneButton.setOnClickListener(v -> {
            vibrate();
            onDonePressed(currentSlide());
        });
        end.addView(mDoneButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        setContentView(root);
    }

    private Fragment currentSlide() {
        int position = mPager.getCurrentItem();
        return position < mSlides.size() ? mSlides.get(position) : null;
    }

    private void updateControls() {
        if (mPager == null) {
            return;
        }
        int position = mPager.getCurrentItem();
        boolean last = position >= mSlides.size() - 1;
        mSkipButton.setVisibility(mShowSkip && !last ? View.VISIBLE : View.INVISIBLE);
        mNextButton.setVisibility(mProgressButtonEnabled && !last ? View.VISIBLE : View.GONE);
        mDoneButton.setVisibility(mProgressButtonEnabled && last ? View.VISIBLE : View.GONE);

        mIndicator.removeAllViews();
        for (int i = 0; i < mSlides.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? mSelectedIndicatorColor : mUnselectedIndicatorColor);
            View dotView = new View(this);
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(4), 0, dp(4), 0);
            mIndicator.addView(dotView, params);
        }
    }

    private void vibrate() {
        if (mVibrate && ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(mVibrateIntensity);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
