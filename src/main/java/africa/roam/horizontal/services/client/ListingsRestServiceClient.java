/*
 * Maps listing calls onto Retrofit. Reads use GET. Create and update send multipart forms with
 * named field parts plus image parts. Favourites go as JSON bodies, and a DELETE carries a body
 * through @HTTP. Some reads take the Authorization value as a parameter, and three query maps are
 * passed with encoded = true, so callers must encode those keys and values themselves. Each method
 * returns a Call that still has to be executed or enqueued.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.listings.AlertListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.BulkUpdateResponseWrapper;
import africa.roam.horizontal.objects.listings.FavouriteResponseWrapper;
import africa.roam.horizontal.objects.listings.FavouritesResponseWrapper;
import africa.roam.horizontal.objects.listings.LandingListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingImageResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingImagesResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingViews;
import africa.roam.horizontal.objects.listings.ListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;
import africa.roam.horizontal.objects.uri.IndexingUriResponseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ListingsRestServiceClient {

    /**
     * The caller supplies the Authorization header for this premium listing read.
     */
    @GET("v2/listings/classified/premium")
    Call<ListingsResponseWrapper> getFeatured(@Header("Authorization") String bearer);

    /**
     * Because encoded = true, Retrofit sends the map's keys and values as given. Unencoded spaces
     * or ampersands would corrupt the query string.
     */
    @GET("v2/listings")
    Call<ListingsResponseWrapper> get(@Header("Authorization") String bearer, @Query("page") int page,
                                      @QueryMap(encoded = true) HashMap<String, String> queryParams);

    /**
     * Retrofit repeats the parameter once per element. For example, ids 1 and 2 become
     * ids[]=1&ids[]=2.
     */
    @GET("v2/batch-listings")
    Call<AlertListingsResponseWrapper> getBatchListings(@Query("ids[]") ArrayList<Long> ids);

    /**
     * The state fills a path segment, while page and the pre-encoded map go into the query string.
     */
    @GET("v2/user/listings/{state}")
    Call<ListingsResponseWrapper> getMine(@Path("state") String state,
                                          @Query("page") int page,
                                          @QueryMap(encoded = true) HashMap<String, String> queryParams);

    @GET("v2/listings/{id}")
    Call<SingleListingResponseWrapper> getSingle(@Path("id") String id,
                                                 @QueryMap(encoded = true) HashMap<String, String> queryParams);

    @GET("v2/favourites")
    Call<FavouritesResponseWrapper> getFavourites();

    /**
     * The map is serialised as the JSON body that names the listing to favourite.
     */
    @POST("v2/favourites")
    Call<FavouriteResponseWrapper> saveFavourite(@Body HashMap<String, Long> body);

    @HTTP(method = "DELETE", path = "v2/favourites", hasBody = true)
    Call<FavouriteResponseWrapper> deleteFavourite(@Body HashMap<String, Long> body);

    /**
     * The outer map wraps the per-listing view map under a key, and the whole nested structure is
     * sent as one PUT body.
     */
    @PUT("v2/listings/views")
    Call<BulkUpdateResponseWrapper> saveListingViews(@Body HashMap<String, HashMap<String, ListingViews>> ids);

    /**
     * The query string is fixed inside the path. Each PartMap entry becomes a named part, and the
     * image list adds ready-built parts.
     */
    @Multipart
    @POST("v2/listings?verbose=true")
    Call<SingleListingResponseWrapper> create(@PartMap Map<String, RequestBody> listing,
                                              @Part List<MultipartBody.Part> images);

    /**
     * This posts, rather than puts, to the listing id with the same multipart layout and fixed
     * verbose query as create.
     */
    @Multipart
    @POST("v2/listings/{id}?verbose=true")
    Call<SingleListingResponseWrapper> update(@Path("id") String id,
                                              @PartMap Map<String, RequestBody> listing,
                                              @Part List<MultipartBody.Part> images);

    @Multipart
    @POST("v2/listings/{id}/files/{group}")
    Call<ListingImageResponseWrapper> uploadImage(@Part MultipartBody.Part uploadImage,
                                                  @Path("id") String id,
                                                  @Path("group") String group);

    /**
     * This reads from the same files path that uploadImage posts to.
     */
    @GET("v2/listings/{id}/files/{group}")
    Call<ListingImagesResponseWrapper> getImages(@Path("id") String id, @Path("group") String group);

    /**
     * The path is sent as the uri query parameter and is URL-encoded by Retrofit.
     */
    @GET("v2/uri")
    Call<IndexingUriResponseWrapper> getIndexingData(@Query("uri") String path);

    /**
     * This takes an Authorization header and a pre-encoded query map, like the paged listings
     * call.
     */
    @GET("v2/listings/categories")
    Call<LandingListingsResponseWrapper> getLanding(@Header("Authorization") String bearer,
                                                    @QueryMap(encoded = true) HashMap<String, String> queryParams);

    @GET("v2/user/businesses")
    Call<ListingsResponseWrapper> syncMyBusinesses();

    /**
     * The fixed verbose query travels with the DELETE, and the id fills the path as a String.
     */
    @DELETE("v2/listings/{id}?verbose=true")
    Call<SingleListingResponseWrapper> delete(@Path("id") String id);

}
