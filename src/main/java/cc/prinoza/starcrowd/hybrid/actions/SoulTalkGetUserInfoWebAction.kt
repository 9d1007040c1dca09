/*
 * Hands the page a snapshot of the signed-in user's account, language, membership and display
 * settings. These are read from UserSession and PreferenceStore at the moment of the call.
 */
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



    override fun onAction(activity: Activity, params: JSONObject, returnCallback: HybridWebView.ReturnCallback?) {
        // With a null callback nothing is read or sent.
        returnCallback?.let {
            // Each field is read fresh on every call, so the page sees the current session values;
            // isLogin and isVip go in through putObject rather than a typed put.
            val callback = WebActionCallback()
                // darkmode is 1 whenever isHomepageCustom is true and is otherwise the stored
                // CHAT_ACTIVITY_DARK value; loginType and homepageType also come straight from
                // stored preferences.
                callback.createBuilder(it)
                    .putLong("uid", UserSession.getUid())
                .putString("avatar", UserSession.getAvatar())
                .putString("nickname", UserSession.getNickName())
                .putString("email", UserSession.getEmail())
                .putObject("isLogin", UserSession.isLoggedIn())
                .putInt("nativeLanguage", UserSession.getNativeLanguage())
                .putInt("studyLanguage", UserSession.getStudyLanguage())
                .putInt("motherTongue", UserSession.getMotherLanguage())
                .putString("country", UserSession.getCountry())
                .putString("profile", UserSession.getProfile())
                .putString("secretUid", UserSession.getSecretUid())
                .putInt(
                    "darkmode",
                    if (UserSession.isHomepageCustom()) 1
                    else PreferenceStore.getInt(CommonPreference.CHAT_ACTIVITY_DARK)
                )
                .putInt("loginType", PreferenceStore.getInt(CommonPreference.LOGIN_TYPE))
                .putInt("vipType", UserSession.getVipType())
                .putObject("isVip", UserSession.isVip())
                .putString("sUid", UserSession.getSuid())
                .putInt("homepageType", PreferenceStore.getInt(UserPreference.HOMEPAGE_TYPE))
                .send()
        }
    }
}
