/*
 * Shows a read-only copy of the chat screen from SoulTalkChatFragment, nested inside a
 * profile-info panel. The parent's view is built first and placed in the panel. Most of the
 * parent's controls are hidden, and several setup hooks are overridden to do nothing. Header taps
 * are swallowed, and back or avatar taps pop this fragment off the back stack. A deleted flag
 * turns true once any layout change reports a reload, and onDestroy then triggers a login-state
 * refresh.
 */
package cc.prinoza.starcrowd.ui.chat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.content.ChatItem
import app.ui.binding.ProfileInfoBinding
import app.auth.LoginLiveData
import router.RouteNavigator

class SoulTalkChatHistoryFragment: SoulTalkChatFragment(), ChatCallback {

    companion object Factory {

        /**
         * Passes the intent's extras as the fragment's arguments; if the intent has no extras, the
         * arguments stay null.
         */
        fun createFromIntent(intent: Intent): SoulTalkChatHistoryFragment {
            val fragment = SoulTalkChatHistoryFragment()
            fragment.arguments = intent.extras
            return fragment
        }
    }

    /**
     * Set by onLayoutChanged and never reset, so one reload during this fragment's life is enough
     * for onDestroy to refresh the login state.
     */
    private var deleted: Boolean = false

    override fun reportSceneStatistics() {
        CommonStatistics.HS1_005.send(
            "Scenes", currentSceneId().toString(),
            "refer1", referSource(),
            "Recommend", recommendSource()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent's chat view is built first, then sized to fill the width and to span from the
        // back guideline to the bottom of the profile panel.
        val mainView = super.onCreateView(inflater, container, savedInstanceState)
        val binding = ProfileInfoBinding.inflate(inflater, container, false)
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        lp.topToBottom = R.id.back_guideline
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        binding.infoPanel.addView(mainView, lp)

        binding.avatar.setOnClickListener {
            handleBackPress()
        }

        // Returning true consumes every touch that reaches the root, so it is not passed on to
        // views beneath this fragment.
        binding.root.let { rootView ->
            rootView.setOnTouchListener{ _, _ ->
                // Consume the event
                true
            }
        }

        // Hide the chat screen parts that the history view does not use
        this.binding?.thirdStatusView?.visibility = View.GONE
        this.binding?.headerView?.visibility = View.GONE
        this.binding?.secondFooterView?.visibility = View.GONE
        this.binding?.changeModelButton?.visibility = View.GONE
        this.binding?.footerView?.visibility = View.GONE
        this.binding?.overlayView?.visibility = View.GONE
        this.binding?.badgeImage?.visibility = View.GONE
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.w("chat", "onDestroy $this isDeleted:$deleted")
        if (deleted) {
            // Runs only when a reload was reported while this fragment was alive.
            LoginLiveData.refreshState.setValue(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The modId argument is removed before the parent's onViewCreated runs, so the parent
        // never sees it.
        arguments?.remove("modId")
        super.onViewCreated(view, savedInstanceState)
        // The read-only menu and the two empty listeners below stop taps in the history from
        // acting on messages or headers.
        messageMenu.readOnly = true
        binding?.contentView?.headerImageClickListener = { _, _, _ ->
            // Intercept click event
        }
        binding?.messageDelView?.onHeaderAreaClickListener = {
            // Intercept click event
        }
        // Chat mode 2 is set only after the parent's onViewCreated has finished.
        chatViewModel.setChatMode(2)
    }

    /**
     * These four overrides are left empty, so the history view skips the parent's theme,
     * background, language and background-model setup.
     */
    override fun restoreActivityTheme() {
    }

    override fun initBackground() {
    }

    override fun registerLanguageListener() {
    }

    override fun initBackgroundModelObserver() {
    }

    override fun onChatEvent() {
        changeRestartNewChatDefault()
    }

    override fun showTakeDown(defaultText: String, forced: Boolean) {
        super.showTakeDown(defaultText, forced)
        binding?.iconImage?.visibility = View.GONE
    }

    /**
     * Does not call super: it only enables input and audio and hides the panel layout.
     */
    override fun showWakeUp() {
        enableInputAndAudio()
        binding?.panelLayout?.visibility = View.GONE
    }

    override fun enterEditMode() {
        super.enterEditMode()
        // INVISIBLE rather than GONE keeps the footer's space in the layout while editing.
        binding?.secondFooterView?.visibility = View.INVISIBLE
        binding?.changeModelButton?.visibility = View.GONE
    }

    override fun onItemRendered(item: ChatItem.PromptItem) {
        super.onItemRendered(item)
        // Runs only when the current init data carries a start animation. It opens the video
        // player with that animation and the scene id, using -1 when the id is missing. It then
        // sends HS1_008 with the scene id as text, or an empty string.
        chatViewModel.chatInitLiveData.value?.startAnimation?.let {
            val sceneId = chatViewModel.chatInitLiveData.value?.sceneId ?: -1L
            RouteNavigator.getInstance().build("/video/aifriendplayer")
                .withSerializable("KEY_START_ANIMATION", it)
                .withLong("KEY_SCENE_ID", sceneId)
                .navigation(requireContext())
            val sceneIdParam = chatViewModel.chatInitLiveData.value?.sceneId?.toString() ?: ""
            CommonStatistics.HS1_008.send(
                "Scences", sceneIdParam,
                "videoPath", "2"
            )
        }
    }

    override fun exitEditMode() {
        // Does not call super; if the binding is gone, nothing happens.
        binding?.messageDelView?.let {
            it.show(false)
            binding?.contentView?.changeToEditable(false)
        }
    }

    override fun onLayoutChanged(reloaded: Boolean) {
        super.onLayoutChanged(reloaded)
        binding?.secondFooterView?.visibility = View.GONE
        binding?.changeModelButton?.visibility = View.GONE
        // Sticky OR: for example, calls with true and then false leave deleted true.
        deleted = deleted || reloaded
    }

    override fun handleBackPress() {
        // The avatar tap in onCreateView also ends here.
        parentFragmentManager.popBackStack()
    }
}
