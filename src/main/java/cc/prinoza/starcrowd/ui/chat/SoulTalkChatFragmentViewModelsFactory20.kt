/*
 * Function object that picks the ViewModelProvider.Factory for a view model.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SoulTalkChatFragmentViewModelsFactory20(private val fragment: Fragment,
                                              private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Always reads ownerDelegate.value, which initializes the lazy owner on first use. It uses
        // that owner's default factory when the owner implements
        // HasDefaultViewModelProviderFactory, and otherwise the held fragment's default factory.
        return ownerDelegate.value.let { owner ->
            return@let (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
        }
    }
}
