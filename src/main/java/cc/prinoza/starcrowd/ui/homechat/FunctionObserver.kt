/*
 * Adapts a Kotlin function to a LiveData Observer whose equality follows the wrapped function.
 */
package cc.prinoza.starcrowd.ui.homechat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数包装为 LiveData 观察者。
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, and
        // hashCode follows the same delegate.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
