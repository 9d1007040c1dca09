/*
 * Shows a paged, scrollable list of models for one tab (0 or 1) of a scene, fetched through
 * SoulTalkChatNetViewModel and shown by the nested ChatModelItemAdapter. onViewCreated reads the
 * arguments and wires the adapter, and then onStart (or any emission of refreshLiveData) calls
 * refresh, which clears the list and loads page 1. When the adapter binds the last row while more
 * rows remain, it asks for the next page. loadState and requestSeq together stop overlapping
 * requests and drop stale responses. Tapping a row posts the model id to the shared ChatViewModel
 * and passes the row to onItemClick.
 */
package cc.prinoza.starcrowd.ui.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkModelList
import cc.prinoza.starcrowd.common.network.common.VipTag
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.chat.util.CountFormatter
import cc.prinoza.starcrowd.utils.ApmLogger
import cc.prinoza.starcrowd.utils.ToastUtil
import com.baidu.homework.common.net.NetError
import app.ui.binding.ProfileCardBinding3
import app.ui.binding.RecyclerListBinding
import display.DisplayUtils
import org.json.JSONObject
import vip.ViewUtils

class SoulTalkChatModelItemFragment : Fragment() {

    companion object {
        /**
         * Only tab and the two ids go into the bundle, under the keys that onViewCreated reads
         * back; the ChatViewModel is assigned straight to the field.
         */
        fun newInstance(
            tab: Int,
            sceneId: Long,
            modelId: Long,
            viewModel: ChatViewModel,
        ): SoulTalkChatModelItemFragment {
            val fragment = SoulTalkChatModelItemFragment()
            val bundle = Bundle()
            fragment.viewModel = viewModel
            fragment.arguments = bundle
            bundle.putInt("tab", tab)
            bundle.putLong("Scene_Id", sceneId)
            bundle.putLong("Model_Id", modelId)
            return fragment
        }
    }

    private lateinit var binding: RecyclerListBinding
    private lateinit var soulTalkChatNetViewModel: SoulTalkChatNetViewModel
    private var sceneId: Long = 0
    private var modelId: Long = 0
    private var tab: Int = 0
    private lateinit var chatModelItemAdapter: ChatModelItemAdapter

    /**
     * Keeps its own fresh ChatViewModel unless newInstance assigns one.
     */
    var viewModel: ChatViewModel = ChatViewModel()
    /**
     * Called with the tab, the adapter position and the tapped item.
     */
    var onItemClick: (Int, Int, SoulTalkModelList.ListItem) -> Unit = { _, _, _ -> }

    /**
     * Only the age-restriction branch of the error callback calls this, always with 0.
     */
    var errorCallBack: (Int) -> Unit = {}

    /**
     * Holds the page number from the last response, not the page that was requested.
     */
    private var page = 1
    private var loadState = 2 //1-加载中;2-加载完成
    /**
     * Each loadData call increments this, and every callback compares it with the value it
     * captured, so only the newest request may change the list.
     */
    private var requestSeq = 0

    /**
     * pageSize defaults to 10. While loadState is 1, a call returns at once, so repeated
     * scroll-to-bottom binds cannot start a second request.
     */
    private fun loadData(page: Int, pageSize: Int = 10) {
        if (loadState == 1) return
        loadState = 1
        val seq = ++requestSeq
        val callBack: (SoulTalkModelList?) -> Unit = cb@{ it ->
            if (seq != requestSeq) return@cb
            loadState = 2
            it?.let {
                loadState = 2
                this.page = it.pageInfo.page
                val pageInfo = it.pageInfo
                // For example, page 2 with pageSize 10 and totalRows 25 gives 20 < 25, so more
                // rows remain; page 3 gives 30 < 25, which is false, and loading stops.
                chatModelItemAdapter.hasMore =
                    pageInfo.page * pageInfo.pageSize < pageInfo.totalRows
                // seq is checked again here because a refresh can run between the callback and
                // this posted block, and stale rows must not be added to the list it just cleared.
                binding.recyclerView.post {
                    if (seq != requestSeq) return@post
                    chatModelItemAdapter.addItems(it.list)
                    loadState = 2
                }
            }
            // Decided from this response alone: a null or empty list shows the hint, with the
            // alternate-model text on tab 1 and the general empty text otherwise.
            if ((it?.list?.size ?: 0) > 0) {
                binding.listContainer.visibility = View.GONE
            } else {
                binding.listContainer.visibility = View.VISIBLE
                binding.titleText.setText(
                    if (tab == 1) R.string.chat_alternate_model_empty_hint
                    else R.string.chat_list_hint_empty
                )
            }
            val info = JSONObject()
            info.put("count", it?.list?.size ?: 0)
            ApmLogger.logDetails(
                "rd_conversation_modlist_request",
                mapOf(
                    "state" to "success",
                    "tab" to tab.toString()
                ),
                null, info
            )
        }
        // loadState returns to 2 so a later scroll or refresh can retry. The toast is only shown
        // while the fragment is attached to an activity.
        val errorCb: (NetError?) -> Unit = errCb@{ e ->
            if (seq != requestSeq) return@errCb
            loadState = 2
            // 200015: age restriction error
            if (e != null && e.errorCode?.errorNo == 200015) {
                binding.listContainer.visibility = View.VISIBLE
                binding.titleText.setText(R.string.chat_app_age_error_hint)
                errorCallBack(0)
            } else
                activity?.let {
                    ToastUtil.INSTANCE.showMessage(it.getString(R.string.chat_model_list_request_failed))
                }

            val info = JSONObject()
            // org.json drops a key when put receives null, so absent error fields do not appear in
            // info.
            info.put("errNo", e?.errorCode?.errorNo)
            info.put("errInfo", e?.errorCode?.errorInfo)
            info.put("errMsg", e?.message)
            ApmLogger.logDetails(
                "rd_conversation_modlist_request_fail",
                mapOf("errNo" to (e?.errorCode?.errorNo?.toString() ?: "0"), "tab" to "$tab"),
                null, info
            )
        }
        // No other tab value starts a request, so loadState stays at 1 and later loadData calls
        // return early until refresh resets it.
        when (tab) {
            0 -> soulTalkChatNetViewModel.fetchTypedModelList(
                sceneId,
                page,
                pageSize,
                callBack,
                errorCb
            )

            1 -> soulTalkChatNetViewModel.fetchAlternateModelList(
                sceneId,
                page,
                pageSize,
                callBack,
                errorCb
            )
        }
    }

    /**
     * postValue delivers the id on the main thread later, so onItemClick runs before observers see
     * it. The statistic sends tab + 1, so tab 0 is reported as "1".
     */
    private fun selectModel(index: Int, item: SoulTalkModelList.ListItem) {
        viewModel.selectedModIdLiveData.postValue(item.modId)
        onItemClick(tab, index, item)
        CommonStatistics.HAD_002.send(
            "Modetypes",
            (tab + 1).toString(),
            "newoldVersions",
            viewModel.sceneType
        )
        ApmLogger.logService("rd_conversation_mod_add")
    }

    /**
     * Setting loadState to 2 lets this load start even while another is in flight. The increment
     * of requestSeq in loadData then makes the older response be ignored.
     */
    fun refresh() {
        page = 1
        chatModelItemAdapter.clearItems()
        loadState = 2
        loadData(page)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater)
        return binding.root
    }

    /**
     * onStart runs after onViewCreated, so the adapter exists by now. The list reloads from page 1
     * every time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The defaults of 0 apply only when arguments is null.
        tab = arguments?.getInt("tab") ?: 0
        sceneId = arguments?.getLong("Scene_Id") ?: 0
        modelId = arguments?.getLong("Model_Id") ?: 0
        soulTalkChatNetViewModel = SoulTalkChatNetViewModel(requireActivity())

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        chatModelItemAdapter = ChatModelItemAdapter()
        chatModelItemAdapter.selectedModelId = modelId
        binding.recyclerView.adapter = chatModelItemAdapter
        // Asks for the page after the last one the server reported.
        chatModelItemAdapter.loadMoreListener = { loadData(page + 1) }
        chatModelItemAdapter.itemClickListener = { index, item ->
            selectModel(index, item)
        }
        // Tied to viewLifecycleOwner so the observer goes away with the view.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) { refresh() }
    }

    /**
     * Owns the item list and its flags. Which row shows as selected comes only from
     * selectedModelId, which nothing in this file changes after onViewCreated.
     */
    class ChatModelItemAdapter : RecyclerView.Adapter<ChatModelItemAdapter.ItemViewHolder>() {
        private val items = ArrayList<SoulTalkModelList.ListItem>()
        var loadMoreListener: () -> Unit = {}
        var itemClickListener: (Int, SoulTalkModelList.ListItem) -> Unit = { _, _ -> }
        var selectedModelId: Long = 0
        /**
         * Starts as true and is then set from each response's pageInfo.
         */
        var hasMore = true

        class ItemViewHolder(val binding: ProfileCardBinding3) :
            RecyclerView.ViewHolder(binding.rootView)

        override fun getItemCount(): Int = items.size

        fun addItems(list: List<SoulTalkModelList.ListItem>) {
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun clearItems() {
            items.clear()
            notifyDataSetChanged()
        }

        /**
         * Waits for the flow layout to be laid out, so footerLayout has a measured width when
         * bindVipTags reads it.
         */
        private fun postVipTags(
            holder: ItemViewHolder,
            modCreateUserVipType: Int,
            modCreateUserVipTag: ArrayList<VipTag>,
        ) {
            holder.binding.flowLayout.post {
                bindVipTags(modCreateUserVipTag, holder, modCreateUserVipType)
            }
        }

        private fun bindVipTags(
            modCreateUserVipTag: ArrayList<VipTag>,
            holder: ItemViewHolder,
            modCreateUserVipType: Int,
        ) {
            // A tag whose spuId equals "0" is enough to apply the width cap, even when the vip
            // type check fails.
            val mainVipSpu = modCreateUserVipTag.firstOrNull { TextUtils.equals(it.spuId, "0") }
            // If footerLayout is null the value is -2, so the check below fails and the width is
            // not capped.
            val flowWidth = holder.binding.footerLayout?.measuredWidth ?: -2
            if ((ViewUtils.isVip(modCreateUserVipType) || mainVipSpu != null) && flowWidth > 0) {
                // For example, at a density of 2 and a flowWidth of 300px, 50dp is 100px, so the
                // name is capped at 200px to leave room for the tags.
                val maxTagWidth = flowWidth - DisplayUtils.dp2px(50f)
                holder.binding.titleView.maxWidth = maxTagWidth
            } else {
                // Resets the cap, because a recycled holder may still carry one from an earlier
                // vip row.
                holder.binding.titleView.maxWidth = Int.MAX_VALUE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ProfileCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val info = items[position]
            holder.binding.statusView.text = info.modName
            holder.binding.nickView.text = info.brif
            holder.binding.titleView.text = "@${info.createNickName}"
            ViewUtils.setVipNameColor(holder.binding.titleView, info.modCreateUserVipType, R.color.model_creator_name)
            holder.binding.countView.text = CountFormatter.formatCount(info.chatCnt)
            ViewUtils.showVipTags(
                holder.binding.flowLayout,
                info.modCreateUserVipType,
                info.modCreateUserVipTag,
                holder.itemView.context,
                32.5f,
                12f
            )
            // Runs after showVipTags has filled the flow layout, so the name width is fitted
            // beside the tags.
            postVipTags(
                holder,
                info.modCreateUserVipType,
                info.modCreateUserVipTag
            )

            // Each optional view is hidden when its field is null or empty, so recycled holders do
            // not show stale values.
            if (!info.userSettings.isNullOrEmpty()) {
                holder.binding.extraView.text = info.userSettings
                holder.binding.extraView.visibility = View.VISIBLE
            } else {
                holder.binding.extraView.visibility = View.GONE
            }
            if (!info.interlocutorIdentity.isNullOrEmpty()) {
                holder.binding.priceView.text = info.interlocutorIdentity
                holder.binding.priceView.visibility = View.VISIBLE
            } else {
                holder.binding.priceView.visibility = View.GONE
            }
            if (!info.interlocutorAvatar.isNullOrEmpty()) {
                holder.binding.imageView.bind(
                    info.interlocutorAvatar,
                    R.drawable.lantern_placeholder,
                    R.drawable.lantern_placeholder
                )
                holder.binding.imageView.visibility = View.VISIBLE
            } else {
                holder.binding.imageView.visibility = View.GONE
            }
            // The listener captures the position at bind time and does not update if rows shift
            // without a rebind.
            holder.binding.tagsLayout.setOnClickListener {
                itemClickListener(position, info)
            }
            // Binding the last row fetches the next page. loadState in loadData blocks repeats
            // while that request is in flight.
            if (hasMore && position == items.size - 1) {
                loadMoreListener()
            }
            // The selected row hides the icon and uses the selected description, and isSelected
            // below gives it the selected state.
            if (selectedModelId == info.modId) {
                holder.binding.iconView.visibility = View.GONE
                holder.binding.subtitleView.setText(R.string.chat_model_selected_description)
            } else {
                holder.binding.iconView.visibility = View.VISIBLE
                holder.binding.subtitleView.setText(R.string.chat_model_item_description)
            }
            holder.binding.rootView.isSelected = (selectedModelId == info.modId)

            // A labelId of 0 means there is no label, and the text is cleared as well as hidden.
            if (info.labelId != 0L) {
                holder.binding.descView.visibility = View.VISIBLE
                holder.binding.descView.text = info.labelName
            } else {
                holder.binding.descView.visibility = View.GONE
                holder.binding.descView.text = ""
            }
        }
    }
}
