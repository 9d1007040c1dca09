/*
 * Reports any failed home-config request to the callback as false, discarding the error details.
 */
package cc.prinoza.starcrowd.ui.home

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

class HomeConfigErrorListener(private val function:(Boolean)->Unit): Net.ErrorListener() {
    override fun onErrorResponse(error: NetError) {
        function.invoke(false)
    }

}
