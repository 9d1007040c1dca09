/*
 * Hosts a single chat screen in an activity: it builds launch Intents from parameters or deep-link
 * query strings, then hands later Intents, results and back presses to the hosted chat fragment.
 * The companion functions store values under fixed extra keys, and onCreate passes the Intent's
 * extras to the fragment as its arguments, so those key names are shared with the fragment. Every
 * factory sets FLAG_ACTIVITY_CLEAR_TOP, and when an existing instance is reused, onNewIntent picks
 * an action by which extra is present. Keyboard height from an insets callback is kept in a field
 * and returned through getHeight.
 */
package cc.prinoza.starcrowd.ui.homechat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.activity.base.SoulTalkBaseActivity
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.enums.ActivityGamePushType
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.ext.addJob
import cc.prinoza.starcrowd.ext.cancelJobs
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.ChatReportHelper
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkChatLimitDialogUtil
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.utils.ParseUtils
import cc.prinoza.starcrowd.widget.WindowInsetsHelper
import listener.MotionEventUtils
import message.Message2
import util.ActivityHelper
import app.auth.UserSession

/**
 * Wraps one SoulTalkHomeChatPageFragment; nearly all chat state is reached through
 * fragment.currentFragment.chatViewModel, so each of those calls is null-safe and does nothing
 * before the fragment exists.
 */
class SoulTalkHomeChatPageActivity : SoulTalkBaseActivity(), MotionEventUtils, View.OnClickListener, WindowInsetsHelper.InsetsHeightProvider {

    /**
     * Set once in addChatFragment during onCreate; it stays null until then, so forwarding calls
     * made earlier are skipped.
     */
    private var fragment: SoulTalkHomeChatPageFragment? = null

    private var keyboardVisible = false
    /**
     * Last keyboard height from the insets callback, returned by getHeight; it stays 0 until the
     * first report.
     */
    private var keyboardHeight = 0


    /**
     * 创建 Chat 页面的 Intent
     */
    companion object FACTORY {
        /**
         * 基础聊天 Intent 创建
         *
         * @param context 上下文
         * @param sceneId 场景ID
         * @param from 来源标识
         * @param changeCurrent 是否切换到当前角色，默认 true
         * @param recommendReply 推荐回复列表，默认 null
         * @param sesId 会话ID，默认 null
         * @return Intent
         */
        fun createChatIntent(
            context: Context,
            sceneId: String?,
            modId: Long?,
            from: String?,
            changeCurrent: Boolean = true,
            recommendReply: ChatRecommendReplyList? = null,
            sesId: String? = null): Intent {
            Log.w("chat", "startActivity HomeChatPageActivity createIntent from $from $context")
            // The extras are keyed "sceneId", "modId", "from", "changeCurrent", "recommendReply",
            // "sesid" and "pageName"; the session key is all lowercase, and callers that read it
            // must use that exact spelling.
            return Intent(context, SoulTalkHomeChatPageActivity::class.java).apply {
                putExtra("sceneId", sceneId)
                putExtra("modId", modId)
                putExtra("from", from)
                putExtra("changeCurrent", changeCurrent)
                putExtra("recommendReply", recommendReply)
                putExtra("sesid", sesId)
                putExtra("pageName", "chatDetail")
                // Assigning flags replaces any flags already set on the Intent instead of adding
                // to them.
                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        /**
         * 创建显示奖励卡片的 Intent
         *
         * @param context 上下文
         * @param showRewardCard 是否显示奖励卡片
         * @param adType 广告类型
         * @return Intent
         */
        fun createRewardIntent(
            context: Context,
            showRewardCard: Boolean,
            adType: Int): Intent {
            // Carries only showRewardCard and adType, which onNewIntent uses to pick the
            // reward-card branch.
            return Intent(context, SoulTalkHomeChatPageActivity::class.java).apply {
                putExtra("showRewardCard", showRewardCard)
                putExtra("adType", adType)
                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        /**
         * 解析Chat URL并创建Intent
         * 使用标准的 createChatIntent 创建 Intent
         *
         * @param context 上下文
         * @param chatUrl 聊天 Deep Link URL
         * @return Intent，如果 URL 不是聊天 URL 或没有有效的场景ID则返回 null
         */
        fun parseChatIntent(context: Context, chatUrl: String): Intent? {
            // A URL that is not a chat link returns null before any parsing, so callers can try
            // other handlers.
            if (!DeepLinkUtil.isChatUrl(chatUrl)) {
                return null
            }

            Log.w("chat", "startActivity HomeChatPageActivity parseIntent $context $chatUrl")

            val intent = Uri.parse(chatUrl)
            // The camel-case key is checked first, then the lowercase one, then "0"; for
            // "?sceneid=42&modId=7" the scene id is "42".
            val sceneId = intent.getQueryParameter("sceneId")
                ?: intent.getQueryParameter("sceneid")
                ?: "0"
            
            val from = intent.getQueryParameter("from") ?: "0"
            // modId is kept as text here and turned into a Long only at the call below, with 0 as
            // the default.
            val modId = intent.getQueryParameter("modId") ?: "0"

            // 使用标准的 createChatIntent 创建 Intent
            if (sceneId != "0" && sceneId != "null") {
                // Only sceneId, modId and from come from the URL; changeCurrent stays true and
                // recommendReply and sesId stay null.
                return createChatIntent(context, sceneId, ParseUtils.parseLongOrDefault(modId, 0), from)
            }

            return null
        }

        /**
         * 创建活动任务 Intent
         *
         * @param context 上下文
         * @param sceneId 场景ID
         * @param from 来源标识
         * @param sceneStatus 场景状态
         * @param activityId 活动ID
         * @param taskId 任务ID
         * @param activityTaskTotalNum 活动任务总数
         * @param isActivitySpecialRole 是否为活动特殊角色
         * @return Intent
         */
        fun createActivityIntent(
            context: Context,
            sceneId: String?,
            modId: Long?,
            from: String?,
            sceneStatus: Int,
            activityId: Long,
            taskId: Long,
            activityTaskTotalNum: Int,
            isActivitySpecialRole: Boolean): Intent {
            return Intent(context, SoulTalkHomeChatPageActivity::class.java).apply {
                putExtra("sceneId", sceneId)
                putExtra("modId", modId)
                putExtra("from", from)
                putExtra("sceneStatus", sceneStatus)
                putExtra("activityId", activityId)
                putExtra("taskId", taskId)
                putExtra("activityTaskTotalNum", activityTaskTotalNum)
                putExtra("isActivitySpecialRole", isActivitySpecialRole)
                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }

        /**
         * A null URL or a missing type parameter both give the web activity type, because the
         * default passed to the parser is that same value.
         */
        fun parseActivityType(url: String?): Int {
            if (url != null) {
                val intent = Uri.parse(url)
                val type = intent.getQueryParameter("type")
                return ParseUtils.parseIntOrDefault(type, ActivityGamePushType.TYPE_ACTIVITY_WEB.value)
            }
            return ActivityGamePushType.TYPE_ACTIVITY_WEB.value
        }

        /**
         * Turns an activity push URL into either an Intent for the activity web page or an Intent
         * for an activity chat, or returns null when neither fits.
         */
        fun parseActivityIntent(context: Context, url: String, from: String?): Intent? {
            val activityWebViewType = ActivityGamePushType.TYPE_ACTIVITY_WEB
            logDebugMessage(this, "parseIntentForActivity url:$url web type:${activityWebViewType.value}")
            val intent = Uri.parse(url)
            val type = ParseUtils.parseIntOrDefault(intent.getQueryParameter("type"), activityWebViewType.value)
            val sceneId = intent.getQueryParameter("sceneId") ?: intent.getQueryParameter("sceneid") ?: "0"
            // A "from" value in the query takes precedence over the from argument.
            val fromEx = intent.getQueryParameter("from") ?: from
            val modId = ParseUtils.parseLongOrDefault(intent.getQueryParameter("modId"), 0)
            val activityId = ParseUtils.parseLongOrDefault(intent.getQueryParameter("activityId"), 0)
            val taskId = ParseUtils.parseLongOrDefault(intent.getQueryParameter("taskId"), 0)
            // Defaults used when a parameter is absent: sceneStatus 1, activityTaskTotalNum 3, and
            // false for isActivitySpecialRole.
            val sceneStatus = ParseUtils.parseIntOrDefault(intent.getQueryParameter("sceneStatus"), 1)
            val activityTaskTotalNum = ParseUtils.parseIntOrDefault(intent.getQueryParameter("activityTaskTotalNum"), 3)
            val isActivitySpecialRole = intent.getBooleanQueryParameter("isActivitySpecialRole", false)

            // The web type is tested first, so "?type=<web value>&sceneId=42" opens the web page
            // and ignores the scene; a missing type behaves the same way.
            if (type == activityWebViewType.value) {
                // activityId is joined to the configured activity URL with "&"; when activityId is
                // absent it is added as 0.
                val activityUrl = PageUrls.instance.activityUrl + "&activityId=${activityId}"
                logDebugMessage(this, "activityUrl:$activityUrl")
                return DeepLinkUtil.createIntent(context, activityUrl)
            } else if (sceneId != "null" && sceneId != "0") {
                return createActivityIntent(
                    context = context,
                    sceneId = sceneId,
                    modId = modId,
                    from = fromEx,
                    sceneStatus = sceneStatus,
                    activityId = activityId,
                    taskId = taskId,
                    activityTaskTotalNum = activityTaskTotalNum,
                    isActivitySpecialRole = isActivitySpecialRole
                )
            }
            return null
        }
    }

    /**
     * Must run after setContentView, because it looks up the content view and changes its
     * background and padding.
     */
    private fun setupWindowInsets() {
        ActivityHelper.setupStatusBar(this)

        // 设置状态栏颜色
        ActivityHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))

        // 首先给内容视图设置白色背景
        val rootView = findViewById<android.view.View>(android.R.id.content)
        rootView?.setBackgroundColor(android.graphics.Color.WHITE)

        // 用负的状态栏和导航栏高度作为内容视图的填充
        rootView?.setPadding(0, -getInsetsHelper().statusBarHeightPx, 0, -getInsetsHelper().navBarHeightPx)
    }

    private fun addChatFragment() {
        fragment = SoulTalkHomeChatPageFragment()
        // If the launch Intent has no extras, arguments is null and the isSingle flag below is not
        // set.
        fragment?.arguments = intent.extras
        fragment?.arguments?.putBoolean("isSingle", true)
        val transaction = supportFragmentManager.beginTransaction()
        fragment?.let {
            transaction.replace(R.id.fragmentContainerView, it, "CHAT_FRAGMENT")
            // commitNow attaches the fragment synchronously, so the fragment field is usable for
            // the rest of onCreate and the later callbacks.
            transaction.commitNow()
        }
    }

    /**
     * 实现InsetsHeightProvider接口，返回键盘高度
     */

    override fun getHeight() = keyboardHeight

    /**
     * Results are passed on to the hosted fragment after the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将 Activity 结果传递给 Fragment
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // In an activity scene, Back opens a confirm dialog instead of leaving at once; the first
        // callback exits and the second is empty, so the page stays open.
        if (fragment?.currentFragment?.chatViewModel?.isActivityScene() == true) {
            SoulTalkChatLimitDialogUtil.showActivityExitModel(this, {
                //退出活动
                CommonStatistics.IAQ_002.send(
                    "ActivityID", fragment?.currentFragment?.chatViewModel?.activityId.toString(),
                    "M_uid", UserSession.getUid().toString(),
                    "CharacterID", fragment?.currentFragment?.chatViewModel?.sceneIdStr ?: "",
                    "M_CUID", CustomApplication.getCuid(),
                    "chat_rounds", "${(fragment?.currentFragment?.chatViewModel?.initialLeftChat ?: 0) - (fragment?.currentFragment?.chatViewModel?.leftChat ?: 0)}"
                )

                fragment?.currentFragment?.chatViewModel?.sceneId?.let {
                    fragment?.currentFragment?.exitChatAdScene?.onExitChat(it)
                }

                // finish is called here instead of super.onBackPressed, so the exit statistic and
                // the ad-scene exit run before the page closes.
                finish()
            }, {
                //继续聊
            })

        } else {
            logDebugMessage(this, "mFragment?.popWindowRoot?.visibility:${fragment?.popWindowView?.visibility}")
            // When the pop window is visible, the ad-scene exit is skipped, but the default back
            // handling below still runs.
            val visible = fragment?.popWindowView?.visibility == View.VISIBLE
            if (!visible) {
                fragment?.currentFragment?.chatViewModel?.sceneId?.let {
                    fragment?.currentFragment?.exitChatAdScene?.onExitChat(it)
                }
            }
            super.onBackPressed()
        }
    }

    override fun isImmersiveEnabled(): Boolean {
        return true
    }

    override fun isFullScreenAllowed(): Boolean {
        return true
    }

    override fun onClick(view: View?) {}

    /**
     * setContentView must come before setupWindowInsets and addChatFragment, which look up views
     * from this layout; the FlowBus job added last closes the page on its event and is cancelled
     * in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_chat_page)
        initKeyboardListener()
        setupWindowInsets()
        addChatFragment()

        // 收到关闭页面事件时关闭聊天页面
        addJob(FlowBus.observe(10000) { _: Message2 ->
            finish()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebugMessage(this, "onDestroy")
        // Cancels the jobs registered through addJob, including the FlowBus subscription from
        // onCreate.
        cancelJobs()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        logDebugMessage(this, "intent extras:" + intent?.extras)
        // The order of checks sets the priority: an activityId extra wins over showRewardCard, and
        // anything else, including a null Intent, goes to handleJumpIntent.
        if (intent != null && intent.hasExtra("activityId")) {
            fragment?.updateActivityTask(intent)
        } else if (intent != null && intent.hasExtra("showRewardCard")) {
            // A missing adType falls back to the reward-ad flag value.
            val adType = intent.getIntExtra("adType", AdFlag.FLAG_SHOW_REWARD_AD.value)
            fragment?.setMessageScrollPosition(adType)
        } else {
            fragment?.handleJumpIntent(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        ActivityHelper.refreshStatusBar(this)
        Log.w("HomeChatPageActivity", "onStart")
    }

    /**
     * Null values become empty strings before the comparison; with no fragment yet, the current
     * scene id is the empty string.
     */
    override fun handleJsonObject(jsonData: Map<String, String?>): Boolean {
        val currentSceneId = fragment?.currentFragment?.chatViewModel?.sceneIdStr ?: ""
        return ChatReportHelper.deleteIfSameScene(this, currentSceneId, jsonData.mapValues { it.value.orEmpty() })
    }

    /**
     * 初始化键盘监听器，获取键盘高度信息
     */
    private fun initKeyboardListener() {
        // The helper is not stored; the callback writes both keyboard fields each time visibility
        // or height changes.
        val imeListener = WindowInsetsHelper(this)
        imeListener.setVisibilityListener(callback = fun(visible: Boolean, height: Int) {
            keyboardVisible = visible
            keyboardHeight = height
        })
    }

    /**
     * Creates a new StatusBarHelper on every call, so setupWindowInsets builds two of them, one
     * for each height it reads.
     */
    private fun getInsetsHelper(): StatusBarHelper {
        return StatusBarHelper(this)
    }
}
