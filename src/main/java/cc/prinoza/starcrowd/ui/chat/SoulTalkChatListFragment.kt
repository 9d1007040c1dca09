package cc.prinoza.starcrowd.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.bus.flow.FlowBus
import cc.prinoza.starcrowd.common.network.SoulTalkChatList
import cc.prinoza.starcrowd.event.UpdateLocalChat
import cc.prinoza.starcrowd.ext.addJob
import cc.prinoza.starcrowd.ext.cancelJobs
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.pay.PayActivitySoulTalk
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.util.SoulTalkChatLimitDialogUtil
import cc.prinoza.starcrowd.ui.chat.util.getCallMessages
import cc.prinoza.starcrowd.ui.chat.viewmodels.SoulTalkChatListViewModel
import cc.prinoza.starcrowd.ui.chat.widgtes.SoulTalkChatListDeleteView
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.search.SoulTalkSearchActivity
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.utils.ToastUtil
import cc.prinoza.starcrowd.utils.ParseUtils
import app.ui.binding.ConstraintDetailBinding
import app.ui.binding.ConstraintTextBinding
import app.ui.binding.ListPageBinding
import display.DensityUtils
import app.auth.LoginLiveData
import message.Message2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import vip.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class SoulTalkChatListFragment : BaseFragment() {
    private var viewModel: SoulTalkChatListViewModel? = null

    private var from = -1

    private fun removeChat(sceneId: Long) {
        adapter?.run {
            selectedSceneId = 0
            val itemIndex = items.indexOfFirst {
                it.sceneId == sceneId
            }
            // indexOfFirst gives -1 for an unknown scene, which returns early, so no
            // UpdateLocalChat is posted.
            if (itemIndex in 0 until items.size) {
                // Starts from the current LoginLiveData.userId value (null counts as 0), subtracts
                // this chat's unreadNum and floors the result at 0. The value is written back only
                // when unreadNum is nonzero, but it is always saved with the list.
                var md5Value = LoginLiveData.userId.value ?: 0L
                if (items[itemIndex].unreadNum != 0L) {
                    md5Value -= items[itemIndex].unreadNum
                    if (md5Value < 0) {
                        md5Value = 0
                    }
                    LoginLiveData.userId.value = md5Value
                }
                items.removeAt(itemIndex)
                viewModel?.saveChatListLocal(items, md5Value)
                (LoginLiveData.chatList.value as ArrayList<SoulTalkChatList.ListItem>).also {
                    it.removeAt(itemIndex)
                }
                notifyItemRemoved(itemIndex)
                // setChatList appends a footer once the list reaches pageSize. After a delete the
                // footer is dropped when 1..pageSize items remain and the last one is the footer.
                // For example, 300 chats plus a footer make 301 items; deleting one leaves 300, so
                // the footer goes and 299 rows remain.
                if (items.size in 1..pageSize && items.last().isFooter) {
                    items.removeAt(items.size - 1)
                    // After removeAt, items.size equals the index the footer held before removal.
                    notifyItemRemoved(items.size)
                }

                binding?.run {
                    titleText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }
            } else {
                return
            }
        }
        logDebugMessage("post UpdateLocalChat $sceneId")
        EventBus.getDefault().post(UpdateLocalChat(sceneId))
    }

    private fun initAppBarLayout() {
        val layoutParams = binding?.toolbar?.layoutParams
        // The toolbar is sized to the status bar height plus 1dp.
        layoutParams?.height = StatusBarHelper(activity).statusBarHeightPx + DensityUtils.dp2px(1f)
        binding?.toolbar?.layoutParams = layoutParams

        LoginLiveData.loggedInState.observe(this) {
            // The context check keeps getString from running while the fragment is detached.
            if (it && context != null) {
                binding?.emptyText?.text = getString(R.string.chat_messages)
                binding?.subtitleText?.text = getString(R.string.messages)
                binding?.titleText?.text = getString(R.string.chat_page_no_messages)
            }
        }

        binding?.subtitleText?.setOnClickListener {
            openSearch()
        }
    }

    private var adapter: ChatsListAdapter? = null

    private fun initListView() {
        binding?.list?.layoutManager = LinearLayoutManager(context)
        val delegate = ChatsListAdapter()
        adapter = delegate
        binding?.list?.adapter = delegate
        delegate.onItemLongClickListener = { anchorView, sceneId, isTop ->
            deleteView.show(activity, anchorView, sceneId, isTop)
        }

        // type is the row's current isTop, so 0 requests pinning (value 1) and 1 requests
        // unpinning (value 0). The statistics subTab is "1" for unpin and "2" for pin, and it is
        // sent whether or not the call succeeds.
        deleteView.bestListener = { id: Long, type: Int /** isTop, 0-don`t top, 1-user top **/ ->
            val value = if (type == 0) 1 else 0
            viewModel?.updateConversationBest(id, value) { isSuccess: Boolean, code: Int? ->
                val subTab = if (type == 1) {
                    "1"//取消置顶
                } else {
                    "2"//置顶
                }
                CommonStatistics.HSO_002.send("settingStatus", subTab)

                if (isSuccess) {
                    if (value == 1) {
                        // A newly pinned chat moves to the top, so the list scrolls there.
                        binding?.list?.scrollToPosition(0)
                    }
                    LoginLiveData.postFrom("Top")
                } else {
                    // Only these two failure codes get a response; any other code fails silently.
                    when (code) {
                        200028 -> {
                            PayActivitySoulTalk.createIntent(
                                activity,
                                "10000",
                                "15"
                            )?.let {
                                startActivity(it)
                            }
                        }

                        200038 -> {
                            //need login
                            ToastUtil.INSTANCE.showActivityMessage(activity, R.string.need_login)
                        }

                    }
                }
            }
        }

        // Cancelling the confirm dialog clears the long-press highlight through refreshChat, the
        // same as cancelling the popup.
        deleteView.deleteListener = { sceneId, isDelete ->
            SoulTalkChatLimitDialogUtil.showDeleteModel(activity, isDelete, loadClick = {
                val deleteStartTime = System.currentTimeMillis()
                viewModel?.deleteHideRoleChat(sceneId, isDelete) {
                    if (it) {
                        removeChat(sceneId)
                    } else {
                        activity?.let {
                            if (isDelete) {
                                ToastUtil.INSTANCE.showActivityMessage(it, R.string.delete_chat_failed)
                            } else {
                                ToastUtil.INSTANCE.showActivityMessage(it, R.string.hide_chat_failed)
                            }
                        }
                    }
                    //apm
                    ApmLogger.logDetails(
                        "conversation_cell_hidedelete_result",
                        mapOf("type" to if (isDelete) "delete" else "hide"),
                        mapOf("success" to if (it) 1.0 else 0.0, "costTime" to (System.currentTimeMillis() - deleteStartTime)
                            .toDouble()
                        ),
                        JSONObject().apply {
                            put("sceneId", sceneId)
                        }
                    )
                }
                if (isDelete) {
                    CommonStatistics.H07_006.send("Scenes", sceneId.toString())
                    NewCustomStatistics.I9C_006.send("CharacterID",sceneId.toString())
                } else {
                    CommonStatistics.HB0_004.send("Scenes", sceneId.toString())
                    NewCustomStatistics.I9C_004.send("CharacterID",sceneId.toString())
                }
                //apm
                ApmLogger.logDetails(
                    "conversation_cell_triger",
                    mapOf("type" to if (isDelete) "delete" else "hide"),
                    null,
                    JSONObject().apply {
                        put("sceneId", sceneId)
                    }
                )

            }, cancelClick = {
                refreshChat(sceneId)
            })
        }

        deleteView.cancelListener = { itemId ->
            refreshChat(itemId)
        }
    }

    /**
     * Clears the selection and rebinds only that row, so its isSelected state is recomputed as
     * false.
     */
    private fun refreshChat(itemId: Long) {
        adapter?.run {
            selectedSceneId = 0
            val itemIndex = items.indexOfFirst {
                it.sceneId == itemId
            }
            if (itemIndex != -1) {
                notifyItemChanged(itemIndex)
            }
        }
    }

    private fun openSearch() {
        val context = context ?: return
        SoulTalkSearchActivity.createIntent(context, 3)?.let {
            startActivity(it)
            // Passing 0, 0 opens search with no transition animation.
            activity?.overridePendingTransition(0, 0)
        }
        CommonStatistics.H07_003.send("From1", "1")
    }

    private fun setChatList(
        list: List<SoulTalkChatList.ListItem>,
        source: String
    ) {
        adapter?.run {
            items.clear()
            items.addAll(list)
            // A list of exactly pageSize (300) or more gets a trailing footer item, which
            // getItemViewType renders as the footer row.
            if (list.size >= adapter!!.pageSize) {
                items.add(SoulTalkChatList.ListItem().apply {
                    isFooter = true
                })
            }
            // The whole content is replaced, so a full rebind is used instead of item-level
            // notifications.
            notifyDataSetChanged()
            ApmLogger.logServiceWithMetrics(
                "conversation_table_refresh",
                mapOf("from" to source),
                null
            )
        }
        binding?.run {
            titleText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun observeReports() {
        addJob(
            FlowBus.observe(10000) {
                // A non-Long obj becomes null and matches no row, since item sceneIds are
                // non-null. In that case only the remote refetch has an effect.
                val sceneId = it.obj as? Long
                logDebugMessage("chat report sceneId:$sceneId")
                adapter?.removeScene(sceneId)
                viewModel?.getChatListByRemote("resume")
            }
        )
    }

    override val pageName: String
        get() = "conversation_page_lifecycle"

    /**
     * The cached list is shown first. The chatList observer then replaces it with remote data as
     * it arrives. The cache callback also sets LoginLiveData.userId from its Int.
     */
    override fun loadData() {
        activity?.let {
            viewModel = SoulTalkChatListViewModel(it, this)
            viewModel?.init(this)
            viewModel?.getChatListByLocal { list: List<SoulTalkChatList.ListItem>?, userId: Int ->
                if (list != null) {
                    setChatList(list, "local")
                }
                LoginLiveData.userId.value = userId.toLong()
            }
        }

        LoginLiveData.chatList.observe(this) {
           setChatList(it, "remote")
        }

        LoginLiveData.postFrom("init")
    }

    override fun shouldLoadOnCreate(): Boolean {
        return true
    }

    private var binding: ListPageBinding? = null
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = ListPageBinding.inflate(inflater, container, false)
        val root = binding!!.root
        return root
    }

    /**
     * Created on first use with the activity present at that moment.
     */
    private val deleteView by lazy {
        SoulTalkChatListDeleteView(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the FlowBus observer registered by observeReports, so no report events reach a
        // destroyed view.
        cancelJobs()
    }

    override fun onPause() {
        super.onPause()
        // The long-press popup is dismissed whenever the page loses focus.
        deleteView.dismiss()
    }

    override fun onResume() {
        super.onResume()

        logDebugMessage("onResume")

        NewCustomStatistics.I9C_001.send()

        viewModel?.run {
            getChatListByRemote("resume")
        }
    }

    override fun handleArguments(args: Bundle?) {
        // A missing argument or bundle gives -1. The adapter only receives the value if it already
        // exists; otherwise it keeps its own default of -1.
        from = args?.getInt("from", -1) ?: -1
        adapter?.from = from
    }

    override fun initViews(topView: View) {
        initAppBarLayout()
        initListView()
        observeReports()
    }

    class ItemViewHolder(val binding: ConstraintDetailBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(private val binding: ConstraintTextBinding) : RecyclerView.ViewHolder(binding.root)

    class ChatsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val pageSize: Int = 300
        var from = -1
        private var itemViewType = 0
        private val footerViewType = 1
        var selectedSceneId: Long = 0

        var onItemLongClickListener: (View, Long, Int) -> Unit = { _, _, _ -> }

        val items = CopyOnWriteArrayList<SoulTalkChatList.ListItem>()

        override fun getItemViewType(position: Int): Int {
            // A row is the footer only when it is the last item and flagged isFooter.
            return if (position == items.size - 1 && items[position].isFooter) {
                footerViewType
            } else {
                itemViewType
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == footerViewType) {
                val binding = ConstraintTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FooterViewHolder(binding)
            } else {

                val binding = ConstraintDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding)
            }
        }

        override fun getItemCount() = items.size

        private fun indexOfScene(sceneId: Long?): Int {
            return items.indexOfFirst {
                it.sceneId == sceneId
            }
        }

        fun removeScene(sceneId: Long?) {
            val itemIndex = indexOfScene(sceneId)
            logDebugMessage("report scene itemIndex:$itemIndex")
            if (itemIndex >= 0) {
                items.removeAt(itemIndex)
                notifyItemRemoved(itemIndex)
            }
        }

        /**
         * lastChatTime is in seconds, so it is multiplied by 1000. The year check comes first, so
         * a day-of-year difference across a year boundary is never used. In the same year, a gap
         * of 2 or more days shows "MM-dd", 1 shows yesterday, 0 shows "HH:mm", and a negative gap
         * (a later day) shows "".
         */
        private fun formatDate(context: Context, seconds: Long): String {
            val now = Date(System.currentTimeMillis())
            val ms = seconds * 1000
            val that = Date(ms)

            val nowCalendar = Calendar.getInstance()
            val thatCalendar = Calendar.getInstance()
            nowCalendar.time = now
            thatCalendar.time = that

            // For example, now on day 100 and the message on day 98 gives days = 2, so the date
            // shows as "MM-dd".
            val days = nowCalendar.get(Calendar.DAY_OF_YEAR) - thatCalendar.get(Calendar.DAY_OF_YEAR)

            return if (nowCalendar.get(Calendar.YEAR) != thatCalendar.get(Calendar.YEAR)) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ms)
            } else if (days > 1) {
                SimpleDateFormat("MM-dd", Locale.getDefault()).format(ms)
            } else if (days > 0) {
                context.getString(R.string.yesterday)
            } else if (days == 0) {
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(ms)
            } else {
                ""
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val itemData = items[position]
                val isVip = ParseUtils.parseIntOrDefault(itemData.createUserVipType, 0)
                val binding = holder.binding
                binding.titleText.text = if (itemData.robotNickname.isNullOrEmpty()) {
                    itemData.sceneName
                } else {
                    itemData.robotNickname
                }

                ViewUtils.setTextColorByVipType(binding.titleText, isVip, R.color.purple_500)

                if (itemData.templateId != 0L && !itemData.templateIconUrl.isNullOrEmpty()) {
                    binding.badgeImage.bind(itemData.templateIconUrl)
                    binding.badgeImage.visibility = View.VISIBLE
                } else {
                    binding.badgeImage.visibility = View.GONE
                }

                //获取最后一条消息
                val msgList = getCallMessages(
                    itemData.sceneId, 0,
                    itemData.recentMsgRecord?.firstOrNull()?.msgId ?: 0
                )
                // The last locally stored message for the scene takes precedence over the
                // server-provided lastChatContent.
                if (msgList?.size ?: 0 > 0) {
                    val lastMsg = msgList?.getOrNull(msgList.size - 1)
                    binding.nameText.text = lastMsg?.msg ?: ""
                } else {
                    binding.nameText.text = itemData.lastChatContent
                }

                binding.timeText.text = formatDate(binding.timeText.context, itemData.lastChatTime)
                val noImage = TextUtils.isEmpty(itemData.sceneThumbnailImgUrl)
                //sceneThumbnailImgUrl
                binding.coverImage.visibility = if (noImage) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }


                if (noImage) {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = itemData.sceneName?.let { nonNullName ->
                        if (nonNullName.isNotEmpty()) {
                            // Uses the first UTF-16 char of sceneName as the placeholder; an empty
                            // or null name shows nothing.
                            nonNullName.substring(0, 1)
                        } else {
                            ""
                        }
                    }
                } else {
                    binding.subtitleText.visibility = View.GONE
                    binding.coverImage.bind(
                        itemData.sceneThumbnailImgUrl,
                        R.drawable.default_rounded_img,
                        R.drawable.default_rounded_img
                    )
                }

                ViewUtils.setAvatarFrame(binding.photoImage, isVip, itemData.sceneAvatarFrame, binding.coverImage, 92)

                // 0 hides the badge, 1–99 shows the exact count, and anything else shows "99+".
                // For example, 150 becomes "99+".
                when (itemData.unreadNum) {
                    0L -> {
                        binding.contentText.visibility = View.GONE
                    }

                    in 1L..99L -> {
                        binding.contentText.visibility = View.VISIBLE
                        binding.contentText.text = itemData.unreadNum.toString()
                    }

                    else -> {
                        binding.contentText.visibility = View.VISIBLE
                        binding.contentText.text = "99+"
                    }
                }

                val sendData = JSONObject().apply {
                    put("sceneId", itemData.sceneId)
                    put("sceneName", itemData.sceneName)
                    // The row position is captured at bind time and logged with both click and
                    // exposure events.
                    put("row", position)
                }

                binding.root.setOnClickListener { v ->
                    openChat(v.context, itemData.sceneId.toString(), 0)
                    //apm
                    ApmLogger.logDetails("conversation_cell_triger",
                        mapOf("type" to "click"),
                        null, sendData
                    )
                }

                // Returns true for any nonzero sceneId, consuming the event so no click follows.
                // The row is highlighted right away and remembered in selectedSceneId.
                binding.root.setOnLongClickListener {
                    onItemLongClickListener(holder.binding.root, itemData.sceneId, itemData.isTop)
                    holder.binding.root.isSelected = true
                    selectedSceneId = itemData.sceneId
                    selectedSceneId != 0L
                }
                // Recycled views are reset here, so only the row matching selectedSceneId stays
                // highlighted.
                holder.binding.root.isSelected = selectedSceneId == itemData.sceneId

                // The bound background depends on isTop, so pinned rows keep top_bg after
                // recycling.
                binding.avatarImage.visibility = View.GONE
                if (itemData.isTop == 1) {
                    binding.root.setBackgroundResource(R.drawable.top_bg)
                } else {
                    binding.root.setBackgroundResource(R.drawable.bg_corners_white)
                }

                //apm
                ApmLogger.logDetails("conversation_cell_triger",
                    mapOf("type" to "exposure"),
                    null, sendData
                )
            }
        }

        private fun openChat(context: Context, sceneId: String, unreadNum: Long) {
            // Every from value other than 4 opens the chat. The click handler always passes
            // unreadNum as 0.
            if (from != 4) {
                //前往聊天
                context.startActivity(
                    SoulTalkHomeChatPageActivity.FACTORY.createChatIntent(
                        context,
                        sceneId, unreadNum,
                        "2"
                    )
                )
            } else {
                // opened to pick a chat: hand the scene back to the caller
                val intent = Intent()
                intent.putExtra("sceneId", sceneId)
                (context as? Activity)?.run {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
