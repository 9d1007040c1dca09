package com.baidu.homework.common.net;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Rules on request URLs and parameter names.
 */
public class NetController {

    // computed for each request by the signing step; nobody else may set them
    private static final Set<String> FORBIDDEN_KEYS = new HashSet<>(Arrays.asList("sign", "_t_", "kakorrhaphiophobia", "__tips__"));

    /**
     * Drops the empty "?&" a query starts with when built as "?" + "&k=v".
     */
    public static String filterUrl(String url) {
        return url == null ? null : url.replace("?&", "?");
    }

    public static boolean isForbiddenKey(String key) {
        return FORBIDDEN_KEYS.contains(key);
    }
}
