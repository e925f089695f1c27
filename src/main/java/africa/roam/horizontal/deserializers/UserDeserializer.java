/*
 * Builds a User from profile, contact, verification and location keys, plus a nested credits value
 * read with getCredits. Two verification flags come from inside a verified_services object.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.user.User;

/**
 * Deserialize the User object coming from the API
 *
 */

public class UserDeserializer extends BaseDeserializer<User> {
    @Override
    public User parse() {
        User user = new User();
        user.setId(getString("id"));
        user.setEmail(getString("email"));
        user.setUserName(getString("user_name"));
        user.setFirstName(getString("firstname"));
        user.setLastName(getString("lastname"));
        user.setMobileNumber(getString("mobile_number"));
        user.setMobileNumberCountry(getString("mobile_number_country"));
        user.setHasDevice(getBoolean("has_device"));
        user.setCreatedAt(getString("created_at"));
        // The API's name key fills the seller name, which is separate from firstname and lastname.
        user.setSellerName(getString("name"));
        user.setFirebaseUid(getString("firebase_uid"));
        user.setMobileVerified(getBoolean("mobile_number_verified"));
        user.setEmailVerified(getBoolean("email_verified"));
        user.setLocationId(getString("location_id"));
        user.setCredits(getCredits("credits"));
        // Each two-key call reads one flag inside verified_services, so phone and email
        // verification come from that object. The top-level mobile_number_verified and
        // email_verified keys are read separately above.
        user.setVerifiedServicePhone(getBoolean("verified_services", "phone"));
        user.setVerifiedServiceEmail(getBoolean("verified_services", "email"));
        return user;
    }

}
