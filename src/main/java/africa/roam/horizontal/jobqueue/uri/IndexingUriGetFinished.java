/*
 * Delivers the IndexingUri taken from the successful response's data. The field is
 * package-visible, and the setter lets a subscriber replace it in place.
 */
package africa.roam.horizontal.jobqueue.uri;

import africa.roam.horizontal.objects.uri.IndexingUri;

public class IndexingUriGetFinished {

    IndexingUri indexingUri;
    
    public IndexingUriGetFinished(IndexingUri indexingUri) {
        this.indexingUri = indexingUri;
    }

    public IndexingUri getIndexingUri() {
        return indexingUri;
    }

    public void setIndexingUri(IndexingUri indexingUri) {
        this.indexingUri = indexingUri;
    }
}
