/*
 * Marker event with no fields; its type alone carries the signal.
 */
package africa.roam.horizontal.jobqueue.listings;

public class ListingViewsUpdateStarted {
}
