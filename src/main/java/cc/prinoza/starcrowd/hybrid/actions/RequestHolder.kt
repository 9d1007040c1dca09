package cc.prinoza.starcrowd.hybrid.actions

import com.android.volley.Request

/**
 * The one pending file upload of the web page: its uploadTag and request, so that
 * cancelUploadFile can cancel it. requestCode 0 means none is pending.
 */
object RequestHolder {
    var requestCode: Int = 0
    var pendingRequest: Request<*>? = null
}
