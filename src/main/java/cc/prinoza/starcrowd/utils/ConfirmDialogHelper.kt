/*
 * Builds and shows a non-cancelable confirm dialog from the rate layout with two buttons. It
 * reports one statistics event when shown and another when the rate button is tapped. Each button
 * first dismisses the dialog and then calls the caller's optional listener with the tapped view.
 * DialogLayoutAdjuster zeroes the content view's side margins and puts the horizontal spacing on
 * the parent panel as padding. Any exception while building or showing is printed, and the method
 * returns null.
 */
package cc.prinoza.starcrowd.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import com.baidu.homework.common.ui.dialog.core.AlertController
import com.baidu.homework.common.ui.dialog.core.DialogModifier
import dialog.DialogHelper
import display.DensityUtils

object ConfirmDialogHelper {

    class DialogLayoutAdjuster : DialogModifier() {
        override fun modifyContentView(controller: AlertController, contentView: View) {
            // The cast requires margin layout params on the content view; the side margins are
            // zeroed so the panel padding below sets the inset alone.
            val contentParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            contentParams.rightMargin = 0
            contentParams.leftMargin = 0


            val parent =contentView.findViewById<View>(R.id.parentPanel)
            val shadow = contentView.findViewById<View>(R.id.alertTitle)
            // The title view is stretched to full width, and its background is removed further
            // down.
            val lp = shadow.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            shadow.layoutParams = lp

            parent.setPadding(DensityUtils.dialogPadding(), 0, DensityUtils.dialogPadding(), 0)
            shadow.background = null

        }
    }

    /**
     * 显示确认弹窗
     * @param activity 上下文
     * @param onLiked 第一个按钮点击事件
     * @param onRate 第二个按钮点击事件
     */
    fun showConfirmDialog(
        activity: Activity,
        onLiked: View.OnClickListener?,
        onRate: View.OnClickListener?
    ): DialogHelper? {
        return try {
            // The helper is created before the listeners so both click lambdas capture it and
            // dismiss this same dialog.
            val dialogUtil = DialogHelper()

            val view = LayoutInflater.from(activity)
                .inflate(R.layout.common_dialog_confirm_rate, null, false)
            view.findViewById<TextView>(R.id.btn_like).setOnClickListener {
                dismissAndCallListener(dialogUtil, onLiked, it)
            }

            view.findViewById<TextView>(R.id.btn_rate).setOnClickListener {
                dismissAndCallListenerWithStats(dialogUtil, onRate, it)
            }

            dialogUtil.createViewDialog(activity)
                .setView(view)
                .setCancelable(false)
                .setModifier(DialogLayoutAdjuster())
                .show()
            // This is sent only after show() returns; if anything earlier throws, no show event is
            // reported and null is returned.
            NewCustomStatistics.I95_001.send()

            dialogUtil
        } catch (e: Exception) {
            e.printStackTrace()
            null // 防止异常导致应用崩溃
        }
    }

    /**
     * 统一处理弹窗关闭和按钮点击回调
     */
    private fun dismissAndCallListener(dialogUtil: DialogHelper, listener: View.OnClickListener?, view: View) {
        dialogUtil.dismiss()
        listener?.onClick(view)
    }

    /**
     * 统一处理弹窗关闭和按钮点击回调，并上报统计
     */
    private fun dismissAndCallListenerWithStats(dialogUtil: DialogHelper, listener: View.OnClickListener?, view: View) {
        // The rate statistic is sent before the dialog is dismissed and before the caller's
        // listener runs.
        NewCustomStatistics.I95_002.send()
        dialogUtil.dismiss()
        listener?.onClick(view)
    }
}
