/*
 * Shows one home-tab category of scene cards in a two-column pull-to-refresh grid, fed by a view
 * model through observed live data. A first resume loads the cached first page, and after that
 * pull-to-refresh, load-more, bus events, a status change or a mother-language change trigger
 * fetches. Each scene-list emission either replaces, merges into or extends the adapter items,
 * depending on the current page and whether local data was shown first. A scene-id emission leads
 * to an ext-info fetch, whose items are patched into the held list one scene at a time. Card
 * clicks report statistics and open the chat page, and exposures are sent in batches once
 * scrolling stops.
 */
package cc.prinoza.starcrowd.ui.home.content

import app.auth.UserSession
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshRecyclerBinding
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.network.SoulTalkExtInfo
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import cc.prinoza.starcrowd.ext.addJob
import cc.prinoza.starcrowd.ext.cancelJobs
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.AppStartStatistics
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.FirstStartupUtil
import cc.prinoza.starcrowd.utils.ViewInsetsHelper
import display.DensityUtils
import org.json.JSONArray
import org.json.JSONObject
import status.StatusHolder
import toast.ToastUtil

class SoulTalkHomeNativeContentFragment : BaseFragment() {

    /**
     * 只加载本地数据一次 (在viewModel数据更新时flg设为false来)
     */
    private var mIsCacheLoadedOnce: Boolean = false

    /**
     * Only the fragment at tab position 0 loads the local character list. It then sets the flag
     * that makes the next first-page emission merge into the shown items instead of replacing
     * them.
     */
    private fun loadCacheOnce() {
        if (mPosition == 0) {
            viewModel.loadLocalCharacterList()
            mIsCacheLoadedOnce = true
        }
    }

    companion object {
        /**
         * The bundle keys written here are the same keys that handleArguments reads back into
         * mCategoryId and mPosition.
         */
        fun newInstance(
            categoryId: Long,
            position: Int
        ): SoulTalkHomeNativeContentFragment {
            return SoulTalkHomeNativeContentFragment().apply {
                val args = Bundle()
                args.putLong("categoryId", categoryId)
                args.putInt("position", position)
                arguments = args
            }
        }
    }


    // 记录分类Id
    private var mCategoryId: Long = 0L
    /**
     * Tab index from the arguments. It decides whether local data is loaded and is sent with the
     * pull-to-refresh statistic.
     */
    private var mPosition = 0
    /**
     * Called with true when the list has scrolled further than one refresh-layout height, and with
     * false otherwise.
     */
    var gotoTopListener: (isShow: Boolean) -> Unit = { }

    // ViewBinding
    // will only be present after createContentView, becomes null when view destroyed
    private var _binding: RefreshRecyclerBinding? = null

    /**
     * Recommendation session id from the latest scene list. It goes into click and exposure
     * reports, or an empty string when it is null.
     */
    private var sid: String? = null
    private var lastLanguageId = 0

    // Register ActivityResult handler
    private lateinit var mContentLauncher: ActivityResultLauncher<Intent>

    // ViewModel
    private val viewModel by viewModels<SoulTalkHomeNativeContentViewModel>()

    // adapter
    private val adapter = SceneCardAdapter()
    /**
     * Kept so onDestroyView can unregister it. The adapter is a field and outlives each view, so a
     * new observer is registered for every view.
     */
    private var mDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Page size sent with every fetch, cache and save call. A first page holding fewer items than
     * this ends paging.
     */
    private val pageSize = 20L
    /**
     * One-based index of the next page to request. It is reset to 1 by refresh and moved forward
     * only in the scene-list observer.
     */
    private var currentPage = 1
    private var hasMore = true
    private var isFirstLoad = true

    /**
     * Captured when the fragment is constructed. onResume compares these values with the live ones
     * to detect a status change since the last check.
     */
    private var lastStatusTime = StatusHolder.statusTime
    private var lastStatusCode = StatusHolder.statusCode


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        _binding = RefreshRecyclerBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Register ActivityResult handler
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment reaches STARTED. The result marks the selected card as chatted only if the chat
        // page returned RESULT_OK with "chatted" true, and only while that card's existChat is
        // still 0.
        mContentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                if (data != null && result.resultCode == Activity.RESULT_OK) {
                    val chatted = data.getBooleanExtra("chatted", false)
                    val sid = adapter.getSelectedSceneId()
                    val index = adapter.items.indexOfFirst {
                        it.existChat == 0 && chatted && sid != null && (sid == it.sceneId)
                    }
                    if (index != -1) {
                        adapter.items[index].apply {
                            existChat = 1
                        }
                        adapter.notifyItemChanged(index)
                    }
                }
            }
    }

    /**
     * The binding is cleared because the view is gone. Jobs added in initViews are cancelled so
     * bus events no longer act on the released view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        logDebugMessage(this, "onDestroyView mCategoryId:" + mCategoryId)
        _binding = null
        mDataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        mDataObserver = null
        cancelJobs()
    }

    /**
     * 首页 更新item单个scene详情
     */
    private fun updateItemFromExt(itemExtInfo: SoulTalkExtInfo.ListItem) {
        // Edits the list objects held by the view model in place, so a matching entry changes even
        // when the adapter is not refreshed below.
        val sceneList = viewModel.sceneList.value

        val targetList = sceneList?.list

        if (targetList.isNullOrEmpty()) return

        val index = targetList.indexOfFirst { it.sceneId == itemExtInfo.sceneId }
        if (index != -1) {
            targetList[index].apply {
                sceneId = itemExtInfo.sceneId
                totalChatCnt = itemExtInfo.totalChatCnt
                mediaType = itemExtInfo.mediaType
                createUid = itemExtInfo.createUid
                existChat = itemExtInfo.existChat
                createUserVipType = itemExtInfo.createUserVipType
                createUserVipTag = itemExtInfo.createUserVipTag
                avatarFrame = itemExtInfo.avatarFrame
                nameStyle = itemExtInfo.nameStyle
            }
        }
        // During a refresh the new page will replace these items anyway, so the first page is
        // neither saved nor pushed to the adapter. This runs once per ext item, so each call saves
        // and resets the whole list.
        if (!mIsRefreshing) {
            sceneList.list = targetList
            viewModel.saveSceneList(sceneList, mCategoryId, 1, pageSize)
            adapter.setItems(targetList)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        logDebugMessage(this, "mIsFirstLoad:" + isFirstLoad + " ")
        // The first resume shows cached data and records the language. Later resumes refresh when
        // the status time or code changed, then check for an empty list or a language change.
        if (isFirstLoad) {
            loadFromCache()
            lastLanguageId = UserSession.getMotherLanguage()
            isFirstLoad = false
        } else {
            if (lastStatusTime != StatusHolder.statusTime || lastStatusCode != StatusHolder.statusCode) {
                refresh()
                lastStatusTime = StatusHolder.statusTime
                lastStatusCode = StatusHolder.statusCode
            }
            refreshIfNeeded()
        }
    }

    /**
     * 从外界带入参数
     */
    override fun handleArguments(args: Bundle?) {
        mCategoryId = args?.getLong("categoryId", 0) ?: 0L
        mPosition = args?.getInt("position", 0) ?: 0
        adapter.sourceId = mCategoryId
        adapter.contentFragment = this
    }

    /**
     * True from the start of refresh() until its callback. While set, ext-info emissions are
     * ignored and updateItemFromExt does not save or reset the adapter.
     */
    private var mIsRefreshing: Boolean = false

    /**
     * 刷新列表
     */
    fun refresh() {
        logDebugMessage(this, "refresh")
        mIsRefreshing = true
        _binding?.refreshLayout?.let {
            it.setNoMoreData(false)
            it.autoRefresh()
        }
        // Resetting the page makes the scene-list observer treat the coming result as the first
        // page, which replaces the items rather than appending to them.
        currentPage = 1
        val requestTimeStamp = System.currentTimeMillis()
        viewModel.fetchSceneList(
            true,
            "",
            mCategoryId,
            1,
            pageSize
        ) { success, _ ->
            if (!success) {
                if (context != null) {
                    ToastUtil.show(getString(R.string.connection_error))
                }
            }
            mIsRefreshing = false
            _binding?.refreshLayout?.finishRefresh()
            reportLoadResult(success.toString(), System.currentTimeMillis() - requestTimeStamp)

        }
    }

    /**
     * 绑定列表数据观察者
     */
    override fun loadData() {
        // On the first page with local data shown, the new scenes are merged. For example, if the
        // adapter holds A and B and the page brings B and C, only C is appended. The flag is then
        // cleared so later first pages replace the list.
        viewModel.sceneList.observe(viewLifecycleOwner) { sceneList ->
            sid = sceneList.sid
            adapter.recSid = sid
            if (currentPage == 1) {
                if (mIsCacheLoadedOnce) {
                    // 去掉已在列表中的scene后追加
                    val newItems = mutableListOf<SoulTalkSceneList.ListItem>()
                    newItems.addAll(sceneList.list)
                    for (item in adapter.items) {
                        val removed = newItems.removeIf { it.sceneId == item.sceneId }
                        logDebugMessage(
                            this,
                            "HomeListData_removed: " + removed + "___item.sceneId:" + item.sceneId
                        )
                    }
                    adapter.addItems(newItems)
                    mIsCacheLoadedOnce = false
                } else {
                    adapter.setItems(sceneList.list)
                }
                reportLaunchFinish()
            } else {
                adapter.addItems(sceneList.list)
            }
            // Paging stops when a page comes back short. For example, 12 items against a page size
            // of 20 sets hasMore to false, while 20 items keeps it true and moves currentPage from
            // 1 to 2.
            if (sceneList.list.size < pageSize && !isLoadMoreRequested()) {
                hasMore = false
            } else {
                hasMore = true
                currentPage += 1
            }
        }

        viewModel.extInfo.observe(viewLifecycleOwner) { extInfo ->
            if (mIsRefreshing) {
                return@observe
            }
            // An empty ext list starts the layout's refresh, which calls refresh() through the
            // listener set in initRecyclerView.
            if (extInfo.list.isEmpty()) {
                _binding?.refreshLayout?.autoRefresh()
                return@observe
            }
            for (item in extInfo.list) {
                updateItemFromExt(item)
            }
        }

        // Every new set of scene ids from the view model leads to an ext-info fetch, whose result
        // arrives through the extInfo observer above.
        viewModel.sceneIdList.observe(viewLifecycleOwner) { sceneIds ->
            viewModel.fetchSceneExtInfo(sceneIds)
        }
    }

    override fun initViews(view: View) {
        initRecyclerView()
        logDebugMessage(this, "initView mCategoryId:" + (arguments?.getLong("categoryId", 0) ?: 0L))
        addJob(
            FlowBus.observe(10000) {
                // A non-Long payload becomes null and is passed on to removeScene as null. The
                // list is then cleared from cache and reloaded either way.
                val sceneId = it.obj as? Long
                logDebugMessage(
                    this@SoulTalkHomeNativeContentFragment,
                    "receive chat report scene ,chat report sceneId:$sceneId"
                )
                adapter.removeScene(sceneId)
                forceRefresh()
            })

        addJob(
            FlowBus.observe(40000) {
                forceRefresh()
            })

    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {

        // 设置适配器点击事件
        adapter.itemClickListener = { _, position, sceneInfo ->
            val categoryName = mCategoryId
            NewCustomStatistics.I8J_007.send(
                "cards",
                categoryName.toString(),
                "cards2",
                (position + 1).toString()
            )
            val sceneId = sceneInfo.sceneId.toString()
            val isOpRecommend = sceneInfo.sceneQueue == "opRecommend"
            val ext = JSONObject()
            ext.put("homeNative", 1)
            viewModel.reportHomeNativeData(
                sid ?: "",
                CustomApplication.getCuid(),
                UserSession.getUid(),
                "",
                sceneInfo.sceneId,
                "H5H_004",
                sceneInfo.rank,
                System.currentTimeMillis(),
                ext.toString()
            )
            // 卡片来源：opRecommend 为 2，普通推荐为 1
            val eventType = if (isOpRecommend) "2" else "1"

            CommonStatistics.H5H_004.send(
                "ScenesID",
                sceneId,
                "type11",
                mCategoryId.toString(),
                "HomeAB",
                "1",
                "recSid",
                sid ?: "",
                "recommend_type",
                eventType
            )

            reportListClick(sceneId)
            viewModel.updateItemChatStatus(mCategoryId, 1, pageSize, sceneInfo)

            activity?.apply {
                // The source argument is "16" for opRecommend cards and "1" otherwise. If a chat
                // already exists the page is started without a result. Otherwise the launcher is
                // used so its result can set existChat to 1.
                val intent = SoulTalkHomeChatPageActivity.createChatIntent(
                    this,
                    sceneId,
                    0L,
                    if (isOpRecommend) "16" else "1",
                )
                if (sceneInfo.existChat == 1) {
                    // If chat exists, directly open chat page
                    startActivity(intent)
                } else {
                    // Otherwise, wait for chat result
                    mContentLauncher.launch(intent)
                }
            }
        }

        // 设置刷新和加载监听器
        _binding?.refreshLayout?.apply {
            // The refresh listener goes to refresh(), and load-more goes to loadMore().
            // autoRefresh calls elsewhere in this class reach refresh() through this listener.
            setEnableAutoLoadMore(true)
            setRefreshHeader(SoulTalkHomeNativeContentRefreshHeader(context))
            setRefreshFooter(SoulTalkHomeNativeContentRefreshFooter(context))
            setOnRefreshListener {
                logDebugMessage(this, "下拉刷新 mPosition:" + mPosition)
                CommonStatistics.I8J_021.send("Top_tab_id", mPosition.toString())
                refresh()
            }
            setOnLoadMoreListener {
                loadMore()
            }
        }

        // 设置RecyclerView
        _binding?.recyclerView?.apply {
            // Two columns, so adapter positions n and n+1 share a row. updateScrollTextVisibility
            // relies on this.
            layoutManager = GridLayoutManager(context, 2)
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The goto-top state is updated on every scroll-state change. Prologue visibility
                // and exposure upload wait for the idle state so they run once per fling.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    updateGotoTopButton()
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateScrollTextVisibility(recyclerView)
                        uploadExposure()
                    }
                }
            })
            adapter = this@SoulTalkHomeNativeContentFragment.adapter
        }

        // onChanged fires only on whole-data changes such as notifyDataSetChanged, not on
        // notifyItemChanged. The empty state is therefore updated on full resets.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                updateEmptyState()
                if (!isLoadMoreRequested()) {
                    return
                }
                _binding?.recyclerView?.postDelayed(
                    {
                        uploadExposure()
                    }, 350
                )
            }
        }.also { mDataObserver = it })
    }


    // 更新空布局的可见性
    private fun updateEmptyState() {
        // With no items the refresh layout is hidden entirely and the empty text takes its place.
        if (adapter.items.isEmpty()) {
            _binding?.emptyText?.visibility = View.VISIBLE
            _binding?.refreshLayout?.visibility = View.GONE
        } else {
            _binding?.emptyText?.visibility = View.GONE
            _binding?.refreshLayout?.visibility = View.VISIBLE
        }
    }


    /**
     * 更新ScrollText的可见性
     */
    private fun updateScrollTextVisibility(recyclerView: RecyclerView) {
        // Takes the first four visible cards as the top two grid rows. If the first card's
        // prologue has scrolled above the list's top edge, the first row's prologues are hidden
        // and the second row's are shown. Otherwise the first row shows and the second row hides.
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()

        firstVisiblePosition?.let {
            val firstVisibleHolder =
                recyclerView.findViewHolderForAdapterPosition(it) as? SceneCardAdapter.SceneCardViewHolder
            val secondVisibleHolder = recyclerView.findViewHolderForAdapterPosition(it + 1) as? SceneCardAdapter.SceneCardViewHolder
            val thirdVisibleHolder = recyclerView.findViewHolderForAdapterPosition(it + 2) as? SceneCardAdapter.SceneCardViewHolder
            val fourthVisibleHolder = recyclerView.findViewHolderForAdapterPosition(it + 3) as? SceneCardAdapter.SceneCardViewHolder

            firstVisibleHolder?.prologueView?.let { prologueView ->
                val location = ViewInsetsHelper.getLocationOnScreen(prologueView)
                val recyclerViewLocation = ViewInsetsHelper.getLocationOnScreen(recyclerView)
                if (location[1] < recyclerViewLocation[1]) {
                    prologueView.hide()
                    secondVisibleHolder?.prologueView?.hide()
                    thirdVisibleHolder?.prologueView?.show()
                    fourthVisibleHolder?.prologueView?.show()
                } else {
                    prologueView.show()
                    secondVisibleHolder?.prologueView?.show()
                    thirdVisibleHolder?.prologueView?.hide()
                    fourthVisibleHolder?.prologueView?.hide()
                }
            }

        }
    }

    /**
     * 从缓存加载 并且决定后期是否刷新
     */
    private fun loadFromCache() {
        // A false result means no cache was shown. Position 0 then loads local data and a network
        // refresh is started. The first-startup mark is set whatever the result.
        viewModel.loadDataFromCache(
            "",
            mCategoryId,
            1,
            pageSize,
        ) {
            if (!it) {
                loadCacheOnce()
                _binding?.refreshLayout?.autoRefresh()
            }
            reportCacheResult(it.toString())
            FirstStartupUtil.markFirstStartupDone()
        }
    }

    /**
     * 加载更多scene列表
     */
    private fun loadMore() {
        // currentPage is not moved forward here. The scene-list observer does that once the page
        // arrives, so a failed request retries the same page.
        if (!hasMore) {
            _binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }
        val requestTimeStamp = System.currentTimeMillis()
        viewModel.fetchSceneList(isLoadMoreRequested(), "", mCategoryId, currentPage.toLong(), pageSize) { success, _ ->
            if (!success) {
                if (context != null) {
                    ToastUtil.show(getString(R.string.connection_error))
                }
            }
            _binding?.refreshLayout?.finishLoadMore()
            reportLoadResult(success.toString(), System.currentTimeMillis() - requestTimeStamp)
        }
    }


    private fun reportLaunchFinish() {
        if (activity != null && !AppStartStatistics.INSTANCE.fromBackground) {
            // Converts the stored start time into an elapsed duration before reporting. Setting
            // fromBackground makes later calls skip the report until that flag is cleared again.
            AppStartStatistics.INSTANCE.adLoadTime = System.currentTimeMillis() - AppStartStatistics.INSTANCE.adLoadTime
            AppStartStatistics.INSTANCE.fromBackground = true
            val eventDetail = mutableMapOf<String, Double>().apply {
                put("duration", (System.currentTimeMillis() - AppStartStatistics.INSTANCE.appStartTime).toDouble())
                put("appStart", AppStartStatistics.INSTANCE.appCreateTime.toDouble())
                put("initRequest", AppStartStatistics.INSTANCE.firstFrameTime.toDouble())
                put("homeInit", AppStartStatistics.INSTANCE.homeTime.toDouble())
                put("homeShow", AppStartStatistics.INSTANCE.adLoadTime.toDouble())
            }
            val tag = mutableMapOf<String, String>().apply {
                put("isNew", AppStartStatistics.INSTANCE.adShown.toString())
            }
            ApmLogger.logServiceWithMetrics("rd_app_launch_render_finish", tag, eventDetail)
            Log.w("report", "launch_finish ${tag} ${eventDetail}")

        }
    }

    private fun reportListClick(sceneId: String) {
        val extData = JSONObject()
        extData.put("sceneId", sceneId)
        extData.put("from", "2")
        ApmLogger.logDetails(
            "home_list_click",
            mapOf("categoryId" to mCategoryId.toString()), null, extData
        )
    }


    private fun reportCacheResult(result: String) {
        ApmLogger.logServiceWithMetrics(
            "home_list_loadCache_result",
            mapOf("result" to result),
            null
        )
    }


    /**
     * Sends the load outcome with the elapsed milliseconds measured from the request start in
     * refresh() or loadMore().
     */
    private fun reportLoadResult(result: String, consumeTime: Long) {
        mutableMapOf<String, String>().put("result", result)
        ApmLogger.logDetails(
            "home_list_loaddata_result",
            mapOf("result" to result),
            mapOf("consuming" to consumeTime.toDouble()),
            JSONObject().apply {
                put("categoryId", mCategoryId)
            }
        )
    }


    /**
     * When the list is empty, the language check is skipped and lastLanguageId keeps its old
     * value, so a change is still noticed on a later resume.
     */
    private fun refreshIfNeeded() {
        // 如果列表为空，执行刷新操作
        if (adapter.items.isEmpty()) {
            _binding?.refreshLayout?.autoRefresh()
            return
        }

        // 检查motherLanguageId是否发生变化

        val currentLanguageId = UserSession.getMotherLanguage()
        if (lastLanguageId != currentLanguageId) {
            forceRefresh()
            lastLanguageId = currentLanguageId
        }
    }


    /**
     * Clears the cached first page for this category, returns to the top and starts the layout
     * refresh, which reaches refresh().
     */
    private fun forceRefresh() {
        logDebugMessage(this, "forceRefresh")
        viewModel.clearCachedList("", mCategoryId, 1, pageSize)
        _binding?.recyclerView?.scrollToPosition(0)
        _binding?.refreshLayout?.autoRefresh()
    }

    fun isLoadMoreRequested(): Boolean {
        return false
    }

    /**
     * The exposed items are copied to a set and cleared before sending. Items are therefore
     * reported once per batch, and equal entries collapse into one.
     */
    private fun uploadExposure() {
        val exposedItems = adapter.exposedItems.toSet()
        adapter.exposedItems.clear()
        if (exposedItems.isEmpty()) {
            return
        }
        val jArray = JSONArray()
        for (item in exposedItems) {
            val jobj = JSONObject()
            jobj.put("sid", sid ?: "")
            jobj.put("sceneQueue", item.sceneQueue)
            jobj.put("cuid", CustomApplication.getCuid())
            jobj.put("uid", UserSession.getUid())
            jobj.put("sceneId", item.sceneId)
            // Each record carries the fixed event name and the homeNative ext, matching the ext
            // used for click reports.
            jobj.put("name", "HCN_001")
            jobj.put("rank", item.rank)
            jobj.put("tMilli", item.exposuretMilli)
            val ext = JSONObject()
            ext.put("homeNative", 1)
            jobj.put("ext", ext.toString())
            jArray.put(jobj)
        }
        viewModel.handleJsonArray(
            jArray
        )
    }

    /**
     * Number of items in the pages already received. For example, currentPage 3 gives (3 - 1) * 20
     * = 40.
     */
    val loadedCount: Int
        get() {
            return ((currentPage - 1) * pageSize).toInt()
        }

    fun scrollToTop() {
        _binding?.recyclerView?.scrollToPosition(0)
    }

    fun smoothScrollToTop() {
        _binding?.recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Compares the vertical scroll offset with the refresh layout's height, or with the screen
     * height if the binding has no layout. For example, an offset of 1500 against a height of 1200
     * shows the button.
     */
    fun updateGotoTopButton() {
        val rv = this._binding?.recyclerView ?: return
        val height = _binding?.refreshLayout?.height ?: DensityUtils.screenHeight()
        val i = rv.computeVerticalScrollOffset()
        this.gotoTopListener(i > height)
    }

}
