/*
 * Maps a region number to ApiUrls, ignoring the number.
 */
package com.bytedance.applog.util;

import com.bytedance.applog.ApiUrls;

/**
 * Endpoints of a region. The SDK knows one host, so every region resolves to it.
 */
public final class RegionResolver {
    private RegionResolver() {
    }

    public static ApiUrls resolve(int region) {
        // Builds a new ApiUrls on each call, with null as the second argument.
        return ApiUrls.fromBaseUrl(ApiUrls.DEFAULT_BASE_URL, null);
    }
}
