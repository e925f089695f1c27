/*
 * Declares the listing operations the app uses. These cover paged and single reads, creating and
 * updating with images, deletion, image upload and listing, indexing-URI lookup, landing sections,
 * syncing the user's businesses, favourites, view counts and batch fetches. Callers pass plain
 * values such as long ids, Uri images and Object maps. The client's methods take Strings,
 * RequestBody parts and wrapped bodies instead. Each method returns a completed retrofit2 Response
 * and may throw IOException.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.jobqueue.listings.ListingsImageUpload;
import africa.roam.horizontal.objects.listings.AlertListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.BulkUpdateResponseWrapper;
import africa.roam.horizontal.objects.listings.FavouriteResponseWrapper;
import africa.roam.horizontal.objects.listings.FavouritesResponseWrapper;
import africa.roam.horizontal.objects.listings.LandingListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingImageResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingImagesResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingListType;
import africa.roam.horizontal.objects.listings.ListingViews;
import africa.roam.horizontal.objects.listings.ListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;
import africa.roam.horizontal.objects.uri.IndexingUriResponseWrapper;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public interface ListingsRestService {

   /**
    * Takes a page and query parameters like the client's paged calls, plus a ListingListType that
    * none of the client methods take.
    */
   Response<ListingsResponseWrapper> get(ListingListType type, int page, HashMap<String, String> queryParams) throws IOException;

   Response<SingleListingResponseWrapper> getSingle(String id, HashMap<String, String> queryParams) throws IOException;

   /**
    * Listing fields come as Objects and images as Uris keyed by name. The client's update needs
    * RequestBody parts and MultipartBody.Part images instead.
    */
   Response<SingleListingResponseWrapper> update(String id, Map<String, Object> listing, Map<String, Uri> images) throws IOException;

   Response<SingleListingResponseWrapper> create(Map<String, Object> listing, Map<String, Uri> images) throws IOException;

   /**
    * The id is a long here, but the client's delete puts a String id into its path.
    */
   Response<SingleListingResponseWrapper> delete(long id) throws IOException;

   /**
    * The group is a ListingsImageUpload.Group value, while the client's uploadImage takes the
    * group as a String path segment.
    */
   Response<ListingImageResponseWrapper> uploadImage(String id, ListingsImageUpload.Group group, Uri imageUri) throws IOException;

   Response<ListingImagesResponseWrapper> getImages(String id, ListingsImageUpload.Group group) throws IOException;

   Response<IndexingUriResponseWrapper> getIndexingUriData(String path) throws IOException;

   Response<LandingListingsResponseWrapper> getLanding() throws IOException;

   Response<ListingsResponseWrapper> syncMyBusinesses() throws IOException;

   /**
    * A bare listing id is passed here. The client instead sends a JSON body map of String keys to
    * Long values.
    */
   Response<FavouriteResponseWrapper> saveFavourite(long listingId) throws IOException;

   Response<FavouriteResponseWrapper> deleteFavourite(long listingId) throws IOException;

   Response<FavouritesResponseWrapper> getFavourites() throws IOException;
   
   /**
    * Views are keyed by String. The client's saveListingViews wraps this map inside one more
    * String-keyed map as its body.
    */
   Response<BulkUpdateResponseWrapper> saveListingViews(HashMap<String, ListingViews> ids) throws IOException;

   /**
    * The ids travel as a list. On the client each element becomes a repeated ids[] query
    * parameter.
    */
   Response<AlertListingsResponseWrapper> getBatchListings(ArrayList<Long> ids) throws IOException;
}
