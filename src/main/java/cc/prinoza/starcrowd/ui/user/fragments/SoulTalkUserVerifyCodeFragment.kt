/*
 * Drives the email verification-code step of login. When the view is created, it shows the email
 * from the arguments and starts a resend countdown whose callbacks drive the resend label. Once a
 * full code is entered, it logs in with the email and code, or fetches user info straight away if
 * a session already exists. A successful user-info fetch reports to LoginManager's pending
 * callbacks, logs an AppsFlyer event, opens the next page and finishes the activity. A shared
 * waiting dialog covers each network call, and the isSubmitting flag keeps login requests from
 * overlapping.
 */
package cc.prinoza.starcrowd.ui.user.fragments

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.network.AppHelper
import app.auth.LoginManager
import app.auth.SessionCallback
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkPassportSendEmailCode
import cc.prinoza.starcrowd.ext.bindActivity
import cc.prinoza.starcrowd.ext.disposeSession
import cc.prinoza.starcrowd.ui.user.LoginErrorToaster
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginError
import cc.prinoza.starcrowd.ui.user.widgets.SoulTalkVerifyCodeEditText
import cc.prinoza.starcrowd.ui.user.widgets.VerificationAction
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.utils.ViewInsetsHelper

import com.appsflyer.AppsFlyerLib
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

import java.util.Locale
import java.util.regex.Pattern

import login.CountdownTimer

import toast.ToastUtil

import display.DisplayUtils

import dialog.DialogHelper

import logging.Logger

class SoulTalkUserVerifyCodeFragment : Fragment() {
    /**
     * Passed to the countdown both when the view is created and after each successful resend.
     */
    val resendSeconds = 60
    /**
     * Shared by the login, user-info and resend requests; each shows the waiting dialog and closes
     * it on both success and failure.
     */
    val loadingController = DialogHelper()
    /**
     * Its callbacks are attached in onViewCreated, and onDestroy cancels it.
     */
    private val soulTalkTimerController by lazy { CountdownTimer() }

    private var codeInput: SoulTalkVerifyCodeEditText? = null
    /**
     * Guards loginWithEmail against a second submission while a login request is still pending.
     */
    private var isSubmitting = false

    private fun extractNickname(email: String?): String {
        if (TextUtils.isEmpty(email)) {
            return ""
        }
        val pattern = Pattern.compile("^([^@]+)")
        val matcher = pattern.matcher(email)
        if (matcher.find()) {
            val localPart = matcher.group(1)
            return localPart?.substring(0, minOf(localPart.length, 25)) ?: ""
        }
        return ""
    }

    private fun fetchUserInfo(nickname: String, isRegister: Boolean) {
        Logger.e("netGetUserInfo", "nickname: $nickname")
        // Returns without any request when the fragment has no activity.
        val activity = activity ?: return
        loadingController.bindActivity(activity)
        UserSession.fetchUserInfo(getActivity(), nickname, object : UserSession.UserInfoCallback {
            override fun onFailure(i: Int, message: String) {
                loadingController.dismissWaitingDialog()
                ToastUtil.show(message)
                LoginManager.failAllCallbacks()
                trackLoginResult(0.0)
            }

            override fun onSuccess(userInfo: UserSession.UserInfo) {
                loadingController.disposeSession()
                // The activity is read again because the reply can arrive after the fragment
                // detached; in that case neither the LoginManager callbacks nor the metric are
                // reported.
                val activity = getActivity() ?: return
                val parameter = isRegister

                LoginManager.succeedAllCallbacks(parameter)

                // RESULT_OK is set before finish so that the launching caller receives it.
                activity.setResult(Activity.RESULT_OK)

                // A new registration logs a registration event and opens the profile flow; an
                // existing account logs a login event with the client uid and jumps to the page
                // that was pending.
                if (parameter) {
                    val params = mapOf("af_registration_method" to "email")
                    AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "af_complete_registration", params)
                    LoginManager.openProfileOrJump(activity)
                    activity.finish()
                } else {
                    val uid = CustomApplication.getCuid()
                    val params = mapOf("af_customer_user_id" to uid)
                    AppsFlyerLib.getInstance().logEvent(AppHelper.getApplication(), "af_login", params)
                    LoginManager.jumpToPendingPage(activity)
                    activity.finish()
                }
                trackLoginResult(1.0)
            }
         })
    }

    private fun loginWithEmail(email: String?, code: String) {
        val activity = activity ?: return
        // A code completed while a request is pending is ignored.
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        loadingController.showWaitingDialog(activity, "", true)
        LoginManager.emailLogin(activity, email, code, "",
          object : SessionCallback {
              override fun onSuccess(token: String?, isRegister: Boolean) {
                  loadingController.dismissWaitingDialog()
                val nickname = extractNickname(email)
                  fetchUserInfo(nickname, isRegister)
                // The flag is cleared once the user-info request has started, not when it
                // completes.
                isSubmitting = false
              }
              override fun onFailure(code: Int, message: String?) {
                  loadingController.dismissWaitingDialog()
                  val resId = SoulTalkUserLoginError.ErrorCodeLookup.INSTANCE.getResIdByCode(code)
                  // A positive resource id means the error code has a local message; otherwise the
                  // server's message is shown as is.
                  if (resId > 0) {
                      Toast.makeText(getActivity(), getActivity()?.getString(resId) ?: "", Toast.LENGTH_SHORT).show()
                  } else {
                      Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show()
                  }

                  // Clears the wrong code and brings the keyboard back after the delay so the user
                  // can retype.
                  codeInput?.setText("")
                  scheduleShowKeyboard()
                  isSubmitting = false
              }
          }
        )
    }

    private fun sendVerifyCode(email: String?) {
        // A null or empty email returns before any dialog or request.
        if (email == null || email.isEmpty()) {
            return
        }
        loadingController.showWaitingDialog(activity, "")
        // Lowercasing with Locale.ROOT keeps the result independent of the device's language.
        val normalized = email.lowercase(Locale.ROOT)
        val input = SoulTalkPassportSendEmailCode.Input.buildInput(
            normalized, "", "1", "melvaza"
        )

        Net.post(activity, input,
          object : Net.SuccessListener<SoulTalkPassportSendEmailCode>() {
              override fun onResponse(response: SoulTalkPassportSendEmailCode?) {
                  loadingController.dismissWaitingDialog()
                  // The countdown is restarted only after the server accepts the request; on error
                  // it is not restarted.
                  soulTalkTimerController.cancel()
                  soulTalkTimerController.start(resendSeconds)
              }
          }, object : Net.ErrorListener() {
              override fun onErrorResponse(error: NetError?) {
                  loadingController.dismissWaitingDialog()
                  LoginErrorToaster.showError(context, error)
              }
          })
    }

    /**
     * Records 1.0 for a completed login and 0.0 when fetching user info fails.
     */
    private fun trackLoginResult(result: Double) {
        val values = hashMapOf("success" to result)
        ApmLogger.logServiceWithMetrics("login_email_callback", null, values)
    }

    private fun registerBackHandler() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@SoulTalkUserVerifyCodeFragment.findNavController().popBackStack()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // System back always pops the nav stack, unlike onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val params = hashMapOf("lifecycle" to "onCreateView")
        ApmLogger.logServiceWithMetrics("login_verifycode_lifecycle", params, null)
        return inflater.inflate(R.layout.soultalk_fragment_verifycode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackHandler()

        // The email may be absent; sendVerifyCode then returns without a request, and
        // loginWithEmail passes null on.
        val email = arguments?.getString("email")
        // The top view is sized by the status bar height; this is skipped if the fragment has no
        // activity.
        activity?.let {
            val topView = view.findViewById<View>(R.id.verify_top_view)
            val statusBarHelper = StatusBarHelper(it)
            val statusBarHeight = statusBarHelper.getStatusBarHeightPx()
            ViewInsetsHelper.applyStatusBarHeight(topView, statusBarHeight)
        }
        view.setOnClickListener { onRootClick() }
        view.findViewById<View?>(R.id.verify_back)?.setOnClickListener {
            onBackClick()
        }
        // Consumes clicks so they don't reach the root view
        view.findViewById<View>(R.id.verify_empty).setOnClickListener {
            onEmptyClick()
        }
        val verifyCodeTimer: android.widget.TextView? = view.findViewById(R.id.verify_resend)
        codeInput = view.findViewById(R.id.verify_code_input)
        // On a complete code, the keyboard is hidden first. Without a session, the text is read
        // back from the input and submitted. With a session, login is skipped and user info is
        // fetched as a non-registration.
        codeInput?.setOnVerificationCodeChangedListener(object : VerificationAction.SimpleVerificationCodeChangedListener() {
            override fun onInputCompleted(code: CharSequence?) {
                DisplayUtils.hideSoftInput(activity)
                if (!UserSession.isLoggedIn()) {
                    val code = codeInput?.getText().toString()
                    loginWithEmail(email, code)
                } else {
                    fetchUserInfo(extractNickname(email), false)
                }
            }
        })
        view.findViewById<android.widget.TextView>(R.id.verify_info).text = "${getString(R.string.verify_code_description)}\n${email}"

        soulTalkTimerController.setOnStart {
            verifyCodeTimer?.isEnabled = false
            verifyCodeTimer?.setTextColor(resources.getColor(R.color.gray_bdbdbd))
        }
        // Tick and finish return when the fragment has no context, because getString and resources
        // need an attached context.
        soulTalkTimerController.setOnTick { seconds ->
            if (context == null) return@setOnTick
            verifyCodeTimer?.text = "${getString(R.string.verify_code_resend_text)}($seconds)"
            verifyCodeTimer?.setTextColor(resources.getColor(R.color.gray_bdbdbd))
        }
        soulTalkTimerController.setOnFinish {
            if (context == null) return@setOnFinish
            verifyCodeTimer?.text = getString(R.string.verify_code_resend_text)
            verifyCodeTimer?.setTextColor(resources.getColor(R.color.main_color_start))
            verifyCodeTimer?.isEnabled = true

            // The resend click is attached only after a countdown finishes, so it cannot fire
            // during the first countdown; each finish replaces the previous listener.
            verifyCodeTimer?.setOnClickListener { sendVerifyCode(email) }
        }
        // The first countdown starts as soon as the view exists, without this fragment sending a
        // code.
        soulTalkTimerController.start(resendSeconds)
    }

    override fun onResume() {
        super.onResume()
        // Every resume brings the keyboard back after the delay.
        scheduleShowKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        soulTalkTimerController.cancel()
        DisplayUtils.hideSoftInput(activity)
    }

    private fun onRootClick() {
        closeKeyboard()
    }

    private fun onBackClick() {
        // The argument defaults to false. When it is true, the login activity is started with its
        // init intent and this fragment's back stack is left as it is.
        val needBackToInit = arguments?.getBoolean("needBackToInit", false) == true
        if (needBackToInit) {
            startActivity(SoulTalkUserLoginActivity.Companion.createInitIntent(activity, "0"))
        } else {
            findNavController().popBackStack()
        }
    }

    private fun onEmptyClick() {
    }

    private fun scheduleShowKeyboard() {
        // Posted on the input view with a 300 ms delay; nothing is scheduled while the input is
        // null.
        codeInput?.postDelayed({ showKeyboard() }, 300)
    }

    private fun showKeyboard() {
        codeInput?.requestFocus()
        DisplayUtils.showSoftInput(activity, codeInput)
    }

    private fun closeKeyboard() {
        DisplayUtils.hideSoftInput(activity)
    }
}
