/*
 * Wraps another owner producer, calling it on each invocation and returning its
 * ViewModelStoreOwner unchanged.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.lifecycle.ViewModelStoreOwner

class SoulTalkChatFragmentViewModelsDefault12(private val `$ownerProducer`: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return `$ownerProducer`()
    }
}
