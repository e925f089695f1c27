/*
 * Parses a response holding one IndexingUri. The nested Deserializer builds on the VTwo base: meta
 * comes from getMeta() with no key, and the data is read from the uri key.
 */
package africa.roam.horizontal.objects.uri;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class IndexingUriResponseWrapper extends BaseResponseWrapper<IndexingUri> {

    public static class Deserializer extends BaseDeserializerVTwo<IndexingUriResponseWrapper> {
        @Override
        public IndexingUriResponseWrapper parse() {
            IndexingUriResponseWrapper indexingUriResponseWrapper = new IndexingUriResponseWrapper();
            indexingUriResponseWrapper.setMeta(getMeta());
            indexingUriResponseWrapper.setData(getIndexingUri("uri"));
            return indexingUriResponseWrapper;
        }
    }
}
