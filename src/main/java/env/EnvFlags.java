package env;

import util.NetworkUtils;

/**
 * Whether the device has a network: streamed requests go out only then, otherwise their callers get a
 * no-network error, and reports say "off".
 */
public final class EnvFlags {

    private EnvFlags() {
    }

    public static boolean isEnabled() {
        return NetworkUtils.isConnected();
    }
}
