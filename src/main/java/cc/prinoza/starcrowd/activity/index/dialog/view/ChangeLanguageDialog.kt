/*
 * Shows a dialog listing language items through LanguageListAdapter, with the current language id
 * passed in for marking. Tapping an item calls the caller's itemClick and then dismisses the
 * dialog, while tapping the icon image only dismisses it. A DialogModifier subclass reshapes the
 * dialog's content view using the margin computed in show. Any exception while building the dialog
 * is printed and swallowed, so no dialog appears.
 */
package cc.prinoza.starcrowd.activity.index.dialog.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.LanguageListAdapter
import app.ui.binding.RecyclerPanelBinding

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist.ListItem

import com.baidu.homework.common.ui.dialog.core.AlertController
import com.baidu.homework.common.ui.dialog.core.DialogModifier

import dialog.DialogHelper

import display.DensityUtils

class ChangeLanguageDialog(private val context: Context) {
    fun show(
        dataList: List<ListItem>,
        curSelectedLanguageId: Int,
        itemClick: (model: ListItem, position: Int) -> Unit
    ) {
        try {
            // One helper per call; the item and icon listeners dismiss through the same helper
            // that creates the dialog below.
            val dialogUtil = DialogHelper()
            val viewBinding = RecyclerPanelBinding.inflate(
                LayoutInflater.from(context)
            )
            val rootView = viewBinding.getRoot()

            val listView = viewBinding.listView
            listView.setLayoutManager(LinearLayoutManager(context))
            val adapter = LanguageListAdapter(
                dataList, curSelectedLanguageId
            )
            // The caller's callback runs first, then the dialog is dismissed.
            adapter.setOnItemClickListener { model: ListItem, position: Int ->
                itemClick(model, position)
                dialogUtil.dismissViewDialog()
            }
            listView.setAdapter(adapter)

            viewBinding.iconImage.setOnClickListener { v: View? ->
                dismissOnClick(
                    dialogUtil,
                    v
                )
            }

            // 16dp in pixels, clamped so it is never negative. For example, 16dp at density 3
            // gives 48.
            var margin = DensityUtils.dp2px(16f)
            margin = if (margin >= 0) margin else 0
            // The context must be an Activity; otherwise the cast throws and the catch below only
            // prints it.
            dialogUtil.createViewDialog(context as Activity).setView(rootView).setModifier(DialogContentLayout(margin)).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The clicked view is ignored, so any click on the icon simply dismisses.
     */
    private fun dismissOnClick(dialogUtil: DialogHelper, v: View?) {
        dialogUtil.dismissViewDialog()
    }

    /**
     * Expects the content view's layout params to be MarginLayoutParams and the layout to contain
     * layoutHeader and layoutContent views.
     */
    private class DialogContentLayout(private val margin: Int) : DialogModifier() {
        override fun modifyContentView(controller: AlertController, contentView: View) {
            val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
            // Side margins are zeroed and the content child is stretched to MATCH_PARENT with no
            // background, so the list spans the full width.
            params.rightMargin = 0
            params.leftMargin = 0
            val header = contentView.findViewById<View>(R.id.layoutHeader)
            val content1 = contentView.findViewById<View>(R.id.layoutContent)
            val params1 = content1.layoutParams
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT
            content1.setLayoutParams(params1)
            // Only the header gets the horizontal inset, so list rows run edge to edge.
            header.setPadding(margin, 0, margin, 0)
            content1.setBackground(null)
        }
    }
}
