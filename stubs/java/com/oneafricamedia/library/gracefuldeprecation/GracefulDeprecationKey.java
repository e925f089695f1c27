// Stand-in for com.oneafricamedia.library.gracefuldeprecation.GracefulDeprecationKey (the maker's library, not served).
package com.oneafricamedia.library.gracefuldeprecation;

/**
 * Remote config keys of the graceful deprecation feature.
 */
public final class GracefulDeprecationKey {

    /**
     * The lowest app version still supported; 0 supports every version.
     */
    public static final String LOWEST_VERSION_SUPPORTED = "lowest_version_supported";

    private GracefulDeprecationKey() {
    }
}
