/*
 * Runs the home screen: a tab strip over a ViewPager2 of per-category content pages, a collapsible
 * header that holds filter titles and a full category panel, a search bar and a create-role
 * button. The overriding loadData observes the view model's config LiveData. When the category ids
 * differ from the adapter's, it rebuilds the pages, tabs and filters. Otherwise it only renames
 * tabs and rebuilds filters. Config is first taken from a local or cached source and then fetched
 * from the network. A login with a changed mother language clears the cache, fetches again and
 * sets needsRefresh, so the next onResume re-enters the current page. The binding is nulled in
 * onDestroyView, so every view access goes through safe calls.
 */
package cc.prinoza.starcrowd.ui.home

import app.auth.LoginLiveData
import app.auth.UserSession
import adapter.HomeContentAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.UserPreference
import cc.prinoza.starcrowd.common.network.SoulTalkCommonHomeConfig
import cc.prinoza.starcrowd.ext.CreateRoleFrom
import cc.prinoza.starcrowd.ext.addJob
import cc.prinoza.starcrowd.ext.cancelJobs
import cc.prinoza.starcrowd.ext.loadApng
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ext.openCreateRoleOrLogin
import cc.prinoza.starcrowd.ext.stopApng
import cc.prinoza.starcrowd.retrofit.RetrofitClient
import cc.prinoza.starcrowd.statistics.AppStartStatistics
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity
import cc.prinoza.starcrowd.ui.home.content.SoulTalkHomeNativeContentFragment
import cc.prinoza.starcrowd.ui.homechat.view.SoulTalkFilterTitleItemView
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchActivity
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.FirstStartupUtil
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.utils.setThrottledClickListener
import com.google.android.material.tabs.TabLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout
import app.ui.binding.ContentLayoutBinding
import display.DensityUtils
import filter.HomeFilterParams
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import util.ActivityHelper
import preference.PreferenceStore

class SoulTalkHomeNativeFragment : BaseFragment() {
    override val pageName: String
        get() = "home_page_lifecycle"

    /**
     * Registered in onCreate, because result launchers must be registered before the fragment
     * starts; its callback moves the pager to the tab position returned by the launched screen.
     */
    private lateinit var tabSelectResult: ActivityResultLauncher<Intent>
    private var binding: ContentLayoutBinding? = null
    private var contentAdapter: HomeContentAdapter? = null
    /**
     * Links tabLayout and viewPager; refreshTabs detaches the old one and creates a new one
     * whenever the category set changes.
     */
    private var tabMediator: HomeTabLayoutMediator? = null
    /**
     * Time of the last tab select or reselect, used to detect a quick second tap on the current
     * tab.
     */
    private var lastTabSelectTime = 0L
    /**
     * Set by the login observer when the mother language changes; read and cleared on the next
     * non-first onResume.
     */
    private var needsRefresh = false
    private val viewModel: SoulTalkHomeNativeFragmentViewModel by viewModels()
    /**
     * The first onResume comes right after the views and config were built, so it only clears this
     * flag and needsRefresh.
     */
    private var firstResume = true
    private var ready = true
    /**
     * Passed to applyStatusBarMode on every resume: COLLAPSED picks the default status bar, any
     * other state picks the home one.
     */
    private var appBarState: SoulTalkHomeNativeAppBarStateChangeListener.State =
        SoulTalkHomeNativeAppBarStateChangeListener.State.IDLE
    /**
     * Index of the last selected tab, reselected after a resume refresh and reset to 0 when the
     * categories change.
     */
    private var selectedTab = 0
    /**
     * Captured when the fragment is constructed and compared against the stored preference after
     * each login.
     */
    private var motherLanguage = UserSession.getMotherLanguage()

    override fun handleArguments(args: Bundle?) {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ContentLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result without data gives null and does nothing; data without the extra falls back to
        // position 0. The jump has no animation and is reported with source 2, while tab taps use
        // source 1.
        tabSelectResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val newPos = it.data?.getIntExtra("currentSelectTabPos", 0)
            newPos?.let { pos ->
                binding?.contentHeader?.viewPager?.setCurrentItem(pos, false)
                viewModel.configLiveData.value?.categoryList?.getOrNull(pos)?.let { category ->
                    reportCategoryClick(category.categoryId.toDouble(), 2)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the binding is dropped and the coroutine jobs added through addJob
        // are cancelled with it.
        binding = null
        // 清理所有协程任务
        cancelJobs()
    }

    override fun onPause() {
        super.onPause()
        // Restores the default status bar while hidden; onResume applies the mode that matches
        // appBarState again.
        ActivityHelper.applyDefaultStatusBar(getActivity())
    }

    override fun onResume() {
        super.onResume()
        NewCustomStatistics.I8J_008.send()
        if (firstResume) {
            firstResume = false
            needsRefresh = false
        } else {
            refreshTabsOnResume()
        }
        applyStatusBarMode(appBarState)
    }

    private fun refreshTabsOnResume() {
        if (needsRefresh) {
            needsRefresh = false
            // 通知当前页面重新进入
            val currentFragment = childFragmentManager.findFragmentByTag("f${binding?.contentHeader?.viewPager?.currentItem ?: 0}")
            currentFragment?.onResume()

            binding?.contentFooter?.searchText?.text = getString(R.string.search_role)
            binding?.contentHeader?.tabLayout?.getTabAt(selectedTab)?.select()
        }
    }

    override fun initViews(v: View) {
        initStatusBarPadding()
        setupTabLayout()
        initSearchBar()
        initRoleButton()
        // homeTime becomes the current time minus its stored value, and adLoadTime is stamped with
        // the current time for a later measurement.
        AppStartStatistics.INSTANCE.homeTime = System.currentTimeMillis() - AppStartStatistics.INSTANCE.homeTime
        AppStartStatistics.INSTANCE.adLoadTime = System.currentTimeMillis()
        initContentViewPager()
        loadData(false)
        observeBus()
    }

    private fun observeBus() {
        addJob(FlowBus.observe(10000) { })
        addJob(FlowBus.observe(40000) { })
    }

    /**
     * 切换到第一个Tab，刷新并回到顶部
     */
    fun resetToFirstTab() {
        // The pager moves first, so currentContentFragment then resolves to the fragment at
        // position 0, if that page has been created.
        binding?.contentHeader?.viewPager?.setCurrentItem(0, false)
        currentContentFragment?.refresh()
        currentContentFragment?.scrollToTop()
        expandAppBar()
    }

    /**
     * Ids are matched as Long against the config currently in LiveData; a null id, an id not in
     * the list, or config that has not arrived leaves the pager where it is.
     */
    fun selectCategoryById(initCategoryId: Int?) {
        if (initCategoryId != null) {
            viewModel.configLiveData.value?.categoryList?.let { categoryList ->
                val index = categoryList.indexOfFirst { it.categoryId == initCategoryId.toLong() }
                if (index != -1) {
                    binding?.contentHeader?.viewPager?.setCurrentItem(index, false)
                }

            }
        }
    }

    /**
     * Clicking the header bar scrolls the page to the top, expands the app bar and hides the bar
     * again.
     */
    private fun onExpandClick() {
        currentContentFragment?.smoothScrollToTop()
        expandAppBar()
        showFilterBar(false)
    }

    private fun showFilterBar(isShow: Boolean) {
        binding?.contentHeader?.headerLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun expandAppBar() {
        binding?.contentHeader?.appBar?.setExpanded(true)
    }

    private fun applyStatusBarMode(s: SoulTalkHomeNativeAppBarStateChangeListener.State) {
        // Identity comparison, which is sufficient for enum constants.
        if (s === SoulTalkHomeNativeAppBarStateChangeListener.State.COLLAPSED) {
            ActivityHelper.applyDefaultStatusBar(activity)
        } else {
            ActivityHelper.applyHomeStatusBar(activity)
        }
    }

    private val currentContentFragment: SoulTalkHomeNativeContentFragment?
        get() = getContentFragment(binding?.contentHeader?.viewPager?.currentItem ?: 0)

    private fun getContentFragment(position: Int): SoulTalkHomeNativeContentFragment? {
        // Null when the adapter is not yet created or the page at that position has no fragment in
        // the map.
        val contentFragMap = contentAdapter?.fragmentMap() ?: return null
        return contentFragMap[position]
    }

    private fun setupTabLayout() {
        binding?.contentHeader?.apply {
            // Toggles the full category panel based on its current visibility, swapping the open
            // or close animation on the icon.
            iconView.setThrottledClickListener {
                NewCustomStatistics.I8J_005.send()
                if (categoryView.visibility == View.VISIBLE) {
                    hideAllCategory()
                } else {
                    showAllCategory()
                }
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // 短时间内重复点击当前Tab时回到顶部
                    if (System.currentTimeMillis() - lastTabSelectTime < 300) {
                        currentContentFragment?.smoothScrollToTop()
                        expandAppBar()
                    }
                    lastTabSelectTime = System.currentTimeMillis()
                }

                override fun onTabUnselected(p: TabLayout.Tab?) {
                    (p?.customView as? SoulTalkHomeNativeTabItemView)?.textView?.typeface = Typeface.defaultFromStyle(
                        Typeface.NORMAL
                    )
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as? SoulTalkHomeNativeTabItemView)?.textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val index = tab?.position ?: 0
                    val categoryList = viewModel.configLiveData.value?.categoryList
                    categoryList?.getOrNull(index)?.let {
                        reportCategoryClick(
                            it.categoryId.toDouble(),
                            1
                        )
                    }

                    lastTabSelectTime = System.currentTimeMillis()
                    selectedTab = index
                    NewCustomStatistics.I8J_002.send(
                        "sort_ID", categoryList?.get(index)?.categoryId.toString()
                    )
                }
            })
        }

    }

    private fun showAllCategory() {
        logDebugMessage("showAllCategory  height=${binding?.contentHeader?.categoryView?.height}")
        val categoryList = viewModel.configLiveData.value?.categoryList
        // Fills the panel with the current categories and marks the tab that is currently
        // selected.
        binding?.contentHeader?.categoryView?.addAllCategoryTags(categoryList?.toList(), binding?.contentHeader?.tabLayout?.selectedTabPosition ?: 0 )
        binding?.contentHeader?.categoryView?.showAnim()
        binding?.contentHeader?.iconView?.let { iconView -> iconView.stopApng() }
        binding?.contentHeader?.iconView?.let { iconView -> iconView.loadApng(R.mipmap.icon_category_more_open, 1) }
        // When the panel reports a pick, it closes and that tab is selected, which triggers
        // onTabSelected and its statistics.
        binding?.contentHeader?.categoryView?.goneListener = { selectPosition ->
            hideAllCategory()
            binding?.contentHeader?.tabLayout?.getTabAt(selectPosition)?.select()
        }
    }

    private fun hideAllCategory(){
        binding?.contentHeader?.iconView?.let { iconView -> iconView.stopApng() }
        binding?.contentHeader?.iconView?.let { iconView -> iconView.loadApng(R.mipmap.icon_category_more_close, 1) }
        binding?.contentHeader?.categoryView?.hideAnim()
    }

    private fun bindTabView(context: Context, customTab: TabLayout.Tab, position: Int) {
        val tabCategories = contentAdapter?.categories() ?: ArrayList<SoulTalkCommonHomeConfig.Category>()
        // Positions outside the adapter's categories leave the tab without a custom view, so
        // updateTabTitles skips it.
        if (position >= 0 && position < tabCategories.size) {
            val category = tabCategories[position]
            customTab.view.setBackgroundColor(Color.TRANSPARENT)
            val itemView = SoulTalkHomeNativeTabItemView(context, category.iconUrl, category.categoryName)

            customTab.setCustomView(itemView)
        }
    }

    private fun initContentViewPager() {
        val list = mutableListOf<SoulTalkCommonHomeConfig.Category>()
        // Starts with an empty category list; loadData's observer fills it through
        // updateCategories.
        contentAdapter = HomeContentAdapter(list, childFragmentManager, lifecycle)
        binding?.contentHeader?.viewPager?.adapter = contentAdapter
        binding?.contentHeader?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 这里执行切换TabIndex后统计角色数据
                contentAdapter?.categoryAt(position)?.let { category ->
                    CommonStatistics.H5H_003.send("type11", category.categoryId.toString())
                }

                // Posted so that the page fragment for the new position has been created before
                // the map lookup. Its gotoTopListener then shows or hides the header bar.
                binding?.contentHeader?.viewPager?.post {
                    getContentFragment(position).let { f ->
                        f?.gotoTopListener = { show ->
                            showFilterBar(show)
                        }

                        // Read after the post, so it refers to whatever page is current by then,
                        // which may have changed from position.
                        currentContentFragment?.updateGotoTopButton()
                    }
                }
            }
        })


        binding?.contentHeader?.headerLayout?.setOnClickListener { onExpandClick() }
    }

    private fun initStatusBarPadding() {
        // 为状态栏预留空间
        binding?.root?.setPadding(
            0, StatusBarHelper(activity).getStatusBarHeightPx(), 0, 0
        )
    }

    private fun initRoleButton() {
        binding?.contentHeader?.filterBarBinding?.contentLayout?.setOnClickListener {
            NewCustomStatistics.I8J_017.send("from", CreateRoleFrom.HOME.value);
            activity?.let { c ->
                c.openCreateRoleOrLogin()
            }
        }
    }

    private fun initSearchBar() {
        (binding?.contentFooter?.searchIcon).setThrottledClickListener {
            ApmLogger.logServiceWithMetrics("home_search_click", null, null)
            CommonStatistics.H5H_002.send()
            openSearch()
        }

        // Caps the search hint at the screen width minus 60dp.
        binding?.contentFooter?.searchText?.maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(60f)
    }

    private fun openSearch() {
        context?.let {
            NewCustomStatistics.I8J_001.send()
            // A null intent opens nothing. overridePendingTransition(0, 0) makes the search screen
            // appear without an animation.
            val intent = SoulTalkSearchActivity.createIntent(it, 2)
            if (intent != null){
                startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }

        }
    }

    /**
     * 加载数据
     */
    @SuppressLint("CheckResult")
    private fun loadData(useCache: Boolean) {
        if (!useCache) {
            return
        }

        RetrofitClient.apiService.fetchEmotionalTemplate(1).subscribe { }
        activity
        SmartTabLayout(context)

        val single = io.reactivex.rxjava3.core.Maybe.just("Hello, RxJava in Kotlin!")

        single
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(
                { responseBody -> println(responseBody) },
                { throwable -> throwable.printStackTrace() },
                { println("Completed") }
            )
    }

    /**
     * Only renames tabs whose custom view is a tab item view; categories beyond the tab count are
     * skipped because getTabAt returns null, and a null name shows "Default".
     */
    private fun updateTabTitles(categories: List<SoulTalkCommonHomeConfig.Category>?) {
        val tabLayout = binding?.contentHeader?.tabLayout
        if (tabLayout != null && categories != null) {
            categories.forEachIndexed { index, category ->
                val itemView = tabLayout.getTabAt(index)?.customView
                if (itemView is SoulTalkHomeNativeTabItemView) {
                    itemView.textView.text = category.categoryName ?: "Default"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * 初始过滤条件
     */
    private fun initFilters() {
        // Rebuilt from the current config: old titles are removed, and a title view is added only
        // for filters that have at least one option.
        val filterOptionList = viewModel.configLiveData.value?.filterOptionList

        binding?.contentHeader?.let {
            it.contentLayout.removeAllViews()
            // 为每个有选项的筛选条件添加标题
            filterOptionList?.forEachIndexed { index, item ->
                context?.let { ctx ->
                    if (item.optionList.size > 0) {
                        val filterTitleView = SoulTalkFilterTitleItemView(ctx)
                        // The filter's index in the full option list is passed along, so each
                        // title stays matched to its entry in filterList even when empty filters
                        // are skipped.
                        filterTitleView.setDefaultOption(item.filterName, item.optionList, it.filterList, index)

                        // "sort" and "gender" update the shared filter params; any other key only
                        // triggers the refresh of the current page.
                        filterTitleView.changeParamListener = { key, optionItem ->
                            when(key){
                                "sort" -> HomeFilterParams.updateSort(optionItem.id)
                                "gender" -> HomeFilterParams.updateGender(optionItem.id)
                                else -> {}
                            }

                            currentContentFragment?.refresh()
                        }

                        it.contentLayout.addView(filterTitleView)
                    }
                }
            }

            // filterList gets every filter, is bound to the title row and starts hidden.
            it.filterList.initData(filterOptionList)
            it.filterList.bindTitleFilterView(it.contentLayout)
            it.filterList.visibility = View.GONE
        }
    }

    private fun showTemplateIcon(templateInfo: SoulTalkCommonHomeConfig.TemplateInfo?) {
        activity?.let { activity ->
            if (activity is SoulTalkMainActivity) {
                // A missing template or URL is passed as an empty string.
                activity.setHomeTemplateIcon(templateInfo?.templateHomeIconUrl ?: "", templateInfo?.templateHomeIconUrlLight)
            }
        }
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // The order matters: the category tags are refreshed, the adapter gets the new list,
        // refreshTabs rebinds the tabs to the new pages, and only then is tab 0 selected.
        val categoryListChanged = { config: SoulTalkCommonHomeConfig ->
            binding?.contentHeader?.categoryView?.addAllCategoryTags(config.categoryList?.toList(), 0)
            binding?.contentHeader?.categoryView?.preLoad()
            contentAdapter?.updateCategories(config.categoryList, binding?.contentHeader?.viewPager)
            refreshTabs()
            selectedTab = 0
            binding?.contentHeader?.tabLayout?.getTabAt(selectedTab)?.select()
        }

        val updateCategoryList = { config: SoulTalkCommonHomeConfig ->
            // 刷新TopBar数据
            updateTabTitles(config.categoryList)
            // 重建筛选条件
            initFilters()
        }

        // Each new config takes exactly one branch: a full rebuild when the category ids changed,
        // otherwise only tab titles and filters are updated.
        viewModel.configLiveData.observe(viewLifecycleOwner) { config ->
            if (categoriesChanged(config)) {
                categoryListChanged(config)
            } else {
                updateCategoryList(config)
            }
        }

        // On the first startup the bundled local config is loaded, otherwise the cached one;
        // either value reaches the observer above before the network result does.
        if (FirstStartupUtil.isFirstStartup()) {
            viewModel.loadLocalConfigIntoLiveData()
        } else {
            viewModel.loadDataFromCache()
        }

        viewModel.templateInfoLiveData.observe(viewLifecycleOwner) { templateInfo ->
            templateInfo?.let {
                showTemplateIcon(it)
            }
        }

        val reqStartTime = System.currentTimeMillis()
        // A failure is reported with 0 ms; a success reports the time elapsed since reqStartTime.
        viewModel.fetchHomeConfig(true, true) { success ->
            if (!success) {
                reportConfigLoad("fail", 0)

            } else {
                reportConfigLoad("success", System.currentTimeMillis() - reqStartTime)
            }
        }

        // Observed with the fragment itself as owner, not viewLifecycleOwner, so the observer
        // outlives view recreation.
        LoginLiveData.loggedInState.observe(this) { isLoggedIn ->
            if (isLoggedIn) {
                val motherLanguage = PreferenceStore.getInt(UserPreference.USER_MOTHER_LANGUAGE)
                // Only a changed language triggers the cache wipe and refetch; the new config then
                // flows through the same observer.
                if (motherLanguage != this.motherLanguage) {
                    this.motherLanguage = motherLanguage
                    needsRefresh = true
                    viewModel.deleteCache()
                    viewModel.fetchHomeConfig(true, true) { _ -> }
                }
            }
        }
    }

    private fun reportConfigLoad(result: String, consuming: Long) {
        val params = mutableMapOf<String, String>()
        params["result"] = result
        // The result goes in as a string parameter and the duration as a numeric metric.
        ApmLogger.logServiceWithMetrics("home_page_configdata_result", params, mapOf("consuming" to consuming.toDouble()))
    }

    private fun reportCategoryClick(categoryId: Double, source: Int) {
        // source tells the two entry points apart: 1 for a tab selection, 2 for a position
        // returned through tabSelectResult.
        val data = JSONObject().apply { put("source", source) }
        ApmLogger.logDetails(
            "home_category_click",
            mapOf("categoryId" to categoryId.toString()),
            null,
            data
        )
    }

    /**
     * 刷新tab
     */
    private fun refreshTabs() {
        // The previous mediator is detached before filters are rebuilt and a new mediator is
        // attached for the updated pages.
        tabMediator?.let { if (it.isAttached()) it.detach() }
        initFilters()
        binding?.contentHeader?.apply {
            val tabLayout = this.tabLayout
            val viewPager = this.viewPager
            context?.let { ctx ->
                tabMediator = HomeTabLayoutMediator(tabLayout, viewPager) { t, p ->
                    bindTabView(ctx, t, p)
                }
                tabMediator?.attach()
            }
        }
    }

    fun categoriesChanged(config: SoulTalkCommonHomeConfig): Boolean {
        val adapterCategoryList = contentAdapter?.categories()
        // An empty adapter always counts as changed, so the first config builds the tabs. A null
        // adapter also ends up true at the size check, because null differs from any size.
        if (adapterCategoryList?.isEmpty() == true) {
            return true
        }

        if (adapterCategoryList?.size != config.categoryList.size) {
            return true
        }

        // Ids are compared position by position. With adapter ids [3, 5] and config ids [3, 7],
        // index 1 fails, so same is false and the result is true. The same ids in the same order
        // return false even when names differ; updateTabTitles handles that case.
        val same = config.categoryList?.indices?.all { i ->
            val srcItem = adapterCategoryList?.get(i)
            srcItem != null && srcItem.categoryId == config.categoryList[i]?.categoryId
        }

        return same == false
    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance(): SoulTalkHomeNativeFragment {
            return SoulTalkHomeNativeFragment().apply {
                arguments = android.os.Bundle()
            }
        }
    }
}
