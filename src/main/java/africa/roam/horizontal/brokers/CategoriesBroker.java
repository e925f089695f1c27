package africa.roam.horizontal.brokers;

import africa.roam.horizontal.objects.categories.CategoriesResponseWrapper;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.categories.CategoryPropertyResponseWrapper;
import africa.roam.horizontal.objects.categories.CategorySponsorResponseWrapper;
import africa.roam.horizontal.objects.categorylimit.CategoryLimitResponseWrapper;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Categories kept in the file repository, looked up by parent and select type or by slug; sync
 * replaces them with the server's. The network calls return null after an IOException.
 */
public interface CategoriesBroker {
    void deleteCategories();

    ArrayList<Category> get(long parentId, CategorySelectHelper.Type type);

    ArrayList<Category> get(List<String> slugs);

    boolean isBusinessCategory(String slug);

    void save(ArrayList<Category> categories);

    Response<CategoriesResponseWrapper> sync();

    Response<CategoryPropertyResponseWrapper> getProperties(Long categoryId);

    Response<CategorySponsorResponseWrapper> getSponsors(String categorySlug);

    Response<CategoryLimitResponseWrapper> getLimits(String categorySlug);
}
