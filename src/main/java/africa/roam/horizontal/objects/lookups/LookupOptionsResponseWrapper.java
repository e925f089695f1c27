/*
 * Parses a property options lookup response into a wrapper whose data is a list of LookupOption.
 * The nested Deserializer builds on the VTwo base and reads the list from the property_options
 * key.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class LookupOptionsResponseWrapper extends BaseResponseWrapper<ArrayList<LookupOption>> {

    public static class Deserializer extends BaseDeserializerVTwo<LookupOptionsResponseWrapper> {
        @Override
        public LookupOptionsResponseWrapper parse() {
            LookupOptionsResponseWrapper lookupsResponseWrapper = new LookupOptionsResponseWrapper();
            // With the VTwo base, meta is read through getMeta() without naming a key.
            lookupsResponseWrapper.setMeta(getMeta());
            lookupsResponseWrapper.setData(getLookupOptionList("property_options"));
            return lookupsResponseWrapper;
        }
    }
}
