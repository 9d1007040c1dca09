/*
 * Shows one category's scenes in a two-column staggered list, fetched through
 * SoulTalkSceneViewModel in pages of 20. Pull-to-refresh resets the page to 1 and fetches.
 * Load-more fetches the current page while hasMore is true. The scenes LiveData observed in
 * loadData either replaces or appends adapter items, then advances the page. Tapping a scene with
 * no chat opens the chat page for a result that marks the item as chatted. A later resume with a
 * changed mother language clears the cache and refreshes, and load timings and startup metrics go
 * to ApmLogger.
 */
package cc.prinoza.starcrowd.ui.search.content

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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.auth.UserSession
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.statistics.AppStartStatistics
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.home.content.SoulTalkHomeNativeContentRefreshHeader
import cc.prinoza.starcrowd.ui.home.layout.StaggeredLayoutManagerWithSmoothScroller
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchActivity
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchFragment
import cc.prinoza.starcrowd.utils.ApmLogger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.binding.RefreshListBinding
import org.json.JSONObject
import toast.ToastUtil

class SoulTalkSearchContentFragment : BaseFragment() {
    private val viewModel by viewModels<SoulTalkSceneViewModel>()
    /**
     * Assigned in onCreate, because activity-result launchers must be registered before the
     * fragment is started.
     */
    private lateinit var mContentLauncher: ActivityResultLauncher<Intent>
    private val adapter = SoulTalkSearchContentAdapter()
    /**
     * Null from onDestroyView onward, so every access uses safe calls and callbacks that arrive
     * after the view is gone do nothing.
     */
    var binding: RefreshListBinding? = null
        private set
    private var refreshing = false
    private val pageSize = 20
    /**
     * The page number the next request uses. The observer advances it only after a full page
     * arrives.
     */
    private var page = 1
    private var categoryId = 0L
    private var hasMore = true

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun handleArguments(arguments: Bundle?) {
        // A missing argument or missing bundle gives category 0.
        categoryId = arguments?.getLong("categoryId", 0L) ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
            val chatStatus = data.data
            if (data.resultCode == Activity.RESULT_OK && chatStatus != null) {
                val chatted = chatStatus.getBooleanExtra("chatted", false)
                val clickItemId = adapter.getLastClickedSceneId()
                // Matches only when the chat page reported chatted, the item is the last clicked
                // one and it has no chat yet. If chatted is false, every item fails the test,
                // indexOfFirst gives -1 and takeIf turns that into null.
                val itemsIndex = adapter.getItems().let { items ->
                    items.indexOfFirst { it.existChat == 0 && chatted && clickItemId == it.sceneId }
                }.takeIf { it != -1 }

                if (itemsIndex != null) {
                    // Updates the item in place and redraws only that row.
                    adapter.getItems()[itemsIndex].existChat = 1
                    adapter.notifyItemChanged(itemsIndex)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // The first resume only records the language baseline. Later resumes compare against it.
        if (firstResume) {
            lastLanguageId = UserSession.getMotherLanguage()
            firstResume = false
        } else {
            refreshIfLanguageChanged()
        }
    }

    override fun initViews(root: View) {
        initRecyclerView()
        binding?.emptyView?.setOnClickListener {
            onToggleClick(it)
        }
    }

    fun isFiltered(): Boolean {
        return false
    }

    fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    private var lastLanguageId = 0
    private var firstResume = true
    override fun loadData() {
        viewModel.getScenesLiveData().observe(viewLifecycleOwner) { scenes ->
            // A recreated view gets the last value again; the adapter already holds it.
            if (scenes === lastHandledScenes) return@observe
            lastHandledScenes = scenes
            sid = scenes.sid
            adapter.setRecSid(sid)
            // Page 1 means a refresh, so the list is replaced and the launch metric may be
            // reported. Any other page is appended.
            if (page == 1) {
                adapter.replaceItems(scenes.list)
                reportLaunchFinish()
            } else {
                adapter.appendItems(scenes.list)
            }

            // With a page size of 20, a page of 20 sets hasMore and moves page from 1 to 2. A page
            // of 12 clears hasMore and leaves page unchanged.
            if (scenes.list.size < pageSize && !isFiltered()) {
                hasMore = false
            } else {
                hasMore = true
                page++
            }
        }
    }

    var sid: String? = null

    /**
     * Holds the last scenes object the observer applied, for the identity check above.
     */
    private var lastHandledScenes: Any? = null

    // Reloads the first page when the mother language has changed since the last check
    private fun refreshIfLanguageChanged() {
        val currentLanguageId = UserSession.getMotherLanguage()
        if (lastLanguageId != currentLanguageId) {
            // Drops the cached first page for this category so the refresh below cannot reuse
            // results from the old language.
            viewModel.clearCache(categoryId, 1L, pageSize.toLong())
            binding?.recyclerView?.scrollToPosition(0)
            // Fires the refresh listener, which reaches refresh() and resets page to 1.
            binding?.refreshLayout?.autoRefresh()
            lastLanguageId = currentLanguageId
        }
    }

    private fun initRecyclerView() {
        adapter.setSceneClickListener { _, _, item ->
            val sceneId = item.sceneId.toString()
            // The queue value selects the chat source argument, 16 or 21, and the reported
            // recommend_type, 2 or 1.
            val isOpR = item.sceneQueue == "opRecommend"
            activity?.let {
                val intent = SoulTalkHomeChatPageActivity.FACTORY.createChatIntent(
                    it, sceneId, 0L, if (isOpR) "16" else "21"
                )
                // A scene that already has a chat is simply opened. Others go through the launcher
                // so its result callback can set existChat.
                if (item.existChat == 1) {
                    it.startActivity(intent)
                } else {
                    mContentLauncher.launch(intent)
                }
            }

            CommonStatistics.HG1_012.send(
                "searchpath",
                (parentFragment as? SoulTalkSearchFragment)?.getFrom().toString(),
                "type11", categoryId.toString(),
                "ScenesID", item.sceneId.toString(),
                "recommend_type", if (isOpR) "2" else "1"
            )
            viewModel.updateExistChat(categoryId, 1, pageSize.toLong(), item)
        }
        // 接下来配置刷新
        binding?.refreshLayout?.let { refreshLayout ->
            refreshLayout.setEnableAutoLoadMore(true)
            refreshLayout.setRefreshHeader(
                SoulTalkHomeNativeContentRefreshHeader(refreshLayout.context)
            )
            refreshLayout.setRefreshFooter(
                SoulTalkSearchContentRefreshFooter(refreshLayout.context)
            )
            refreshLayout.setOnRefreshListener { handleRefresh(it) }
            refreshLayout.setOnLoadMoreListener { handleLoadMore(it) }
        }

        // 接下来配置 recyclerView
        binding?.recyclerView?.let { recyclerView ->
            val layoutManager = StaggeredLayoutManagerWithSmoothScroller(2, StaggeredGridLayoutManager.VERTICAL)
            // No gap handling keeps items from shifting between the two columns while scrolling.
            // The null item animator means notifyItemChanged redraws without animation.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden on drag only when isFiltered reports true.
                    if (!isFiltered()) {
                        return
                    }
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        (activity as? SoulTalkSearchActivity)?.hideKeyboard()
                    }
                }
            })
            recyclerView.adapter = adapter
        }
    }

    private fun onToggleClick(it: View?) {
        // Receives the empty view. While it is visible the keyboard is hidden, otherwise it is
        // shown.
        if (it?.visibility == View.VISIBLE) {
            (activity as? SoulTalkSearchActivity)?.hideKeyboard()
        } else {
            (activity as? SoulTalkSearchActivity)?.showKeyboard()
        }
    }

    private fun handleRefresh(it: RefreshLayout) {
        refresh()
    }

    private fun handleLoadMore(it: RefreshLayout) {
        loadMore()
    }

    private fun refresh() {
        refreshing = true
        // Clears any no-more-data footer state left by an earlier load-more, so paging can resume
        // after the refresh.
        binding?.refreshLayout?.setNoMoreData(false)
        page = 1
        val startTime = System.currentTimeMillis()
        // The callback only ends the spinner and reports timing. The list itself changes through
        // the LiveData observer in loadData.
        viewModel.fetchScenes(true, categoryId, page.toLong(), pageSize.toLong()) { success, error ->
            if (!success && context != null) {
                ToastUtil.show(getString(R.string.error_common))
            }
            binding?.refreshLayout?.finishRefresh()
            // Elapsed milliseconds from the request to its completion.
            reportLoadResult(success.toString(), System.currentTimeMillis() - startTime)
        }
    }

    private fun loadMore() {
        // Once a short page has cleared hasMore, no request is made and the footer switches to its
        // no-more-data state.
        if (hasMore) {
            val startTime = System.currentTimeMillis()
            viewModel.fetchScenes(isFiltered(), categoryId, page.toLong(), pageSize.toLong()) { success, error ->
                if (!success) {
                    ToastUtil.show(getString(R.string.error_common))
                }
                binding?.refreshLayout?.finishLoadMore()
                reportLoadResult(success.toString(), System.currentTimeMillis() - startTime)
            }
        } else {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    private fun reportLaunchFinish() {
        // Turns the stored value into the elapsed time since it. For example, 1,000 stored at a
        // current time of 1,500 gives 500. This runs only when the launch metric is reported.
        if (activity != null && !AppStartStatistics.INSTANCE.fromBackground) {
            AppStartStatistics.INSTANCE.adLoadTime = System.currentTimeMillis() - AppStartStatistics.INSTANCE.adLoadTime
            AppStartStatistics.INSTANCE.fromBackground = true
            val details = mapOf(
                "duration" to (System.currentTimeMillis() - AppStartStatistics.INSTANCE.appStartTime).toDouble(),
                "appStart" to AppStartStatistics.INSTANCE.appCreateTime.toDouble(),
                "initRequest" to AppStartStatistics.INSTANCE.firstFrameTime.toDouble(),
                "homeInit" to AppStartStatistics.INSTANCE.homeTime.toDouble(),
                "homeShow" to AppStartStatistics.INSTANCE.adLoadTime.toDouble(),
            )
            val values = mapOf(
                "isNew" to AppStartStatistics.INSTANCE.adShown.toString(),
            )
            ApmLogger.logServiceWithMetrics("rd_app_launch_render_finish", values, details)
            Log.w("report", "launch_finish $values $details")
        }
    }

    /**
     * Sends the outcome of one refresh or load-more with its duration, tagged by category.
     */
    private fun reportLoadResult(result: String, consuming: Long) {
        val details = mapOf(
            "result" to result,
        )
        val metrics = mapOf(
            "consuming" to consuming.toDouble(),
        )
        val dimension = JSONObject().apply {
            put("categoryId", categoryId)
        }
        ApmLogger.logDetails("home_list_loaddata_result", details, metrics, dimension)
    }

    /**
     * Shows or removes the empty view. Its visibility also decides whether tapping it hides or
     * shows the keyboard.
     */
    fun setLoadingVisible(vis: Boolean) {
        if (vis) {
            binding?.emptyView?.visibility = View.VISIBLE
        } else {
            binding?.emptyView?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Stores the category under the "categoryId" key that handleArguments reads back.
         */
        fun newInstance(categoryId: Long) = SoulTalkSearchContentFragment().apply {
            arguments = Bundle().apply {
                putLong("categoryId", categoryId)
            }
        }
    }
}
