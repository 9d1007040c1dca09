package cc.prinoza.starcrowd.base.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkPushRegistertoken
import cc.prinoza.starcrowd.debug.SoulTalkDebugLogManager
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.google.FirebasePushPreference
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import preference.PreferenceStore

class PushTokenUploader {
    fun uploadStoredToken(context: Context) {
        // The !! throws if no token has been stored.
        val token = PreferenceStore.getString(FirebasePushPreference.KEY_PUSH_TOKEN)!!
        return uploadToken(context, token)
    }

    fun uploadToken(context: Context, token: String) {
        logDebugMessage("uploadToken:" + (!TextUtils.isEmpty(token) && UserSession.hasSession()))
        if (!TextUtils.isEmpty(token) && UserSession.hasSession()) {
            val cuid = CustomApplication.getCuid()
            val uid = UserSession.getUid()
            logDebugMessage("uploadToken uid:" + uid)
            // 1 when notifications are enabled, otherwise 0. It is part of the tag, so toggling
            // permission causes a fresh upload.
            val authorizeStatus = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 1L else 0L
            if (uid <= 0) {
                return
            }
            val oldTag = PreferenceStore.getString(FirebasePushPreference.KEY_TOKEN_UPLOAD_TAG)
            // For example, cuid "c", uid 42, token "t" and status 1 give "c42t1165". Any change to
            // these values produces a new tag.
            val tag = cuid + uid + token + authorizeStatus + "165"
            logDebugMessage("uploadToken oldTag.equals(tag):" + oldTag.equals(tag))
            if (oldTag.equals(tag)) {
                return //说明已经上传过了
            }
            if (CustomApplication.isQaBuild()) {
                Log.d(
                    SoulTalkDebugLogManager.logTag,
                    "FirebasePushSDK uploadToken: "
                            + " cuid: " + cuid + " uid: " + uid + " token: " + token
                            + " authorizeStatus: " + authorizeStatus
                )
            }
            // Calls made before the first response arrives see the old tag and can each post.
            Net.post(
                context,
                SoulTalkPushRegistertoken.Input.buildInput(cuid, uid, token, authorizeStatus),
                TagUploadSuccessListener(tag),
                TagUploadErrorListener()
            )
        }
    }

    private class TagUploadErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(error: NetError?) {
        }
    }

    private class TagUploadSuccessListener(private val tag: String) :
        Net.SuccessListener<SoulTalkPushRegistertoken>() {
        override fun onResponse(response: SoulTalkPushRegistertoken?) {
            // The tag is saved only on success, so after an error the next call with the same
            // values uploads again.
            PreferenceStore.setString(FirebasePushPreference.KEY_TOKEN_UPLOAD_TAG, tag)
        }
    }
}
