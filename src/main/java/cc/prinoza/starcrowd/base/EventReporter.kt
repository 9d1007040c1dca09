/*
 * Sends each analytics event to up to three places: StatsTracker, Firebase, and, in QA builds, the
 * logcat and file debug loggers. Both trackEvent overloads follow the same steps; the enum form
 * takes its name from event() and adds eventDescription() only to the debug label. The caller's
 * flat key/value list is used on every path. StatsTracker gets it after the "vc" version pair.
 * Firebase gets it after a freshly built map of common fields. The debug sinks get the version
 * pair, that map and the raw list side by side. No state is kept between calls, and the common
 * fields, reportTime included, are rebuilt for every event.
 */
package cc.prinoza.starcrowd.base

import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import cc.prinoza.starcrowd.statistics.StatisticsEvent
import cc.prinoza.starcrowd.utils.FeatureFlags
import com.google.firebase.analytics.FirebaseAnalytics
import util.NetworkUtils
import android.content.Context

/**
 * Event statistics reporting API wrapper.
 *
 * 统计上报API包装类，对上层屏蔽了具体的实现细节。
 *
 * 事件同时发送到 Firebase；QA 包下额外输出到 LogcatLogger 和 FileLogger。
 */
object EventReporter {
    /**
     * 版本号公共参数组。
     *
     * @return 公共参数组
     */
    private fun getVersionParams(): Array<String> {
        return arrayOf(
            "vc",
            CustomApplication.versionCode.toString()
        )
    }
    /**
     * 通过此方法发送统计事件。每个事件的定义可以在 [cc.prinoza.starcrowd.statistics.StatisticsEvent] 中查询对应项目。
     *
     * eventEnum: 事件对象。
     * params: 可选参数列表，按 KEY、VALUE 成对传递。
     */
    fun trackEvent(eventEnum: StatisticsEvent, vararg params: String) {
        val versionParams = getVersionParams()
        // StatsTracker receives one flat array with the version pair first. For example,
        // versionCode 123 and params ("k", "v") give ["vc", "123", "k", "v"].
        stats.StatsTracker.instance.trackEvent(
            eventEnum.event(),
            *appendArrays(versionParams, *params)
        )
        var paramsMap = buildCommonParams()
        logFirebaseEvent(
            CustomApplication.application,
            eventEnum.event(),
            paramsMap, *params
        )

        // Name and description are joined with ") | (". Both debug loggers wrap the message in "("
        // and ")", so an event "open" described as "Open page" prints as "(open) | (Open page)".
        logToDebugSinks(
            eventEnum.event() + ") | (" + eventEnum.eventDescription(),
            versionParams, paramsMap, *params
        )
    }

    /**
     * 通过此方法发送统计事件。
     *
     * event: 事件名称。
     * params: 可选参数列表，按 KEY、VALUE 成对传递。
     * 例如：trackEvent("AAA", "key1A", "value1A")。
     */
    fun trackEvent(event: String?, vararg params: String) {
        val versionParams = getVersionParams()
        stats.StatsTracker.instance.trackEvent(event, *appendArrays(versionParams, *params))
        var paramsMap = buildCommonParams()
        logFirebaseEvent(
            CustomApplication.application,
            event,
            paramsMap, *params
        )

        logToDebugSinks(event, versionParams, paramsMap, *params)
    }

    fun resetSession(context: Context?, event: String?) {
        if (context != null) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            if (event != null) {
                mFirebaseAnalytics.setUserId(event)
            }
        }
    }
    private fun isEven(int: Int): Boolean {
        return int % 2 == 0
    }

    /**
     * Builds a new array of exactly len1 + len2 slots, first array then second. requireNoNulls
     * cannot throw here, because both inputs are non-null String arrays that fill every slot.
     */
    private fun appendArrays(array1: Array<String>, vararg array2: String): Array<String> {
        val len1 = array1.size
        val len2 = array2.size

        // 创建新数组，长度是两个数组长度之和
        val result = arrayOfNulls<String>(len1 + len2)

        // 将第一个数组的内容复制到结果数组
        System.arraycopy(array1, 0, result, 0, len1)

        // 将第二个数组的内容复制到结果数组的剩余位置
        System.arraycopy(array2, 0, result, len1, len2)

        return result.requireNoNulls() // 确保没有空值
    }
    // ------------------------------ 专用输出方法 ------------------------------

    /**
     * 诊断方法：通过此方法，将诊断所需的内容输出到 logcat 和本地文件，仅 QA 包生效。
     *
     */
    private fun logToDebugSinks(
        event: String?,
        versionParams: Array<String>,
        paramsMap: HashMap<String, String>,
        vararg params: String
    ) {
        // Returns before any debug data is built, so non-QA builds skip this work.
        if (!CustomApplication.isQaBuild()) {
            return
        }
        val debugBundle = ArrayMap<String, String>()
        // The key "params" matters: both loggers print the entry under that key without its key
        // name. Renaming it changes the output layout.
        debugBundle["nolg"] = versionParams.contentToString()
        debugBundle["fireb"] = paramsMap.toString()
        debugBundle["params"] = params.joinToString()
        LogcatLogger.logToLogcat(event, debugBundle)
        // File output needs this second switch on top of the QA check; logcat output needs only
        // the QA check.
        if (DebugSwitchFromSystemProp.STAT_FILE.isEnable()) {
            FileLogger.logToFile(event, debugBundle)
        }
    }


    // ------------------------------ Firebase专用 ------------------------------

    /**
     * Firebase 事件附带的公共参数。
     */
    private fun buildCommonParams(): HashMap<String, String> {
        // Builds a new map on every call. The reportTime entry makes each event's map differ from
        // the last.
        val params = HashMap<String, String>()
        params["appid"] = "melvaza"
        params["av"] = java.lang.String.valueOf(CustomApplication.versionCode)
        params["adid"] = CustomApplication.deviceId
        params["cuid"] = CustomApplication.deviceId
        params["fr"] = "android"
        // The network type is sent only when FeatureFlags is enabled; otherwise the literal "off"
        // is sent.
        params["I"] = if (FeatureFlags.isEnabled()) getNetworkType() else "off"
        params["op"] = Build.MODEL
        params["reportTime"] = System.currentTimeMillis().toString()
        // Width and height are joined by "x", so 1080 and 2340 give "1080x2340".
        params["sz"] =
            java.lang.String.valueOf(display.DensityUtils.getScreenWidth()) + "x" + java.lang.String.valueOf(display.DensityUtils.getScreenHeight())
        params["uid"] = "-1"
        params["userDevice"] = "3"
        params["paid"] = app.auth.UserSession.getPaidId()
        return params
    }

    private fun getNetworkType(): String {
        // Network classes 1 to 5 map to the labels below. Any other value, such as 0, a negative
        // number or 6, becomes "others".
        return when (NetworkUtils.getNetworkClass()) {
            1 -> "wifi"
            2 -> "2G"
            3 -> "3G"
            4 -> "4G"
            5 -> "5G"
            else -> "others"
        }
    }

    /**
     * Copies every entry as a string value. A null bundle or a null map leaves the bundle
     * unchanged.
     */
    private fun putMapIntoBundle(bundle: Bundle?, commonParams: Map<String, String>?) {
        if (bundle != null && commonParams != null) {
            for ((paramKey, paramValue) in commonParams) {
                bundle.putString(paramKey, paramValue)
            }
        }
    }

    /**
     * Walks the even indexes as keys and takes each next item as the value. ("a", "1", "b") gives
     * a="1" and b="", because the trailing key has no value. Odd indexes are never used as keys.
     */
    private fun putParamPairs(bundle: Bundle?, vararg params: String) {
        if (params.isEmpty()) {
            return
        }
        params.withIndex()
            .filter { isEven(it.index) }
            .forEach {
                // An empty key is skipped together with the value after it, so ("", "1", "c", "2")
                // writes only c="2".
                if (it.value.isNotEmpty()) {
                    /**
                     * 偶数位为key，奇数位为value
                     */
                    if (it.index + 1 < params.size) {
                        bundle?.putString(it.value, params[it.index + 1])
                    } else { // odd number of items, set to empty by default
                        bundle?.putString(it.value, "")
                    }
                }
            }
    }

    /**
     * 通过 Firebase 输出事件。
     *
     * context: context 上下文
     * event: event 事件
     * commonParams: 公共字段
     * params: 其他字段
     */
    private fun logFirebaseEvent(
        context: Context?,
        event: String?,
        commonParams: Map<String, String>?,
        vararg params: String
    ) {
        // A null context or event sends nothing to Firebase, but StatsTracker has already received
        // the event.
        if (context != null) {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            if (event != null) {
                val bundle = Bundle()
                putMapIntoBundle(bundle, commonParams)
                // Pairs are written after the common fields, so a caller key such as "uid"
                // overwrites the common value of the same name in the Firebase bundle.
                putParamPairs(bundle, *params)
                mFirebaseAnalytics.logEvent(event, bundle)
            }
        }
    }


}
