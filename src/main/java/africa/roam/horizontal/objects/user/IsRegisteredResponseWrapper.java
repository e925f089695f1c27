/*
 * Parses a response that reports a registration lookup as a Boolean. The nested Deserializer
 * builds on the VTwo base: meta comes from getMeta() with no key, and the flag is read from the
 * found key with getBoolean.
 */
package africa.roam.horizontal.objects.user;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class IsRegisteredResponseWrapper extends BaseResponseWrapper<Boolean> {
    public static class Deserializer extends BaseDeserializerVTwo<IsRegisteredResponseWrapper> {
        @Override
        public IsRegisteredResponseWrapper parse() {
            IsRegisteredResponseWrapper isRegisteredResponseWrapper = new IsRegisteredResponseWrapper();
            isRegisteredResponseWrapper.setMeta(getMeta());
            isRegisteredResponseWrapper.setData(getBoolean("found"));
            return isRegisteredResponseWrapper;
        }
    }
}
