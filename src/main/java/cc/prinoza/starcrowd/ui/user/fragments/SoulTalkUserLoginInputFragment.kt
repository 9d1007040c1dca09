/*
 * Runs the first login page, where the user either starts Google sign-in through the host activity
 * or enters an email address. A valid address is saved as the last used one, trimmed, lowercased
 * and posted to request a verification code; success navigates to the verify page and failure
 * shows a toast through LoginErrorToaster. onViewCreated wires every view, restores the saved
 * address, builds the clickable terms and privacy links, and hides the info group while the
 * keyboard is open. The close button reopens the init screen or finishes the activity, while the
 * system back key first fails all pending LoginManager callbacks.
 */
package cc.prinoza.starcrowd.ui.user.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkPassportSendEmailCode
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.dpToPxRounded
import cc.prinoza.starcrowd.ext.alphaText
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.user.LoginErrorToaster
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.utils.ViewInsetsHelper
import cc.prinoza.starcrowd.widget.EmptyTextWatcher
import cc.prinoza.starcrowd.widget.WindowInsetsHelper

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError

import app.network.ResultCallback
import app.auth.LoginManager

import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

import display.DisplayUtils
import preference.PreferenceStore

import dialog.DialogHelper

class SoulTalkUserLoginInputFragment : Fragment() {
    private var emailInput: EditText? = null
    /**
     * Hidden while the keyboard is open and shown again once it closes.
     */
    private var hideableGroup: Group? = null
    /**
     * Laid out again after the input's top margin grows for the keyboard.
     */
    private var contentRoot: View? = null
    private var googleLoginButton: View? = null
    private var inputBackground: View? = null
    /**
     * Created in onViewCreated; the keyboard listener reads bar heights through it and uses 0
     * while it is null.
     */
    private var statusHelper: StatusBarHelper? = null
    /**
     * Used only by openVerifyPage.
     */
    private val loadingHelper = DialogHelper()

    /**
     * Colors and links both phrases inside the agreement sentence; if a phrase is missing, its
     * span is skipped. Any exception returns the text built so far, which may have no links.
     */
    private fun buildTermsText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        try {
            val colorResId = Color.parseColor("#E63F6C")
            val text = getString(R.string.User_Login_Main_Page_Agreement)
            spannableStringBuilder.append(text)

            val serviceString = getString(R.string.User_Login_SoulTalk_Service_Terms)
            // Only the first occurrence of the phrase gets the link; indexOf returns -1 when it is
            // absent, which applyLinkSpan rejects.
            spannableStringBuilder.applyLinkSpan(
                spannableStringBuilder.indexOf(serviceString),
                spannableStringBuilder.indexOf(serviceString) + serviceString.length,
                colorResId
            ) {
                openTermsPage(it)
            }

            val privacyString = getString(R.string.User_Login_FS_Privacy_Policy)
            spannableStringBuilder.applyLinkSpan(
                spannableStringBuilder.indexOf(privacyString),
                spannableStringBuilder.indexOf(privacyString) + privacyString.length,
                colorResId
            ) {
                openPrivacyPage(it)
            }
        } catch (ignored: Exception) {

        }

        return spannableStringBuilder
    }

    private fun setupTermsLink(view: View) {
        val termsText = buildTermsText()
        val textView = view.findViewById<TextView>(R.id.terms_policy_text)
        textView.text = termsText
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setHighlightColor(Color.WHITE)
    }

    /**
     * When hosted by any other activity, nothing happens: no sign-in and no statistics.
     */
    private fun onLoginClick(view: View) {
        if(activity is SoulTalkUserLoginActivity){
            (activity as SoulTalkUserLoginActivity).startLogin()
            CommonStatistics.GRL_003.send()
            NewCustomStatistics.I46_003.send()
            var metrics=HashMap<String,String>()
            metrics.put("source","google")
            ApmLogger.logServiceWithMetrics("login_triger_login_pv",metrics,null)

        }
    }

    private fun onBackClick(view: View) {
        // needBackToInit is one of the start arguments the activity put on the graph; true
        // restarts the app at the init screen with source "0" and a cleared task.
        if (arguments?.getBoolean("needBackToInit", false) == true) {
            startActivity(SoulTalkUserLoginActivity.createInitIntent(activity,"0"))
        } else {
            activity?.finish()
        }
    }

    private fun onSendClick(view: View) {
        // A null field gives the string "null", which fails the check below.
        val email = emailInput?.text.toString()
        if (!isValidEmail(email)) {
            Toast.makeText(activity, getString(R.string.User_Login_Input_Tip), Toast.LENGTH_SHORT)
                .show()
            return
        }
        // The address is saved as typed, before trimming and lowercasing, and whether or not the
        // request succeeds.
        PreferenceStore.putString(CommonPreference.LAST_USER_LOGIN_EMAIL, email)
        sendEmailCode(email)

        CommonStatistics.GRL_004.send()

        NewCustomStatistics.I46_004.send()
        var metrics=HashMap<String,String>()
        metrics.put("source","email")
        ApmLogger.logServiceWithMetrics("login_triger_login_pv",metrics,null)

    }

    private fun sendEmailCode(email: String?) {
        if (email.isNullOrEmpty()) return
        // Strips only leading and trailing whitespace; the text watcher already removes plain
        // spaces, so this also catches tabs or line breaks at the ends.
        val emailFiltered:String? = trimSpaces(email)
        val lowerCaseEmail = emailFiltered?.lowercase()

        // The request carries the lowercased address, while the success path passes the trimmed
        // address with its original case to the verify page.
        val emailInput =
            SoulTalkPassportSendEmailCode.Input.buildInput(
                lowerCaseEmail,
                "",
                "1",
                "melvaza"
            )
        Net.post(activity, emailInput,
            object : Net.SuccessListener<SoulTalkPassportSendEmailCode?>() { override fun onResponse(response: SoulTalkPassportSendEmailCode?) {
                openVerifyPage(emailFiltered)
            } },
            object : Net.ErrorListener() { override fun onErrorResponse(netError: NetError?) {
                LoginErrorToaster.showError(activity, netError)
            } })
    }

    /**
     * Bound to viewLifecycleOwner, so the callback goes away with the view and is added again
     * whenever the view is recreated.
     */
    private fun registerBackHandler() {
        val backHandler = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LoginManager.failAllCallbacks()
                requireActivity().finish()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backHandler)
    }

    private fun SpannableStringBuilder.applyLinkSpan(
        start: Int,
        end: Int,
        colorResId: Int,
        onTextClick: ResultCallback<Int>
    ) {
        // Example: when a phrase is absent, start is -1 and end is its length minus one, so start
        // < 0 returns before any span is set.
        if (length <= 0 || start < 0 || end < 0 || start > end || start > length || end > length) return

        try {
            val clickableSpan = ClickableLinkSpan(onTextClick)
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The value passed in is the color int from Color.parseColor, used as is.
            val foregroundSpan = ForegroundColorSpan(colorResId)
            setSpan(foregroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (ignored: Exception) {

        }
    }

    /**
     * A null or empty address does nothing; otherwise fs_verify gets the address and an empty
     * ticket, and a navigation failure is only printed.
     */
    fun openVerifyPage(lowerCaseEmail: String?) {
        if (lowerCaseEmail.isNullOrEmpty()) return
        loadingHelper.showWaitingDialog(activity, "loading")
        loadingHelper.dismissWaitingDialog()

        val args = Bundle().apply {
            putString("email", lowerCaseEmail)
            putString("ticket", "")
        }
        try {
            findNavController().navigate(R.id.fs_verify,args)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun isValidEmail(email: String?): Boolean {
        if(email.isNullOrEmpty()) return false
        val emailRegex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}\$"
        // The pattern is compiled again on every call.
        val pattern: Pattern = Pattern.compile(emailRegex)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTermsLink(view)

        registerBackHandler()

        val statusBarContainer = view.findViewById<View>(R.id.container)

        inputBackground = view.findViewById<View>(R.id.email_input_background)
        inputBackground?.setBackgroundResource(R.color.stc_app_bg)

        statusHelper = StatusBarHelper(activity)

        val statusBarHeightPx = statusHelper?.getStatusBarHeightPx() ?: 0
        val navBarHeightPx = statusHelper?.getNavBarHeightPx() ?: 0

        // Both bar heights are applied to the same container.
        ViewInsetsHelper.applyTopInset(statusBarContainer, statusBarHeightPx)
        ViewInsetsHelper.applyBottomInset(statusBarContainer, navBarHeightPx)

        // 设置点击聚焦效果视图
        view.setOnClickListener { onRootClick(it) }
        // 初始化邮箱输入控件
        emailInput = view.findViewById<EditText>(R.id.email_input)
        hideableGroup = view.findViewById<Group>(R.id.flow_app_info)
        contentRoot = view.findViewById<View>(R.id.layout_content)

        val sendButton = view.findViewById<View>(R.id.verify_send_code_button)
        val backButton = view.findViewById<View>(R.id.close_button)
        googleLoginButton = view.findViewById<View>(R.id.google_login_button)
        googleLoginButton?.setOnClickListener { onLoginClick(it) }

        backButton.setOnClickListener {
            onBackClick(it)
        }

        // Spaces that are typed or pasted are removed at once; setText runs this watcher again,
        // but the second pass finds no space, so the loop stops. alphaText becomes true after any
        // edit, even one that empties the field.
        emailInput?.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val newText = s.toString()
                if (newText.contains(" ")) {
                    val filteredText = newText.replace(" ", "")
                    emailInput?.setText(filteredText)
                    emailInput?.setSelection(filteredText.length)
                }
                sendButton?.alphaText = true
            }
        })
        sendButton?.setOnClickListener { onSendClick(it) }
        if (sendButton != null) {
            // alphaText starts false until the first edit, and the restore below counts as an
            // edit.
            sendButton.alphaText = false
        }

        val lastLoginEmail =
            PreferenceStore.getString(CommonPreference.LAST_USER_LOGIN_EMAIL)
        // The saved address is restored with the cursor at its end.
        if ((lastLoginEmail as String).isNotEmpty()) {
            emailInput?.setText(lastLoginEmail)
            emailInput?.setSelection(lastLoginEmail.length)
        }

        inputBackground?.let { addKeyboardListener(it) }
    }

    private fun addKeyboardListener(inputBackground: View) {
        val windowInsetsHelper = WindowInsetsHelper(activity)
        // While the keyboard is shown, the input background gets a 12 dp top margin and the info
        // group is hidden; once it closes, the margin goes back to 0 and the group is shown.
        windowInsetsHelper.setVisibilityListener { isKeyboardVisible: Boolean, keyboardHeight: Int ->
            try {
                val statusBarHeight = statusHelper?.getStatusBarHeightPx() ?: 0
                val navigationBarHeight = statusHelper?.getNavBarHeightPx() ?: 0

                val inputBackgroundLocation = IntArray(2)
                inputBackground.getLocationOnScreen(inputBackgroundLocation)

                val inputBackgroundHeight = inputBackground.height

                val screenHeight = resources.displayMetrics.heightPixels

                if (isKeyboardVisible) {
                    val marginTop = 12f.dpToPxRounded()
                    var lpTarget =
                        inputBackground.getLayoutParams() as MarginLayoutParams
                    lpTarget.topMargin = marginTop
                    contentRoot?.requestLayout()
                    hideableGroup?.visibility = View.GONE
                } else {
                    var lpTarget =
                        inputBackground.getLayoutParams() as MarginLayoutParams
                    lpTarget.topMargin = 0
                    inputBackground.requestLayout()
                    hideableGroup?.visibility = View.VISIBLE
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.stc_fragment_user_login_input, container, false)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Every tap passes 0 to the callback, and both page openers ignore it; with the underline
     * turned off, color alone marks the link.
     */
    private class ClickableLinkSpan(private val callback: ResultCallback<Int>) : ClickableSpan() {
        override fun onClick(widget: View) {
            callback.callback(0)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the terms page in the app through DeepLinkUtil, using the current activity.
     */
    private fun openTermsPage(v: Int?) {
        DeepLinkUtil.openUrl(
            activity,
            "zyb://fe-melvaza-base/page/termsofUse/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1"
        )
    }

    /**
     * Opens the privacy page the same way as the terms page.
     */
    private fun openPrivacyPage(v: Int?) {
        DeepLinkUtil.openUrl(
            activity,
            "zyb://fe-melvaza-base/page/privacyPolicy/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1"
        )
    }

    /**
     * 点击视图以取消聚焦
     */
    private fun onRootClick(view: View) {
        // 去除焦点逻辑
        DisplayUtils.clearFocus(activity)
    }

    fun trimSpaces(text: String?): String? {
        return text?.replace("^\\s+|\\s+$".toRegex(), "")
    }
}
