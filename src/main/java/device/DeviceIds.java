/*
 * Resolves identifiers for callers by initializing DeviceContext with the given context, reading
 * through DeviceIdSource, and memoizing non-empty results in the Cache fields. A null Cache field
 * means not yet resolved; empty or failed lookups return the caller's default without caching, so
 * they are tried again on the next call. The operator code comes from the SIM operator or, failing
 * that, the IMSI prefix, and the operator name is looked up from that code.
 */
package device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Public facade for reading device identifiers.
 *
 */
public class DeviceIds {

    /**
     * Volatile fields let a value written by one thread be seen by others; concurrent first calls
     * may each resolve and store the value.
     */
    public static final class Cache {
        public volatile static String imei;          // 公开IMEI
        public volatile static String androidId;     // 应用私有区域，卸载会重置
        public volatile static String operatorName;  // 运营商名称
        public volatile static String operatorCode;  // 运营商编码
        public volatile static String subscriberId;  // 用户识别码
        public volatile static String simOperator;   // 运营商编码
    }


    /**
     * 获取AndroidID, AndroidID 属于应用私有区域， 卸载应用会丢失
     * @param context Android上下文
     * @param def 默认值
     */
    public static String resolveAndroidId(@NonNull Context context, String def) {
        if (Cache.androidId != null) {
            return Cache.androidId;
        }

        DeviceContext.init(context);

        String id = DeviceIdSource.getAndroidId();

        // The default is returned but never stored: for example, an empty Android ID with def "x"
        // returns "x" and leaves Cache.androidId null.
        return !TextUtils.isEmpty(id) ? (Cache.androidId = id) : def;
    }


    /**
     * 获取设备标识，卸载后不会丢失
     **/
    public static String resolveImei(@NonNull Context context, final String def) {
        if (Cache.imei != null) {
            return Cache.imei;
        }

        DeviceContext.init(context);

        String id;
        // Either source yields null without READ_PHONE_STATE, which gives def.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            id = DeviceIdSource.getImei2();
        } else {
            id = DeviceIdSource.getDeviceId2();
        }
        return !TextUtils.isEmpty(id) ? (Cache.imei = id) : def;
    }

    /**
     * 获取IMSI(唯一订购码)
     **/
    private static String resolveSubscriberId(@NonNull Context context, String def) {
        if (Cache.subscriberId != null) {
            return Cache.subscriberId;
        }

        DeviceContext.init(context);

        String id = DeviceIdSource.getSubscriberId2();

        return !TextUtils.isEmpty(id) ? (Cache.subscriberId = id) : def;
    }

    public static String resolveOperatorCode(@NonNull Context context, String def) {
        if (Cache.operatorCode != null) {
            return Cache.operatorCode;
        }

        String optCode = null;
        try {
            // Passing null as the default keeps the empty case detectable, so the IMSI fallback
            // can run.
            optCode = resolveSimOperator(context, null);

            // 首先尝试基于SimOperator取值
            if (TextUtils.isEmpty(optCode)) {
                //尝试基于唯一订购码
                String imsi = resolveSubscriberId(context, null);
                if (!TextUtils.isEmpty(imsi)) {
                    //订购码由 [ 5位运营商编码 + 10位生产数据 ] 组成
                    optCode = imsi.length() <= 5 ? imsi : imsi.substring(0, 5);
                }
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        // A Throwable from either lookup is printed and leaves optCode as it was, possibly null,
        // so def is returned.
        return !TextUtils.isEmpty(optCode) ? (Cache.operatorCode = optCode) : def;
    }

    public static String resolveOperatorName(@NonNull Context context, String def) {
        if (Cache.operatorName != null) {
            return Cache.operatorName;
        }

        String optName = "";
        try {
            // Resolving the name also resolves and caches the operator code.
            String optCode = resolveOperatorCode(context, null);
            if (optCode != null) {
                // Only this fixed set of codes maps to a name; any other code leaves optName
                // empty, so def is returned and nothing is cached.
                if (optCode.equals("46000") || optCode.equals("46002") || optCode.equals("46007")) {
                    optName = "中国移动";
                } else if (optCode.equals("46001")) {
                    optName = "中国联通";
                } else if (optCode.equals("46003") || optCode.equals("46011")) {
                    optName = "中国电信";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(optName) ? (Cache.operatorName = optName) : def;
    }

    /**
     * 获取 SIM 运营商编码
     */
    private static String resolveSimOperator(@NonNull Context ctx, String def) {
        if (Cache.simOperator != null) {
            return Cache.simOperator;
        }
        DeviceContext.init(ctx);
        String id = DeviceIdSource.getSimOperator2();
        return !TextUtils.isEmpty(id) ? (Cache.simOperator = id) : def;
    }

    /**
     * These getters pass an empty default, so they return "" instead of null when nothing
     * resolves.
     */
    @NonNull
    public static String getAndroidId(@NonNull Context context) {
        return resolveAndroidId(context, "");
    }

    @NonNull
    public static String getImei(@NonNull Context context) {
        return resolveImei(context, "");
    }

    @NonNull
    public static String getOperatorCode(@NonNull Context context) {
        return resolveOperatorCode(context, "");
    }
}
