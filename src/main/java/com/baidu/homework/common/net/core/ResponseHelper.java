/*
 * Wraps a parsed result and its cache entry into a successful Volley response.
 */
package com.baidu.homework.common.net.core;

import com.android.volley.Cache;
import com.android.volley.Response;

public class ResponseHelper {

    public static <T> Response<T> processSuccessResponse(T result, Cache.Entry cacheEntry) {
        return Response.success(result, cacheEntry);
    }
}
