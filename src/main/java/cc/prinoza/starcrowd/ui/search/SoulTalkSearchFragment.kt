/*
 * Shows the user's recent searches as tappable tags above a child SoulTalkSearchContentFragment,
 * sharing SoulTalkSearchViewModel with the host activity. loadData attaches the child, observes
 * the recent-searches LiveData and asks the view model to load it, so each emission rebuilds the
 * tags through showResults. Tapping iconImage switches to delete mode, and timeText switches back.
 * Which mode is active is read from iconImage being INVISIBLE, so the visibility helpers also
 * carry that state. A tag tap either deletes that entry or pushes its text into the activity's
 * query and starts a search.
 */
package cc.prinoza.starcrowd.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.ext.CreateRoleFrom
import cc.prinoza.starcrowd.ext.openCreateRoleOrLogin
import cc.prinoza.starcrowd.statistics.AppStartStatistics
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.statistics.StatisticsCommonInfo
import cc.prinoza.starcrowd.ui.search.content.SoulTalkSearchContentFragment

import app.ui.binding.MainContainerBinding
import app.ui.binding.TextImageItemBinding

import app.auth.UserSession

import display.DensityUtils

class SoulTalkSearchFragment : BaseFragment() {

    private var binding: MainContainerBinding? = null

    private var viewModel: SoulTalkSearchViewModel? = null
    private var contentFragment: SoulTalkSearchContentFragment? = null
    /**
     * Search entry point taken from the arguments, or -1 when absent; it is sent as the
     * "searchpath" value in most statistics events.
     */
    private var from: Int = -1
    /**
     * Only cleared in onResume; nothing else reads it.
     */
    private var firstResume = true
    private var motherLanguage = UserSession.getMotherLanguage()

    /**
     * Every emission clears and recreates all tags and passes false for delete mode. A new list
     * therefore always returns the toolbar to browse mode, and new tags keep their inflated
     * padding because styleItem is not applied.
     */
    private fun showResults(list: List<String>?) {
        val isEmpty = list.isNullOrEmpty()
        updateVisibility(isEmpty, false)
        binding?.toolbar?.tagFlow?.removeAllViews()
        list?.forEach { name ->
            createResultItem(name)?.let { binding?.toolbar?.tagFlow?.addView(it) }
        }
    }

    /**
     * Returns null, and the tag is skipped, when the fragment has no context or the name is null
     * or empty.
     */
    private fun createResultItem(name: String?): LinearLayout? {
        if (context == null || name.isNullOrEmpty()) return null
        val item = TextImageItemBinding.inflate(
            LayoutInflater.from(context), null as? android.view.ViewGroup, false
        )
        item.titleText.text = name
        item.root.setOnClickListener { onKeywordClicked(name) }
        return item.root
    }

    /**
     * Restyles the existing tags in place instead of recreating them. Children that are not
     * LinearLayout are left untouched.
     */
    private fun refreshItemStyles(list: List<String>?, isTagSelected: Boolean) {
        val isEmpty = list.isNullOrEmpty()
        updateVisibility(isEmpty, isTagSelected)
        binding?.toolbar?.tagFlow?.let { flow ->
            for (index in 0 until flow.childCount) {
                (flow[index] as? LinearLayout)?.let { layout ->
                    val closeImage = layout.findViewById<ImageView>(R.id.recent_searches_delete_icon)
                    styleItem(closeImage, layout, isTagSelected)
                }
            }
        }
    }

    private fun onKeywordClicked(name: String?) {
        if (name == null) return
        // Delete mode is inferred from the icon's visibility: showLoadedList sets it to INVISIBLE.
        // An empty list sets it to GONE, so taps then open a search.
        val isSelectionEnabled = binding?.toolbar?.iconImage?.visibility == View.INVISIBLE
        if (isSelectionEnabled) {
            viewModel?.deleteOneRecentHistory(name)
            CommonStatistics.HG1_006.send("searchpath", from.toString())
            NewCustomStatistics.I8L_006.send()
        } else {
            openSearchByText(name)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding?.toolbar?.let { toolbar ->
            toolbar.root.setOnTouchListener { _, _ -> true }
            toolbar.tagFlow.setMaxRows(2)
            toolbar.iconImage.setOnClickListener { showLoadedList() }
            toolbar.countText.setOnClickListener { clearHistory() }
            toolbar.timeText.setOnClickListener { showHistory() }
            toolbar.actionButton.setOnClickListener { reportSearchClick() }
        }
    }

    /**
     * Leaves delete mode and hides the close icons on all current tags.
     */
    private fun showHistory() {
        binding?.toolbar?.iconImage?.visibility = View.VISIBLE
        binding?.toolbar?.tagGroup?.visibility = View.INVISIBLE
        refreshItemStyles(
            viewModel?.getRecentSearches()?.value,
            isTagSelected = false
        )
    }

    /**
     * Both events carry the current query or an empty string, and the activity's search method
     * code with "1" as the fallback. The create-role or login flow is then opened from the
     * activity.
     */
    private fun reportSearchClick() {
        CommonStatistics.I0F_006.send(
            "searchpath",
            from.toString(),
            "querystr",
            viewModel?.getMessage()?.value ?: "",
            "search_method",
            (activity as? SoulTalkSearchActivity)?.getSearchMethodCode() ?: "1"
        )
        NewCustomStatistics.I8N_005.send(
            "from",
            CreateRoleFrom.SEARCH.value,
            "querystring",
            viewModel?.getMessage()?.value ?: "",
            "M_uid",
            StatisticsCommonInfo.userId,
            "M_search_method",
            (activity as? SoulTalkSearchActivity)?.getSearchMethodCode() ?: "1",
            "MCUID",
            StatisticsCommonInfo.cuid2
        )
        activity?.let { it.openCreateRoleOrLogin() }
    }

    /**
     * Only asks the view model to clear the history. The UI updates when the recent-searches
     * LiveData emits the new list.
     */
    private fun clearHistory() {
        CommonStatistics.HG1_005.send("searchpath", from.toString())
        NewCustomStatistics.I8L_005.send()
        viewModel?.clearRecentHistory()
    }

    /**
     * Enters delete mode: the icon becomes INVISIBLE, which onKeywordClicked treats as the delete
     * flag, and every tag gets its close icon and tighter padding.
     */
    private fun showLoadedList() {
        CommonStatistics.HG1_005.send("searchpath", from.toString())
        CommonStatistics.HG1_004.send("searchpath", from.toString())
        NewCustomStatistics.I8L_004.send()
        binding?.toolbar?.iconImage?.visibility = View.INVISIBLE
        binding?.toolbar?.tagGroup?.visibility = View.VISIBLE
        refreshItemStyles(
            viewModel?.getRecentSearches()?.value,
            isTagSelected = true
        )
    }

    private fun openSearchByText(text: String) {
        (activity as? SoulTalkSearchActivity)?.apply {
            hideKeyboard()
            setSuggestionEnabled(false)
            // The watcher is detached while the text is set and re-attached afterwards, so filling
            // the field does not reach it. The search is then started explicitly with the same
            // text.
            removeQueryWatcher()
            setQueryText(text)
            addQueryWatcher()
            setSearchMethod(SoulTalkSearchActivity.SearchMethod.RECENT_SEARCH)
            triggerDebouncedSearch(text)
        }
        CommonStatistics.HG1_014.send("querystr", text)
        NewCustomStatistics.I8L_003.send("querystring", text)
    }

    private fun trackPageShow() {
        CommonStatistics.HG1_003.send("searchpath", from.toString())
        CommonStatistics.HD1_001.send()
    }

    /**
     * An empty list hides the content and sets both toolbar controls to GONE. A non-empty list
     * also sends the page-show and empty-layout events, so these fire on every non-empty emission.
     */
    private fun updateVisibility(isEmpty: Boolean, isTagSelected: Boolean) {
        if (isEmpty) {
            setContentVisible(false)
            setViewsVisibility(View.GONE, View.GONE)
        } else {
            trackPageShow()
            setContentVisible(true)
            showEmptyLayout()
            val iconVisibility = if (isTagSelected) View.INVISIBLE else View.VISIBLE
            val tagVisibility = if (isTagSelected) View.VISIBLE else View.INVISIBLE
            setViewsVisibility(iconVisibility, tagVisibility)
        }
    }

    private fun setViewsVisibility(iconVisibility: Int, tagVisibility: Int) {
        binding?.toolbar?.iconImage?.visibility = iconVisibility
        binding?.toolbar?.tagGroup?.visibility = tagVisibility
    }

    /**
     * The argument inverts the groups: true hides emptyGroup and shows selectedGroup.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        binding?.toolbar?.emptyGroup?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding?.toolbar?.selectedGroup?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Hiding the content gives the child's refresh layout a 12dp top padding; showing it removes
     * the padding and scrolls the child to the top.
     */
    private fun setContentVisible(isVisible: Boolean) {
        contentFragment?.binding?.refreshLayout?.setPadding(
            0,
            if (isVisible) 0 else DensityUtils.dpToPx(12f),
            0,
            0
        )
        binding?.toolbar?.contentLayout?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            contentFragment?.scrollToTop()
        }
    }

    /**
     * Besides setting the groups, this sends two statistics events each time it runs.
     */
    private fun showEmptyLayout() {
        binding?.toolbar?.emptyGroup?.visibility = View.VISIBLE
        binding?.toolbar?.selectedGroup?.visibility = View.GONE
        CommonStatistics.HG1_013.send()
        NewCustomStatistics.I8L_002.send()
    }

    /**
     * Delete mode shows the close icon with 8dp horizontal and 7dp vertical padding. Browse mode
     * hides the icon and uses 15dp horizontal and no vertical padding.
     */
    private fun styleItem(closeImage: ImageView, layout: LinearLayout, isTagSelected: Boolean) {
        closeImage.visibility = if (isTagSelected) View.VISIBLE else View.GONE
        val paddingHorizontal = DensityUtils.dpToPx(if (isTagSelected) 8f else 15f)
        val paddingVertical = if (isTagSelected) DensityUtils.dpToPx(7f) else 0
        layout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    override fun loadData() {
        contentFragment = SoulTalkSearchContentFragment.newInstance(0L)
        // Committing synchronously makes contentFragment available before the observer below can
        // call setContentVisible on it.
        childFragmentManager.beginTransaction()
            .replace(R.id.for_you_content, contentFragment!!)
            .commitNowAllowingStateLoss()
        CommonStatistics.HG1_007.send("searchpath", from.toString())
        // The observer is tied to the fragment's lifecycle, and loadRecentHistory is called
        // afterwards to trigger the first emission.
        viewModel?.getRecentSearches()?.observe(this) { showResults(it) }
        viewModel?.loadRecentHistory()
    }

    fun refreshEmptyState() {
        // Only a list that is present and empty hides the content. A null value takes the else
        // branch and shows it.
        if (viewModel?.getRecentSearches()?.value?.isEmpty() == true) {
            setContentVisible(false)
        } else {
            setContentVisible(true)
            showEmptyLayout()
        }
    }

    /**
     * Resets the toolbar labels from string resources.
     */
    fun updateTexts() {
        binding?.toolbar?.apply {
            titleText.text = getString(R.string.search)
            timeText.text = getString(R.string.toolbar_history)
            countText.text = getString(R.string.toolbar_removeall)
            subtitleText.text = getString(R.string.empty_search_message)
            actionButton.text = getString(R.string.create_role)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = MainContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProvider(requireActivity()).get(SoulTalkSearchViewModel::class.java)
        }
    }

    /**
     * Binding is cleared in both onDestroyView and onDestroy, so a recreated view gets a fresh
     * binding from createContentView.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The flag is cleared on the first resume and has no other effect here.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    /**
     * Passes hasResults to setEmptyState as its isEmpty argument: true shows selectedGroup, and
     * false shows emptyGroup and sends HG1_013.
     */
    fun showResultState(hasResults: Boolean) {
        setContentVisible(true)
        setEmptyState(hasResults)
        if (!hasResults) {
            CommonStatistics.HG1_013.send()
        }
    }

    override fun initViews(rootView: View) {
        bindListeners()
        // Stores the elapsed time since the previously recorded home time, then records the
        // current time as the ad load start.
        AppStartStatistics.INSTANCE.setHomeTime(System.currentTimeMillis() - AppStartStatistics.INSTANCE.getHomeTime())
        AppStartStatistics.INSTANCE.setAdLoadTime(System.currentTimeMillis())
    }

    override val pageName: String
        get() = "home_page_lifecycle"

    fun getFrom(): Int = from

    override fun handleArguments(args: Bundle?) {
        // A null bundle or a missing key both yield -1.
        from = args?.getInt(KEY_FROM, -1) ?: -1
    }

    /**
     * Forwards the loading indicator state to the child content fragment, if one is attached.
     */
    fun notifyContentFragment(showLoading: Boolean) {
        contentFragment?.setLoadingVisible(showLoading)
    }

    companion object {
        private const val KEY_FROM = "from"

        /**
         * The entry point is passed through the arguments bundle under KEY_FROM and read back in
         * handleArguments.
         */
        fun newInstance(fromValue: Int): SoulTalkSearchFragment {
            val fragment = SoulTalkSearchFragment()
            val args = Bundle()
            args.putInt(KEY_FROM, fromValue)
            fragment.arguments = args
            return fragment
        }
    }
}
