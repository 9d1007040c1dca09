/*
 * Saves a persona description for a scene through one POST request while a waiting dialog is
 * shown. savePersona shows the dialog and routes the outcome to the caller's lambdas. Both
 * listeners dismiss the dialog, so it stays up only until the request answers.
 */
package cc.prinoza.starcrowd.ui.chat

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cc.prinoza.starcrowd.common.network.SoulTalkPersonaSave
import cc.prinoza.starcrowd.ui.chat.viewmodels.TipsViewModel
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import dialog.DialogHelper

class PersonaSaver(private val fragment: Fragment) {
    private val loadingHelper = DialogHelper()

    /**
     * Nested, not inner, so it is given the saver to reach its loadingHelper; any response, even
     * null, counts as success.
     */
    class PersonaSaveSuccessListener(private val callBack : (isSuccess : Boolean) -> Unit, private val saver: PersonaSaver) : Net.SuccessListener<SoulTalkPersonaSave>() {
        override fun onResponse(response: SoulTalkPersonaSave?) {
            callBack.invoke(true)
            saver.loadingHelper.dismissWaitingDialog()
        }
    }

    private val activityContext :Context? get() {
        return fragment.activity
    }

    /**
     * Built at construction, so the fragment must already be attached to supply a ViewModelStore.
     */
    private var viewModel: TipsViewModel = ViewModelProvider(fragment).get(TipsViewModel::class.java)

    fun savePersona(
        sceneId : Long,
        memoryName : String,
        memoryRelationDesc : String,
        syncSoulTalk : Int,
        callBack : (isSuccess : Boolean) -> Unit,
        error: (error: NetError) -> Unit
    ){
        // Without an activity, nothing is shown or sent, and neither lambda runs.
        val activity = fragment.activity?:return
        loadingHelper.showWaitingDialog(activity, "", true)
        val save = SoulTalkPersonaSave.Input.buildInput(sceneId, memoryName, memoryRelationDesc, syncSoulTalk)
        Net.post(activityContext,save, PersonaSaveSuccessListener(callBack, this),object :  Net.ErrorListener(){
            override fun onErrorResponse(e: NetError?) {
                // A null error is not forwarded, but the dialog is still dismissed.
                e?.let { error.invoke(it) }
                loadingHelper.dismissWaitingDialog()
            }
        })
    }
}
