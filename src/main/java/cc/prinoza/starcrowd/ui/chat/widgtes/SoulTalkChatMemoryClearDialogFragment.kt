package cc.prinoza.starcrowd.ui.chat.widgtes

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cc.prinoza.starcrowd.R

/**
 * Asks before the chat memory is cleared; the confirm listener runs only on the confirm button.
 */
class SoulTalkChatMemoryClearDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): SoulTalkChatMemoryClearDialogFragment = SoulTalkChatMemoryClearDialogFragment()
    }

    private var onConfirm: () -> Unit = {}

    /** Held in memory only: a recreated dialog confirms nothing until set again. */
    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.chat_memory_clear_dialog_message)
            .setPositiveButton(R.string.chat_memory_clear_dialog_confirm) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
