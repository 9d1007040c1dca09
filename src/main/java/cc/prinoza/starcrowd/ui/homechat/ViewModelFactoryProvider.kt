/*
 * Chooses the ViewModel factory: the owner's default factory when the owner provides defaults,
 * otherwise the fragment's own default.
 */
package cc.prinoza.starcrowd.ui.homechat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment,private val ownerLazy: Lazy<ViewModelStoreOwner>):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value here resolves the owner on first use.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

}
