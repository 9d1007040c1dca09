/*
 * Reads device identifiers through DeviceContext, each computed at most once per process by a
 * nested holder class whose static field is filled the first time that holder is touched. Every
 * holder read catches Throwable and falls back to null or an empty string. The permission-guarded
 * getters check READ_PHONE_STATE on every call but only touch their holder when it is granted, so
 * no identifier is read before permission exists; once read, the value stays fixed for the
 * process, even if it was a fallback.
 */
package device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

/**
 * Lazy suppliers of device identifiers that are resolved only once per process and cached in
 * static holders.
 *
 */
public class DeviceIdSource {

    /**
     * Initialized on the first access to subscriberId; a null from a failed lookup is kept for the
     * rest of the process.
     */
    private static class SubscriberIdHolder {
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        private final static String subscriberId = readSubscriberId();

        @SuppressLint({"MissingPermission", "HardwareIds"})
        private static String readSubscriberId() {
            try {
                TelephonyManager manager = DeviceContext.getTelephonyManager();
                return manager.getSubscriberId();
            } catch (Throwable e) {
                return null;
            }
        }
    }

    private static class SimOperatorHolder {
        @NonNull
        private static final String simOperator = readSimOperator();

        /**
         * Falls back to an empty string rather than null, matching the NonNull getter.
         */
        @NonNull
        private static String readSimOperator() {
            try {
                TelephonyManager manager = DeviceContext.getTelephonyManager();
                return manager.getSimOperator();
            } catch (Throwable e) {
                return "";
            }
        }
    }

    private static class AndroidIdHolder {
        @NonNull
        private final static String androidId = readAndroidId();

        @SuppressLint("HardwareIds")
        @NonNull
        private static String readAndroidId() {
            String androidId;
            try {
                // If DeviceContext.init has not run, getContext returns null and the call lands in
                // the catch.
                ContentResolver cr = DeviceContext.getContext().getContentResolver();
                androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
            } catch (Throwable e) {
                androidId = "";
            }
            return androidId;
        }
    }


    /**
     * Reached only through getImei2, which is marked for API 26 and above, where
     * TelephonyManager.getImei exists.
     */
    private static class ImeiHolder {
        @Nullable
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        @RequiresApi(Build.VERSION_CODES.O)
        private final static String imei = readImei();

        @SuppressLint({"MissingPermission", "HardwareIds"})
        @Nullable
        @RequiresApi(Build.VERSION_CODES.O)
        private static String readImei() {
            try {
                TelephonyManager manager = DeviceContext.getTelephonyManager();
                return manager.getImei();
            } catch (Throwable e) {
                return null;
            }
        }
    }

    private static class DeviceIdHolder {
        @Nullable
        @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
        private final static String deviceId = readDeviceId();

        @SuppressLint({"MissingPermission", "HardwareIds"})
        @Nullable
        private static String readDeviceId() {
            try {
                TelephonyManager manager = DeviceContext.getTelephonyManager();
                return manager.getDeviceId();
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /**
     * @return DeviceId
     */
    @Nullable
    public static String getDeviceId2() {
        // Checking permission first means the holder and its one-time read are not triggered
        // without READ_PHONE_STATE; null is returned instead and the holder stays unloaded for a
        // later try.
        return DeviceContext.hasPhonePermission() ? DeviceIdHolder.deviceId : null;
    }

    /**
     * Android 8.0 及以上版本可以采用这个方法。
     * @return IMEI
     */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getImei2() {
        return DeviceContext.hasPhonePermission() ? ImeiHolder.imei : null;
    }


    /**
     * @return 用户识别码
     **/
    @Nullable
    public static String getSubscriberId2() {
        return DeviceContext.hasPhonePermission() ? SubscriberIdHolder.subscriberId : null;
    }


    /**
     * @return AndroidID
     */
    @NonNull
    public static String getAndroidId() {
        // No permission check here, because reading the Android ID setting does not need
        // READ_PHONE_STATE.
        return AndroidIdHolder.androidId;
    }

    /**
     * @return 运营商编码
     */
    @NonNull
    public static String getSimOperator2() {
        // Unguarded like getAndroidId; the holder supplies an empty string on failure.
        return SimOperatorHolder.simOperator;
    }
}
