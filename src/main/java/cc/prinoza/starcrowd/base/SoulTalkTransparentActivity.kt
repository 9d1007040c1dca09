/*
 * Hosts one web fragment in a transparent layout, opened with a url extra. onCreate fixes the
 * orientation, styles the status and navigation bars, inflates the layout and applies the app
 * language. It then commits the fragment from createFragment synchronously and shows or hides the
 * close button from the showClose extra. The hosted fragment is kept in sourceFragment so that
 * back presses and activity results reach it, and onVisibilityChanged decides whether back is
 * handled at all. Subclasses swap the layout, fragment and bar styling through the open methods.
 */
package cc.prinoza.starcrowd.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cc.prinoza.starcrowd.common.VisibilityListener
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import cc.prinoza.starcrowd.R
import com.syronix.page.fragment.BaseCacheHybridFragment
import util.ActivityHelper

open class SoulTalkTransparentActivity : AppCompatActivity(), VisibilityListener {
    /**
     * Set by onVisibilityChanged; while false, onBackPressed only logs and the activity stays
     * open.
     */
    private var canBack = true
    private var showClose = false
    private var sourceFragment: Fragment? = null

    override fun finish() {
        super.finish()
        // The first 0 means no enter animation for the screen shown next.
        overridePendingTransition(0, 2130771984)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a BaseCacheHybridFragment receives the result; any other fragment, or none, is
        // skipped.
        val fragment = sourceFragment as? BaseCacheHybridFragment
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (canBack) {
            try {
                // The page gets fePageBack before the activity's own back handling runs.
                if (sourceFragment is SoulTalkTransparentWebFragment) {
                    (sourceFragment as SoulTalkTransparentWebFragment).runPageFunction("fePageBack")
                    super.onBackPressed()
                } else {
                    super.onBackPressed()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        } else {
            logDebugMessage(this, "onBackPressed canBack false")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, together with the status bar setup inside lockOrientation.
        lockOrientation()
        super.onCreate(savedInstanceState)
        applyStatusBarStyle()
        applyNavigationBarColor()
        setContentView(getLayoutId())
        // Set after the layout is inflated and before the fragment is created.
        LocalLanguageHelper.setAppLanguage(this, LocalLanguageHelper.getMotherLanguageName())
        loadUrlFragment()
        setupCloseButton()
    }

    open fun createFragment(url: String): Fragment {
        return SoulTalkTransparentWebFragment.newInstance(url)
    }

    private fun setupCloseButton() {
        // Defaults to hidden; createIntent never sets this extra, so callers add it themselves to
        // show the button.
        showClose = intent.getBooleanExtra("showClose", false)
        val closeButton = findViewById<View>(R.id.close)
        if (showClose) {
            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                logDebugMessage(this, "click close")
                setResult(RESULT_OK)
                finish()
            }
        } else {
            closeButton.visibility = View.GONE
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API level 26 every orientation request is dropped, including the one from
        // lockOrientation; other levels pass through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    open fun getLayoutId(): Int {
        return R.layout.transparent_activity
    }

    open fun applyNavigationBarColor() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.color_black_70)
    }


    open fun applyStatusBarStyle() {
        // Night mode follows the chat fragment's setting; in day mode the local night mode is left
        // as it was, not forced off.
        val isNight = SoulTalkChatFragment.isNight()
        if (isNight) {
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        if (isNight) {
            ActivityHelper.applyNightStatusBar(this)
        } else {
            ActivityHelper.applyDayStatusBar(this)
        }
    }

    open fun loadUrlFragment() {
        // Cancels the transition animation that opened this activity.
        overridePendingTransition(0, 0)
        try {
            val url = intent.getStringExtra("url") ?: ""
            // Without a url no fragment is added and the container stays empty.
            if (url.isEmpty()) return
            val transaction = supportFragmentManager.beginTransaction()
            sourceFragment = createFragment(url)
            if (sourceFragment != null) {
                transaction.setCustomAnimations(2130771983, 2130771984)
                transaction.add(R.id.container, sourceFragment!!)
                // commitNow adds the fragment synchronously, so it is in place before
                // setupCloseButton runs and before any back press.
                transaction.commitNow()
            }
        } catch (e: Exception) {
            // Failures are only printed, and the activity stays open.
            e.printStackTrace()
        }
    }

    open fun lockOrientation() {
        // Example: on API 26 this asks for UNSPECIFIED, which setRequestedOrientation then drops
        // anyway; on other levels it locks portrait.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        ActivityHelper.initStatusBar(this)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        canBack = visible
    }

    companion object {
        /**
         * Returns null for a null context; the intent carries only url, so the close button stays
         * hidden.
         */
        fun createIntent(context: Context?, url: String): Intent? {
            if (context == null) return null
            val intent = Intent(context, SoulTalkTransparentActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }
}
