package cc.prinoza.starcrowd.ui.homechat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val f:(T) ->Unit):Observer<T>,FunctionAdapter{
    override fun onChanged(t: T) =f(t)
    /**
     * Equality follows the wrapped lambda, so a new wrapper around the same lambda matches the
     * registered one for removal.
     */
    override fun equals(other: Any?): Boolean =(other is Observer<*>) && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int =functionDelegate.hashCode()
    override val functionDelegate:Function<*> get() =f
}
