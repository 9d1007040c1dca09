/*
 * Runs Google sign-in for an activity, exchanges the resulting ID token for an app session through
 * LoginManager, then loads the user profile and leaves the login screen. initClient must run
 * before login or startSignIn, because the client is dereferenced with !!. Control goes from login
 * to startSignIn, then through the activity result to onActivityResult, handleSignInResult and
 * loginToServer. A missing or expired account, or server code 2017, instead launches a silent
 * sign-in whose result re-enters handleSignInResult, and outcomes are reported to ApmLogger and
 * AppsFlyer along the way.
 */
package login

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.auth.LoginManager
import app.auth.ResultCallback
import app.auth.UserSession
import app.network.AppHelper
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.base.SoulTalkBaseActivity
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.bindActivity
import cc.prinoza.starcrowd.ext.disposeSession
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.ApmLogger
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import org.json.JSONObject
import preference.PreferenceStore

class LoginHelper {

    companion object {
        /**
         * Request code that ties the sign-in intent launched in startSignIn to the result handled
         * in onActivityResult.
         */
        const val RC_SIGN_IN = 721
    }

    private var signInClient: GoogleSignInClient? = null

    /**
     * Shared by both retry paths and never reset in this class, so one helper instance allows at
     * most three silent retries in total.
     */
    private var silentSignInAttempts = 0

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?) {
        when (requestCode) {
            RC_SIGN_IN -> {
                (activity as? SoulTalkBaseActivity)?.helper?.disposeSession()
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(activity, task)
            }
        }
    }

    fun login(activity: Activity?) {
        ApmLogger.logServiceWithMetrics(
            CommonStatistics.GOOGLE_LOGIN_CLICK_AUTHORIZATION.toLowercase(), null, null
        )
        (activity as? SoulTalkBaseActivity)?.let { baseActivity -> baseActivity.helper?.bindActivity(baseActivity) }
        startSignIn(activity)
    }

    fun initClient(activity: Activity) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build()
        signInClient = GoogleSignIn.getClient(activity, gso)
    }

    fun startSignIn(activity: Activity?) {
        activity?.startActivityForResult(signInClient!!.signInIntent, RC_SIGN_IN)
    }

    private fun handleSignInResult(activity: Activity?, completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a sign-in failure as ApiException, which the catch below turns
            // into a toast and a report.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            if (account == null || account.isExpired) {
                // When a silent retry has been launched the method stops here, and its completion
                // listener calls back into this method with the new task.
                if (retrySilentSignIn(activity))
                    return
            }
            // Once retries are used up the account may still be null, so the token and name fall
            // back to empty strings.
            val token = account?.idToken ?: ""
            val name = account?.displayName ?: ""
            activity?.let { loginToServer(token, name, activity) }
            ApmLogger.logServiceWithMetrics(
                CommonStatistics.GOOGLE_LOGIN_TOKEN_AUTHORIZATION.toLowercase(), null, null
            )
        } catch (e: ApiException) {
            activity?.let { Toast.makeText(activity, CommonStatusCodes.getStatusCodeString(e.statusCode), Toast.LENGTH_SHORT).show() }
            reportApiError(e)
        }
    }

    private fun retrySilentSignIn(activity: Activity?): Boolean {
        // Post-increment compares the old count: calls that see 0, 1 and 2 retry, while the fourth
        // call sees 3 and returns false so the caller proceeds.
        if (silentSignInAttempts++ >= 3) return false
        activity?.let { signInClient!!.silentSignIn().addOnCompleteListener(activity) { t -> handleSignInResult(activity, t) } }
        reportTokenExpired()
        return true
    }

    private fun loginToServer(idToken: String, name: String, activity: Activity) {
        (activity as? SoulTalkBaseActivity)?.helper?.bindActivity(activity)
        // bindActivity runs again just above because onActivityResult called disposeSession before
        // handleSignInResult.
        LoginManager.oauthLogin(activity, idToken, "google", object : ResultCallback {
            override fun success(isRegistration: Boolean) {
                UserSession.fetchUserInfo(activity, name, object : UserSession.UserInfoCallback {
                    override fun onSuccess(userInfo: UserSession.UserInfo?) {
                        (activity as? SoulTalkBaseActivity)?.helper?.disposeSession()
                        LoginManager.succeedAllCallbacks(isRegistration)
                        PreferenceStore.put(CommonPreference.LOGIN_TYPE, 2)
                        // A new registration logs the AppsFlyer registration event and goes to the
                        // profile flow. A returning user logs a login event with the cuid and
                        // jumps to the pending page with the transition animation disabled.
                        if (isRegistration) {
                            AppsFlyerLib.getInstance().logEvent(
                                AppHelper.getApplication(), "af_complete_registration", hashMapOf<String, Any>("af_registration_method" to "google")
                            )
                            LoginManager.openProfileOrJump(activity)
                            activity.finish()
                        } else {
                            AppsFlyerLib.getInstance().logEvent(
                                AppHelper.getApplication(), "af_login", hashMapOf<String, Any>("af_customer_user_id" to CustomApplication.getCuid())
                            )
                            LoginManager.jumpToPendingPage(activity)
                            activity.overridePendingTransition(0, 0)
                            activity.finish()
                        }
                    }

                    override fun onFailure(code: Int, message: String?) {
                        (activity as? SoulTalkBaseActivity)?.helper?.disposeSession()
                        // Even when the profile fetch fails the server login stands, so the user
                        // still leaves this screen: a registration opens the new-profile web page
                        // by deep link, and anyone else goes to the pending page.
                        if (isRegistration) {
                            activity.startActivity(
                                DeepLinkUtil.createIntent(
                                    activity,
                                    "zyb://fe-melvaza-base/page/newProfile/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&from=login&animation=0"
                                )
                            )
                            activity.finish()
                        } else {
                            LoginManager.jumpToPendingPage(activity)
                            activity.overridePendingTransition(0, 0)
                            activity.finish()
                        }
                    }
                })
                // Recorded as soon as the server login succeeds, whatever the profile fetch later
                // returns.
                reportLoginResult(1.0)
            }

            override fun failure(code: Int, message: String?) {
                when (code) {
                    // Code 2017 starts a silent sign-in for a fresh token and skips the failure
                    // handling. Once retries are spent, it falls through like any other code.
                    2017 -> if (retrySilentSignIn(activity)) return
                    else -> {}
                }
                (activity as? SoulTalkBaseActivity)?.helper?.disposeSession()
                // Any other failure ends the attempt with a 0.0 result metric and a toast.
                reportLoginResult(0.0)
                Toast.makeText(activity, R.string.account_login_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun reportLoginResult(success: Double) {
        ApmLogger.logServiceWithMetrics("login_third_login_result", hashMapOf("source" to "google"), hashMapOf("success" to success))
    }

    private fun reportApiError(e: ApiException) {
        // 12501: the user cancelled the sign-in
        if (e.statusCode != 12501) {
            // Records the status code and its readable name under the failed-authorization event.
            val errorJson = JSONObject()
            errorJson.put("loginFrom", "google")
            errorJson.put("errorName", "apiError1")
            errorJson.put("errorCode", e.statusCode.toString())
            errorJson.put("errorMessage", CommonStatusCodes.getStatusCodeString(e.statusCode))
            ApmLogger.logDetails(
                CommonStatistics.GOOGLE_LOGIN_FAILED_AUTHORIZATION.toLowercase(), null, null, errorJson
            )
        }
    }

    private fun reportTokenExpired() {
        // Logged under the same failed-authorization event as API errors, once for each silent
        // retry started.
        val errorJson = JSONObject()
        errorJson.put("errorMessage", "token is expired")
        ApmLogger.logDetails(CommonStatistics.GOOGLE_LOGIN_FAILED_AUTHORIZATION.toLowercase(), null, null, errorJson)
    }
}
