/*
 * Reads the active network from the application's ConnectivityManager on every call, with no
 * caching, and reports it as a yes/no answer, a type name or a numeric class; the operator id
 * comes from TelephonyManager. No method takes a context argument, because each one reaches the
 * application through ActivityThread.
 */
package util;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's current connection, as the request parameters report it.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork() {
        Context context = ActivityThread.currentApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both give null, which each caller treats as not
        // connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The SIM operator's MCC+MNC ("46001"), or "" without one. */
    public static String getOperatorId() {
        Context context = ActivityThread.currentApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null operator string becomes "".
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    /** "wifi", "mobile", "ethernet", another type name in lower case, or "none". */
    public static String getConnectionType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            default:
                // Any other transport gives the system's type name, lowercased in the default
                // locale.
                return info.getTypeName().toLowerCase();
        }
    }

    /** 1 wifi, 2 2G, 3 3G, 4 4G, 5 5G, 0 no connection, -1 any other kind. */
    public static int getNetworkClass() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Connected but neither wifi nor mobile, for example ethernet, gives -1.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return -1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                // IWLAN is counted with LTE as 4.
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return -1;
            default:
                // Every subtype not listed above, including the UMTS, HSPA and EVDO families,
                // counts as 3.
                return 3;
        }
    }
}
