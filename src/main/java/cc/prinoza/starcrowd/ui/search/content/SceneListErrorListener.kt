/*
 * Turns a failed Net request into the shared callback shape by reporting false together with the
 * NetError.
 */
package cc.prinoza.starcrowd.ui.search.content

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class SceneListErrorListener(
    private val callback: (Boolean, NetError?) -> Unit
) : Net.ErrorListener() {
    override fun onErrorResponse(error: NetError) {
        callback.invoke(false, error)
    }
}
