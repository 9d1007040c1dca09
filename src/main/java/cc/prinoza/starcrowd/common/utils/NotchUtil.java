/*
 * Looks up screen-notch details. Two methods load a vendor utility class by name and call its
 * static methods through reflection, and the third reads a secure system setting. On devices
 * without that class, the reflective calls fail and the methods fall back to {0, 0} and false.
 */
package cc.prinoza.starcrowd.common.utils;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Method;

public class NotchUtil {
    /**
     * Api to get notch size
     */
    public static int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // invoke gets the class object as its receiver, which works because the target method
            // is static.
            return (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable t) {
            return ret;
        }
    }

    /**
     * Hw Notch Screen
     * @return true:is notch screen
     */
    public static boolean hasNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable t) {
        }
        return ret;
    }

    public static boolean hasDisplayNotchSetting(Context context){
        // True only when the secure setting "display_notch_status" is exactly 1; a missing setting
        // counts as 0.
        return Settings.Secure.getInt(context.getContentResolver(), "display_notch_status",  0) == 1;
    }
}
