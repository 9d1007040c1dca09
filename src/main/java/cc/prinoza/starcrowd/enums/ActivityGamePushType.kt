/*
 * Pairs each activity-game push destination with its integer code, 0 or 1.
 */
package cc.prinoza.starcrowd.enums

enum class ActivityGamePushType(val value: Int) {
    TYPE_ACTIVITY_WEB(0),   // 跳转至活动WEBVIEW
    TYPE_ACTIVITY_CHAT(1);   // 进入活动聊天详情页面
    companion object {
    }
}
