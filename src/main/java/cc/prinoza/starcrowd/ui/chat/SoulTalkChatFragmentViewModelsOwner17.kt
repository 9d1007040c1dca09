/*
 * Forwards each call to the wrapped owner producer, adding no caching of its own.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.lifecycle.ViewModelStoreOwner

class SoulTalkChatFragmentViewModelsOwner17(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
