/*
 * Integer codes for push message categories, numbered from 1 and exposed as an Int value.
 */
package cc.prinoza.starcrowd.enums

enum class PushType(val value: Int) {
    TYPE_SYSTEM_RECALL(1),         // 系统召回
    TYPE_STATION_NOTIFICATION(2),  // 站内信
    TYPE_FOLLOW(3),                 // 关注
    TYPE_ACTIVITY_GAMES(4) ;         // 催玩召回
    companion object {
    }
}
