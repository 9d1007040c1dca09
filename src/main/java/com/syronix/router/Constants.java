/*
 * Shared names and settings for the hybrid router and plugin code: SharedPreferences file and key
 * names, names of route and version files, and JSON field names read from route and module data.
 * Only the public entries are visible outside com.syronix.router. DEBUG is read once from
 * AppContextHolder.isDebug() when the class initializes.
 */
package com.syronix.router;

import app.AppContextHolder;

public class Constants {

    /**
     * The plugin root lies under the feature root package, so a string-prefix match on the feature
     * root also matches plugin package names.
     */
    public final static String HYBRID_FEACTION_ROOT_PACKAGE = "com.dradenor.annotation";
    public final static String HYBRID_PLUGIN_ROOT_PACKAGE = "com.dradenor.annotation.plugin";
    public static final String HYBRID_PLUGIN_SP_CACHE_KEY = "SP_HYBRID_PLUGIN_CACHE";
    public static final String HYBRID_PLUGIN_SP_KEY_MAP = "HYBRID_PLUGIN_MAP";

    /**
     * Public keys under which the last recorded version code and version name are stored.
     */
    public static final String LAST_VERSION_CODE = "HYBRID_LAST_VERSION_CODE";
    public static final String LAST_VERSION_NAME = "HYBRID_LAST_VERSION_NAME";

    static final String TAG = "HYBRID_SDK";

    /**
     * Fixed when Constants loads, so later changes to the debug state are not reflected.
     */
    static final boolean DEBUG = AppContextHolder.isDebug();

    static final String SP_FILE_NAME = "sp_router";
    static final String SP_KEY_PERIOD = "period";
    static final String SP_KEY_SWITCH_ROUTER_HOST = "switch_router_host";
    static final String SP_KEY_HYBRID_PRELOAD = "hybrid_preload_v3";
    static final String SP_KEY_ROUTER_VERSION = "router_version";
    static final String SP_KEY_RECORD_LIST = "sp_recordList";
    static final String SP_KEY_ENV_MODE = "sp_env_mode";
    static final int SP_DEFAULT_INT = -1;

    static final String ROUTER_UPDATE_VERSION_FILE_NAME = "router_update_version.txt";

    static final int REQUEST_PERIOD = 5;

    static final String ROUTER_CONFIG = "router_config.json";
    static final String FILE_NAME = "router_v3.json";

    static final String SUFFIX_URL = ".html";

    static final String DEFAULT_URL_PATH = "/static/hy";

    static final String ROUTER_SCHEME = "zyb://";
    static final String FLAG_URL_ZYB = "page/";


    static final String ROUTE_ERR_NO = "errNo";
    static final String ROUTE_UPDATE_VERSION = "update_version";
    /**
     * ROUTE_UPDATE_TIME and ROUTE_MODULE_UPDATE_TIME both map to "update_time"; which constant
     * applies depends only on which JSON object is being read.
     */
    static final String ROUTE_UPDATE_TIME = "update_time";


    static final String ROUTE_MODULE_DATA = "data";
    static final String ROUTE_MODULE_MODULES = "modules";
    static final String ROUTE_MODULE_UPDATE_TIME = "update_time";

    static final String ROUTE_MODULE_HOST = "host";
    static final String ROUTE_MODULE_LEVEL = "level";
    static final String ROUTE_MODULE_VERSION = "version";
    static final String ROUTE_MODULE_PREFIX_PATH = "prefix_path";
    static final String ROUTE_MODULE_HASH = "hash";
    static final String ROUTE_MODULE_DIFF_URL = "diff_url";
    static final String ROUTE_MODULE_DIFF_HASH = "diff_hash";
    static final String ROUTE_MODULE_RESOURCES = "resources";
    static final String ROUTE_MODULE_PRIORITY = "priority";
    static final String ROUTE_MODULE_OPEN_AFTER_DOWN = "open_after_down";

    static final String ROUTE_MODULE_URL = "url";
    static final String ROUTE_MODULE_DURATION = "duration";

    static final int MODULE_RESOURCE_DOWNLOAD_AT_ONCE = 1;
    /**
     * Public preference key, unlike the package-private SP_ keys above.
     */
    public static final String SP_DEBUG_WEB_PAGE_REALURL_ENABLE = "sp_debug_web_page_realurl_enable";

}
