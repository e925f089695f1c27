/*
 * Builds a KeyValuePair whose value may be either a single string or a list of strings under the
 * same key.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.KeyValuePair;

import android.text.TextUtils;

/**
 * Deserialize the key value pair object coming from the API
 *
 */

public class KeyValuePairDeserializer extends BaseDeserializer<KeyValuePair> {
    @Override
    public KeyValuePair parse() {
        KeyValuePair pair = new KeyValuePair();
        pair.setKey(getString("key"));
        String value = getString("value");
        // A non-empty string wins. Only when the string read is null or empty is value read again
        // as a string list, so an empty string gives way to the list form.
        if (!TextUtils.isEmpty(value)) {
            pair.setValue(value);
        } else {
            pair.setValue(getStringList("value"));
        }
        return pair;
    }

}
