package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.objects.categories.CategorySponsor;

import java.util.ArrayList;

/**
 * Used to inform those registered to listen for the end of the job that it has concluded.
 */
public class CategorySponsorGetFinished {

    /**
     * The same list that was posted; the getter returns this reference uncopied, shared by all
     * subscribers.
     */
    private ArrayList<CategorySponsor> categorySponsors;

    public CategorySponsorGetFinished(ArrayList<CategorySponsor> categorySponsors) {
        this.categorySponsors = categorySponsors;
    }

    public ArrayList<CategorySponsor> getCategorySponsors() {
        return categorySponsors;
    }
}
