/*
 * Builds the four-tab home screen and reacts to tab selection. It wires a ViewPager2, a custom
 * TabLayout and a fragment adapter together. setup() must run first, because it stores the pager
 * and tab layout that the other methods read, and they are null before it. The tabTypes list maps
 * page positions to tab ids, and the mediator tags each tab with its id. The selection listener
 * reads that tag to set currentTab, send statistics, resize the pager's bottom margin, swap tab
 * icons and request a reward ad. The template icon stored by setTemplate() is reapplied each time
 * the icons are redrawn.
 */
package cc.prinoza.starcrowd.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.prinoza.starcrowd.base.EventReporter
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.activity.SoulTalkActivityListFragment
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatListFragment
import cc.prinoza.starcrowd.ui.home.SoulTalkHomeNativeFragment
import cc.prinoza.starcrowd.ui.home.SoulTalkHomeWebFragment
import cc.prinoza.starcrowd.ui.me.fragment.SoulTalkMeFragment
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.ModeHolder
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.ext.loadApng
import cc.prinoza.starcrowd.ext.stopApng
import cc.prinoza.starcrowd.widget.IndexTabItemView
import cc.prinoza.starcrowd.widget.IndexTabLayout
import com.appsflyer.AppsFlyerLib
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ads.AdLoadTracker
import app.network.AppHelper
import preference.PreferenceStore
import cc.prinoza.starcrowd.R
import display.DensityUtils

/**
 * 主页四Tab控制器，负责TabLayout、ViewPager2及其适配器的创建与绑定，以及页面切换逻辑。
 */
class MainTabsController {

    private var activity: FragmentActivity? = null
    private var viewPager: ViewPager2? = null
    private var tabLayout: IndexTabLayout? = null
    /**
     * Holds the tab id (not the position) of the last selected tab, read from the tab's tag;
     * refreshTemplateIcon() branches on it.
     */
    private var currentTab = 0
    /**
     * Created in setup(); it supplies the navigation bar height that updateBottomMargin() adds to
     * the pager's bottom margin.
     */
    private var bottomInsetHelper: StatusBarHelper? = null

    companion object{
        /**
         * Ids 0 to 3 also serve as page positions, because tabTypes lists them in that order.
         * TAB_INDEX_ACTIVITY is not in tabTypes, so getTab() returns null for it.
         */
        const val TAB_INDEX_FRIEND = 0
        const val TAB_INDEX_EXPLORE = 1
        const val TAB_INDEX_MSG = 2
        const val TAB_INDEX_ME = 3
        const val TAB_INDEX_ACTIVITY = 4

    }

    /**
     * Defines the position-to-id order of pages and tabs. configureTab() indexes tabTitleResIds by
     * id while updateTabTitles() indexes it by position, so the two lists must keep the same
     * order.
     */
    private var tabTypes = arrayListOf(
        TAB_INDEX_FRIEND, TAB_INDEX_EXPLORE,
        TAB_INDEX_MSG, TAB_INDEX_ME
    )
    private val tabTitleResIds = arrayListOf(
        R.string.home_tab_friend,
        R.string.home_tab_explore,
        R.string.home_tab_msg,
        R.string.home_tab_me
    )
    /**
     * templateUrl is shown on the friend tab while the friend or message tab is current, and
     * templateIcon while the me tab is; an empty templateUrl disables both.
     */
    private var templateUrl = ""
    private var templateIcon = ""
    /**
     * 由外部传入Activity、ViewPager2、TabLayout，完成所有初始化。
     * @param onTabSelected  Tab选中回调
     * @param tabReselectedListener Tab重复点击回调
     */
    fun setup(
        activity: FragmentActivity,
        viewPager: ViewPager2,
        tabLayout: IndexTabLayout,
        onTabSelected: TabLayout.OnTabSelectedListener? = null,
        tabReselectedListener: (TabLayout.Tab) -> Unit = {}
    ) {
        this.activity = activity
        bottomInsetHelper = StatusBarHelper(activity)
        this.viewPager = viewPager
        this.tabLayout = tabLayout

        // Keeps all four pages alive off-screen. With swiping disabled on the next lines, pages
        // change only through tab selection.
        viewPager.offscreenPageLimit = 4
        viewPager.adapter = createAdapter(activity)
        viewPager.isUserInputEnabled = false

        // true makes the mediator re-populate tabs when the adapter's data changes, and false
        // disables smooth scrolling on tab clicks. The callback tags each tab with its id, which
        // the listener below relies on.
        val mediator = TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            configureTab(tab, tabTypes[position])
        }

        // Registered before mediator.attach(), so the selection made while the mediator populates
        // the tabs already runs through this listener.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Order matters here: currentTab must be set before updateTabIcons(), whose final
            // refreshTemplateIcon() call reads it.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Falls back to the first tab when tab.tag is not an Int.
                currentTab = tab.tag as? Int ?: 0
                trackTabChange(tab.tag)
                updateBottomMargin(tab.tag)
                updateTabIcons(tab.tag)
                EventReporter.trackEvent(
                    "FE7_002",
                    "tabbarClick",
                    "${tab.position}"
                )
                onTabSelected?.onTabSelected(tab)
                // The mode is keyed by position, while the other calls use the tag; the two agree
                // only while tabTypes stays in the order 0, 1, 2, 3.
                ModeHolder.setMode(tab.position)
                handleRewardTab(tab.tag)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) {
                tabReselectedListener.invoke(tab)
            }
        })

        // Attaching requires the adapter set above, which is why the adapter is assigned first.
        mediator.attach()
        tabLayout.setSelectedTabIndicator(null)
        // Explicitly selects the first tab. If it is already selected, TabLayout reports a
        // reselect to tabReselectedListener instead of a new selection.
        tabLayout.selectTab(tabLayout.getTabAt(0))
    }

    private fun createAdapter(activity: FragmentActivity): TabPagerAdapter {
        return TabPagerAdapter(activity, tabTypes)
    }

    /**
     * Maps the pager's current position to a tab id. For example, position 2 gives TAB_INDEX_MSG,
     * and a position outside tabTypes gives -1. Before setup(), the position defaults to 0.
     */
    fun getCurrentTabId(): Int {
        val position = viewPager?.currentItem ?: 0
        return if (position in tabTypes.indices) tabTypes[position] else -1
    }

    /**
     * The lookup is by position, but the adapter caches fragments by tab id; the two coincide for
     * ids 0 to 3.
     */
    fun getFragment(position: Int): androidx.fragment.app.Fragment? {
        val adapter = viewPager?.adapter as? TabPagerAdapter
        return adapter?.getCachedFragment(position)
    }

    fun getTab(tabId: Int): TabLayout.Tab? {
        // indexOf gives -1 for an id that is not in tabTypes, and TabLayout.getTabAt returns null
        // for that index.
        val index = tabTypes.indexOf(tabId)
        return tabLayout?.getTabAt(index)
    }

    /**
     * Does nothing when the tab is missing or its custom view is not an IndexTabItemView;
     * setMessageDot below follows the same rule.
     */
    fun setNoticeCount(tabId: Int, count: Int) {
        val tab = getTab(tabId) ?: return
        (tab.customView as? IndexTabItemView)?.apply {
            refreshNoticeCount(count)
        }
    }

    fun setMessageDot(tabId: Int, showDot: Boolean) {
        val tab = getTab(tabId) ?: return
        (tab.customView as? IndexTabItemView)?.apply {
            refreshMessageDot(showDot)
        }
    }

    /**
     * Re-applies each tab's title, looked up by position; tabs without an IndexTabItemView are
     * skipped.
     */
    fun updateTabTitles() {
        val size = tabLayout?.tabCount ?: 0
        for (i in 0 until size) {
            val tab = tabLayout?.getTabAt(i) ?: continue
            val view = tab.customView
            if (view != null && view is IndexTabItemView) {
                view.setText(tabTitleResIds[i])
            }
        }
    }

    /**
     * category is used only for the friend tab, where it is forwarded to the cached home fragment.
     * If that fragment has not been created yet, it is dropped.
     */
    fun selectTab(tabId: Int, category: Int? = 0) {
        tabLayout?.selectTab(tabLayout?.getTabAt(tabTypes.indexOf(tabId)))
        if (tabId == TAB_INDEX_FRIEND) {
            (viewPager?.adapter as? TabPagerAdapter)?.refreshHomeFragment(category)
        }
    }

    /**
     * A null icon is stored as an empty string. The icons are reapplied now and again after every
     * later icon redraw.
     */
    fun setTemplate(url: String, icon: String?) {
        this.templateUrl = url
        this.templateIcon = icon ?: ""
        refreshTemplateIcon()
    }

    /**
     * The mediator calls this once per position. The tag set here is the id that every listener
     * path reads, and color 0 makes the tab's own background transparent.
     */
    private fun configureTab(
        tab: TabLayout.Tab,
        tabType: Int
    ) {
        tab.setTag(tabType)
        tab.view.setBackgroundColor(0)
        when (tabType) {
            TAB_INDEX_FRIEND ->
                tab.setCustomView(
                    IndexTabItemView(
                        tab.view.context,
                        R.drawable.selector_tab_friend,
                        tabTitleResIds[tabType], true
                    )
                )
            TAB_INDEX_EXPLORE ->
                tab.setCustomView(
                    IndexTabItemView(
                        tab.view.context,
                        R.drawable.selector_tab_explored,
                        tabTitleResIds[tabType]
                    )
                )
            TAB_INDEX_MSG -> {
                tab.setCustomView(
                    IndexTabItemView(
                        tab.view.context,
                        R.drawable.selector_tab_msg, tabTitleResIds[tabType]
                    )
                )
            }
            TAB_INDEX_ME ->
                tab.setCustomView(
                    IndexTabItemView(
                        tab.view.context,
                        R.drawable.selector_tab_me,
                        tabTitleResIds[tabType]
                    )
                )

        }
    }

    /**
     * Sends per-tab statistics. The explore tab and unknown tags return before H5H_007 and the APM
     * log. For example, selecting the message tab sends H07_001 and then logs tab value "2".
     */
    private fun trackTabChange(tabType: Any?) {
        val tabVal = when (tabType) {
            TAB_INDEX_FRIEND -> {
                CommonStatistics.H5H_001.send()
                AppsFlyerLib.getInstance().logEvent(
                    AppHelper.getApplication(),
                    "af_h5h_001",
                    null
                )
                "1"
            }

            TAB_INDEX_MSG -> {
                CommonStatistics.H07_001.send("From1", "1")
                "2"
            }

            TAB_INDEX_ME -> "4"
            else -> return
        }
        CommonStatistics.H5H_007.send(
            "homePagetab",
            tabVal
        )
        ApmLogger.logServiceWithMetrics(
            "bottom_tab_change",
            mapOf("tab" to tabVal),
            null
        )
    }

    /**
     * With the default resId of -1, any running animation is stopped and the static selectorRes is
     * shown. Otherwise, the APNG resource is loaded in place of selectorRes. The text color is
     * applied in both cases.
     */
    private fun updateTabIcon(tabIndex: Int, selectorRes: Int, textColorRes: Int, resId: Int=-1) {
        val tab = getTab(tabIndex) ?: return
        val view = tab.customView as? IndexTabItemView ?: return
        if(resId==-1){
            view.imageView.stopApng()
            view.imageView.setImageResource(selectorRes)
        }else{
            view.imageView.loadApng(resId, 1)
        }
        view.textView.setTextColor(view.context.getColor(textColorRes))
    }

    /**
     * Only the friend tab's view receives a template icon. When currentTab is TAB_INDEX_EXPLORE,
     * no branch matches and the view is left unchanged.
     */
    private fun refreshTemplateIcon() {
        if (templateUrl.isEmpty()) return
        val tab = getTab(TAB_INDEX_FRIEND) ?: return
        val tabView = tab.customView
        if (tabView is IndexTabItemView) {
            when (currentTab) {
                TAB_INDEX_FRIEND, TAB_INDEX_MSG, TAB_INDEX_ACTIVITY -> (tabView).showTemplateIcon(
                    templateUrl
                )

                TAB_INDEX_ME -> (tabView).showTemplateIcon(templateIcon)
            }
        }
    }

    /**
     * Only selecting the explore tab triggers a reward ad request, using the primary preload
     * parameters.
     */
    private fun handleRewardTab(tabType: Any?) {
        if (tabType == TAB_INDEX_EXPLORE) {
            RewardAdStrategy.requestAd(
                AdLoadTracker.createPrimaryPreloadParams()
            )
        }
    }

    /**
     * Must be called after setup(), because the pager's layout params are cast directly to
     * MarginLayoutParams. The margin is the 48dp tab bar plus the navigation bar height. For
     * example, if dp(48f) is 144 px and the navigation bar is 126 px, the margin is 270 px.
     */
    fun updateBottomMargin(tabType: Any?) {
        tabLayout?.setBackgroundResource(R.color.black)
        val margin =
            DensityUtils.dp(48f) + (bottomInsetHelper?.getNavBarHeightPx() ?: 0)
        val params = viewPager?.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin
        viewPager?.layoutParams = params
    }

    /**
     * Each branch highlights the selected tab with white text and an animated icon, and resets the
     * other three tabs to grey text and static selectors. An unknown tag changes no icon but still
     * reaches refreshTemplateIcon().
     */
    fun updateTabIcons(tabType: Any?) {
        when (tabType) {
            TAB_INDEX_FRIEND -> {
                updateTabIcon(
                    TAB_INDEX_FRIEND,
                    R.drawable.ic_index_home_tab_home_selected, R.color.white,R.drawable.apng_home_berfore
                )
                updateTabIcon(
                    TAB_INDEX_MSG,
                    R.drawable.selector_msg_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_ME,
                    R.drawable.selector_me_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_EXPLORE,
                    R.drawable.selector_tab_explored, R.color.textColorDarkGrey
                )
            }

            TAB_INDEX_MSG -> {
                updateTabIcon(
                    TAB_INDEX_FRIEND,
                    R.drawable.selector_friend_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_MSG,
                    R.drawable.selector_msg_sel, R.color.white, R.drawable.apng_chat_msg
                )
                updateTabIcon(
                    TAB_INDEX_ME,
                    R.drawable.selector_me_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_EXPLORE,
                    R.drawable.selector_tab_explored, R.color.textColorDarkGrey
                )
            }

            TAB_INDEX_ME -> {
                updateTabIcon(
                    TAB_INDEX_FRIEND,
                    R.drawable.selector_friend_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_MSG,
                    R.drawable.selector_msg_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_ME,
                    R.drawable.selector_me_sel, R.color.white, R.drawable.apng_home_me
                )
                updateTabIcon(
                    TAB_INDEX_EXPLORE,
                    R.drawable.selector_tab_explored, R.color.textColorDarkGrey
                )
            }

            TAB_INDEX_EXPLORE -> {
                updateTabIcon(
                    TAB_INDEX_FRIEND,
                    R.drawable.selector_friend_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_MSG,
                    R.drawable.selector_msg_custom_tab_icon, R.color.textColorDarkGrey
                    )
                updateTabIcon(
                    TAB_INDEX_ME,
                    R.drawable.selector_me_custom_tab_icon, R.color.textColorDarkGrey
                )
                updateTabIcon(
                    TAB_INDEX_EXPLORE,
                    R.drawable.ic_index_home_activity_selected, R.color.white, R.drawable.ic_index_home_tab_activity_anim_apng
                )
            }

        }

        refreshTemplateIcon()

    }

    /**
     * Creates one fragment per tab id and records it in fragmentCache under that id. A fragment
     * that FragmentStateAdapter creates again for the same id replaces the earlier entry.
     */
    internal class TabPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val data: List<Int>
    ) : FragmentStateAdapter(fragmentActivity) {
        private var fragmentCache = LinkedHashMap<Int, Fragment>()

        /**
         * Converts the position to a tab id through data; for example, position 3 creates the me
         * fragment.
         */
        override fun createFragment(position: Int): Fragment = createFragmentForType(data[position])

        override fun getItemCount(): Int {
            return data.size
        }

        private fun createFragmentForType(tabType: Int): Fragment {
            val fragment = when (tabType) {
                TAB_INDEX_FRIEND -> {
                    SoulTalkHomeNativeFragment.newInstance()
                }
                TAB_INDEX_EXPLORE -> {
                    SoulTalkActivityListFragment()
                }
                TAB_INDEX_ACTIVITY -> {
                    SoulTalkHomeWebFragment.create(PageUrls.instance.getActivityUrl()).apply {
                        setPageType("3")
                    }
                }
                TAB_INDEX_MSG -> {
                    SoulTalkChatListFragment()
                }
                TAB_INDEX_ME -> {
                    createMeFragment()
                }
                else -> Fragment()
            }

            // 缓存Fragment（以Tab类型为键）
            fragmentCache[tabType] = fragment
            return fragment
        }

        private fun createMeFragment(): Fragment {
            // A stored value of 2 selects the web version of the me page with page type "4"; any
            // other value gives the native SoulTalkMeFragment.
            return if (PreferenceStore.getLong(CommonPreference.PAGE_ME_TYPE) == 2L) {
                SoulTalkHomeWebFragment.create(
                    "zyb://fe-melvaza-base/page/newMe/index.html?hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&animation=0"
                ).apply {
                    setPageType("4")
                }
            } else {
                SoulTalkMeFragment()
            }
        }

        fun getCachedFragment(position: Int): androidx.fragment.app.Fragment? {
            // Returns null while the cache holds no more entries than position. For example, with
            // two fragments cached, positions 2 and 3 both give null.
            return if (fragmentCache.size > position) fragmentCache[position] else null
        }

        fun refreshHomeFragment(category: Int?) {
            // Has an effect only once the friend fragment exists and is a
            // SoulTalkHomeNativeFragment; otherwise it does nothing.
            val homeFragment = fragmentCache[TAB_INDEX_FRIEND] as? SoulTalkHomeNativeFragment
            homeFragment?.selectCategoryById(category)
        }
    }

    /**
     * 简化TabLayout.OnTabSelectedListener回调的基类。
     */
    open class OnTabSelectedAdapter : TabLayout.OnTabSelectedListener {
        /**
         * Every callback is a no-op, so a subclass overrides only the callbacks it needs, for
         * example when passed as onTabSelected to setup().
         */
        override fun onTabSelected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
}
