/*
 * Serves categories from the tree stored by the FileRepository and fetches further category data
 * from CategoriesRestService. sync loads the full tree and replaces the stored copy only when the
 * response succeeds with a body. Both get methods then read that stored copy, and return empty
 * lists when nothing is stored. get by parent takes one level of the tree and filters it by the
 * CategorySelectHelper type. Properties, sponsors and limits go straight to the service and are
 * not stored.
 */
package africa.roam.horizontal.brokers.horizontal;

import africa.roam.horizontal.objects.categories.CategoriesResponseWrapper;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.categories.CategoryPropertyResponseWrapper;
import africa.roam.horizontal.objects.categories.CategorySponsorResponseWrapper;
import africa.roam.horizontal.objects.categorylimit.CategoryLimitResponseWrapper;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.services.CategoriesRestService;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;
import africa.roam.horizontal.utils.Constant;
import africa.roam.horizontal.utils.VentureConstant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CategoriesBroker implements africa.roam.horizontal.brokers.CategoriesBroker {

    private CategoriesRestService categoriesService;

    private FileRepository fileRepository;

    public CategoriesBroker(CategoriesRestService categoriesService, FileRepository fileRepository) {
        this.categoriesService = categoriesService;
        this.fileRepository = fileRepository;
    }

    /**
     * Filter a set of categories to only be able to use those which are creatable
     */
    private ArrayList<Category> filterCreatable(ArrayList<Category> categories) {
        // A non-creatable category is dropped together with its whole subtree, even if children
        // below it are creatable. Kept categories have their children replaced in place. For
        // example, A(creatable) with children B(not) and C(creatable), where C has child D(not),
        // yields A with child C, and C with no children.
        ArrayList<Category> categoryResults = new ArrayList<>();
        for (Category category: categories) {
            if (category.isCreatable()) {
                if (category.hasChildren()) {
                    category.setChildren(filterCreatable(category.getChildren()));
                }
                categoryResults.add(category);
            }
        }

        return categoryResults;
    }

    @Override
    public void deleteCategories() {
        fileRepository.deleteCategories();
    }

    @Override
    public ArrayList<Category> get(long parentId, CategorySelectHelper.Type type) {
        // The stored categories are read on every call. The setChildren call below changes the
        // Category objects obtained from the repository.
        ArrayList<Category> allCategories = fileRepository.getCategories();
        ArrayList<Category> categoryResults = new ArrayList<>();

        if (null != allCategories) {
            ArrayList<Category> categories = allCategories;

            // parentId is matched only against top-level ids. If nothing matches, categories stays
            // as the whole top level and the filter runs over that.
            if (parentId != Constant.CATEGORY_ID_ALL) {
                for (Category category : allCategories) {
                    if (category.getId() == parentId) {
                        categories = category.getChildren();
                        break;
                    }
                }
            }

            for (Category category : categories) {

                boolean add = true;

                // Categories removed by the ignore list are kept; others must be creatable
                if (!type.isView() || type.getIgnoreCategoryIds() == null || !category.remove(type.getIgnoreCategoryIds())) {
                    if (type.isCreate() && category.isCreatable()) {
                        if (category.hasChildren()) {
                            category.setChildren(filterCreatable(category.getChildren()));
                        }
                    } else {
                        add = false;
                    }
                }

                if (add) {
                    categoryResults.add(category);
                }
            }
        }

        return categoryResults;
    }

    @Override
    public boolean isBusinessCategory(String slug) {
        // The slug is searched with getBySlug under each category that get keeps below ID_BUSINESS
        // for the SELECT type. An empty result gives false.
        ArrayList<Category> businessCategories = get(VentureConstant.ID_BUSINESS, CategorySelectHelper.Type.SELECT);
        if (businessCategories == null) {
            return false;
        }

        for (Category category: businessCategories) {
            if (category.getBySlug(slug) != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Saves the given categories locally
     */
    @Override
    public void save(ArrayList<Category> categories) {
        fileRepository.saveCategories(categories);
    }

    @Override
    public ArrayList<Category> get(List<String> slugs) {
        ArrayList<Category> categories = fileRepository.getCategories();

        ArrayList<Category> results = new ArrayList<>();

        if (null != categories) {
            // Results follow the order of slugs. For each slug, the first top-level category whose
            // subtree finds it wins. Unknown slugs are skipped and repeated slugs repeat the
            // result. For example, [a, x, a] with x unknown gives [a, a].
            for (String slug: slugs) {
                for (Category category: categories) {
                    Category slugCategory = category.getBySlug(slug);
                    if (slugCategory != null) {
                        results.add(slugCategory);
                        break;
                    }
                }
            }
        }

        return results;
    }

    /**
     * A successful sync replaces the stored categories.
     */
    @Override
    public Response<CategoriesResponseWrapper> sync() {
        // A null, failed or bodiless response leaves the stored categories unchanged and is
        // returned to the caller as it is.
        Response<CategoriesResponseWrapper> response = ServiceCall.execute("CategoriesBroker", () -> categoriesService.get());
        if (response != null && response.isSuccessful() && response.body() != null) {
            save(response.body().getData());
        }
        return response;
    }

    @Override
    public Response<CategoryPropertyResponseWrapper> getProperties(Long categoryId) {
        // Properties, sponsors and limits return the raw response from ServiceCall.execute, and
        // nothing is saved locally.
        return ServiceCall.execute("CategoriesBroker", () -> categoriesService.getProperties(categoryId));
    }

    @Override
    public Response<CategorySponsorResponseWrapper> getSponsors(String categorySlug) {
        return ServiceCall.execute("CategoriesBroker", () -> categoriesService.getSponsors(categorySlug));
    }

    @Override
    public Response<CategoryLimitResponseWrapper> getLimits(String categorySlug) {
        return ServiceCall.execute("CategoriesBroker", () -> categoriesService.getLimits(categorySlug));
    }
}
