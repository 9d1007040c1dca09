/*
 * Defines ad-related analytics events as enum constants, each with a readable label. Each constant
 * reports its own name as the event key and hands sending off to StatisticsEvent.EventUtils.
 */
package cc.prinoza.starcrowd.statistics

import java.util.Locale

enum class ADSStatistics(
    private val description: String = "",
    private val paramsDescription: String = ""
) : StatisticsEvent {
    /**
     * None of these constants passes a parameter description, so hasParams returns false for each
     * of them.
     */
    I9T_001("广告请求"),
    I9T_002("广告曝光"),
    I9T_003("广告展示失败"),
    I9T_004("广告点击"),
    I9T_005("广告关闭"),
    I9T_006("广告跳过"),
    I9T_008("广告收入"),
    I9T_009("广告聚合sdk初始化完成"),
    I9T_010("激励视频广告入口曝光"),
    I9T_011("激励视频广告入口点击"),
    I9T_012("激励视频奖励发放")
    ;

    override fun eventDescription(): String = description

    // The constant's name is the reported event key.
    override fun event(): String = name

    override fun paramsDescription(): String? = paramsDescription

    override fun enum_(): StatisticsEvent {
        return StatisticsEvent.EventUtils.wrapEvent(this)
    }

    fun hasParams(): Boolean {
        return StatisticsEvent.EventUtils.hasParams(this)
    }

    fun send(vararg args: String) {
        StatisticsEvent.EventUtils.send(this, *args)
    }

    fun toLowercase(): String {
        return event().lowercase(Locale.ROOT)
    }
}
