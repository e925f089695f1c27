/*
 * Carries the category slug of a limits request; it has no setter, so the slug is fixed at
 * construction.
 */
package africa.roam.horizontal.jobqueue.user;

public class CategoryLimitGetStarted {
    private String categorySlug;

    public CategoryLimitGetStarted(String categorySlug) {
        this.categorySlug = categorySlug;
    }

    public String getCategorySlug() {
        return categorySlug;
    }

}
