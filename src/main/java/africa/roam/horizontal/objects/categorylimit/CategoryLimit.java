package africa.roam.horizontal.objects.categorylimit;

/**
 * How many more listings the user may post in a category, and what to show once the limit is
 * reached.
 */
public class CategoryLimit {
    private int mAction;
    private String mLink;
    private boolean mLimited;
    private String mTitle;
    private String mMessage;
    private String mLabel;

    /**
     * A null action (a missing key) gives 0.
     */
    public void setAction(Integer action) {
        mAction = action != null ? action : 0;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setLimited(boolean limited) {
        mLimited = limited;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
