/*
 * Declares the category reads: the category list, plus limits, properties and sponsors for one
 * category. Each call gives back a retrofit2 Response or throws IOException.
 */
package africa.roam.horizontal.services;

import africa.roam.horizontal.objects.categories.CategoriesResponseWrapper;
import africa.roam.horizontal.objects.categories.CategoryPropertyResponseWrapper;
import africa.roam.horizontal.objects.categories.CategorySponsorResponseWrapper;
import africa.roam.horizontal.objects.categorylimit.CategoryLimitResponseWrapper;

import java.io.IOException;

import retrofit2.Response;

public interface CategoriesRestService {

    Response<CategoriesResponseWrapper> get() throws IOException;

    /**
     * Limits and sponsors are looked up by slug string, but properties are looked up by a numeric
     * id.
     */
    Response<CategoryLimitResponseWrapper> getLimits(String slug) throws IOException;

    Response<CategoryPropertyResponseWrapper> getProperties(Long id) throws IOException;

    Response<CategorySponsorResponseWrapper> getSponsors(String slug) throws IOException;

}
