/*
 * Shows a role-creation warning dialog with two buttons. A tap on either button first dismisses
 * the dialog, then sends that button's statistics event, then runs its optional callback.
 * CreateRoleDialogStyle stretches the content to full width, and any exception during setup is
 * only printed.
 */
package cc.prinoza.starcrowd.ui.home.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.statistics.CommonStatistics

import app.ui.binding.ButtonBarBinding

import com.baidu.homework.common.ui.dialog.core.AlertController
import com.baidu.homework.common.ui.dialog.core.DialogModifier

import dialog.DialogHelper

import display.DensityUtils

import cc.prinoza.starcrowd.R

object CreateRoleUtils {
    /**
     * onLeftClick has no default and must be passed, possibly as null; onRightClick defaults to a
     * no-op. A null callback means the button only dismisses the dialog and sends its event.
     */
    fun showCreateRoleWarningDialog(
        activity: Activity,
        roleId: Long?,
        index: Int = 0,
        onLeftClick: (() -> Unit)?,
        onRightClick: (() -> Unit)? = { }
    ) {
        try {
            val dialogUtil = DialogHelper()
            val binding = ButtonBarBinding.inflate(LayoutInflater.from(activity))
            PageUrls.instance.getRoleUrl()
            // Dismissing before the callback means the dialog is already gone when the callback
            // runs.
            binding.leftButton.setOnClickListener {
                dialogUtil.dismiss()
                CommonStatistics.HUL_002.send()
                onLeftClick?.invoke()
            }
            binding.rightButton.setOnClickListener {
                dialogUtil.dismiss()
                CommonStatistics.HUL_003.send()
                onRightClick?.invoke()
            }
            dialogUtil
                .createViewDialog(activity)
                .setView(binding.rootView)
                .setModifier(CreateRoleDialogStyle())
                .show()
            // HUL_001 is sent only after show() returns without an exception; if setup fails, the
            // catch below only prints it and nothing is sent.
            CommonStatistics.HUL_001.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stretches the dialog content to the full width without side margins or background
    private class CreateRoleDialogStyle : DialogModifier() {
        /**
         * Zeroes the content view's side margins, widens contentPanel to match its parent, pads
         * parentPanel on both sides with DensityUtils.getHorizontalPadding(), and clears
         * contentPanel's background.
         */
        override fun modifyContentView(controller: AlertController, contentView: View) {
            val marginLayoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.rightMargin = 0
            marginLayoutParams.leftMargin = 0
            val mAlert = contentView.findViewById<View>(R.id.parentPanel)
            val mAlertDialog = contentView.findViewById<View>(R.id.contentPanel)
            val layoutParams = mAlertDialog.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mAlertDialog.layoutParams = layoutParams
            mAlert.setPadding(DensityUtils.getHorizontalPadding(), 0, DensityUtils.getHorizontalPadding(), 0)
            mAlertDialog.background = null
        }
    }
}
