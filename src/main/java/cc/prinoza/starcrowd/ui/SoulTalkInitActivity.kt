/*
 * Runs the launch screen: it shows a tiled splash image, gets a user session from the network when
 * none is stored, works out where the launch should lead (launcher extras, app links, push extras
 * or a url extra), opens the main page, a chat page or a push target, and then finishes itself.
 * Control goes from onCreate to initialize, which either hands off launcher and non-root launches
 * at once or posts startPageWorker; the worker calls startRealPage once a session exists.
 * startRealPage builds the list of intents and, for non-push launches, passes it to handleAd.
 * There the cold-start ad scene decides whether the pages open directly, open after an app-open
 * ad, or give way to an in-app purchase page. coldStartAdScene is shared by every step, and its
 * runAfterMinSplashTime callback, also armed from onResume, moves on only while this activity is
 * still the top one.
 */
package cc.prinoza.starcrowd.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.ads.utils.GoogleAdsUtils
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.base.ChangeObserver
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.base.EventReporter
import cc.prinoza.starcrowd.common.network.SoulTalkGetUserSession
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.common.utils.NotchUtil
import cc.prinoza.starcrowd.enums.ActivityGamePushType
import cc.prinoza.starcrowd.enums.PushType
import cc.prinoza.starcrowd.enums.SplashAction
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.hybrid.actions.SoulTalkJumpChatDetailAction
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.scenes.ColdStartAdScene
import cc.prinoza.starcrowd.pay.IapPageOpener
import cc.prinoza.starcrowd.preference.SoulTalkMainPreference
import cc.prinoza.starcrowd.statistics.AppStartStatistics
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.homechat.impl.ChatViewAnimator
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.utils.UriUtils

import app.adconfig.AdConfigManager
import app.auth.UserSession

import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.work.TaskUtils
import com.baidu.homework.common.work.Worker

import router.RouteNavigator
import stats.StatsTracker
import startup.StartupTask
import util.ActivityHelper
import util.DeviceSupport
import preference.PreferenceStore

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class SoulTalkInitActivity : FragmentActivity() {
    /**
     * Retry bookkeeping for the session request in startPageWorker; retryStartPage is the only
     * place that changes retryCount.
     */
    private val maxRetryCount = 5
    private var retryCount  = 0

    /**
     * Kept so onDestroy can cancel the splash width animation started in initSplashImage.
     */
    private var splashAnimator: ValueAnimator? = null

    private var splashImage: ImageView? = null
    /**
     * Created in onCreate before initialize runs, so the observer, handleAd and onDestroy can all
     * reach it; every ad decision and the minimum-splash-time wait go through this one instance.
     */
    private lateinit var coldStartAdScene: ColdStartAdScene

    /**
     * Assigned in initialize before any of its early returns, which is what lets onDestroy remove
     * it without a check.
     */
    private lateinit var adMobInitObserver: ChangeObserver<Boolean>

    companion object {
        // Returns the first launch time in seconds since the epoch, writing it on the first call
        // when the stored value is 0; for example a clock of 5,500 ms is saved and returned as 5,
        // and later calls return that stored 5.
        fun getFirstStartTime(): Long {
            val firstStartTime = PreferenceStore.getLong(SoulTalkMainPreference.KEY_APP_FIRST_START_TIME)
            if (firstStartTime == 0L) {
                val now = System.currentTimeMillis() / 1000
                PreferenceStore.setLong(SoulTalkMainPreference.KEY_APP_FIRST_START_TIME, now)
                return now
            }
            return firstStartTime!!
        }

        // Sets the content view in fullscreen mode and pushes a top container below a display
        // notch; every step runs inside one catch of Throwable, so a failure at any point,
        // including in setContentView, is swallowed and the remaining steps are skipped.
        fun applyFullScreenLayout(activity: Activity, layoutResId: Int, topContainerResId: Int) {
            try {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                // 处理刘海区域
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val layoutParams = activity.window.attributes
                    // The cutout mode field is written through reflection; the value 1 is the
                    // platform's short-edges mode, which lets content extend into the cutout area
                    // on the short edges.
                    val field = layoutParams.javaClass.getField("layoutInDisplayCutoutMode")
                    field.set(layoutParams, 1)//layoutInDisplayCutoutMode = 1
                    activity.window.attributes = layoutParams
                }

                activity.setContentView(layoutResId)
                // The margin is adjusted only when all three notch checks pass and the container's
                // params support margins.
                if (DeviceSupport.isNotchDevice() && NotchUtil.hasNotch(activity) && NotchUtil.hasDisplayNotchSetting(
                        activity
                    )
                ) {
                    val topContainer = activity.findViewById<View>(topContainerResId)
                    val params: ViewGroup.LayoutParams? = topContainer.layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        val marginParams = params as ViewGroup.MarginLayoutParams
                        val notchSize: IntArray = NotchUtil.getNotchSize(activity)
                        // The second entry of the notch size is added to the existing top margin,
                        // so a 16 px margin with a second entry of 80 becomes 96 px.
                        marginParams.topMargin += notchSize[1]
                        topContainer.layoutParams = marginParams
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coldStartAdScene = ColdStartAdScene()
        logDebugMessage("onCreate: ${Configuration(resources.configuration).locales} ${Locale.getDefault().language}")

        // Window flags go first, then initialize sets the layout and decides the route; language
        // and the first-start timestamp are applied afterwards, even when initialize has already
        // started another activity and finished.
        initWindow()
        initialize()
        initLanguage()
        getFirstStartTime()
    }

    override fun onDestroy() {
        super.onDestroy()

        splashAnimator?.cancel()
        GoogleAdsUtils.initStatus.removeObserver(adMobInitObserver)
        coldStartAdScene.onSplashStop()
    }

    override fun onResume() {
        super.onResume()
        logDebugMessage("onResume")
        // Every resume launches a coroutine in lifecycleScope, which is cancelled with the
        // activity; 3000 ms later it waits out the ad scene's minimum splash time and then, if
        // this activity is still on top and alive, opens the main page and finishes. Repeated
        // resumes each arm their own attempt.
        lifecycleScope.launch {
            delay(3000)
            executeFinalLogicIfNeed{
                logDebugMessage("超过 10s 执行进入主页逻辑 isFinishing:${this@SoulTalkInitActivity.isFinishing} isDestroyed:${this@SoulTalkInitActivity.isDestroyed}")
                if(this@SoulTalkInitActivity.isFinishing || this@SoulTalkInitActivity.isDestroyed){
                    return@executeFinalLogicIfNeed
                }
                // The main page is started here without adding any url or push extras, so the
                // target that startRealPage would resolve is not passed along on this path.
                val intent = SoulTalkMainActivity.createNewTaskIntent(this@SoulTalkInitActivity)
                this@SoulTalkInitActivity.startActivity(intent)
                this@SoulTalkInitActivity.finish()

            }
        }
    }

    override fun finish() {
        super.finish()
        // Applies the fade transition to every finish of this activity, including those that
        // follow startActivities.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun getUrlFromIntent(intent: Intent): String? {
        val url = intent.getStringExtra("url")
        // Maps an empty "url" extra to null so resolveTargetUrl can treat missing and empty alike.
        return if (url.isNullOrEmpty()) null else url
    }

    private fun getJumpUrl(intent: Intent?): String? {
        // The "jumpUrl" extra counts as a target only for activity-game pushes; other push types
        // read it in buildPushIntent instead.
        return if (isActivityGamePush() && intent?.extras != null) intent.extras?.getString("jumpUrl") else null
    }

    /**
     * Turns app-link query parameters into a target url: page=chatdetail with a scene id gives the
     * chat page url, page=web gives the decoded url parameter, and page=webalert opens the web
     * alert as a side effect and gives null; anything else gives null. Each call repeats that side
     * effect.
     */
    private fun getAppLink(intent: Intent): String? {
        val uri = intent.data
        Log.w("init", "getAppLink ${uri}")
        val appLinkPage = uri?.getQueryParameter("page")
        var sceneId = uri?.getQueryParameter("sceneId") ?: null
        val modeId = uri?.getQueryParameter("modId") ?: "0"
        val customUrl = uri?.getQueryParameter("url") ?: null

        // The scene id is read from "sceneId" first and then from "sceneid"; with
        // ?page=chatdetail&sceneid=42 and no modId the chat url ends in sceneId=42&modId=0.
        if (sceneId == null) sceneId = uri?.getQueryParameter("sceneid")
        return if (sceneId != null && "chatdetail" == appLinkPage) {
            "zyb://fe-melvaza-base/page/chatNew/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&animation=0&swapback=0&from=push&sceneId=${sceneId}&modId=${modeId}"
        } else if ("webalert" == appLinkPage) {
            SoulTalkMainActivity.openWebAlert(sceneId)
            return null
        } else if ("web" == appLinkPage && customUrl != null) {
            return Uri.decode(customUrl)
        } else {
            null
        }
    }

    private fun getIntentPath(intent: Intent?): String? {
        // A path is returned only for intents that have a scheme, exactly as the Uri reports it.
        return if (intent?.scheme != null) intent.data?.path else null
    }

    private fun getWebUrlParam(intent: Intent): String? {
        val uri = intent.data
        // The url parameter is taken only when the path equals exactly "web".
        return if (uri != null && "web" == getIntentPath(intent)) {
            uri.getQueryParameter("url")
        } else {
            null
        }
    }

    /**
     * Picks the activity to open for a push by comparing the "pushType" extra with each PushType
     * value as a string; the url argument is used only for activity-game pushes, and an unknown or
     * missing type returns null.
     */
    private fun buildPushIntent(url: String?): Intent? {
        val systemRecall = PushType.TYPE_SYSTEM_RECALL.value
        val stationNotification = PushType.TYPE_STATION_NOTIFICATION.value
        val followNotification = PushType.TYPE_FOLLOW.value
        val gameNotification = PushType.TYPE_ACTIVITY_GAMES.value
        this@SoulTalkInitActivity.logDebugMessage("TYPE_SYSTEM_RECALL value:$systemRecall TYPE_STATION_NOTIFICATION:$stationNotification" +
                        "TYPE_FOLLOW value:$followNotification TYPE_ACTIVITY_GAMES value:$gameNotification")

        var intent: Intent? = null
        val pushType = getIntent()?.getStringExtra("pushType")
        this@SoulTalkInitActivity.logDebugMessage("pushType:$pushType")
        if (pushType == systemRecall.toString()) {
            val sceneId = getIntent().getStringExtra("sceneId")
            val modeId = getIntent().getStringExtra("modId")
            val modeIdLong = modeId?.toLongOrNull()

            this@SoulTalkInitActivity.logDebugMessage("sceneId:$sceneId modeId:$modeIdLong")
            // A recall push opens a chat page only for a real scene id: null, the text "null" and
            // "0" are all rejected; a modId that is not numeric becomes null rather than failing.
            if (sceneId != null && sceneId != "null" && sceneId != "0") {
                intent = SoulTalkHomeChatPageActivity.FACTORY.createChatIntent(this, sceneId, modeIdLong, "push")
            }
        } else if (pushType == stationNotification.toString()) {
            val jumpUrl = getIntent().getStringExtra("jumpUrl")
            if (!jumpUrl.isNullOrBlank()) {
                //推送携带 url，使用 url 解析跳转
                intent = DeepLinkUtil.createIntent(this, jumpUrl)
            }
        } else if (pushType == followNotification.toString()) {
            intent = buildH5Intent(this, getIntent())
        } else if (pushType == gameNotification.toString()) {
            // Returns early with the parsed activity intent; with no url a game push yields null.
            if (url != null) {
                return SoulTalkHomeChatPageActivity.FACTORY.parseActivityIntent(this, url, "9")
            }
        }

        return intent
    }

    /**
     * Only a logged-in user gets a deep-link intent from the "jumpUrl" extra; otherwise, or when
     * that url is blank, the result is null.
     */
    private fun buildH5Intent(context: Context?, intent: Intent?): Intent? {
        if (context == null || intent == null) return null

        val url = intent.getStringExtra("jumpUrl")
        if (url.isNullOrBlank()) return null

        val uri = UriUtils.parseUri(url)
        val path = uri?.path ?: ""

        val activity = CustomApplication.getCurrentActivity()
        if (UserSession.isLoggedIn()) {
            // If the current activity is the hybrid web page already showing the same path, it is
            // finished so the new intent does not stack a second copy of that page.
            if (activity is SoulTalkHyWebActivity) {
                val webUri = UriUtils.parseUri(activity.getInputUrl())
                if (path == webUri?.path) {
                    activity.finish()
                }
            }
            return DeepLinkUtil.createIntent(context, url)
        }

        return null
    }

    private fun putTabExtra(intent: Intent?) {
        if (intent == null) return

        val originIntent: Intent? = getIntent()
        val pushType = originIntent?.getStringExtra("pushType")
        // Only pushes whose type is "3" get a TAB extra, chosen by login state.
        if (pushType == "3") {
            intent.putExtra("TAB", if (UserSession.isLoggedIn()) "EXPLORE" else "HOME")
        }
    }

    private fun initWindow() {
        ActivityHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        ActivityHelper.setLightStatusBar(this)
        StatusBarHelper(this)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun initSplashImage() {
        splashImage = findViewById(R.id.mother_start_img)
        val startDrawable =
            BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.splash_bg))
        // Tiling with REPEAT on both axes fills the image view with the splash bitmap at any size.
        startDrawable.setTileModeXY(
            Shader.TileMode.REPEAT, Shader.TileMode.REPEAT
        )
        splashImage?.setImageDrawable(startDrawable)
        // The animator is created in a posted runnable so the image view is attached and laid out
        // before its width is animated; the result is kept for cancellation in onDestroy.
        splashImage?.post {
            splashAnimator = ChatViewAnimator.animateWidthProgress(splashImage)
        }
    }

    /**
     * Sets up startup tasks, the layout and the ad SDK, then routes the launch: launcher and
     * push-scheme intents are handed off at once, a non-root instance either jumps straight to its
     * target or finishes, and only a root instance shows the splash and starts the session worker.
     */
    private fun initialize() {
        StartupTask.execute()
        SoulTalkInitActivity.applyFullScreenLayout(this, R.layout.soutl_talk_activity_init, R.id.splash)

        if(CustomApplication.isQaBuild()){
            this.logDebugMessage("FirebasePushSDK init: ${intent.extras}")
        }
        SoulTalkAdManager.initSdk(this)

        adMobInitObserver = ChangeObserver { initSuccess ->
            this.logDebugMessage("adMob init finish:$initSuccess")
            // The cold-start ad is requested only after the ad SDK reports a successful
            // initialization; a failed init leaves no ad to show.
            if (initSuccess) {
                coldStartAdScene.requestAds()
            }
        }

        // Observation is bound to this activity's lifecycle, and the same observer is also removed
        // explicitly in onDestroy.
        GoogleAdsUtils.initStatus.observe(this, adMobInitObserver)
        RouteNavigator.getInstance().register(this)
        if (handleLauncherIntent()) {
            return
        }

        logDebugMessage("isTaskRoot:$isTaskRoot")
        // When launched over an existing task with a target url or any push type, the splash and
        // session work are skipped and the target opens immediately; resolveTargetUrl is evaluated
        // here and again inside startRealPage.
        if (!isTaskRoot && (resolveTargetUrl() != null || isNotificationPush())) {
            startRealPage()
            return
        }

        // Any other non-root launch just finishes and leaves the existing task as it is.
        if (finishIfNotTaskRoot()) return

        logDebugMessage("initialize routerUrlAfterIndex ")

        TaskUtils.postWork(startPageWorker)
        // The application-wide started flag makes this startup statistic fire once per application
        // instance, recording whether a session already existed.
        if (application is CustomApplication && !(application as CustomApplication).started) {
            (application as CustomApplication).started = true
            CommonStatistics.GS0_001.send("log", if(UserSession.hasSession()) "1" else "0")
        }
        initSplashImage()
        EventReporter.resetSession(CustomApplication.application, CustomApplication.deviceId)
    }

    /**
     * Picks one target url in priority order: a non-empty app-link result, then the "url" extra,
     * then the web path's url parameter, then an activity-game "jumpUrl"; for example an intent
     * with both a "url" extra and a web path returns the extra.
     */
    private fun resolveTargetUrl(): String? {
        val intent = getIntent()
        return getAppLink(intent)?.takeIf { it.isNotEmpty() } ?: run {
            val webUrl = getWebUrlParam(intent)
            val originalUrl = getUrlFromIntent(intent)
            val jumpUrl = getJumpUrl(intent)
            when {
                !originalUrl.isNullOrEmpty() -> originalUrl
                !webUrl.isNullOrEmpty() -> webUrl
                !jumpUrl.isNullOrBlank() -> jumpUrl
                else -> null
            }
        }
    }

    /**
     * Interprets the cold-start ad scene's splash action and returns true only when the caller
     * should open the pages itself: when there is no ad config, for the home action, or for an
     * action value no branch matches.
     */
    private fun handleAppScreenOpenAd(adHandled: () -> Unit): Boolean {

        val adsConf = ADSConfigManager.effectiveAdsConfig
        logDebugMessage("handleAppScreenOpenAd adsConf:$adsConf")
        adsConf ?: return true
        var canJumpToNextPage = true
        val realAction = coldStartAdScene.getSplashAction()
        logDebugMessage("handleAppScreenOpenAd realAction:${realAction} splashAction:${AdConfigManager.splashValue} ")
        when (realAction) {

            // shouldShowHome always returns true, so this branch behaves like the unmatched case.
            SplashAction.ACTION_HOME_PAGE.value -> {
                canJumpToNextPage = shouldShowHome()
            }

            SplashAction.ACTION_IAP.value -> {
                // The in-app purchase page replaces the pages the caller built, and they are not
                // started from here.
                IapPageOpener.openIapPage(this@SoulTalkInitActivity, 2, "&positionId=${adsConf.coldStartAdConf.iapPositionId}")
                canJumpToNextPage = false
            }

            SplashAction.ACTION_AD.value -> {
                // The ad case arms two routes to adHandled, the minimum-splash-time callback and
                // the ad's completion; whichever runs first starts the pages and finishes, and
                // adHandled's own finishing check makes the later one do nothing.
                executeFinalLogicIfNeed(adHandled)
                showColdStartAd(this@SoulTalkInitActivity, adHandled)

                canJumpToNextPage = false
            }

            SplashAction.ACTION_OPEN_AD_AND_IAP.value -> {
                // Both routes here open the purchase page with the cold-start position id instead
                // of the built pages.
                executeFinalLogicIfNeed {
                    IapPageOpener.openIapPage(this@SoulTalkInitActivity, 2, "&positionId=${adsConf.coldStartAdConf.iapPositionId}")
                }
                showColdStartAd(this@SoulTalkInitActivity) {
                    IapPageOpener.openIapPage(this@SoulTalkInitActivity, 2, "&positionId=${adsConf.coldStartAdConf.iapPositionId}")
                }
                canJumpToNextPage = false
            }

        }

        return canJumpToNextPage
    }
    /**
     * Shows the app-open ad and runs adHandled afterwards only while the given activity is still
     * alive.
     */
    private fun showColdStartAd(context: SoulTalkInitActivity, adHandled: () -> Unit){

        context.coldStartAdScene.showAppOpen{
            if(context.isFinishing || context.isDestroyed){
                return@showAppOpen
            }
            adHandled()
        }
    }
    private fun shouldShowHome(): Boolean = true

    /**
     * Runs finalLogic after the ad scene's minimum splash time, and only if this activity is alive
     * and is still the activity ActivityTracker reports on top; if anything else has come on top,
     * nothing runs.
     */
    private fun executeFinalLogicIfNeed(finalLogic: () -> Unit) {
        coldStartAdScene.runAfterMinSplashTime {
            if (isFinishing || isDestroyed) {
                return@runAfterMinSplashTime
            }

            val topActivity = ActivityTracker.getTopActivity()
            logDebugMessage("topActivity:$topActivity")
            if (topActivity is SoulTalkInitActivity) {
                finalLogic()
            }
        }
    }

    /**
     * Returns true when the launch was fully handled by starting the main page and finishing,
     * which makes initialize stop before the splash and worker. A launcher intent with a non-empty
     * sceneId gets the chat url with modId defaulting to 0, and a VIEW intent with the push scheme
     * gets update, from and clear_top extras. A plain launcher start returns false.
     */
    private fun handleLauncherIntent(): Boolean {
        val intent = intent
        val action = intent.action

        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
            val sceneId = intent.getStringExtra("sceneId")
            val modeId = intent.getIntExtra("modId", 0)
            if (!TextUtils.isEmpty(sceneId)) {
                val mainIntent = SoulTalkMainActivity.createNewTaskIntent(this)
                mainIntent.putExtra(
                    "url",
                    "zyb://fe-melvaza-base/page/chatNew/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&animation=0&swapback=0&from=push&sceneId=${sceneId}&modId=${modeId}"
                )
                mainIntent.putExtra(
                    "from",
                    "push"
                )
                this.startActivity(mainIntent)
                finish()
                return true
            }
        } else if (intent.action == Intent.ACTION_VIEW && intent.scheme == "aifriendspush") {
            val mainIntent = SoulTalkMainActivity.createNewTaskIntent(this)
            mainIntent.putExtra("update", "push")
            mainIntent.putExtra("from", "push")
            mainIntent.putExtra("clear_top", true)
            this.startActivity(mainIntent)
            finish()
            return true
        }
        return false
    }

    private fun isActivityGamePush(): Boolean {
        val intent: Intent? = getIntent()
        return intent?.getStringExtra("pushType") == PushType.TYPE_ACTIVITY_GAMES.value.toString()
    }

    /**
     * Any non-empty pushType counts as a push, including types buildPushIntent does not recognize.
     */
    private fun isNotificationPush(): Boolean {
        return !TextUtils.isEmpty(getIntent().getStringExtra("pushType"))
    }

    private fun finishIfNotTaskRoot(): Boolean {
        if (isTaskRoot) return false
        finish()
        return true
    }

    /**
     * Sends the push click under two event names with one flat list of alternating keys and
     * values: each key of the "extra" JSON with its string value, then messageID. For extra
     * {"a":"1"} and id m the list is a, 1, messageID, m. A malformed "extra" string makes
     * JSONObject throw, and nothing here catches it.
     */
    private fun reportPushClick() {
        val messageId = intent.getStringExtra("push_MessageId") ?: ""
        val params = ArrayList<String>()

        if (intent.hasExtra("extra")) {
            val extraStr = intent.getStringExtra("extra") ?: "{}"
            val extraJson = JSONObject(extraStr)
            val keys = extraJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                params.add(key)
                params.add(extraJson.optString(key, ""))
            }
        }

        params.add("messageID")
        params.add(messageId)

        StatsTracker.instance.trackEvent("rd_push_click", *params.toTypedArray())
        StatsTracker.instance.trackEvent("GRO_003", *params.toTypedArray())
    }

    /**
     * Every failed session request reposts the worker after 2000 ms; on every fifth failure a
     * network error toast is shown and the count restarts, so failures 1 to 4 are silent, 5 shows
     * the toast, and 6 to 9 are silent again.
     */
    private fun retryStartPage() {
        retryCount++
        if (retryCount >= maxRetryCount) {
            retryCount = 0
            Toast.makeText(this@SoulTalkInitActivity, R.string.network_error, Toast.LENGTH_LONG).show()
        }
        TaskUtils.postWork(startPageWorker, 2000)
    }

    /**
     * Runs the session step: it stamps the start time later turned into the first-frame duration
     * and starts loading the ad config, then either requests a session by device id or, with a
     * stored session, goes on at once.
     */
    private val startPageWorker = object : Worker() {
        override fun work() {

            AppStartStatistics.INSTANCE.setFirstFrameTime(System.currentTimeMillis())
            ADSConfigManager.loadAdsConfig(this@SoulTalkInitActivity)
            // 1. 无 Session：直接登录
            if (!UserSession.hasSession()) {
                Net.post(
                    this@SoulTalkInitActivity,
                    SoulTalkGetUserSession.Input.buildInput(CustomApplication.deviceId),
                    object : Net.SuccessListener<SoulTalkGetUserSession>() {
                        override fun onResponse(upLoad: SoulTalkGetUserSession) {

                            // The session is stored before user info is fetched, and startRealPage
                            // runs only after that fetch answers, whether it succeeds or fails.
                            UserSession.saveSession(upLoad.session, false)
                            AdConfigManager.loadConfig(this@SoulTalkInitActivity)
                            //2. 无 Session：调用接口获取 session 后
                            getUserInfoAndCheck { startRealPage() }
                        }
                    },
                    object : Net.ErrorListener() {
                        override fun onErrorResponse(error: NetError) {
                            //重新获取
                            this@SoulTalkInitActivity.retryStartPage()
                        }
                    }
                )
                AppStartStatistics.INSTANCE.setAdShown(true)
            }
            // 3. 有 Session：获取用户信息
            else {

                AdConfigManager.loadConfig(this@SoulTalkInitActivity)
                // With a stored session the user info fetch is not awaited, and startRealPage runs
                // right away.
                getUserInfoAndCheck {
                }

                this@SoulTalkInitActivity.startRealPage()
            }
        }
    }

    /**
     * The callback runs on both success and failure, so the caller's next step never depends on
     * the user info result.
     */
    private fun getUserInfoAndCheck(callback: () -> Unit = {}) {

        UserSession.fetchUserInfo(this@SoulTalkInitActivity, "", object: UserSession.UserInfoCallback {
            override fun onSuccess(userInfo: UserSession.UserInfo) {
                callback()
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                callback()
            }
        })
    }

    /**
     * Hands the built intents to the ad decision; adHandled starts them and finishes only if this
     * activity is still alive, and when handleAppScreenOpenAd returns true they are started
     * directly instead.
     */
    private fun handleAd(startIntentArray: List<Intent>) {
        val adHandled = {
            if (!isFinishing && !isDestroyed) {
                this@SoulTalkInitActivity.logDebugMessage("handleAd handle after ad finish,start activity :$startIntentArray")
                startActivities(startIntentArray.toTypedArray())
                finish()
            }
        }

        val canJump = handleAppScreenOpenAd(adHandled)
        this@SoulTalkInitActivity.logDebugMessage("handleAd adHandled:$canJump")
        if (!canJump) {
            return
        }
        startActivityAndReport(startIntentArray)
    }

    private fun startActivityAndReport(startIntentArray: List<Intent>) {
        this@SoulTalkInitActivity.logDebugMessage("startActivityAndReport startIntentArray:$startIntentArray")
        startActivities(startIntentArray.toTypedArray())
        finish()
        // The start timestamp stored by startPageWorker is replaced by the elapsed time: a stored
        // 1,000 and a clock of 1,600 give 600 ms.
        AppStartStatistics.INSTANCE.setFirstFrameTime(System.currentTimeMillis() - AppStartStatistics.INSTANCE.getFirstFrameTime())

    }

    /**
     * Builds and opens the launch target. Activity-game pushes and chat targets open on their own
     * and finish at once; everything else goes through the main page with any push intent stacked
     * above it, and non-push launches wait for the ad decision.
     */
    private fun startRealPage() {

        val routerUrlAfterIndex = resolveTargetUrl()
        this.logDebugMessage("startRealPage url:$routerUrlAfterIndex")
        val startIntentArray = mutableListOf<Intent>()
        var jumpIntent: Intent? = buildPushIntent(routerUrlAfterIndex)
        logDebugMessage("startRealPage jumpIntent:$jumpIntent")

        // For activity-game pushes a web-type activity opens directly and any other type goes
        // through the chat jump action; the splash finishes even if no intent could be built.
        if (isActivityGamePush()) {
            logDebugMessage("startRealPage isActivityGamePush")
            jumpIntent?.let {
                logDebugMessage("startRealPage activity game push type:${SoulTalkHomeChatPageActivity.FACTORY.parseActivityType(routerUrlAfterIndex)}")
                if (SoulTalkHomeChatPageActivity.FACTORY.parseActivityType(routerUrlAfterIndex) == ActivityGamePushType.TYPE_ACTIVITY_WEB.value) {
                    startActivity(it)
                } else {
                    SoulTalkJumpChatDetailAction.jump(this, it, "9")
                }
            }
            finish()
            return
        }

        // A push intent already aimed at the chat page is reused, but a chat url in the resolved
        // target takes precedence over it.
        var chatIntent: Intent? = if (jumpIntent?.component?.className == SoulTalkHomeChatPageActivity::class.java.name) {
            jumpIntent
        } else {
            null
        }

        if(routerUrlAfterIndex != null && DeepLinkUtil.isChatUrl(routerUrlAfterIndex)) {
            chatIntent = SoulTalkHomeChatPageActivity.FACTORY.parseChatIntent(this, routerUrlAfterIndex)
        }
        logDebugMessage("startRealPage chatIntent:$chatIntent")
        if(chatIntent != null) {
            SoulTalkJumpChatDetailAction.jump(this, chatIntent, "7")
            finish()
            AppStartStatistics.INSTANCE.setFirstFrameTime(System.currentTimeMillis() - AppStartStatistics.INSTANCE.getFirstFrameTime())
            return
        }

        val startIntent = SoulTalkMainActivity.createNewTaskIntent(this)
        putTabExtra(startIntent)

        // Without a push intent the main page carries the url itself; the original extras are
        // copied afterwards, so an original extra with the same key replaces url or from.
        if (jumpIntent == null) {
            if (!routerUrlAfterIndex.isNullOrEmpty()) {
                startIntent.putExtra("from", "7")
                startIntent.putExtra("url", routerUrlAfterIndex)
                startIntent.putExtras(getIntent())
            }
            startIntentArray.add(startIntent)

        } else {
            // The main page goes under the push target only when no instance of it is tracked;
            // startActivities makes the last intent the visible one.
            if (!ActivityTracker.hasActivity(SoulTalkMainActivity::class.java)) {
                startIntentArray.add(startIntent)
            }

            startIntentArray.add(jumpIntent)
        }

        logDebugMessage("startRealPage isNotificationPush:${isNotificationPush()} startIntentArray:$startIntentArray")
        // Push launches skip the ad decision and start at once after the click report.
        if (isNotificationPush()) {
            reportPushClick()
            startActivityAndReport(startIntentArray)

        }
        // 非推送启动，等待广告配置返回，跳转收集广告信息
        else {
            val adsConf = ADSConfigManager.effectiveAdsConfig
            this@SoulTalkInitActivity.logDebugMessage("startRealPage adsConf:$adsConf")
            // Without ad config yet, handleAd runs once the ad scene's wait completes; otherwise
            // it runs now.
            if(adsConf == null){
                coldStartAdScene.waitAndRun {
                    this@SoulTalkInitActivity.handleAd(startIntentArray)
                }
            }else{
                handleAd(startIntentArray)
            }
        }
    }

    private fun initLanguage() {
        LocalLanguageHelper.setAppLanguage(this, LocalLanguageHelper.getMotherLanguageName())
    }
}
