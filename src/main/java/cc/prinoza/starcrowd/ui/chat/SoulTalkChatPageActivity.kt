/*
 * Shows chat scenes as pages in a ViewPager2, one SoulTalkChatPageFragment per scene, all backed
 * by sceneList. The list is seeded from a sceneId extra or from local data, then grows as remote
 * fetches append scenes not already present. Later intents and search or chat-list results insert
 * scenes next to the current page. pageChangeCallback keeps currentFragment, currentSceneId and
 * the position counters in step with the selection, and asks for more data near the end. Because
 * the adapter reads the same sceneList by reference, every change to the list is followed by a
 * matching notify call.
 */
package cc.prinoza.starcrowd.ui.chat

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.auth.LoginLiveData
import app.ui.binding.SoulTalkChatBinding2
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.network.SoulTalkIndexRec
import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList
import cc.prinoza.starcrowd.newads.scenes.ChattingAdScene
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatPageViewModel
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchActivity
import cc.prinoza.starcrowd.utils.ActivityUtils
import cc.prinoza.starcrowd.videoplayer.cache.VideoCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class SoulTalkChatPageActivity : SoulTalkChatActivity(),
    View.OnClickListener {
    lateinit var binding: SoulTalkChatBinding2
    lateinit var viewPage: ViewPager2
    /**
     * Resolved by resolveFrom before super.onCreate. It is sent with every statistics event and
     * passed to each fragment.
     */
    lateinit var from: String
    /**
     * Fragment of the selected page, set in onPageSelected; null until a page is first selected.
     */
    var currentFragment: SoulTalkChatPageFragment? = null
    /**
     * Id of the selected scene; loadRemoteData uses it as the anchor for the next remote fetch.
     */
    var currentSceneId: Long = 0
    var scrollState = 0
    /**
     * Guards HS1_001 so it is sent once per activity, however many values initFlow emits.
     */
    var statisticsSent = false
    /**
     * Furthest index ever selected. Compared with currentPosition, it shows whether the user has
     * paged back: reached 5, now at 3, gives true.
     */
    var maxReachedPosition = 0
    var currentPosition = 0
    /**
     * Stays -1 until the first selection; onPageSelected uses it to tell a forward move from a
     * backward one.
     */
    var lastSelectedPosition = -1
    /**
     * Title view of the fragment that is reaching the end, shown while a remote fetch is pending
     * and hidden when its callback returns.
     */
    private var loadingView: View? = null
    private val viewModelLazy by lazy {
        ViewModelProvider(this)[SoulTalkChatPageViewModel::class.java]
    }
    /**
     * Shared by reference with SceneFragmentAdapter, so every add or remove must be followed by
     * the matching notify call. Copy-on-write lets the remote-data callback append while other
     * code iterates.
     */
    private var sceneList: CopyOnWriteArrayList<SoulTalkIndexRec.ListItem> = CopyOnWriteArrayList()

    override fun handleIntent(intent: Intent) {
    }

    /**
     * The page callback is registered before loadData sets an adapter, so the first selection
     * already reaches onPageSelected. offscreenPageLimit 1 also keeps one neighbour page created
     * on each side.
     */
    override fun setupContentView() {
        binding = SoulTalkChatBinding2.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        viewPage = binding.pager
        viewPage.registerOnPageChangeCallback(pageChangeCallback)
        viewPage.offscreenPageLimit = 1
        binding.apply {
            backgroundImage.setOnClickListener(this@SoulTalkChatPageActivity)
            micIcon.setOnClickListener(this@SoulTalkChatPageActivity)
            sendIcon.setOnClickListener(this@SoulTalkChatPageActivity)
        }

        registerCallback()
        setupBottomSheet()
        loadData()
        viewModelLazy.start(this)
        // Collects on Main; the first emission sends HS1_001 with the recommend flag of the first
        // scene in the list.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModelLazy.initFlow.collect { init ->
                if (!statisticsSent) {
                    statisticsSent = true
                    CommonStatistics.HS1_001.send(
                        "refer1",
                        from,
                        "Scences",
                        currentSceneId.toString(),
                        "Recommend",
                        getRecommendFlag(),
                        "manualOperation",
                        viewModelLazy.recommendFlag(sceneList.getOrNull(0)),
                        "video",
                        viewModelLazy.hasStartAnimation(init),
                    )
                }
            }
        }
    }

    /**
     * There are two paths. With a sceneId extra, the pager starts with one locally built scene.
     * Without it, the scenes come from the view model's local data. Both then set currentSceneId
     * and fetch more from the remote source. sceneId must be numeric, because toLong throws
     * otherwise.
     */
    private fun loadData() {
        val sceneId = intent.getStringExtra("sceneId")
        val index = intent.getLongExtra("index", 0)
        Log.w(TAG, "chatpage loadData $sceneId  indexId = $index")
        val modId = intent?.getLongExtra("modId", 0) ?: 0L
        if (sceneId != null) {
            val single = SoulTalkIndexRec.ListItem().apply {
                this.sceneId = sceneId.toLong()
                this.modId = modId
                // sid "0" makes getRecommendFlag report "0" for this scene.
                this.sid = "0"
                this.type = 1
                this.recommendReply = SoulTalkChatFragment.getRecommendReply(intent.extras)
            }
            sceneList.clear()
            sceneList.add(single)
            viewPage.adapter = SceneFragmentAdapter(this, sceneList)
            currentSceneId = sceneId.toLong()
            loadRemoteData()
        } else {
            viewModelLazy.getLocalData { items ->
                sceneList.clear()
                // The callback's list is asserted non-null; an empty list leaves currentSceneId at
                // 0.
                sceneList.addAll(items!!)
                viewPage.adapter = SceneFragmentAdapter(this, sceneList)
                currentSceneId = items.getOrNull(0)?.sceneId ?: 0
                loadRemoteData()
            }
        }
    }

    /**
     * Pops a fragment from the back stack first; only with an empty stack does the activity handle
     * back itself.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each of the three views sends its own statistics event with the current scene and recommend
     * flag, then acts.
     */
    override fun onClick(v: View) {
        if (v == binding.micIcon) {
            CommonStatistics.HS1_003.send(
                "refer1",
                from,
                "Scences",
                getSceneIdText(),
                "Recommend",
                getRecommendFlag()
            )
            openSearch()
        } else if (v == binding.sendIcon) {
            CommonStatistics.HS1_007.send(
                "refer1",
                from,
                "Scences",
                getSceneIdText(),
                "Recommend",
                getRecommendFlag()
            )
            openChatList()
        } else if (v == binding.backgroundImage) {
            CommonStatistics.HS1_002.send(
                "refer1",
                from,
                "Scences",
                getSceneIdText(),
                "Recommend",
                getRecommendFlag()
            )
            // The Elvis falls through to finish() whenever the safe call yields null, which
            // includes having no current fragment.
            currentFragment?.handleBackPress() ?: finish()
            currentFragment?.closeVideo()
        }
    }

    /**
     * Opened with request code 5002 and from 4; overridePendingTransition(0, 0) turns off the
     * transition animation.
     */
    private fun openChatList() {
        val intent = Intent(this, SoulTalkChatListActivity::class.java)
        intent.putExtra("from", 4)
        intent.putExtra("recommend", getRecommendFlag())
        startActivityForResult(intent, 5002)
        overridePendingTransition(0, 0)
    }

    private fun openSearch() {
        // createIntent may return null, and then nothing is opened.
        val intent = SoulTalkSearchActivity.createIntent(this, 4) ?: return
        intent.putExtra("recommend", getRecommendFlag())
        startActivityForResult(intent, 5001)
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Every result is forwarded to the current fragment before the RESULT_OK check, so the
        // fragment also sees cancelled results.
        currentFragment?.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != RESULT_OK) return
        // Both request codes are handled the same way: the returned scene is inserted.
        when (requestCode) {
            5002 ->
                handleResultIntent(intent)

            5001 ->
                handleResultIntent(intent)
        }
    }

    /**
     * Forces local night mode on. It returns true, and sends GRM_014, only on the call that had to
     * switch it; later calls return false.
     */
    override fun checkDarkMode(): Boolean {
        Log.w(TAG, "initDarkModel isDark:${delegate.localNightMode == AppCompatDelegate.MODE_NIGHT_YES} ")
        return if (delegate.localNightMode != AppCompatDelegate.MODE_NIGHT_YES) {
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            CommonStatistics.GRM_014.send()
            true
        } else false
    }

    override fun attachSkinFactory() {}

    /**
     * from is resolved before super.onCreate, so it is set before the base class starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        from = resolveFrom()
        super.onCreate(savedInstanceState)
        pendingReload = false
        Log.w(TAG, "onCreate " + this + " from:" + from)
        registerLanguageObserver()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Closes the current fragment's video whenever the activity stops.
     */
    override fun onStop() {
        super.onStop()
        currentFragment?.closeVideo()
    }

    /**
     * Reports are flushed before the view model is stopped. The keyboard listener registered in
     * setupContentView is removed here.
     */
    override fun onDestroy() {
        Log.w(TAG, "onDestroy " + this)
        ActivityUtils.unregisterKeyboardListener(this)
        viewModelLazy.flushReports()
        viewModelLazy.stop()
        currentFragment?.closeVideo()
        super.onDestroy()
    }

    /**
     * A reused instance (the intents use REORDER_TO_FRONT) lands here. "rolepage" only restarts
     * the current chat and ignores any sceneId. Otherwise a given scene is inserted, with
     * ignoreCache true when from is "push". The local from shadows the field and does not update
     * it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val sceneId = intent?.getStringExtra("sceneId")
        val modId = intent?.getLongExtra("modId", 0) ?: 0
        val from = intent?.getStringExtra("from")
        val moveToCurrent = intent?.getBooleanExtra("changeCurrent", true) ?: true
        Log.w(TAG, "onNewIntent insertScene " + from + " " + currentFragment)
        if (from == "rolepage") {
            currentFragment?.changeRestartNewChatDefault()
        } else if (sceneId != null) {
            insertScene(sceneId, modId, SoulTalkChatFragment.getRecommendReply(intent?.extras), moveToCurrent, from == "push")
        }
    }

    /**
     * A missing extra becomes "0", "push" becomes "5", "rolepage" becomes "4", and any other value
     * passes through unchanged.
     */
    private fun resolveFrom(): String {
        val stringValue = intent.getStringExtra("from") ?: "0"
        return when (stringValue) {
            "push" -> "5"
            "rolepage" -> "4"
            else -> stringValue
        }
    }

    /**
     * Results without a sceneId are ignored; the others are inserted with moveToCurrent true and
     * ignoreCache false.
     */
    private fun handleResultIntent(intent: Intent?) {
        if (intent != null) {
            val id = intent.getStringExtra("sceneId") ?: return
            insertScene(id, intent.getLongExtra("modId", 0),
                SoulTalkChatFragment.getRecommendReply(intent.extras)
            )
        }
    }

    /**
     * When the scene is already the current page, nothing moves: the fragment gets the new modId
     * and restarts its chat. Otherwise the scene goes right after the current page. Example:
     * [A,B,C] with B current, inserting D gives [A,B,D,C] and scrolls to 2. An older copy
     * elsewhere is removed first, and the scene goes at currentItem instead.
     */
    private fun insertScene(
        id: String,
        modId: Long = 0,
        recommendReply: ChatRecommendReplyList? = null,
        moveToCurrent: Boolean = true,
        ignoreCache: Boolean = false,
    ) {
        val single = SoulTalkIndexRec.ListItem()
        // A non-numeric id makes toLong throw before the list is touched, and the catch leaves
        // everything unchanged.
        try {
            single.apply {
                sceneId = id.toLong()
                this.modId = modId
                type = 1
                sid = "0"
                this.ignoreCache = ignoreCache
                this.recommendReply = recommendReply
            }
            val removePosition = sceneList.indexOfLast { it.sceneId == single.sceneId }
            if (removePosition == viewPage.currentItem) {
                getFragmentAt(removePosition)?.apply {
                    this.setModId(modId)
                    this.changeRestartNewChatDefault()
                }
                return
            }
            // Insert after the current page, or at it when an older copy was removed
            var offset = 1
            if (removePosition != -1) {
                sceneList.removeAt(removePosition)
                viewPage.adapter?.notifyItemRemoved(removePosition)
                offset = 0
            }
            // An empty list takes the scene at position 0, whatever currentItem says.
            val addPosition = if (sceneList.size > 0) viewPage.currentItem + offset else 0
            sceneList.add(addPosition, single)
            viewPage.adapter?.notifyItemInserted(addPosition)
            if (moveToCurrent) {
                // Posted, so the pager jumps only after it has handled the insert notification.
                viewPage.post {
                    scrollAndRefresh(addPosition, ignoreCache, modId)
                }
            }
            Log.w(
                TAG,
                "insertScene sceneId:$id removePosition:$removePosition addPosition:" +
                        "$addPosition moveToCurrent:$moveToCurrent ignoreCache:$ignoreCache"
            )
        } catch (exception: Exception) { }
    }

    /**
     * Returns "1" when the current scene has a sid other than "0", "-1" or empty. Locally built
     * scenes carry sid "0" and report "0", as does an out-of-range currentItem.
     */
    fun getRecommendFlag(): String {
        val count = sceneList.size
        return if (viewPage.currentItem in 0 until count) {
            val sid = sceneList[viewPage.currentItem].sid
            if (sid == "0" || sid == "-1" || sid == "") "0" else "1"
        } else "0"
    }

    /**
     * Matches by the string form of sceneId, and removes only the last match.
     */
    fun removeScene(id: String) {
        val removePosition = sceneList.indexOfLast { it.sceneId.toString() == id }
        if (removePosition >= 0) {
            sceneList.removeAt(removePosition)
            viewPage.adapter?.notifyItemRemoved(removePosition)
            // Re-runs onPageSelected for the page now at currentItem, so currentFragment and
            // currentSceneId follow the removal.
            viewPage.post { pageChangeCallback.onPageSelected(viewPage.currentItem) }
        }
    }

    fun hasScrolledBack(): Boolean {
        return maxReachedPosition > currentPosition
    }

    /**
     * Jumps without animation. Only with ignoreCache does the fragment get the new modId and
     * restart; if that fragment isn't created yet, getFragmentAt returns null and that step is
     * skipped.
     */
    private fun scrollAndRefresh(position: Int, ignoreCache: Boolean, modId: Long) {
        viewPage.setCurrentItem(position, false)
        if (ignoreCache) {
            getFragmentAt(position)?.apply {
                setModId(modId)
                changeRestartNewChatDefault()
            }
        }
    }

    /**
     * Appends fetched scenes whose sceneId isn't listed yet, then notifies just the new range.
     * Example: 3 pages and 4 fetched items with one duplicate give notifyItemRangeInserted(3, 3).
     * The loading view is hidden on every response, including a null one.
     */
    private fun loadRemoteData() {
        viewModelLazy.getListByRemote(currentSceneId) { data ->
            loadingView?.visibility = View.GONE
            if (data != null) {
                val oldSize = sceneList.size
                // Alias of sceneList, so the adds below land directly in the adapter's list.
                val seen = sceneList
                data.forEach { item ->
                    if (seen.none { it?.sceneId == item?.sceneId }) {
                        seen.add(item)
                    }
                }
                // The count is zero when every fetched item was already in the list.
                viewPage.adapter?.notifyItemRangeInserted(oldSize, sceneList.size - oldSize)
            }
        }
    }

    private fun registerLanguageObserver() {
        // Observes the logged-in state; each true value tells the current fragment its language
        // changed.
        LoginLiveData.loggedInState.observe(this) { logged ->
            Log.w(TAG, "registerChangeLanguage isAdd = $this")
            if (logged == true) {
                currentFragment?.onLanguageChanged()
            }
        }
    }

    private fun registerCallback() {
        // Keyboard height changes go only to the current fragment; the listener is unregistered in
        // onDestroy.
        ActivityUtils.registerKeyboardListener(this) { kh ->
            notifyFragmentCallback(kh)
        }
    }

    private fun notifyFragmentCallback(kh: Int) {
        currentFragment?.onKeyboardHeightChanged(kh)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            scrollState = state
            currentFragment?.onScrollStateChanged(state)
            // State 1 is ViewPager2 SCROLL_STATE_DRAGGING. As soon as the user starts dragging,
            // the keyboard is hidden and audio stops.
            if (state == 1) {
                currentFragment?.apply {
                    hideKeyboardIfShown()
                    stopAudioPlayback()
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // Runs on every scroll callback while position is the last page. Each call requests
            // remote data again and moves the loading indicator to the current fragment's title.
            if (position == (sceneList.size - 1)) {
                loadRemoteData()
                loadingView?.visibility = View.GONE
                loadingView = currentFragment?.binding?.titleText
                loadingView?.visibility = View.VISIBLE
                Log.w("chatPage", "positionOffset:$positionOffset positionOffsetPixels:$positionOffsetPixels")
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Log.w(TAG, "onPageSelected $position")
            // Guards against positions left stale by removals.
            if (position < 0 || position >= sceneList.size) return
            currentPosition = position
            if (position > maxReachedPosition) {
                maxReachedPosition = position
            }
            val list = sceneList[position]
            currentSceneId = list.sceneId
            // Resets the pager height to MATCH_PARENT on every selection.
            viewPage.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val previous = currentFragment
            currentFragment = getFragmentAt(position)
            // Hides the content layout while the new page's video plays and shows it again
            // afterwards.
            currentFragment?.videoPlayCallback = { value ->
                binding.contentLayout.visibility = if (value) View.GONE else View.VISIBLE
            }
            // Page state changes only when the fragment really changes. The second argument is
            // true on the first selection or a forward move: last 2, now 3, gives true; last 2,
            // now 1, gives false.
            if (previous != currentFragment) {
                previous?.setPageState(false, false)
                currentFragment?.setPageState(true, lastSelectedPosition == -1 || lastSelectedPosition < position)
                lastSelectedPosition = position
            }
            // Prefetches on the second-to-last page once there are more than two: with 5 pages, at
            // position 3.
            if (sceneList.size > 2 && position == sceneList.size - 2) {
                viewPage.post { loadRemoteData() }
            }
            // isReport lives on the item, so each scene's exposure is recorded once, even after
            // paging back to it.
            if (!list.isReport) {
                list.isReport = true
                viewModelLazy.recordExposure(list)
            }
        }
    }

    /** True after the user has paged back: a page further on was already reached. */
    fun isBeyondCurrent(): Boolean = maxReachedPosition > currentPosition

    private val chattingAdScene by lazy { ChattingAdScene() }

    /** Shows the chat interstitial (a native ad when none is ready) once for the current page. */
    fun showAd() {
        currentFragment?.chatViewModel?.chatInitLiveData?.value?.hasShowed = true
        chattingAdScene.show(currentSceneId)
    }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, and the item id is the
     * sceneId, so this finds a scene's fragment. It returns null when that fragment isn't created.
     * position must lie within sceneList, because getItemId indexes it.
     */
    fun getFragmentAt(position: Int): SoulTalkChatPageFragment? {
        return supportFragmentManager.findFragmentByTag("f" + viewPage.adapter?.getItemId(position)) as? SoulTalkChatPageFragment
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Read before super, so a dark-mode flip made during super is detected and passed to the
        // fragment.
        val changed = isDarkMode
        super.onConfigurationChanged(newConfig)
        Log.w(TAG, "onConfigurationChanged chatPageActivity " + newConfig.uiMode + " " + (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK))
        if (changed != isDarkMode) {
            currentFragment?.changeDarkMode(isDarkMode)
        }
    }

    /**
     * Empty when there is no current fragment or it yields no scene number.
     */
    fun getSceneIdText(): String {
        return currentFragment?.getSceneNo()?.toString() ?: ""
    }

    /**
     * Uses sceneId as the stable item id, so containsItem lets the adapter keep a scene's fragment
     * when pages shift after an insert or removal. Two entries with the same sceneId would share
     * an id, which is why insertScene and loadRemoteData drop duplicates.
     */
    class SceneFragmentAdapter(private val fragmentActivity: SoulTalkChatPageActivity,
        private val sceneList: List<SoulTalkIndexRec.ListItem>) : FragmentStateAdapter(fragmentActivity) {
        private val fragments = ArrayList<Fragment>()
        override fun getItemCount(): Int {
            return sceneList.size
        }

        override fun containsItem(itemId: Long): Boolean {
            return sceneList.any { it.sceneId == itemId }
        }

        override fun getItemId(position: Int): Long {
            return sceneList[position].sceneId
        }

        /**
         * The scene's fields travel to the fragment as extras on a plain Intent.
         */
        override fun createFragment(position: Int): Fragment {
            val item = sceneList[position]
            val intent = Intent()
            intent.putExtra("sceneId", item.sceneId.toString())
            intent.putExtra("modId", item.modId)
            intent.putExtra("sid", item.sid)
            intent.putExtra("rank", item.rank)
            intent.putExtra("sceneQueue", item.sceneQueue)
            intent.putExtra("homepageType", 2)
            intent.putExtra("ignoreCache", item.ignoreCache)
            intent.putExtra("from", fragmentActivity.from)
            intent.putExtra("recommendReply", item.recommendReply)
            intent.putExtra("position", position)
            // createFragment also runs for offscreen neighbours (offscreenPageLimit 1), so only the
            // visible page sets the current scene here.
            if (position == fragmentActivity.viewPage.currentItem) fragmentActivity.currentSceneId = item.sceneId
            // Written on every creation, so the stored item is whichever page was created last,
            // not necessarily the visible one.
            CommonPreference.CHAT_PAGE_LAST_ITEM.set(item)
            val anim = item.startAnimation
            if (anim != null) {
                val url = anim.videoUrl
                // Prepares a player for the scene's start animation ahead of time; it is skipped
                // when there is no animation or URL.
                if (!url.isNullOrEmpty()) {
                    VideoCacheManager.getInstance().createPlayer(fragmentActivity, url).prepare()
                }
            }
            return SoulTalkChatPageFragment.newInstance(intent)
        }
    }

    companion object {
        private val TAG = "chat"

        /**
         * The sceneId argument is stored under "from", not "sceneId", so a fresh start takes the
         * local-data path of loadData. A reused instance inserts nothing in onNewIntent.
         */
        fun createIntent(context: Context, sceneId: String?): Intent {
            Log.w(TAG, "startActivity " + "ChatPageActivity " + "createIntent " + context)
            val intent = Intent(context, SoulTalkChatPageActivity::class.java)
            intent.putExtra("from", sceneId)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }

        /**
         * Carries every extra that onNewIntent and loadData read; REORDER_TO_FRONT brings an
         * existing instance forward rather than creating a second one.
         */
        fun createIntent(context: Context, sceneId: String?, modId: Long?, from: String?,
                         moveToCurrent: Boolean = true, recommendReply: ChatRecommendReplyList? = null): Intent {
            Log.w(TAG, "startActivity " + "ChatPageActivity " + "createIntent from " + from + " " + context)
            val intent = Intent(context, SoulTalkChatPageActivity::class.java)
            intent.putExtra("sceneId", sceneId)
            intent.putExtra("modId", modId)
            intent.putExtra("from", from)
            intent.putExtra("changeCurrent", moveToCurrent)
            intent.putExtra("recommendReply", recommendReply)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }
}
