/*
 * Builds a Credits object from the credits count (an int), the credit_type string and the id
 * string.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.user.Credits;

/**
 * Deserialize the Credits object coming from the API
 *
 */

public class CreditsDeserializer extends BaseDeserializer<Credits> {
    @Override
    public Credits parse() {
        Credits credits = new Credits();
        credits.setCredits(getInt("credits"));
        credits.setCreditType(getString("credit_type"));
        credits.setId(getString("id"));
        return credits;
    }
}
