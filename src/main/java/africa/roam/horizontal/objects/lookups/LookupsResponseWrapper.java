/*
 * Parses a lookups response into a wrapper whose data is a list of Field. It uses the older
 * BaseDeserializer, where each value is read from a named key, here meta and data.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class LookupsResponseWrapper extends BaseResponseWrapper<ArrayList<Field>> {

    public static class Deserializer extends BaseDeserializer<LookupsResponseWrapper> {
        @Override
        public LookupsResponseWrapper parse() {
            LookupsResponseWrapper lookupsResponseWrapper = new LookupsResponseWrapper();
            lookupsResponseWrapper.setMeta(getMeta("meta"));
            // The second argument, true, is passed to getFieldList unchanged.
            lookupsResponseWrapper.setData(getFieldList("data", true));
            return lookupsResponseWrapper;
        }
    }
}
