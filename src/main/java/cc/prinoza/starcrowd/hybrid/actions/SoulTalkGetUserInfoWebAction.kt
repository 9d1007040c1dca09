package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject
import preference.PreferenceStore
import app.auth.UserSession

@FeAction(name = "getUserInfo")
class SoulTalkGetUserInfoWebAction : WebAction() {



    /**
     * A null callback sends nothing.
     */
    override fun onAction(activity: Activity, params: JSONObject, returnCallback: HybridWebView.ReturnCallback?) {
        returnCallback?.let {
            val callback = WebActionCallback()
                // Some keys differ from the session property names. "motherTongue" carries
                // motherLanguage, and "sUid" and "secretUid" are separate values. The page reads
                // these exact keys, so keep them as they are.
                callback.createBuilder(it)
                    .putLong("uid", UserSession.uid)
                .putString("avatar", UserSession.avatar)
                .putString("nickname", UserSession.nickName)
                .putString("email", UserSession.email)
                .putObject("isLogin", UserSession.isLoggedIn)
                .putInt("nativeLanguage", UserSession.nativeLanguage)
                .putInt("studyLanguage", UserSession.studyLanguage)
                .putInt("motherTongue", UserSession.motherLanguage)
                .putString("country", UserSession.country)
                .putString("profile", UserSession.profile)
                .putString("secretUid", UserSession.secretUid)
                .putInt(
                    "darkmode",
                    if (UserSession.isHomepageCustom) 1
                    else PreferenceStore.getInt(CommonPreference.CHAT_ACTIVITY_DARK)
                )
                .putInt("loginType", PreferenceStore.getInt(CommonPreference.LOGIN_TYPE))
                .putInt("vipType", UserSession.vipType)
                .putObject("isVip", UserSession.isVip)
                .putString("sUid", UserSession.suid)
                .putInt("homepageType", PreferenceStore.getInt(UserPreference.HOMEPAGE_TYPE))
                .send()
        }
    }
}
