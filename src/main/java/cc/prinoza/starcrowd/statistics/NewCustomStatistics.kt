/*
 * Lists analytics events for screen views and clicks, each with a readable label and an optional
 * parameter description. The constants work like ADSStatistics. The name is the event key, and
 * send forwards string arguments through StatisticsEvent.EventUtils to EventReporter.
 */
package cc.prinoza.starcrowd.statistics

import java.util.Locale

enum class NewCustomStatistics(
    private val description: String = "",
    private val paramsDescription: String = ""
) : StatisticsEvent {
    /**
     * The declaration order does not follow the numeric codes. Each key comes from the constant's
     * name, so renaming a constant changes what is reported.
     */
    I8J_008("首页_展现"),
    I8J_009("首页_通知权限弹展现"),
    I8J_010("首页_通知权限弹窗_不允许_点击"),
    I8J_011("首页_通知权限弹窗_允许_点击"),
    I8J_012("退出聊天页_通知权限弹窗展现"),
    I8J_013("退出聊天页_通知权限弹窗_不允许_点击"),
    I8J_014("退出聊天页_通知权限弹窗_允许_点击"),
    I8J_002("首页_分类tab_点击"),
    /**
     * An explicit empty parameter description is the same as the default, so hasParams is false
     * here, just as for constants that leave it out.
     */
    I8J_003("首页_筛选_排序",""),
    I8J_005("首页_分类_右侧全部分类按钮"),
    I8J_006("首页_角色卡片_展示曝光"),
    I8J_007("首页_角色卡片_点击"),
    I8O_001("会话页_角色头像_点击"),
    I8O_002("会话页_展示"),
    I8O_003("会话页_消息发送成功",""),
    I8O_005("声音icon点击"),
    I8O_006("声音按钮展示"),
    /**
     * Only this pair and I46_001 carry a parameter description, so hasParams returns true for
     * exactly these three constants.
     */
    I8O_007("重新生成按钮展示", "messageId"),
    I8O_008("重新生成按钮点击", "messageId"),
    I8O_009("聊天页底部更多功能"),
    I8O_010("会话页_重置并保存按钮点击"),
    I8O_011("会话页_聊天历史按钮点击"),
    I8O_012("Persona按钮点击"),
    I8O_013("Persona弹框save按钮点击"),
    I8O_016("feedback按钮点击"),
    I8O_017("feedback弹框submit按钮点击",""),
    I94_001("18弹框展现"),
    I94_002("18弹框im18按钮点击"),
    I95_001("好评弹框展现"),
    I95_002("好评弹框rate_us点击"),
    I96_001("系统升级弹框展现"),
    I96_002("系统升级弹框update点击"),
    I8J_001("首页_搜索框_点击"),
    I8J_017("首页_创建角色按钮点击"),
    I8L_001("搜索页_展现"),
    I8L_002("搜索页_历史记录_展现"),
    I8L_003("搜索_历史记录_点击"),
    I8L_004("搜索_历史记录_删除_点击"),
    I8L_005("搜索_历史记录_clear按钮_点击"),
    I8L_006("搜索_删除单条历史记录_点击"),
    I8M_001("搜索sug页_展现"),
    I8M_002("搜索sug页_结果点击"),
    I8M_003("搜索sug页_无结果_展示"),
    I8N_001("搜索结果页_曝光"),
    I8N_002("搜索结果页_有结果_展现"),
    I8N_003("搜索结果页_有结果角色_点击"),
    I8N_004("搜索结果页_无结果_展现"),
    I8N_005("搜索结果页_创建按钮_点击"),
    I8P_001("Me页_曝光"),
    I8P_002("Me页_设置button_点击"),
    I8P_003("Me页_登录入口_点击"),
    I8P_004("Me页_创建角色按钮_点击"),
    I8P_006("角色编辑入口_点击"),
    I8P_010("Me页_banner_点击"),
    I8P_007("角色删除入口_点击"),
    I9C_001("Chats列表页_曝光"),
    I9C_002("Chats列表页_不显示&删除入口_曝光"),
    I9C_003("Chats列表页_不显示_点击"),
    I9C_004("不显示二次确认弹窗_确认按钮_点击"),
    I9C_005("Chats列表页_删除入口_点击"),
    I9C_006("删除二次确认弹窗_删除按钮_点击"),
    I46_001("登录页_曝光","from"),
    I46_003("登录页_谷歌登录_点击"),
    I46_004("登录页_邮箱提交按钮_点击"),
    I8P_008("Me页_IAP页入口_点击"),
    I8O_018("会话页_免广告卡片_展示"),
    I8O_019("会话页_免广告激励视频button_点击"),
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

    /**
     * The args are passed on unchanged, and nothing here checks them against paramsDescription.
     */
    fun send(vararg args: String) {
        StatisticsEvent.EventUtils.send(this, *args)
    }

    /**
     * Example: I8O_007 becomes i8o_007. Locale.ROOT avoids locale-specific mapping of the capital
     * I.
     */
    fun toLowercase(): String {
        return event().lowercase(Locale.ROOT)
    }
}
