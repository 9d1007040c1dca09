/*
 * Web fragment shown by SoulTalkTransparentActivity. newInstance builds its url from a route
 * lookup. createWebView makes the web view and its ancestors transparent so the page shows over
 * what lies behind, and shows a waiting dialog that stays up until the page finishes loading. A
 * load error reported by either the web view client or the web view's error listener finishes the
 * host activity.
 */
package cc.prinoza.starcrowd.base

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cc.prinoza.starcrowd.activity.web.HybridUrlLoader
import cc.prinoza.starcrowd.ui.home.SoulTalkHomeWebFragment
import com.syronix.common.web.WebView
import com.syronix.router.RouterManager
import com.syronix.widget.CacheHybridWebView
import dialog.DialogHelper
import hybrid.HybridWebViewClient

open class SoulTalkTransparentWebFragment : SoulTalkHomeWebFragment() {
    override fun isResumeDeferred(): Boolean {
        return true
    }

    /**
     * A finished page load goes through onPageLoadFinished, which also hides the loading dialog.
     */
    private val webViewClient: HybridWebViewClient = object : HybridWebViewClient() {
        override fun onPageStarted(webView: WebView, s: String, bitmap: Bitmap?) {
            super.onPageStarted(webView, s, bitmap)
        }

        override fun onPageFinished(webView: WebView, s: String) {
            super.onPageFinished(webView, s)
            onPageLoadFinished()
        }

        override fun onReceivedError(webView: WebView, i: Int, s: String, s1: String) {
            super.onReceivedError(webView, i, s, s1)
            // Any received error closes the whole host activity, not only this fragment.
            activity?.finish()
        }
    }

    private val loadingDialog = DialogHelper()

    /**
     * A second error path, set on the web view in createWebView, that also finishes the activity.
     */
    private val onError = CacheHybridWebView.IReceivedErrorListener { _, _, _ ->
        activity?.finish()
    }

    open fun setLoading(show: Boolean) {
        if (show) {
            loadingDialog.showWaitingDialog(activity, "", true)
        } else {
            loadingDialog.dismissWaitingDialog()
        }
    }

    protected override fun createWebView(): CacheHybridWebView {
        val webView = super.createWebView()
        clearViewBackgrounds(webView)
        // Shown at web view creation and dismissed only in onPageLoadFinished; on error the
        // activity finishes instead.
        setLoading(true)
        webView.setiReceivedErrorListener(onError)
        return webView
    }

    override fun onPageLoadFinished() {
        super.onPageLoadFinished()
        setLoading(false)
    }

    override fun createWebViewClient(): HybridWebViewClient {
        return webViewClient
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Makes the view and all its ancestors transparent
    private fun clearViewBackgrounds(view: View?) {
        var contentView: View? = view
        while (contentView != null) {
            contentView.setBackgroundColor(Color.TRANSPARENT)
            // Stops at the first parent that is not a View; if the web view has no parent yet,
            // only the web view itself is cleared.
            if (contentView.parent is View) {
                contentView = contentView.parent as View
            } else {
                contentView = null
            }
        }
    }

    companion object {
        fun newInstance(url: String): SoulTalkTransparentWebFragment {
            val fragment = SoulTalkTransparentWebFragment()
            val args = Bundle()
            // The route found for url is expanded to a full url with common parameters appended,
            // then stored under the url argument.
            val route = RouterManager.instance().queryRouteBy(url)
            val fullUrl = HybridUrlLoader.checkAppendCommonParam(Config.getFullUrl(route))
            args.putString("url", fullUrl)
            fragment.arguments = args
            return fragment
        }
    }

}
