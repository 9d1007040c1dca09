/*
 * Supplies the CreationExtras for building a ViewModel, preferring the caller's producer and
 * falling back to the owner's defaults.
 */
package cc.prinoza.starcrowd.ui.homechat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> Any?)?,
                                      private val ownerLazy: Lazy<ViewModelStoreOwner>
):Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // The owner lazy is resolved only when there is no producer or it yields null. An owner
        // without defaults gets CreationExtras.Empty.
        return extrasProducer?.invoke() as CreationExtras? ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

}
