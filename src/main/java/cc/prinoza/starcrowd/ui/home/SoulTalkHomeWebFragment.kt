/*
 * Hosts a hybrid web page inside a fragment, reusing a cached web view when one exists and
 * attaching it to the layout's child container. Web view setup in U() runs once, and it is held
 * back until the first onResume unless the preload preference is 0. Actions sent from page scripts
 * go through handleJsAction, which handles a few actions itself and then passes each one to the
 * plugin manager and, failing that, to the action manager. The web view client logs page-finished
 * and error events, and it also reports load time measured from K() when a page type has been set.
 * create() routes a url, expands it and stores it in the arguments under "url", where
 * sendLoadStatistics reads it.
 */
package cc.prinoza.starcrowd.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import bridge.JsBridge
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.web.CustomHybridParamsInfo
import cc.prinoza.starcrowd.activity.web.CustomWebActionHandler
import cc.prinoza.starcrowd.activity.web.HybridUrlLoader
import cc.prinoza.starcrowd.activity.web.WebViewInitializer
import cc.prinoza.starcrowd.base.Config
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.hybrid.AnalyticsWebInterface
import cc.prinoza.starcrowd.hybrid.NativeCallbackHelper
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import cc.prinoza.starcrowd.ui.UiManager
import cc.prinoza.starcrowd.utils.ApmLogger
import com.baidu.homework.common.ui.widget.HybridWebView
import com.syronix.action.HybridActionManager
import com.syronix.action.base.BaseHybridPageAction
import com.syronix.common.web.WebView
import com.syronix.hybrid.plugin.HybridPluginManager
import com.syronix.hybrid.plugin.call.JSPluginCall
import com.syronix.page.fragment.BaseCacheHybridFragment
import com.syronix.router.RouterManager
import com.syronix.widget.CacheHybridWebView
import org.json.JSONException
import org.json.JSONObject
import app.auth.LoginLiveData
import app.auth.UserSession
import support.PageLeaveTracker
import preference.PreferenceStore
import hybrid.HybridWebViewClient
import wg.e_2
import wg.f_2
import wg.h_2
import wg.i_2
import wg.l_2
import wg.m_2

open class SoulTalkHomeWebFragment : BaseCacheHybridFragment(), JsBridge.ActionListener {

    /**
     * Stays null until setPageType is called, and while it is null no load timing is reported.
     */
    private var pageType: String? = null
    private var loadStartTime: Long = 0
    private var resumed = false
    /**
     * The default returns false, so "core_exit" and "closePage" are not consumed here and go on to
     * the plugin manager.
     */
    private var closePageCallback: () -> Boolean = { false }
    /**
     * True when the stored int is 0, which lets U() run before the fragment has resumed.
     */
    private var preloadWebView = PreferenceStore.getInt(CommonPreference.PRELOAD_WEBVIEW) == 0
    private var webViewInitialized = false

    /**
     * Read once at construction and handed to the web view as its container create time.
     */
    private val createTime = SystemClock.elapsedRealtime()

    /**
     * Starts the load timer, takes the cached web view or builds a new one, and adds it to
     * child_container so it fills the parent. It then tags the view with this class name and
     * createTime and registers the analytics interface, but only while an activity is attached.
     */
    override fun K(): CacheHybridWebView {
        loadStartTime = System.currentTimeMillis()

        var webView = UiManager.getInstance().getCachedWebView(context);
        if (CustomApplication.isQaBuild()) {
            Log.d("HybirdWebView", "createWebView: $webView")
        }
        if (webView == null) {
            webView = CacheHybridWebView(context, m.isX5Kit)
        }
        // 把webView加层页面中
        val parentLayout = b.findViewById<RelativeLayout>(R.id.child_container)
        parentLayout.addView(
            webView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        // The null case was replaced just above, so the assertion cannot fail here.
        webView!!.setContainerName(javaClass.name)
        webView.setContainerCreateTime(createTime)
        webView.setBackgroundColor(resources.getColor(R.color.white))

        // 为webview添加接口
        activity?.let { webView.addJavascriptInterface(AnalyticsWebInterface(it), "AnalyticsWebInterface") }

        return webView
    }

    // 覆写这个方法, 隐藏水平和垂直导航条;
    override fun U(savedInstanceState: Bundle?) {
        // The flag makes setup run at most once, even though both the base class flow and onResume
        // can call this.
        if (webViewInitialized) {
            return
        }
        // Without preloading, setup waits until onResume has set resumed and called this again.
        if (!resumed && !preloadWebView) {
            return
        }
        webViewInitialized = true
        super.U(savedInstanceState)
        Log.w("web", "initWebView")
        g?.run {
            setHorizontalScrollBarEnabled(false); //水平不显示
            setVerticalScrollBarEnabled(false); //垂直不显示

            setOnLongClickListener(View.OnLongClickListener { v ->
                onLongClick(v)
            })
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            isHapticFeedbackEnabled = false
        }
        g?.addActionListener { action, params, returnCallback ->
            handleJsAction(action, params, returnCallback)
        }
        sendLoadStatistics()

        // Tied to this fragment's lifecycle, each login change is sent to the page as
        // "loginStateChange" with a payload such as {"isLogin":true}.
        LoginLiveData.exitState.observe(this) { isLogin: Boolean ->
            val nativeCallbackHelper = NativeCallbackHelper()
            val data = try {
                JSONObject().put("isLogin", isLogin)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            nativeCallbackHelper.callWithJson(
                g, "loginStateChange", data
            )
        }
    }

    /**
     * Works depth-first and disables overscroll on every descendant view, though not on rootView
     * itself.
     */
    fun setOverScrollModeRecursive(rootView: ViewGroup) {
        val count = rootView.childCount
        for (i in 0 until count) {
            val child = rootView.getChildAt(i)
            if (child is ViewGroup) {
                setOverScrollModeRecursive(child)
            }
            child.setOverScrollMode(View.OVER_SCROLL_NEVER)
        }
    }

    private fun onLongClick(v: View?): Boolean {
        return false
    }

    /**
     * For functionName "onShow" this loads
     * "javascript:if(window&&window.onShow){window.onShow()}void(0);", so a missing function is
     * skipped quietly. Nothing is sent until the page load has completed, and any exceptions are
     * only printed.
     */
    fun runPageFunction(functionName: String) {
        try {
            if (g.isPageLoadCompleted) {
                g.loadUrl("javascript:if(window&&window.$functionName){window.$functionName()}void(0);")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        Log.w("web", "onResume " + this);
        // resumed has to be set before U(arguments), otherwise the not-preloaded guard would
        // return early.
        resumed = true
        if (!preloadWebView) {
            U(arguments);
        }
        // When deferred, f is cleared only for the length of super.onResume() and then put back,
        // so the base class sees it as null.
        if (isResumeDeferred()) {
            val origPageData = f
            f = null
            super.onResume()
            f = origPageData
        } else {
            super.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        c(false)
        // The cast throws if the root view is not a ViewGroup.
        setOverScrollModeRecursive(view as ViewGroup)
    }

    open fun isResumeDeferred(): Boolean {
        return false
    }

    /**
     * Reads the "url" argument that create() stored, or an empty string when there is none.
     */
    open fun sendLoadStatistics() {
        val url = arguments?.getString("url") ?: ""

        CommonStatistics.APP_STATE_STAY_CHECK.send("action", "loadData", "url", url)
        Log.w("home", "$url $url")
    }

    fun reportPageLoadFinish(pageType: String, isError: Boolean) {
        // For example, if K() ran at 1000 ms and the page finishes at 3500 ms, the duration is
        // 2500.0.
        val durationMap = mutableMapOf<String, Double>().apply {
            put("duration", (System.currentTimeMillis() - loadStartTime).toDouble())
        }

        val customMap = mutableMapOf<String, String>().apply {
            put("pageType", pageType)
            put("isError", isError.toString())
        }

        ApmLogger.logServiceWithMetrics("rd_webview_load_finish", customMap, durationMap)
    }

    override fun onPageLeave() {
        // A url is tracked only when a user session exists and the url is not empty.
        if (UserSession.hasSession() && !TextUtils.isEmpty(N().getUrl())) {
            PageLeaveTracker.track(N().getUrl())
        }
    }

    override fun G(): HybridWebViewClient {
        return object : HybridWebViewClient() {
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)

                CommonStatistics.APP_STATE_STAY_CHECK.send(
                    "action", "onPageFinished",
                    "url", url
                )
                // Load timing is reported only after setPageType has set a page type.
                getPageType()?.let {
                    reportPageLoadFinish(it, false)
                }

            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                CommonStatistics.APP_STATE_STAY_CHECK.send(
                    "action", "onReceivedError",
                    "url", failingUrl ?: "",
                    "des", description ?: ""
                )
                // The error path reports the same metric with isError set to true, again only when
                // a page type is set.
                getPageType()?.let {
                    reportPageLoadFinish(it, true)
                }
            }
        }
    }

    override fun H(): h_2? {

        return WebComponentFactory()
    }

    override fun V(): Boolean {
        return false
    }

    override fun W(): Boolean {
        return false
    }

    override fun v(): CustomHybridParamsInfo {
        return CustomHybridParamsInfo()
    }

    override fun E(): WebViewInitializer {
        return WebViewInitializer()
    }

    fun getPageType(): String? {
        return pageType
    }

    fun setPageType(pageType: String?) {
        this.pageType = pageType
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Any exception thrown by the base class's onDestroy is swallowed.
        try {
            super.onDestroy()
        } catch (ignored: Exception) {
        }
    }

    /**
     * handles action 动作实现
     */
    private fun handleJsAction(action: String, params: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        // Only the close actions that the callback accepts and "core_openUrl" stop here;
        // "core_openWindow" and every other action carry on to the plugins.
        when (action) {
            "core_exit", "closePage" -> if (closePageCallback()) {
                return
            }

            "core_openUrl" -> {
                // getString throws JSONException when "pageKey" is absent, and that exception is
                // not caught in this method.
                val pageKey = params.getString("pageKey")
                DeepLinkUtil.openUrl(activity, pageKey)

                // A pageKey that contains "animation=0" turns off the activity transition after
                // the url is opened.
                if (pageKey.contains("animation=0")) {
                    activity?.overridePendingTransition(0, 0)
                }
                return
            }

            "core_openWindow" -> {
                // Non-chat urls are set to open in SoulTalkHyWebActivity, and the action still
                // goes on to the plugin manager.
                if (!DeepLinkUtil.isChatUrl(params.optString("pageUrl"))) {
                    N().setOpenWindowClassName(SoulTalkHyWebActivity::class.java.canonicalName)
                }
            }
        }
        // A non-null result means a plugin handled the action, so the action manager is not
        // consulted.
        if (HybridPluginManager.getInstance()
                .invokeAction(JSPluginCall.build(action, params, returnCallback, g, null)) != null
        ) {
            return
        }
        val webAction = HybridActionManager.getInstance().getWebAction(g, action)
        if (webAction != null) {
            // The action is registered before it runs and is removed again only if it throws
            // JSONException.
            g.putAction(webAction)
            try {
                // Page actions receive this fragment and its activity, while other actions receive
                // the context cast to Activity.
                if (webAction is BaseHybridPageAction) {
                    (webAction as BaseHybridPageAction).onAction(this, activity, params, returnCallback)
                } else {
                    webAction.onAction(context as Activity, params, returnCallback)
                }
            } catch (e: JSONException) {
                g.removeAction(webAction)
            }
        }
    }

    companion object {

        /**
         * Always builds the base class, and the routed url is expanded by Config.getFullUrl and
         * then HybridUrlLoader.buildUrl.
         */
        fun create(url: String) = SoulTalkHomeWebFragment().apply {
            val builtUrl: String =
                HybridUrlLoader.buildUrl(Config.getFullUrl(RouterManager.instance().queryRouteBy(url)))
            arguments = Bundle().apply {
                putString("url", builtUrl)
            }
        }
    }

    /**
     * Returned by H(), it supplies a JsBridge, an l_2 instance and a CustomWebActionHandler,
     * creating a new one on each call.
     */
    private class WebComponentFactory : m_2() {
        override fun k(): e_2 {
            return JsBridge()
        }

        override fun l(): f_2 {
            return l_2()
        }

        override fun m(): i_2 {
            return CustomWebActionHandler()
        }
    }
}
