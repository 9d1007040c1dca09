/*
 * Hosts a cached hybrid web page and bridges it to native code: onViewCreated configures the web
 * view returned by `g`, registers an action listener and looks up the loading and retry views.
 * Actions from the page go through handleAction, which either runs the exit callback or hands the
 * call to the plugin manager and then the web-action registry. The client from G() calls e() when
 * a page finishes or fails, and the e() override hides the loading view. The exit callback
 * finishes the host activity by default, and both the "core_exit" action and the retry button run
 * it.
 */
package cc.prinoza.starcrowd.ui.user.fragments

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import cc.prinoza.starcrowd.R
import com.baidu.homework.common.ui.widget.HybridWebView
import com.syronix.action.HybridActionManager
import com.syronix.action.base.BaseHybridPageAction
import com.syronix.common.web.WebView
import com.syronix.hybrid.plugin.HybridPluginManager
import com.syronix.hybrid.plugin.call.JSPluginCall
import com.syronix.page.fragment.BaseCacheHybridFragment

import org.json.JSONException
import org.json.JSONObject

class SoulTalkUserPeopleHybridFragment : BaseCacheHybridFragment() {
    private var loadingView: View? = null
    private var retryButton: View? = null
    /**
     * Set from outside the fragment; notifyEvent forwards each event type and payload to it and
     * does nothing while it is null.
     */
    var eventCallback: ((String?, String?) -> Unit)? = null
    /**
     * Private and set only here, so it always finishes the current activity; when the fragment is
     * detached, `activity` is null and nothing happens.
     */
    private var exitCallback: (() -> Unit)? = { activity?.finish() }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        c(false)
        g?.apply {
            // Web settings of the hybrid page
            settings?.apply {
                setUseWideViewPort(true)
                setLoadWithOverviewMode(true)
                setCacheMode(2)
                setJavaScriptEnabled(true)
            }
            // Every action the page sends is routed through handleAction together with its params
            // and the callback used to answer the page.
            addActionListener { action, params, returnCallback ->
                handleAction(this@SoulTalkUserPeopleHybridFragment, action, params, returnCallback)
            }
        }

        loadingView = view.findViewById(R.id.web_loading)
        retryButton = view.findViewById(R.id.web_retry)
        retryButton?.setOnClickListener {
            handleRetryClick(this, it)
        }
    }

    /**
     * Finishing a page and receiving a load error both call e(), so the loading view is hidden in
     * either case.
     */
    override fun G(): hybrid.HybridWebViewClient {
        return object : hybrid.HybridWebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                e()
            }
            override fun onReceivedError(p0: WebView?, p1: Int, p2: String?, p3: String?) {
                super.onReceivedError(p0, p1, p2, p3)
                e()
            }
            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
            }
        }
    }

    /**
     * Calls super first, then hides the loading view; before onViewCreated finds that view, the
     * call only runs super.
     */
    override fun e() {
        super.e()
        loadingView?.visibility = View.GONE
    }

    fun notifyEvent(eventType: String?, payload: String?) {
        eventCallback?.invoke(eventType, payload)
    }

    override fun k(): Int {
        return R.layout.soultalk_fragment_people
    }

    private fun handleAction(
        fragment: SoulTalkUserPeopleHybridFragment,
        action: String,
        params: JSONObject,
        returnCallback: HybridWebView.ReturnCallback
    ) {
        // "core_exit" is handled natively; any other name goes first to the plugin manager and
        // then to the web-action registry.
        when (action) {
            "core_exit" -> fragment.exitCallback?.invoke()
            else -> {
                val result = HybridPluginManager.getInstance().invokeAction(
                    JSPluginCall.build(action, params, returnCallback, fragment.g, null)
                )
                // A null result means no plugin took the action, so the registry is asked next; an
                // unknown action with no registry entry is dropped without calling returnCallback.
                if (result == null) {
                    val baseAction = HybridActionManager.getInstance().getWebAction(fragment.g, action)
                    if (baseAction != null) {
                        // The action is registered on the web view before it runs, and it is
                        // removed again only if onAction throws JSONException.
                        fragment.g.putAction(baseAction)
                        try {
                            // Page actions get the fragment and its activity; other actions get
                            // only the fragment's context cast to Activity.
                            if (baseAction is BaseHybridPageAction) {
                                baseAction.onAction(fragment, fragment.activity, params, returnCallback)
                            } else {
                                baseAction.onAction(fragment.context as Activity, params, returnCallback)
                            }
                        } catch (e: JSONException) {
                            fragment.g.removeAction(baseAction)
                        }
                    }
                }
            }
        }
    }

    /**
     * The retry button does not reload the page; it only runs the exit callback.
     */
    private fun handleRetryClick(fragment: SoulTalkUserPeopleHybridFragment, view: android.view.View) {
        fragment.exitCallback?.invoke()
    }

    companion object
}
