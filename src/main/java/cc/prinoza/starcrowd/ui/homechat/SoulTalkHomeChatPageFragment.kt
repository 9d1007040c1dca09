package cc.prinoza.starcrowd.ui.homechat

import account.ChatExitHandler
import account.LoginEvents
import app.auth.UserSession
import analytics.AdEventLogger
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ads.manager.ADSConfigManager
import app.ads.AdLoadTracker
import cc.prinoza.starcrowd.base.ActivityTracker
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkConversationInspiration
import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.enums.AdFlag
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.newads.SoulTalkAdManager
import cc.prinoza.starcrowd.pay.IapPageOpener
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import cc.prinoza.starcrowd.ui.chat.ChatViewModel
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatFragment
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatMemoryFragment
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatModelFragment
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatUserInfoFragment
import cc.prinoza.starcrowd.ui.chat.SoulTalkIChatPopWindowFragment
import cc.prinoza.starcrowd.ui.chat.menu.SoulTalkChatMenuFragment
import cc.prinoza.starcrowd.ui.chat.util.KeyboardUtils
import cc.prinoza.starcrowd.ui.chat.util.createVerticalGradient
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel
import cc.prinoza.starcrowd.ui.homechat.impl.ChatViewAnimator
import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkHomeChatBottomInfoView
import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkHomeChatFooterInputView
import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkHomeChatRewardView
import cc.prinoza.starcrowd.ui.homechat.view.TagListView
import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkHomeChatTopInfoView
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchActivity
import cc.prinoza.starcrowd.utils.ActivityUtils
import cc.prinoza.starcrowd.utils.EventTracker
import cc.prinoza.starcrowd.utils.LocalLanguageHelper
import cc.prinoza.starcrowd.utils.ParseUtils
import cc.prinoza.starcrowd.utils.PushNotificationUtil
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.utils.ToastUtil
import cc.prinoza.starcrowd.videoplayer.cache.VideoCacheManager
import cc.prinoza.starcrowd.widget.inspiration.getInspirationLeftInfo
import cc.prinoza.starcrowd.widget.inspiration.showInspiration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.SoulTalkChatPageBinding2
import dialog.DialogHelper
import display.DensityUtils
import preference.PreferenceStore
import app.screenshot.ScreenshotMonitor
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlin.math.min

/**
 * HomeChatPagerAdapter copies from, isSingle and several page arguments into each page when it
 * creates it, so changing them later only affects pages created afterwards.
 */
class SoulTalkHomeChatPageFragment : BaseFragment() {

    /**
     * Entry source used in statistics and passed to every page. handleArguments sets it, with "0"
     * when the argument is missing, and it has to be set before any page is created or
     * reportCreateTime runs, because reading an unset lateinit var throws.
     */
    lateinit var from: String

    /**
     * True while clearScreen(true) has faded out the chat chrome. The double-tap handler and the
     * single-tap restore listener both check it.
     */
    private var isScreenCleared = false
    /**
     * Bottom navigation visibility captured when the screen is cleared, so restoring shows the
     * navigation again only if it was visible before.
     */
    private var wasBottomNavigationVisible = false
    /**
     * Set by joinLanguageChange and cleared 100 ms later, so a second login or language event that
     * arrives inside that window is dropped.
     */
    private var isLanguageChanging = false
    /**
     * Becomes true the first time the inspiration panel is shown and is never reset here, so the
     * footer function icon is revealed only once.
     */
    private var isInspirationShown = false

    /**
     * Created by showChatMenu on first use and afterwards only shown or hidden. Several visibility
     * checks treat a null menu as hidden.
     */
    private var chatMenuFragment: SoulTalkChatMenuFragment? = null

    private var bottomInfoView: SoulTalkHomeChatBottomInfoView? = null
    private var topInfoView: SoulTalkHomeChatTopInfoView? = null
    private var rewardView: SoulTalkHomeChatRewardView? = null
    private var sceneTagsView: TagListView? = null

    /**
     * Assigned from the binding in initializeViews. Calls that touch it earlier, such as
     * setUserInputEnabled or getFragmentAt, throw because the lateinit is not yet set.
     */
    lateinit var viewPage: ViewPager2

    var footerInputView: SoulTalkHomeChatFooterInputView? = null
        private set

    /**
     * Read from the "isSingle" argument. In single mode the search area stays hidden, and each new
     * page receives this flag in its bundle.
     */
    var isSingle = false
        private set

    /**
     * Page for the selected position. The page change callback sets it, so many actions here do
     * nothing until the first page is selected.
     */
    var currentFragment: SoulTalkHomeChatItemFragment? = null

    /**
     * Set once in createContentView. All view access goes through it with safe calls.
     */
    var binding: SoulTalkChatPageBinding2? = null
        private set

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Dim backdrop behind the bottom sheet, taken from binding.emptyView in initBottomSheet. It is
     * shown by showChildFragmentNow and hidden again by hideBottomSheet.
     */
    var popWindowView: View? = null
        private set

    /**
     * Last ViewPager2 scroll state (one of the SCROLL_STATE constants), mirrored from the page
     * change callback.
     */
    var scrollState = 0
    /**
     * Highest position selected so far. Together with currentPosition it lets
     * isScrolledPastCurrent tell whether the user has swiped back.
     */
    var maxVisitedPosition = 0
    var currentPosition = 0
    /**
     * Scene id of the last page the adapter created, or of the scene loadData installed.
     */
    private var lastSceneId = 0L

    val preloadCount = 5
    /**
     * Request code for the search activity that openSearch launches through the host activity.
     */
    private val searchRequestCode = 5001
    private val recommendRequestCode = 5002

    /**
     * Page-wide state shared with the layout bindings: keyboard, bottom menu, inspiration, reset
     * and loading flags.
     */
    val chatPageViewModel: SoulTalkChatPageViewModel by viewModels()

    /**
     * Started in onStart and stopped in onStop. On every page change its presenter is switched to
     * the current page's message list presenter.
     */
    private val screenShotReceiver: ScreenshotMonitor? by lazy { ScreenshotMonitor() }

    /**
     * Backing list for the pager. The adapter holds this same instance, so every insert or removal
     * here has to be followed by the matching adapter notify call. The adapter uses sceneId as the
     * item id, and replaceMessageForScene keeps ids unique by removing an existing entry before it
     * adds one.
     */
    var sceneList = CopyOnWriteArrayList<SoulTalkIndexRec.ListItem>()

    /**
     * Handed to each selected page as its contentPresenter, so all pages share one dialog helper.
     */
    val dialogUtil: DialogHelper by lazy { DialogHelper() }

    /**
     * -1 until the first selection. It is compared with the new position to tell each newly active
     * page whether it was reached by a forward move.
     */
    private var lastSwipePosition: Int = -1
    private var cachedFrom = ""
    /**
     * Holds -1 until updateSkin first runs, then the resolved page background color.
     */
    private var backgroundColor: Int = -1

    /**
     * Registered in initViewPager. removeScene also calls onPageSelected on it directly to rebind
     * state after a removal.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            scrollState = state
            currentFragment?.onPageScrollStateChanged(state)
            // When a drag starts, edit mode and all input panels close, the page's audio stops and
            // its content is dimmed to half opacity. Any other state (idle or settling) restores
            // full opacity.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                exitEditMode()
                closeAllInput()
                currentFragment?.let {
                    it.stopChatAudio()
                    it.binding?.contentLayout?.alpha = 0.5f
                }
            } else {
                currentFragment?.binding?.contentLayout?.alpha = 1.0f
            }
        }

        override fun onPageSelected(position: Int) {
            currentPosition = position

            if (position > maxVisitedPosition) {
                maxVisitedPosition = position
            }

            // getFragmentAt finds the page by its adapter tag, so the result is null if ViewPager2
            // has not created that page yet.
            val lastFragment = currentFragment
            currentFragment = getFragmentAt(position)
            // Comparing fragments instead of positions means re-selecting the same page does
            // nothing. When removeScene re-runs this for a position that another page has slid
            // into, the state is still rebound.
            val sceneChanged = lastFragment != currentFragment

            if (sceneChanged) {
                // The old page is deactivated and its stay time reported before the new page is
                // activated.
                lastFragment?.setChatActive(false, false)
                HomeChatStatistics.reportStayTime(lastFragment?.chatViewModel)

                // The second argument is true on the first selection or on a move to a higher
                // position. For example, 3 to 4 gives true and 4 to 3 gives false.
                currentFragment?.setChatActive(true, lastSwipePosition == -1 || lastSwipePosition < position)
                // Gives the new page the shared callbacks so it can drive the footer, header and
                // skin. The old page keeps its references but is inactive.
                currentFragment?.onBackgroundColorChange = onBackgroundColorChange
                currentFragment?.onInitInfoUpdate = onInitInfoUpdate
                currentFragment?.onEnabledUpdate = onEnabledUpdate
                currentFragment?.onInputReset = onInputReset
                currentFragment?.contentPresenter = dialogUtil
                lastSwipePosition = position

                // Refreshes the footer, header and skin from the new page's current data right
                // away, without waiting for the page to call back.
                onInitInfoUpdate.invoke()
                onBackgroundColorChange.invoke()

                // Screenshot handling follows the visible scene's message list.
                screenShotReceiver?.presenter = currentFragment?.messageListPresenter

                // Typed text belonged to the previous scene, so it is dropped.
                footerInputView?.clearInput()

                // Storing the current scene here lets loadData rebuild the list around it after a
                // login or language change, and lets onResume report the right scene id.
                // initViewPager guarantees the arguments bundle exists.
                arguments?.putString("sceneId", currentFragment?.chatViewModel?.sceneIdStr)
                arguments?.putLong("modId", currentFragment?.chatViewModel?.modId ?: 0L)
                Log.w("chat", "arguments: $arguments, currentFragment data: sceneId: ${currentFragment?.chatViewModel?.sceneIdStr} modeId: ${currentFragment?.chatViewModel?.modId ?: 0L}")
                // Restarts the session clock for the newly shown scene.
                currentFragment?.chatViewModel?.sessionStartTime = System.currentTimeMillis()
                markSceneNeedRefresh()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Called by the current page when its color data changes, and on every page change. updateSkin
     * currently applies a fixed color.
     */
    private val onBackgroundColorChange: () -> Unit = {
        updateSkin(currentFragment?.chatViewModel?.avgColor)
    }

    /**
     * Pushes the current scene's init info into the footer and header. With no init info yet,
     * input is disabled, recording and inspiration are hidden, and the footer gets a null hint.
     */
    private val onInitInfoUpdate: () -> Unit = {
        val initInfo = currentFragment?.chatViewModel?.chatInitLiveData?.value
        footerInputView?.setInputEnabled(initInfo != null)
        footerInputView?.setHintText(initInfo?.sceneName)
        footerInputView?.updateRecordVisibility(initInfo != null && initInfo.showChat == 1)
        footerInputView?.setInspirationVisible(initInfo != null && initInfo.supportInspiration())
        footerInputView?.setInspirationClickListener {
            showInspirationReply()
        }
        sceneTagsView?.setTags(initInfo?.sceneTagsV2)
        updateTopInfo(currentFragment?.chatViewModel)
    }

    /**
     * Lets the current page enable or disable the footer input, passing a source string along.
     */
    private val onEnabledUpdate: (Boolean, String) -> Unit = { enabled, enableFrom ->
        footerInputView?.setInputEnabled(enabled, enableFrom)
    }

    /**
     * Lets the page restore text into the input field. A null text leaves the field unchanged.
     */
    private val onInputReset: (String?) -> Unit = { s ->
        s?.let {
            footerInputView?.getBinding()?.inputField?.setText(it)
        }
    }

    /**
     * While locked, the page's divider and the footer input bar become clickable and the nested
     * scroller blocks scrolling. The callback given to the scroller, when it is invoked, closes
     * all input and resets the footer function state if closePanel is set, then unlocks.
     */
    private fun setScrollLocked(locked: Boolean, closePanel: Boolean = true) {
        currentFragment?.binding?.divider?.isClickable = locked
        footerInputView?.getBinding()?.inputBar?.isClickable = locked
        currentFragment?.binding?.chatContentView?.getNestScroller?.setDisAllScroll(locked) {
            if (closePanel) {
                closeAllInput()
                footerInputView?.resetFunctionState()
            }
            setScrollLocked(false)
        }
    }

    /**
     * In single mode this shows the back icon, hides the search area and shrinks the header
     * container to 10 dp. Otherwise the inflated layout is left as it is.
     */
    private fun applySingleModeLayout() {
        isSingle = arguments?.getBoolean("isSingle") ?: false
        if (isSingle) {
            binding?.leftIcon?.visibility = View.VISIBLE
            binding?.relativeContainer?.visibility = View.GONE

            binding?.constraintContainer?.layoutParams?.height = DensityUtils.dp2px(10f)
            binding?.constraintContainer?.requestLayout()
        }
    }

    private fun initViewPager() {
        viewPage.apply {
            registerOnPageChangeCallback(pageChangeCallback)
            // Keeps one page created on each side of the current one, so getFragmentAt can return
            // neighbours of the current page.
            offscreenPageLimit = 1
        }

        // Makes sure arguments is non-null, so onPageSelected can always write the current scene
        // into it.
        if (arguments == null) {
            arguments = Bundle()
        }
    }

    /**
     * Opens the user info panel for the current scene in the bottom sheet and hides bottom
     * navigation. hideBottomSheet shows the navigation again when this panel is the one in
     * insertLayout.
     */
    private fun showUserInfo(from: String) {
        currentFragment?.chatViewModel?.let { scene ->
            showFragmentWithBackStack(SoulTalkChatUserInfoFragment.create(scene), R.id.insertLayout)
            (this.activity as? SoulTalkMainActivity)?.hideBottomNavigation()
        }
    }

    /**
     * Applies the black 90 color, or Color.BLACK without an activity, to the header, frame and
     * footer panel, then derives top-to-bottom gradients from it for the toolbar and the delete
     * view.
     */
    private fun updateSkin(colors: Pair<Int, Int>?) {
        backgroundColor = activity?.getColor(R.color.color_black_90) ?: Color.BLACK
        binding?.constraintContainer?.setBackgroundColor(backgroundColor)
        binding?.frameContainer?.setBackgroundColor(backgroundColor)
        footerInputView?.setPanelBackgroundColor(backgroundColor)
        footerInputView?.refreshSendState()

        val gradient = createVerticalGradient(backgroundColor, 0)
        binding?.toolbarBinding?.root?.background = gradient

        createVerticalGradient(backgroundColor, 0)

        val delGradient = createVerticalGradient(backgroundColor, 0)
        binding?.messageDeleteView?.setBgColor(backgroundColor, delGradient)

        createVerticalGradient(backgroundColor, 0)
        binding?.separatorView?.setBackgroundColor(0)
    }

    /**
     * In edit mode the delete view becomes clickable and child scrolling in the message list is
     * blocked. Leaving edit mode reverses both.
     */
    private fun setInputMode(isInput: Boolean) {
        binding?.messageDeleteView?.binding?.root?.isClickable = isInput
        currentFragment?.binding?.chatContentView?.recyclerView?.setDisChildScroll(isInput)
    }

    /**
     * Fades the page content, footer, header containers, overlay, separator and banner out or back
     * in. It also disables pager swiping while the screen is cleared and resets page opacity
     * either way.
     */
    private fun clearScreen(clear: Boolean) {
        isScreenCleared = clear

        if (clear) {
            // Remembers whether bottom navigation was visible so the restore branch only shows it
            // again in that case.
            wasBottomNavigationVisible = (activity as? SoulTalkMainActivity)?.isBottomNavigationVisible() ?: false
            ChatViewAnimator.fadeOut(currentFragment?.binding?.contentLayout)
            ChatViewAnimator.fadeOut(footerInputView?.root)
            ChatViewAnimator.fadeOut(bottomInfoView?.root)
            ChatViewAnimator.fadeOut(binding?.constraintContainer)
            ChatViewAnimator.fadeOut(binding?.frameContainer)
            ChatViewAnimator.fadeOut(binding?.dimOverlay)
            ChatViewAnimator.fadeOut(binding?.separatorView)
            ChatViewAnimator.fadeOut(binding?.bannerBinding?.root)
            (activity as? SoulTalkMainActivity)?.hideBottomNavigation()

            // Page stay timing starts when the screen is cleared and is reported when it is
            // restored.
            HomeChatStatistics.markPageStartTime()
            // While the screen is cleared, a single tap on the pager overlay restores it and
            // reports a scene action. The restore branch removes this listener.
            binding?.horizontalCheckView?.onSingClickListener = {
                Log.w("chat", "viewPageChecker OnClick")
                if (isScreenCleared)
                    clearScreen(false)
                HomeChatStatistics.reportSceneAction(currentFragment?.chatViewModel)
            }
        } else {
            ChatViewAnimator.fadeIn(currentFragment?.binding?.contentLayout)
            ChatViewAnimator.fadeIn(footerInputView?.root)
            ChatViewAnimator.fadeIn(bottomInfoView?.root)
            ChatViewAnimator.fadeIn(binding?.constraintContainer)
            ChatViewAnimator.fadeIn(binding?.frameContainer)
            ChatViewAnimator.fadeIn(binding?.dimOverlay)
            ChatViewAnimator.fadeIn(binding?.separatorView)
            ChatViewAnimator.fadeIn(binding?.bannerBinding?.root)
            // Bottom navigation comes back only if it was visible when the screen was cleared.
            if (wasBottomNavigationVisible) {
                (activity as? SoulTalkMainActivity)?.showBottomNavigation()
            }
            HomeChatStatistics.reportPageStay(currentFragment?.chatViewModel)
            binding?.horizontalCheckView?.onSingClickListener = null
        }

        // Pager swiping is disabled while cleared, so a swipe cannot change scenes behind the
        // hidden chrome.
        bottomInfoView?.setVisible(!clear)
        setUserInputEnabled(!clear)

        // Resets page opacity in case a drag had dimmed it to 0.5.
        currentFragment?.binding?.contentLayout?.alpha = 1f
    }

    /**
     * Both info views bind to the same view model. The top info stays hidden while the chat menu
     * is showing, and shows when no menu exists.
     */
    private fun updateTopInfo(viewModel: ChatViewModel?) {
        bottomInfoView?.bindViewModel(viewModel)
        topInfoView?.bindViewModel(viewModel)
        topInfoView?.setVisible(chatMenuFragment?.isHidden ?: true)
    }

    /**
     * Replaces the view's padding with bottom padding equal to the navigation bar height, so its
     * content clears the system bar. It does nothing without a view or an activity.
     */
    private fun setupInsetsOf(view: View?) {
        if (view == null) return

        val context = activity ?: return
        view.setPadding(0, 0, 0, StatusBarHelper(context).navBarHeightPx)
    }

    /**
     * Refuses with a toast while the last message is still loading. Otherwise it closes the
     * keyboard, builds the inspiration request from the current page and shows the inspiration
     * panel. Nothing is shown if the page returns no model.
     */
    fun showInspirationReply() {
        currentFragment?.let { f ->
            val isLoading = f.binding?.chatContentView?.lastMessageIsLoading
            logDebugMessage("lastMessage is loading:$isLoading")
            if (isLoading == true) {
                ToastUtil.INSTANCE.showMessage("Waiting the character to reply")
                return
            }
            closeInput()
            val info = f.buildInspirationModel()
            logDebugMessage("inspirationInfo:$info")
            if (info != null) {
                val context = activity
                val sceneId = info.sceneId
                // For an introduction message the last message id sent is 0. Otherwise it is that
                // message's own id.
                val lastMsgId = if (info.isIntroduction) 0L else info.msgId
                showInspiration(
                    context,
                    sceneId,
                    lastMsgId,
                    binding?.inspirationReplyView,
                    currentFragment?.chatViewModel?.refer ?: ""
                )
                CommonStatistics.HS1_017.send(
                    "buttonContent",
                    "1",
                    "Scenes",
                    info.sceneId.toString()
                )
            }
        }
    }

    /**
     * The first call creates the menu and puts it into fragmentContainer. Later calls only re-show
     * a hidden menu, refresh it and select the first tab. A menu that is already showing is left
     * alone.
     */
    private fun showChatMenu() {
        NewCustomStatistics.I8O_009.send(
            "characterId",
            currentFragment?.chatViewModel?.sceneId.toString()
        )
        if (chatMenuFragment == null) {
            chatMenuFragment = SoulTalkChatMenuFragment.create()
            replaceChildFragment(
                chatMenuFragment!!,
                R.id.fragmentContainer
            )
        } else if (chatMenuFragment!!.isHidden) {
            showChildFragment(chatMenuFragment!!)
            chatMenuFragment!!.refresh()
            chatMenuFragment!!.selectTab(0)
        }
    }

    fun hideInspirationView() {
        // Dismisses the panel only when it is visible, so the call is harmless when the panel is
        // already closed.
        if (binding?.inspirationReplyView?.visibility == View.VISIBLE) {
            binding?.inspirationReplyView?.dismiss(false)
        }
    }

    /**
     * Launches search through the host activity with the current scene's sid flag as "recommend".
     * It turns off the transition animation and reports the create statistic. Nothing happens
     * without an activity or when no intent is created.
     */
    private fun openSearch() {
        val activity = activity ?: return
        val intent = SoulTalkSearchActivity.createIntent(activity, 4) ?: return
        val recommend = currentFragment?.chatViewModel?.getSidFlag()

        intent.putExtra("recommend", recommend)
        activity.startActivityForResult(intent, searchRequestCode)
        activity.overridePendingTransition(0, 0)
        reportCreateTime()
    }

    /**
     * Can be called when the menu was never created or is already hidden.
     */
    fun closeChatMenuSafe() {
        chatMenuFragment?.let { menu ->
            if (!menu.isHidden) {
                hideChildFragment(menu)
            }
        }
    }

    /**
     * Wraps each included binding in its view helper and captures the pager. It must run before
     * anything that uses viewPage or these helpers. The toolbar starts hidden.
     */
    private fun initializeViews(binding: SoulTalkChatPageBinding2) {
        footerInputView = SoulTalkHomeChatFooterInputView(binding.inputBinding)
        bottomInfoView = SoulTalkHomeChatBottomInfoView(binding.toolbarBinding)
        topInfoView = SoulTalkHomeChatTopInfoView(binding.listItemBinding)
        rewardView = SoulTalkHomeChatRewardView(activity, binding.bannerBinding)
        viewPage = binding.pagerView

        // Swallow every touch on the input container
        footerInputView?.getBinding()?.inputBar?.setOnTouchListener { _, _ -> true }
        binding.toolbarBinding.root.visibility = View.GONE

        // Tapping the reward banner is passed on to the current page.
        rewardView?.setOnRewardClickListener { currentFragment?.clickRewardCard() }
    }

    /**
     * Turns user swiping of the pager on or off. clearScreen turns it off while the screen is
     * cleared.
     */
    fun setUserInputEnabled(enabled: Boolean) {
        viewPage.isUserInputEnabled = enabled
    }

    /**
     * Shows or hides the chat header area when the bottom panels open or close.
     */
    fun setVisibilityOf(visible: Boolean, isStatusBar: Boolean = true) {
        val context = this@SoulTalkHomeChatPageFragment.activity ?: return
        if (visible) {
            // Opening a panel locks the page's nested scroller and hides the header container. The
            // separator hides only when the bottom menu is showing.
            setScrollLocked(true)

            binding?.constraintContainer?.visibility = View.GONE
            binding?.separatorView?.visibility = if (chatPageViewModel.isBottomMenuShow()) View.GONE else View.VISIBLE
            (context as? SoulTalkMainActivity)?.hideBottomNavigation()
        } else {
            // Closing restores the header and separator and also closes the chat menu and the
            // inspiration panel.
            binding?.constraintContainer?.visibility = View.VISIBLE
            binding?.separatorView?.visibility = View.VISIBLE

            closeChatMenuSafe()
            hideInspirationView()

            // With isStatusBar true, bottom navigation reappears 100 ms later, posted on the
            // header container. With false it appears at once, as the inspiration edit path
            // requests.
            if (isStatusBar) {
                binding?.constraintContainer?.postDelayed({
                    (context as? SoulTalkMainActivity)?.showBottomNavigation()
                }, 100)
            } else {
                (context as? SoulTalkMainActivity)?.showBottomNavigation()
            }
        }

        // The bottom info view is made visible in both branches.
        bottomInfoView?.setVisible(true)
    }

    /**
     * Handles both login and language events. It clears the ChatViewModel cache and reapplies the
     * stored language. When the event value is true, it reloads the menu, rebuilds the pager from
     * the scene stored in arguments and asks an attached pop window fragment to refresh its text.
     */
    private fun joinLanguageChange(isLanguageChange: Boolean) {
        if (isLanguageChanging) return
        isLanguageChanging = true
        ChatViewModel.clearCache()

        // Clears the guard 100 ms later, so events arriving in a burst are handled once.
        view?.postDelayed({ isLanguageChanging = false }, 100)

        activity?.let {
            LocalLanguageHelper.setAppLanguage(
                it,
                LocalLanguageHelper.getLanguageCode()
            )
        }

        if (isLanguageChange) {
            chatMenuFragment?.loadData()
            loadData()
            Log.w("chat", "onChangeLanguage isAdd = ${isAdded}, ${this@SoulTalkHomeChatPageFragment}")
            if (isAdded) {
                // Only the first pop window fragment found in the parent manager is refreshed, and
                // only if it is still attached.
                val popWindowFragments = parentFragmentManager.fragments.filter { it is SoulTalkIChatPopWindowFragment }
                if (popWindowFragments.isNotEmpty()) {
                    val fragment = popWindowFragments.first()
                    Log.w("chat", "popWindowFragment :  isAdd = ${fragment.isAdded}, $fragment")
                    if (fragment.isAdded)
                        (fragment as SoulTalkIChatPopWindowFragment).refreshLanguage()
                }
            }
        }
    }

    /**
     * Reacts to keyboard height changes reported for the host activity. A height above 0 means the
     * keyboard is open.
     */
    private fun registerKeyboard() {
        activity?.let { activity ->
            ActivityUtils.registerKeyboardListener(activity) { height ->
                Log.w("keyboard", "registerKeyboard height $height ${isVisible} ")

                // Ignored when detached or while any pop window fragment is visible, so a keyboard
                // opened inside those panels does not rearrange this page.
                if (!isAdded) return@registerKeyboardListener

                val popWindowFragments = parentFragmentManager.fragments.filter { it is SoulTalkIChatPopWindowFragment }
                if (popWindowFragments.any { !it.isHidden }) return@registerKeyboardListener

                val isBottomViewShow = height > 0
                // When the keyboard opens, the chat menu closes, the inspiration panel closes
                // unless inspiration mode is on, the reward banner steps aside and the message
                // list scrolls to position 0.
                if (isBottomViewShow) {
                    closeChatMenuSafe()

                    if (!chatPageViewModel.isInspirationMode()) {
                        hideInspirationView()
                    }

                    rewardView?.hideTemporarily()
                    currentFragment?.scrollToPosition(0)
                } else {
                    // When the keyboard closes, the reward banner comes back and, in inspiration
                    // mode, the inspiration panel is shown again.
                    rewardView?.restoreVisibility()

                    if (chatPageViewModel.isInspirationMode()) {
                        showInspirationReply()
                    }
                }
                // The keyboard flag is recorded before the delete-mode check, so the view model
                // stays accurate even in edit mode.
                chatPageViewModel.setKeyboardShow(isBottomViewShow)

                // In message delete mode nothing else changes, and the header and footer stay as
                // enterEditMode left them.
                if (currentFragment?.binding?.chatContentView?.isDeletable == true) {
                    return@registerKeyboardListener
                }
                Log.w("chat", "chatPageViewModel.isBottomViewShow ${chatPageViewModel.isBottomViewShow()}")
                // In inspiration mode the header is left as it is, because the inspiration panel's
                // show listener already hid it.
                if (!chatPageViewModel.isInspirationMode()) {
                    setVisibilityOf(isBottomViewShow)
                }

                footerInputView?.setInputMode(isBottomViewShow)
                footerInputView?.setInputFocused(isBottomViewShow)

                // The page receives both the keyboard height and the free bottom height so it can
                // place its content.
                currentFragment?.postKeyboardHeight(height, getBottomRealHeight())
            }
        }
    }

    /**
     * Sends the create statistic with the scene id under two keys, the sid flag (defaulting to
     * "0") and a memory status resolved from the scene's memory name, relation and gender.
     */
    private fun reportCreateTime() {
        val name = currentFragment?.chatViewModel?.chatInitLiveData?.value?.memory?.memoryName
        val gender = currentFragment?.chatViewModel?.chatInitLiveData?.value?.memory?.memoryGender
        val relation = currentFragment?.chatViewModel?.chatInitLiveData?.value?.memory?.memoryRelationDesc

        CommonStatistics.HS1_003.send(
            "refer1",
            from,
            "Scences",
            currentFragment?.chatViewModel?.sceneId.toString(),
            "Scenes",
            currentFragment?.chatViewModel?.sceneId.toString(),
            "Recommend",
            currentFragment?.chatViewModel?.getSidFlag() ?: "0",
            "withMemory",
            SoulTalkChatMemoryFragment.resolveStatus(name, relation, gender)
        )
    }

    /**
     * Height of the bottom area that the chat content has to leave free.
     */
    private fun getBottomRealHeight(): Int {
        // Starts from the measured height of the size constraint view, which is 0 before layout or
        // without a binding.
        var bottomHeight = binding?.sizeConstraint?.measuredHeight ?: 0

        if (binding?.messageDeleteView?.visibility == View.VISIBLE) {
            // With the delete view visible, a fixed 13.5 dp is removed. For example, 300 px
            // measured at density 2 gives 300 − 27 = 273.
            bottomHeight -= DensityUtils.dp2px(13.5f)
        } else if (binding?.bannerBinding?.root?.visibility == View.VISIBLE) {
        } else if (binding?.toolbarBinding?.root?.visibility == View.VISIBLE) {
            val bottomInfoContentHeight = binding?.toolbarBinding?.root?.measuredHeight ?: 0
            val bottomInfoHeight = binding?.toolbarBinding?.root?.measuredHeight ?: 0

            Log.e("HomeChatItemFragment", "getBottomRealHeight : bottomHeight=$bottomHeight, bottomInfoContentHeight=$bottomInfoContentHeight, bottomInfoHeight=$bottomInfoHeight")

            bottomHeight -= bottomInfoHeight
            bottomHeight += bottomInfoContentHeight
        } else {
            // With only the separator visible, its measured height is removed. For example, 300 px
            // minus a 24 px separator leaves 276.
            if (binding?.separatorView?.visibility == View.VISIBLE) {
                val topSpaceHeight = binding?.separatorView?.measuredHeight ?: 0
                Log.e("HomeChatItemFragment", "getBottomRealHeight : bottomHeight=$bottomHeight, topSpaceHeight=$topSpaceHeight")

                bottomHeight -= topSpaceHeight
            }
        }

        Log.e("HomeChatItemFragment", "getBottomRealHeight : bottomHeight=$bottomHeight")

        return bottomHeight
    }

    /**
     * Wires every user interaction on the shared views and subscribes to login and language
     * events. It is called once from initViews after the views, pager and bottom sheet exist.
     */
    private fun initListener() {
        binding?.horizontalCheckView?.onDoubleClickListener = {
            val isDelViewShow = binding?.messageDeleteView?.isShow() == true
            // The last term requires !isScreenCleared, so the whole condition reduces to three
            // things: the delete view is hidden, the screen is not cleared, and
            // restoreBottomViews() returned false. restoreBottomViews() is only called in that
            // case and always resets the panels. A double tap that closed an open menu therefore
            // does not also clear the screen.
            if (!isDelViewShow && (isScreenCleared || !restoreBottomViews()) && !isScreenCleared) {
                // A page that does not allow clearing gets a toast instead.
                if (currentFragment?.canClearScreen() != true) {
                    context?.let { context ->
                        ToastUtil.INSTANCE.showMessage(context.getString(R.string.chat_clear_screen_unavailable))
                    }
                } else {
                    clearScreen(true)
                    HomeChatStatistics.reportInteractiveMode(true, currentFragment?.chatViewModel, "0")
                }
            }
        }

        binding?.inspirationReplyView?.let {

            // Picking an inspiration closes the panel and sends its text through the current
            // page's send LiveData, like a typed message.
            it.setOnSelectListener { inspirationMsg: SoulTalkConversationInspiration.InspirationMsgListItem ->
                it.dismiss(false)
                currentFragment?.sendMessageLiveData?.value = inspirationMsg.msg
            }
            // Editing an inspiration reports the statistic first. VIP-only replies for non-members
            // then open the purchase page with the scene id and the inspiration ad flag. Otherwise
            // the text goes into the input with the cursor at its end.
            it.setOnEditListener { msg: SoulTalkConversationInspiration.InspirationMsgListItem ->
                val isMember = UserSession.isVip()
                CommonStatistics.IH7_004.send(
                    "is_member_or_not",
                    if (isMember) "1" else "0",
                    "Inspire_type",
                    if (msg.isVipReply()) "1" else "0",
                    "Inspire_id",
                    "${msg.inspirationId}"
                )

                if (msg.isVipReply() && !isMember) {
                    ToastUtil.INSTANCE.showMessage("Requiring SoulTalk Pro")
                    IapPageOpener.openIapPage(
                        activity,
                        6,
                        "&sceneId=${currentFragment?.chatViewModel
                            ?.sceneId}&adType=${AdFlag.FLAG_INSPIRATION_REPLY.value}"
                    )
                } else {
                    hideInspirationView()
                    focusInput()
                    // Passing false for isStatusBar shows bottom navigation at once instead of
                    // after the 100 ms delay.
                    setVisibilityOf(false, false)
                    footerInputView?.getBinding()?.inputField?.let { edit ->
                        edit.setText(msg.msg)
                        edit.setSelection(msg.msg.length)
                    }
                }
            }
            it.onReplyTryListener = {
            }
            // Tracks the inspiration panel's visibility. It mirrors the state onto the footer gift
            // icon and the view model, and on first show reveals the footer function icon.
            it.onViewShowListener = { isShow ->
                if (!isInspirationShown && isShow) {
                    isInspirationShown = true
                    it.logDebugMessage("inspirationView first show")
                    footerInputView?.showFunctionIcon()
                }
                it.logDebugMessage("inspirationView isShow:$isShow")
                footerInputView?.getBinding()?.giftIcon?.isSelected = isShow
                chatPageViewModel.setInspirationShowing(isShow)
                if (isShow) {
                    // When the panel shows, the keyboard, function state and chat menu close and
                    // the header is hidden. The view model's showing flag is cleared again 180 ms
                    // later.
                    closeInput()
                    footerInputView?.resetFunctionState()
                    closeChatMenuSafe()

                    setVisibilityOf(true)
                    binding?.inputBinding?.lottieView?.postDelayed({
                        chatPageViewModel.setInspirationShowing(false)
                    }, 180)
                }
            }
            // A failed inspiration request retries by running the whole show flow again.
            it.onReplyRequestRetryListener = {
                showInspirationReply()
            }
        }

        // Returning false rejects the send while the current page's message list is not loaded. A
        // missing presenter does not block, because only an explicit false does.
        footerInputView?.setMessageSendListener { t ->
            if (currentFragment?.messageListPresenter?.isListLoaded() == false) {
                false
            } else {
                currentFragment?.sendMessageLiveData?.value = t
                true
            }
        }

        // The call button goes to the current page, its overlay hint is hidden, and the click is
        // remembered in preferences.
        footerInputView?.setCallClickListener {
            currentFragment?.callClickLiveData?.value = true
            footerInputView?.getBinding()?.overlay?.visibility = View.GONE
            PreferenceStore.putBoolean(CommonPreference.CHAT_CALL_VIEW_HAS_CLICK, true)
        }

        topInfoView?.onNameClickListener = {
            NewCustomStatistics.I8O_001.send(
                "characterId",
                currentFragment?.chatViewModel?.sceneId.toString()
            )
            showUserInfo("1")
        }
        // Closes all input at once, then after 160 ms shows or hides the chat menu and the header
        // to match. The scene exit statistic is reported only when opening.
        footerInputView?.setFunctionClickListener { show ->
            Log.w("chat", "onFunctionClickListener show :$show")

            closeAllInput()
            footerInputView?.getBinding()?.dividerView?.visibility = View.GONE
            PreferenceStore.putBoolean(CommonPreference.CHAT_FOOTER_FUNCTION_HAS_CLICK, true)

            // The delay lets the keyboard close before the menu and header change.
            binding?.root?.postDelayed({
                if (show) {
                    showChatMenu()
                } else {
                    closeChatMenuSafe()
                }
                setVisibilityOf(show)
            }, 160)

            if (show)
                HomeChatStatistics.reportSceneExit(currentFragment?.chatViewModel)
        }

        binding?.relativeContainer?.setOnClickListener { openSearch() }
        binding?.leftIcon?.setOnClickListener { activity?.onBackPressed() }
        // Cancel leaves edit mode, and confirm lets the current page delete the selected messages.
        binding?.messageDeleteView?.onCancelClickListener = { exitEditMode() }
        binding?.messageDeleteView?.onConfirmClickListener = {
            currentFragment?.handleMessageDeleteConfirm()
            CommonStatistics.GRM_012.send()
        }

        registerKeyboard()

        // Login status and language changes both go through joinLanguageChange with the event's
        // boolean value. Their observers are tied to this fragment's lifecycle.
        LoginEvents.getLoginStatusChange().observe(this) {
            Log.w("chat", "onRefreshData changeLoginStatus")
            joinLanguageChange(it!!)
        }
        LoginEvents.getLanguageChange().observe(this) {
            Log.w("chat", "onRefreshData changeLanguage")
            joinLanguageChange(it!!)
        }

        // A bottom layout taller than 20 px counts as large. For example, 18 px gives false and 48
        // px gives true. The page receives that flag and the current free bottom height.
        binding?.sizeConstraint?.sizeChangedListener = { width, height ->
            chatPageViewModel.setBottomLayoutLarge(height > 20)
            currentFragment?.postBottomHeight(height > 20, getBottomRealHeight())
        }
    }

    fun focusInput() {
        focusInputView()
    }

    /**
     * Jumps to the scene given by the intent extras, inserting it next to the current page.
     */
    fun handleJumpIntent(intent: Intent?) {
        // Does nothing without a sceneId extra. moveToCurrent defaults to true, ignoreCache to
        // false and modId to 0.
        val sceneId = intent?.getStringExtra("sceneId") ?: return
        Log.w("chat", "insertScene $sceneId")
        val modeId = intent.getLongExtra("modId", 0L)
        val moveToCurrent = intent.getBooleanExtra("moveToCurrent", true)
        val ignoreCache = intent.getBooleanExtra("ignoreCache", false)

        replaceMessageForScene(sceneId, modeId, SoulTalkChatFragment.parseRecommendReply(intent.extras), moveToCurrent, ignoreCache)
    }

    /**
     * Removes the scene with the given sceneId.
     */
    fun removeScene(sceneId: String) {
        // Matches on the string form of sceneId and removes the last match. An id that is not
        // found changes nothing.
        val position = sceneList.indexOfLast { it.sceneId.toString() == sceneId }
        if (position >= 0) {
            sceneList.removeAt(position)
            viewPage.adapter?.notifyItemRemoved(position)

            // Re-runs the selection logic once the removal has been laid out, so callbacks, input
            // and arguments move to the page that now occupies the current slot.
            viewPage.post {
                pageChangeCallback.onPageSelected(viewPage.currentItem)
            }
        }
    }

    /**
     * Brings a scene next to the current page. A scene that is already current is refreshed in
     * place. One found elsewhere is removed and re-inserted at the current index, and a new one is
     * inserted just after the current page. The pager then optionally jumps to it.
     */
    private fun replaceMessageForScene(
        sceneId: String,
        modeId: Long,
        recommendReply: ChatRecommendReplyList?,
        moveToCurrent: Boolean,
        ignoreCache: Boolean
    ) {
        val newItem = SoulTalkIndexRec.ListItem()
        try {
            // A non-numeric sceneId throws here before the list is touched. The catch below logs
            // it and nothing changes.
            newItem.sceneId = sceneId.toLong()
            newItem.modId = modeId
            newItem.type = 1L
            newItem.sid = "0"
            newItem.ignoreCache = ignoreCache
            newItem.recommendReply = recommendReply

            val removedIndex = sceneList.indexOfLast { it.sceneId == newItem.sceneId }

            // If the scene is already the current page, it gets the new modId and reloads instead
            // of being moved.
            if (removedIndex == viewPage.currentItem) {
                getFragmentAt(removedIndex)?.apply {
                    chatViewModel.modId = modeId
                    refreshChat()
                }
                return
            }

            // An existing entry is moved in place of the current page, a new one goes after it
            var removeOffset = 1

            // Example with [A, B, C] and B current at 1: inserting new D gives offset 1 and [A, B,
            // D, C]. Re-inserting existing C removes it first, so offset 0 puts it at index 1,
            // giving [A, C, B].
            if (removedIndex != -1) {
                sceneList.removeAt(removedIndex)
                viewPage.adapter?.notifyItemRemoved(removedIndex)
                removeOffset = 0
            }

            // With an empty list the item goes to index 0.
            val foundIndex = if (sceneList.size > 0) viewPage.currentItem + removeOffset else 0
            sceneList.add(foundIndex, newItem)
            viewPage.adapter?.notifyItemInserted(foundIndex)

            if (moveToCurrent) {
                // Posted so the jump happens after the insert notification has been handled. With
                // ignoreCache, the page found there is also refreshed with the new modId.
                viewPage.post {
                    viewPage.setCurrentItem(foundIndex, false)
                    if (ignoreCache) {
                        getFragmentAt(foundIndex)?.apply {
                            chatViewModel.modId = modeId
                            refreshChat()
                        }
                    }
                }
            }
            Log.w("chat", "insertScene sceneId:$sceneId removePosition:$removedIndex addPosition:$foundIndex moveToCurrent:$moveToCurrent ignoreCache:$ignoreCache")
        } catch (e: Exception) {
            logDebugMessage("insertScene exception $e")
        }
    }

    /**
     * Turns binding.fragmentHost into a bottom sheet and takes emptyView as its backdrop.
     * Collapsing the sheet hides it and pops the panel's back stack entry, and an empty parent
     * back stack also hides it.
     */
    fun initBottomSheet() {
        binding?.let { binding ->
            val bottomSheet = binding.fragmentHost
            popWindowView = binding.emptyView

            bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)

            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A collapse, whether from dragging down or otherwise, counts as closing the
                    // panel, so the sheet is hidden and the top back stack entry popped.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        hideBottomSheet()
                        if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            if (isAdded) {
                // Covers back presses: once the last panel entry is popped, the sheet and backdrop
                // go away.
                parentFragmentManager.addOnBackStackChangedListener {
                    if (parentFragmentManager.backStackEntryCount == 0) {
                        hideBottomSheet()
                    }
                }
            }
        }
    }

    /**
     * Hides the backdrop and the sheet. Bottom navigation is shown again only when the user info
     * panel is the one in insertLayout, since showUserInfo hid it.
     */
    fun hideBottomSheet() {
        if (parentFragmentManager.findFragmentById(R.id.insertLayout) is SoulTalkChatUserInfoFragment) {
            (activity as? SoulTalkMainActivity)?.showBottomNavigation()
        }
        popWindowView?.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Removes whatever panel sits in insertLayout without popping the back stack, then hides the
     * sheet. Nothing happens when detached. onStop calls this so panels do not survive leaving the
     * screen.
     */
    fun removePopFragment() {
        if (!isAdded) return

        val transaction = parentFragmentManager.beginTransaction()
        val fragment = parentFragmentManager.findFragmentById(R.id.insertLayout)
        if (fragment != null) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
        hideBottomSheet()
    }

    /**
     * Only reveals the sheet and backdrop and does not add the fragment. The user info panel gets
     * a transparent backdrop, and other panels get the chat mod background.
     */
    fun showChildFragmentNow(fragment: Fragment) {
        popWindowView?.visibility = View.VISIBLE
        if (fragment is SoulTalkChatUserInfoFragment) {
            popWindowView?.setBackgroundResource(R.color.transparent)
        } else {
            popWindowView?.setBackgroundResource(R.color.chat_mod_bg)
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Commits immediately so isHidden is already true when this returns, which the menu checks
     * elsewhere rely on. Exceptions from the commit are logged and swallowed.
     */
    fun hideChildFragment(fragment: Fragment) {
        Log.w("chat", "hide $fragment ${fragment.isHidden}")
        if (fragment.isHidden) return
        try {
            val transactionn = childFragmentManager.beginTransaction()
            transactionn.hide(fragment)
            transactionn.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            logDebugMessage("hide exception $e")
        }
    }

    fun showChildFragment(fragment: Fragment) {
        // Commits immediately so the menu's refresh and tab selection in showChatMenu run on a
        // shown fragment.
        val transactionn = childFragmentManager.beginTransaction()
        transactionn.show(fragment)
        transactionn.commitNowAllowingStateLoss()
    }

    /**
     * Synchronous replace in the child manager, used for the chat menu container.
     */
    fun replaceChildFragment(fragment: Fragment, containerId: Int) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Panels go into the parent fragment manager under the back stack name "popFragment", so
     * collapsing the sheet or pressing back pops them. Nothing happens when detached.
     */
    fun showFragmentWithBackStack(fragment: Fragment, containerId: Int) {
        if (!isAdded) return

        val popFragmentName = "popFragment"
        parentFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(popFragmentName)
            .commitAllowingStateLoss()

        showChildFragmentNow(fragment)
    }

    /**
     * Runs the single-mode layout right after reading from, so isSingle is known before pages are
     * created.
     */
    override fun handleArguments(args: Bundle?) {
        from = args?.getString("from") ?: "0"
        applySingleModeLayout()
    }

    /**
     * Order matters: views and the pager are created first, then the bottom sheet and the
     * listeners that use them. Nothing runs if createContentView produced no binding.
     */
    override fun initViews(view: View) {
        binding?.let {
            initializeViews(it)
            setupInsetsOf(it.frameContainer)
            setupInsetsOf(it.messageDeleteView)
            initViewPager()
            initBottomSheet()
            initListener()
            getInspirationLeftInfo()
        }
    }

    /**
     * Acts only when the arguments carry a sceneId. It resets sceneList to that single scene and
     * installs a fresh adapter, which replaces all previous pages. Without a sceneId the pager is
     * left unchanged.
     */
    override fun loadData() {
        val arguments = this.arguments
        val sceneId = arguments?.getString("sceneId")
        val modeId = arguments?.getLong("modId") ?: 0L
        val sesid = arguments?.getString("sesid")
        Log.w("chat", "homechatpage loadData $sceneId modeId: $modeId ")
        if (sceneId != null) {
            val data = SoulTalkIndexRec.ListItem().apply {
                this.sceneId = sceneId.toLong()
                this.modId = modeId
                this.sid = "0"
                this.type = 1L
                this.sesid = sesid ?: ""
            }
            sceneList.clear()
            sceneList.add(data)

            // The adapter's load state callback feeds the page view model's loading flag.
            viewPage.adapter = HomeChatPagerAdapter(this, sceneList)
            {
                chatPageViewModel.loadingState.set(it)
            }
            lastSceneId = sceneId.toLong()
        }
    }

    /**
     * Inflates the page layout and binds the page view model to both the page and the input
     * layouts.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val pageBinding = SoulTalkChatPageBinding2.inflate(inflater, container, false)
        pageBinding.setVariable(1, chatPageViewModel)
        binding = pageBinding
        pageBinding.inputBinding?.setVariable(1, chatPageViewModel)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            screenShotReceiver?.startWatching()
        }
    }

    /**
     * Reports the resume statistic with the scene id stored in the arguments. If the view model
     * requested a bottom reset, it clears that request and restores the header and navigation
     * once.
     */
    override fun onResume() {
        super.onResume()

        currentFragment?.binding?.actionLayout?.visibility = View.GONE
        val eventId = arguments?.getString("sceneId")
        logDebugMessage("onResume sceneId:$eventId")
        Log.w("chat", "onResume $this")

        NewCustomStatistics.I8O_002.send(
            "characterId",
            eventId ?: "",
            "chat path",
            from
        )

        if (chatPageViewModel.needResetBottom()) {
            chatPageViewModel.setNeedResetBottom(false)
            setVisibilityOf(false)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.w("chat", "onPause $this")

        currentFragment?.stopChatAudio()
    }

    /**
     * Leaving the screen stops screenshot watching, removes the panel in insertLayout, closes the
     * keyboard and panels, leaves edit mode and restores the screen, so the page returns in its
     * normal state.
     */
    override fun onStop() {
        super.onStop()
        screenShotReceiver?.stopWatching()

        removePopFragment()
        closeAllInput()
        footerInputView?.resetFunctionState()
        exitEditMode()

        clearScreen(false)
    }

    /**
     * Uses the current scene's display name and message count to decide on a follow-up push
     * notification, runs the chat exit handling and reports the last stay time.
     */
    override fun onDestroy() {
        super.onDestroy()

        val initInfo = currentFragment?.chatViewModel?.chatInitLiveData?.value
        val notifyName = SoulTalkChatInitFormatter.getDisplayName(initInfo)

        val messageList = currentFragment?.chatViewModel?.msgListLiveData
        PushNotificationUtil.checkShowPushNotificationAfterChat(notifyName, messageList?.value?.size)

        ChatExitHandler.handle(activity)

        HomeChatStatistics.reportStayTime(currentFragment?.chatViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the current page only.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * True once the user has gone back from a further page. For example, maxVisitedPosition 4 and
     * currentPosition 2 give true.
     */
    fun isScrolledPastCurrent(): Boolean {
        return maxVisitedPosition > currentPosition
    }

    fun setMessageScrollPosition(index: Int) {
        currentFragment?.showRewardCard(index)
    }

    fun getHomeChatItemFragment(): SoulTalkHomeChatItemFragment? = currentFragment

    /**
     * Caches init info on the matching list item. Unknown ids are ignored. markSceneNeedRefresh
     * clears this cache for a scene.
     */
    fun setSceneInitInfo(sceneId: Long, initInfo: SoulTalkChatInit?) {
        sceneList.find { it.sceneId == sceneId }?.initInfo = initInfo
    }

    fun getInitInfo(sceneId: Long): SoulTalkChatInit? {
        return sceneList.find { it.sceneId == sceneId }?.initInfo
    }

    fun setTopInfoName(name: String) {
        topInfoView?.setName(name)
    }

    /**
     * Removes the recommended reply, opens the model list for the current scene in the bottom
     * sheet and sends three click statistics. It does nothing without a current page.
     */
    fun openModelList() {
        currentFragment?.let { fragment ->
            fragment.binding?.chatContentView?.removeRecommendReply()
            showFragmentWithBackStack(
                SoulTalkChatModelFragment.create(fragment.chatViewModel),
                R.id.insertLayout
            )
            CommonStatistics.GRM_005.send(
                "refer1",
                fragment.chatViewModel.refer,
                "newoldVersions",
                "1"
            )
            CommonStatistics.H5N_002.send(
                "type10",
                "11"
            )
            EventTracker.track("rd_conversation_modlist_click")
        }
    }

    /**
     * Switches to message delete mode. The footer, info views, chat menu, search area, separator,
     * action layout and bottom navigation are hidden, the header is made transparent, audio stops,
     * and the message list becomes editable with scrolling blocked.
     */
    fun enterEditMode() {
        closeInput()
        footerInputView?.setVisible(false)
        bottomInfoView?.setVisible(false)
        topInfoView?.setVisible(false)
        closeChatMenuSafe()
        (activity as? SoulTalkMainActivity)?.hideBottomNavigation()
        if (!isSingle)
            binding?.relativeContainer?.visibility = View.GONE
        binding?.messageDeleteView?.show(true)
        binding?.constraintContainer?.alpha = 0f
        rewardView?.hideTemporarily()
        currentFragment?.binding?.actionLayout?.visibility = View.GONE
        binding?.separatorView?.visibility = View.GONE

        currentFragment?.binding?.chatContentView?.changeToEditable(true)
        currentFragment?.stopChatAudio()
        setInputMode(true)
    }

    /**
     * Undoes enterEditMode. The info views reappear only if the chat menu is hidden or absent, and
     * the header container is made both visible and fully opaque because the two modes change
     * different properties.
     */
    fun exitEditMode() {
        footerInputView?.setVisible(true)
        footerInputView?.resetFunctionState()
        footerInputView?.setInputMode(false)
        bottomInfoView?.setVisible(chatMenuFragment?.isHidden ?: true)
        topInfoView?.setVisible(chatMenuFragment?.isHidden ?: true)
        binding?.constraintContainer?.run {
            visibility = View.VISIBLE
            alpha = 1f
        }
        (activity as? SoulTalkMainActivity)?.showBottomNavigation()
        // In single mode the search button stays hidden.
        if (!isSingle)
            binding?.relativeContainer?.visibility = View.VISIBLE
        binding?.messageDeleteView?.show(false)
        binding?.separatorView?.visibility = View.VISIBLE
        currentFragment?.binding?.actionLayout?.visibility = View.VISIBLE
        currentFragment?.binding?.chatContentView?.changeToEditable(false)

        rewardView?.restoreVisibility()
        setInputMode(false)
    }

    /**
     * Focuses the input and opens the soft keyboard when a context exists. The keyboard listener
     * then moves the page into input mode.
     */
    fun focusInputView() {
        binding?.inputBinding?.inputField?.let { edit ->
            edit.requestFocus()
            if (context != null) {
                KeyboardUtils.showKeyboard(context, edit)
            }
        }
        footerInputView?.setInputFocused(true)
    }

    /**
     * Clears focus and hides the soft keyboard. The footer's focus state is updated even without a
     * context.
     */
    fun closeInput() {
        binding?.inputBinding?.inputField?.let { edit ->
            edit.clearFocus()
            if (context != null) {
                KeyboardUtils.hideKeyboard(context, edit)
            }
        }
        footerInputView?.setInputFocused(false)
    }

    /**
     * Keyboard and panels close together, because setVisibilityOf(false) also closes the chat menu
     * and inspiration panel.
     */
    fun closeAllInput() {
        closeInput()
        setVisibilityOf(false)
    }

    /**
     * Puts the header and bottom info back and closes the panels.
     * Returns whether the bottom menu or the chat menu was showing.
     */
    fun restoreBottomViews(): Boolean {
        // Without an activity it returns false and leaves every view unchanged.
        val context = activity ?: return false
        // Captured before closeChatMenuSafe hides the menu, so it reflects the state before this
        // call.
        val wasShow = chatPageViewModel.isBottomMenuShow() || chatMenuFragment?.isVisible == true
        footerInputView?.setInputFocused(false)
        binding?.constraintContainer?.visibility = View.VISIBLE
        bottomInfoView?.binding?.root?.visibility = View.VISIBLE
        closeChatMenuSafe()
        (context as? SoulTalkMainActivity)?.showBottomNavigation()
        footerInputView?.setInputMode(false)
        footerInputView?.resetFunctionState()
        return wasShow
    }

    /**
     * Applies activity and task extras only when the intent's sceneId matches the current scene (a
     * missing or unparsable id becomes 0). It then clears the page's messages and reloads the chat
     * from the start.
     */
    fun updateActivityTask(intent: Intent) {
        val fragment = currentFragment
        if (fragment != null && intent.hasExtra("sceneId") &&
            fragment.chatViewModel.sceneId == ParseUtils.parseLongOrDefault(intent.getStringExtra("sceneId"), 0L)
        ) {
            fragment.chatViewModel.activityId = intent.getLongExtra("activityId", 0L)
            // An activityId above 0 turns activity mode on. For example, 12 gives true and 0 gives
            // false.
            fragment.chatViewModel.activityMode = fragment.chatViewModel.activityId > 0L
            if (intent.hasExtra("taskId")) {
                fragment.chatViewModel.taskId = intent.getLongExtra("taskId", 0L)
            } else {
                // A missing taskId extra resets the task to 0 instead of keeping the previous one.
                fragment.chatViewModel.taskId = 0L
            }
            fragment.logDebugMessage("taskId:${fragment.chatViewModel.taskId} activityId:${fragment.chatViewModel.activityId} isActivityMode:${fragment.chatViewModel.activityMode}")
            fragment.binding?.statusView?.visibility = View.VISIBLE
            fragment.binding?.chatContentView?.clearAllData()
            binding?.heartView?.visibility = View.GONE
            binding?.rightIcon?.visibility = View.GONE
            // Resetting the last message id lets the refresh load from the beginning.
            fragment.chatViewModel.lastMessageId = 0L
            fragment.refreshChat(true)
        }
    }

    /**
     * When opened from the stand-alone chat page, marks the same scene in the main page for refresh.
     */
    fun markSceneNeedRefresh() {
        // Acts only inside the stand-alone chat activity. The main activity's page fragment is
        // found, and its pages within 5 positions of its current page that show the same scene get
        // their refresh flag set.
        if (activity is SoulTalkHomeChatPageActivity) {
            val sceneId = currentFragment?.chatViewModel?.sceneId
            val mainActivity = ActivityTracker.findActivity(SoulTalkMainActivity::class.java) as? SoulTalkMainActivity
            mainActivity?.getHomeChatPageFragment()?.let { page ->
                val position = page.currentPosition
                // For example, with current position 7 and 10 scenes, indices 2 through 10 are
                // checked. Indices without a created page return null and are skipped.
                for (i in max(0, position - 5)..min(page.sceneList.size, position + 5)) {
                    val fragment = page.getFragmentAt(i)
                    if (fragment?.chatViewModel?.sceneId == sceneId && fragment != null) {
                        fragment.chatViewModel.refreshLiveData.value = true
                    }
                }
            }
            currentFragment?.chatViewModel
            // Clears the cached init info for this scene in the main page's list, so getInitInfo
            // returns null there afterwards.
            mainActivity?.getHomeChatPageFragment()?.sceneList
                ?.filter { sceneId != null && it.sceneId == sceneId }
                ?.forEach { it.initInfo = null }
        }
    }

    /**
     * For the four reward ad flags, a ready reward is shown on the next frame, anchored to the
     * page's action layout, with impression and show events logged. A reward that is not ready is
     * requested from the page's ad scene. Any other flag hides the reward view.
     */
    fun updateVisibilityOfIcons(model: Int?) {
        if (model == AdFlag.FLAG_SHOW_INTER_AD_REWARD_AD.value ||
            model == AdFlag.FLAG_SHOW_REWARD_AD.value ||
            model == AdFlag.FLAG_SHOW_IAP_INTER_AD_REWARD_AD.value ||
            model == AdFlag.FLAG_SHOW_IAP_REWARD_AD.value
        ) {
            val isReload = currentFragment?.chattingAdScene?.isRewardReady() == true
            if (isReload) {
                binding?.root?.post {
                    rewardView?.setAnchorView(currentFragment?.binding?.actionLayout)
                    rewardView?.show()
                    val rewardCache = currentFragment?.chattingAdScene?.getRewardCache()
                    if (rewardCache != null) {
                        val ad = rewardCache.ad
                        if (ad != null) {
                            AdLoadTracker.reportAdImpression(
                                rewardCache,
                                currentFragment?.chatViewModel?.sceneId ?: 0L
                            )
                        }
                    }
                    AdEventLogger.logRewardShow(
                        ADSConfigManager.effectiveAdsConfig?.chatAdCnf?.rewardAdPositionId ?: "",
                        currentFragment?.chatViewModel?.sceneIdStr ?: "",
                        SoulTalkAdManager.getAdSessionId()
                    )
                }
            } else {
                currentFragment?.chattingAdScene?.requestReward()
            }
        } else {
            rewardView?.setVisible(false)
        }
    }

    /**
     * ViewPager2's FragmentStateAdapter adds each page to the child fragment manager under the tag
     * "f" plus its item id, here the scene id, so a page that is not yet created gives null.
     */
    fun getFragmentAt(position: Int): SoulTalkHomeChatItemFragment? {
        return childFragmentManager.findFragmentByTag("f${viewPage.adapter?.getItemId(position)}") as? SoulTalkHomeChatItemFragment
    }

    /**
     * Creates one chat page per entry of the shared scene list and uses scene ids as stable item
     * ids, so inserts and removals keep the existing pages matched to their scenes.
     */
    class HomeChatPagerAdapter(
        private val fragment: SoulTalkHomeChatPageFragment,
        private val sceneList: List<SoulTalkIndexRec.ListItem>,
        private val onLoadStateChange: ((Boolean) -> Unit)?
    ) : FragmentStateAdapter(fragment) {

        private val fragments = ArrayList<Fragment>()

        /**
         * Builds the page's arguments. Scene-specific values come from the list item, and activity
         * and task values come from the host page's arguments with defaults (sceneStatus 1, the
         * rest 0 or false). The loading callback is passed through.
         */
        override fun createFragment(position: Int): Fragment {
            val item = sceneList[position]
            Log.w("chat", "createFragment sceneId: ${item.sceneId}")
            val bundle = Bundle()
            bundle.putLong("sceneId", item.sceneId)
            bundle.putLong("indexId", item.index)
            bundle.putLong("modId", item.modId)
            bundle.putString("sid", item.sid)
            bundle.putInt("rank", item.rank)
            bundle.putString("sceneQueue", item.sceneQueue)
            bundle.putInt("homepageType", 2)
            bundle.putBoolean("ignoreCache", item.ignoreCache)
            bundle.putString("from", fragment.from)
            bundle.putSerializable("recommendReply", item.recommendReply)
            bundle.putInt("position", position)
            bundle.putBoolean("isSingle", fragment.isSingle)
            bundle.putString("sesid", item.sesid)
            bundle.putInt("sceneStatus", fragment.arguments?.getInt("sceneStatus", 1) ?: 1)
            bundle.putLong("activityId", fragment.arguments?.getLong("activityId", 0L) ?: 0L)
            bundle.putLong("taskId", fragment.arguments?.getLong("taskId", 0L) ?: 0L)
            bundle.putInt("activityTaskTotalNum", fragment.arguments?.getInt("activityTaskTotalNum", 0) ?: 0)
            bundle.putBoolean(
                "isActivitySpecialRole",
                fragment.arguments?.getBoolean("isActivitySpecialRole", false) ?: false
            )
            // Records the latest created scene on the host page and in preferences. Since
            // neighbours are created too, this can be a page next to the visible one.
            fragment.lastSceneId = item.sceneId
            logDebugMessage("createFragment lastIndex = ${item.index}")
            CommonPreference.CHAT_PAGE_LAST_ITEM.set(item)
            // Prepares a player for the scene's start animation video, when it has a non-empty
            // URL, as the page is created.
            if (item.startAnimation != null) {
                if (item.startAnimation?.videoUrl?.isNotEmpty() == true) {
                    item.startAnimation?.videoUrl?.let { videoUrl ->
                        fragment.context?.let { context ->
                            VideoCacheManager.getInstance().createPlayer(context, videoUrl).prepare()
                        }
                    }
                }
            }
            val itemFragment = SoulTalkHomeChatItemFragment()
            itemFragment.arguments = bundle
            itemFragment.setOnLoadStateChange(onLoadStateChange)
            return itemFragment
        }

        /**
         * The scene id is the stable id. A position outside the list yields 0.
         */
        override fun getItemId(position: Int): Long {
            return sceneList.getOrNull(position)?.sceneId ?: 0L
        }

        /**
         * Lets FragmentStateAdapter drop pages whose scene has left the list.
         */
        override fun containsItem(itemId: Long): Boolean {
            return sceneList.any { it.sceneId == itemId }
        }

        override fun getItemCount(): Int {
            return sceneList.size
        }
    }

    companion object {
        /**
         * Returns the first SoulTalkHomeChatPageFragment among the given fragment's siblings in
         * its parent manager, or null if the fragment is not attached.
         */
        fun findPageFragment(fragment: Fragment): SoulTalkHomeChatPageFragment? {
            if (!fragment.isAdded) return null
            return fragment.parentFragmentManager.fragments
                .filterIsInstance<SoulTalkHomeChatPageFragment>()
                .firstOrNull()
        }
    }
}
