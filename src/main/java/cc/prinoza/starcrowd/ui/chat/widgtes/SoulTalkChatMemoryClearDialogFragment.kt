/*
 * Builds a plain alert with the memory title and OK/cancel buttons, and runs the lambda stored
 * through setOnConfirmListener when OK is pressed.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cc.prinoza.starcrowd.R

/**
 * Asks before the chat memory is cleared; the confirm listener runs only on the positive button.
 */
class SoulTalkChatMemoryClearDialogFragment : DialogFragment() {
    /**
     * Defaults to a no-op, so OK only closes the dialog when no listener was set.
     */
    private var onConfirm: () -> Unit = {}

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cancel button gets a null listener, so it only dismisses the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.soul_talk_chat_memory)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .create()
    }

    companion object {
        fun newInstance(): SoulTalkChatMemoryClearDialogFragment = SoulTalkChatMemoryClearDialogFragment()
    }
}
