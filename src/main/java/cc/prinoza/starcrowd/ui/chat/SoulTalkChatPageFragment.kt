/*
 * Runs one chat scene as a page inside the activity's ViewPager2, adding a page header, a history
 * button and an optional opening video on top of the chat screen built by the base fragment. The
 * activity drives it through setPageState and onPageScrollStateChanged, and those flags decide
 * whether chat data loads, the video starts or the ad check runs. When the chat init data arrives,
 * startVideoPlayerIfNeed either starts chat at once for scenes listed in a played-video
 * preference, or plays the start animation, which completion, error or a rendered prompt item
 * later dismisses. Several handlers toggle the pager's isUserInputEnabled so swipes don't clash
 * with recording, open panels, background touches or a pending ad. Video stalls, pauses, progress,
 * errors and ends are sent as statistics events.
 */
package cc.prinoza.starcrowd.ui.chat

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.preference.SoulTalkChatPreference
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkAudioRecordButton
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatHeaderView
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatPageHeaderView
import cc.prinoza.starcrowd.videoplayer.exo.ExoVideoPlayer
import cc.prinoza.starcrowd.videoplayer.model.InitPropsModel

import prefs.ChatPreferenceStore

import display.DensityUtils
import listener.VideoPlayerListenerAdapter

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SoulTalkChatPageFragment : SoulTalkChatFragment() {
    /**
     * Set by setPageState; true while this is the page the activity shows, and it gates data
     * loading, video, the navigation bar colour and ads.
     */
    private var isPageActive: Boolean = false
    /**
     * Set together with isPageActive; both must be true before startVideoPlayerIfNeed plays
     * anything.
     */
    private var isChatReady: Boolean = false
    /**
     * Created in initHeaderView only when a context exists; getChatHeaderView, showWakeUp and
     * showTakeDown read it, so they throw if it was never set.
     */
    lateinit var headerView: SoulTalkChatPageHeaderView

    /**
     * Current start-animation player, or null when none is attached; closeVideo clears it only if
     * it is still the same instance it dismissed.
     */
    var videoPlayer: ExoVideoPlayer? = null
    /**
     * Called with true when a video starts and with false when the current player is dismissed.
     */
    var videoPlayCallback: ((Boolean) -> Unit)? = null
    /**
     * Kept so each startVideoPlayerIfNeed call can remove its previous observer before adding a
     * new one.
     */
    private var chatInitVideoObserver: Observer<SoulTalkChatInit>? = null
    
    /**
     * One-shot flags for the 1 s and 3 s progress reports; nothing in this class resets them, so
     * each fragment instance sends each report at most once.
     */
    private var hasReportedOneSecond = false
    private var hasReportedThreeSeconds = false

    /**
     * Sent with every video statistic: 0 for the video started from chat init, 1 for the one
     * started after a prompt item renders.
     */
    var videoPath = 0
    /**
     * Read from the arguments, and 0 when the key is missing.
     */
    private var position = 0
    /**
     * Scoped to the activity, so all pages share one instance.
     */
    val pageViewModel by activityViewModels<SoulTalkChatPageViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the binding first, and the header and footer steps below read
        // it, so they must run after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        position = arguments?.getInt("position") ?: 0
        initHeaderView()
        initExtra()
        initFooter()

        // Forwards each non-null init to the shared view model's flow; emit suspends, so it runs
        // inside a coroutine.
        chatViewModel.chatInitLiveData.observe(viewLifecycleOwner) { init ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (init != null) {
                    pageViewModel.initFlow.emit(init)
                }
            }
        }
        return view
    }

    /**
     * Coming back from the history screen resumes this fragment, so the flag set when history
     * opened is cleared here.
     */
    override fun onResume() {
        super.onResume()
        Log.w("chat", "onResume ${isHistoryOpen}")
        isHistoryOpen = false
    }

    /**
     * The page header is shown only in the wake-up state; showTakeDown hides it again.
     */
    override fun showWakeUp() {
        super.showWakeUp()
        headerView.visibility = View.VISIBLE
    }

    /**
     * Hides the header and icon and turns the hint into a button: for calendar take-downs it asks
     * the activity to remove this scene, otherwise it passes the current keyboard state to the
     * base take-down handler.
     */
    override fun showTakeDown(defaultText: String, isCalendarTakeDownText: Boolean) {
        super.showTakeDown(defaultText, isCalendarTakeDownText)
        headerView.visibility = View.INVISIBLE
        binding?.iconImage?.visibility = View.GONE
        binding?.let {
            it.hintText.setText(if (isCalendarTakeDownText) R.string.st_chat_take_down_button else R.string.st_chat_take_down_button_no_open)
            it.hintText.setOnClickListener {
                if (isCalendarTakeDownText) {
                    (activity as? SoulTalkChatPageActivity)?.removeScene(sceneId)
                } else {
                    handleTakeDownClick(isKeyboardShown)
                }
            }
        }
    }

    /**
     * Pages leave the activity theme unchanged, so both theme hooks are empty.
     */
    override fun changeActivityDarkMode(enable: Boolean) {
    }

    override fun restoreActivityTheme() {
    }

    private fun initExtra() {
    }

    /**
     * Hides the base layout's header and title, then adds a 40 dp page header below the background
     * image, kept invisible until showWakeUp; with no context nothing is added.
     */
    private fun initHeaderView() {
        binding?.headerView?.visibility = View.INVISIBLE
        binding?.titleText?.visibility = View.INVISIBLE

        context?.let {
            headerView = SoulTalkChatPageHeaderView(it)
            var layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(40F))
            layoutParams.topToBottom = R.id.background_image
            binding?.root?.addView(headerView, layoutParams)
            headerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Turns on the mode and history buttons. Opening history stops audio, hands this page's
     * arguments plus ignoreCache to the history fragment, logs the event and marks history as
     * open.
     */
    private fun initFooter() {
        binding?.let {
            it.changeModelButton.showChangeModel(true)
            it.changeModelButton.showHistory(true)
            it.changeModelButton.onHistoryShowListener = {
                stopAudioPlayback()
                var intent = Intent()
                arguments?.let {
                    // Writes into the fragment's own arguments bundle, so ignoreCache stays set
                    // there afterwards too.
                    it.putBoolean("ignoreCache", true)
                    intent.putExtras(it)
                }

                val historyFragment = SoulTalkChatHistoryFragment.createFromIntent(intent)
                showFragment(historyFragment, "fragmentHistory")

                CommonStatistics.HS1_004.send(
                    "refer1", refer,
                    "Scenes", sceneNo.toString(),
                    "withMemory", chatTitle,
                    "Recommend", sessionId
                )
                isHistoryOpen = true
            }
        }
        // The pager must not swipe while a voice message is being recorded
        setRecordListener(object : SoulTalkAudioRecordButton.AudioRecordListener {
            // Pressing to record locks the pager, and cancel or confirm unlocks it; moving inside
            // or outside changes nothing.
            override fun onPress() {
                (activity as? SoulTalkChatPageActivity)?.let {
                    it.viewPage.isUserInputEnabled = false
                }
            }

            override fun onMoveInside2() {
            }

            override fun onMoveOutside2() {
            }

            override fun onCancel2() {
                (activity as? SoulTalkChatPageActivity)?.let {
                    it.viewPage.isUserInputEnabled = true
                }
            }

            override fun onConfirm2() {
                (activity as? SoulTalkChatPageActivity)?.let {
                    it.viewPage.isUserInputEnabled = true
                }
            }
        })
    }

    /**
     * Sending stops audio playback and posts the message to the message view model, which delivers
     * it on the main thread later.
     */
    override fun initMessageSendListener() {
        binding?.secondFooterView?.let {
            it.onMessageSendListener = { message ->
                stopAudioPlayback()
                messageViewModel.sendMessageEvent.postValue(message)
            }
        }
    }

    /**
     * Swipes are allowed only while the bottom panel is closed (height 0 or less); any open panel
     * locks them.
     */
    override fun onPanelHeightChanged(height: Int) {
        super.onPanelHeightChanged(height)
        (activity as? SoulTalkChatPageActivity)?.let {
            it.viewPage.isUserInputEnabled = height <= 0
        }
    }

    /**
     * Locks swipes while the background item is being touched, so a drag on it doesn't turn the
     * page.
     */
    override fun onBackgroundItemTouch(isTouching: Boolean) {
        super.onBackgroundItemTouch(isTouching)
        Log.w("chat", "onBackgroundItemTouch $isTouching")
        (activity as? SoulTalkChatPageActivity)?.viewPage?.isUserInputEnabled = !isTouching
        Log.w("chat", "onBackgroundItemTouch ${(activity as? SoulTalkChatPageActivity)?.viewPage?.isUserInputEnabled}")
    }

    /**
     * Acts only for the active, ready page whose message list is not in edit mode.
     */
    override fun startVideoPlayerIfNeed() {
        super.startVideoPlayerIfNeed()
        if (isPageActive && isChatReady && binding?.contentView?.messageListIsEditable == false) {
            // Each call replaces the observer of the call before. LiveData hands it the current
            // init at once if one is already set.
            chatInitVideoObserver?.let { chatViewModel.chatInitLiveData.removeObserver(it) }
            chatInitVideoObserver = Observer<SoulTalkChatInit> { init ->
                init?.let {
                    val sceneId = init.sceneId
                    // The preference holds comma-joined scene ids whose video already played, and
                    // those scenes start chat at once; for example, stored "12,7" splits to
                    // ["12","7"], so sceneId 7 matches and sceneId 1 does not.
                    if (ChatPreferenceStore.getString(SoulTalkChatPreference.KEY_CHAT_PLAY_VIDEO)!!.split(",").contains(sceneId.toString())) {
                        startChat()
                    } else {
                        // Other scenes try the start video, and if there is none or an ad is
                        // pending, chat starts straight away.
                        videoPath = 0
                        if (!startVideoPlayer()) {
                            startChat()
                        }
                    }
                }
            }.also { chatViewModel.chatInitLiveData.observe(viewLifecycleOwner, it) }

        }
    }

    /**
     * Only the visible page loads its data, so pages the pager keeps off screen don't fetch.
     */
    override fun loadChatData() {
        if (isPageActive) {
            super.loadChatData()
        }
    }

    /**
     * Both flags are stored before the calls below because hasPendingAd, reached through
     * onKeyboardVisible, reads isPageActive.
     */
    fun setPageState(isActive: Boolean, isReady: Boolean) {
        this.isPageActive = isActive
        this.isChatReady = isReady
        // A page leaving the screen hides itself and closes its video. Both paths then re-run the
        // keyboard/ad check with visible false.
        if (!isPageActive) {
            onPageHidden()
            closeVideo()
        }
        onKeyboardVisible(false)
    }

    /**
     * State 0 is ViewPager2.SCROLL_STATE_IDLE; once the pager settles, the ad check runs again
     * with the keyboard treated as hidden.
     */
    fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            onKeyboardVisible(false)
        }
    }

    /**
     * Only the active page sets the window's navigation bar colour, so off-screen pages don't
     * overwrite it; without a context it falls back to black.
     */
    override fun updateNavigationBarColor() {
        if (isPageActive) {
            val color = context?.getColor(R.color.color_black_70) ?: Color.BLACK
            activity?.window?.navigationBarColor = color
        }
    }

    /**
     * Synchronized on this fragment. When an ad is pending and the pager is idle, it marks the ad
     * as shown and locks swipes for one second, with the unlock posted on the change-model button;
     * this branch does not call showAd.
     */
    @Synchronized
    override fun onKeyboardVisible(visible: Boolean) {
        if (hasPendingAd() && (activity as? SoulTalkChatPageActivity)?.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            activity?.let {
                chatViewModel.chatInitLiveData.value?.hasShowed = true
                (it as? SoulTalkChatPageActivity)?.viewPage?.isUserInputEnabled = false
                binding?.changeModelButton?.postDelayed({
                    resetUserInputEnabled()
                }, 1000L)
            }
        } else if (chatViewModel.chatInitLiveData.value?.showAd == 1) {
            // Otherwise the activity shows the ad only if the keyboard is visible and the ad has
            // not been marked as shown.
            if (chatViewModel.chatInitLiveData.value?.hasShowed != true && visible) {
                (activity as? SoulTalkChatPageActivity)?.showAd()
            }
        }
    }

    private fun resetUserInputEnabled() {
        (activity as? SoulTalkChatPageActivity)?.let {
            it.viewPage.isUserInputEnabled = true
        }
    }

    /**
     * True only when this page is active, init is loaded with showAd 1 and hasShowed exactly
     * false, and the activity does not report isBeyondCurrent as true; a null hasShowed counts as
     * not pending.
     */
    private fun hasPendingAd(): Boolean {
        return isPageActive &&
               chatViewModel.chatInitLiveData.value != null &&
               chatViewModel.chatInitLiveData.value?.showAd == 1 &&
               chatViewModel.chatInitLiveData.value?.hasShowed == false &&
               (activity as? SoulTalkChatPageActivity)?.isBeyondCurrent() != true
    }

    /**
     * Exposes the same pending-ad check to callers outside this class.
     */
    fun shouldShowAd(): Boolean {
        return hasPendingAd()
    }

    /**
     * Returns true once a player is created and attached, and false after hiding the loading view
     * when there is no start animation or an ad is pending. Before playing, it appends sceneNo to
     * the played list that startVideoPlayerIfNeed checks.
     */
    private fun startVideoPlayer(): Boolean {
        if (chatViewModel.chatInitLiveData.value?.startAnimation != null && chatViewModel.chatInitLiveData.value?.startAnimation?.videoUrl?.length != 0 && !shouldShowAd()) {
            var playedVideoSceneIds = ChatPreferenceStore.getString(SoulTalkChatPreference.KEY_CHAT_PLAY_VIDEO)
            // For example, a stored "3" with sceneNo 5 becomes "3,5".
            ChatPreferenceStore.putString(SoulTalkChatPreference.KEY_CHAT_PLAY_VIDEO, "$playedVideoSceneIds,$sceneNo")
            if (videoPlayCallback != null) {
                videoPlayCallback?.invoke(true)
            }

            // The player fills the whole root layout, drawn on top of the chat views already
            // added.
            videoPlayer = ExoVideoPlayer(requireContext())
            binding?.root?.addView(videoPlayer, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            videoPlayer?.let {
                val model = InitPropsModel()
                model.url = chatViewModel.chatInitLiveData.value?.startAnimation?.videoUrl
                model.coverUrl = chatViewModel.chatInitLiveData.value?.startAnimation?.coverImageUrl
                it.init(model, object : VideoPlayerListenerAdapter() {
                    // Playback starts only once the source is prepared, and the loading view is
                    // hidden at that point.
                    override fun onPrepared() {
                        super.onPrepared()
                        videoPlayer?.play()
                        hideLoadingView()
                    }

                    override fun onBuffering() {
                        super.onBuffering()
                        // Only buffering after playback has started counts as a stall; buffering
                        // at position 0 is not reported.
                        if ((videoPlayer?.getCurrentPosition() ?: 0L) > 0) {
                            CommonStatistics.HS1_011.send(
                                "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString()
                                    ?: "",
                                "videoPath",
                                videoPath.toString(),
                                "lagDuration",
                                videoPlayer?.getCurrentPosition().toString()
                            )
                        }
                    }

                    // Finish path: dismiss the player, report the end, then start chat.
                    override fun onCompleted() {
                        super.onCompleted()
                        if (CustomApplication.isQaBuild()) {
                            Toast.makeText(context, "播放完成，关闭视频", Toast.LENGTH_SHORT).show()
                        }
                        closeVideo()
                        reportVideoEnd()
                        startChat()
                    }

                    // Errors are reported with their code and message and then handled like
                    // completion, but without the end report.
                    override fun onError(errCode: Int, errMsg: String) {
                        super.onError(errCode, errMsg)
                        if (CustomApplication.isQaBuild()) {
                            Toast.makeText(context, "播放失败，关闭视频: code=${errCode}, msg=${errMsg}", Toast.LENGTH_SHORT).show()
                        }
                        CommonStatistics.HS1_014.send(
                            "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString()
                                ?: "",
                            "videoPath", videoPath.toString(),
                            "lagDuration", videoPlayer?.getCurrentPosition().toString(),
                            "errCode", errCode.toString(),
                            "errMsg", errMsg
                        )
                        closeVideo()
                        startChat()
                    }

                    override fun onProgress(progress: Long) {
                        super.onProgress(progress)
                        reportPlayProgress(progress)
                    }

                    // A stop before completion reports how far playback got; a stop on a completed
                    // video is not reported.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if (!isPlaying) {
                            if (videoPlayer?.isComplete != true) {
                                CommonStatistics.HS1_010.send(
                                    "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString()
                                        ?: "",
                                    "videoPath",
                                    videoPath.toString(),
                                    "VideoplayTime",
                                    videoPlayer?.getCurrentPosition().toString()
                                )
                            }
                        }
                    }
                })
            }
        } else {
            hideLoadingView()
            return false
        }
        return true
    }

    private fun reportVideoEnd() {
        CommonStatistics.HS1_012.send(
            "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
            "videoPath",
            videoPath.toString()
        )
    }

    /**
     * Each threshold fires once per instance. Progress calls of 800, 1200 and 3100 send the 1 s
     * event at 1200 and the 3 s event at 3100; a single jump to 3500 sends both in one call.
     */
    private fun reportPlayProgress(progress: Long) {
        if (progress >= 1000 && !hasReportedOneSecond) {
            CommonStatistics.HS1_009.send(
                "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                "videoPath",
                videoPath.toString(),
                "VideoplayTime",
                videoPlayer?.getCurrentPosition().toString()
            )
            hasReportedOneSecond = true
        }
        if (progress >= 3000 && !hasReportedThreeSeconds) {
            CommonStatistics.HS1_013.send(
                "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                "videoPath",
                videoPath.toString()
            )
            hasReportedThreeSeconds = true
        }
    }

    /**
     * A rendered prompt sets videoPath to 1, dismisses any current video, logs the event and tries
     * the start animation again.
     */
    override fun onItemRendered(item: ChatItem.PromptItem) {
        super.onItemRendered(item)
        videoPath = 1
        closeVideo()
        CommonStatistics.HS1_008.send(
            "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
            "videoPath",
            videoPath.toString()
        )
        // The result is ignored here, so when no video plays, only the loading view is hidden and
        // chat is not started again.
        startVideoPlayer()
    }

    fun closeVideo() {
        // Does nothing unless the player is attached. Removal and release wait for the 400 ms
        // animation to end, and touch only the dismissed player, not one started meanwhile.
        val player = videoPlayer
        player?.parent?.let {
            animateDismiss(player, 400L) {
                binding?.root?.removeView(player)
                player.release()
                if (videoPlayer === player) {
                    videoPlayer = null
                    if (videoPlayCallback != null) {
                        videoPlayCallback?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * Shrinks and fades the view at the same time. All three animators share one duration, so the
     * end listener on the X-scale animator alone marks the end of the whole effect; alpha keeps
     * the default interpolator.
     */
    private fun animateDismiss(view: View, duration: Long, endCallback: () -> Unit) {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)

        scaleXAnimator.duration = duration
        scaleYAnimator.duration = duration
        alphaAnimator.duration = duration

        scaleYAnimator.interpolator = DecelerateInterpolator(0.5f)
        scaleXAnimator.interpolator = DecelerateInterpolator(0.5f)
        scaleXAnimator.addListener(AnimationEndListener({ endCallback() }))

        scaleXAnimator.start()
        scaleYAnimator.start()
        alphaAnimator.start()
    }

    override fun showImagePicker() {
        // disable image picker for soul talk
    }

    /**
     * Throws if initHeaderView ran without a context, since headerView is then never set.
     */
    override fun getChatHeaderView(): SoulTalkChatHeaderView {
        return headerView;
    }

    companion object {
        /**
         * Builds a page whose arguments are the intent's extras; position and the bundle handed to
         * history are read from them.
         */
        fun newInstance(intent: Intent): SoulTalkChatPageFragment {
            val fragment = SoulTalkChatPageFragment()
            fragment.arguments = intent.extras
            return fragment
        }
    }
}
