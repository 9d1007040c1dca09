/*
 * Refreshes the signed-in user's details through UserSession.fetchUserInfo and replies to the page
 * with either the profile fields or an error code.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.app.Activity
import app.auth.UserSession
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.dradenor.annotation.FeAction
import org.json.JSONObject

@FeAction(name = "updateUserInfo")
class SoulTalkUpdateUserInfo : WebAction() {

    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        // On success the reply is built from UserSession getters, not from the userInfo argument,
        // so it reflects whatever the session holds after the fetch. isLogin and isVip go in as
        // objects, while the language fields and vipType go in as ints.
        UserSession.fetchUserInfo(activity, "", object : UserSession.UserInfoCallback {
            override fun onSuccess(userInfo: UserSession.UserInfo?) {
                if (returnCallback != null) {
                    WebActionCallback().createBuilder(returnCallback)
                        .putLong("uid",  UserSession.getUid())
                        .putString("avatar", UserSession.getAvatar())
                        .putString("nickname", UserSession.getNickName())
                        .putString("email", UserSession.getEmail())
                        .putObject("isLogin", UserSession.isLoggedIn())
                        .putInt("nativeLanguage", UserSession.getNativeLanguage())
                        .putInt("studyLanguage", UserSession.getStudyLanguage())
                        .putInt("motherTongue", UserSession.getMotherLanguage())
                        .putString("country", UserSession.getCountry())
                        .putString("profile",UserSession.getProfile())
                        .putString("secretUid", UserSession.getSecretUid())
                        .putInt("vipType", UserSession.getVipType())
                        .putObject("isVip", UserSession.isVip())
                        .send();
                }
            }

            // A failure sends only the code under "error", with none of the profile keys, so the
            // page can tell the two outcomes apart by which keys are present.
            override fun onFailure(code: Int, message: String?) {

                if (returnCallback != null) {
                    WebActionCallback().createBuilder(returnCallback)
                        .putInt("error", code)
                        .send();
                }
            }
        })
    }
}
