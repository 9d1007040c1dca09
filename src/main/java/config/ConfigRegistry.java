package config;

import android.content.Context;

import app.network.AppHelper;

/**
 * Where the framework looks up the host app's context and configuration.
 */
public class ConfigRegistry {

    private static Context context;
    private static AppHelper.HostConfig hostConfig;

    public static void init(Context appContext, AppHelper.HostConfig config) {
        context = appContext;
        hostConfig = config;
    }

    public static Context getContext() {
        return context;
    }

    public static AppHelper.HostConfig getHostConfig() {
        return hostConfig;
    }
}
