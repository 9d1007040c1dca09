/*
 * Shows the search screen's result list and its suggestion list, both driven by a view model
 * shared with the hosting activity. Changes to the keyword LiveData load suggestions, and changes
 * to the message LiveData start a full search from page one. Pages then arrive through the
 * scene-list LiveData and are filtered, shown and counted in onResultLoaded. pageNumber, hasMore,
 * sid and onlySid tie those pages together, and loadMore and the statistics reports read that
 * state. A spinning image covers each request until its callback, and a chat opened for a result
 * can come back marked as chatted.
 */
package cc.prinoza.starcrowd.ui.search

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshRecyclerBinding2
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkSceneList
import cc.prinoza.starcrowd.common.network.SoulTalkSceneSugmn
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.addJob
import cc.prinoza.starcrowd.ext.cancelJobs
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.statistics.StatisticsCommonInfo
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.search.content.SoulTalkSearchContentRefreshFooter
import org.json.JSONObject
import app.auth.LoginManager
import app.auth.ResultCallback
import app.auth.UserSession
import preference.PreferenceStore

class SoulTalkSearchResultFragment : BaseFragment() {

    companion object FACTORY {
        /**
         * The value is stored under "from" and read back in handleArguments. It is then sent as
         * "searchpath" in every report.
         */
        fun createInstance(from: Int): SoulTalkSearchResultFragment {
            val f = SoulTalkSearchResultFragment()
            val args = Bundle()
            args.putInt("from", from)
            f.arguments = args
            return f
        }
    }

    /**
     * Assigned in onCreate and used only when a chat is opened for a scene that is not yet marked
     * as chatted.
     */
    private lateinit var mSearchLauncher: ActivityResultLauncher<Intent>

    private var viewModel: SoulTalkSearchViewModel? = null

    private var binding: RefreshRecyclerBinding2? = null

    private var rotateAnimator: ObjectAnimator? = null

    /**
     * The literal 20 in getLastPageItemCount, reportResultClick, reportResultShow and
     * onResultLoaded matches this size, so changing one means changing them all.
     */
    private val pageSize = 20L
    /**
     * Holds the next page to request. It is set to 1 by searchKeyword and advanced only in
     * onResultLoaded after a full page.
     */
    private var pageNumber = 1L
    private var hasMore = true

    private val resultAdapter = SoulTalkSearchResultRecyclerViewAdapter()

    private val associateAdapter = SoulTalkSearchAssociateRecyclerViewAdapter()

    /**
     * Stays -1 when no arguments bundle is given. Bundle.getInt gives 0 when the bundle exists but
     * has no "from" key.
     */
    private var from = -1

    /**
     * sid is updated from every loaded page. onlySid keeps the first page's sid for the current
     * search and is cleared by resetResultList. sesid comes from the latest suggestion response.
     */
    private var sid = ""
    private var onlySid = ""
    private var sesid = ""

    /**
     * Falls back to "1" when the fragment is not hosted by SoulTalkSearchActivity.
     */
    private val searchMethod: String
        get() = (activity as? SoulTalkSearchActivity)?.getSearchMethodCode() ?: "1"

    /**
     * Counts the items on the last loaded page from the adapter size rather than from any clicked
     * position. 45 items give 45 % 20 = 5, 40 items give 20, and an empty adapter also gives 20.
     */
    private fun getLastPageItemCount(): Int {
        return if (resultAdapter.items.size % 20 != 0) {
            resultAdapter.items.size % 20
        } else {
            20
        }
    }

    fun clearResults() {
        resultAdapter.clear()
    }

    /**
     * A null bundle leaves from at -1.
     */
    override fun handleArguments(args: Bundle?) {
        args ?: return

        from = args.getInt("from")
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = RefreshRecyclerBinding2.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * The launcher is registered here, before the view exists, because registerForActivityResult
     * must be called before the fragment reaches the started state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        registerResultLauncher()
    }

    override fun initViews(view: View) {
        setupClicks()
        setupRecyclerViews()
        setupAdapters()
        setupRefresh()
        setupRotateAnimator()
        observeFlowBus()
    }

    /**
     * Clearing binding turns later binding?. calls from pending request callbacks into no-ops.
     * cancelJobs stops the FlowBus job added in observeFlowBus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cancelJobs()
    }

    /**
     * Connects the four LiveData streams. The scene list goes to onResultLoaded and the suggestion
     * response to onAssociateLoaded. A non-empty message starts a full search, and a non-empty
     * keyword loads suggestions, so empty or null values are ignored.
     */
    override fun loadData() {
        viewModel?.getSceneList()?.observe(this) {
            onResultLoaded(it)
        }
        viewModel?.getMessage()?.observe(this) {
            if (!it.isNullOrEmpty()) {
                searchKeyword(it)
            }
        }
        viewModel?.getKeyWords()?.observe(this) {
            if (!it.isNullOrEmpty()) {
                loadAssociate(it)
            }
        }
        viewModel?.getSugmn()?.observe(this) {
            onAssociateLoaded(it)
        }
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so the activity and its fragments share it.
        // When the fragment is not attached it stays null, and every viewModel?. call in this
        // class does nothing.
        viewModel = if (activity != null) {
            ViewModelProvider(requireActivity()).get(
                SoulTalkSearchViewModel::class.java
            )
        } else {
            null
        }
    }

    private fun observeFlowBus() {
        // Each event on this channel repeats the full search for the current message, if there is
        // one.
        addJob(FlowBus.observe(10000) {
            val q = viewModel?.getMessage()?.value
            if (!q.isNullOrEmpty()) {
                searchKeyword(q)
            }
        })
    }

    private fun setupRotateAnimator() {
        // Turns the image two full rotations every 1800 ms and restarts forever until
        // stopLoadingAnimation calls end(). The target view is captured now, so the animator must
        // be built after the binding exists.
        rotateAnimator = ObjectAnimator
            .ofFloat(binding?.imageView, "rotation", 0f, 720f).apply {
                duration = 1800
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
            }
    }

    private fun registerResultLauncher() {
        mSearchLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onChatResult(it)
        }
    }

    private fun setupRecyclerViews() {
        // Results go in secondRecyclerView and suggestions in recyclerView. The fragment switches
        // between refreshLayout and recyclerView to show one list or the other.
        binding?.secondRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = associateAdapter
        }
    }

    private fun setupRefresh() {
        // Pull-to-refresh is off, so only the load-more footer triggers requests, through
        // loadMore.
        binding?.refreshLayout?.apply {
            setEnableAutoLoadMore(true)
            setEnableRefresh(false)
            setRefreshFooter(SoulTalkSearchContentRefreshFooter(context))
            setOnLoadMoreListener { loadMore() }
        }
    }

    private fun setupAdapters() {
        resultAdapter.setOnItemClickListener = { position, item ->
            onResultItemClick(position, item)
        }

        associateAdapter.setOnItemClickListener { item, position ->
            onSugItemClick(item, position)
        }

        // The "no more" item reports a search entry and then opens the new-role page with from 7.
        resultAdapter.onNoMoreClickListener = {
            reportSearchEntry()
            openNewRolePage(7)
        }
    }

    /**
     * Pages do not come back through this callback, which only closes the footer. They arrive
     * through the scene-list LiveData, where onResultLoaded appends them and moves pageNumber on.
     */
    private fun loadMore() {
        if (!hasMore) {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }

        val keyWords = viewModel?.getMessage()?.value ?: ""
        val requestPageNumber = pageNumber
        val requestPageSize = pageSize
        viewModel?.searchScenes(keyWords, requestPageNumber, requestPageSize) { _, _ ->
            binding?.refreshLayout?.finishLoadMore()
        }
    }

    private fun reportSceneClick(item: SoulTalkSceneList.ListItem, position: Int) {
        // ext carries {"searchNative":1}. Along with it, the report takes the scene's rank and the
        // click time in milliseconds.
        val ext = JSONObject()
        ext.put("searchNative", 1)
        viewModel?.reportSearch(
            sid,
            CustomApplication.deviceId,
            UserSession.getUid(),
            item.sceneId,
            viewModel?.getMessage()?.value ?: "",
            "",
            item.rank,
            System.currentTimeMillis(),
            ext.toString()
        )
    }

    private fun setupClicks() {
        binding?.contentLayout?.setOnClickListener { v ->
            onContainerClick(v)
        }
    }

    private fun onContainerClick(v: View) {
        // Intentionally empty.
    }

    /**
     * Stamps the adapter with the query and search method for the new search before any page
     * arrives.
     */
    private fun resetResults(query: String) {
        resultAdapter.clear()
        resultAdapter.query = query
        resultAdapter.searchMethod = searchMethod
    }

    /**
     * Switches from suggestions to results and clears the footer's no-more state so load-more
     * works again. Clearing onlySid lets the first page of the new search set it.
     */
    private fun resetResultList() {
        binding?.apply {
            refreshLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            refreshLayout.setNoMoreData(false)
        }
        onlySid = ""
    }

    private fun startLoadingAnimation() {
        rotateAnimator?.start()
        binding?.imageView?.visibility = View.VISIBLE
    }

    private fun stopLoadingAnimation() {
        rotateAnimator?.end()
        binding?.imageView?.visibility = View.GONE
    }

    /**
     * pageNumber must be 1 before the response arrives so that onResultLoaded replaces the list
     * instead of appending. For example, "  cat " requests page 1 of 20 items for "cat". The
     * spinner stops in the callback whatever the outcome, because its arguments are ignored.
     */
    private fun searchKeyword(key: String) {
        resetResults(key)
        resetResultList()
        reportSearchResult(key)
        pageNumber = 1L
        startLoadingAnimation()
        val requestPageNumber = pageNumber
        val requestPageSize = pageSize
        viewModel?.searchScenes(key.trim(), requestPageNumber, requestPageSize) { _, _ ->
            stopLoadingAnimation()
        }
    }

    private fun reportSearchResult(key: String) {
        val searchType = searchMethod
        CommonStatistics.I0F_001.send(
            "searchpath", from.toString(),
            "querystr", key,
            "search_method", searchType
        )

        NewCustomStatistics.I8N_001.send(
            "M_search_method", searchType
        )
    }

    /**
     * Both lists are hidden while suggestions load, and onAssociateLoaded shows the suggestion
     * list again.
     */
    private fun loadAssociate(key: String) {
        associateAdapter.clear()
        associateAdapter.setKeyword(key)
        binding?.apply {
            refreshLayout.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
        startLoadingAnimation()
        viewModel?.searchSugmn(key.trim()) { _, _ ->
            stopLoadingAnimation()
        }
    }

    /**
     * Used when the first page of a search comes back empty: the activity hides this fragment and
     * notifies its search fragment with true.
     */
    private fun resetSearchActivity() {
        val activity = activity as? SoulTalkSearchActivity
        activity?.hideResultFragment()
        activity?.notifySearchFragment(true)
    }

    /**
     * A logged-in user goes straight to the deep link. Otherwise the login flow runs first and
     * UrlCallback holds on to the link.
     */
    private fun openNewRolePage(from: Int) {
        val url = buildNewRoleUrl(from)
        if (UserSession.isLoggedIn()) {
            openUrl(url)
        } else {
            openWebPage(url)
        }
    }

    private fun buildNewRoleUrl(
        from: Int
    ) = run {
        val templateId = PreferenceStore
            .getLong(CommonPreference.SAVE_CREATE_ROLE_INFO)!!
        // The template id is added only when the stored value is zero or more. For example, 12
        // with from 7 ends the link with "&templateId=12&from=7", while -1 ends it with "&from=7".
        if (templateId >= 0) {
            "zyb://fe-melvaza-base" +
                    "/page/newRole/index.html" +
                    "?hideNativeTitleBar=1" +
                    "&ZybScreenFull=1" +
                    "&showloading=1" +
                    "&animation=0" +
                    "&encryptMode=1" +
                    "&StatusBarStyle=0" +
                    "&darkmode=1" +
                    "&templateId=$templateId" +
                    "&from=$from"
        } else {
            "zyb://fe-melvaza-base" +
                    "/page/newRole/index.html" +
                    "?hideNativeTitleBar=1" +
                    "&ZybScreenFull=1" +
                    "&showloading=1" +
                    "&animation=0" +
                    "&encryptMode=1" +
                    "&StatusBarStyle=0" +
                    "&darkmode=1" +
                    "&from=$from"
        }
    }

    /**
     * The current search's onlySid is passed as the chat's sesId.
     */
    private fun openChatPage(sceneId: String, jumpAfterSearch: Boolean) {
        activity?.let { activity ->
            val intent = SoulTalkHomeChatPageActivity.FACTORY.createChatIntent(
                activity,
                sceneId,
                0,
                "5",
                sesId = onlySid
            )
            // Only a scene not yet marked as chatted goes through the launcher, so onChatResult
            // can mark it when the chat returns.
            if (!jumpAfterSearch) {
                mSearchLauncher.launch(intent)
            } else {
                startActivity(intent)
            }
        }
    }

    private fun onSugItemClick(item: SoulTalkSceneSugmn.ListItem, position: Int) {
        val activity = activity as? SoulTalkSearchActivity
        if (activity != null) {
            startSuggestSearch(activity, item.name)
            reportSugClick(activity, item, position)
        }
    }

    /**
     * The watcher is removed before the text is set and added back afterwards, so the text change
     * is not handled as typing. The search method is set to SUG_SEARCH before the search is
     * triggered, so reports of this search read the suggestion method.
     */
    private fun startSuggestSearch(activity: SoulTalkSearchActivity, keyword: String) {
        activity.hideKeyboard()
        activity.setSuggestionEnabled(false)
        activity.removeQueryWatcher()
        activity.setQueryText(keyword)
        activity.addQueryWatcher()
        activity.setSearchMethod(SoulTalkSearchActivity.SearchMethod.SUG_SEARCH)
        activity.triggerDebouncedSearch(keyword)
        activity.saveRecentQuery(keyword)
    }

    private fun reportSugClick(
        activity: SoulTalkSearchActivity,
        item: SoulTalkSceneSugmn.ListItem,
        position: Int
    ) {
        val querystring = viewModel?.getKeyWords()?.value ?: ""
        // The zero-based position becomes a one-based location, so position 2 is sent as "3".
        val l = (position + 1).toString()
        CommonStatistics.I0E_002.send(
            "searchpath", from.toString(),
            "sesid", sesid,
            "querystr", querystring,
            "Locationnumber", l
        )
        NewCustomStatistics.I8M_002.send(
            "M_uid", StatisticsCommonInfo.userId,
            "M_CUID", StatisticsCommonInfo.cuid2,
            "querystring", querystring,
            "M_sugnumber", l,
            "M_sesid", sesid
        )
    }

    private fun onResultItemClick(position: Int, item: SoulTalkSceneList.ListItem) {
        // The query is saved to recent history before the chat opens, unless history is disabled
        // for the user.
        syncSearchKeyword()
        val sceneId = item.sceneId.toString()
        openChatPage(sceneId, isChatted(item))
        reportSceneClick(item, position)
        reportResultClick(sceneId, item, position)
        reportResultShow(sceneId, item, position)
    }

    private fun syncSearchKeyword() {
        val activity = activity as? SoulTalkSearchActivity
        if (activity != null) {
            activity.hideKeyboard()
            if (!UserSession.isHistoryDisabled()) {
                viewModel?.getMessage()?.value?.let {
                    activity.saveRecentQuery(it)
                }
            }
        }
    }

    private fun reportResultClick(
        sceneId: String,
        item: SoulTalkSceneList.ListItem,
        position: Int
    ) {
        // The recall tag is the first label's id, or "" when the item has no labels.
        val recallTag = (item.labels
            ?.firstOrNull()
            ?.labelId ?: "")
        val querystr = viewModel?.getMessage()?.value ?: ""
        // pagenumber is derived from the clicked position: position 25 gives 25 / 20 + 1 = 2.
        // pagesize instead comes from getLastPageItemCount, so with 45 items loaded it is 5 even
        // for a click on page 1.
        CommonStatistics.I0F_003.send(
            "ScenesID", sceneId,
            "searchpath", from.toString(),
            "querystr", querystr,
            "Locationnumber", (position + 1).toString(),
            "recall_tag", recallTag,
            "search_method", searchMethod,
            "sesid", sid,
            "pagenumber", (position / 20 + 1).toString(),
            "pagesize", getLastPageItemCount().toString(),
            "only_sesid", onlySid
        )
    }

    /**
     * Sends the same location, page and session values as reportResultClick, under the other
     * statistics channel's keys.
     */
    private fun reportResultShow(
        sceneId: String,
        item: SoulTalkSceneList.ListItem,
        position: Int
    ) {
        val querystring = viewModel?.getMessage()?.value ?: ""
        NewCustomStatistics.I8N_003.send(
            "CharacterID", sceneId,
            "querystring", querystring,
            "M_uid", StatisticsCommonInfo.userId,
            "M_search_method", searchMethod,
            "MCUID", StatisticsCommonInfo.cuid2,
            "search_number", (position + 1).toString(),
            "M_sesid", sid,
            "M_only_sesid", onlySid,
            "M_pagesize", getLastPageItemCount().toString(),
            "M_pagenumber", (position / 20 + 1).toString()
        )
    }

    /**
     * Called only from onResultLoaded when the first page has fewer than 20 items, which is why
     * pagenumber is fixed to "1".
     */
    private fun reportResultEnd() {
        val querystr = viewModel?.getMessage()?.value ?: ""
        val searchType = searchMethod
        CommonStatistics.I0F_005.send(
            "searchpath", from.toString(),
            "querystr", querystr,
            "search_method", searchType
        )
        val pageSize = getLastPageItemCount().toString()
        CommonStatistics.I0F_004.send(
            "querystr", querystr,
            "search_method", searchType,
            "sesid", sid,
            "pagenumber", "1",
            "pagesize", pageSize
        )
        NewCustomStatistics.I8N_004.send(
            "querystring", querystr,
            "M_uid", StatisticsCommonInfo.userId,
            "M_search_method", searchType,
            "MCUID", StatisticsCommonInfo.cuid2
        )
    }

    private fun reportSearchEntry() {
        val querystr = viewModel?.getMessage()?.value ?: ""
        val searchType = searchMethod
        CommonStatistics.I0F_006.send(
            "searchpath", from.toString(),
            "querystr", querystr,
            "search_method", searchType
        )
    }

    /**
     * A scene counts as chatted only when its first label has id "1". Null or empty labels mean
     * not chatted.
     */
    private fun isChatted(item: SoulTalkSceneList.ListItem) = run {
        val labels = item.labels
        labels != null
                && labels.isNotEmpty()
                && labels[0].labelId == "1"
    }

    private fun openUrl(url: String) {
        DeepLinkUtil.openUrl(activity, url)
    }

    // Opens the page through the login flow, which resumes with the pending url.
    private fun openWebPage(url: String) {
        LoginManager.login(requireActivity(), "", UrlCallback(url))
    }

    private fun onChatResult(result: ActivityResult) {
        // Only an OK result that carries data is handled, and a missing "chatted" extra counts as
        // false.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val chatted = it.getBooleanExtra("chatted", false)
                refreshChattedScene(chatted)
            }
        }
    }

    private fun refreshChattedScene(chatted: Boolean) {
        val sceneId = resultAdapter.selectedSceneId
        // chatted is part of the match, so a false value leaves the position at -1 and nothing is
        // redrawn. Only the first item with the selected scene id is updated.
        val position = resultAdapter.items.indexOfFirst {
            sceneId != null && it.sceneId == sceneId && chatted
        }
        if (position != -1) {
            setDefaultLabel(resultAdapter.items[position])
            resultAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Writes id "1" into the first label, creating a one-label list when there is none, so
     * isChatted returns true on the next click and the chat opens without the launcher.
     */
    private fun setDefaultLabel(item: SoulTalkSceneList.ListItem) {
        val labels = item.labels
        if (labels.isNullOrEmpty()) {
            val label = SoulTalkSceneList.Label()
            label.labelId = "1"
            item.labels = mutableListOf(label)
        } else {
            labels[0].labelId = "1"
        }
    }

    private fun onResultLoaded(list: SoulTalkSceneList) {
        // A page for an older keyword is dropped, so it neither shows nor moves the paging on.
        val viewModelKeyword = viewModel?.getMessage()?.value ?: ""
        if (list.keyWords != viewModelKeyword) return
        // onlySid is taken only from the first response after a reset, while sid follows every
        // page.
        if (onlySid.isEmpty()) {
            onlySid = list.sid
            resultAdapter.onlySessionId = list.sid
        }
        sid = list.sid
        resultAdapter.sessionId = sid
        resultAdapter.searchPath = from

        if (pageNumber == 1L) {
            resultAdapter.replaceItems(list.list)

            // An empty first page hands control back to the activity through resetSearchActivity.
            if (list.list.isNullOrEmpty()) {
                resetSearchActivity()
            }

            if (list.list.size < 20) {
                reportResultEnd()
            }
        } else {
            resultAdapter.appendItems(list.list)
        }

        // A full page keeps paging open: 20 items move pageNumber from 1 to 2. A page of 13 sets
        // hasMore to false, so the next loadMore only shows the no-more footer.
        hasMore = (list.list.size >= pageSize)
        if (hasMore) pageNumber++
    }

    /**
     * Shows the suggestion list and records sesid, which reportSugClick sends later. An empty
     * suggestion list and a non-empty one are reported to different statistics events.
     */
    private fun onAssociateLoaded(sugmn: SoulTalkSceneSugmn) {
        binding?.apply {
            recyclerView.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
        }
        sesid = sugmn.sid
        associateAdapter.setItems(sugmn.list)
        associateAdapter.setLabel(sugmn.sid)
        val list = sugmn.list
        val keyword = viewModel?.getKeyWords()?.value ?: ""
        if (list.isNullOrEmpty()) {
            CommonStatistics.I0E_003.send(
                "searchpath", from.toString(),
                "querystr", keyword
            )
            NewCustomStatistics.I8M_003.send(
                "M_uid", StatisticsCommonInfo.userId,
                "M_CUID", StatisticsCommonInfo.cuid2,
                "querystring", keyword,
                "M_sesid", sesid
            )
        } else {
            CommonStatistics.I0E_001.send(
                "searchpath", from.toString(),
                "sesid", sugmn.sid,
                "querystr", keyword
            )
            NewCustomStatistics.I8M_001.send(
                "M_uid", StatisticsCommonInfo.userId,
                "M_CUID", StatisticsCommonInfo.cuid2,
                "querystring", keyword,
                "M_sugnumber", sugmn.list.size.toString(),
                "M_sesid", sesid
            )
        }
    }

    /**
     * On success the link is stored as "url" in a bundle handed to LoginManager.setPendingBundle.
     * A failure leaves no pending link.
     */
    private class UrlCallback(private val url: String) : ResultCallback {
        override fun success(isJump: Boolean) {
            val b = Bundle()
            b.putString("url", url)
            LoginManager.setPendingBundle(b)
        }

        override fun failure(errorCode: Int, errorMsg: String?) {

        }
    }

}
