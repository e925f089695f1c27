package africa.roam.horizontal.definitions;

import africa.roam.horizontal.R;

/**
 * How much data the lists spend on images. Stored in the settings by id; the analytics value is
 * sent with every event.
 */
public enum DataSaverModes {
    NORMAL(1, "normal", R.string.title_data_mode_normal),
    LIGHT(2, "light", R.string.title_data_mode_light),
    EXTRA_LIGHT(3, "extra_light", R.string.title_data_mode_extra_light);

    private final int id;
    private final String analyticsValue;
    private final int titleResId;

    DataSaverModes(int id, String analyticsValue, int titleResId) {
        this.id = id;
        this.analyticsValue = analyticsValue;
        this.titleResId = titleResId;
    }

    /**
     * Never null: an unknown id gives LIGHT.
     */
    public static DataSaverModes fromId(int id) {
        for (DataSaverModes mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }

        return LIGHT;
    }

    public int getId() {
        return id;
    }

    public String getAnalyticsValue() {
        return analyticsValue;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
