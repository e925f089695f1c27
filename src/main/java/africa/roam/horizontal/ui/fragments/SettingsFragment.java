/*
 * Builds the settings screen. Rows start a fixed activity when tapped, and the version label is
 * set once when the view is created. The language and data-saver labels are refreshed in every
 * onResume from the injected SettingsRepository, which is injected in onCreate before any of these
 * steps read it.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.ui.activities.DataModeActivity;
import africa.roam.horizontal.ui.activities.LanguageSelectActivity;
import africa.roam.horizontal.ui.activities.UpgradeActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The settings: language and data-saver mode, each showing its current value and opening its
 * screen, plus what's new and the app version.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Set during onCreate's injection and read only in onResume.
     */
    @Inject
    SettingsRepository mSharedPrefs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so the field is already set for the base class and
        // for onResume.
        HorizontalApplication.component().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each intent is built once here and reused for every tap on its row.
        view.findViewById(R.id.layout_language).setOnClickListener(
                new OpenClickListener(LanguageSelectActivity.getIntent(getContext())));
        view.findViewById(R.id.layout_data_mode).setOnClickListener(
                new OpenClickListener(DataModeActivity.getIntent(getContext())));
        view.findViewById(R.id.layout_whats_new).setOnClickListener(
                new OpenClickListener(UpgradeActivity.getIntent(getContext(), false)));

        ((TextView) view.findViewById(R.id.text_version)).setText(getVersionName());
    }

    /**
     * The values are read again on return from the screens that change them.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The language name is shown in that same language: an ISO code of fr gives the text
        // français.
        Locale language = new Locale(mSharedPrefs.getLanguage().getIso());
        ((TextView) getView().findViewById(R.id.text_language_value)).setText(language.getDisplayLanguage(language));
        ((TextView) getView().findViewById(R.id.text_data_mode_value))
                .setText(mSharedPrefs.getDataSaverMode().getTitleResId());
    }

    private String getVersionName() {
        try {
            // A flags value of 0 asks for the basic package info only; versionName is read from
            // it.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A null return leaves the version label empty, because TextView.setText shows null as
            // empty text.
            return null;
        }
    }

    /**
     * Non-static so that startActivity is the fragment's own; the fragment must be attached when
     * the row is tapped.
     */
    private class OpenClickListener implements View.OnClickListener {

        private Intent intent;

        public OpenClickListener(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View view) {
            startActivity(intent);
        }
    }
}
