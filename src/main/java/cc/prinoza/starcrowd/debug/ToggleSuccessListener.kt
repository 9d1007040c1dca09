package cc.prinoza.starcrowd.debug

import com.baidu.homework.common.net.Net

/**
 * Success listener for the toggle request.
 */
class ToggleSuccessListener : Net.SuccessListener<Boolean>() {
    /**
     * Success leaves the current toggle state as is; only the error listener reverts it.
     */
    override fun onResponse(response: Boolean?) {
        // Nothing to do on success
    }
}
