/*
 * Message text and id; defaults are empty text and id 0.
 */
package cc.prinoza.starcrowd.ui.chat

data class InspirationMessage(val msgText: String? = "", val msgId: Long = 0)
