/*
 * Network success listener that does nothing with the response.
 */
package cc.prinoza.starcrowd.ui.chat

import com.baidu.homework.common.net.Net

internal class SilentResponseListener : Net.SuccessListener<String>() {
    override fun onResponse(t: String?) {
    }
}
