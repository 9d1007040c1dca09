/*
 * Shows two styles of two-button confirmation dialog on an Activity. createConfirmDialog inflates
 * a custom layout into a DialogHelper, fills in its texts and wires both buttons to dismiss first
 * and then call the caller's listener. It returns the helper so the caller can keep it.
 * showCommonDialog passes the same kind of texts and callbacks to CommonDialogBuilder, and there
 * the callback runs before the dismiss. Neither method throws: failures are printed or logged, and
 * createConfirmDialog signals them by returning null.
 */
package cc.prinoza.starcrowd.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.logDebugMessage
import ui.dialog.CommonDialogBuilder
import dialog.DialogHelper

object CommonDialogUtil {

    /**
     * 创建并显示一个可自定义标题、提示、按钮文案和回调的通用确认弹窗
     * @param activity 用于加载布局和显示弹窗
     * @param title 弹窗标题文案
     * @param subtitle 弹窗提示文案
     * @param btnStrOk 第一个按钮的文案
     * @param btnStrNo 第二个按钮的文案
     * @param onBtnOkClick 点击第一个按钮的回调
     * @param onBtnNoClick 点击第二个按钮的回调
     * @return DialogHelper 实例，创建失败时返回 null
     */
    fun createConfirmDialog(
        activity: Activity?,
        title: String?,
        subtitle: String?,
        btnStrOk: String?,
        btnStrNo: String?,
        onBtnOkClick: View.OnClickListener?,
        onBtnNoClick: View.OnClickListener?
    ): DialogHelper? {
        // Every step from inflation to show is inside the try, so a failure at any step, such as
        // LayoutInflater.from on a null activity, returns null instead of a half-built dialog.
        return try {
            val dialog = DialogHelper()
            val layoutView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_dialog_common_confirm, null)

            layoutView.findViewById<TextView>(R.id.tv_dialog_title).text = title
            layoutView.findViewById<TextView>(R.id.tv_dialog_subtitle).text = subtitle
            val btnCancel = layoutView.findViewById<TextView>(R.id.tv_dialog_btn_cancel)
            btnCancel.text = btnStrOk
            val btnConfirm = layoutView.findViewById<TextView>(R.id.tv_dialog_btn_confirm)
            btnConfirm.text = btnStrNo

            // 点击按钮时先关闭弹窗，再执行传入的回调（回调可为空）
            btnCancel.setOnClickListener { v ->
                dialog.dismiss()
                onBtnOkClick?.onClick(v)
            }
            btnConfirm.setOnClickListener { v ->
                dialog.dismiss()
                onBtnNoClick?.onClick(v)
            }

            // The click listeners above capture this same helper, so their dismiss calls act on
            // the dialog created here.
            dialog.createViewDialog(activity)
                .setView(layoutView)
                .show()
            dialog
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun showCommonDialog(
        activity: Activity?,
        title: String?,
        subtitle: String?,
        btnStrOk: String?,
        btnStrNo: String?,
        confirmClick: (() -> Unit)?, // 确定按钮回调
        cancelClick: (() -> Unit)?, // 取消按钮回调
        type: Int
    ) {
        // A null activity shows nothing and never calls either callback.
        activity ?: return
        try {
            // The dialog is not cancelable, so it closes only through one of its two buttons; type
            // is passed to the builder unchanged.
            CommonDialogBuilder()
                .setCancelable(false)
                .setTitle(title)
                .setMessage(subtitle)
                .setNegativeText(btnStrOk)
                .setPositiveText(btnStrNo)
                .setType(type)
                .setButtonsReversed(false)
                .setOnNegativeClick { dialog ->
                    cancelClick?.invoke()
                    dialog.dismiss()
                }
                .setOnPositiveClick { dialog ->
                    confirmClick?.invoke()
                    dialog.dismiss()
                }
                .show(activity)
        } catch (e: Exception) {
            logDebugMessage(this, "showCommonDialog error:${e.message}")
        }
    }
}
