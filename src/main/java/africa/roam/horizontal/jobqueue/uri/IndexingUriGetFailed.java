/*
 * Event with no data; subscribers learn only that the indexing URI fetch failed.
 */
package africa.roam.horizontal.jobqueue.uri;

public class IndexingUriGetFailed {
    public IndexingUriGetFailed() {
    }
}
