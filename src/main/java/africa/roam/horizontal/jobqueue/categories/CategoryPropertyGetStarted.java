package africa.roam.horizontal.jobqueue.categories;

/**
 * Used to inform those registered to listen for the start of the Job that the job has been
 * taken over async.
 */
public class CategoryPropertyGetStarted {

    /**
     * Category id of the property request; a boxed Long, so it can be null.
     */
    private Long categoryId;

    public CategoryPropertyGetStarted(Long id) {
        categoryId = id;
    }

    public Long getId() {
        return categoryId;
    }
}
