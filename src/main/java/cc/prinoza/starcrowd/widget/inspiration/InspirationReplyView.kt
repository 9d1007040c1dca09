/*
 * A FrameLayout that inflates a reply panel and lists suggested reply messages in a RecyclerView,
 * switching between loading, content and error states. Callers set the scene with setSceneId, then
 * call showLoading, and then show or showErrorView; both of those drop results for any other
 * scene, and showView reuses the cached chatInspiration when scene, message id and mother language
 * still match. show stores the free-try and reward-ad counts in ChatPreference, and
 * updateReplyTryAndAd, canShowRewardAd and isLimitDisplay read them back to decide which buttons
 * appear and whether rows are limited. dismiss, the slide-out animation and the setVisibility
 * override share isSelected, so a panel shown again during its slide-out stays visible.
 */
package cc.prinoza.starcrowd.widget.inspiration

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoadTracker
import app.ads.report.AdsReporter
import app.auth.UserSession
import util.DeviceSupport
import display.DensityUtils
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import cc.prinoza.starcrowd.common.ChatPreference
import cc.prinoza.starcrowd.common.network.SoulTalkConversationInspiration
import cc.prinoza.starcrowd.debug.SoulTalkDebugLogManager
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.newads.cache.AdCache
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.createHorizontalGradient
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.google.android.gms.ads.rewarded.RewardedAd

class InspirationReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun reduceTryTimes(usesTime: Int) {
    }

    companion object {
        private const val TAG = "InspirationReplyView"
    }

    /**
     * Built once when the view is constructed, from whatever ads config is loaded at that moment,
     * with an empty position id when none is. The same report object is passed to both
     * RewardAdStrategy.showAd and RewardAdStrategy.requestAd.
     */
    private val rewardReport: AdsReporter.Report = AdLoadTracker.createPrimaryPreloadParams(
        ADSConfigManager.effectiveAdsConfig?.inspireChatAdCnf?.rewardAdPositionId ?: "")

    /**
     * These lazy lookups resolve on first access, so they only work after the init block has
     * inflated the layout into this view.
     */
    private val replyList: RecyclerView by lazy { findViewById(R.id.reply_list) }
    private val inspirationReplyTry: Button by lazy { findViewById(R.id.inspiration_reply_try) }
    private val replyErrorLayout: ConstraintLayout by lazy { findViewById(R.id.reply_error_layout) }
    private val replayErrorRetryAgain: Button by lazy { findViewById(R.id.replay_error_retry_again) }
    internal val replyContent: ConstraintLayout by lazy { findViewById(R.id.reply_content) }
    private val replayAdFreeLayout: ConstraintLayout by lazy { findViewById(R.id.reply_ad_free_layout) }
    private val replyAdArrow: ImageView by lazy { findViewById(R.id.reply_ad_arrow) }
    private val replyAdFreeCount: TextView by lazy { findViewById(R.id.reply_ad_free_count) }

    // 所属场景ID
    private var sceneId: Long = 0
    /**
     * Zero means no message is bound, and isSupportUnlock treats any nonzero value as unlockable.
     */
    private var msgId: Long = 0
    /**
     * Each request stamps a new value here, and its callbacks compare against it so that only the
     * newest response is applied.
     */
    private var requestId: Long = System.currentTimeMillis()
    /**
     * Holds the last response, which hasCache and showView reuse. The error paths clear it.
     */
    internal var chatInspiration: SoulTalkConversationInspiration? = null
    private var refer = ""
    private var isError = false
    /**
     * This is true from showLoading until show. While it is set, reportUploadI9T_010 sends
     * nothing.
     */
    var isLoading = false
    /**
     * handleGenerateOneMoreBtn compares the count of rows with a positive inspirationId against
     * this limit.
     */
    private var cntLimit = 0
    private var onSelectListener: ((msg: SoulTalkConversationInspiration.InspirationMsgListItem) -> Unit)? =
        null
    private var onEditListener: ((msg: SoulTalkConversationInspiration.InspirationMsgListItem) -> Unit)? =
        null
    var onReplyTryListener: (() -> Unit)? = null
    var onReplyRequestRetryListener: (() -> Unit)? = null
    var onReplyAdClickListener: (() -> Unit)? = null
    /**
     * Receives true from setVisibility when the panel turns visible from another state, and false
     * from dismiss.
     */
    var onViewShowListener: ((isCompleteShow: Boolean) -> Unit)? = null
    var onViewSelectedListener: ((isSelected: Boolean) -> Unit)? = null
    /**
     * Captured at construction. hasCache compares it with the current mother language, so a
     * language change makes the cache miss.
     */
    private var language = UserSession.getMotherLanguage()

    fun setOnSelectListener(onSelectListener: ((msg: SoulTalkConversationInspiration.InspirationMsgListItem) -> Unit)?) {
        this.onSelectListener = onSelectListener
    }

    fun setOnEditListener(onEditListener: ((msg: SoulTalkConversationInspiration.InspirationMsgListItem) -> Unit)?) {
        this.onEditListener = onEditListener
    }

    fun setRefer(refer: String) {
        this.refer = refer
    }

    fun setSceneId(sceneId: Long) {
        this.sceneId = sceneId
    }

    /**
     * isSelected doubles as a "panel should stay shown" flag: showLoading, show and the
     * error/cache paths set it, dismiss clears it, and the slide-out end handler checks it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        onViewSelectedListener?.invoke(selected)
    }

    /**
     * 是否已经有数据展示
     */
    fun isInShow(): Boolean {
        return visibility == VISIBLE
    }

    /**
     * 是否在展示某个场景的
     */
    fun isInCurrent(sceneId: Long): Boolean {
        return this.sceneId == sceneId
    }

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child. This has to run
        // before any lazy view lookup below.
        LayoutInflater.from(context).inflate(R.layout.layout_inspiration_replay, this, true)
        replyList.layoutManager = LinearLayoutManager(context)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        context.getDrawable(R.drawable.drawable_inspiration_line)?.let {
            decoration.setDrawable(it)
        }
        replyList.addItemDecoration(decoration)

        inspirationReplyTry.setOnClickListener {
            onReplyTryListener?.invoke()
        }
        replayErrorRetryAgain.setOnClickListener {
            onReplyRequestRetryListener?.invoke()
        }
        // Each tap reports a load status for the configured position and the current ad scene,
        // then asks RewardAdStrategy to show the rewarded ad.
        replayAdFreeLayout.setOnClickListener {
            val positionId =
                ADSConfigManager.effectiveAdsConfig?.inspireChatAdCnf?.rewardAdPositionId
                    ?: ""
            AdsReporter.reportLoadStatus(
                positionId,
                SoulTalkAdManager.currentSceneId,
                1
            )
            RewardAdStrategy.showAd(
                rewardReport,
                { isShow: Boolean, adSource: AdCache<RewardedAd>? ->
                    logDebugMessage(
                        this,
                        "inspiration reply rewardAd show:$isShow"
                    )
                    // If the ad was actually shown, the panel is hidden at once without the
                    // slide-out animation.
                    if (isShow) {
                        dismiss(false)
                    }
                }) {
                getInspirationLeftInfo()
            }

            // This statistic is sent on every tap, whether or not an ad appears.
            CommonStatistics.IH7_006.send()
        }

        val colors = context.resources
        // Four colour stops run left to right. The corners are rounded by 6dp, converted to
        // pixels.
        val gradientDrawable = createHorizontalGradient(
            intArrayOf(
                colors.getColor(R.color.gradient_start),  // left
                colors.getColor(R.color.gradient_middle),     // middle
                colors.getColor(R.color.gradient_middle2),     // middle
                colors.getColor(R.color.gradient_end)         // end
            )
        )
        gradientDrawable.cornerRadius = DensityUtils.dpToPx(6f).toFloat()
        replayAdFreeLayout.background = gradientDrawable

        val layoutParams = replyContent.layoutParams
        // VIP users get a 180dp content area and everyone else gets 222dp. The height is fixed
        // here once, from the VIP state at construction.
        if (UserSession.isVip()) {
            layoutParams.height = DensityUtils.dpToPx(180f)
        } else {
            layoutParams.height = DensityUtils.dpToPx(222f)
        }
        replyContent.layoutParams = layoutParams
    }

    /**
     * The first row carries the network error text and the rest are blank. With a bound message
     * (msgId != 0) there is one blank row, for 2 rows in total; with msgId == 0 there are two, for
     * 3 in total.
     */
    internal fun getErrorDataList(): ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem> {
        return arrayListOf<SoulTalkConversationInspiration.InspirationMsgListItem>().apply {
            // 固定第一条为失败提示
            add(SoulTalkConversationInspiration.InspirationMsgListItem().apply {
                msg = context.getString(R.string.error_network_hint)
            })
            val count = if (isSupportUnlock()) 1 else 2
            for (i in 0 until count) {
                add(SoulTalkConversationInspiration.InspirationMsgListItem())
            }
        }
    }

    private fun getEmptyDataList(): ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem> {
        return arrayListOf<SoulTalkConversationInspiration.InspirationMsgListItem>().apply {
            val text = context?.resources?.getText(R.string.congratulation_purchse_success) ?: ""
            // Every row gets the same text: 2 rows when a message is bound, 3 when it is not.
            val count = if (isSupportUnlock()) 2 else 3
            for (i in 0 until count) {
                add(SoulTalkConversationInspiration.InspirationMsgListItem().apply {
                    msg = text.toString()
                })
            }
        }
    }

    // 加载中的item列表
    private fun getLoadingDataList(): ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem> {
        // Three folded loading rows are built. Only the first is marked isNormal = 1.
        return arrayListOf<SoulTalkConversationInspiration.InspirationMsgListItem>().apply {
            for (i in 0 until 3) {
                add(
                    SoulTalkConversationInspiration.InspirationMsgListItem().apply {
                        isFold = true
                        isLoading = true
                        isNormal = if (i == 0) 1 else 0
                    })
            }
        }
    }

    private fun showGenerateInspirationError() {
    }

    private fun showNewInspiration() {
    }

    /**
     * VIP users get the try button GONE, so it takes no space. For everyone else it is INVISIBLE,
     * which keeps its space in the layout until updateReplyTryAndAd shows it.
     */
    private fun showLoadingState() {
        replyContent.visibility = View.VISIBLE
        replyErrorLayout.visibility = View.GONE
        if (UserSession.isVip()) {
            inspirationReplyTry.visibility = View.GONE
        } else {
            inspirationReplyTry.visibility = View.INVISIBLE
        }
        replayAdFreeLayout.visibility = View.GONE
        replyAdArrow.visibility = View.GONE
    }

    private fun showContentState() {
        replyContent.visibility = View.VISIBLE
        replyErrorLayout.visibility = View.GONE
    }

    internal fun showErrorState() {
        replyErrorLayout.visibility = View.VISIBLE
        replyContent.visibility = View.GONE
    }

    private fun generateOneMoreBtnEnabled(enable: Boolean) {
    }

    /**
     * The margins are added to the existing values, so each call grows them again. If the params
     * are not ConstraintLayout params, the cast gives null and nothing changes.
     */
    private fun updateMargins(view: View, left: Int = 0, right: Int = 0) {
        val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            leftMargin += left
            rightMargin += right
            view.layoutParams = this
        }
    }

    private fun isSupportUnlock(): Boolean {
        return msgId != 0L
    }

    private fun adaptForTablet() {
        val context = context
        // The margins are applied inside post, so they land after the list's pending layout. Each
        // call adds another 6dp on both sides.
        if (context?.let { DeviceSupport.isTablet(it) } == true) {
            val margin = DensityUtils.dpToPx(6f)
            replyList.post {
                updateMargins(replyList, margin, margin)
            }
        }
    }


    fun showLoading() {
        logDebugMessage(this, "showLoading")
        isLoading = true
        isSelected = true
        // A running slide-out from dismiss is ended first.
        animation?.cancel()
        visibility = VISIBLE
        showLoadingState()
        // The adapter is replaced with the three placeholder rows from getLoadingDataList.
        initAdapter(getLoadingDataList())
    }


    // 实际显示某个INSPIRATION的内容
    fun show(sceneId: Long, msgId: Long, chatInspiration: SoulTalkConversationInspiration) {
        // The result is ignored unless the scene matches the one set by setSceneId or an earlier
        // request, so a late result for another scene cannot overwrite the panel.
        if (this.sceneId != sceneId) return
        isLoading = false
        isSelected = true
        animation?.cancel()
        visibility = VISIBLE

        this.sceneId = sceneId
        this.msgId = msgId
        this.chatInspiration = chatInspiration
        showContentState()
        logDebugMessage(
            this,
            "chatInspiration.leftTime:${chatInspiration.leftTime} reward hasValidAd:${RewardAdStrategy.isAvailable()}" +
                    " isVip:${UserSession.isVip()}" +
                    " chatInspiration.adsTime:${chatInspiration.adsTime}"
        )

        // Both counts are persisted before updateReplyTryAndAd, which reads them back from
        // ChatPreference rather than from the response.
        ChatPreference.INSPIRATION_REWARD_LEFT_TIMES.set(chatInspiration.adsTime)
        ChatPreference.INSPIRATION_TRY_LEFT_TIMES.set(chatInspiration.leftTime)
        updateReplyTryAndAd()

        //初始化回复内容
        val data = chatInspiration.inspirationMsgList
        // The placeholder is appended to the response's own list, so it is also present when
        // showView later reuses chatInspiration from cache.
        if (!UserSession.isVip()) {
            val item = SoulTalkConversationInspiration.InspirationMsgListItem()
            item.isEmptyPlaceholder = true
            data.add(item)
        }
        initAdapter(data as ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem>?)
        // This runs after isLoading has been cleared above, so the report check is not skipped.
        reportUploadI9T_010()
    }

    /**
     * Returns true only when the free tries are used up, reward uses remain and an ad is loaded.
     * For example, leftTimes 0, reward count 2 and an ad ready gives true, while leftTimes 1 gives
     * false. As a side effect, an ad load starts whenever none is available.
     */
    private fun canShowRewardAd(leftTimes: Int): Boolean {
        val rewardTime = ChatPreference.INSPIRATION_REWARD_LEFT_TIMES.get<Int>()
        val hasAd = RewardAdStrategy.isAvailable()
        //无广告时，请求加载广告
        if (!hasAd) {
            RewardAdStrategy.requestAd(rewardReport)
        }
        logDebugMessage(this, "leftTime:$leftTimes rewardLeftTimes:$rewardTime hasValidAd:$hasAd")
        if (leftTimes <= 0 && rewardTime!! > 0 && hasAd) {
            return true
        }
        return false
    }

    private fun updateReplyTryAndAd() {
        val tryleftTime = ChatPreference.INSPIRATION_TRY_LEFT_TIMES.get<Int>()
        logDebugMessage(this, "tryLeftTimes:$tryleftTime")
        if (UserSession.isVip()) {
            //Vip，啥也不显示
            replayAdFreeLayout.visibility = View.GONE
            inspirationReplyTry.visibility = View.GONE
        } else {
            // The label shows the remaining free tries, e.g. "Daily Free(3)".
            inspirationReplyTry.text = "Daily Free($tryleftTime)"
            inspirationReplyTry.visibility = View.VISIBLE
            if (canShowRewardAd(tryleftTime!!)) {
                replayAdFreeLayout.visibility = View.VISIBLE
                replyAdArrow.visibility = View.VISIBLE
                // The reward size comes from the ads config and falls back to 1, giving "Free +1".
                replyAdFreeCount.text =
                    "Free +" + (ADSConfigManager
                        .effectiveAdsConfig?.inspireChatAdCnf?.chatProcessInspireAdsReward
                        ?: 1)
            } else {
                replayAdFreeLayout.visibility = View.GONE
                replyAdArrow.visibility = View.GONE
            }
        }

    }

    /**
     * The top margin is reset to 0. The bottom margin is set to 64dp when shown and to 0
     * otherwise, which reserves room under the list.
     */
    fun showGenerateOneMoreBtn(show: Boolean) {
        val defaultBtnHeight = 0
        val buttonHeight = DensityUtils.dpToPx(64f)
        val layoutParams = replyList.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = defaultBtnHeight
        layoutParams.bottomMargin = if (show) buttonHeight else 0
        replyList.layoutParams = layoutParams
    }

    // 根据cnt/limitCnt情况，判断OneMore按钮状态
    internal fun handleGenerateOneMoreBtn(item: SoulTalkConversationInspiration) {
        if (isSupportUnlock()) {
            // 如果支持，就显示，否则隐藏
            showGenerateOneMoreBtn(true)

            // Rows with a positive inspirationId are counted. The button is enabled only while
            // that count is below cntLimit; for example, 2 such rows against a limit of 3 enables
            // it.
            val adapter = (replyList.adapter as? InspirationAdapter) ?: return
            val list = adapter.items ?: return

            var count = 0
            if (list.isNotEmpty()) {
                for (listItem in list) {
                    if (listItem != null && listItem.inspirationId > 0L) {
                        count++
                    }
                }
            }

            val isOver = count >= cntLimit
            // 未超过限制，则可以点击
            if (!isOver) {
                generateOneMoreBtnEnabled(true)
            }
        } else {
            // 如果不支持，则隐藏按钮
            showGenerateOneMoreBtn(false)
        }
    }

    /**
     * All four must hold: the same message, the same scene, an unchanged mother language, and a
     * response still held. After an error, chatInspiration is null, so this is false.
     */
    private fun hasCache(sceneId: Long, msgId: Long): Boolean {
        return (this.msgId == msgId && this.sceneId == sceneId && language == UserSession.getMotherLanguage() && chatInspiration != null)
    }

    private fun getInspiration(sceneId: Long, msgId: Long, advanceRefresh: Int) {
        this.sceneId = sceneId
        this.msgId = msgId
        // The value is also copied into a local below, so each callback can compare its own
        // request against the newest one stored on the view.
        this.requestId = System.currentTimeMillis()
        val input = SoulTalkConversationInspiration.Input.buildInput(sceneId, msgId, 1)

        val requestId = this.requestId
        Net.post(context, input,
            object : Net.SuccessListener<SoulTalkConversationInspiration?>() {
                override fun onResponse(responseData: SoulTalkConversationInspiration?) {
                    // A response is dropped if the scene changed or a newer request was issued
                    // after this one.
                    if (input.sceneId != this@InspirationReplyView.sceneId) return
                    if (requestId != this@InspirationReplyView.requestId) return
                    isError = false
                    chatInspiration = responseData
                    // The response is cached even while the panel is hidden, so showView can use
                    // it later. It is only rendered while the panel is visible.
                    if (!isInShow()) return
                    replyContent.visibility = VISIBLE
                    if (visibility == VISIBLE) {
                        responseData?.let {
                            val cleanedList: MutableList<SoulTalkConversationInspiration.InspirationMsgListItem> =
                                mutableListOf()
                            responseData.inspirationMsgList?.let {
                                // An empty list, a null list and a null response all fall back to
                                // the error rows.
                                if (it.size <= 0) {
                                    initAdapter(getErrorDataList())
                                    return
                                }
                                // 过滤出非空且消息不为空的项
                                cleanedList.addAll(it.filterNotNull().filterNot { item ->
                                    item.msg.isNullOrEmpty()
                                })

                                // 更新适配器数据
                                initAdapter(cleanedList as ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem>?)
                                handleGenerateOneMoreBtn(responseData)
                            } ?: run { initAdapter(getErrorDataList()) }
                        } ?: run { initAdapter(getErrorDataList()) }
                    }
                }
            },
            object : Net.ErrorListener() {
                override fun onErrorResponse(error: NetError?) {
                    if (input.sceneId != this@InspirationReplyView.sceneId) return
                    if (requestId != this@InspirationReplyView.requestId) return
                    // The cache is cleared, so a later showView misses and the caller must request
                    // again.
                    chatInspiration = null
                    isError = true
                    if (!isInShow()) return
                    showErrorState()
                    if (visibility == VISIBLE) {
                        initAdapter(getErrorDataList())
                    }
                }
            })
    }

    fun showErrorView(sceneId: Long, msgId: Long, count: Int) {
        // Like show, this is ignored for any scene other than the current one.
        if (this.sceneId != sceneId) return
        isSelected = true
        visibility = VISIBLE
        this.sceneId = sceneId
        this.msgId = msgId
        chatInspiration = null
        isError = true
        if (!isInShow()) return
        showErrorState()
    }

    /**
     * Returns true when the cached response was displayed. A false result means nothing changed
     * and the caller has to load the data.
     */
    fun showView(sceneId: Long, msgId: Long): Boolean {
        if (hasCache(sceneId, msgId)) {
            logDebugMessage(this, "inspiration replay has cache, so use cache")
            isSelected = true
            visibility = VISIBLE
            replyList?.visibility = View.VISIBLE
            initAdapter(chatInspiration?.inspirationMsgList as ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem>?)
            chatInspiration?.let {
                handleGenerateOneMoreBtn(it)
            }
            updateReplyTryAndAd()
            return true
        }
        return false
    }

    fun dismiss(isNeedAnimation: Boolean) {
        logDebugMessage(this, "dismiss isNeedAnimation:$isNeedAnimation visibility:$visibility")
        // isSelected is cleared before the animation starts, so the end handler knows to hide the
        // view.
        isSelected = false
        animation?.cancel()
        // If the view is already hidden, this returns before the show listener is told false.
        if (visibility != View.VISIBLE) return
        if (isNeedAnimation) {
            // With the animation, the view stays VISIBLE until onAnimationEnd sets it GONE.
            this.startAnimation(animationOut)
        } else {
            this.visibility = GONE
        }
        onViewShowListener?.invoke(false)
    }

    /**
     * A single lazily loaded animation and listener are reused by every animated dismiss.
     */
    private val animationOut: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.activity_translate_in_right_to_left_repeat).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // A view shown again while it slid out stays shown.
                    if (!isSelected) visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
    }

    /**
     * Each row is folded. Every row after the first is marked limited while isLimitDisplay holds;
     * for example, 3 rows with no free tries left for a non-VIP user give false, true, true. A new
     * adapter replaces the old one on each call.
     */
    internal fun initAdapter(
        data: ArrayList<SoulTalkConversationInspiration.InspirationMsgListItem>? = null,
    ) {
        data?.let {
            for (index in it.indices) {
                val item = it[index]
                item?.isFold = true
                item?.isLimitDisplay = index != 0 && isLimitDisplay()
            }
        }

        // Taps on rows with empty text, such as loading or blank error rows, are not passed to the
        // select listener.
        val adapter = InspirationAdapter(data) { replyMsg ->
            if (!replyMsg.msg.isNullOrEmpty()) {
                onSelectListener?.invoke(replyMsg)
            }
        }
        adapter.setOnReplyClickListener {
            onEditListener?.invoke(it)
        }
        replyList.adapter = adapter
    }

    private fun isLimitDisplay(): Boolean {
        val tryLeftTimes = ChatPreference.INSPIRATION_TRY_LEFT_TIMES.get<Int>()
        // Limited display applies only to non-VIP users whose stored free-try count is 0 or lower.
        return tryLeftTimes!! <= 0 && !UserSession.isVip()
    }

    private fun insertOneEmptyData() {
        val adapter = (replyList.adapter as? InspirationAdapter) ?: return
        val list = adapter.items ?: return
        list.add(SoulTalkConversationInspiration.InspirationMsgListItem().apply {
            msg = context.getString(R.string.congratulation_purchse_success)
        })

        // The new row is at the end of the adapter's list, and the list then scrolls to it.
        adapter.notifyItemChanged(list.lastIndex)
        replyList.scrollToPosition(list.lastIndex)
    }


    /**
     * 满足激励广告展示条件时上报I9T_010
     */
    private fun reportUploadI9T_010() {
        Log.i("soulLog", "reportUploadI9T_010 isLoading:${isLoading}")
        // The report is sent only after loading has finished and when canShowRewardAd holds, which
        // can also start an ad load.
        if (!isLoading) {
            //上报I9T_010
            val tryleftTime = ChatPreference.INSPIRATION_TRY_LEFT_TIMES.get<Int>()

            if (canShowRewardAd(tryleftTime!!)) {
                val positionId =
                    ADSConfigManager.effectiveAdsConfig?.inspireChatAdCnf?.rewardAdPositionId
                        ?: ""
                AdsReporter.reportChatRounds(
                    positionId,
                    SoulTalkAdManager.currentSceneId,
                    SoulTalkAdManager.hotStartThreshold
                )
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        Log.i(SoulTalkDebugLogManager.logTag, "setVisibility:$visibility")
        if (visibility == VISIBLE) {
            // The show listener, the 200ms slide back to translationX 0 and the report fire only
            // on a change from a non-visible state. updateReplyTryAndAd runs on every VISIBLE
            // call.
            if (getVisibility() != VISIBLE) {
                onViewShowListener?.invoke(true)
                this.animate().translationX(0f).setInterpolator(LinearInterpolator())
                    .setDuration(
                        200
                    ).start()
                reportUploadI9T_010()
            }
            updateReplyTryAndAd()
        } else if (visibility == GONE) {
            getVisibility()
        }
        // The super call comes last, so getVisibility above still returns the previous value.
        super.setVisibility(visibility)
    }
}
