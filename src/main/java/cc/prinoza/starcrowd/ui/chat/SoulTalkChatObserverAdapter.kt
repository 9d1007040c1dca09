/*
 * Wraps a lambda as a LiveData Observer and forwards each changed value to it.
 */
package cc.prinoza.starcrowd.ui.chat

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private final class SoulTalkChatObserverAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(p0: Any?): Unit {
    function.invoke(p0)
  }

  /**
   * Equality and hashCode both go by the wrapped function, so two adapters around the same lambda
   * count as the same observer.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
public override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode(): Int = functionDelegate.hashCode()
}
