package com.syronix.hybrid.plugin;

import com.syronix.hybrid.plugin.call.JSPluginCall;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs page actions that a plugin answers. Plugins are classes under the plugin root package
 * named after the action, with a public {@code Object invoke(JSPluginCall)}; the app ships none,
 * so every action goes on to the web actions.
 */
public class HybridPluginManager {

    private static final HybridPluginManager INSTANCE = new HybridPluginManager();
    private static final Object NONE = new Object();
    // The same root as com.syronix.router.Constants.HYBRID_PLUGIN_ROOT_PACKAGE.
    private static final String PLUGIN_ROOT_PACKAGE = "com.dradenor.annotation.plugin";

    private final Map<String, Object> plugins = new HashMap<>();

    public static HybridPluginManager getInstance() {
        return INSTANCE;
    }

    /** The plugin's result, or null when no plugin handles the action. */
    public Object invokeAction(JSPluginCall call) {
        if (call == null || call.action == null) {
            return null;
        }
        Object plugin = findPlugin(call.action);
        if (plugin == NONE) {
            return null;
        }
        try {
            Method invoke = plugin.getClass().getMethod("invoke", JSPluginCall.class);
            return invoke.invoke(plugin, call);
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized Object findPlugin(String action) {
        Object plugin = plugins.get(action);
        if (plugin == null) {
            try {
                plugin = Class.forName(PLUGIN_ROOT_PACKAGE + "." + action).newInstance();
            } catch (Throwable e) {
                plugin = NONE;
            }
            plugins.put(action, plugin);
        }
        return plugin;
    }
}
