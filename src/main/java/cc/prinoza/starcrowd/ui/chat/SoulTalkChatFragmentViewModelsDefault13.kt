/*
 * Returns the view model store of the lazily resolved owner; the first call resolves the owner,
 * and later calls reuse it.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SoulTalkChatFragmentViewModelsDefault13(private val `$owner$delegate`: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return `$owner$delegate`.value.viewModelStore
    }
}
