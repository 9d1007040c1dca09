/*
 * Function object that yields the CreationExtras used when a view model is created.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SoulTalkChatFragmentViewModelsExtras9(private val extrasProducer: (() -> CreationExtras?)?,
                                            private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Fallback order is the producer's non-null result, then the owner's default extras if it
        // implements HasDefaultViewModelProviderFactory, then CreationExtras.Empty.
        return extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
