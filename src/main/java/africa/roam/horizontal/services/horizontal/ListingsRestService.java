/*
 * Handles listing traffic with the server: paged and featured lists, single listings, create and
 * update with file uploads, images, favourites, the landing page and view counts. Create, update
 * and uploadImage turn plain Maps and Uris into OkHttp multipart pieces through the private
 * helpers toRequestBodies, toFileParts and toFilePart. getLanding builds its query from
 * RemoteConfig values. Every method ends by passing its Retrofit call to the inherited call
 * helper.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.config.RemoteConfig;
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
import africa.roam.horizontal.services.client.ListingsRestServiceClient;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ListingsRestService extends BaseRestService<ListingsRestServiceClient> implements africa.roam.horizontal.services.ListingsRestService {

    /**
     * Used only by getLanding, for the home-screen categories and the listing limit.
     */
    private RemoteConfig remoteConfig;

    public ListingsRestService(Context context, RemoteConfig remoteConfig) {
        super(context);
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Response<ListingsResponseWrapper> get(ListingListType listingListType, int pageNumber, HashMap<String, String> filters) throws IOException {
        Response response;

        // FEATURED ignores pageNumber and filters. Every type other than FEATURED and MINE falls
        // to the default paged call.
        switch (listingListType) {
            case FEATURED:
                response = call(getClient().getFeatured(getBasicAuth(false)));
                break;
            case MINE:
                // filters must be non-null here. Its "state" entry is null if absent and is sent
                // on its own as well as inside the full map.
                response = call(getClient().getMine(filters.get("state"), pageNumber, filters));
                break;
            default:
                response = call(getClient().get(getBasicAuth(false), pageNumber, filters));
        }
        return response;
    }

    @Override
    public Response<ListingsResponseWrapper> syncMyBusinesses() throws IOException {
        return call(getClient().syncMyBusinesses());
    }

    @Override
    public Response<AlertListingsResponseWrapper> getBatchListings(ArrayList<Long> listingIds) throws IOException {
        return call(getClient().getBatchListings(listingIds));
    }

    @Override
    public Response<ListingImageResponseWrapper> uploadImage(String id, ListingsImageUpload.Group group, Uri uri) throws IOException {
        // The single file is sent under the part name "files[]", and the group is identified by
        // its API key.
        return call(getClient().uploadImage(toFilePart("files[]", uri), id, group.getApiKey()));
    }

    @Override
    public Response<SingleListingResponseWrapper> getSingle(String id, HashMap<String, String> filters) throws IOException {
        return call(getClient().getSingle(id, filters));
    }

    @Override
    protected Class<ListingsRestServiceClient> getClientClass() {
        return ListingsRestServiceClient.class;
    }

    @Override
    public Response<SingleListingResponseWrapper> create(Map<String, Object> parameters, Map<String, Uri> files) throws IOException {
        // files may be null or empty, which adds no file parts. parameters must be non-null.
        return call(getClient().create(toRequestBodies(parameters), toFileParts(files)));
    }

    @Override
    public Response<SingleListingResponseWrapper> update(String id, Map<String, Object> parameters, Map<String, Uri> files) throws IOException {
        return call(getClient().update(id, toRequestBodies(parameters), toFileParts(files)));
    }

    private Map<String, RequestBody> toRequestBodies(Map<String, Object> fields){
        Map<String, RequestBody> bodies = new HashMap<>();
        for (Map.Entry<String, Object> entry: fields.entrySet()){
            String field = entry.getKey();
            Object value = entry.getValue();

            // Every value is sent as its toString() text, so Integer 5 becomes "5". A null value
            // throws NullPointerException here.
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value.toString());
            bodies.put(field, body);
        }
        return bodies;
    }

    @Override
    public Response<ListingImagesResponseWrapper> getImages(String listingId, ListingsImageUpload.Group group) throws IOException {
        return call(getClient().getImages(listingId, group.getApiKey()));
    }

    @Override
    public Response<IndexingUriResponseWrapper> getIndexingUriData(String uri) throws IOException {
        return call(getClient().getIndexingData(uri));
    }

    @Override
    public Response<SingleListingResponseWrapper> delete(long listingId) throws IOException {
        // The server path takes a string id, so the long is rendered in decimal, e.g. 42 becomes
        // "42".
        return call(getClient().delete(Long.toString(listingId)));
    }

    @Override
    public Response<LandingListingsResponseWrapper> getLanding() throws IOException {
        List<String> categories = remoteConfig.getHomeScreenCategories();
        // Categories become indexed keys. For example, ["a","b"] gives categories[0]=a and
        // categories[1]=b. An empty list sends only limit.
        HashMap map = new HashMap<>();
        for (int i = 0; i < categories.size(); i++) {
            map.put(String.format("categories[%d]", i), categories.get(i));
        }
        // The limit is sent as a string because every value in this map is a String.
        map.put("limit", String.valueOf(remoteConfig.getHomeScreenListingLimit()));

        return call(getClient().getLanding(getBasicAuth(false), map));
    }

    @Override
    public Response<FavouritesResponseWrapper> getFavourites() throws IOException {
        return call(getClient().getFavourites());
    }

    @Override
    public Response<FavouriteResponseWrapper> saveFavourite(long listingId) throws IOException {
        // The body is a one-entry map, listing_id to the id; deleteFavourite below builds the same
        // shape.
        HashMap<String, Long> params = new HashMap<>();
        params.put("listing_id", listingId);

        return call(getClient().saveFavourite(params));
    }

    @Override
    public Response<FavouriteResponseWrapper> deleteFavourite(long listingId) throws IOException {
        HashMap<String, Long> params = new HashMap<>();
        params.put("listing_id", listingId);

        return call(getClient().deleteFavourite(params));
    }

    private MultipartBody.Part toFilePart(String name, Uri uri) {
        // Only the Uri's path component is used, as a local file path. OkHttp reads the file when
        // the body is written, not here, so a missing file fails during the call.
        File file = new File(uri.getPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part's filename is the file's last path segment, e.g. "/x/photo.jpg" gives
        // "photo.jpg".
        return MultipartBody.Part.createFormData(name, file.getName(), requestBody);
    }

    private ArrayList<MultipartBody.Part> toFileParts(Map<String, Uri> files) {
        ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();

        if (files == null || files.isEmpty()) {
            return fileParts;
        }

        // Each map key becomes the form field name of its file part, and parts are added in the
        // map's iteration order.
        for (Map.Entry<String, Uri> e : files.entrySet()) {
            MultipartBody.Part file = toFilePart(e.getKey(), e.getValue());
            fileParts.add(file);
        }

        return fileParts;
    }

    @Override
    public Response<BulkUpdateResponseWrapper> saveListingViews(HashMap<String, ListingViews> data) throws IOException {

        HashMap<String, HashMap<String, ListingViews>> params = new HashMap<>();
        // The caller's map is nested under the single key "listings", so the body has one
        // top-level entry.
        params.put("listings", data);

        return call(getClient().saveListingViews(params));
    }
}
