/*
 * Performs account actions against the backend through Net.post. Email and OAuth login store the
 * returned session; logout and account deletion clear user data, sign out of Google and reopen the
 * login screen. login() opens the login screen and queues the caller's ResultCallback, and the
 * queue is later settled through succeedAllCallbacks or failAllCallbacks, which also notify the
 * fallback callback. A pending Bundle and tab set before login are consumed once by
 * applyPendingExtras or jumpToPendingPage. The isFromWork flag stored by login decides in
 * openProfileOrJump whether the pending page or the profile page opens.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkDeleteUser
import cc.prinoza.starcrowd.common.network.SoulTalkPassportSubmitEmailLogin
import cc.prinoza.starcrowd.common.network.SoulTalkPassportSubmitOauthlogin
import cc.prinoza.starcrowd.common.network.SoulTalkPassportSubmitUserlogout
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginError
import cc.prinoza.starcrowd.utils.findActivityClass
import cc.prinoza.starcrowd.utils.ToastUtil
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.util.Locale
import preference.PreferenceStore
import dialog.DialogHelper

object LoginManager {
    /**
     * Cleared on every take, so a bundle is delivered to at most one navigation.
     */
    private var pendingBundle: Bundle? = null
    private var jumpTab: String = "HOME"
    /**
     * Callers waiting for the login outcome. login adds each distinct callback once (a null entry
     * at most once too), and both settle methods empty it.
     */
    private val callbacks: ArrayList<ResultCallback?> = java.util.ArrayList<ResultCallback?>()
    /**
     * Called once per queued entry while the queue is drained: three queued callbacks give it
     * three calls, and an empty queue gives it none.
     */
    private var fallbackCallback: ResultCallback? = null
    /**
     * Overwritten by each login call and read by openProfileOrJump; nothing shown here resets it.
     */
    private var isFromWork = false

    /**
     * Only a response whose result equals 1 counts as success. That path clears local user data,
     * signs out of Google, reports success(false) and opens the login screen. A null or other
     * result reports failure code 0 with no toast.
     */
    fun deleteAccount(activity: Activity, callback: ResultCallback?) {
        val dialogHelper = DialogHelper()
        Net.post(activity, SoulTalkDeleteUser.Input.buildInput(), object : Net.SuccessListener<SoulTalkDeleteUser>() {
            override fun onResponse(response: SoulTalkDeleteUser?) {
                if (response != null && response.result == 1L) {
                    dialogHelper.dismiss()
                    UserSession.clearUserData()
                    signOut2(activity)
                    callback?.success(false)
                    activity.startActivity(SoulTalkUserLoginActivity.createInitIntent(activity, "0"))
                } else {
                    callback?.failure(0, "server error")
                }
            }
        }, object : Net.ErrorListener() {
            override fun onErrorResponse(error: NetError?) {
                dialogHelper.dismiss()
                if (callback != null) {
                    callback.failure(error?.errorCode?.errorNo ?: 0, error?.errorCode?.errorInfo)
                }
                // A resource id of zero or less means the code has no mapped string. In that case
                // the remote message is shown, or the literal "error" when that is null too.
                val resId = SoulTalkUserLoginError.ErrorCodeLookup.INSTANCE.getResIdByCode(error?.errorCode?.errorNo ?: 0)
                if (resId > 0) {
                    ToastUtil.INSTANCE.showMessage(activity.getString(resId))
                } else {
                    ToastUtil.INSTANCE.showMessage(error?.errorCode?.remoteErrMsg ?: "error")
                }
            }
        })
    }

    /**
     * A null fromWork is stored as false, and each call overwrites the previous value, so the
     * latest call decides the post-login route. The callback is queued before the screen starts,
     * so it is in place when the outcome is settled.
     */
    fun login(activity: Activity, from: String, callback: ResultCallback?, fromWork: Boolean? = false) {
        this.isFromWork = fromWork ?: false
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback)
        }
        ContextCompat.startActivity(activity, SoulTalkUserLoginActivity.createIntent(activity, "0", from), null)
    }

    /**
     * Entries are popped from the end, so callbacks are failed in reverse order of registration.
     * Each entry is removed before it is called. If one throws, the error is printed, the fallback
     * call for that entry is skipped, and the loop goes on with the rest.
     */
    fun failAllCallbacks() {
        while (this.callbacks.isNotEmpty()) {
            val callback = this.callbacks.removeLast()
            try {
                callback?.failure(0, "User Cancel")
                fallbackCallback?.failure(0, "User Cancel")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same draining order and exception handling as failAllCallbacks, passing isNewUser to each
     * queued callback and to the fallback.
     */
    fun succeedAllCallbacks(isNewUser: Boolean) {
        while (this.callbacks.isNotEmpty()) {
            val callback = this.callbacks.removeLast()
            try {
                callback?.success(isNewUser)
                fallbackCallback?.success(isNewUser)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置跳转到目标页的bundle参数，登录成功后从该bundle中取出跳转
     */
    fun setPendingBundle(bundle: Bundle) {
        // Replaces any bundle that has not been taken yet.
        this.pendingBundle = bundle
    }

    /**
     * 取出 bundle 参数，同时将其置为null
     */
    fun takePendingBundle(): Bundle? {
        val bundle = this.pendingBundle
        this.pendingBundle = null
        return bundle
    }

    /**
     * 设置跳转到首页后的Tab页
     */
    fun setTab(tab: String) {
        // Stays set until takeTab resets it to HOME.
        this.jumpTab = tab
    }

    /**
     * 取出 tab，同时将其重置为 HOME
     */
    fun takeTab(): String {
        val temp = this.jumpTab
        this.jumpTab = "HOME"
        return temp
    }

    /**
     * 设置fallback回调，登录成功或失败时都会被回调
     *
     * @param callback 回调
     */
    fun setFallbackCallback(callback: ResultCallback?) {
        this.fallbackCallback = callback
    }

    /**
     * 设置登录后需要执行到页面的tab和bundle到intent中
     *
     * @param intent 意图
     * @param name   目标Activity的类名
     * @param route  flutter路由
     */
    fun applyPendingExtras(intent: Intent?, name: String? = null, route: String? = null) {
        //携带homePage给Activity
        val tab = takeTab()
        // The tab was already taken and reset above, even when intent is null. The bundle below is
        // also taken in that case, so both are consumed without being applied.
        if (!name.isNullOrEmpty() && intent != null) {
            intent.putExtra("activity_class_name", name)
        }

        if (!route.isNullOrEmpty() && intent != null) {
            intent.putExtra("flutter_route", route)
        }

        // Written whenever an intent exists, holding HOME if setTab was not called since the last
        // take.
        if (intent != null) {
            intent.putExtra("TAB", tab)
        }
        //携带跳转目标Activity的参数
        val bundle = takePendingBundle()
        // putExtras runs after the fixed extras. A bundle key named TAB, activity_class_name or
        // flutter_route therefore overrides the value set above.
        if (bundle != null && intent != null) {
            intent.putExtras(bundle)
        }
    }

    /**
     * 登录成功后，判断是否是从工作目标页来的，依此决定继续跳转
     *
     * @param context  上下文
     */
    fun openProfileOrJump(context: Activity) {
        // When the last login call was not flagged fromWork, this opens a fixed profile deep link;
        // otherwise it navigates to the pending target.
        if (!this.isFromWork) {
            val url: String? =
                "zyb://fe-melvaza-base/page/newProfile/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&from=login&animation=0"
            context.startActivity(DeepLinkUtil.createIntent(context, url))
        } else {
            jumpToPendingPage(context)
        }
    }

    /**
     * 登录完成后跳转
     *
     * @param context  上下文
     */
    fun jumpToPendingPage(context: Activity) {
        // setValue requires the main thread. exitState becomes true before any navigation, even
        // when no bundle is pending.
        LoginLiveData.exitState.setValue(true)
        val bundle = takePendingBundle()
        if (bundle != null) {
            // A non-empty url takes priority over activity_class_name. Chat urls become a chat
            // intent, and other urls go through DeepLinkUtil. Both start from the current
            // foreground activity when one is known, otherwise from context.
            val work: String? = bundle.getString("url")
            Log.w("index", "jumpWork " + work)
            val activityClassName: String? = bundle.getString("activity_class_name")
            val activityClass: Class<Activity>? =
                if (activityClassName != null) findActivityClass(activityClassName) else null
            if (!work.isNullOrEmpty()) {
                if (DeepLinkUtil.isChatUrl(work)) {
                    Log.w("chat", "jumpWork isChatUrl true")
                    val mIntent = SoulTalkHomeChatPageActivity.FACTORY.parseChatIntent(context, work)
                    // A chat url that yields no intent starts nothing.
                    if (mIntent != null) {
                        (CustomApplication.getCurrentActivity() ?: context).startActivity(mIntent)
                    }
                } else {
                    DeepLinkUtil.openUrl(CustomApplication.getCurrentActivity() ?: context, work)
                }
            } else if (activityClassName != null && activityClass != null) {
                // Reached only when url is missing or empty and the class name resolves. Every
                // bundle entry is copied into the intent, including url and activity_class_name.
                val intent = Intent(context, activityClass)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    fun emailLogin(context: Context, email: String?, password: String?, invitation: String?, callback: SessionCallback?) {
            Net.post(context, SoulTalkPassportSubmitEmailLogin.Input.buildInput(email, password, invitation ?: "", "melvaza"),
                object : Net.SuccessListener<SoulTalkPassportSubmitEmailLogin>() {
                    override fun onResponse(response: SoulTalkPassportSubmitEmailLogin?) {
                        // A success response without a session is still stored: the session
                        // becomes an empty string and isNewUser false. The callback receives the
                        // same values.
                        val session = if (response?.session != null) response.session else ""
                        val isNewUser = response?.isNewUser ?: false
                        // LOGIN_TYPE is written before the session is saved. The OAuth path does
                        // not write it.
                        PreferenceStore.putInt(CommonPreference.LOGIN_TYPE, 1)
                        saveLoginInfo(session, isNewUser)
                        if (callback != null) {
                            callback.onSuccess(session, isNewUser)
                        }
                    }
                },
                object : Net.ErrorListener() {
                    override fun onErrorResponse(error: NetError?) {
                        // Code 0 stands in for a missing error or error code. The failure message
                        // is the mapped string when the lookup knows the code, otherwise
                        // login_failed, and no toast is shown here, unlike the other requests.
                        val errorNo = error?.errorCode?.errorNo ?: 0
                        val resId = SoulTalkUserLoginError.ErrorCodeLookup.INSTANCE.getResIdByCode(errorNo)
                        if (resId > 0) {
                            if (callback != null) callback.onFailure(
                                errorNo,
                                context.getString(resId)
                            )
                        } else {
                            if (callback != null) callback.onFailure(
                                errorNo,
                                context.getString(R.string.login_failed)
                            )
                        }
                    }
                })
    }

    fun oauthLogin(activity: Activity, channelUid: String?, accessToken: String?, callback: ResultCallback?) {
        // Sends the channel uid, access token and the default locale's country code.
        val parseInput = SoulTalkPassportSubmitOauthlogin.Input.buildInput(channelUid, accessToken, Locale.getDefault().getCountry())
        Net.post(activity, parseInput, object : Net.SuccessListener<SoulTalkPassportSubmitOauthlogin>() {
            override fun onResponse(result: SoulTalkPassportSubmitOauthlogin?) {
                val session = result?.session
                val isNewUser = result?.isNewUser ?: false
                // Unlike emailLogin, a null session is passed to saveSession as null rather than
                // an empty string.
                UserSession.saveSession(session, isNewUser)
                if (callback != null) {
                    callback.success(isNewUser)
                }
            }
        }, object : Net.ErrorListener() {
            // Reports the server code and info to the callback, then shows a toast chosen the same
            // way as in deleteAccount.
            override fun onErrorResponse(error: NetError?) {
                if (callback != null) {
                    callback.failure(error?.errorCode?.errorNo ?: 0, error?.errorCode?.errorInfo)
                }
                val resId = SoulTalkUserLoginError.ErrorCodeLookup.INSTANCE.getResIdByCode(error?.errorCode?.errorNo ?: 0)
                if (resId > 0) {
                    ToastUtil.INSTANCE.showMessage(activity.getString(resId))
                } else {
                    ToastUtil.INSTANCE.showMessage(error?.errorCode?.remoteErrMsg ?: "error")
                }
            }
        })
    }

    fun logout(activity: Activity, callback: ResultCallback?) {
        val dialogHelper = DialogHelper()
        // Sends the current session and country code.
        Net.post(
            activity,
            SoulTalkPassportSubmitUserlogout.Input.buildInput(UserSession.getSession(), Locale.getDefault().country, "melvaza"),
            object : Net.SuccessListener<Any?>() {
                override fun onResponse(obj: Any?) {
                    // The success steps run in this order: dismiss, clear user data, Google
                    // sign-out, success(false), exitState false, Net.clearEntity, then the login
                    // screen. exitState.setValue requires this listener to run on the main thread.
                    dialogHelper.dismiss()
                    UserSession.clearUserData()
                    signOut2(activity)
                    callback?.success(false)
                    LoginLiveData.exitState.setValue(false)
                    Net.clearEntity()
                    activity.startActivity(
                        SoulTalkUserLoginActivity.createInitIntent(activity, "0")
                    )
                }
            }, object : Net.ErrorListener() {
                override fun onErrorResponse(error: NetError?) {
                    // The error path leaves local user data and the Google sign-in untouched. It
                    // only reports the code and shows a toast.
                    dialogHelper.dismiss()
                    if (callback != null) {
                        callback.failure(error?.errorCode?.errorNo ?: 0, error?.errorCode?.errorInfo)
                    }
                    val resId = SoulTalkUserLoginError.ErrorCodeLookup.INSTANCE.getResIdByCode(error?.errorCode?.errorNo ?: 0)
                    if (resId > 0) {
                        ToastUtil.INSTANCE.showMessage(activity.getString(resId))
                    } else {
                        ToastUtil.INSTANCE.showMessage(error?.errorCode?.remoteErrMsg ?: "error")
                    }
                }
            })
    }

    /**
     * Only performs the Google sign-out.
     */
    fun signOut2(activity: Activity) {
        signOutGoogle(activity)
    }

    private fun signOutGoogle(activity: Activity) {
        // Builds a Google client with email and ID-token options and calls signOut. The returned
        // Task is not observed here.
        GoogleSignIn.getClient(
            activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").build()
        ).signOut()
    }

    /**
     * Delegates to UserSession.saveSession; emailLogin stores its session through this method.
     */
    fun saveLoginInfo(session: String?, isNewUser: Boolean) {
        UserSession.saveSession(session, isNewUser)
    }
}
