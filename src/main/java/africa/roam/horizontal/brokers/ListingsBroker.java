/*
 * Declares the listing operations that other code depends on. Two of them read local lists, the
 * user's listings and businesses. The rest are network calls that each return a Retrofit response
 * around a wrapper type, so callers test for null before isSuccessful and before reading a body.
 * The horizontal ListingsBroker implements it with ListingsRestService and FileRepository.
 */
package africa.roam.horizontal.brokers;

import africa.roam.horizontal.jobqueue.listings.ListingsImageUpload;
import africa.roam.horizontal.objects.listings.AlertListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.BulkUpdateResponseWrapper;
import africa.roam.horizontal.objects.listings.FavouriteResponseWrapper;
import africa.roam.horizontal.objects.listings.FavouritesResponseWrapper;
import africa.roam.horizontal.objects.listings.LandingListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingImageResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingImagesResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.objects.listings.ListingViews;
import africa.roam.horizontal.objects.listings.ListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;
import africa.roam.horizontal.objects.uri.IndexingUriResponseWrapper;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Listing operations. The network calls return Retrofit responses (null after an IOException);
 * the user's listings and businesses are read from the file repository.
 */
public interface ListingsBroker {
    ArrayList<Listing> getMyListings();

    ArrayList<Listing> getMyBusinesses();

    /**
     * pageNumber picks one page of the list kind named by listingListType, and filters are string
     * key and value pairs sent with that request.
     */
    Response<ListingsResponseWrapper> get(ListingListType listingListType, int pageNumber, HashMap<String, String> filters);

    Response<SingleListingResponseWrapper> getSingle(String listingId, HashMap<String, String> filters);

    /**
     * parameters may hold values of any type, and files holds Uris of local content sent alongside
     * them. update takes the same two maps plus the listing id.
     */
    Response<SingleListingResponseWrapper> create(HashMap<String, Object> parameters, HashMap<String, Uri> files);

    Response<SingleListingResponseWrapper> update(String listingId, HashMap<String, Object> parameters, HashMap<String, Uri> files);

    /**
     * Ids are long here and in getImages and the favourite calls, but String in getSingle, update
     * and uploadImage, so callers convert as each signature needs.
     */
    Response<SingleListingResponseWrapper> delete(long listingId);

    Response<ListingImagesResponseWrapper> getImages(long listingId, ListingsImageUpload.Group group);

    Response<ListingImageResponseWrapper> uploadImage(String listingId, ListingsImageUpload.Group group, Uri uri);

    Response<IndexingUriResponseWrapper> getIndexingUriData(String uri);

    Response<LandingListingsResponseWrapper> getLanding();

    Response<ListingsResponseWrapper> syncMyBusinesses();

    Response<FavouriteResponseWrapper> saveFavourite(long listingId);

    Response<FavouriteResponseWrapper> deleteFavourite(long listingId);

    Response<FavouritesResponseWrapper> getFavourites();

    Response<BulkUpdateResponseWrapper> saveListingViews(HashMap<String, ListingViews> listingViews);

    Response<AlertListingsResponseWrapper> getBatchListings(ArrayList<Long> listingIds);
}
