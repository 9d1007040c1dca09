/*
 * Shows a dialog that lists role templates as tappable rows and opens the role-creation page for
 * the chosen one. show() inflates the layout, fills it through addTemplateButtons, and shows it
 * through a DialogHelper that the rows and buttons later use to dismiss it. At first only
 * templates with isValid == 1 are listed; the show-all button sets showAll, clears the rows and
 * rebuilds them from the full list. A tap on a row opens the page right away for a logged-in user,
 * or starts login and leaves the page URL for the chat tab. mContext must be an Activity, since it
 * is cast to one when the dialog is created and when a page is opened.
 */
package cc.prinoza.starcrowd.ui.home.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.ui.binding.AvatarTitleBinding
import app.ui.binding.DialogScrollBinding

import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.statistics.CommonStatistics

import com.baidu.homework.common.ui.dialog.core.AlertController
import com.baidu.homework.common.ui.dialog.core.DialogModifier

import dialog.DialogHelper

import app.auth.LoginManager
import app.auth.ResultCallback
import app.auth.UserSession

import preference.PreferenceStore

import cc.prinoza.starcrowd.R

import display.DensityUtils

class CreateRoleTemplateDialog(
    private val mContext: Context,
    private val templateList: List<SoulTalkCommonHomeConfig.Template>
) {
    /**
     * Only ever goes from false to true, when the show-all button is tapped; nothing sets it back
     * for this instance.
     */
    private var showAll = false

    // Stretches the dialog content to the full width without side margins or background
    private class TemplateDialogStyle : DialogModifier() {
        /**
         * Zeroes the content view's side margins, makes contentPanel match its parent's width,
         * pads parentPanel on both sides with DensityUtils.getHorizontalPadding(), and removes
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

    private fun addTemplateButtons(binding: DialogScrollBinding, dialogUtil: DialogHelper) {
        // An empty list adds no rows, but the close and show-all buttons are still wired and the
        // dialog still opens.
        if (templateList.isEmpty()) return

        // Only valid templates are listed until the user asks to see all of them
        val displayTemplates = templateList.filter { showAll || it.isValid == 1 }
        // isLast is checked against the filtered list, so with 3 displayed templates only index 2
        // counts as last.
        displayTemplates.forEachIndexed { index, template ->
            val isLast = index == displayTemplates.size - 1

            val itemBinding = AvatarTitleBinding.inflate(LayoutInflater.from(mContext)).apply {
                root.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(48.0F)
                ).apply {
                    // Rows are 48dp high with 6dp top and bottom margins; only the last row in
                    // show-all mode gets a 14dp bottom margin, so a filtered list keeps 6dp on its
                    // last row too.
                    setMargins(
                        0,
                        DensityUtils.dp2px(6.0F),
                        0,
                        DensityUtils.dp2px(if (isLast && showAll) 14.0F else 6.0F)
                    )
                }
                titleText.text = template.templateName
                // The tag holds the template id.
                titleText.tag = template.templateId
                root.isSelected = false
                titleText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                titleText.setTypeface(null, Typeface.NORMAL)
                // The icon is hidden when the URL is null or empty and bound otherwise.
                if (template.templateIconUrl.isNullOrEmpty()) {
                    avatarImage.visibility = View.GONE
                } else {
                    avatarImage.bind(template.templateIconUrl)
                    avatarImage.visibility = View.VISIBLE
                }
                root.setOnClickListener {
                    val isLogin = UserSession.isLoggedIn()
                    val templateId = template.templateId
                    val value = templateId.toString()
                    PreferenceStore.remove(CommonPreference.SAVE_CREATE_ROLE_INFO)
                    // For templateId 42 this appends "&templateId=42&from=0&needDelete=1" to the
                    // role URL.
                    val page = PageUrls.instance.getRoleUrl() + "&templateId=$value&from=0&needDelete=1"
                    if (isLogin) {
                        openRoute(page)
                    } else {
                        openChat(page)
                    }
                    // The dialog is dismissed right after navigation or login starts, without
                    // waiting for the login result.
                    dialogUtil.dismiss()
                    CommonStatistics.H5H_010.send("templateType", value)
                    CommonStatistics.HUK_003.send("template_ID", value)
                }
            }

            binding.contentLayout.addView(itemBinding.root)
        }
    }

    private fun openChat(page: String) {
        // On success the page URL is put into a bundle under "url" and stored with the "CHAT" tab
        // for LoginManager to use later; the success flag is not checked, and a failure opens
        // nothing.
        LoginManager.login(mContext as Activity, "", object : ResultCallback {
            override fun success(success: Boolean) {
                val bundle = Bundle()
                bundle.putString("url", page)
                LoginManager.setTab("CHAT")
                LoginManager.setPendingBundle(bundle)
            }

            override fun failure(errCode: Int, errMsg: String) {}
        })
    }

    private fun openRoute(page: String) {
        DeepLinkUtil.openUrl(mContext as Activity, page)
    }

    fun show() {
        // Any exception while building or showing the dialog is only printed, and in that case the
        // H5H_009 and HUK_001 events are not sent.
        try {
            val dialogUtil = DialogHelper()
            val binding = DialogScrollBinding.inflate(LayoutInflater.from(mContext))

            addTemplateButtons(binding, dialogUtil)
            binding.closeIcon.setOnClickListener {
                dialogUtil.dismiss()
            }
            // This rebuilds every row so that invalid templates appear as well, then hides the
            // button so it can be used only once.
            binding.buttonLayout.setOnClickListener {
                showAll = true
                CommonStatistics.HUK_002.send()
                binding.contentLayout.removeAllViews()
                addTemplateButtons(binding, dialogUtil)
                binding.buttonLayout.visibility = View.GONE
            }

            dialogUtil
                .createViewDialog(mContext as Activity)
                .setView(binding.root)
                .setModifier(TemplateDialogStyle())
                .show()
            CommonStatistics.H5H_009.send()
            CommonStatistics.HUK_001.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
