/*
 * Runs the given action at once in the calling coroutine; the action itself cannot suspend.
 */
package cc.prinoza.starcrowd.ui.chat

suspend fun runOnResumeAction(action: () -> Unit)  {
    action.invoke()
}
