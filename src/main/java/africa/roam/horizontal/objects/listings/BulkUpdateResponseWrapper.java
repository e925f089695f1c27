/*
 * Builds a BulkUpdateResponseWrapper that carries only meta from getMeta. Although the wrapper is
 * typed over String, parse never calls setData.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class BulkUpdateResponseWrapper extends BaseResponseWrapper<String> {

    public static class Deserializer extends BaseDeserializerVTwo<BulkUpdateResponseWrapper> {

        @Override
        public BulkUpdateResponseWrapper parse() {
            BulkUpdateResponseWrapper wrapper = new BulkUpdateResponseWrapper();
            wrapper.setMeta(getMeta());
            return wrapper;
        }
    }
}
