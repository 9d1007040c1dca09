package cc.prinoza.starcrowd.ui.homechat

import android.util.Log
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.network.common.RefreshBubbles
import cc.prinoza.starcrowd.event.UpdateLocalChat
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatNetViewModel
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import app.ui.binding.SoulTalkChatItemBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.auth.UserSession

class SoulTalkHomeChatItemFragment() : BaseFragment() {

    private var binding: SoulTalkChatItemBinding? = null

    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel

    private val changeListener: ChangeListener

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBubbles(event: RefreshBubbles?) {
        // The event bus can deliver after the fragment is detached, so bail out before touching
        // the binding or the view model.
        if (!isAdded || this.isDestroyed()) {
            return;
        }
        event?.apply {
            // Each fragment serves one scene; events for other scenes are ignored.
            if (event.sceneId != chatViewModel.getSceneId()) {
                return
            }
            // Type 2 updates the avatar frame and type 1 the talk bubble; any other type does
            // nothing.
            when(type) {
                2 ->{
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.userImg = event.userImg
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.robotImg = event.robotImg
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.blackUserImg = event.blackUserImg
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.blackRobotImg = event.blackRobotImg
                    // When isUseDefault is set, the values copied above are overwritten with empty
                    // strings, so the event's image fields have no effect.
                    if (event.isUseDefault) {
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.userImg = ""
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.robotImg = ""
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.blackUserImg = ""
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.avatarFrame?.blackRobotImg = ""
                    }
                    // The fields are changed in place without posting a new value, so the list has
                    // to be redrawn explicitly.
                    binding?.chatContentView?.notifyDataSetChanged()
                }
                1 ->{
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.userImg = event.userImg
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.robotImg = event.robotImg
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.blackUserImg = event.blackUserImg
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.blackRobotImg = event.blackRobotImg

                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.colorRobot = event.colorRobot;
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.colorUser = event.colorUser;

                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.audioUserColor = event.audioUserColor;
                    chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.audioRobotColor = event.audioRobotColor;

                    if(event.isUseDefault){
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.userImg = ""
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.robotImg = ""
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.blackUserImg = ""
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.blackRobotImg = ""
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.colorRobot = "";
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.colorUser = "";

                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.audioUserColor = "";
                        chatViewModel.getInitInfo().value?.userSceneDressUp?.talkBubble?.audioRobotColor = "";

                    }
                    binding?.chatContentView?.notifyDataSetChanged()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDeleteItem(updateLocalChat: UpdateLocalChat) {
        logDebugMessage(this, "refreshDeleteItem  " + updateLocalChat.sceneId)
        if (chatViewModel.getSceneId() == updateLocalChat.sceneId) {
            startNewChatDefaults(true)
        }
    }


    fun handleTranslation(item: ChatItem.ChatMessageItem, language: Int, index: Int, from: String) {
        val targetLanguage = UserSession.getMotherLanguage() // 母语种类
        if (language == targetLanguage) {
            // 语言类型一致，不需要翻译
            return
        }
        if (item.item.isTranslated) {
            // 已经翻译过，跳过
            return
        }
        // The message is flagged before the request starts, so a repeat call while translation is
        // in flight returns early at the check above.
        item.item.isTranslated = true
        // A placeholder is shown until the callback replaces it with the result.
        item.item.translate = getString(R.string.chat_translating)
        item.item.msgListItem.language = language

        binding?.chatContentView?.updateMessage(item)

        soulTalkChatNetViewModel.translateText(
            language,
            targetLanguage,
            item.item.msgListItem.content
        ) { translated ->
            item.item.translate = translated
            binding?.chatContentView?.updateMessage(item)
        }
    }
    fun showRewardCard(adFlag: Int) {
        logDebugMessage(this, "showRewardCard adFlag:" + adFlag)
        val parentFragment = parentFragment
        if (parentFragment is SoulTalkHomeChatPageFragment) {
            parentFragment.hideKeyboard()
        }
        // The parent is notified 500 ms after the keyboard hide request; if the binding is null,
        // nothing is posted and the parent is never notified.
        binding?.root?.postDelayed({ notifyParentPage(adFlag) }, 500)
    }

    fun hideKeyboard() {
        Log.w("chat","hideKeyboard parentFragment:$parentFragment")
        val parentFragment = parentFragment
        // The keyboard is closed only when hosted by SoulTalkHomeChatPageFragment; otherwise this
        // call does nothing.
        if (parentFragment is SoulTalkHomeChatPageFragment) {
            parentFragment.closeInput()
            parentFragment.getFooterInputView()?.resetFunctionState();
        }

    }

}
