/*
 * The constructor that was used decides the query. The slug constructor leaves parentId at 0 and
 * type null, the parent constructor leaves slug null, and load branches only on whether slug is
 * null.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.ui.helpers.CategorySelectHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Loader that returns stored categories from CategoriesBroker: the one with a slug, or the
 * children of a parent category for a select type.
 */
public class CategoriesLoader extends BaseAsyncLoader<ArrayList<Category>> {

    @Inject CategoriesBroker mCategoriesBroker;

    /**
     * Non-null only when the slug constructor was used with a slug.
     */
    private String slug;

    private long parentId;

    /**
     * Category selection type, passed with parentId; null on the slug path.
     */
    private CategorySelectHelper.Type type;

    public CategoriesLoader(Context context, String slug) {
        super(context);
        this.slug = slug;
        // Injection follows the field assignments but has to be done before load reads
        // mCategoriesBroker.
        HorizontalApplication.component().inject(this);
    }

    public CategoriesLoader(Context context, long parentId, CategorySelectHelper.Type type) {
        super(context);
        this.parentId = parentId;
        this.type = type;
        HorizontalApplication.component().inject(this);
    }

    @Override
    public ArrayList<Category> load() {
        // A slug takes priority and is wrapped in a one-element list. If the slug constructor is
        // given null, load falls through to get(0, null).
        if (slug != null) {
            return mCategoriesBroker.get(Collections.singletonList(slug));
        }
        return mCategoriesBroker.get(parentId, type);
    }
}
