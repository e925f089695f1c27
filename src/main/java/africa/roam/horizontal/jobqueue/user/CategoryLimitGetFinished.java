/*
 * Result event that pairs the CategoryLimit data with the response meta from the same successful
 * call. It has no setters, so both values are fixed at construction.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.categorylimit.CategoryLimit;

public class CategoryLimitGetFinished {

    private CategoryLimit categoryLimit;

    private ResponseMeta meta;


    public CategoryLimitGetFinished(CategoryLimit categoryLimit, ResponseMeta meta) {
        this.categoryLimit = categoryLimit;
        this.meta = meta;
    }

    public CategoryLimit getCategoryLimit() {
        return categoryLimit;
    }

    public ResponseMeta getMeta() {
        return meta;
    }

    /**
     * Prints both fields through their own toString methods, for logging.
     */
    @Override
    public String toString() {
        return "CategoryLimitGetFinished{" +
                "mCategoryLimit=" + categoryLimit +
                ", mMeta=" + meta +
                '}';
    }
}
