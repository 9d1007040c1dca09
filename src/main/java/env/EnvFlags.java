package env;

import startup.AppStartup;

/**
 * Whether the app's environment is up: true once the framework's startup has run in this process
 * (AppHelper, from BaseApplicationInitializer). Before that, no request goes out.
 */
public final class EnvFlags {

    private EnvFlags() {
    }

    public static boolean isEnabled() {
        return AppStartup.isInitialized();
    }
}
