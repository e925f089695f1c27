/*
 * Parses a credits response, taking meta from the meta key and a Credits object from data. Unlike
 * the product parsers, it does not pass the credits to User.updateCredits.
 */
package africa.roam.horizontal.objects.user;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class CreditsResponseWrapper extends BaseResponseWrapper<Credits> {

    public static class Deserializer extends BaseDeserializer<CreditsResponseWrapper> {
        @Override
        public CreditsResponseWrapper parse() {
            CreditsResponseWrapper creditsResponseWrapper = new CreditsResponseWrapper();
            creditsResponseWrapper.setMeta(getMeta("meta"));
            creditsResponseWrapper.setData(getCredits("data"));
            return creditsResponseWrapper;
        }
    }
}
