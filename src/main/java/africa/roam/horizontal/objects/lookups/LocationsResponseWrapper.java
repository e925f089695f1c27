/*
 * Parses a locations lookup response into a wrapper whose data is a list of FieldSelectTreeOption.
 * The nested Deserializer builds on the VTwo base and reads the list from the locations key.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import java.util.ArrayList;

public class LocationsResponseWrapper extends BaseResponseWrapper<ArrayList<FieldSelectTreeOption>> {

    public static class Deserializer extends BaseDeserializerVTwo<LocationsResponseWrapper> {
        @Override
        public LocationsResponseWrapper parse() {
            LocationsResponseWrapper lookupsResponseWrapper = new LocationsResponseWrapper();
            // With the VTwo base, meta is read through getMeta() without naming a key.
            lookupsResponseWrapper.setMeta(getMeta());
            lookupsResponseWrapper.setData(getFieldSelectTreeOptionList("locations"));
            return lookupsResponseWrapper;
        }
    }
}
