/*
 * Parses a response holding one User. The nested Deserializer builds on the VTwo base: meta comes
 * from getMeta() with no key, and the user is read from the user key.
 */
package africa.roam.horizontal.objects.user;

import africa.roam.horizontal.deserializers.BaseDeserializerVTwo;
import africa.roam.horizontal.objects.BaseResponseWrapper;

public class UserResponseWrapper extends BaseResponseWrapper<User> {


    public static class Deserializer extends BaseDeserializerVTwo<UserResponseWrapper> {

        @Override
        public UserResponseWrapper parse() {
            UserResponseWrapper userResponseWrapper = new UserResponseWrapper();
            userResponseWrapper.setMeta(getMeta());
            userResponseWrapper.setData(getUser("user"));
            return userResponseWrapper;
        }
    }
}
