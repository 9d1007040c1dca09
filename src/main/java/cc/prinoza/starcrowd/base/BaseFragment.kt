/*
 * Base for fragments that builds the view through subclass hooks. onCreateView applies the app
 * language, asks for a content view and passes it to decorateView, which may add status-bar
 * padding and then calls initViews. onViewCreated then hands over the arguments, may call
 * loadData, and reports the event. The paused and destroyed flags follow onPause, onResume and
 * onDestroy, and an event reaches ApmLogger only when pageName is non-null.
 */
package cc.prinoza.starcrowd.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import cc.prinoza.starcrowd.utils.StatusBarHelper
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

abstract class BaseFragment: Fragment() {
    private var paused = false // 是否在onPause下
    private var destroyed = false

    /**
     * Null turns off lifecycle reporting in reportFragmentLifecycleEvent.
     */
    open val pageName: String?
        get() = null
    /**
     * When false, onViewCreated skips loadData and loading is left to the subclass.
     */
    open fun shouldLoadOnCreate() = true
    open fun useStatusBarPadding(): Boolean {
        return false
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun initViews(contentView: View)

    abstract fun handleArguments(arguments: Bundle?)

    abstract fun loadData()

    // Runs the function once the view lifecycle is resumed
    fun runOnResume(function: () -> Unit) {
        // With no view, viewLifecycleOwner would throw, so the call is dropped; the coroutine is
        // cancelled with the view lifecycle, so function may never run if the view is destroyed
        // before it resumes.
        if (this.view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.whenResumed {
                    function()
                }
            }
        }
    }

    fun isDestroyed() = destroyed

    fun isPaused() = paused

    private fun reportFragmentLifecycleEvent(lifecycleEvent: String) {
        val pageName = pageName
        if (pageName != null) {
            val map = LinkedHashMap<String, String>()
            map["lifecycle"] = lifecycleEvent
            ApmLogger.logServiceWithMetrics(
                pageName,
                map,
                null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val context = context
        if (context != null) {
            LocalLanguageHelper
                .setAppLanguage(context, LocalLanguageHelper.getMotherLanguageName())
        }
        // If the subclass returns null, decorateView and initViews are skipped and the default
        // Fragment view is used.
        return createContentView(inflater, container)?.run { decorateView(this) }
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun decorateView(contentView: View): View {
        if (useStatusBarPadding()) {
            val statusBarHelper = StatusBarHelper(activity)
            val statusBarHeightPx = statusBarHelper.getStatusBarHeightPx()
            contentView.setPadding(
                contentView.paddingLeft, statusBarHeightPx,
                contentView.paddingRight, contentView.paddingBottom
            )
        }
        initViews(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are handled before loadData so that loading can rely on them.
        handleArguments(arguments)
        if (shouldLoadOnCreate()) {
            loadData()
        }
        // Labelled onCreate although it fires from onViewCreated, after loadData has started.
        reportFragmentLifecycleEvent("onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        reportFragmentLifecycleEvent("onDestroy")
    }

    override fun onPause() {
        super.onPause()
        paused = true
        reportFragmentLifecycleEvent("onPause")
    }

    override fun onResume() {
        super.onResume()
        paused = false
        reportFragmentLifecycleEvent("onResume")
    }
}
