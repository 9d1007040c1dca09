/*
 * Decides what a home chat item does about its model state. A status code either lets the chat
 * continue or opens a dialog whose buttons send an operate request. Separately, changes to the
 * selected model id are watched. The constructor registers observers on the fragment's view
 * lifecycle, so it must run after that view exists. chatViewModel.modId and selectedModIdLiveData
 * are shared state: a successful operation resets modId to 0, while a failed one copies modId back
 * into selectedModIdLiveData, which fires the change observer again.
 */
package cc.prinoza.starcrowd.ui.homechat.presenter

import android.util.Log
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkChatLimitDialogUtil
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.utils.ApmLogger
import org.json.JSONObject

/**
 * 首页聊天 - 模型处理 presenter
 */
class SoulTalkHomeChatModPresenter(
    val fragment: SoulTalkHomeChatItemFragment,
    private val soulTalkChatNetViewModel: SoulTalkChatNetViewModel,
    val chatViewModel: ChatViewModel
) {
    init {
        observeModelChange()
        observeDataRefresh()
    }

    /**
     * 根据模型状态处理，返回是否可以继续聊天
     */
    fun handleModStatus(modStatus: Int): Boolean {
        // Only status 0, or status 2 when the emotion scene is supported, returns true. Every
        // other branch, and any unlisted code, falls through to false after showing its dialog or
        // doing nothing.
        when (modStatus) {
            //可以聊天，直接返回
            0 -> return true
            2 -> {
                if (chatViewModel.supportEmotionScene()) {
                    return true
                } else {
                    // The two dialog buttons send op 3 and op 4 respectively, both with the
                    // current modId, then refresh the chat on success.
                    SoulTalkChatLimitDialogUtil.showChangeModel(fragment.activity, false, {
                        operateModel(3, chatViewModel.modId, {
                            fragment.refreshChat()
                        })
                    }, {
                        operateModel(4, chatViewModel.modId, {
                            fragment.refreshChat()
                        })
                    })
                }
            }
            1 -> {
                // For status 1, confirming only clears modId locally and refreshes; no operate
                // request is sent.
                SoulTalkChatLimitDialogUtil.showDeleteModel(fragment.activity, false, {
                    //刷新消息列表
                    chatViewModel.modId = 0
                    fragment.refreshChat()
                }, null)
            }
            3 -> {
                SoulTalkChatLimitDialogUtil.showDeleteModel(fragment.activity, false, {
                    // For status 3, confirming sends op 5 with the current modId.
                    operateModel(5, chatViewModel.modId, function = {
                        fragment.refreshChat()
                    })
                }, null)
            }
            -1 -> {
                SoulTalkChatLimitDialogUtil.showLimitModel(fragment.activity) {
                    // modId is zeroed before operateModel reads it, so this request always carries
                    // op 2 with modId 0.
                    chatViewModel.modId = 0
                    operateModel(2, chatViewModel.modId, function = {
                        fragment.refreshChat()
                    })
                }
            }
        }
        return false
    }

    /**
     * 操作模型
     * @param opType 操作类型，随埋点上报
     */
    fun operateModel(
        opType: Int,
        modId: Long,
        function: (Int) -> Unit,
        error: ((Int, String, String?) -> Unit)? = null
    ) {
        // These params only feed the APM logs; the failure path appends errNo, errInfo and errMsg
        // to the same object.
        val params = JSONObject()
        params.put("sceneId", chatViewModel.sceneId)
        params.put("modId", modId)
        // The current modStatus is sent along, defaulting to 0 when no init data has arrived yet.
        soulTalkChatNetViewModel.operateRobotMode(
            chatViewModel.sceneId,
            modId,
            opType,
            chatViewModel.chatInitLiveData.value?.modStatus ?: 0,
            {
                ApmLogger.logDetails(
                    "rd_conversation_mod_operate",
                    mapOf("state" to "success", "op" to opType.toString()),
                    null,
                    params
                )
                // modId is cleared before the caller's callback runs, so that callback already
                // sees modId 0.
                chatViewModel.modId = 0

                function(it)
            },
            { errCode: Int, errInfo: String, errmsg: String? ->
                chatViewModel.selectedModIdLiveData.value = chatViewModel.modId
                // selectedModIdLiveData was just reset to modId, so the change observer sees equal
                // ids and only notifies the parent instead of reopening the dialog.
                error?.invoke(errCode, errInfo, errmsg)
                params.put("errNo", errCode)
                params.put("errInfo", errInfo)
                params.put("errMsg", errmsg)
                ApmLogger.logDetails(
                    "rd_conversation_mod_operate_fail",
                    mapOf("errNo" to errCode.toString(), "op" to opType.toString()),
                    null,
                    params
                )
            })
    }

    private fun getString(resId: Int): String {
        // Returns an empty string when the fragment has no activity.
        return fragment.activity?.getString(resId) ?: ""
    }

    private fun observeDataRefresh() {
        chatViewModel.switchLiveData.observe(fragment.viewLifecycleOwner) {
            // The refresh is deferred until the fragment is resumed, so a switch while paused is
            // not lost.
            fragment.runOnResume { fragment.refreshChat(false, false) }
        }
    }

    /**
     * mod发生变化时弹出切换确认，否则刷新数据
     */
    private fun observeModelChange() {
        chatViewModel.selectedModIdLiveData.observe(fragment.viewLifecycleOwner) {
            Log.w("chat", "modelId ${chatViewModel.modId} ${this} ")
            // Equal ids mean there is no real change, for example after a failed operation rolls
            // back the selection.
            if (chatViewModel.modId == chatViewModel.selectedModIdLiveData.value) {
                fragment.notifyParentPage()
            } else {
                showChangeModelDialog()
            }
        }
    }

    private fun showChangeModelDialog() {
        // Chat audio is stopped before the confirmation dialog is shown.
        fragment.stopChatAudio()
        SoulTalkChatLimitDialogUtil.showChangeModel(
            fragment.activity,
            (chatViewModel.selectedModIdLiveData.value == 0L),
            {
                // Example: modId 0 and selected 7 gives op 1, modId 5 and selected 7 gives op 3,
                // and selected 0 gives op 2 whatever modId is.
                val operate = if (chatViewModel.modId == 0L) {
                    1
                } else {
                    3
                }
                val out =
                    if (chatViewModel.selectedModIdLiveData.value == 0L) {
                        2
                    } else {
                        operate
                    }
                operateModel(
                    out, chatViewModel.selectedModIdLiveData.value ?: 0L,
                    function = { resultType ->
                        when (resultType) {
                            1 -> {
                                fragment.notifyParentPage()
                                fragment.refreshChat()
                            }
                            2 -> {
                                fragment.notifyParentPage()
                                fragment.handleResultErrorCode(
                                    2,
                                    "operateModel_errno2",
                                    "",
                                    R.string.st_network_error
                                )
                            }
                            3 -> {
                                // Result 3 is the only handled result that does not notify the
                                // parent page; unlisted result types do nothing.
                                chatViewModel.requirementSubmittedLiveData.value = true
                                fragment.showToastRes(R.string.st_requirement_submitted_tip)
                            }
                            4 -> {
                                fragment.notifyParentPage()
                                fragment.showTakeDown(
                                    getString(R.string.st_hot_hit),
                                    true
                                )
                            }
                            5 -> {
                                fragment.notifyParentPage()
                                fragment.showTakeDown(
                                    getString(R.string.st_recharged_hit_tip),
                                    true
                                )
                            }
                        }
                    },
                    error = { errNo: Int, msg: String, s: String? ->
                        fragment.handleResultErrorCode(
                            errNo,
                            msg,
                            s,
                            R.string.st_network_error
                        )
                    }
                )
            },
            {
            }
        )
    }

}
