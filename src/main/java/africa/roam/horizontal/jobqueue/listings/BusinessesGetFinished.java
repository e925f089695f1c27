/*
 * Success event for a businesses fetch; it holds the listings and response metadata exactly as
 * BaseListingsGetFinished stores them.
 */
package africa.roam.horizontal.jobqueue.listings;

import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.listings.Listing;

import java.util.ArrayList;

public class BusinessesGetFinished extends BaseListingsGetFinished {

    public BusinessesGetFinished(ArrayList<Listing> listings, ResponseMeta meta) {
        super(listings, meta);
    }
}
