/*
 * Shows a persona profile page built from a ChatViewModel's chat init data. create hands over the
 * view model and also stores the init in the arguments. onViewCreated restores the init when
 * needed, derives display strings and binds them into the layout. Tapping outside the bottom
 * panel, or tapping the divider, pops this fragment and tells the home chat page to remove its pop
 * fragment.
 */
package cc.prinoza.starcrowd.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.binding.RelativeProfileBinding
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.ui.homechat.SoulTalkChatInitFormatter
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment
import cc.prinoza.starcrowd.ui.homechat.view.TagListView

/**
 * 功能描述:人格信息页面
 */
class SoulTalkChatUserInfoFragment : Fragment() {
    /**
     * Set in createContentView and read by bindViews; null before the view exists.
     */
    private var binding: RelativeProfileBinding? = null
    private var title: String = ""
    private var subtitle: String = ""
    private var sceneBrief: String = ""

    /**
     * Replaced in create() so the page reads the caller's chat init data. A fragment recreated by
     * the system gets a fresh instance, filled from the copy that create() put in the arguments.
     */
    private var viewModel = ChatViewModel()

    /**
     * Restores from the bundle only when the view model has no value, so a shared view model's
     * current data wins over the saved copy.
     */
    private fun loadChatInit(bundle: Bundle?) {
        if (viewModel.chatInitLiveData.value == null) {
            viewModel.chatInitLiveData.value = bundle?.getSerializable(KEY_CHAT_INIT) as? SoulTalkChatInit
        }
        val init = viewModel.chatInitLiveData.value
        title = SoulTalkChatInitFormatter.getDisplayName(init)
        subtitle = SoulTalkChatInitFormatter.formatTotalChatCount(init)
        // For example, a null init leaves sceneBrief empty, which hides the header in bindViews.
        sceneBrief = init?.sceneBrief ?: ""
    }

    private fun bindViews() {
        binding?.countText?.text = title
        binding?.statusText?.text = SoulTalkChatInitFormatter.formatTotalUserCount(viewModel.chatInitLiveData.value)
        binding?.valueText?.text = subtitle
        // One flag drives both the value and its label, so they show or hide together.
        val visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.valueText?.visibility = visibility
        binding?.labelText?.visibility = visibility
        binding?.titleText?.text = sceneBrief
        binding?.headerLayout?.visibility = if (sceneBrief.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.flowLayout?.let {
            TagListView(it).setTags(viewModel.chatInitLiveData.value?.sceneTagsV2)
        }
        binding?.bottomDivider?.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun popAndRefreshHome() {
        // Popping needs an attached FragmentManager; the home page is told to remove the pop
        // fragment either way.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
        SoulTalkHomeChatPageFragment.findPageFragment(this)?.removePopFragment()
    }

    private fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflate = RelativeProfileBinding.inflate(inflater, container, false)
        binding = inflate
        // Consuming every touch on the bottom panel keeps taps there from reaching the root's
        // click listener, which closes the page.
        inflate.bottomLayout?.setOnTouchListener { v, event ->
            shouldConsumeTouch(v, event)
        }
        inflate.root.setOnClickListener {
            onRootClick(it)
        }
        return inflate.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity there is no context for the wrapper, so no view is created.
        val ctx = activity ?: return null
        return FrameLayout(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The bound layout sits inside a full-screen FrameLayout wrapper.
            addView(createContentView(inflater, container))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after createContentView, so binding is already set when bindViews reads it.
        loadChatInit(arguments)
        bindViews()
    }

    private fun shouldConsumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    private fun onRootClick(v: View) {
        popAndRefreshHome()
    }

    private fun onCloseClick(v: View) {
        popAndRefreshHome()
    }

    companion object {
        private const val KEY_CHAT_INIT = "chatInit"

        fun create(viewModel: ChatViewModel): SoulTalkChatUserInfoFragment {
            val fragment = SoulTalkChatUserInfoFragment()
            fragment.viewModel = viewModel
            // The init must be Serializable; this copy is what a system-recreated fragment reads
            // back in loadChatInit.
            fragment.arguments = Bundle().apply { putSerializable(KEY_CHAT_INIT, viewModel.chatInitLiveData.value) }
            return fragment
        }
    }
}
