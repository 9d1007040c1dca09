/*
 * Sends ad-request analytics events through ADSStatistics, each passed as a flat vararg list of
 * alternating key and value strings. A mutable Report holds one request's identifiers, timing,
 * result, error and revenue data; callers fill it in and pass it to the report functions, most of
 * which send nothing when it is null. reportRequestStart stamps endTime with the current time, and
 * reportRequestDuration measures whole seconds from that stamp, so the start call must come first
 * for request_du to mean anything. Two helpers read adapter and credential names from a Google
 * Mobile Ads ResponseInfo.
 */
package app.ads.report

import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.statistics.ADSStatistics
import com.google.android.gms.ads.ResponseInfo

object AdsReporter {

    /**
     * mediation is a val read from ADSConfigManager when the Report is constructed, so a later
     * change to the configured mediation type does not reach reports that already exist.
     */
    data class Report(
        var startTime: Long = 0,
        var endTime: Long = 0,
        var pid: String = "",
        var requestId: String = "",
        var platform: String = "",
        var adsId: String = "",
        var requestSource: String = "startload",
        var requestResult: Int = 0,
        var errorCode: Int = 0,
        var errorMessage: String = "",
        var duration: Int = 0,
        val mediation: String = ADSConfigManager.mediationType,
        var adsType: Int = 0,
        var revenue: String = "",
        var currencyType: String = "",
        var valuePrecision: Int = 0,
        var className: String = ""
    ) {
        // Uses the statistics parameter keys as field labels
        override fun toString(): String {
            return "Report(s_t=$startTime, e_t=$endTime, pid_1=$pid, request_id=$requestId, platform_1=$platform" +
                ", ads_id=$adsId, request_source=$requestSource, request_result=$requestResult" +
                ", ErrorCode_request=$errorCode, Error_Message=$errorMessage, du_1=$duration" +
                ", M_mediation=$mediation, ads_type=$adsType, M_revenue=$revenue" +
                ", M_currency_type=$currencyType, M_value_precision=$valuePrecision, M_class_name=$className)"
        }
    }

    /**
     * Builds the alternating key/value list for the start event; a null report yields an empty
     * list, so reportRequestStart then sends the event with no parameters.
     */
    private fun buildParams(report: Report?): ArrayList<String> {
        if (report == null) return arrayListOf()
        return arrayListOf(
            "s_t", report.startTime.toString(),
            "e_t", report.endTime.toString(),
            "pid_1", report.pid,
            "request_id", report.requestId,
            "platform_1", report.platform,
            "ads_id", report.adsId,
            "request_source", report.requestSource,
            "request_result", report.requestResult.toString(),
            "ErrorCode_request", getErrorCode(report),
            "Error_Message", report.errorMessage,
        ).apply {
            // du_1 is added only when requestResult is 2, and it is computed from the timestamps
            // rather than taken from the duration field, truncated to whole seconds: start 1000
            // and end 3500 give 2500 / 1000 = 2.
            if (report.requestResult == 2) {
                add("du_1")
                add(((report.endTime - report.startTime) / 1000).toInt().toString())
            }
            // mediation and ads_type always follow, after du_1 when it was added.
            add("M_mediation")
            add(report.mediation)
            add("ads_type")
            add(report.adsType.toString())
        }
    }

    /**
     * Prefers the ad source name and falls back to the last dot-separated part of the adapter
     * class name, so "a.b.FooAdapter" becomes "FooAdapter"; returns "" when neither is available.
     */
    fun getAdapterSimpleName(info: ResponseInfo?): String {
        val adapterResponseInfo = info?.loadedAdapterResponseInfo
        var adapterName = adapterResponseInfo?.adSourceName
        if (adapterName.isNullOrEmpty()) {
            adapterName = adapterResponseInfo?.adapterClassName?.split(".")?.lastOrNull()
        }
        return adapterName ?: ""
    }

    fun reportRequestStart(report: Report?) {
        // Overwrites endTime with the current time before building params, so e_t and any du_1 use
        // this stamp; reportRequestDuration later measures from it.
        report?.endTime = System.currentTimeMillis()
        val params = buildParams(report)
        ADSStatistics.I9T_001.send(*params.toTypedArray())
    }

    fun reportRequestDuration(report: Report?) {
        report ?: return
        // Whole seconds elapsed since the endTime stamped by reportRequestStart, truncated: 4900
        // ms later gives 4.
        report.duration = ((System.currentTimeMillis() - report.endTime) / 1000).toInt()
        ADSStatistics.I9T_002.send(
            "pid_1", report.pid,
            "request_id", report.requestId,
            "M_mediation", report.mediation,
            "platform_1", report.platform,
            "ads_id", report.adsId,
            "request_source", report.requestSource,
            "ads_type", report.adsType.toString(),
            "request_du", report.duration.toString()
        )
    }

    fun reportRequestError(report: Report?) {
        report ?: return
        ADSStatistics.I9T_003.send(
            "pid_1", report.pid,
            "platform_1", report.platform,
            "ads_id", report.adsId,
            "ads_type", report.adsType.toString(),
            "ErrorCode_request", getErrorCode(report),
            "Error_Message", report.errorMessage,
        )
    }

    fun reportRequestResult(report: Report?) {
        report ?: return
        ADSStatistics.I9T_004.send(
            "pid_1", report.pid,
            "request_id", report.requestId,
            "M_mediation", report.mediation,
            "platform_1", report.platform,
            "ads_id", report.adsId,
            "request_source", report.requestSource,
            "ads_type", report.adsType.toString()
        )
    }

    fun reportRequestEnd(report: Report?) {
        report ?: return
        ADSStatistics.I9T_005.send(
            "pid_1", report.pid,
            "request_id", report.requestId,
            "M_mediation", report.mediation,
            "platform_1", report.platform,
            "ads_id", report.adsId,
            "request_source", report.requestSource,
            "ads_type", report.adsType.toString()
        )
    }

    /**
     * Unlike the other report functions, this one still sends when report is null, with pid_1 set
     * to "".
     */
    fun reportCause(sceneId: String, causes: String, report: Report?) {
        ADSStatistics.I9T_006.send(
            "scene_Id", sceneId,
            "causes", causes,
            "pid_1", report?.pid ?: "",
            "ads_type", report?.adsType.toString()
        )
    }

    /**
     * Sends the same event as reportCause, but takes pid and adsType directly instead of reading
     * them from a Report.
     */
    fun reportCauseWithAdsType(sceneId: String, causes: String, pid: String?, adsType: Int) {
        ADSStatistics.I9T_006.send(
            "scene_Id", sceneId,
            "causes", causes,
            "pid_1", pid ?: "",
            "ads_type", adsType.toString()
        )
    }

    fun reportRevenue(report: Report?) {
        report ?: return
        ADSStatistics.I9T_008.send(
            "M_revenue", report.revenue,
            "M_currency_type", report.currencyType,
            "M_value_precision", report.valuePrecision.toString(),
            "M_class_name", report.className,
            "pid_1", report.pid,
            "request_id", report.requestId,
            "M_mediation", report.mediation,
            "platform_1", report.platform,
            "ads_id", report.adsId,
            "request_source", report.requestSource,
            "ads_type", report.adsType.toString()
        )
    }

    /**
     * Reads mediationType at call time, whereas a Report keeps the value it had when it was
     * created.
     */
    fun reportTiming(startTime: Long, endTime: Long) {
        ADSStatistics.I9T_009.send(
            "s_t", startTime.toString(),
            "e_t", endTime.toString(),
            "M_mediation", ADSConfigManager.mediationType
        )
    }

    fun reportChatRounds(pid: String, sceneId: String, rounds: Long) {
        ADSStatistics.I9T_010.send(
            "pid_1", pid,
            "scene_Id", sceneId,
            "chat_rounds_number", rounds.toString()
        )
    }

    fun reportLoadStatus(pid: String, sceneId: String, status: Int) {
        ADSStatistics.I9T_011.send(
            "pid_1", pid,
            "scene_Id", sceneId,
            "load_status", status.toString()
        )
    }

    fun reportMediationInfo(report: Report?) {
        report ?: return
        ADSStatistics.I9T_012.send(
            "pid_1", report.pid,
            "platform_1", report.platform,
            "ads_id", report.adsId,
            "M_mediation", report.mediation
        )
    }

    /**
     * Sends the error code as a decimal string, so 0 is sent as "0".
     */
    private fun getErrorCode(report: Report): String {
        return report.errorCode.toString()
    }

    /**
     * Reads "class_name" from the loaded adapter's credentials Bundle; returns "" when the
     * response, the adapter info or the credentials are missing, or when the key is absent.
     */
    fun getCredentialsClassName(info: ResponseInfo?): String {
        val adapterResponseInfo = info?.loadedAdapterResponseInfo
        return adapterResponseInfo?.credentials?.getString("class_name") ?: ""
    }
}
