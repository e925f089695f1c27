package africa.roam.horizontal.jobqueue.categories;

/**
 * Used to inform those registered to listen for the start of the Job that the job has been
 * taken over async.
 */
public class CategoriesGetStarted {}
