/*
 * Shows a full-screen dialog announcing that a character is unlocked, filled from the parent
 * fragment's ChatViewModel. onViewCreated looks up the parent as SoulTalkHomeChatItemFragment and
 * sets the avatar, title, message and frame style from the view model. It also wires two buttons:
 * one opens the home chat page for this scene and dismisses, and the other finishes the host
 * activity. The companion also holds three Lottie animation descriptors exposed through getters.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.widget.LottieAnimatorData
import com.bumptech.glide.Glide
import app.ui.binding.ActionDialogBinding

class TaskUnlockDialogFragment : DialogFragment() {
    private lateinit var binding: ActionDialogBinding

    companion object {

        /**
         * Each descriptor names an animation JSON file and its image folder, with an empty middle
         * argument.
         */
        private val characterFontAnim = LottieAnimatorData(
            "anim/task_character_font_unlock/data.json", "", "anim/task_character_font_unlock/images"
        )

        private val specialCharacterAnim = LottieAnimatorData(
            "anim/task_special_character_unlock/data.json",
            "",
            "anim/task_special_character_unlock/images"
        )

        private val normalCharacterAnim = LottieAnimatorData(
            "anim/task_normal_character_unlock/data.json",
            "",
            "anim/task_normal_character_unlock/images"
        )

        fun getCharacterFontAnim(): LottieAnimatorData = characterFontAnim
        fun getSpecialCharacterAnim(): LottieAnimatorData = specialCharacterAnim
        fun getNormalCharacterAnim(): LottieAnimatorData = normalCharacterAnim

        /**
         * The click lambdas pass in the dialog and view model, and nothing happens if the dialog
         * has no context. The intent uses a fixed sceneStatus of 2 and activityId of 0, takes the
         * other values from the view model, and the dialog is dismissed only after startActivity.
         */
        private fun onEnterChatClick(
            dialog: TaskUnlockDialogFragment, viewModel: ChatViewModel, view: View
        ) {
            dialog.context?.apply {
                this.startActivity(
                    SoulTalkHomeChatPageActivity.createActivityIntent(
                        context = this,
                        sceneId = viewModel.sceneIdStr,
                        modId = viewModel.modId,
                        from = viewModel.refer,
                        sceneStatus = 2,
                        activityId = 0,
                        taskId = viewModel.taskId,
                        activityTaskTotalNum = viewModel.activityTaskTotalNum,
                        isActivitySpecialRole = viewModel.isActivitySpecialRole
                    )
                )
                dialog.dismiss()
            }
        }

        private fun onCloseClick(
            dialog: TaskUnlockDialogFragment, view: View
        ) {
            // This closes the whole host activity rather than just this dialog, and does nothing
            // when the dialog has no activity.
            dialog.activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies no title bar and the default theme (0).
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActionDialogBinding.inflate(inflater, container, false)
        // The window matches its parent in both directions with no decor padding, so the tinted
        // background covers the screen.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.color_20_000000)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        logDebugMessage("isVisible:$isVisible")
    }

    override fun onStart() {
        super.onStart()
        logDebugMessage("onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logDebugMessage("onViewCreated parentFragment is SoulTalkHomeChatItemFragment:${parentFragment is SoulTalkHomeChatItemFragment}")
        (parentFragment as? SoulTalkHomeChatItemFragment)?.apply {
            val viewModel = this.chatViewModel
            // Captured explicitly so that binding inside this apply block refers to the dialog's
            // views rather than anything in the parent fragment's scope.
            val binding = this@TaskUnlockDialogFragment.binding
            val taskEvaluate = viewModel.evaluate
            val chatInit = viewModel.chatInitLiveData.value
            // Falls back to an empty string when chat init data has not arrived, giving an empty
            // title and the message "Now you can talk to ".
            val sceneTile = chatInit?.sceneName ?: ""

            this@TaskUnlockDialogFragment.context?.apply {
                Glide.with(this).load(taskEvaluate?.imgUrl)
                    .into(binding.avatarView)
            }

            binding.titleView.text = sceneTile
            binding.messageView.text = "Now you can talk to $sceneTile"

            // Special roles show leftFrame with the special background; other roles hide leftFrame
            // with GONE so it takes no space.
            if (viewModel.isActivitySpecialRole) {
                binding.rightFrame.setBackgroundResource(R.drawable.char_goal_unlocked_special)
                binding.leftFrame.visibility = View.VISIBLE
            } else {
                binding.leftFrame.visibility = View.GONE
                binding.rightFrame.setBackgroundResource(R.drawable.char_goal_unlocked_normal)
            }

            // cancelButton enters the chat, and confirmButton below closes the activity.
            binding.cancelButton.setOnClickListener {
                onEnterChatClick(this@TaskUnlockDialogFragment, viewModel, it)
            }

            binding.confirmButton.setOnClickListener {
                onCloseClick(this@TaskUnlockDialogFragment, it)
            }

            // Sent on each view creation, and only when the parent is the expected fragment type.
            CommonStatistics.IAQ_013.send(
                "ActivityID", viewModel.activityId.toString(),
                "CharacterID", viewModel.sceneIdStr
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
