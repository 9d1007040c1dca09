/*
 * Resolves the view model factory: it prefers the default factory of the lazily resolved store
 * owner and falls back to the fragment's own default factory.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

class SoulTalkChatFragmentViewModelsDefault10(private val `$this_viewModels`: Fragment, private val `$owner$delegate`: Lazy<ViewModelStoreOwner>) : Function0<Factory> {
    override fun invoke(): Factory {
        var factory: Factory? = null
        // Reading the lazy value resolves the owner on first use.
        val owner: ViewModelStoreOwner = `$owner$delegate`.value
        val hasDefaultProvider: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
        val result: Factory
        if (hasDefaultProvider != null) {
            val ownerStoreFactory: Factory? = hasDefaultProvider.getDefaultViewModelProviderFactory()
            if (ownerStoreFactory != null) {
                factory = ownerStoreFactory
            }
        }
        // The fallback applies when the owner does not implement
        // HasDefaultViewModelProviderFactory or its factory is null.
        if (factory != null) {
            result = factory
        } else {
            result = `$this_viewModels`.getDefaultViewModelProviderFactory()
        }
        return result
    }
}
