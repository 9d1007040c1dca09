/*
 * A shared action that does nothing when invoked, for callers that need a () -> Unit.
 */
package cc.prinoza.starcrowd.ui.chat

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
