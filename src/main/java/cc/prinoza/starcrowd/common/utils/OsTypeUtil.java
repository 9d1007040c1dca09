/*
 * Works out once which vendor system the device runs and caches the result in a static field. Two
 * system properties are read first by running the shell command getprop, and each check in turn
 * treats a non-empty value as a match. If neither matches, the lowercased Build.MANUFACTURER is
 * compared by substring in a fixed order. Any miss, or an empty manufacturer, gives OTHER.
 */
package cc.prinoza.starcrowd.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OsTypeUtil {
    public enum OsType{
        OTHER,
        MIUI,
        EMUI,
        OPPO,
        VIVO,
        SAMSUNG,
        LENOVO,
        MEIZU
    }
    /**
     * Volatile so that a value set on one thread is seen by others; two threads calling at the
     * same time may both run the detection, but they store the same result.
     */
    private static volatile OsType osType;
    public static OsType getOsType(){
        if(osType == null){
            // check miui
            if(!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))){
                osType = OsType.MIUI;
            }
            // check emui
            else if(!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))
                    || !TextUtils.isEmpty(getSystemProperty("ro.build.hw_emui_api_level"))){
                osType = OsType.EMUI;
            }else{
                String manufacturer = Build.MANUFACTURER;
                if(!TextUtils.isEmpty(manufacturer)) {
                    // The first substring that matches wins, so the order of these tests decides
                    // the result when a manufacturer string contains more than one name.
                    if (manufacturer.toLowerCase().contains("oppo")) {
                        osType = OsType.OPPO;
                    } else if (manufacturer.toLowerCase().contains("vivo")) {
                        osType = OsType.VIVO;
                    } else if (manufacturer.toLowerCase().contains("samsung")) {
                        osType = OsType.SAMSUNG;
                    } else if (manufacturer.toLowerCase().contains("lenovo")) {
                        osType = OsType.LENOVO;
                    } else if (manufacturer.toLowerCase().contains("meizu")) {
                        osType = OsType.MEIZU;
                    } else {
                        osType = OsType.OTHER;
                    }
                }else{
                    osType = OsType.OTHER;
                }
            }
        }
        return osType;
    }
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            // Runs "getprop <name>" as a child process and reads only the first line of its
            // output.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // An I/O failure gives null; an unset property gives an empty line, or null when there
            // is no output. Callers test both cases with TextUtils.isEmpty.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (p != null) {
                // The process is destroyed in every case, so no getprop child is left running.
                p.destroy();
            }
        }
        return line;
    }
}
