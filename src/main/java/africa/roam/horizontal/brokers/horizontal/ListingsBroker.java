/*
 * Implements the listings broker by wrapping each ListingsRestService call in ServiceCall.execute,
 * so a network IOException is logged, reported and turned into a null response rather than thrown.
 * The user's listings and businesses are read straight from FileRepository without any request.
 * syncMyBusinesses is the only method that writes back: a successful response with a body replaces
 * the stored businesses, so later getMyBusinesses calls see the server's list. Every other network
 * method returns the service response untouched.
 */
package africa.roam.horizontal.brokers.horizontal;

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
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.services.ListingsRestService;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Sends listing requests through ListingsRestService and keeps the user's businesses in
 * FileRepository. The network methods return null after an IOException.
 */
public class ListingsBroker implements africa.roam.horizontal.brokers.ListingsBroker {

    /**
     * Makes the actual HTTP requests, and every network method of this class goes through it.
     */
    private ListingsRestService listingsService;

    /**
     * The local store that getMyListings and getMyBusinesses read from and that syncMyBusinesses
     * writes to.
     */
    private FileRepository fileRepository;

    public ListingsBroker(ListingsRestService listingsService, FileRepository fileRepository) {
        this.listingsService = listingsService;
        this.fileRepository = fileRepository;
    }

    /**
     * Passes this broker's name as the log tag. Only IOException is caught and turned into null,
     * so runtime exceptions from the service still reach the caller.
     */
    private <R> Response<R> execute(ServiceCall<R> serviceCall) {
        return ServiceCall.execute("ListingsBroker", serviceCall);
    }

    @Override
    public ArrayList<Listing> getMyListings() {
        // Nothing in this class writes the user's listings. They change elsewhere, for example
        // when UserBroker.logout saves an empty list.
        return fileRepository.getMyListings();
    }

    @Override
    public ArrayList<Listing> getMyBusinesses() {
        return fileRepository.getMyBusinesses();
    }

    @Override
    public Response<ListingsResponseWrapper> get(ListingListType listingListType, int pageNumber, HashMap<String, String> filters) {
        return execute(() -> listingsService.get(listingListType, pageNumber, filters));
    }

    @Override
    public Response<SingleListingResponseWrapper> getSingle(String listingId, HashMap<String, String> filters) {
        return execute(() -> listingsService.getSingle(listingId, filters));
    }

    @Override
    public Response<SingleListingResponseWrapper> create(HashMap<String, Object> parameters, HashMap<String, Uri> files) {
        return execute(() -> listingsService.create(parameters, files));
    }

    @Override
    public Response<SingleListingResponseWrapper> update(String listingId, HashMap<String, Object> parameters, HashMap<String, Uri> files) {
        return execute(() -> listingsService.update(listingId, parameters, files));
    }

    @Override
    public Response<SingleListingResponseWrapper> delete(long listingId) {
        return execute(() -> listingsService.delete(listingId));
    }

    @Override
    public Response<ListingImagesResponseWrapper> getImages(long listingId, ListingsImageUpload.Group group) {
        // The service takes the id as a String, so the long is converted first; for example, 42
        // becomes "42".
        return execute(() -> listingsService.getImages(Long.toString(listingId), group));
    }

    @Override
    public Response<ListingImageResponseWrapper> uploadImage(String listingId, ListingsImageUpload.Group group, Uri uri) {
        return execute(() -> listingsService.uploadImage(listingId, group, uri));
    }

    @Override
    public Response<IndexingUriResponseWrapper> getIndexingUriData(String uri) {
        return execute(() -> listingsService.getIndexingUriData(uri));
    }

    @Override
    public Response<LandingListingsResponseWrapper> getLanding() {
        return execute(() -> listingsService.getLanding());
    }

    /**
     * A successful sync replaces the stored businesses, which MyBusinessesLoader reads.
     */
    @Override
    public Response<ListingsResponseWrapper> syncMyBusinesses() {
        Response<ListingsResponseWrapper> response = execute(() -> listingsService.syncMyBusinesses());
        // All three checks are needed before saving. The response is null after an IOException, an
        // error status gives no usable body, and even a successful response can carry a null body.
        if (response != null && response.isSuccessful() && response.body() != null) {
            // The data replaces the whole stored list rather than being merged with it.
            fileRepository.saveMyBusinesses(response.body().getData());
        }
        // The response is returned whether or not anything was saved, so callers still see error
        // codes or null.
        return response;
    }

    @Override
    public Response<FavouriteResponseWrapper> saveFavourite(long listingId) {
        return execute(() -> listingsService.saveFavourite(listingId));
    }

    @Override
    public Response<FavouriteResponseWrapper> deleteFavourite(long listingId) {
        return execute(() -> listingsService.deleteFavourite(listingId));
    }

    @Override
    public Response<FavouritesResponseWrapper> getFavourites() {
        return execute(() -> listingsService.getFavourites());
    }

    @Override
    public Response<BulkUpdateResponseWrapper> saveListingViews(HashMap<String, ListingViews> listingViews) {
        // The whole map goes to the service in a single bulk request.
        return execute(() -> listingsService.saveListingViews(listingViews));
    }

    @Override
    public Response<AlertListingsResponseWrapper> getBatchListings(ArrayList<Long> listingIds) {
        return execute(() -> listingsService.getBatchListings(listingIds));
    }
}
