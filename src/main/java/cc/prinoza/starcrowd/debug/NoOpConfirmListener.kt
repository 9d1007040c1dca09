package cc.prinoza.starcrowd.debug

import android.widget.EditText

/**
 * Confirm listener that does nothing.
 */
class NoOpConfirmListener : SoulTalkDebugNewActivity.EditConfirmListener {
    /**
     * Confirming leaves prefs and the list untouched, and the input is discarded.
     */
    override fun onConfirm(editText: EditText) {
        // Intentionally does nothing
    }
}
