/*
 * Shows the result of a chat task as a full-screen dialog, read from the chat view model of a
 * parent SoulTalkHomeChatItemFragment. The success path plays a loading animation, then reveals
 * the card, loads the cover image, and shows the stars and added credit. The failure path shows
 * the score percentage, the restart cost and a failure animation. Both buttons choose between the
 * success and failure branches through activityTaskDone. The credit saved to UserPreference in
 * onViewCreated is read back when the footer is tapped, to decide whether a restart can go ahead.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.ads.AdLoadTracker
import app.ui.binding.ProfileCardBinding2
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.common.camera.view.SecureLottieAnimationView
import cc.prinoza.starcrowd.common.network.SoulTalkActivityChatEvaluate
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.widget.LottieAnimatorData
import com.bumptech.glide.Glide

class TaskFeedbackDialogFragment : DialogFragment() {
    private lateinit var binding: ProfileCardBinding2
    private var animatorSet: AnimatorSet? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, cc.prinoza.starcrowd.R.style.FullImageMixDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and read by every later callback, so nothing may touch it
        // before onCreateView has run.
        binding = ProfileCardBinding2.inflate(inflater, container, false)

        // This changes the dialog's own window; onViewCreated applies the same change to the host
        // activity's window.
        dialog?.window?.let { window ->
            setupTransparentNavigationBar(window)
        }

        return binding.root
    }


    /**
     * Stops both Lottie views so that no animation keeps running on views that are being torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animatorSet?.cancel()
        binding.lottieView.cancelAnimation()
        binding.lottieView.clearAnimation()
        binding.loadingLottie.cancelAnimation()
        binding.loadingLottie.clearAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { window ->
            setupTransparentNavigationBar(window)
        }

        // Setup only happens when the parent is SoulTalkHomeChatItemFragment; under any other
        // parent the inflated layout stays as it is, with no click listeners.
        val parentFragment = parentFragment
        if (parentFragment is SoulTalkHomeChatItemFragment) {
            val chatViewModel = parentFragment.chatViewModel
            val evaluate = chatViewModel.evaluate
            var taskId = chatViewModel.taskId
            evaluate?.let {
                logDebugMessage(this, "user credit:${it.credit}")
                // Stores the latest credit so that the footer click handler below can compare it
                // with ev.restartCredit.
                UserPreference.USER_CREDIT.set(it.credit.toLong())
            }

            if (chatViewModel.activityTaskDone) {
                // A finished task sends task id 0 into the intent built in the footer click
                // handler.
                taskId = 0
                // The card stays hidden until the success animation ends; the listener then shows
                // it and loads the cover image.
                binding.cardView.visibility = View.GONE
                binding.loadingLottie.setAnimation(successAnimation.animUrl)
                binding.loadingLottie.imageAssetsFolder = successAnimation.imageAssetsFolder
                binding.loadingLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.loadingLottie.visibility = View.GONE
                        binding.cardView.visibility = View.VISIBLE
                        activity?.let {
                            // The check keeps Glide from being given an activity that is finishing
                            // or destroyed.
                            if (!it.isFinishing && !it.isDestroyed) {
                                // 动画结束后的操作
                                logDebugMessage(this, "glide show ${evaluate?.imgUrl}")
                                Glide.with(it)
                                    .load(evaluate?.imgUrl)
                                    .into(binding.coverImage)
                            }
                        }

                    }
                })
                binding.loadingLottie.playAnimation()
                // 显示成功视图，隐藏失败视图

                binding.badgeImage.visibility = View.VISIBLE
                binding.tagText.visibility = View.GONE

                // 设置成功相关内容
                binding.badgeImage.setImageResource(cc.prinoza.starcrowd.R.drawable.pop_win)
                // A missing evaluate or a null addCredit gives "+0"; an addCredit of 5 gives "+5".
                val extraValue = (evaluate?.addCredit ?: 0).toString()
                binding.extraText.text = "+$extraValue"

                // 设置星级
                setupStars(evaluate)

                // The label here matches the footer intent: with sceneStatus 2 that intent is
                // built with mode 2 and activity id 0.
                if (chatViewModel.sceneStatus == 2) {
                    binding.statusText.text = "Chat"
                } else {
                    binding.statusText.text = "Continue Game"
                }

                binding.timeText.text = evaluate?.taskFeedBack
                binding.bodyLayout.visibility = View.GONE
                binding.innerLayout.visibility = View.VISIBLE
                // A null activityInfo sends the literal string "null" as bar_task_number, because
                // toString is called on a null value.
                CommonStatistics.IAQ_007.send(
                    "ActivityID", chatViewModel.activityId.toString(),
                    "CharacterID", chatViewModel.sceneIdStr,
                    "bar_task_number", chatViewModel.activityInfo?.activityTaskSort.toString()
                )

            } else {
                // A null evaluate shows "0%"; a taskScore of 65 shows "65%".
                val score = evaluate?.taskScore ?: 0
                logDebugMessage(
                    this,
                    "evaluate?.taskScore:${evaluate?.taskScore} score:$score chatViewModel score:${chatViewModel.taskScore}"
                )

                // 显示失败视图，隐藏成功视图
                val constraintSet = ConstraintSet()
                // The top of handle_text is re-anchored to the bottom of tagText, because tagText
                // becomes visible on this path and badgeImage is hidden.
                constraintSet.clone(binding.headerLayout)
                constraintSet.connect(cc.prinoza.starcrowd.R.id.handle_text, ConstraintSet.TOP, binding.tagText.id, ConstraintSet.BOTTOM)
                constraintSet.applyTo(binding.headerLayout)

                binding.badgeImage.visibility = View.GONE
                binding.tagText.visibility = View.VISIBLE

                // 设置失败相关内容
                binding.nameText.text = "${score}%"
                binding.statusText.text = "Restart"
                evaluate?.let { ev ->
                    logDebugMessage(
                        this,
                        "restartCredit :${ev.restartCredit} credit:${ev.credit}"
                    )
                    // The restart cost is shown only when it is positive; a zero cost, a negative
                    // cost or a missing evaluate hides both the cost icon and the cost text.
                    if (ev.restartCredit > 0) {
                        binding.avatarImage.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.titleText.text = ev.restartCredit.toString()
                    } else {
                        binding.avatarImage.visibility = View.GONE
                        binding.titleText.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    binding.avatarImage.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                }
                FlowBus.observe(30000) {
                    AdLoadTracker.showToast("随机金币奖励广告完成")
                    logDebugMessage(this@TaskFeedbackDialogFragment,"ad reward random complete")

                }
                binding.lottieView.setAnimation(failedAnimation.animUrl)
                binding.lottieView.imageAssetsFolder = failedAnimation.imageAssetsFolder

                if (chatViewModel.isActivitySpecialRole) {
                    // Only special-role activities load the evaluate image into bannerImage after
                    // the failure animation ends.
                    binding.lottieView.addAnimatorListener(GlideAnimationEndListener(binding.lottieView, this, evaluate))
                }
                binding.lottieView.playAnimation()
                binding.countText.text = evaluate?.taskFeedBack
                binding.innerLayout.visibility = View.GONE
                binding.bodyLayout.visibility = View.VISIBLE
                CommonStatistics.IAQ_010.send(
                    "ActivityID", chatViewModel.activityId.toString(),
                    "CharacterID", chatViewModel.sceneIdStr,
                    "bar_task_number", chatViewModel.activityInfo?.activityTaskSort.toString()
                )
            }

            // The button closes the whole host activity, not just this dialog, after sending the
            // event for the matching branch.
            binding.actionButton.setOnClickListener {
                activity?.let {
                    if (chatViewModel.activityTaskDone) {
                        CommonStatistics.IAQ_008.send("ActivityID", chatViewModel.activityId.toString())
                    } else {
                        CommonStatistics.IAQ_011.send("ActivityID", chatViewModel.activityId.toString())
                    }
                    it.finish()
                }
            }

            // The lambda needs a val copy because taskId is a var that may have been reset to 0
            // above.
            val finalTaskId = taskId
            binding.footerRow.setOnClickListener {
                context?.let { ctx ->
                    val intent = if (chatViewModel.sceneStatus == 2 && chatViewModel.activityTaskDone) {
                        SoulTalkHomeChatPageActivity.createActivityIntent(ctx, chatViewModel.sceneIdStr, chatViewModel.modId, chatViewModel.refer, 2, 0, finalTaskId, chatViewModel.activityTaskTotalNum, chatViewModel.isActivitySpecialRole)
                    } else {
                        SoulTalkHomeChatPageActivity.createActivityIntent(ctx, chatViewModel.sceneIdStr, chatViewModel.modId, chatViewModel.refer, 1, chatViewModel.activityId, finalTaskId, chatViewModel.activityTaskTotalNum, chatViewModel.isActivitySpecialRole)
                    }
                    if (chatViewModel.activityTaskDone) {
                        CommonStatistics.IAQ_009.send("ActivityID", chatViewModel.activityId.toString())
                    } else {
                        CommonStatistics.IAQ_012.send("ActivityID", chatViewModel.activityId.toString())
                    }
                    // Only on the failure path, while completedTaskCount is below activityTaskSort (0 when
                    // activityInfo is null), is the stored credit checked against the restart
                    // cost.
                    if (!chatViewModel.activityTaskDone && chatViewModel.completedTaskCount < (chatViewModel.activityInfo?.activityTaskSort ?: 0)
                    ) {
                        //这种情况需要看余额
                        val userCredit = UserPreference.USER_CREDIT.get<Long>()
                        val userCreditStr = userCredit.toString()
                        val urls = PageUrls.instance

                        logDebugMessage(ctx, "userCredit:$userCreditStr FEUrls.randomCoin:${urls.randomRecordUrl}")
                        // When the stored credit is below the restart cost, the deep link for the
                        // record page opens with activityId appended. The handler then returns, so
                        // the chat page does not start and the dialog stays open.
                        evaluate?.let { ev ->
                            if (userCredit!! < ev.restartCredit) {
                                context?.let {
                                    val deepLinkIntent = DeepLinkUtil.createIntent(
                                        it, urls.randomRecordUrl + "&activityId=${chatViewModel.activityId}"
                                    )
                                    deepLinkIntent?.let { intent -> it.startActivity(intent) }
                                    return@setOnClickListener
                                }
                            }
                        }
                    }

                    // Reached when the task is done, when the credit check does not apply, or when
                    // the credit covers the cost.
                    ctx.startActivity(intent)
                    dismiss()
                }
            }
        }
    }

    private fun showScoreTooltip(
        button: View,
        minScore: Int,
        maxScore: Int
    ) {
        // Positions the tooltip frame under the tapped star. Its left margin is the parent's left
        // plus the star's left, minus 10dp, clamped at 0.
        if (button.parent is View) {
            val parent = button.parent as View
            val dRight = parent.left
            logDebugMessage(this, "left:$dRight")
            val x = button.left
            val offset = button.context.resources.displayMetrics.density
            // With density 3, a parent left of 0 and a star left of 20, this gives 20 - 30 = -10,
            // which is then clamped to 0.
            var newLeft = dRight + x - dpToPx(offset, 10f)
            if (newLeft <= 0) newLeft = 0
            // 设置提示框左边距
            val layoutParams =
                binding.frameOne.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = newLeft
            binding.frameOne.layoutParams = layoutParams

            binding.subtitleText.text = "Score: $minScore~$maxScore"
            binding.frameOne.visibility = View.VISIBLE

            logDebugMessage(this, "left:${button.left} newLeft:$newLeft")
        }
    }

    /**
     * Called by taps on headerLayout; it hides the tooltip only when the tooltip is currently
     * visible.
     */
    private fun hideScoreTooltip() {
        logDebugMessage(this, "contentView click ${binding.frameOne.visibility}")
        if (binding.frameOne.visibility == View.VISIBLE) {
            binding.frameOne.visibility = View.GONE
        }
    }

    /**
     * Animator listener attached to the failure animation; when that animation ends it loads
     * evaluate.imgUrl into the fragment's bannerImage.
     */
    class GlideAnimationEndListener(
        private val animView: SecureLottieAnimationView,
        private val fragment: TaskFeedbackDialogFragment,
        private val evaluate: SoulTalkActivityChatEvaluate?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            // 动画结束后的操作
            logDebugMessage(
                this,
                "task anim finish width:${animView.width} height:${animView.height}"
            )

            fragment.activity?.let {
                // The same lifecycle guard as the success path, so Glide never receives a
                // finishing or destroyed activity.
                if (!it.isFinishing && !it.isDestroyed) {
                    // 动画结束后的操作
                    logDebugMessage(
                        this,
                        "glide show ${evaluate?.imgUrl} binding.taskFailedImg.visible:${fragment.binding.bannerImage.visibility == View.VISIBLE}"
                    )
                    Glide.with(it)
                        .load(evaluate?.imgUrl)
                        .into(fragment.binding.bannerImage)
                }
            }

        }

    }

    /**
     * Star views at an index below scoreLevel get star_empty; the rest get star_full and a click
     * that shows the tooltip. For example, with star 2 and three views, indices 0 and 1 are empty
     * and index 2 is full, and index 2 uses starRules[2] for its tooltip range.
     */
    private fun updateStarViews(
        viewsList: List<ImageView>,
        scoreLevel: Int,
        evaluate: SoulTalkActivityChatEvaluate?
    ) {
        viewsList.forEachIndexed { index, view ->
            if (scoreLevel > index) {
                view.setImageResource(cc.prinoza.starcrowd.R.drawable.star_empty)
            } else {
                view.setImageResource(cc.prinoza.starcrowd.R.drawable.star_full)
                val rules = evaluate?.starRules
                if (rules.isNullOrEmpty()) {
                    logDebugMessage(this, "starRules empty")
                } else {
                    // A star whose index has no matching rule gets no click listener; a null rule
                    // entry shows the range 0~0.
                    if (index in 0..<rules.size) {
                        val rule = rules[index]
                        bindStarScoreClick(
                            view,
                            rule?.minScore ?: 0,
                            rule?.maxScore ?: 0
                        )
                    } else {
                        logDebugMessage(this, "starRules empty")
                    }
                }

            }
        }
    }

    private fun setupStars(evaluate: SoulTalkActivityChatEvaluate?) {
        val scoreLevel = evaluate?.star ?: 0
        // The list order sets which view stands for which star index: footerIconOne, then
        // footerIconThree, then footerIconTwo.
        val viewsList = listOf(binding.footerIconOne, binding.footerIconThree, binding.footerIconTwo)

        updateStarViews(viewsList, scoreLevel, evaluate)

        // 点击其他区域隐藏提示
        binding.headerLayout.setOnClickListener { hideScoreTooltip() }

    }

    private fun bindStarScoreClick(it: View, minScore: Int, maxScore: Int) {
        it.setOnClickListener {
            showScoreTooltip(it, minScore, maxScore)
        }
    }

    /**
     * Makes the navigation bar transparent so that the layout draws under it.
     */
    private fun setupTransparentNavigationBar(window: Window) {
        // 检查Android版本
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // On Android Q and above, this turns off the contrast scrim the system would otherwise
            // draw behind a transparent bar.
            window.isNavigationBarContrastEnforced = false
        }

        // 取消半透明导航栏，由窗口绘制系统栏背景
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The window only honours navigationBarColor when it draws the system bar backgrounds and
        // the translucent flag is cleared.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // 内容布局延伸到导航栏区域
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.navigationBarColor = resources.getColor(cc.prinoza.starcrowd.R.color.transparent)

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    private fun dpToPx(density: Float, dp: Float): Int {
        return (dp * density + 0.5f).toInt()
    }

    override fun onStart() {
        super.onStart()
    }


    companion object {
        /**
         * Asset paths for the failure animation's JSON and its image folder, which the failure
         * branch applies to lottieView.
         */
        private val failedAnimation =
            LottieAnimatorData(
                "anim/task_failed/data.json",
                "",
                "anim/task_failed/images"
            )
        /**
         * Asset paths for the success animation, which the success branch plays on loadingLottie
         * before the card appears.
         */
        private val successAnimation =
            LottieAnimatorData(
                "anim/task_suc/data.json",
                "",
                "anim/task_suc/images"
            )
    }
}
