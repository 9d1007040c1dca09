/*
 * Collects the app's package name, version name, device model and SDK level into one static JSON
 * object, which registBasicAPPInfo fills and getBasicInfo hands out.
 */
package com.dradenor.zms.oral;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 录制引擎日志用的应用与设备信息
 */
public class AppUtils {

    /** Device model without spaces, e.g. "RedmiK30". */
    public static String device = (Build.BRAND + Build.MODEL).replace(" ", "");

    private static final JSONObject basicInfo = new JSONObject();

    public static void registBasicAPPInfo(Context context) {
        try {
            basicInfo.put("package", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            basicInfo.put("versionName", info.versionName);
            basicInfo.put("device", device);
            basicInfo.put("sdk", Build.VERSION.SDK_INT);
        } catch (Exception e) {
            try {
                // Keys written before the failure stay in place, so a failed lookup leaves package
                // plus error, and repeat calls overwrite the same keys.
                basicInfo.put("error", e.toString());
            } catch (JSONException ignored) {
            }
        }
    }

    public static JSONObject getBasicInfo() {
        return basicInfo;
    }
}
