/*
 * Holds route configuration mapped from JSON by Gson's SerializedName keys: a top-level model with
 * app, host and version data plus a map of named modules, each carrying its own routes map and one
 * Resource with url, hash and diff fields. Resources compare equal by url and hash, and modules by
 * name and version, so their other fields do not affect equality.
 */
package com.syronix.router;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import app.network.AppHelper;

public class RouteModel {

    @SerializedName("app")
    public String app;
    @SerializedName("version")
    public int version;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("update_version")
    public long updateVersion;
    @SerializedName("host")
    public String host;
    @SerializedName("prefix_path")
    public String prefix;
    @SerializedName("desc")
    public String desc;
    /**
     * The JSON key open_after_down is stored under the name forceAll.
     */
    @SerializedName("open_after_down")
    public int forceAll;
    @SerializedName("duration")
    public int duration;

    @SerializedName("modules")
    public Map<String, Module> modules;


    /**
     * Sets every field but desc and forceAll, which stay null and 0 unless Gson fills them.
     */
    public RouteModel(String app, int version, String update_time, long update_version, String host, String prefix, int duration, Map<String, Module> modules) {
        this.app = app;
        this.version = version;
        this.updateTime = update_time;
        this.updateVersion = update_version;
        this.host = host;
        this.prefix = prefix;
        this.duration = duration;
        this.modules = modules;
    }

    /**
     * Builds a local model with the current app id, the given dev string as host, version, update
     * version and duration all 1, an empty prefix and no modules.
     */
    public static RouteModel createDebugModule(String dev) {
        return new RouteModel(AppHelper.getAppId(), 1, "1970-01-01 08:00:00", 1, dev, "", 1, new HashMap<String, Module>());
    }

    public static class Resource {
        @SerializedName("level")
        public int level;
        @SerializedName("hash")
        public String hash;
        @SerializedName("url")
        public String url;
        @SerializedName("diff_url")
        public String diffUrl;
        @SerializedName("diff_hash")
        public String diffHash;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Resource)) return false;
            Resource resource = (Resource) obj;
            // Level and the diff url and hash are ignored; both TextUtils checks always run
            // because & does not short-circuit, and two null values count as equal.
            return TextUtils.equals(url, resource.url)
                    & TextUtils.equals(hash, resource.hash);
        }
    }

    public static class Module {
        @SerializedName("name")
        public String name;
        @SerializedName("version")
        public int version;
        @SerializedName("host")
        public String host;
        @SerializedName("prefix_path")
        public String prefix;
        @SerializedName("in_app")
        public int inApp;
        @SerializedName("resources")
        public Resource resources;
        @SerializedName("priority")
        public int priority;
        @SerializedName("open_after_down")
        public int openAfterDown;

        @SerializedName("routes")
        public Map<String, String> routes;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Module)) return false;
            Module module = (Module) obj;
            // Only name and version decide equality, so modules differing in host, routes or
            // resources still match.
            return TextUtils.equals(name, module.name) & version == module.version;
        }
    }
}
