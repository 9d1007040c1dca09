/*
 * Hosts a chat fragment in a container, with a bottom-sheet popup laid over it. onCreate installs
 * a skin inflater factory before super.onCreate, then checkDarkMode may switch to night mode and
 * recreate, which returns early. Otherwise the layout and bottom sheet are set up, and
 * handleIntent applies the language, stores sceneId and swaps in the fragment. Popup visibility is
 * tied to both the sheet state and the fragment back stack. The darkMode flag is pushed to the
 * fragment on configuration changes.
 */
package cc.prinoza.starcrowd.ui.chat

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import app.auth.UserSession

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkChatDeleteMessage
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.ActivityUtils
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import cc.prinoza.starcrowd.utils.SkinInflaterFactory

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.google.android.material.bottomsheet.BottomSheetBehavior

import listener.MotionEventUtils

import util.ActivityHelper
import util.DateParser
import preference.PreferenceStore

open class SoulTalkChatActivity : AppCompatActivity(), MotionEventUtils {

    /**
     * Success callback passed by onChatMessageDeleted when it posts a delete request.
     */
    class SoulTalkChatDeleteSuccessListener : Net.SuccessListener<SoulTalkChatDeleteMessage>() {
        override fun onResponse(response: SoulTalkChatDeleteMessage?) {
        }
    }

    /**
     * Error callback paired with the success listener in the same delete request.
     */
    class SoulTalkChatDeleteErrorListener : Net.ErrorListener() {
        override fun onErrorResponse(error: NetError) {
        }
    }

    private var chatFragment: SoulTalkChatFragment? = null
    /**
     * The true default holds only until onCreate calls checkDarkMode, which overwrites it.
     */
    private var darkMode = true

    /**
     * Both lateinit fields are assigned in setupBottomSheet. hidePopWindow and showPopWindow throw
     * if called earlier, and handleIntent always calls hidePopWindow.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var popWindowRoot: View

    /**
     * Filled from the "sceneId" extra in handleIntent and compared against incoming delete events.
     */
    var sceneId: String? = null
        private set

    val isDarkMode: Boolean
        get() = darkMode

    fun hidePopWindow() {
        popWindowRoot.visibility = View.GONE
        // Moving the sheet to HIDDEN fires onStateChanged, whose else branch resets the background
        // to transparent.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    fun setupBottomSheet() {
        val bottomSheet: View = findViewById(R.id.bottomSheet)
        popWindowRoot = findViewById(R.id.layoutLock)

        bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.w("chat", "onStateChanged " + newState)
                // EXPANDED gives a blurred backdrop. COLLAPSED closes the popup and pops one
                // fragment. Every other state, such as dragging, settling or hidden, uses a
                // transparent backdrop.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        popWindowRoot.setBackgroundResource(R.drawable.shape_rectangle_blur_transparent_background)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        hidePopWindow()
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                    else -> {
                        popWindowRoot.setBackgroundResource(R.drawable.shape_rectangle_transparent)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Hides the popup once the last pushed fragment is popped, whether by back press or by a
        // collapse.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                hidePopWindow()
            }
        }
    }

    /**
     * Subclasses that replace the layout must still provide bottomSheet, layoutLock and container,
     * and must call setupBottomSheet.
     */
    open fun setupContentView() {
        setContentView(R.layout.activity_soultalk_chat)
        setupBottomSheet()
    }

    open fun handleIntent(intent: Intent) {
        try {
            val localLanguage = LocalLanguageHelper.instance
            localLanguage.setAppLanguage(this, localLanguage.getMotherLanguageName())
            ActivityUtils.refresh(this)

            sceneId = intent.getStringExtra("sceneId")

            // If create returns null, nothing is replaced and chatFragment stays null, so calls
            // forwarded to the fragment do nothing.
            chatFragment = SoulTalkChatFragment.create(intent)
            chatFragment?.let {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.container, it, "CHAT_FRAGMENT")
                // commitNow makes the fragment attached before this method returns.
                fragmentTransaction.commitNow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even after an exception, so each handled intent starts with the popup closed.
        hidePopWindow()
    }

    fun showPopWindow() {
        popWindowRoot.visibility = View.VISIBLE
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun finish() {
        super.finish()
        // Passing 0 means no enter animation; the closing activity slides out with bottom_out.
        overridePendingTransition(0, R.anim.bottom_out)
        ActivityUtils.refresh(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        chatFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A pop that empties the stack triggers the back-stack listener, which hides the popup.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.w("chat", "onConfigurationChanged " + newConfig.uiMode + " " + (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK))
        // Flips only when the night bit disagrees with darkMode. For example, with uiMode set to
        // night-yes and darkMode false, darkMode becomes true and the fragment is told.
        if (darkMode != ((newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)) {
            darkMode = !darkMode
            chatFragment?.changeDarkMode(darkMode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because AppCompat installs its own inflater factory
        // there and a factory can be set only once.
        attachSkinFactory()
        super.onCreate(savedInstanceState)
        // Returns early while recreate is pending, so no layout is built for an instance that is
        // about to be replaced.
        if (checkDarkMode()) return

        setupContentView()
        ActivityHelper.initStatusBar(this)
        if (darkMode) ActivityHelper.applyDarkStyle(this) else ActivityHelper.applyLightStyle(this)

        val intent = getIntent()
        handleIntent(intent)
    }

    override fun onDestroy() {
        chatFragment?.cleanup()
        super.onDestroy()
    }

    /**
     * Cleared after every onNewIntent; no code in this class sets it to true.
     */
    var pendingReload = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Reload skin assets if needed
        if (delegate.getLocalNightMode() == AppCompatDelegate.MODE_NIGHT_YES && pendingReload) {
            val inflater = getLayoutInflater()
            val factory2 = if (inflater != null) inflater.getFactory2() else null
            val factory = factory2 as? SkinInflaterFactory
            factory?.clearViews()

            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        pendingReload = false

        // Falls back to the activity's current intent when the new one is null.
        handleIntent(intent ?: getIntent()!!)
    }

    /**
     * Returns false after posting a delete when the event's sceneId equals this screen's, and true
     * otherwise. For example, an event for scene "a" while on scene "a" posts and returns false.
     * Two null scene ids also count as equal.
     */
    override fun onChatMessageDeleted(data: Map<String, String>): Boolean {
        val dataSceneId = data["sceneId"]
        val msgId = data["msgId"]

        return if (dataSceneId == sceneId) {
            val input = SoulTalkChatDeleteMessage.Input.buildInput(
                DateParser.parse(msgId)
            )
            Net.post(this, input, SoulTalkChatDeleteSuccessListener(), SoulTalkChatDeleteErrorListener())
            false
        } else {
            true
        }
    }

    open fun attachSkinFactory() {
        try {
            // setFactory2 throws if a factory is already set. The exception is swallowed, and the
            // activity then runs without the skin factory.
            getLayoutInflater().setFactory2(SkinInflaterFactory(getDelegate(), this))
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // Switches to night mode and recreates the activity when dark mode is wanted; returns true if recreating
    open fun checkDarkMode(): Boolean {
        // True when the homepage is custom or the stored preference equals 1. If false, this
        // method never switches an existing night mode back to light.
        darkMode = UserSession.isHomepageCustom() || (PreferenceStore.getInt(CommonPreference.CHAT_ACTIVITY_DARK) == 1)
        Log.w("chat", "isDark " + darkMode)
        if (darkMode && delegate.getLocalNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            recreate()
            CommonStatistics.GRM_014.send()
            return true
        }
        return false
    }

    companion object {
        /**
         * Returns null for a null context. Only "sceneId" is read by this activity; the whole
         * intent is also handed to SoulTalkChatFragment.create.
         */
        fun createIntent(context: Context?, sceneId: String?, modelId: Long?, from: String?, recommendReplyList: ChatRecommendReplyList? = null): Intent? {
            if (context != null) {
                val intent = Intent(context, SoulTalkChatActivity::class.java)
                intent.putExtra("sceneId", sceneId)
                intent.putExtra("modId", modelId)
                intent.putExtra("from", from)
                intent.putExtra("recommendReply", recommendReplyList)
                return intent
            }
            return null
        }
    }
}
