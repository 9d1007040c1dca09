/*
 * Static helpers for HTTP responses from three client models: Apache HttpEntity/HttpResponse,
 * NetworkResponse and OkHttp's Response. readEntity drains an entity into a byte array. getHeader
 * looks up a single header value. acceptsRanges reports whether a server signals byte-range
 * support, and encodeParams passes form encoding on with UTF-8.
 */
package com.android.volley;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import okhttp3.Response;

public class NetworkUtils {

    public static byte[] readEntity(HttpEntity entity) throws IOException, ServerError {
        // The output stream is sized from the entity's Content-Length cast to int, and the body is
        // read in 1024-byte chunks until read returns -1.
        com.android.volley.toolbox.s_2 bytes = new com.android.volley.toolbox.s_2(com.android.volley.toolbox.j_2.a(), (int) entity.getContentLength());
        byte[] buffer = null;
        try {
            InputStream in = entity.getContent();
            // A null content stream is reported as a ServerError rather than as an empty body.
            if (in == null) {
                throw new ServerError();
            }
            buffer = com.android.volley.toolbox.j_2.a().b(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            try {
                entity.consumeContent();
            } catch (IOException e) {
                s_2.e("Error occured when calling consumingContent");
            }
            com.android.volley.toolbox.j_2.a().d(buffer);
            bytes.close();
        }
    }

    public static String getHeader(@NonNull final NetworkResponse response, @NonNull final String name) {
        String value = response.headers.get(name);
        // The lookup falls back to the lower-cased name, so "Content-Range" also matches a map
        // keyed "content-range". Any other casing returns null.
        if (value == null) {
            value = response.headers.get(name.toLowerCase());
        }
        return value;
    }

    public static String getHeader(final HttpResponse response, final String name) {
        Header h = response.getFirstHeader(name);
        // Only the first header of that name is used, and a missing header gives null.
        return (h == null) ? null : h.getValue();
    }

    /**
     * Returns true when Accept-Ranges is exactly "bytes" or Content-Range starts with "bytes", as
     * in "bytes 0-99/1000". "Accept-Ranges: none" with no Content-Range gives false.
     */
    public static boolean acceptsRanges(@NonNull NetworkResponse response) {
        if (TextUtils.equals(getHeader(response, "Accept-Ranges"), "bytes")) {
            return true;
        }

        String content_range = getHeader(response, "Content-Range");
        if (content_range != null && content_range.startsWith("bytes")) {
            return true;
        }

        return false;
    }

    /**
     * Same two checks as above, reading the first matching Apache header.
     */
    public static boolean acceptsRanges(HttpResponse response) {
        if (TextUtils.equals(getHeader(response, "Accept-Ranges"), "bytes")) {
            return true;
        }

        String content_range = getHeader(response, "Content-Range");
        if (content_range != null && content_range.startsWith("bytes")) {
            return true;
        }
        return false;
    }

    /**
     * Same two checks, reading headers through OkHttp's Response.header.
     */
    public static boolean acceptsRanges(@NonNull Response response) {
        if (TextUtils.equals(response.header("Accept-Ranges"), "bytes")) {
            return true;
        }

        String content_range = response.header("Content-Range");
        if (content_range != null && content_range.startsWith("bytes")) {
            return true;
        }

        return false;
    }

    public static String encodeParams(Map<String, String> params) {
        return com.android.volley.toolbox.o_2.b(params, "UTF-8");
    }
}
