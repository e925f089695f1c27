// Stand-in for com.oneafricamedia.library.firebase.remoteconfig.BaseRemoteConfig (the maker's library over Firebase Remote Config, neither served).
package com.oneafricamedia.library.firebase.remoteconfig;

import com.oneafricamedia.library.gracefuldeprecation.GracefulDeprecationKey;

import java.util.TreeMap;

/**
 * Config values read by key with typed getters. With no remote config service here, every value is
 * the subclass's default unless a test sets the value the service would send (setRemoteValue); a
 * key without either reads as "", 0 or false.
 */
public abstract class BaseRemoteConfig {

    private static final TreeMap<String, Object> sRemoteValues = new TreeMap<>();

    private TreeMap<String, Object> mDefaults;

    /** Test hook: the value the remote config service sends for key, until clearRemoteValues. */
    public static void setRemoteValue(String key, Object value) {
        sRemoteValues.put(key, value);
    }

    public static void clearRemoteValues() {
        sRemoteValues.clear();
    }

    protected abstract TreeMap<String, Object> getDefaults();

    protected abstract int getCacheSeconds();

    protected abstract boolean isDebug();

    /**
     * A new map holding the library's own defaults for the given keys.
     */
    protected TreeMap<String, Object> fromDefaults(String... keys) {
        TreeMap<String, Object> map = new TreeMap<>();
        for (String key : keys) {
            if (GracefulDeprecationKey.LOWEST_VERSION_SUPPORTED.equals(key)) {
                map.put(key, 0L);
            }
        }
        return map;
    }

    public Value get(String key) {
        if (mDefaults == null) {
            mDefaults = getDefaults();
        }
        return new Value(sRemoteValues.containsKey(key) ? sRemoteValues.get(key) : mDefaults.get(key));
    }

    public static class Value {

        private final Object mValue;

        Value(Object value) {
            mValue = value;
        }

        public String asString() {
            return mValue == null ? "" : String.valueOf(mValue);
        }

        public long asLong() {
            if (mValue instanceof Number) {
                return ((Number) mValue).longValue();
            }
            try {
                return Long.parseLong(asString().trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        public boolean asBoolean() {
            String value = asString().trim();
            return value.equalsIgnoreCase("true") || value.equals("1");
        }
    }
}
