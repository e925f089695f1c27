package africa.roam.horizontal.jobqueue.listings;

/**
 * The listings landing job has been ordered to fetch <code>Category</code>s with their
 * <code>Listings</code>
 */
public class ListingsLandingGetStarted {
}
