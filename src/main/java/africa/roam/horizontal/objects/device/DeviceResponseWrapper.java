/*
 * Builds a DeviceResponseWrapper by setting meta from getMeta. Its data is the one Device the base
 * deserializer reads when given the key name "user_device".
 */
package africa.roam.horizontal.objects.device;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class DeviceResponseWrapper extends BaseResponseWrapper<Device> {

    public static class Deserializer extends BaseDeserializerVTwo<DeviceResponseWrapper> {
        @Override
        public DeviceResponseWrapper parse() {
            DeviceResponseWrapper wrapper = new DeviceResponseWrapper();
            wrapper.setMeta(getMeta());
            wrapper.setData(getSingleDevice("user_device"));
            return wrapper;
        }
    }

}
