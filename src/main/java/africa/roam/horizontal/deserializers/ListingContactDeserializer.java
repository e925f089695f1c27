/*
 * Builds a ListingContact from its group, type and value strings and a numeric id.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.listings.ListingContact;

/**
 * Deserialize the Listing Contact object coming from the API
 *
 */

public class ListingContactDeserializer extends BaseDeserializer<ListingContact> {
    @Override
    public ListingContact parse() {
        ListingContact listingContact = new ListingContact();
        listingContact.setGroup(getString("group"));
        // The contact id is read as a long, unlike the string ids used by most other deserializers
        // here.
        listingContact.setId(getLong("id"));
        listingContact.setType(getString("type"));
        listingContact.setValue(getString("value"));
        return listingContact;
    }
}
