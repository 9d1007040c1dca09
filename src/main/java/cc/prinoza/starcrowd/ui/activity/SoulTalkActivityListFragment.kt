/*
 * Shows the activity list as a vertical list of banner images under a toolbar whose height follows
 * the status bar. initViews builds the adapter, creates the ActivityListViewModel and observes its
 * LiveData, and every non-null list replaces the adapter's items. loadData and onResume both start
 * a fetch through the view model, which is assigned only in initViews, so they must run after it
 * or the lateinit access throws. Tapping an item builds a deep-link URL carrying its activityId,
 * opens it and sends a statistics event.
 */
package cc.prinoza.starcrowd.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.base.BaseFragment
import cc.prinoza.starcrowd.common.PageUrls
import cc.prinoza.starcrowd.common.network.SoulTalkActivityList
import cc.prinoza.starcrowd.common.utils.DeepLinkUtil
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.utils.StatusBarHelper
import cc.prinoza.starcrowd.widget.ExtendRoundRecyclingImageView
import app.ui.binding.PhotoItemBinding
import app.ui.binding.RecyclerToolbarBinding
import display.DensityUtils

class SoulTalkActivityListFragment : BaseFragment() {
    /**
     * Assigned in initViews; loadData and onResume both read it.
     */
    private lateinit var viewModel: ActivityListViewModel
    override fun loadData() {
        activity?.let { viewModel.loadActivityList(it) }
    }

    private lateinit var binding: RecyclerToolbarBinding
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = RecyclerToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so returning to this screen refreshes the list.
        activity?.let { viewModel.loadActivityList(it) }
    }

    override fun initViews(view: View) {
        val lp = binding.toolbarView?.layoutParams
        // Toolbar height is the status bar height plus 1dp: a 72px status bar at density 3 gives
        // 72 + 3 = 75px.
        lp?.height =
            StatusBarHelper(activity).statusBarHeightPx + DensityUtils.dpToPx(1.0f)
        binding.toolbarView?.layoutParams = lp
        val adapter = ActivityListAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener { activity ->
            context?.let { context ->
                val activityUrl = PageUrls.instance.activityUrl + "&activityId=" + activity.activityId
                logDebugMessage("activityUrl:$activityUrl")
                // If createIntent returns null, no page opens, but the statistics event below is
                // still sent.
                DeepLinkUtil.createIntent(context, activityUrl)?.let { context.startActivity(it) }
                CommonStatistics.I8J_016.send("ActivityID", activity.activityId.toString())
            }
        }

        viewModel = ViewModelProvider(this)[ActivityListViewModel::class.java]
        // The observer is tied to this fragment's lifecycle. A null result, such as after a failed
        // fetch, leaves the items already shown unchanged.
        viewModel.getActivityList().observe(this) {
            logDebugMessage("activity list size:" + it?.list?.size)
            it?.list?.let { items -> adapter.setItems(items) }
        }
    }

    class ActivityListAdapter : RecyclerView.Adapter<ActivityListAdapter.ActivityItemViewHolder>() {

        private val items: MutableList<SoulTalkActivityList.ListItem> = mutableListOf()
        /**
         * Zero means "not computed yet". The first bind fills it, and every later item reuses the
         * value.
         */
        private var cachedItemHeight = 0

        // 将点击事件监听器作为成员变量
        private var onItemClickListener: ((SoulTalkActivityList.ListItem) -> Unit)? = null

        // 宽度为屏幕宽度减去 32dp，高度按 328:187 的比例计算
        private fun calculateItemHeight(): Int {
            val itemWidthPx = DensityUtils.screenWidth() - DensityUtils.dpToPx(32.0f)
            // With a 1080px screen at density 3, the width is 1080 − 96 = 984px and the height is
            // 984 × 187 / 328 = 561px.
            val itemHeight = (itemWidthPx * 187.0f / 328.0f).toInt()
            logDebugMessage("height:$itemHeight width:$itemWidthPx 187dp:${DensityUtils.dpToPx(187.0f)}")
            return itemHeight
        }

        // 创建 ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityItemViewHolder {
            val binding = PhotoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            val viewHolder = ActivityItemViewHolder(binding)

            // 设置 item 点击事件，按当前绑定的位置回调监听器
            viewHolder.itemView.setOnClickListener {
                // The position is read at tap time, not at creation time. It can be -1 (no
                // position) while the list is changing, and the bounds check then ignores the tap.
                val position = viewHolder.bindingAdapterPosition
                if (items.isNotEmpty() && position >= 0 && position < items.size) {
                    onItemClickListener?.invoke(items[position])
                }
            }

            return viewHolder
        }

        // 必须实现的数据绑定方法
        override fun onBindViewHolder(holder: ActivityItemViewHolder, position: Int) {
            // item 的高度只计算一次，用于高度固定的项目
            if (cachedItemHeight == 0) {
                cachedItemHeight = calculateItemHeight()
            }
            // 设置固定高度
            holder.bannerView.layoutParams =
                holder.bannerView.layoutParams.apply { height = cachedItemHeight }

            val item = items[position]
            holder.bannerView.bindDistinctUntilChanged(item.bannerImgUrl)
            // The label is hidden on every bind, so recycled holders never show it.
            holder.debugNameView.visibility = View.GONE
        }

        override fun getItemCount(): Int = items.size

        // 提供数据更新方法
        fun setItems(newItems: List<SoulTalkActivityList.ListItem>) {
            items.clear()
            items.addAll(newItems)
            // Replaces the whole list and redraws every row, with no per-item change tracking.
            notifyDataSetChanged()
        }

        // 提供设置点击事件的公共方法
        fun setOnItemClickListener(listener: ((SoulTalkActivityList.ListItem) -> Unit)?) {
            // The listener is read on each click, so setting or clearing it later applies to
            // holders that already exist.
            onItemClickListener = listener
        }

        // 定义 ViewHolder，通过继承 RecyclerView.ViewHolder 扩展属性
        class ActivityItemViewHolder(binding: PhotoItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val bannerView: ExtendRoundRecyclingImageView = binding.photo
            val debugNameView: TextView = binding.label
        }
    }
    override fun handleArguments(bundle: Bundle?) {}

}
