/*
 * Builds a BusinessSummary from the root's id, is_premium and title; a missing id reads as 0, a
 * missing flag as false and a missing title as null.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.user.BusinessSummary;

public class BusinessDeserializer extends BaseDeserializer<BusinessSummary> {

    @Override
    public BusinessSummary parse() {

        BusinessSummary businessSummary = new BusinessSummary();
        businessSummary.setId(getLong("id"));
        businessSummary.setPremium(getBoolean("is_premium"));
        businessSummary.setTitle(getString("title"));
        return businessSummary;
    }

}
