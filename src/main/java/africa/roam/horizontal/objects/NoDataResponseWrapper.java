/*
 * Response wrapper for calls whose body carries only meta. getData always returns null, and its
 * Deserializer reads only the "meta" field.
 */
package africa.roam.horizontal.objects;

import africa.roam.horizontal.deserializers.BaseDeserializer;

/**
 * When you expect no data, use this
 */
public class NoDataResponseWrapper extends BaseResponseWrapper {

    @Override
    public Object getData() {
        return null;
    }

    public static class Deserializer extends BaseDeserializer<NoDataResponseWrapper> {

        @Override
        public NoDataResponseWrapper parse() {
            // Any data in the response is ignored; only the meta is set.
            NoDataResponseWrapper responseWrapper = new NoDataResponseWrapper();
            responseWrapper.setMeta(getMeta("meta"));
            return responseWrapper;
        }
    }
}
