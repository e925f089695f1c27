package africa.roam.horizontal.jobqueue.categories;

/**
 * Used to inform those registered to listen for the end of the job that it has concluded.
 */
public class CategoriesGetFinished {}
