/*
 * Cronet counts as on only when it was switched on and its native library loaded; QUIC needs its
 * own flag as well as Cronet being on.
 */
package zyb.okhttp3.cronet;

/**
 * Whether requests may use Cronet and QUIC.
 */
public class CronetSwitch {

    private static volatile boolean enabled;
    private static volatile boolean quicEnabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void setQuicEnabled(boolean on) {
        quicEnabled = on;
    }

    public static boolean isEnabled() {
        return enabled && CronetLoader.isInstalled();
    }

    public static boolean isQuicEnabled() {
        return quicEnabled && isEnabled();
    }
}
