package africa.roam.horizontal.jobqueue.listings;

/**
 * The sync listings job has been ordered to fetch the user's businesses
 */
public class MyBusinessesSyncStarted {
}
