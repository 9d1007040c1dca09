/*
 * Turns the context-free tablet check into a number.
 */
package util;

/**
 * 设备类型：1 手机，2 平板
 */
public class DeviceTypeUtils {

    public static int getDeviceType() {
        return DeviceSupport.isTablet() ? 2 : 1;
    }
}
