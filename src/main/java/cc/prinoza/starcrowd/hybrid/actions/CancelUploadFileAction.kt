/*
 * Cancels the pending upload when the page asks. It acts only if the page's uploadTag matches the
 * stored request code.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONException
import org.json.JSONObject

@FeAction(name = "cancelUploadFile")
class CancelUploadFileAction : WebAction() {

    @Throws(JSONException::class)
    override fun onAction(
        activity: Activity,
        params: JSONObject,
        callback: HybridWebView.ReturnCallback
    ) {
        // A missing uploadTag reads as 0. That value passes this check only when the stored code
        // is also 0, and the next check then skips the cancel.
        if (RequestHolder.requestCode != params.optInt("uploadTag")) return
        if (RequestHolder.requestCode != 0) {
            RequestHolder.pendingRequest?.cancel()
            RequestHolder.pendingRequest = null
            // Resetting the code to 0 marks that no request is pending.
            RequestHolder.requestCode = 0
        }
    }

}
