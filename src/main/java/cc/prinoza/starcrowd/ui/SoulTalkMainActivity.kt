package cc.prinoza.starcrowd.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.base.SoulTalkBaseActivity
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment
import cc.prinoza.starcrowd.widget.IndexTabLayout
import pushui.InAppPushHandler

/**
 * 主页：底部四个Tab由MainTabsController搭建；处理启动时带来的Tab、链接、聊天参数，以及延迟深链留下的webalert弹窗。
 */
class SoulTalkMainActivity : SoulTalkBaseActivity(), InAppPushHandler {

    private val tabs = MainTabsController()
    private var tabLayout: IndexTabLayout? = null

    companion object {
        /**
         * True from onCreate to onDestroy. A web page that must stay in the app reopens this
         * screen on finish while it is false.
         */
        @JvmField
        var isAlive = false

        /**
         * Set by the web login action (ignoreStream=1). Nothing in the app reads it yet.
         */
        var ignoreStream = false

        /**
         * Scene id of a webalert link that has not been shown yet. It waits here until this
         * screen is resumed.
         */
        private var pendingAlertSceneId: String? = null

        private const val WEB_ALERT_URL =
            "zyb://fe-melvaza-base/page/webalert/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&clearback=1&sceneId="

        /**
         * The "TAB" extra names a tab: LoginManager, the splash and popToRootPage write these.
         */
        private val TAB_NAMES = mapOf(
            "HOME" to MainTabsController.TAB_INDEX_FRIEND,
            "EXPLORE" to MainTabsController.TAB_INDEX_EXPLORE,
            "CHAT" to MainTabsController.TAB_INDEX_MSG,
            "ME" to MainTabsController.TAB_INDEX_ME
        )

        @JvmStatic
        fun createNewTaskIntent(context: Context?): Intent {
            return Intent(context, SoulTalkMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        @JvmStatic
        fun setPendingSceneId(sceneId: String?) {
            pendingAlertSceneId = sceneId
        }

        /**
         * Keeps the scene for the alert and shows it now if this screen is already resumed. A
         * null or empty id does nothing.
         */
        @JvmStatic
        fun openWebAlert(sceneId: String?) {
            if (sceneId.isNullOrEmpty()) return
            setPendingSceneId(sceneId)
            (ActivityTracker.findActivity(SoulTalkMainActivity::class.java) as? SoulTalkMainActivity)?.checkPendingWebAlert()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAlive = true
        setContentView(R.layout.activity_soul_talk_main)
        val tabLayout = findViewById<IndexTabLayout>(R.id.index_home_tab_layout)
        this.tabLayout = tabLayout
        tabs.setup(this, findViewById(R.id.vp_main), tabLayout)
        // A recreated activity has handled its intent already.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        checkPendingWebAlert()
    }

    override fun onDestroy() {
        isAlive = false
        super.onDestroy()
    }

    /**
     * Selects the tab named by "TAB" (the friend tab also gets "categoryId"), then opens the page
     * the intent carries: a "url" extra, or chat extras handed over by the chat jump.
     */
    private fun handleIntent(intent: Intent) {
        TAB_NAMES[intent.getStringExtra("TAB")]?.let { tabs.selectTab(it, intent.getIntExtra("categoryId", 0)) }
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            DeepLinkUtil.openUrl(this, url)
        } else if (intent.getStringExtra("pageName") == "chatDetail") {
            startActivity(Intent(this, SoulTalkHomeChatPageActivity::class.java).putExtras(intent))
        }
    }

    /**
     * Shows the pending webalert page once, when this screen is resumed. Otherwise the scene
     * stays pending for the next onResume.
     */
    fun checkPendingWebAlert() {
        runOnUiThread {
            val sceneId = pendingAlertSceneId
            if (sceneId != null && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                pendingAlertSceneId = null
                DeepLinkUtil.openUrl(this, WEB_ALERT_URL + sceneId)
            }
        }
    }

    /** A push that arrives while this screen is in front still shows its system notification. */
    override fun handleInAppPush(data: Map<String, String>): Boolean = true

    fun getCurrentTabIndex(): Int = tabs.getCurrentTabId()

    fun updateUnreadCount(count: Int) = tabs.setNoticeCount(MainTabsController.TAB_INDEX_MSG, count)

    fun showUnreadMessageDot(show: Boolean) = tabs.setMessageDot(MainTabsController.TAB_INDEX_MSG, show)

    fun setHomeTemplateIcon(url: String, icon: String?) = tabs.setTemplate(url, icon)

    fun hideTabLayout() = hideBottomNavigation()

    fun hideBottomNavigation() {
        tabLayout?.visibility = View.GONE
    }

    fun showBottomNavigation() {
        tabLayout?.visibility = View.VISIBLE
    }

    fun isBottomNavigationVisible(): Boolean = tabLayout?.visibility == View.VISIBLE

    /**
     * The home chat page hosted by one of the tab pages, if any.
     */
    fun getHomeChatPageFragment(): SoulTalkHomeChatPageFragment? {
        return supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { it as? SoulTalkHomeChatPageFragment }
    }
}
