/*
 * Shows an opening video full-screen over a chat item fragment and sends playback statistics.
 * startVideoIfNeeded watches the chat-init LiveData. For a scene not yet in the comma-separated
 * list in the preference store, it calls startVideoPlayer. Otherwise, or when starting fails, it
 * plays the last media message. startVideoPlayer records the scene, adds an ExoVideoPlayer to the
 * fragment's root and wires listener callbacks that report stats and call closeVideo on completion
 * or error. closeVideo animates the player out, then removes and releases it.
 */
package cc.prinoza.starcrowd.ui.homechat.impl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.preference.SoulTalkChatPreference
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.videoplayer.exo.ExoVideoPlayer
import cc.prinoza.starcrowd.videoplayer.model.InitPropsModel
import prefs.ChatPreferenceStore
import listener.VideoPlayerListenerAdapter

/**
 * 播放开场动画
 */
class SoulTalkHomeChatVideoImpl(
    val fragment: SoulTalkHomeChatItemFragment,
    private val netViewModel: SoulTalkChatNetViewModel,
    val chatViewModel: ChatViewModel
) {

    /**
     * 用于区分是开场播放的还是引导弹窗中的视频播放
     */
    var videoPathCode = 0
    /**
     * The player now on screen, or null. startVideoPlayer replaces it, and closeVideo's end
     * callback clears it only while it still holds the instance being closed.
     */
    var player: ExoVideoPlayer? = null
    /**
     * Kept so a later startVideoIfNeeded call can remove the observer it registered earlier before
     * adding a new one.
     */
    private var chatInitObserver: Observer<SoulTalkChatInit>? = null

    /**
     * Set once a milestone stat is sent. Nothing here resets them, so each milestone is reported
     * at most once for the life of this object, across all videos it plays.
     */
    private var reportedOneSecond = false
    private var reportedThreeSeconds = false

    /**
     * Called from onCompleted. The scene id falls back to an empty string when chat-init or its
     * scene id is null, and both scene keys carry the same value.
     */
    private fun sendVideoStartStat() {
        CommonStatistics.HS1_012.send(
            "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
            "Scenes", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
            "videoPath", videoPathCode.toString(),
        )
    }

    /**
     * Position is in milliseconds. Example: a first call with 3500 and neither flag set sends
     * HS1_009 and then HS1_013 in the same call.
     */
    private fun sendProgressStat(progress: Long) {
        if (progress >= 1000 && !reportedOneSecond) {
            CommonStatistics.HS1_009.send(
                "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                "Scenes", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                "videoPath", videoPathCode.toString(),
                "VideoplayTime", player?.getCurrentPosition().toString()
            )
            reportedOneSecond = true
        }

        if (progress >= 3000 && !reportedThreeSeconds) {
            CommonStatistics.HS1_013.send(
                "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                "Scenes", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                "videoPath", videoPathCode.toString()
            )
            reportedThreeSeconds = true
        }
    }

    /**
     * Shrinks and fades the view to nothing. Only the scale animators get the decelerate
     * interpolator; alpha keeps its default. onEnd is tied to the X-scale animator alone, which
     * shares its duration with the other two.
     */
    private fun animateOut(
        view: View,
        duration: Long,
        onEnd: () -> Unit
    ) {
        // 创建 ScaleX, ScaleY, Alpha 动画
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)

        // 设置动画时长
        scaleXAnimator.duration = duration
        scaleYAnimator.duration = duration
        alphaAnimator.duration = duration

        // 设置动画插值器
        scaleYAnimator.interpolator = DecelerateInterpolator(0.5f)
        scaleXAnimator.interpolator = DecelerateInterpolator(0.5f)

        scaleXAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onEnd.invoke()
            }
        })

        scaleXAnimator.start()
        scaleYAnimator.start()
        alphaAnimator.start()
    }

    /**
     * The player is captured in a local so that the end callback removes and releases this
     * instance, even if startVideoPlayer assigns a new one during the 400 ms animation. The
     * identity check then keeps the new player and skips the visibility callback. Does nothing
     * when there is no player or it is not attached.
     */
    fun closeVideo() {
        val closing = player
        if (closing?.parent != null) {
            animateOut(closing, 400) {
                fragment.binding?.root?.removeView(closing)
                closing.release()
                if (player === closing) {
                    player = null
                    fragment.onVisibilityChange?.invoke(false)
                }
            }
        }
    }

    /**
     * Replays the video from a prompt item under path code 1. Any current video is closed first,
     * and startVideoPlayer can still decline to play.
     */
    fun onVideoItemClicked(item: ChatItem.PromptItem) {
        videoPathCode = 1
        closeVideo()
        CommonStatistics.HS1_008.send(
            "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
            "Scenes", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
            "videoPath", "1",
        )
        startVideoPlayer()
    }

    /**
     * Pauses only a player that is attached to a view.
     */
    fun pauseVideo() {
        if (player?.parent != null) {
            player?.pause()
        }
    }

    /**
     * 是否符合直接播放视频的条件
     */
    fun startVideoIfNeeded() {
        // Runs only while the view model is both active and in the foreground.
        if (chatViewModel.active && chatViewModel.foreground) {
            val tempBinding = fragment.binding ?: return
            // Continues only when messageListIsEditable is exactly false and the fragment is
            // added; a null chat content view also returns.
            if (tempBinding.chatContentView?.messageListIsEditable != false || !fragment.isAdded) return

            // The observer is bound to the view lifecycle, so it stops with the view. It runs
            // again on every new chat-init value, not just once, and replaces the observer of an
            // earlier call.
            chatInitObserver?.let { chatViewModel.chatInitLiveData.removeObserver(it) }
            // Example: with "5,7" stored and scene id 7, the split list contains "7", so the video
            // is skipped and the last media message plays instead.
            chatInitObserver = Observer<SoulTalkChatInit> {
                if (it != null) {
                    val hasPlayed =
                        ChatPreferenceStore.getString(SoulTalkChatPreference.KEY_CHAT_PLAY_VIDEO)!!
                            .split(",").contains(it.sceneId.toString())
                    if (!hasPlayed) {
                        // Marks an automatic start, as opposed to path 1 from onVideoItemClicked.
                        videoPathCode = 0
                        // A false result means no player was created, so the last media message
                        // plays instead.
                        if (!startVideoPlayer()) {
                            fragment.messageListPresenter?.playLastMediaMessage()
                        }
                    } else {
                        // 尝试播放最后一个媒体文件
                        fragment.messageListPresenter?.playLastMediaMessage()
                    }
                }
            }.also { chatViewModel.chatInitLiveData.observe(fragment.viewLifecycleOwner, it) }
        }
    }

    fun startVideoPlayer(): Boolean {
        // No start animation, or one with an empty video URL, means there is no video. The
        // fragment's resume hook still runs.
        if (chatViewModel.chatInitLiveData.value?.startAnimation == null || (chatViewModel.chatInitLiveData.value?.startAnimation != null && chatViewModel.chatInitLiveData.value?.startAnimation?.videoUrl?.isEmpty() == true)) {
            fragment.onResumeHook()
            return false
        }

        // A page with an ad pending gets no opening video.
        if (fragment.payLauncher?.isPayEligible() == true) {
            fragment.onResumeHook()
            return false
        }

        // 记录已播放过开场视频的场景
        ChatPreferenceStore.putString(
            SoulTalkChatPreference.KEY_CHAT_PLAY_VIDEO,
            ChatPreferenceStore.getString(SoulTalkChatPreference.KEY_CHAT_PLAY_VIDEO)
                .toString() + "," + chatViewModel.sceneId
        )

        fragment.onVisibilityChange?.invoke(true)
        val activity = fragment.activity
        if (activity == null || activity.isDestroyed) return false
        // The player fills the fragment root with MATCH_PARENT on both axes.
        player = ExoVideoPlayer(activity).apply {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
            )
            fragment.binding?.root?.addView(this, params)
        }

        // The callbacks below read the player field, not this instance, so they act on whichever
        // player is current when they fire.
        player?.init(
            InitPropsModel()
                .apply {
                    url = chatViewModel.chatInitLiveData.value?.startAnimation?.videoUrl
                    coverUrl = chatViewModel.chatInitLiveData.value?.startAnimation?.coverImageUrl
                },
            object : VideoPlayerListenerAdapter() {
                // Playback is started only once the player reports it has started, and the resume
                // hook runs at that point.
                override fun onStarted() {
                    super.onStarted()
                    player?.play()
                    fragment.onResumeHook()
                }

                override fun onBuffering() {
                    super.onBuffering()
                    // A lag stat is sent only when the position is above zero, so buffering before
                    // the first frame is not reported.
                    val duration = player?.getCurrentPosition() ?: 0L
                    if (duration > 0) {
                        CommonStatistics.HS1_011.send(
                            "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                            "Scenes", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                            "videoPath", videoPathCode.toString(),
                            "lagDuration", player?.getCurrentPosition().toString(),
                        )
                    }
                }

                // Closes the video, then sends the HS1_012 stat, then hands playback to the last
                // media message.
                override fun onCompleted() {
                    super.onCompleted()
                    if (CustomApplication.isQaBuild()) {
                        Toast.makeText(activity, "播放完成，关闭视频", Toast.LENGTH_SHORT).show()
                    }
                    closeVideo()
                    sendVideoStartStat()
                    // 尝试播放最后一个媒体文件
                    fragment.messageListPresenter?.playLastMediaMessage()
                }

                // Reports the code, message and position before closing, then falls back to the
                // last media message.
                override fun onError(code: Int, errMsg: String) {
                    super.onError(code, errMsg)
                    if (CustomApplication.isQaBuild()) {
                        Toast.makeText(activity, "播放失败，关闭视频: code=$code, msg=$errMsg", Toast.LENGTH_SHORT).show()
                    }
                    CommonStatistics.HS1_014.send(
                        "Scences", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                        "Scenes", chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                        "videoPath", videoPathCode.toString(),
                        "lagDuration", player?.getCurrentPosition().toString(),
                        "errCode", code.toString(),
                        "errMsg", errMsg,
                    )
                    closeVideo()
                    // 尝试播放最后一个媒体文件
                    fragment.messageListPresenter?.playLastMediaMessage()
                }

                // A stop before normal completion, such as a pause, reports HS1_010 with the
                // position. isComplete keeps the end of playback from being counted.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (!isPlaying) {
                        // 不是正常播放结束
                        if (player?.isComplete != true) {
                            CommonStatistics.HS1_010.send(
                                "Scences",
                                chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                                "Scenes",
                                chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: "",
                                "videoPath", videoPathCode.toString(),
                                "VideoplayTime", player?.getCurrentPosition().toString()
                            )
                        }
                    }
                }

                // Each progress tick is checked against the one- and three-second milestones.
                override fun onProgress(position: Long) {
                    super.onProgress(position)
                    sendProgressStat(position)
                }

            }
        )
        // True means the player was created and initialised, not that playback has begun.
        return true
    }
}
