/*
 * Returns the ViewModelStore of the lazily supplied owner, resolving that owner on the first call.
 */
package cc.prinoza.starcrowd.ui.homechat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
