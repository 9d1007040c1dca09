/*
 * Shows a non-cancelable confirmation dialog with a coin cost and a balance, and reports the
 * user's choice through a Boolean callback. showDialog binds the layout and wires three click
 * handlers. Confirm and cancel each call the callback, dismiss through the same DialogHelper that
 * created the dialog, and send an HS1_022 event. The checkbox handler only flips its selected
 * state, which confirm reads to decide whether to write the no-reminder preference.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.statistics.CommonStatistics
import com.baidu.homework.common.ui.dialog.core.AlertController
import com.baidu.homework.common.ui.dialog.core.DialogModifier
import app.ui.binding.RegenDialogBinding
import dialog.DialogHelper
import preference.PreferenceStore
import display.DensityUtils

object RegenConfirmDialog {

    /**
     * 展示对话框
     */
    fun showDialog(activity: Activity?, coin: String, balance: String, callBack: (back: Boolean) -> Unit) {
        // Skips everything for a null or finishing activity, and the callback is then never
        // called.
        if (activity != null && !activity.isFinishing) {
            try {
                val dialogUtil = DialogHelper()
                val dialogBuilder = dialogUtil.createViewDialog(activity)
                val binding = RegenDialogBinding.inflate(LayoutInflater.from(activity))
                val layout = binding.root
                binding.tvTitle.text = activity.getString(R.string.regen_confirm_title)
                binding.tvCoin.text = coin
                // The no-reminder box starts checked, so confirming without touching it saves the
                // preference and reports buttonContent 1.
                binding.ivNoReminder.isSelected = true
                // Replaces the literal ｛XXX｝ token, full-width braces included, with the balance
                // plus a trailing space; a template without that exact token is shown unchanged.
                binding.tvBalance.text = activity.getString(R.string.regen_balance).replace("｛XXX｝", "$balance ")
                binding.btnCancel.setOnClickListener { view -> onCancelClick(callBack, dialogUtil, view) }
                binding.btnConfirm.setOnClickListener { view -> onConfirmClick(binding, callBack, dialogUtil, view) }
                binding.ivNoReminder.setOnClickListener { view -> onCheckClick(binding, view) }
                CommonStatistics.HS1_021.send(
                    "consumptionSource",
                    "2"
                )
                // The modifier strips the side margins and the button panel background, stretches
                // the panel to full width, and pads the card by the shared horizontal padding.
                dialogBuilder?.setView(layout)?.setModifier(object : DialogModifier() {
                    override fun modifyContentView(controller: AlertController, contentView: View) {
                        (contentView.layoutParams as ViewGroup.MarginLayoutParams).run {
                            this.rightMargin = 0
                            this.leftMargin = 0
                        }
                        val dialogCardView = contentView.findViewById<View>(R.id.ad_day_pass_buy_dialog)
                        val panelButtons = contentView.findViewById<View>(R.id.parentPanel)
                        val paramsTemp = panelButtons.layoutParams
                        paramsTemp.width = LinearLayout.LayoutParams.MATCH_PARENT
                        panelButtons.layoutParams = paramsTemp
                        dialogCardView.setPadding(DensityUtils.horizontalPadding(), 0, DensityUtils.horizontalPadding(), 0)
                        panelButtons.background = null
                    }
                })?.apply {
                    this.show()?.setCancelable(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onConfirmClick(
        binding: RegenDialogBinding,
        callBack: (back: Boolean) -> Unit,
        dialogUtil: DialogHelper,
        view: View
    ) {
        // The buttonContent codes are 1 for confirm with the box checked, 3 for confirm unchecked
        // and 2 for cancel; all carry consumptionSource 2.
        if (binding.ivNoReminder.isSelected) {
            PreferenceStore.putBoolean(CommonPreference.CHAT_MESSAGE_REGEN_NO_REMINDER, true)
            CommonStatistics.HS1_022.send(
                "consumptionSource",
                "2",
                "buttonContent",
                "1"
            )
        } else {
            CommonStatistics.HS1_022.send(
                "consumptionSource",
                "2",
                "buttonContent",
                "3"
            )
        }
        // Here the callback runs before dismissal, while cancel dismisses after calling back and
        // sends its event last.
        callBack(true)
        dialogUtil.dismissViewDialog()

    }

    private fun onCancelClick(
        callBack: (back: Boolean) -> Unit,
        dialogUtil: DialogHelper,
        view: View
    ) {
        callBack(false)
        dialogUtil.dismissViewDialog()
        CommonStatistics.HS1_022.send(
            "consumptionSource",
            "2",
            "buttonContent",
            "2"
        )
    }

    private fun onCheckClick(binding: RegenDialogBinding, view: View) {
        binding.ivNoReminder.isSelected = !binding.ivNoReminder.isSelected
    }
}
