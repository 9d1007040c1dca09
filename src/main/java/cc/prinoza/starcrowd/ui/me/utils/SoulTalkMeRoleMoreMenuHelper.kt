/*
 * Wires SoulTalkMeFragment's role list to the popup menu, which is built lazily on the first show
 * or hide using the fragment's activity at that moment. The menu's listeners map the clicked
 * position to a role in viewModel.roleList. Delete logs a statistics event, asks for confirmation,
 * posts a delete request and, on success, has the fragment trim its list from that index; errors
 * show the remote message as a toast. Edit logs an event and opens the role page with the robotId
 * as sceneId.
 */
package cc.prinoza.starcrowd.ui.me.utils

import android.view.View
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkRoleDelete
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.getStringRes
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.me.fragment.SoulTalkMeFragment
import cc.prinoza.starcrowd.utils.CommonDialogUtil
import cc.prinoza.starcrowd.utils.ToastUtil
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import account.UserInfoViewModel

class SoulTalkMeRoleMoreMenuHelper(
    val fragment: SoulTalkMeFragment,
    val viewModel: UserInfoViewModel
) {


    /**
     * Built once; if the fragment has no activity at first access, the menu has no layout and
     * every showMenu call returns false.
     */
    private val menuView: SoulTalkMeRoleMenuView by lazy {
        SoulTalkMeRoleMenuView(fragment.activity).apply {
            initMenu(this)
        }
    }

    private fun initMenu(view: SoulTalkMeRoleMenuView) {
        view.deleteListener = { index: Int ->
            val sceneId = viewModel.roleList.value?.list?.get(index)?.robotId
            NewCustomStatistics.I8P_007.send("CharacterID", sceneId.toString())
            CommonDialogUtil.createConfirmDialog(
                fragment.activity,
                fragment.getString(R.string.delete_dialog_title),
                getStringRes(R.string.role_delete_popup_message),
                getStringRes(R.string.role_delete_popup_btn_left),
                getStringRes(R.string.role_delete_popup_btn_right),
                {

                },
                {
                    // The request is only sent when a robotId was found; otherwise confirming does
                    // nothing.
                    sceneId?.let {
                        Net.post(CustomApplication.application, SoulTalkRoleDelete.Input.buildInput(sceneId), object :
                            Net.SuccessListener<SoulTalkRoleDelete>() {
                            override fun onResponse(response: SoulTalkRoleDelete) {
                                // Uses the index captured when the delete action fired, not the
                                // list state at response time.
                                fragment.trimRoleListFrom(index)
                            }
                        }, object : Net.ErrorListener() {
                            override fun onErrorResponse(error: NetError) {
                                ToastUtil.INSTANCE.showMessage(error.errorCode.remoteErrMsg)
                            }
                        })
                    }
                }
            )
        }

        // The sceneId is appended to roleUrl with a leading "&", so roleUrl is expected to already
        // contain a query string.
        view.editListener = { index: Int ->
            val sceneId = viewModel.roleList.value?.list?.get(index)?.robotId
            NewCustomStatistics.I8P_006.send("CharacterID", sceneId.toString())
            DeepLinkUtil.openUrl(fragment.activity, "${PageUrls.instance.roleUrl}&sceneId=${sceneId}")
        }
    }




    /**
     * Accessing menuView here also triggers its lazy creation if it has not been shown yet.
     */
    fun hideMenu(){
        logDebugMessage(this, "hideMenuView")
        menuView.hideMenu()
    }

    fun showMenu(anchorView: View, position: Int): Boolean {
        logDebugMessage(this, "showMenuView")
        // Edit is always enabled and delete always visible for every row.
        return menuView.showMenu(
            fragment.activity,
            0,
            position,
            anchorView,
            true,
            true
        )
    }
}
