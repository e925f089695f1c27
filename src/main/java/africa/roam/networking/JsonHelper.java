/*
 * Wraps an org.json JSONObject and reads values from it without throwing. Every getter catches
 * JSONException and NullPointerException and falls back to a default: false, 0, null, or a value
 * the caller passes. The wrapped object is null when the string constructor fails, and then every
 * lookup yields its default. The one-argument typed getters delegate to the two-argument
 * overloads, getArray and getObject walk nested keys, and getHashMap and getStringList turn JSON
 * containers into Java collections through toStringList.
 */
package africa.roam.networking;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    private JSONObject json;

    /**
     * Maps one JSONObject element to an item for loop; a null return is added to the result as a
     * null entry.
     */
    public interface LoopListener<T> {
        public abstract T getItem(JSONObject json);
    }

    public JsonHelper(JSONObject json) {
        this.setJson(json);
    }

    public JsonHelper(String jsonString) {
        JSONObject jsonObject = null;
        try {
            // A JSONException or NullPointerException from parsing leaves json null, so later
            // reads return defaults instead of throwing.
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        setJson(jsonObject);
    }

    private void setJson(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns null, not an empty list, for a null array. Elements that are not JSON objects are
     * skipped, so [{"a":1}, 5, {"b":2}] yields two items.
     */
    public static <T> ArrayList<T> loop(JSONArray array, LoopListener<T> loopListener) {
        ArrayList<T> result = null;
        if (array != null) {
            result = new ArrayList<T>();
            for (int i = 0; i < array.length(); i ++) {
                try {
                    result.add(loopListener.getItem(array.getJSONObject(i)));
                } catch (JSONException e) { }
            }
        }

        return result;
    }

    public boolean contains(String key) {
        try {
            // With a null json the NullPointerException is caught and reported as false.
            return json.has(key);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * The last key names the array and any earlier keys are a path of nested objects, so
     * getArray("data", "items") reads data.items. At least one key is required.
     */
    public JSONArray getArray(String... keys) {
        List<String> keyList = new ArrayList<String>(Arrays.asList(keys));
        String key = keyList.get(keyList.size() - 1);
        keyList.remove(keyList.size() - 1);

        JSONObject tempJson = json;
        if (!keyList.isEmpty()) {
            // A missing path makes getObject return null, and the NullPointerException below then
            // turns the result into null.
            tempJson = getObject(keyList.toArray(new String[keyList.size()]));
        }

        JSONArray result = null;
        try {
            result = tempJson.getJSONArray(key);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        return result;
    }

    public boolean getBoolean(String key) {
        return this.getBoolean(key, false);
    }

    public double getDouble(String key) {
        return this.getDouble(key, 0);
    }

    public float getFloat(String key) {
        return this.getFloat(key, 0);
    }

    /**
     * Copies one level of the object at key: JSON null becomes Java null, arrays become string
     * lists, and other values, nested objects included, are stored as org.json returns them.
     * Returns null when key does not hold an object.
     */
    public HashMap<String, Object> getHashMap(String key) {
        HashMap<String, Object> map = null;
        JSONObject object = this.getObject(key);
        if (object != null) {
            map = new HashMap<String, Object>();
            Iterator<?> keys = object.keys();
            while (keys.hasNext()) {
                try {
                    String currentKey = (String) keys.next();
                    Object value = object.get(currentKey);
                    // org.json stores JSON null as its JSONObject.NULL sentinel, so isNull is
                    // checked first to put a real Java null in the map.
                    if (object.isNull(currentKey)) {
                        map.put(currentKey, null);
                    } else if (value instanceof JSONArray) {
                        map.put(currentKey, toStringList((JSONArray) value));
                    } else {
                        map.put(currentKey, value);
                    }
                } catch (JSONException e) {
                } catch (NullPointerException e) {
                }
            }
        }

        return map;
    }

    public int getInt(String key) {
        return this.getInt(key, 0);
    }

    public long getLong(String key) {
        return this.getLong(key, 0);
    }

    public JSONObject getObject() {
        return json;
    }

    /**
     * Descends one object per key in order; any missing or non-object step returns null. With no
     * keys the wrapped object itself is returned.
     */
    public JSONObject getObject(String... keys) {
        JSONObject tempJson = json;

        for (String key: keys) {
            try {
                tempJson = tempJson.getJSONObject(key);
            } catch (JSONException e) {
                return null;
            } catch (NullPointerException e) {
                return null;
            }
        }

        return tempJson;
    }

    public String getString(String key) {
        return this.getString(key, null);
    }

    public ArrayList<String> getStringList(String key) {
        return this.toStringList(this.getArray(key));
    }

    /**
     * Returns null for a null array; elements that getString rejects are skipped, so the list can
     * be shorter than the array.
     */
    private ArrayList<String> toStringList(JSONArray array) {
        ArrayList<String> result = null;
        if (array != null) {
            result = new ArrayList<String>();
            for (int i = 0; i < array.length(); i ++) {
                try {
                    result.add(array.getString(i));
                } catch (JSONException e) { }
            }
        }

        return result;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        boolean result = defaultValue;

        try {
            result = json.getBoolean(key);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        return result;
    }

    public double getDouble(String key, double defaultValue) {
        double result = defaultValue;

        try {
            result = json.getDouble(key);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        return result;
    }

    public float getFloat(String key, float defaultValue) {
        float result = defaultValue;

        try {
            // Goes through getDouble, and BigDecimal.valueOf converts via the double's decimal
            // text, so 0.1 becomes 0.1f; a missing key converts defaultValue the same way.
            result = BigDecimal.valueOf(this.getDouble(key, defaultValue)).floatValue();
        } catch (NumberFormatException e) {
        } catch (NullPointerException e) {
        }

        return result;
    }

    public int getInt(String key, int defaultValue) {
        int result = defaultValue;

        try {
            result = json.getInt(key);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        return result;
    }

    public long getLong(String key, long defaultValue) {
        long result = defaultValue;

        try {
            result = json.getLong(key);
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        return result;
    }

    public String getString(String key, String defaultValue) {
        String result = defaultValue;

        try {

            Object resultObj = json.get(key);

            // An array value returns defaultValue rather than its text form.
            if (resultObj instanceof JSONArray)
                return result;

            resultObj = json.getString(key);

            // A value whose text is exactly "null" yields null, not the default; a missing key
            // keeps defaultValue.
            if (!((String) resultObj).equals("null") && !((String) resultObj).equals("null")) {
                result = (String) resultObj;
            } else {
                result = null;
            }
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }

        return result;
    }

}
