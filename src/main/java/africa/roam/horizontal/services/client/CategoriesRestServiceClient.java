/*
 * Maps category reads onto Retrofit GET calls. Each returns a Call that the caller runs.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.categories.CategoriesResponseWrapper;
import africa.roam.horizontal.objects.categories.CategoryPropertyResponseWrapper;
import africa.roam.horizontal.objects.categories.CategorySponsorResponseWrapper;
import africa.roam.horizontal.objects.categorylimit.CategoryLimitResponseWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CategoriesRestServiceClient {

   @GET("v2/categories")
   Call<CategoriesResponseWrapper> get();

   /**
    * The slug fills the path segment and is URL-encoded by Retrofit. Both sponsors and limits are
    * found by slug.
    */
   @GET("v2/category-sponsors/{slug}")
   Call<CategorySponsorResponseWrapper> getSponsors(@Path("slug") String slug);

   @GET("v2/user/categories/{slug}/limits")
   Call<CategoryLimitResponseWrapper> getLimits(@Path("slug") String slug);

   /**
    * The fields are found by listing id. Retrofit rejects a null Long here with
    * IllegalArgumentException when it builds the request.
    */
   @GET("v2/listing/{id}/fields")
   Call<CategoryPropertyResponseWrapper> getProperties(@Path("id") Long id);
}
