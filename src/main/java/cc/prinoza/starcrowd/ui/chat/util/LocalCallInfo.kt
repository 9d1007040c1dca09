/*
 * Holds a call message and its creation time in epoch seconds.
 */
package cc.prinoza.starcrowd.ui.chat.util

data class LocalCallInfo(val msg: String? = "", val createTime: Long = System.currentTimeMillis() / 1000)
