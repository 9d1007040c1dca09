/*
 * Sends a bare failure reply of only status -1 to the given callback, through the owner's builder,
 * when invoked as a function.
 */
package cc.prinoza.starcrowd.hybrid

import com.baidu.homework.common.ui.widget.HybridWebView

private class WebActionCallbackError1(
    private val owner: WebActionCallback,
    private val callback: HybridWebView.ReturnCallback
) : () -> Unit {

    override fun invoke() {
        owner.createBuilder(callback)
            .putInt("status", -1)
            .send()
    }
}
