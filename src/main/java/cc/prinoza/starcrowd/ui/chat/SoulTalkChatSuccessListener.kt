/*
 * Accepts a string network response and ignores it, including a null one.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net

internal class SoulTalkChatSuccessListener() : Net.SuccessListener<String>() {
  override fun onResponse(s: String?): Unit {
    }
}
