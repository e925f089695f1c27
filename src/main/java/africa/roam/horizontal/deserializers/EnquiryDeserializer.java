/*
 * Builds an Enquiry from the listing and contact keys, the list of cvs and the update time, all
 * read through the inherited getters.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.enquiries.Enquiry;

/**
 * Deserialize the enquiry object coming from the API
 *
 */

public class EnquiryDeserializer extends BaseDeserializer<Enquiry> {
    @Override
    public Enquiry parse() {
        Enquiry enquiry = new Enquiry();
        enquiry.setId(getString("id"));
        enquiry.setListingId(getString("listing_id"));
        enquiry.setName(getString("name"));
        // The API key is user_email, not email.
        enquiry.setEmail(getString("user_email"));
        enquiry.setMobileNumber(getString("mobile_number"));
        enquiry.setMobileNumberCountry(getString("mobile_number_country"));
        enquiry.setDescription(getString("description"));
        // updated_timestamp is read as a long number and stored without conversion.
        enquiry.setUpdatedAt(getLong("updated_timestamp"));
        enquiry.setCvList(getStringList("cvs"));
        enquiry.setTitle(getString("title"));
        enquiry.setImage(getString("image"));
        // The two-key form reads id inside the enquiry_status object, so the status is that
        // object's id rather than a top-level value.
        enquiry.setStatus(getInt("enquiry_status", "id"));
        return enquiry;
    }

}
