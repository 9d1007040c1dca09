/*
 * Shows a two-button dialog from a CommonDialogBuilder, choosing between two layouts by
 * builder.isLight and filling in the title, message, button texts and backgrounds. Each show
 * creates a new dialog.DialogHelper request and keeps it in dialogRequest. The click handlers and
 * isShowing read that field, so they act on the most recent show. Any exception thrown while
 * building or showing the dialog is caught and printed, and no dialog appears.
 */
package ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PlainTitleBinding
import app.ui.binding.TitleRowBinding
import cc.prinoza.starcrowd.R
import display.DensityUtils
import com.baidu.homework.common.ui.dialog.core.AlertController
import com.baidu.homework.common.ui.dialog.core.DialogModifier

class DialogHelper(private val context: Context) {

    private var dialogRequest: dialog.DialogHelper? = null
    private var positiveButton: View? = null
    private var negativeButton: View? = null

    fun show(builder: CommonDialogBuilder?) {
        if (builder == null) return

        try {
            val request = dialog.DialogHelper()
            dialogRequest = request
            // The context must be an Activity; otherwise the cast throws and the catch below
            // handles it. If createViewDialog returns null, every later ?. call is skipped and
            // nothing is shown.
            val dialogBuilder = request.createViewDialog(context as Activity)
            if (builder.isLight) {
                val binding = PlainTitleBinding.inflate(LayoutInflater.from(context))
                positiveButton = binding.firstText
                negativeButton = binding.secondText
                binding.titleText.text = builder.title ?: ""
                binding.thirdText.text = builder.message ?: ""
                binding.firstText.text = builder.negativeText ?: ""
                binding.secondText.text = builder.positiveText ?: ""
                // The builder's background is applied first; when useAltBackground is true, the
                // shadow drawable replaces it.
                binding.secondText.setBackgroundResource(builder.backgroundRes)
                if (builder.useAltBackground) {
                    binding.secondText.setBackgroundResource(R.drawable.shape_shadow_56px)
                }
                // A missing action hides its button along with the shared divider, so when both
                // actions are null neither button nor the divider shows.
                if (builder.negativeAction == null) {
                    binding.firstText.visibility = View.GONE
                    binding.viewDivider.visibility = View.GONE
                }
                if (builder.positiveAction == null) {
                    binding.secondText.visibility = View.GONE
                    binding.viewDivider.visibility = View.GONE
                }
                // secondText shows positiveText and runs positiveAction; firstText shows
                // negativeText and runs negativeAction.
                binding.secondText.setOnClickListener { onLightPrimaryClick(builder) }
                binding.firstText.setOnClickListener { onLightSecondaryClick(builder) }
                dialogBuilder?.setView(binding.root)
            } else {
                // Same wiring as the light branch, but with the TitleRowBinding layout and a
                // transparent shadow drawable as the alternate background.
                val binding = TitleRowBinding.inflate(LayoutInflater.from(context))
                positiveButton = binding.firstText
                negativeButton = binding.secondText
                binding.titleText.text = builder.title ?: ""
                binding.thirdText.text = builder.message ?: ""
                binding.firstText.text = builder.negativeText ?: ""
                binding.secondText.text = builder.positiveText ?: ""
                binding.secondText.setBackgroundResource(builder.backgroundRes)
                if (builder.useAltBackground) {
                    binding.secondText.setBackgroundResource(R.drawable.shape_shadow_trans_56px)
                }
                if (builder.negativeAction == null) {
                    binding.firstText.visibility = View.GONE
                    binding.viewDivider.visibility = View.GONE
                }
                if (builder.positiveAction == null) {
                    binding.secondText.visibility = View.GONE
                    binding.viewDivider.visibility = View.GONE
                }
                binding.secondText.setOnClickListener { onDarkPrimaryClick(builder) }
                binding.firstText.setOnClickListener { onDarkSecondaryClick(builder) }
                dialogBuilder?.setView(binding.root)
            }
            // Attaches DialogPaddingAdjuster and the builder's cancelable flag, then shows the
            // dialog; the result is null if dialogBuilder was null.
            val dialog: Dialog? = dialogBuilder?.setCancelable(builder.isCancelable)
                ?.setModifier(DialogPaddingAdjuster())
                ?.setCancelable(builder.isCancelable)
                ?.show()
            dialog?.setCancelable(builder.isCancelable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false before the first show; after that it reports the state of the latest request.
     */
    fun isShowing(): Boolean {
        return dialogRequest?.isShowing() ?: false
    }

    /**
     * Calls positiveAction with the current request as its argument; does nothing when no request
     * exists or the action is null.
     */
    private fun onLightPrimaryClick(builder: CommonDialogBuilder?) {
        dialogRequest?.takeIf { builder != null }?.run {
            builder?.positiveAction?.invoke(this)
        }
    }

    /**
     * Same as onLightPrimaryClick, but runs negativeAction.
     */
    private fun onLightSecondaryClick(builder: CommonDialogBuilder?) {
        dialogRequest?.takeIf { builder != null }?.run {
            builder?.negativeAction?.invoke(this)
        }
    }

    /**
     * Counterpart of onLightPrimaryClick for the dark layout, with identical behavior.
     */
    private fun onDarkPrimaryClick(builder: CommonDialogBuilder?) {
        dialogRequest?.takeIf { builder != null }?.run {
            builder?.positiveAction?.invoke(this)
        }
    }

    /**
     * Counterpart of onLightSecondaryClick for the dark layout, with identical behavior.
     */
    private fun onDarkSecondaryClick(builder: CommonDialogBuilder?) {
        dialogRequest?.takeIf { builder != null }?.run {
            builder?.negativeAction?.invoke(this)
        }
    }

    /**
     * Removes the content view's left and right margins and stretches the R.id.content child to
     * full width (-1 is MATCH_PARENT). It also pads R.id.ct horizontally by
     * dialogHorizontalPadding() and clears the content background. The layoutParams cast throws
     * ClassCastException unless they are MarginLayoutParams.
     */
    private class DialogPaddingAdjuster : DialogModifier() {
        override fun modifyContentView(controller: AlertController, contentView: View) {
            (contentView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = 0
                rightMargin = 0
            }
            val contentLayout = contentView.findViewById<View>(R.id.ct)
            val content = contentView.findViewById<View>(R.id.content)
            content.layoutParams = content.layoutParams.apply { width = -1 }
            contentLayout.setPadding(DensityUtils.dialogHorizontalPadding(), 0, DensityUtils.dialogHorizontalPadding(), 0)
            content.background = null
        }
    }
}
