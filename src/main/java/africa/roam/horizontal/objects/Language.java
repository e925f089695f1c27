package africa.roam.horizontal.objects;

/**
 * The languages the app offers, by ISO 639-1 code.
 */
public enum Language {
    ENGLISH("en"),
    SWAHILI("sw");

    private final String iso;

    Language(String iso) {
        this.iso = iso;
    }

    /**
     * Never null: an unsupported code, such as the device's "fr", gives ENGLISH.
     */
    public static Language fromIso(String iso) {
        for (Language language : values()) {
            if (language.iso.equalsIgnoreCase(iso)) {
                return language;
            }
        }

        return ENGLISH;
    }

    public String getIso() {
        return iso;
    }
}
