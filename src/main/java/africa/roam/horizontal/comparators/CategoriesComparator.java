package africa.roam.horizontal.comparators;

import africa.roam.horizontal.objects.categories.Category;

import java.util.Comparator;

/**
 * Orders categories by their server sort order, lowest first.
 */
public class CategoriesComparator implements Comparator<Category> {
    @Override
    public int compare(Category first, Category second) {
        return Integer.compare(first.getSortOrder(), second.getSortOrder());
    }
}
