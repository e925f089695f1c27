package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.objects.lookups.Field;

import java.util.ArrayList;

/**
 * Used to inform those registered to listen for the end of the job that it has concluded.
 */
public class CategoryPropertyGetFinished {

    /**
     * The same list instance that was posted; getFields returns it uncopied, so an edit by one
     * subscriber is seen by all.
     */
    private ArrayList<Field> fields;

    public CategoryPropertyGetFinished(ArrayList<Field> fields) {
        this.fields = fields;
    }

    public ArrayList<Field> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "CategoryPropertyGetFinished{" +
                "mFields=" + fields +
                '}';
    }
}
