package africa.roam.horizontal.jobqueue.categories;

/**
 * Used to inform those registered to listen for the start of the Job that the job has been
 * taken over async.
 */
public class CategorySponsorGetStarted {

    /**
     * Slug of the sponsor request, stored as given, including null.
     */
    private String categorySlug;

    public CategorySponsorGetStarted(String slug) {
        this.categorySlug = slug;
    }

    public String getCategorySlug() {
        return categorySlug;
    }
}
