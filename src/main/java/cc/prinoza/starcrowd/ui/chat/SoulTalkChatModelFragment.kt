/*
 * Shows a chat scene header (avatar, frame, name with an optional icon) above a two-page pager of
 * chat mode lists, with one tab per page. `create` copies values from a `ChatViewModel` into
 * public fields. `onCreateView` inflates the binding, and `onViewCreated` fills the header from
 * those fields and then builds the tabs in `initTab`. `onChatEvent` runs `initTab` again and sets
 * the title. The title opens a deep link, or starts a login that stores the same link as a pending
 * bundle. `closeChat` pops the fragment and drops the adapter so that the next `initTab` rebuilds
 * it.
 */
package cc.prinoza.starcrowd.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.auth.LoginManager
import app.auth.ResultCallback
import app.auth.UserSession
import app.ui.binding.TabbedPagerBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkModelList
import cc.prinoza.starcrowd.common.network.common.Picture
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatModelTabItemView
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment
import cc.prinoza.starcrowd.utils.SpanUtil
import cc.prinoza.starcrowd.utils.StatusBarHelper
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import display.DensityUtils
import vip.ViewUtils

class SoulTalkChatModelFragment : Fragment(), ChatCallback {
    /**
     * Set in `onCreateView`, and every use goes through safe calls, so work done before the view
     * exists does nothing.
     */
    private var binding: TabbedPagerBinding? = null

    var sceneId: Long = 0L
    var userId: Long = 0L
    var sceneName: String = ""
    var chatbotAvatarUrl: String = ""
    var createUserVipType: Int = 0
    var sceneAvatarFrame: ArrayList<Picture>? = null
    var vipImages: ArrayList<Picture>? = null
    var templateIconUrl: String? = null
    /**
     * Replaced in `create`; an instance made another way keeps this model and the zero or empty
     * defaults above.
     */
    var viewModel: ChatViewModel = ChatViewModel()
    private var adapter: ChatModelFragmentAdapter? = null

    companion object {
        /**
         * Reads `chatInitLiveData` once, so later changes to it do not reach these fields. When it
         * is null, the header fields fall back to empty, 0 or null. `vipImages` takes only the
         * first vip tag's image list, and is null if there is no tag.
         */
        fun create(viewModel: ChatViewModel): SoulTalkChatModelFragment {
            val initInfo = viewModel.chatInitLiveData.value
            return SoulTalkChatModelFragment().apply {
                this.sceneId = viewModel.sceneId
                this.userId = viewModel.modId
                this.sceneName = initInfo?.sceneName.orEmpty()
                this.chatbotAvatarUrl = viewModel.chatBotModel.chatbotAvatarUrl.orEmpty()
                this.createUserVipType = initInfo?.createUserVipType ?: 0
                this.sceneAvatarFrame = initInfo?.sceneAvatarFrame
                this.vipImages = initInfo?.vipTag?.getOrNull(0)?.imageList
                this.templateIconUrl = initInfo?.templateIconUrlDark
                this.viewModel = viewModel
            }
        }
    }
    private fun initTab() {
        // Tabs need the init data, so without it the fragment closes itself before touching the
        // binding or the adapter.
        if (viewModel.chatInitLiveData.value == null){
            Log.w("chat","initTab initInfo is null close Fragment")
            closeChat()
            return
        }
        val safeBinding = binding ?: return
        // The adapter is built only once. A later call, such as from `onChatEvent`, keeps the
        // adapter and calls `refresh` on each added item fragment. These live in this fragment's
        // child manager because the adapter was given `this`.
        if (adapter == null) {
            adapter = ChatModelFragmentAdapter(this, sceneId, userId, viewModel)
            safeBinding.pager.adapter = adapter
        }else{
            val fragments = childFragmentManager.fragments.filterIsInstance<SoulTalkChatModelItemFragment>()
            fragments.forEach { f ->
                if (f.isAdded) {
                    f.refresh()
                }
            }

        }
        // With only two pages, a limit of 2 keeps both pages alive while the user switches tabs.
        safeBinding.pager.offscreenPageLimit = 2
        // With `autoRefresh` set, the mediator rebuilds its tabs when the adapter's data changes,
        // calling `configureTab` for each position.
        val tabMediator = TabLayoutMediator(
            safeBinding.tabLayout,
            safeBinding.pager,
            /* autoRefresh = */ true,
            /* smoothScroll = */ true
        ) { tab, position ->
            configureTab(tab, position)
        }
        safeBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                if (view is SoulTalkChatModelTabItemView) {
                    view.selected(true)
                }
                Log.w("chatModeFragment","onTabSelected ${tab?.id} ${tab?.tag}")
                tab?.let {
                    // `configureTab` sets the tab id to its position, so the first tab reports "1"
                    // and the second reports "2".
                    CommonStatistics.HAD_001.send(
                        "Modetypes",(it.id+1).toString() ,
                        "newoldVersions",viewModel.sceneType
                    )
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                if (view is SoulTalkChatModelTabItemView) {
                    view.selected(false)
                }
            }
        })
        tabMediator.attach()
        // The indicator is removed, so the custom view's selected state is the only mark of the
        // chosen tab.
        safeBinding.tabLayout.setSelectedTabIndicator(null)
        safeBinding.tabLayout.selectTab(safeBinding.tabLayout.getTabAt(0))
        safeBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Item fragments copy the error callback when they are created, so only pages created
        // after this assignment hide the title on error.
        adapter?.errorCallback = {
            binding?.titleText?.visibility = View.GONE
        }
    }

    /**
     * Returns without calling back when `url` is null or empty. Glide loads the drawable at size
     * by size pixels, and `callback` runs only when loading succeeds; a cleared load is ignored.
     */
    private fun loadAvatar(context: Context, url: String?, size: Int, callback: (Drawable) -> Unit) {
        if (url.isNullOrEmpty()) return

        Glide.with(context)
            .asDrawable()
            .load(url)
            .override(size)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?) {
                    callback(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Pops the back stack only when added, then asks the enclosing home chat page to remove its
     * pop fragment. Nulling both adapter references makes the next `initTab` create a new adapter
     * instead of refreshing the old pages.
     */
    private fun closeChat(){
        if (this.isAdded) {
            parentFragmentManager.popBackStack()
        }
        val fragment = SoulTalkHomeChatPageFragment.findPageFragment(this)
        fragment?.removePopFragment()
        adapter = null
        binding?.pager?.adapter = null
    }

    private fun onBackClick(view: View) {
        closeChat()
    }

    private fun onChatButtonClick(view: View) {
        // The scene id is appended to the fixed page address, so scene 42 ends with "&sceneId=42".
        val url = "app://mod.example/page/mod/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1" + "&sceneId=${sceneId}"
        val intent = DeepLinkUtil.createIntent(activity, url)
        // Nothing opens unless an intent is built and some activity resolves it, but the
        // statistics event below is still sent.
        if (intent != null && activity != null && intent.resolveActivity(requireActivity().packageManager) != null) {
            // A logged-out user is sent to login instead, and `LoginCallback` saves the link for
            // later rather than opening it now.
            if (!UserSession.isLoggedIn()) {
                LoginManager.login(requireActivity(),"",LoginCallback(this))
            } else {
                // The result goes to the hosting activity with request code 100; this fragment's
                // `onActivityResult` only calls super.
                activity?.startActivityForResult(intent, 100)
            }
        }
        CommonStatistics.HAD_003.send("newoldVersions",viewModel.sceneType)
    }

    /**
     * Keeps the fragment so that `sceneId` is read when login succeeds. `success` ignores its flag
     * and stores the link, tagged `from=loginAfter`, as the pending bundle under the CHAT tab. A
     * failure does nothing.
     */
    class LoginCallback(private val fragment: SoulTalkChatModelFragment):  ResultCallback {
        override fun success(isLoggedIn: Boolean) {
            LoginManager.setTab("CHAT")
            val bundle = Bundle()
            bundle.putString("url", "app://mod.example/page/mod/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1"
                + "&sceneId=${fragment.sceneId}&from=loginAfter")
            LoginManager.setPendingBundle(bundle)
        }

        override fun failure(errorCode: Int, errorMessage: String?) {
        }
    }

    /**
     * Tag and id both equal the position, which the selection statistics rely on. Only positions 0
     * and 1 get a custom tab view; any other position keeps the default tab.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setTag(position)
        tab.setId(position)
        tab.view.setBackgroundColor(Color.TRANSPARENT)
        when (position) {
            0 -> tab.setCustomView(
                SoulTalkChatModelTabItemView(
                    tab.view.context,
                    R.string.chat_model_tab_first
                )
            )
            1 -> tab.setCustomView(
                SoulTalkChatModelTabItemView(
                    tab.view.context,
                    R.string.chat_model_tab_second
                )
            )
        }
    }

    // Consumes every touch on the root so it doesn't fall through.
    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * Rebuilds or refreshes the tabs, then shows the title text.
     */
    override fun onChatEvent() {
        initTab()
        binding?.titleText?.text = resources.getString(R.string.chat_model_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TabbedPagerBinding.inflate(inflater, container, false)
        // Every touch on the root is consumed, so taps do not reach views beneath this fragment.
        binding?.root?.setOnTouchListener { v, event -> consumeTouch(v, event) }
        // Without an activity, the root is returned early and gets no bottom padding.
        val statusBarHelper = StatusBarHelper(this.activity?:return binding?.root)
        // Bottom padding equal to the navigation bar height keeps the content above that bar.
        binding?.contentLayout?.setPadding(0,0,0, statusBarHelper.navBarHeightPx)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.coverImage?.setOnClickListener { v -> onBackClick(v) }
        binding?.titleText?.setOnClickListener { v -> onChatButtonClick(v) }
        binding?.footerText?.text = sceneName
        binding?.footerText?.let { ViewUtils.setVipTextColor(it, createUserVipType, R.color.chat_mod_name_text) }
        // The footer first shows the plain scene name. If the template icon loads, it is replaced
        // by the name followed by an "img" span that carries the 14dp icon.
        if (context != null) {
            val size = DensityUtils.dp2px(14f)
            loadAvatar(context!!, templateIconUrl, size) { drawable ->
                drawable.setBounds(0, 0, size, size)
                val spanText = SpanUtil.newBuilder(sceneName)
                    .append("img")
                    .setDrawable(drawable)
                    .build()

                binding?.footerText?.text = spanText
            }
        }

        // With no chatbot avatar, the banner is hidden but keeps its space, and the first
        // character of the scene name is shown instead: "Moon" shows "M", and an empty name shows
        // nothing.
        if (TextUtils.isEmpty(chatbotAvatarUrl)) {
            binding?.bannerImage?.visibility = View.INVISIBLE
            binding?.subtitleText?.visibility = View.VISIBLE
            val text = if (sceneName.isNotEmpty()) sceneName.substring(0, 1) else ""
            binding?.subtitleText?.text = text
            // The avatar frame is loaded at size 72 in both branches, so only the banner and
            // subtitle differ.
            binding?.thumbnailImage?.let { ViewUtils.loadAvatarFrame(it, createUserVipType, sceneAvatarFrame, null, 72) }
        } else {
            binding?.bannerImage?.visibility = View.VISIBLE
            binding?.subtitleText?.visibility = View.GONE
            binding?.bannerImage?.bind(chatbotAvatarUrl)
            binding?.thumbnailImage?.let { ViewUtils.loadAvatarFrame(it, createUserVipType, sceneAvatarFrame, null, 72) }
        }

        // Tabs are built after the header is filled, and `initTab` may close the fragment if the
        // init data is missing.
        initTab()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Hosts its pages in the child fragment manager of the fragment it is given, which `initTab`
     * searches to refresh existing pages.
     */
    class ChatModelFragmentAdapter(
        fragment: Fragment,
        private val sceneId:Long,
        private val userId:Long,
        private val viewModel: ChatViewModel
    ) : FragmentStateAdapter(fragment) {
        private var itemClickListener: (Int, Int, SoulTalkModelList.ListItem) -> Unit =  { _, _, _ -> }
        var errorCallback: (Int) -> Unit = { }
        /**
         * A fixed count of 2, so the pager only asks for positions 0 and 1.
         */
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Each page gets its position and the current click and error callbacks at creation; a
         * callback reassigned later does not reach pages that already exist.
         */
        private fun createItemFragment(position: Int): Fragment {
            val fragment: Fragment
            when (position) {
                0, 1  -> {
                    val itemFragment = SoulTalkChatModelItemFragment.newInstance(position,sceneId,userId,viewModel)
                    fragment = itemFragment
                    itemFragment.onItemClick = itemClickListener
                    itemFragment.errorCallBack = errorCallback
                }
                else ->{
                    fragment = Fragment()
                }
            }
            return fragment
        }

        override fun createFragment(position: Int): Fragment {
            return createItemFragment(position)
        }
    }
}
