/*
 * Stops the logcat reader by closing its stream, killing the process, then cancelling the calling
 * scope.
 */
package cc.prinoza.starcrowd.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal fun CoroutineScope.stopLogcat() {
    SoulTalkDebugLogManager.logcatReader?.close()
    SoulTalkDebugLogManager.logcatProcess?.destroy()
    cancel()
}
