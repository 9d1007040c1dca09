/*
 * Logs a message at info level under the debug manager's tag, prefixed with the receiver's class
 * simple name, in QA builds only; the second function takes the receiver as an argument.
 */
@file:JvmName("DebugLogKt")

package cc.prinoza.starcrowd.ext

import android.util.Log
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.debug.SoulTalkDebugLogManager
import cc.prinoza.starcrowd.widget.AutoVerticalScrollTextView

/**
 * A companion's simple name is "Companion", so this skips every receiver whose class has that
 * simple name.
 */
private val excludedSimpleNames = listOf(
    AutoVerticalScrollTextView.Companion::class.java.simpleName
)

fun Any.logDebugMessage(message: String?) {
    if (message == null || !CustomApplication.isQaBuild() || excludedSimpleNames.contains(this::class.java.simpleName)) {
        return
    }
    Log.i(SoulTalkDebugLogManager.logTag, "${this::class.java.simpleName}--- $message")
}

// Callers inside classes also pass the receiver first: logDebugMessage(this, "…").
@JvmName("logDebugMessageFor")
fun logDebugMessage(receiver: Any, message: String?) = receiver.logDebugMessage(message)
