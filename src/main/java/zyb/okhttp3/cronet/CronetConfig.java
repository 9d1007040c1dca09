package zyb.okhttp3.cronet;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings of the Cronet transport: log level, extra headers, DNS-over-HTTPS for one host, disk
 * cache path and the callback. Requests go over HttpURLConnection here, so they are kept for
 * whoever reads them.
 */
public class CronetConfig {

    private static int logLevel;
    private static final Map<String, String> headers = Collections.synchronizedMap(new LinkedHashMap<>());
    private static String[] dns;
    private static String storagePath;
    private static CronetCallback callback;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * host is resolved through the DoH template, with fallbackIp when that fails.
     */
    public static void configureDns(String host, String dohTemplate, String fallbackIp, String dohHost) {
        dns = new String[]{host, dohTemplate, fallbackIp, dohHost};
    }

    public static void setStoragePath(String path) {
        storagePath = path;
    }

    public static void setCallback(CronetCallback cronetCallback) {
        callback = cronetCallback;
    }

    public static Map<String, String> getHeaders() {
        return headers;
    }

    public static CronetCallback getCallback() {
        return callback;
    }
}
