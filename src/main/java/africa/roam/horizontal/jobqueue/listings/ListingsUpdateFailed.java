/*
 * Event posted when a listing update fails; it passes the response metadata to the shared failure
 * type.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class ListingsUpdateFailed extends BaseNetworkResponseFailed {
  public ListingsUpdateFailed(ResponseMeta meta) {
    super(meta);
  }
}
