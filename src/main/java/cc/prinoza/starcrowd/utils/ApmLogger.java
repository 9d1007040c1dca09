/*
 * Logs a service name, dimensions, metrics and extra JSON to logcat under the APM tag, and only in
 * QA builds. The two shorter methods forward to logDetails with null for the parts they lack.
 */
package cc.prinoza.starcrowd.utils;

import android.util.Log;

import cc.prinoza.starcrowd.base.CustomApplication;

import java.util.Map;

import org.json.JSONObject;

public class ApmLogger {

    public static void logService(String serviceName) {
        logServiceWithMetrics(serviceName, null, null);
    }

    public static void logServiceWithMetrics(
            String serviceName,
            Map<String, String> dimension,
            Map<String, Double> metrics
    ) {
        logDetails(serviceName, dimension, metrics, null);
    }

    public static void logDetails(
            String serviceName,
            Map<String, String> dimension,
            Map<String, Double> metrics,
            JSONObject extra
    ) {
        if (!CustomApplication.isQaBuild()) {
            return;
        }

        // Each non-null part gets its own warning line, so logService writes only the service
        // name.
        if (serviceName != null)
            Log.w("APM", "serviceName: " + serviceName);
        if (dimension != null)
            Log.w("APM", "dimension: " + dimension.toString());
        if (metrics != null)
            Log.w("APM", "metric: " + metrics.toString());
        if (extra != null)
            Log.w("APM", "extra: " + extra.toString());
    }

}
