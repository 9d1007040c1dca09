/*
 * Casts the producer's result to ViewModelStoreOwner; any other type throws ClassCastException.
 */
package cc.prinoza.starcrowd.ui.homechat

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> Any?):Function0<ViewModelStoreOwner>{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
