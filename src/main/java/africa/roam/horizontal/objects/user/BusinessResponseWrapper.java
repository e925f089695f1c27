/*
 * Extends the listings wrapper so that each listing set as data also gets a BusinessSummary built
 * from it. The summary list is kept in the same order as the listings. The nested Deserializer
 * sets only the data from the data key and never sets meta.
 */
package africa.roam.horizontal.objects.user;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingsResponseWrapper;

import java.util.ArrayList;

public class BusinessResponseWrapper extends ListingsResponseWrapper{

    private ArrayList<BusinessSummary> mBusinessSummaries;

    /**
     * Each call replaces the summary list with a new one rather than adding to the old one. A null
     * list makes the for loop throw NullPointerException after super.setData has already run.
     */
    @Override
    public void setData(ArrayList<Listing> data) {
        super.setData(data);
        mBusinessSummaries = new ArrayList<>();
        for(Listing listing :data){
            mBusinessSummaries.add(new BusinessSummary(listing));
        }
    }

    public ArrayList<BusinessSummary> getBusinessSummaries() {
        return mBusinessSummaries;
    }


    public static class Deserializer extends BaseDeserializer<BusinessResponseWrapper> {
        @Override
        public BusinessResponseWrapper parse() {
            BusinessResponseWrapper businessResponseWrapper = new BusinessResponseWrapper();
            businessResponseWrapper.setData(getListings("data"));
            return businessResponseWrapper;
        }
    }
}
