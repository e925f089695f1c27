/*
 * Plain mutable holder for a category's property data: a list of Field definitions, a list of bias
 * strings, an id and a filters string. Each has a getter and a setter, and toString prints all
 * four.
 */
package africa.roam.horizontal.objects.categories;

import africa.roam.horizontal.objects.lookups.Field;

import java.util.ArrayList;

public class CategoryProperty {

    /**
     * Getters return the stored lists themselves and setters keep the lists they are given, so
     * changes made by a caller show up in this object.
     */
    private ArrayList<Field> mProperties;
    private ArrayList<String> mBias;
    private String mId;
    /**
     * The filters value is kept as a single string and is not parsed here.
     */
    private String mFilters;

    public ArrayList<Field> getProperties() {
        return mProperties;
    }

    public void setProperties(ArrayList<Field> properties) {
        mProperties = properties;
    }

    public ArrayList<String> getBias() {
        return mBias;
    }

    public void setBias(ArrayList<String> bias) {
        mBias = bias;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getFilters() {
        return mFilters;
    }

    public void setFilters(String filters) {
        mFilters = filters;
    }

    @Override
    public String toString() {
        return "CategoryProperty{" +
                "mProperties=" + mProperties +
                ", mBias=" + mBias +
                ", mId='" + mId + '\'' +
                ", mFilters='" + mFilters + '\'' +
                '}';
    }
}
