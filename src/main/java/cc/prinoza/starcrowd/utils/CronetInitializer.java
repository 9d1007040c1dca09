/*
 * Configures the Cronet-backed HTTP client at startup: it sets the log level, adds a fixed request
 * header and sets DNS resolution, then turns Cronet and QUIC on or off together after a device
 * check. It points the client's storage at a directory under the app files dir, named with the app
 * identifier. It routes the client's errors to the exception reporter and its events to the stats
 * tracker, and it reports the tracker's enabled flag as whether events are enabled.
 */
package cc.prinoza.starcrowd.utils;

import cc.prinoza.starcrowd.base.CustomApplication;

import java.io.File;

public class CronetInitializer {
    public static void init() {
        zyb.okhttp3.cronet.CronetConfig.setLogLevel(-6);
        zyb.okhttp3.cronet.CronetConfig.addHeader("z-from", "sampleapp");
        zyb.okhttp3.cronet.CronetConfig.configureDns("sampleapp.example", "http://dns.example/dns-query{?dns}", "203.0.113.10", "sampleapp.example");

        // One result drives both switches, so QUIC is never turned on while Cronet is off.
        boolean enabled = isDeviceSupported();
        zyb.okhttp3.cronet.CronetSwitch.setEnabled(enabled);
        zyb.okhttp3.cronet.CronetSwitch.setQuicEnabled(enabled);

        String cacheDirectory = new File(CustomApplication.getApplication().getFilesDir(), "cronet-cache-" + env.AppInfo.getIdentifier(CustomApplication.getApplication())).getAbsolutePath();
        File file = new File(cacheDirectory);
        // The directory is created if it is absent, and the storage path is set only if the
        // directory exists afterwards, so a failed mkdirs leaves the path unset.
        if (!file.exists()) {
            file.mkdirs();
        }
        if (file.exists()) {
            zyb.okhttp3.cronet.CronetConfig.setStoragePath(cacheDirectory);
        }

        zyb.okhttp3.cronet.CronetConfig.setCallback(new zyb.okhttp3.cronet.CronetCallback() {
            @Override
            public void onError(Throwable throwable) {
                crashreport.ExceptionReporter.report(throwable);
            }

            @Override
            public void onEvent(String key, String[] result) {
                stats.StatsTracker.instance.trackEvent(key, result);
            }

            @Override
            public boolean isEventEnabled() {
                return stats.StatsTracker.instance.isEnabled();
            }
        });
    }

    // Cronet is turned off on mipad2 and on x86 devices; the ABI list is logged in that case.
    private static boolean isDeviceSupported() {
        String abis = DeviceInfoUtil.getSupportedAbis();
        // The ABI check is a substring match, so x86_64 disables Cronet as well as x86.
        if ("mipad2".equalsIgnoreCase(DeviceInfoUtil.getDeviceModel()) || abis.contains("x86")) {
            stats.StatsTracker.instance.trackEvent("device_info", "abi", abis);
            return false;
        }
        return true;
    }
}
