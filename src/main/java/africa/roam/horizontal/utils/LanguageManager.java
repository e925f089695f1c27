package africa.roam.horizontal.utils;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.objects.Language;

/**
 * The language the user chose (stored in the settings), sent to the server as the locale.
 */
public class LanguageManager {

    private LanguageManager() { }

    public static Language getLanguage() {
        return HorizontalApplication.component().settingsRepository().getLanguage();
    }
}
