/*
 * Returns the lazily resolved owner's ViewModelStore; reading ownerDelegate.value initializes that
 * Lazy on first call.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SoulTalkChatFragmentViewModelsStore8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
