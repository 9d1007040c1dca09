/*
 * Runs as a callback when the chat screen resumes, driving the fragment from the chat init result.
 * A null result shows a generic take-down and stops. Otherwise the scene status is applied, and
 * statuses 2 and 3 force-close with their own messages. Only status 1 goes on: the mod status
 * picks a limit dialog and the bot model is set. Full chat setup runs only for mod status 0, or 2
 * with ignoreModChange set.
 */
package cc.prinoza.starcrowd.ui.chat

import android.util.Log
import android.view.View
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkChatBotModel
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkChatLimitDialogUtil

internal class NewChatResumeAction(
    private val fragment: SoulTalkChatFragment,
    private val init: SoulTalkChatInit?,
    private val ignoreModChange: Boolean
) : () -> Unit {
    override fun invoke() {
        Log.w("chat", "whenResumed $fragment")
        fragment.setBgHidden(false)
        if (init == null) {
            val errorMsg = fragment.getString(R.string.media_error_unknow)
            fragment.showTakeDown(errorMsg, false)
            fragment.reportAppsFlyerEvent()
        } else {
            fragment.showWakeUp()
        }
        // The null branch above has already shown the error, and everything below needs the init
        // data.
        if (init == null) return
        fragment.applySceneStatus(init.status)
        // The status is read back from the fragment rather than from init.status, so the checks
        // use the value that applySceneStatus stored.
        val status = fragment.sceneStatus()
        if (status == 2L) {
            val errorMsg = fragment.getString(R.string.media_error_performance)
            fragment.showTakeDown(errorMsg, forceClose = true)
        } else if (status == 3L) {
            val errorMsg = fragment.getString(R.string.media_error_turing)
            fragment.showTakeDown(errorMsg, forceClose = true)
        } else {
            fragment.headerView?.updateLanguage(
                init.languageShortName,
                init.mediaType == 1
            )
        }
        // Only scene status 1 continues to mod handling. Statuses 2 and 3 were force-closed above,
        // and any other value stops here after the language update.
        if (fragment.sceneStatus() != 1L) return

        val modStatus = init.modStatus
        // For -1, the dialog's click resets modId and sends status 2 with a retry callback. For 1,
        // the button resets modId and restarts a default new chat. For 2, the change-model dialog
        // appears unless ignoreModChange is set. For 3, the button sends status 5 with the current
        // modId and a close callback. For 0 or any other value, no dialog is shown.
        when (modStatus) {
            -1 -> SoulTalkChatLimitDialogUtil.showLimitModel(
                fragment.activity,
                View.OnClickListener {
                    // Reset first so status 2 is sent with modId 0.
                    fragment.modId = 0
                    fragment.updateChatStatus(
                        2,
                        fragment.modId,
                        RetryModeCallback(
                            fragment
                        )
                    )
                })

            0 -> {}
            1 -> {
                SoulTalkChatLimitDialogUtil.showButtonModel(
                    fragment.activity
                ) {
                    fragment.modId = 0
                    fragment.changeRestartNewChatDefault()
                }
            }
            2 -> {
                if (!ignoreModChange) {
                    SoulTalkChatLimitDialogUtil.showChangeModel(
                        fragment.activity, false,
                        ChangeModelConfirmAction(fragment),
                        ChangeModelCancelAction(fragment)
                    )
                }
            }
            3 -> {
                SoulTalkChatLimitDialogUtil.showButtonModel(
                    fragment.activity
                ) {
                    fragment.updateChatStatus(
                        5,
                        fragment.modId,
                        CloseModeCallback(
                            fragment
                        )
                    )
                }
            }
        }

        // The bot model is set for every mod status reaching here, using the scene name for both
        // name fields and the fragment's sceneNo.
        fragment.chatViewModel.chatBotModel = (
            SoulTalkChatBotModel(
                init.sceneName,
                init.sceneAvatarUrl,
                fragment.sceneNo,
                init.sceneName,
                0
            )
        )
        fragment.binding?.contentView?.setChatViewModel(fragment.chatViewModel)
        // Full setup continues only for mod status 0, or 2 with ignoreModChange. For example, mod
        // status 1 stops here with just its dialog and the bot model in place.
        if (!(modStatus == 0 || (modStatus == 2 && ignoreModChange)))
            return
        fragment.modId = init.modId
        fragment.showWakeUp()
        // voiceIconState is only set if the init live data already holds a value. The view model
        // is then rebound so the content view picks it up.
        fragment.chatViewModel.chatInitLiveData.value?.voiceIconState = init.mediaType
        fragment.binding?.contentView?.setChatViewModel(fragment.chatViewModel)
        if (fragment.activity != null) {
            // A templateId of 0 gives a null title icon. Otherwise the activity, cast to
            // SoulTalkChatActivity, decides between the dark and light icon URLs.
            val iconUrl = if (init.templateId == 0L) {
                null
            } else if ((fragment.activity as SoulTalkChatActivity).isDarkMode) {
                init.templateIconUrlDark
            } else {
                init.templateIconUrl
            }
            fragment.headerView?.updateTitle(init.sceneName, iconUrl)
        }
        fragment.headerView?.updateAuthor(init.createUserName)
        fragment.headerView?.initVipView(init.createUserVipType)
        fragment.setMediaType(init.mediaType)
        fragment.setNeedStream(init.needStream)
        fragment.setNeedTtsStream(init.needTTSStream)
        fragment.setNeedWhisper(init.needWhisper)
        SoulTalkChatFragment.setUserVipType(init.userSelfVipType)
        fragment.binding?.secondFooterView?.setEditHint(
            fragment.resources.getString(
                R.string.chat_input_hint,
                init.sceneName
            )
        )

        fragment.binding?.contentView?.retryMsgLimit = init.retryMsgLimit
        fragment.binding?.contentView?.editMsgLimit = init.editMsgLimit
        // Views are set up before recent messages load and listeners attach. Voice or text input
        // mode is chosen last, from isVoiceModeOf.
        fragment.setupViews()
        fragment.netViewModel.clearUnreadMessages(fragment.sceneNo)
        fragment.loadRecentMessages()
        fragment.setupListeners()
        if (fragment.isVoiceModeOf())
            fragment.setupVoiceMode()
        else
            fragment.setupInputMode()
        fragment.reportAppsFlyerEvent()
    }
}
