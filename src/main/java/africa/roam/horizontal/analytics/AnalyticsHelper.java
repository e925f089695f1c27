package africa.roam.horizontal.analytics;

/**
 * Starting points of builders that several screens share; callers add the source and log.
 */
public class AnalyticsHelper {

    private AnalyticsHelper() { }

    /**
     * A click in the burger menu (navigation drawer).
     */
    public static AnalyticsBuilder getBaseBurgerMenu() {
        return AnalyticsBuilder.init()
                .setCategory(AnalyticsKeys.CATEGORY_APP_TRACKING)
                .setArea(AnalyticsKeys.AREA_BURGER_MENU)
                .setAction(AnalyticsKeys.ACTION_CLICKED)
                .setLabel(AnalyticsKeys.LABEL_BURGER_MENU);
    }
}
