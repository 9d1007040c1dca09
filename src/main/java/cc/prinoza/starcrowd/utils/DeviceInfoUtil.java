/*
 * Reads the device model with all whitespace removed, or an empty string when it is null, and
 * lists the device's 32-bit ABIs.
 */
package cc.prinoza.starcrowd.utils;

import android.os.Build;

import java.util.Arrays;

public class DeviceInfoUtil {
    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (model != null) {
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    public static String getSupportedAbis() {
        return Arrays.toString(Build.SUPPORTED_32_BIT_ABIS);
    }
}
