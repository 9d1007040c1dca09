/*
 * Ignores the network-availability flag it receives; one shared instance serves every caller.
 */
package cc.prinoza.starcrowd.ui.chat

internal object NoOpBooleanListener : (Boolean) -> Unit {
  override fun invoke(hasNetWork: Boolean) {}
}
