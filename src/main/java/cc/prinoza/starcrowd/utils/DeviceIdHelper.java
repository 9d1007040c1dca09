package cc.prinoza.starcrowd.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import device.DeviceIds;

/**
 * The app's device id (cuid): the Android id, or, where the device gives none, a random id kept in
 * the app's own preferences. Worked out once per process.
 */
public class DeviceIdHelper {

    public static final DeviceIdHelper instance = new DeviceIdHelper();

    private volatile String deviceId;

    public String getDeviceId(Context context) {
        if (deviceId == null) {
            synchronized (this) {
                if (deviceId == null) {
                    deviceId = resolve(context);
                }
            }
        }
        return deviceId;
    }

    private static String resolve(Context context) {
        String androidId = DeviceIds.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
