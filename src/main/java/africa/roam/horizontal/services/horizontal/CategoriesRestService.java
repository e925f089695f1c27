/*
 * Reads category data from the server: the full category list, plus limits, properties and
 * sponsors for one category. Each method forwards its argument unchanged to the
 * CategoriesRestServiceClient call and returns the Response from the inherited call helper. No
 * state is held between calls.
 */
package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.objects.categories.CategoriesResponseWrapper;
import africa.roam.horizontal.objects.categories.CategoryPropertyResponseWrapper;
import africa.roam.horizontal.objects.categories.CategorySponsorResponseWrapper;
import africa.roam.horizontal.objects.categorylimit.CategoryLimitResponseWrapper;
import africa.roam.horizontal.services.client.CategoriesRestServiceClient;

import android.content.Context;

import java.io.IOException;

import retrofit2.Response;

public class CategoriesRestService extends BaseRestService<CategoriesRestServiceClient> implements africa.roam.horizontal.services.CategoriesRestService {

    public CategoriesRestService(Context context) {
        super(context);
    }

    @Override
    public Response<CategoriesResponseWrapper> get() throws IOException {
        return call(getClient().get());
    }

    /**
     * Limits and sponsors are looked up by a slug string, while properties use a numeric id.
     */
    @Override
    public Response<CategoryLimitResponseWrapper> getLimits(String categorySlug) throws IOException {
        return call(getClient().getLimits(categorySlug));
    }

    /**
     * id is a boxed Long, so a null is not rejected here; it goes to the client as is.
     */
    @Override
    public Response<CategoryPropertyResponseWrapper> getProperties(Long id) throws IOException {
        return call(getClient().getProperties(id));
    }

    @Override
    public Response<CategorySponsorResponseWrapper> getSponsors(String categorySlug) throws IOException {
        return call(getClient().getSponsors(categorySlug));
    }

    @Override
    protected Class<CategoriesRestServiceClient> getClientClass() {
        return CategoriesRestServiceClient.class;
    }
}
