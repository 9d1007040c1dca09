/*
 * Contains two helpers. a builds a Volley cache entry from a response's Cache-Control and ETag
 * headers, and b form-encodes a parameter map for a request body or query.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP header and parameter helpers.
 */
public class o_2 {

    /**
     * The cache entry for a response, from its Cache-Control max-age (0 when absent) and ETag.
     */
    public static Cache.Entry a(NetworkResponse response) {
        // The entry's times are all based on the device clock at parse time, not on the server's
        // Date header.
        long now = System.currentTimeMillis();
        long maxAgeMs = 0;
        // The lookup uses this exact header name, so a header stored under a different spelling is
        // not found.
        String cacheControl = response.headers.get("Cache-Control");
        if (cacheControl != null) {
            // Each comma-separated directive is trimmed and checked in order, for example "public,
            // max-age=60".
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age=". "max-age=60" gives 60000 ms. An
                        // unparsable number keeps the earlier value.
                        maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException ignored) {
                    }
                } else if (token.equals("no-cache") || token.equals("no-store")) {
                    // no-cache or no-store anywhere in the header means no entry at all, even if
                    // max-age came first.
                    return null;
                }
            }
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = response.headers.get("ETag");
        entry.serverDate = now;
        // With no max-age, the entry is already stale when it is made (softTtl equals now).
        entry.softTtl = now + maxAgeMs;
        // Hard and soft expiry are the same, so no stale entry is served while a refresh runs.
        entry.ttl = entry.softTtl;
        entry.responseHeaders = response.headers;
        return entry;
    }

    /**
     * Form-encodes the parameters: "k1=v1&k2=v2".
     */
    public static String b(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs with a null key or value are skipped without adding a separator.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // A '&' goes only between written pairs. {"a": "1 2", "b": null} gives "a=1+2",
                // because URLEncoder writes a space as '+'.
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            // An unknown encoding name becomes an unchecked exception, so callers don't have to
            // catch it.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
}
