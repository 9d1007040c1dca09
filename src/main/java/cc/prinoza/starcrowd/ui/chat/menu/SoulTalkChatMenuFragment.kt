/*
 * Builds and drives a two-row tab menu for the chat page that hosts this fragment as a child.
 * loadData rebuilds the item lists and their tab views from scratch, then observes the current
 * chat's init LiveData and calls refresh, which re-applies enabled state, alpha and memory or mode
 * details to the existing tabs. Clicks go through handleMenuItem by integer key to actions on the
 * parent SoulTalkHomeChatPageFragment and its current chat fragment, such as new chat, history,
 * memory, report and hide. The parent and its current chat fragment are looked up again on each
 * call rather than cached; when they are missing, most actions do nothing and tab state falls back
 * to defaults.
 */
package cc.prinoza.starcrowd.ui.chat.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkChatInit
import cc.prinoza.starcrowd.common.network.SoulTalkPersonaSave
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.SoulTalkChatMemoryFragment
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatMemoryClearDialogFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatItemFragment
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageFragment
import cc.prinoza.starcrowd.utils.getEventProcessName
import cc.prinoza.starcrowd.utils.getFLOW_NAME_KEY
import cc.prinoza.starcrowd.utils.setThrottledClickListener
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.google.android.material.tabs.TabLayout
import app.ui.binding.TabPairBinding
import display.DensityUtils
import java.util.Locale

class SoulTalkChatMenuFragment : BaseFragment() {

    /**
     * Null until createContentView inflates it; each use in this class goes through safe calls, so
     * before inflation the menu code does nothing.
     */
    private var binding: TabPairBinding? = null

    //菜单数据
    private var menuData: ChatMenuData = ChatMenuData(ArrayList(), ArrayList())

    //用来处理第一次加载时不要刷新
    private var firstResume = true

    /**
     * Menu-scoped view model, used here only for saveChat when a new chat is started.
     */
    private val viewModel: ChatMenuViewModel by viewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = TabPairBinding.inflate(inflater, container, false)
        return binding?.root

    }

    /**
     * Removes the selected-tab indicator on both rows and hides the second row; nothing in this
     * class makes it visible again.
     */
    override fun initViews(view: View) {
        //去掉标签的线
        binding?.tabLayout?.setSelectedTabIndicatorHeight(0)
        binding?.secondaryTabLayout?.setSelectedTabIndicatorHeight(0)
        binding?.secondaryTabLayout?.visibility = View.GONE
    }


    /**
     * The first resume only clears firstResume, which arms the observer set up in loadData. A
     * LiveData value delivered when the fragment starts, before this resume, is skipped because
     * loadData already ends with its own refresh.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    /** Selects the first-row tab at this index. */
    fun selectTab(index: Int) {
        // TabLayout.getTabAt returns null for an index outside the tab count, so nothing is
        // selected then.
        binding?.tabLayout?.getTabAt(index)?.select()
    }

    //重置菜单项状态（是否有编辑权限）
    fun refresh(){
        // Only sets properties on tab views that loadData already created, so it can be called
        // repeatedly: from the observer, after a memory save and after a memory clear.
        val chatPageFragment = parentFragment as? SoulTalkHomeChatPageFragment
        val chatFragment = chatPageFragment?.currentFragment
        //第一行
        binding?.tabLayout?.forEachTabView(menuData.rowOneDatas){view,item ->

            view.setMenuIconRes(item.iconRes)
            view.setMenuText(item.title)
            view.setMenuNotificationIconRes(item.notificationRes)
            // Keys 1 and 3 follow the message list's editable flag. Keys 2 and 9 get only icon,
            // text and notification icon. Key 4 shows memory state and key 5 shows the mode name.
            when(item.key){
                // 开始新对话
                1->{
                    // A missing chat fragment, binding or content view gives false, so the item is
                    // disabled and drawn at 0.5 alpha.
                    val editable = chatFragment?.binding?.chatContentView?.messageListIsEditable ?:false
                    view.isEnabled= editable
                    view.alpha=if(editable) 1.0f else 0.5f
                }
                // 收起菜单
                3->{
                    val editable = chatFragment?.binding?.chatContentView?.messageListIsEditable ?:false
                    view.isEnabled= editable
                    view.alpha=if(editable) 1.0f else 0.5f
                }
                // 记忆
                4->{
                    // modId stays nullable here: with no init data, modId is null, null == 0L is
                    // false, and the memory item is shown at half alpha with its info disabled.
                    val modId = chatFragment?.chatViewModel?.chatInitLiveData?.value?.modId
                    val enabbled = modId == 0L
                    view.alpha=if(enabbled) 1.0f else 0.5f
                    view.setMenuInfoEnabled(enabbled)
                    val name=chatFragment?.chatViewModel?.chatInitLiveData?.value?.memory?.memoryName
                    val gender=chatFragment?.chatViewModel?.chatInitLiveData?.value?.memory?.memoryGender
                    val desc=chatFragment?.chatViewModel?.chatInitLiveData?.value?.memory?.memoryRelationDesc
                    view.showMemoryInfo(SoulTalkChatMemoryFragment.resolveStatus(name,desc,gender)=="1")
                    // Any one filled field counts. For example, an empty name, gender 2 and an
                    // empty description give isFill true, the brand text color and the filled
                    // icon. Gender 0 or null counts as unset.
                    val isFill = !name.isNullOrEmpty() || (gender != null && gender != 0) || !desc.isNullOrEmpty()
                    val textRes = if(isFill) R.color.color_text_brand else R.color.color_text_search_hint
                    val iconRes = if(isFill) R.drawable.iv_soul_talk_chat_menu_menory_filled else R.drawable.iv_soul_talk_chat_menu_memory_outline
                    view.menuText.setTextColor(resources.getColor(textRes))
                    view.setMenuIconRes(iconRes)
                    view.setMemoryInfo("")
                }

                // 模式
                5->{
                    // Unlike key 4, missing init data defaults modId to 0 here, which counts as
                    // enabled and shows an empty mode name.
                    val modId = chatFragment?.chatViewModel?.chatInitLiveData?.value?.modId ?:0L
                    val enabled = modId == 0L
                    val modName=if(enabled) {
                        ""
                    }else{
                        chatFragment?.chatViewModel?.chatInitLiveData?.value?.modName ?:""
                    }
                    view.setModInfo(modName)
                }
            }

        }
        //第二行
        binding?.secondaryTabLayout?.forEachTabView(menuData.rowTwoDatas){view,item ->
            view.setMenuIconRes(item.iconRes)
            view.setMenuText(item.title)
            view.setMenuNotificationIconRes(item.notificationRes)
        }

    }


    /**
     * Pairs list items with tabs by position, so the list must keep the order in which loadData
     * added the tabs. Items past the tab count, and tabs whose custom view is not a
     * SoulTalkChatMenuTabItemView, are skipped.
     */
    private fun TabLayout.forEachTabView(list:List<ChatMenuItem>, block: (SoulTalkChatMenuTabItemView,ChatMenuItem) -> Unit){
        list.forEachIndexed{index,item->
            getTabAt(index)?.customView?.let {
                if(it is SoulTalkChatMenuTabItemView) block(it,item)
            }
        }
    }

    /**
     * Clears both lists and removes all tabs before re-adding them, so repeated calls don't
     * duplicate items. Row one is built in this order: new chat (1), history (2), report (9, only
     * when reportable is 1), hide (3), memory (4). Tab index equals list index.
     */
    override fun loadData() {
        //初始化数据
        menuData.rowOneDatas.clear()
        menuData.rowTwoDatas.clear()
        binding?.tabLayout?.removeAllTabs()
        binding?.secondaryTabLayout?.removeAllTabs()
        val chatPageFragment = parentFragment as? SoulTalkHomeChatPageFragment
        val chatFragment = chatPageFragment?.currentFragment
        //添加要显示的菜单项
        menuData.rowOneDatas.add(ChatMenuItem(1,R.drawable.iv_soul_talk_chat_top_start_new_bg,getString(R.string.soul_talk_chat_menu_start_new),-1))
        menuData.rowOneDatas.add(ChatMenuItem(2,R.drawable.iv_soul_talk_chat_top_history_bg,getString(R.string.soul_talk_chat_menu_chat_history),-1))
        chatFragment?.apply {
            // reportable is read only at build time; refresh never adds or removes tabs, so a
            // later change takes effect only when loadData runs again.
            if(chatViewModel?.chatInitLiveData?.value?.reportable ==1){
                menuData.rowOneDatas.add(ChatMenuItem(9,R.drawable.iv_soul_talk_chat_top_report_bg,getString(R.string.soul_talk_report),-1))
            }
        }
        menuData.rowOneDatas.add(ChatMenuItem(3,R.drawable.iv_soul_talk_chat_top_arrow_bg,getString(R.string.soul_talk_chat_menu_hide),-1))
        menuData.rowOneDatas.add(ChatMenuItem(4,R.drawable.iv_soul_talk_chat_top_memory_bg,getString(R.string.soul_talk_chat_memory),-1))
        // 第一行的菜单项视图列表
        val viewRowOne = arrayListOf<SoulTalkChatMenuTabItemView>()
        //第二行的菜单项视图列表
        val viewRowTwo = arrayListOf<SoulTalkChatMenuTabItemView>()
        menuData.rowOneDatas.forEach {
            // Without a context no view is built for the item, and the row ends up with fewer tabs
            // than menuData has items.
            context?.let { ctx ->
                val item = SoulTalkChatMenuTabItemView(ctx)
                item.setMenuIconRes(it.iconRes)
                item.setMenuText(it.title)
                item.setMenuNotificationIconRes(it.notificationRes)
                when (it.key) {
                    // 记忆：点击覆盖层弹出清除记忆确认框
                    4->{
                        // Taps on the memory item's cover layout go to this listener and open the
                        // clear-memory confirmation. Here it is the tapped view, not the menu
                        // item.
                        item.findViewById<ConstraintLayout>(R.id.iv_update_cover_layout).setOnClickListener {
                           showClearMemoryDialog(this,chatPageFragment,it)
                        }
                    }
                    // 模式：点击覆盖层重置时间戳
                    5->{
                        item.findViewById<ConstraintLayout>(R.id.iv_update_cover_layout).setOnClickListener {
                            resetNotifyCount(chatPageFragment,it)
                        }
                    }
                }
                // Each row-one item sends its key to handleMenuItem through onMenuItemClick,
                // including items 4 and 5 that also have cover listeners.
                item.setThrottledClickListener { _ -> onMenuItemClick(it, item) }
                viewRowOne.add(item)
            }
        }
        menuData.rowTwoDatas.forEach {
            context?.let { ctx ->
                val item = SoulTalkChatMenuTabItemView(ctx)
                item.setMenuIconRes(it.iconRes)
                item.setMenuText(it.title)
                item.setMenuNotificationIconRes(it.notificationRes)
                item.setThrottledClickListener { _ -> onBottomMenuItemClick(it, item) }
                viewRowTwo.add(item)
            }
        }
        //标签宽度：多于4个时按4.5个平分屏幕宽度，否则按4个
        val w = DensityUtils.getScreenWidth()/(if(viewRowOne.size>4)4.5f else 4.0f)
        viewRowOne.forEachIndexed{ index, it ->
            binding?.tabLayout?.newTab()?.let { tab ->
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 设置 margin
                params.setMargins(0, 0, 0, 0)
                // The float width is truncated to Int, for example 240.0f becomes 240.
                params.width = w.toInt()
                it.layoutParams = params
                tab.customView = it
                binding?.tabLayout?.addTab(tab)
            }
        }
        viewRowTwo.forEachIndexed{ index, it ->
            binding?.secondaryTabLayout?.newTab()?.let { tab ->
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 设置 margin
                params.setMargins(0, 0, 0, 0)
                // Row two reuses w, which was derived from row one's item count.
                params.width = w.toInt()
                it.layoutParams = params
                tab.customView = it
                binding?.secondaryTabLayout?.addTab(tab)
            }
        }
        // Observed with this fragment as lifecycle owner. The observer is registered only when the
        // parent page is present, and before the first resume it skips refresh.
        chatPageFragment?.let { chatFragment?.chatViewModel?.chatInitLiveData?.observe(this) {
            if(!firstResume){
                refresh()
            }
        }}
        //最后刷新
        refresh()

    }

    private fun onMenuItemClick(data: ChatMenuItem, menu:SoulTalkChatMenuTabItemView){
        handleMenuItem(data.key,menu)
    }

    /**
     * Same handling as row one; both rows share one key space in handleMenuItem.
     */
    private fun onBottomMenuItemClick(data: ChatMenuItem, menu:SoulTalkChatMenuTabItemView){
        handleMenuItem(data.key,menu)
    }

    /**
     * Dispatches by item key; a key without a branch does nothing. Keys 1, 2 and 4 send a
     * statistics event with the current sceneId before acting. When the chain to sceneId is null,
     * toString yields the text null.
     */
    private fun handleMenuItem(key: Int,menu: SoulTalkChatMenuTabItemView) {
        val chatPageFragment = parentFragment as? SoulTalkHomeChatPageFragment
        val chatFragment = chatPageFragment?.currentFragment
        when (key) {
            // 收起菜单
            3 -> {
                closeChatPanel(chatPageFragment,chatFragment)
            }
            // 记忆
            4->{
                NewCustomStatistics.I8O_012.send("characterId",chatPageFragment?.currentFragment?.chatViewModel?.sceneId.toString())
                showMemoryFragment(chatPageFragment, chatFragment)
            }
            // 聊天记录
            2 -> {
                NewCustomStatistics.I8O_011.send("characterId",chatPageFragment?.currentFragment?.chatViewModel?.sceneId.toString())
                openChatRecord(chatFragment)
            }
            // 开始新对话
            1 -> {
                NewCustomStatistics.I8O_010.send("characterId",chatPageFragment?.currentFragment?.chatViewModel?.sceneId.toString())
                startNewChat(chatFragment)
            }
            // 模式
            5->{
                chatPageFragment?.openModelList()
            }
            // 活动页
            6->{
                openEventsPage(chatFragment)
            }
            // 商店
            7->{
                openChatPage(chatFragment)
            }
            // 举报
            9 -> {
                // Locale.ENGLISH keeps the formatted sceneId in ASCII digits whatever the device
                // locale is. Without a context no report page opens.
                context?.let { cxt ->
                    val chatReportUrl = String.format(
                        Locale.ENGLISH,
                        PageUrls.instance.getReportUrl(),
                        chatPageFragment?.currentFragment?.chatViewModel?.sceneId)
                    logDebugMessage(this, "chat report scene url:$chatReportUrl")
                    // When createIntent returns null, no activity is started.
                    DeepLinkUtil.createIntent(cxt, chatReportUrl)?.apply {
                        startActivity(this)
                    }
                }
            }

        }
    }

    /**
     * Does nothing without the page fragment; otherwise it records the event, dismisses the page's
     * view dialog and puts the page into edit mode.
     */
    private fun closeChatPanel(chatPageFragment: SoulTalkHomeChatPageFragment?,chatFragment: SoulTalkHomeChatItemFragment?){
        if (chatPageFragment != null) {
            CommonStatistics.H5N_002.send("type10","5")
            chatPageFragment.dialogUtil.dismissViewDialog()
            chatPageFragment.enterEditMode()
        }
    }

    /**
     * The return exits the whole method when the init data has no eventsJumpUrl. Otherwise the
     * flow-name key and event process name are appended with '&', so the stored URL is expected to
     * already contain a query string.
     */
    private fun openEventsPage(chatFragment: SoulTalkHomeChatItemFragment?) {
        chatFragment?.apply {
            activity?.let { activity ->
                if(chatViewModel.chatInitLiveData.value?.eventsJumpUrl.isNullOrEmpty()) {
                    return
                }
                startActivity(DeepLinkUtil.createIntent(
                    activity,
                    "${chatViewModel.chatInitLiveData.value?.eventsJumpUrl}&${getFLOW_NAME_KEY()}=${getEventProcessName()}"
                ))
                hideKeyboard()
                CommonStatistics.H5N_002.send("type10", "12")
                CommonStatistics.GRM_046.send(
                    "Scenes",chatViewModel.sceneId.toString(),
                    "ScriptID",chatViewModel.modId.toString(),
                    "refer1",chatViewModel.refer,
                    "chatsListorder",chatViewModel.position.toString(),
                    "withMemory",chatViewModel.buildMemoryText(),
                    "newoldVersions",chatViewModel.sceneType,"Recommend",
                    chatViewModel.getSidFlag()
                )
            }
        }
    }

    /**
     * Dismisses the dialog and stops audio before opening the chat-record page with sceneId,
     * sceneType and the sid flag as query parameters. After that it sets refreshPending on the
     * chat view model and hides the keyboard.
     */
    private fun openChatRecord(chatFragment: SoulTalkHomeChatItemFragment?) {
        chatFragment?.apply {
            contentPresenter?.dismissViewDialog()
            stopChatAudio()
            DeepLinkUtil.openUrl(
                activity,
                "zyb://fe-melvaza-base/page/chatRecord/index.html?" +
                        "hideNativeTitleBar=1&ZybScreenFull=1&showloading=1&StatusBarStyle=0" +
                        "&sceneId=${chatViewModel.sceneId}&darkmode=1" +
                        "&newoldVersions=${chatViewModel.sceneType}&Recommend=${chatViewModel.getSidFlag()}"
            )
            chatViewModel.refreshPending = true
            hideKeyboard()
            CommonStatistics.H5N_002.send("type10", "4")
        }
    }



    /**
     * Dialog dismissal, audio stop, keyboard hiding and the statistics event happen at once; the
     * chat itself is cleared only later, inside the saveChat callback.
     */
    private fun startNewChat(chatFragment: SoulTalkHomeChatItemFragment?) {
        chatFragment?.apply {
            contentPresenter?.dismissViewDialog()
            stopChatAudio()
            // Only a true result clears the messages and resets lastMessageTime to 0. The inner
            // startNewChat(true) is the chat fragment's method, not this one.
            this@SoulTalkChatMenuFragment.viewModel.saveChat(chatViewModel.sceneId) { result ->
                if (result) {
                    // Inside chatFragment.apply, binding resolves to the chat fragment's binding,
                    // not to this menu's TabPairBinding.
                    binding?.contentLayout?.visibility = View.VISIBLE
                    binding?.chatContentView?.clearAllData()
                    chatViewModel.lastMessageTime = 0
                    startNewChat(true)
                }
            }
            hideKeyboard()
            CommonStatistics.H5N_002.send("type10", "3")
        }
    }

    /**
     * The sceneId is concatenated straight onto the shop URL with no separator, so the URL from
     * PageUrls must end where the id belongs. Unlike the other actions, the dialog is dismissed
     * after the activity starts.
     */
    private fun openChatPage(chatFragment: SoulTalkHomeChatItemFragment?) {
        chatFragment?.apply {
            CommonStatistics.HSE_002.send()
            stopChatAudio()
            startActivity(
                DeepLinkUtil.createIntent(
                    context,
                    PageUrls.instance.getShopUrl() + chatViewModel.sceneId
                )
            )
            hideKeyboard()
            contentPresenter?.dismissViewDialog()
            CommonStatistics.H5N_002.send("type10", "9")
        }
    }

    /**
     * Copies text as a plain-text clip under label and toasts message, or the default copy-success
     * string when message is null. Any exception is swallowed, including requireContext failing
     * while detached, and then no toast shows.
     */
    fun copyToClipboard(label: String, text: String, message: String? = null) {
        try {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData = ClipData.newPlainText(label, text)
            clipboard?.setPrimaryClip(clip)

            val toastMessage = message ?: getString(R.string.soul_talk_copy_link_success)
            showToast(toastMessage)
        } catch (ignored: Exception) {
        }
    }




    /**
     * Shows nothing when the fragment has no activity or message is null.
     */
    fun showToast(message: String?) {
        activity?.let {
            message?.let {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only scrolls the first-row strip to that position, with no offset; unlike selectTab, it
     * leaves the selection as it is.
     */
    fun scrollToPosition(position: Int) {
        binding?.tabLayout?.setScrollPosition(position, 0.0f, false)
    }

    override fun handleArguments(bundle: Bundle?) {

    }



    /**
     * The two statistics events are sent before the modId check, so they fire even when only the
     * tip is shown. This check reads chatViewModel.modId, while refresh enables the memory tab
     * from the init data's modId. On open, the current memory fields are passed with empty-string
     * or 0 defaults.
     */
    private fun showMemoryFragment(chatPageFragment: SoulTalkHomeChatPageFragment?,chatFragment: SoulTalkHomeChatItemFragment?){
        chatFragment?.apply {
            CommonStatistics.GRM_031.send(
                "Scenes",chatViewModel.sceneId.toString(),
                "refer1",chatViewModel.refer,
                "Recommend",chatViewModel.getSidFlag(),
                "newoldVersions","1")
            CommonStatistics.H5N_002.send("type10", "10")
            // modId 不为 0 时只提示，不打开记忆页
            if(chatViewModel.modId != 0L) {
                showToastRes(R.string.soul_talk_memory_tips_2)
                return
            }
            // binding here is again the chat fragment's binding, reached through apply.
            binding?.chatContentView?.removeRecommendReply()
            val fragment = SoulTalkChatMemoryFragment.newInstance(chatViewModel.sceneId
                ,chatViewModel.refer,
                chatViewModel.chatInitLiveData.value?.sceneName ?:"",
                chatViewModel.chatInitLiveData.value?.memory?.memoryGender ?:0, chatViewModel.chatInitLiveData.value?.memory?.memoryName ?: "",
                chatViewModel.chatInitLiveData.value?.memory?.memoryRelationDesc ?:"",
                chatViewModel.chatInitLiveData.value?.memory?.nameRegex ?:"",chatViewModel.getSidFlag(),"1"
            )
            // Writes the saved values into the current init data's memory in place and calls
            // refresh. No new value is set on the LiveData, so its observers are not notified. If
            // memory is null, the writes are skipped.
            fragment.saveListener = { gender, name, desc ->
                chatViewModel.chatInitLiveData.value?.memory?.memoryGender = gender
                chatViewModel.chatInitLiveData.value?.memory?.memoryName = name
                chatViewModel.chatInitLiveData.value?.memory?.memoryRelationDesc = desc
                refresh()
            }
            // On error, closes the page's input and resets its footer function state, then shows
            // the error number, info and message from the callback.
            fragment.errorListener = {
               chatPageFragment?.apply {
                   closeInput()
                   footerInputView?.resetFunctionState()
               }
               showMessageWithDefaults(it.errorCode.errorNo, it.errorCode.errorInfo, it.message)
            }
            // Pushed onto the back stack in the page's scene container, so back navigation returns
            // to the chat.
            chatPageFragment?.showFragmentWithBackStack(fragment,R.id.soul_talk_chat_scene_1v1_fragment_container)
        }
    }


    companion object{
        /**
         * Returns a new instance with an empty arguments bundle.
         */
        fun create(): SoulTalkChatMenuFragment {
            return SoulTalkChatMenuFragment().apply {
                arguments = Bundle()
            }
        }

        private fun resetNotifyCount(chatPageFragment: SoulTalkHomeChatPageFragment?,layout: View){
            // Pushes 0L into selectedModIdLiveData. The layout parameter is not used.
            chatPageFragment?.currentFragment?.chatViewModel?.selectedModIdLiveData?.postValue(0L)
        }

        /**
         * Takes the menu fragment explicitly because it lives in the companion. On confirm, it
         * posts a persona save with the current sceneId (0 when the page or chat is missing), an
         * empty name and description, and gender 0. Local data changes only in the success
         * listener; the error listener has an empty body, so after a failure the memory stays as
         * it was.
         */
        private fun showClearMemoryDialog(fragment: SoulTalkChatMenuFragment,chatPageFragment: SoulTalkHomeChatPageFragment?,layout: View) {
            val dialog = SoulTalkChatMemoryClearDialogFragment.newInstance()
            dialog.setOnConfirmListener{
                val sceneId = chatPageFragment?.currentFragment?.chatViewModel?.sceneId ?: 0L
                val request = SoulTalkPersonaSave.Input.buildInput(
                    sceneId,
                    "",
                    "",
                    0
                )

                Net.post(fragment.activity, request, object : Net.SuccessListener<SoulTalkPersonaSave>() {
                    override fun onResponse(response: SoulTalkPersonaSave?) {
                        // nameRegex is read before the memory object is replaced, so the cleared
                        // object can carry it over.
                        val cur= chatPageFragment?.currentFragment?.chatViewModel?.chatInitLiveData?.value?.memory?.nameRegex
                        //重置记忆数据，保留名称校验规则
                        chatPageFragment?.currentFragment?.chatViewModel?.chatInitLiveData?.value?.apply {
                            this.memory = SoulTalkChatInit.Memory().apply {
                                memoryGender = 0
                                memoryName = ""
                                memoryRelationDesc = ""
                                nameRegex = cur
                            }
                        }
                        //刷新界面
                        if (fragment.isAdded) fragment.refresh()
                    }
                }, object : Net.ErrorListener() {
                    override fun onErrorResponse(error: NetError?) {

                    }
                })
            }
            // Shown through the menu's child fragment manager, which ties the dialog to this menu
            // fragment.
            dialog.show(fragment.childFragmentManager,dialog.tag)
        }
    }
}
