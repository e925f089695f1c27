/*
 * Checks JsonHelper on one fixed response and on text that is not JSON. It covers path lookups
 * through nested objects, turning arrays into lists with loop, and the defaults given when a key,
 * a path or the whole input is missing.
 */
package africa.roam.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

/** JsonHelper reads every response of the Api path: nested keys, arrays and their defaults. */
public class JsonHelperTest {

    private static final String RESPONSE = "{\"meta\":{\"success\":true,\"pagination\":{\"total\":12}},"
            + "\"data\":{\"listings\":[{\"id\":7,\"title\":\"Bike\"},\"skipped\",{\"id\":9,\"title\":null}],"
            + "\"tags\":[\"a\",\"b\"]}}";

    @Test
    public void readsNestedObjectsArraysAndDefaults() {
        JsonHelper helper = new JsonHelper(RESPONSE);

        assertEquals(12, new JsonHelper(helper.getObject("meta", "pagination")).getInt("total"));
        // A path with an extra missing step gives null instead of throwing.
        assertNull(helper.getObject("meta", "missing", "pagination"));

        ArrayList<String> titles = JsonHelper.loop(helper.getArray("data", "listings"), json -> {
            JsonHelper item = new JsonHelper(json);
            return item.getInt("id") + ":" + item.getString("title", "untitled");
        });
        // the string element is not an object and is skipped; a JSON null reads as null, not the default
        assertEquals(Arrays.asList("7:Bike", "9:null"), titles);

        JsonHelper data = new JsonHelper(helper.getObject("data"));
        assertEquals(Arrays.asList("a", "b"), data.getStringList("tags"));
        // tags holds an array, so reading it as a string falls back to the default.
        assertEquals("fallback", data.getString("tags", "fallback"));
        // Looping over a missing array gives null, not an empty list.
        assertNull(JsonHelper.loop(helper.getArray("data", "none"), JSONObject::toString));
    }

    @Test
    public void unparsableInputGivesDefaults() {
        // Input that fails to parse does not throw. Each read then returns its default, false or
        // null.
        JsonHelper helper = new JsonHelper("not json");

        assertFalse(helper.contains("meta"));
        assertEquals(5, helper.getInt("total", 5));
        assertTrue(helper.getBoolean("success", true));
        assertNull(helper.getArray("data"));
    }
}
