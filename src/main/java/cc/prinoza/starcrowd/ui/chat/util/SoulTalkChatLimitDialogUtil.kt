/*
 * Shows modal dialogs for the chat screen in two ways. One way is a custom-layout view dialog made
 * by DialogHelper and reshaped by a DialogModifier subclass. The other is a two-button
 * CommonDialogBuilder dialog whose text comes from string resources or literals. Each public
 * method returns without showing anything when the activity is null, and the view-dialog methods
 * also return when the activity is finishing. Each method wraps construction in try/catch, so a
 * failure is printed or logged and is never thrown to the caller. In every button handler that
 * closes its dialog, the caller's callback runs first and dismissViewDialog() runs after it.
 */
package cc.prinoza.starcrowd.ui.chat.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.logDebugMessage
import com.baidu.homework.common.ui.dialog.core.AlertController
import com.baidu.homework.common.ui.dialog.core.DialogModifier
import display.DensityUtils
import ui.dialog.CommonDialogBuilder
import dialog.DialogHelper

object SoulTalkChatLimitDialogUtil {
    
    /**
     * 显示聊天限制弹窗
     */
    fun showLimitModel(activity: Activity?, listener: View.OnClickListener?) {
        // Reuses the credit-not-enough layout and changes only its title, which becomes the
        // character-limit string instead of the default credit string.
        showMessageModel(activity, R.string.soultalk_chat_page_character_limit_title, listener)
    }
    
    /**
     * 显示消息弹窗
     */
    fun showMessageModel(activity: Activity?, @StringRes messageRes: Int = R.string.soultalk_chat_page_not_enough_credit, listener: View.OnClickListener?) {
        // A null activity shows nothing and never reaches the listener, and a finishing activity
        // gets no dialog created for it.
        if (activity != null) {
            if (activity.isFinishing) {
                return
            }
            // Exceptions from inflation, a missing view ID or show() are printed here, and the
            // caller gets no sign that the dialog failed.
            try {
                // This same instance is handed to the click handler, which calls dismissViewDialog() on it after
                // the listener runs.
                val dialogUtil = DialogHelper()
                val dialogHost = dialogUtil.createViewDialog(activity)
                // With no parent, the root's layout_ attributes are not turned into LayoutParams
                // here, and the view stays detached until setView takes it.
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.soultalk_chat_item_credit_not_enough, null as ViewGroup?, false)
                dialogView.findViewById<View>(R.id.bt_btn).setOnClickListener { 
                    // dismissViewDialog() on dialogUtil runs even when listener is null.
                    invokeAndDismiss(listener, dialogUtil, it)
                }
                val title = dialogView.findViewById<TextView>(R.id.text_title)
                // setText(Int) looks up the resource, so an ID that is not a string resource
                // throws and lands in the catch below.
                title.setText(messageRes)
                
                // If createViewDialog returns null, the whole chain does nothing. setCancelable(false) applies to
                // the result of show().
                dialogHost?.setCancelable(false)?.setView(dialogView)?.setModifier(MessageDialogStyle())?.setCancelable(false)?.show()?.setCancelable(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 显示按钮弹窗
     */
    fun showButtonModel(activity: Activity?, listener: View.OnClickListener?) {
        if (activity != null) {
            if (activity.isFinishing) {
                return
            }
            try {
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.soultalk_chat_item_button_guide, null as ViewGroup?, false)
                // Unlike the message dialog, this only forwards the click; nothing calls dismissViewDialog() on
                // the DialogHelper here.
                dialogView.findViewById<View>(R.id.bt_btn).setOnClickListener { notifyClick(listener, it) }
                // No setCancelable call is made here, unlike the message dialog, and no reference
                // to the new DialogHelper is kept.
                DialogHelper().createViewDialog(activity)?.setView(dialogView)?.setModifier(ButtonDialogStyle())?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * 显示修改模型弹窗
     */
    fun showChangeModel(
        activity: Activity?, 
        isPublic: Boolean, 
        loadClick: Function0<Unit>?,
        cancelClick: Function0<Unit>?
    ) {
        // Returns silently on a null activity, and neither callback is ever invoked.
        activity ?: return
        try {
            // isPublic picks one of two string sets for the title, message and both button labels.
            // For example, true gives make_public_update with make_public_update_ok, and false
            // gives the private set with its own cancel label.
            val dialogBuilder = CommonDialogBuilder().setCancelable(false)
            if (isPublic) {
                dialogBuilder.setTitle(activity.getString(R.string.soultalk_chat_page_make_public_update))
                    .setMessage(activity.getString(R.string.soultalk_chat_page_make_public_detail_update))
                    .setNegativeText(activity.getString(R.string.soultalk_cancel))
                    .setPositiveText(activity.getString(R.string.soultalk_chat_page_make_public_update_ok))
            } else {
                dialogBuilder.setTitle(activity.getString(R.string.soultalk_chat_page_make_private_update))
                    .setMessage(activity.getString(R.string.soultalk_chat_page_make_private_detail_update))
                    .setNegativeText(activity.getString(R.string.soultalk_chat_page_make_private_update_cancel))
                    .setPositiveText(activity.getString(R.string.soultalk_chat_page_make_private_update_ok))
            }
            // Only this dialog sets setUseAltBackground(true) and setLight(isPublic); the delete dialog leaves them unset.
            // Each button runs its callback, then it.dismissViewDialog(); a null callback still reaches it.dismissViewDialog().
            dialogBuilder.setUseAltBackground(true).setLight(isPublic).setOnNegativeClick {
                // The negative button maps to cancelClick and the positive button maps to
                // loadClick.
                cancelClick?.invoke()
                it.dismissViewDialog()
            }.setOnPositiveClick {
                loadClick?.invoke()
                it.dismissViewDialog()
            }.show(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 显示删除模型弹窗
     */
    fun showDeleteModel(
        activity: Activity?, 
        isPublic: Boolean, 
        loadClick: Function0<Unit>?,
        cancelClick: Function0<Unit>?
    ) {
        // Returns silently on a null activity, and neither callback is ever invoked.
        activity ?: return
        try {
            val dialogBuilder = CommonDialogBuilder().setCancelable(false)
            // Both branches use soultalk_cancel for the negative label. The private branch labels
            // its positive button with hide_update_ok rather than delete_update_ok.
            if (isPublic) {
                dialogBuilder.setTitle(activity.getString(R.string.soultalk_chat_page_delete_public_update))
                    .setMessage(activity.getString(R.string.soultalk_chat_page_delete_public_detail_update))
                    .setNegativeText(activity.getString(R.string.soultalk_cancel)).setPositiveText(activity.getString(R.string.soultalk_chat_page_delete_update_ok))
            } else {
                dialogBuilder.setTitle(activity.getString(R.string.soultalk_chat_page_delete_private_update))
                    .setMessage(activity.getString(R.string.soultalk_chat_page_delete_private_detail_update))
                    .setNegativeText(activity.getString(R.string.soultalk_cancel)).setPositiveText(activity.getString(R.string.soultalk_chat_page_hide_update_ok))
            }
            // Same order as the change dialog: callback first, then it.dismissViewDialog().
            dialogBuilder.setOnNegativeClick {
                cancelClick?.invoke()
                it.dismissViewDialog()
            }.setOnPositiveClick {
                loadClick?.invoke()
                it.dismissViewDialog()
            }.show(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 显示Activity退出模型弹窗
     */
    fun showActivityExitModel(
        activity: Activity?, 
        confirmClick: Function0<Unit>?,
        cancelClick: Function0<Unit>?
    ) {
        activity ?: return
        try {
            // The title, message and button labels are literal English strings, not resources, and
            // nothing varies by visibility. The positive "Exit" button runs confirmClick.
            CommonDialogBuilder().setCancelable(false).setTitle("Exit this chat?")
                .setMessage("Exiting the chat will result in task failure.")
                .setNegativeText("Cancel").setPositiveText("Exit")
                .setOnNegativeClick {
                    cancelClick?.invoke()
                    it.dismissViewDialog()
                }.setOnPositiveClick {
                    confirmClick?.invoke()
                    it.dismissViewDialog()
                }.show(activity)
        } catch (e: Exception) {
            // Unlike the other methods, this one sends only the exception message to
            // logDebugMessage instead of printing a stack trace.
            logDebugMessage(this, "showActivityExitModel error:"+e.message)
        }
    }
    
    /**
     * Passes the clicked view on only when a listener exists, and never closes the dialog.
     */
    private fun notifyClick(listener: View.OnClickListener?, view: View) {
        if (listener != null) {
            listener.onClick(view)
        }
    }
    
    /**
     * The listener runs while the dialog is still on screen, and dismissal follows once it
     * returns.
     */
    private fun invokeAndDismiss(listener: View.OnClickListener?, dialogUtil: DialogHelper, view: View) {
        if (listener != null) {
            listener.onClick(view)
        }
        dialogUtil.dismissViewDialog()
    }
    
    /**
     * 消息弹窗样式
     */
    class MessageDialogStyle : DialogModifier() {
        /**
         * Removes the side margins, stretches the button panel wrapper to full width, pads the
         * custom content area horizontally and clears the panel background. The cast assumes the
         * content view already has MarginLayoutParams.
         */
        override fun modifyContentView(controller: AlertController, contentView: View) {
            val contentLayout = contentView.layoutParams as ViewGroup.MarginLayoutParams
            contentLayout.rightMargin = 0
            contentLayout.leftMargin = 0
            val dialogContent = contentView.findViewById<View>(R.id.iknow_alert_dialog_custom_content)
            val bottomButtons = contentView.findViewById<View>(R.id.iknow_alert_dialog_panel_wrapper)
            val layoutParams = bottomButtons.layoutParams
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            layoutParams.width = -1
            // Setting the params back on the view makes it request a new layout with the new
            // width.
            bottomButtons.layoutParams = layoutParams
            dialogContent.setPadding(DensityUtils.getHorizontalPadding(), 0, DensityUtils.getHorizontalPadding(), 0)
            bottomButtons.background = null
        }
    }
    
    /**
     * 按钮弹窗样式
     */
    class ButtonDialogStyle : DialogModifier() {
        /**
         * Applies the same margin, width, padding and background steps as MessageDialogStyle.
         */
        override fun modifyContentView(controller: AlertController, contentView: View) {
            val contentLayout = contentView.layoutParams as ViewGroup.MarginLayoutParams
            contentLayout.rightMargin = 0
            contentLayout.leftMargin = 0
            val dialogContent = contentView.findViewById<View>(R.id.iknow_alert_dialog_custom_content)
            val bottomButtons = contentView.findViewById<View>(R.id.iknow_alert_dialog_panel_wrapper)
            val layoutParams = bottomButtons.layoutParams
            layoutParams.width = -1
            bottomButtons.layoutParams = layoutParams
            dialogContent.setPadding(DensityUtils.getHorizontalPadding(), 0, DensityUtils.getHorizontalPadding(), 0)
            bottomButtons.background = null
        }
    }
}
