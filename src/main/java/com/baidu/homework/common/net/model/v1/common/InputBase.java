package com.baidu.homework.common.net.model.v1.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes one request: the response class its data is parsed into, path, host id, method and
 * parameters. Subclasses make toString() the full URL.
 */
public class InputBase implements Serializable {

    public Class __aClass;
    public String __url;
    public String __pid;
    public int __method;
    public boolean __forceMethod;
    public boolean __needCache;

    protected ConfigHelper configHelper = new ConfigHelper();
    protected Map<String, String> extHeaders;

    /**
     * The form parameters; values may be any type or null.
     */
    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    /**
     * A JSON body to send instead of the form; null when the request is a form post.
     */
    public String getJsonBody() {
        return null;
    }

    public void addConfig(String key, String value) {
        configHelper.configs.put(key, value);
    }

    public ConfigHelper getConfigHelper() {
        return configHelper;
    }

    public Map<String, String> getExtHeaders() {
        return extHeaders;
    }

    /**
     * Per-request options such as "timeout" (ms) and "regular" ("1": no signature on GET URLs).
     */
    public static class ConfigHelper implements Serializable {

        private final Map<String, String> configs = new HashMap<>();

        public String getValue(String key) {
            return configs.get(key);
        }

        public boolean isRegularRequest() {
            return "1".equals(configs.get("regular"));
        }
    }
}
