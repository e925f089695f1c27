/*
 * onCreate reads the stored data-saver mode and adds one radio button per DataSaverModes value to
 * the layout's group, checking the button that matches. Each button gets a ModeCheckedListener
 * holding its mode, which writes that mode to the settings repository when the button becomes
 * checked.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.definitions.DataSaverModes;
import africa.roam.horizontal.repositories.SettingsRepository;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * Chooses how much data the lists spend on images. The choice is stored at once; the lists redraw
 * in the new mode when they show again.
 */
public class DataModeActivity extends BaseActivity {

    @Inject
    SettingsRepository mSettingsRepository;

    public static Intent getIntent(Context context) {
        return new Intent(context, DataModeActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the stored mode is read just below.
        HorizontalApplication.component().inject(this);

        setContentView(R.layout.activity_data_mode);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionbarTitle(R.string.activity_title_data_mode);

        RadioGroup modesGroup = findViewById(R.id.radio_group_data_mode);
        DataSaverModes current = mSettingsRepository.getDataSaverMode();

        // Buttons follow the enum's declaration order; a new mode gets its button here through its
        // title resource.
        for (DataSaverModes mode : DataSaverModes.values()) {
            RadioButton button = new RadioButton(this);
            button.setText(mode.getTitleResId());
            modesGroup.addView(button);

            // The initial check is set before the listener is attached, so opening the screen
            // doesn't write the stored mode back.
            button.setChecked(mode == current);
            button.setOnCheckedChangeListener(new ModeCheckedListener(mode));
        }
    }

    private class ModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

        private DataSaverModes mode;

        public ModeCheckedListener(DataSaverModes mode) {
            this.mode = mode;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Switching modes also fires this for the button being unchecked, with false; only the
            // newly checked button saves, giving one write per change.
            if (isChecked) {
                mSettingsRepository.updateDataSaverMode(mode);
            }
        }
    }
}
