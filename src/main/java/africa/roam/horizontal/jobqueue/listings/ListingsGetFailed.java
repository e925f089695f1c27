/*
 * Failure event for a general listings fetch. It carries the response meta plus the key the
 * request started with, which may be null.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsGetFailed extends BaseNetworkResponseFailed {
    private String key;

    public ListingsGetFailed(ResponseMeta meta, String key) {
        super(meta);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
