/*
 * Maps one listing JSON object onto a Listing by reading each field with the typed getters of the
 * base deserializer. It then assembles a properties map. The map starts from the "properties"
 * object, then adds the location id, each document's name under its lookup key, and finally the
 * contacts list.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializer;

import java.util.ArrayList;
import java.util.HashMap;

public class ListingDeserializer extends BaseDeserializer<Listing> {

    @Override
    public Listing parse() {
        Listing listing = new Listing();
        // Contacts are read once, up front, so that the same list goes both to setContacts and
        // into the properties map under "entity-contacts".
        ArrayList<ListingContact> contacts = getListingContacts("contacts", "phone");
        listing.setId(getString("id"));
        listing.setSlug(getString("slug"));
        listing.setPrimaryImage(getString("primary_image"));
        listing.setUpdatedAt(getString("updated_at"));
        listing.setUrl(getString("url"));
        listing.setPremium(getBoolean("is_premium"));
        listing.setPremiumPlus(getBoolean("is_premium_plus"));
        listing.setLogo(getString("logo"));
        listing.setPriority(getString("priority"));
        listing.setVerifiedSeller(getBoolean("is_verified_seller"));
        listing.setSellerBusiness(getBoolean("is_seller_business"));
        listing.setSellerPremiumBusiness(getBoolean("is_seller_premium_business"));
        listing.setAttributes(getKeyValuePair("titles"));
        listing.setTitle(getString("title"));
        listing.setPriceFormatted(getString("rendered_price"));
        listing.setDescription(getString("description"));
        listing.setLocation(getLocation("location"));
        listing.setImages(getStringList("images"));
        listing.setListingUser(getUser("user"));
        listing.setCategorySlugs(getStringList("category", "slugs"));
        listing.setSchedules(getSchedules("schedules"));
        listing.setTheatres(getTheatres("theatres"));
        listing.setStatus(getLong("status_id"));
        // Reads the same "contacts", "phone" keys as the contacts list, but through a getter that
        // yields only phone numbers.
        listing.setPhoneNumbers(getPhoneNumberList("contacts", "phone"));
        listing.setSellerName(getString("seller_name"));
        listing.setDocuments(getDocuments("documents"));
        listing.setViews(getInt("views"));
        listing.setPhoneNumberViews(getInt("phone_number_views"));
        listing.setEnquiryCount(getInt("enquiry_count"));
        listing.setUpgradable(getBoolean("is_upgradable"));
        listing.setBusinessId(getLong("business_id"));
        listing.setContacts(contacts);
        HashMap<String, Object> map = getHashmap("properties");
        // The location id is added only when the server sent a properties map. A missing map is
        // replaced by an empty one after this check, so in that case no "location_id" entry
        // exists.
        if (map != null && listing.getLocation() != null) {
            map.put("location_id", listing.getLocation().getId());
        }
        if (map == null) {
            map = new HashMap<>();
        }
        // Each document adds its name under its lookup key. If two documents share a lookup key,
        // only the later name is kept, and a document can overwrite a server property that has the
        // same key.
        if (listing.getDocuments() != null) {
            for (Document document : listing.getDocuments()) {
                map.put(document.getLookupKey(), document.getName());
            }
        }
        // Put last, so this entry replaces any "entity-contacts" value that came from the server
        // properties or from a document lookup key.
        map.put("entity-contacts", contacts);
        listing.setProperties(map);
        return listing;
    }
}
