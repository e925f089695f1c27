/*
 * Screen with one radio button per Language value, which saves the picked language and clears the
 * stored categories. onCreate builds the buttons and checks the one that LanguageManager reports
 * as current. Each button gets its own listener bound to its Language. When a different language
 * is checked, the listener writes it to shared preferences and deletes the categories through the
 * injected broker.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.objects.Language;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;
import africa.roam.horizontal.utils.LanguageManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Chooses the language the server answers in (sent as the locale header). Categories stored in
 * the old language are dropped, so they are fetched again in the new one.
 */
public class LanguageSelectActivity extends BaseActivity {

    @Inject
    CategoriesBroker mCategoriesBroker;

    public static Intent getIntent(Context context) {
        return new Intent(context, LanguageSelectActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any listener can fire, because the listeners use
        // mCategoriesBroker.
        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_language_select);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.activity_title_language);

        RadioGroup languageGroup = findViewById(R.id.radio_group_language);
        // Read once, so every button is compared against the same language while the group is
        // built.
        Language current = LanguageManager.getLanguage();

        for (Language language : Language.values()) {
            // Each language is named in itself, e.g. "Kiswahili".
            Locale locale = new Locale(language.getIso());

            RadioButton button = new RadioButton(this);
            button.setText(locale.getDisplayLanguage(locale));
            // The button is added to the group before it is checked, so the RadioGroup keeps one
            // button checked at a time for these buttons as well.
            languageGroup.addView(button);

            // The checked state is set before the listener is attached, so marking the current
            // language does not run the save and delete.
            button.setChecked(language == current);
            button.setOnCheckedChangeListener(new LanguageCheckedListener(language));
        }
    }

    /**
     * Binds one Language to one button, so the callback knows which language it stands for without
     * reading the button's text.
     */
    private class LanguageCheckedListener implements CompoundButton.OnCheckedChangeListener {

        private Language language;

        public LanguageCheckedListener(Language language) {
            this.language = language;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // When another button is checked, the group also unchecks the old one, and that call
            // arrives with isChecked false and is skipped. Checking the language that is already
            // current writes nothing and keeps the categories.
            if (isChecked && language != LanguageManager.getLanguage()) {
                new SharedPrefsRepository(getBaseContext()).setLanguage(language);
                // Called after the new language is saved, so categories loaded afterwards come in
                // that language.
                mCategoriesBroker.deleteCategories();
            }
        }
    }
}
