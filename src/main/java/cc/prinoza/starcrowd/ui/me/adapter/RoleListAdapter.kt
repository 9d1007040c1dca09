/*
 * RecyclerView adapter for the user's role cards. It keeps its own copy of the list, binds avatar,
 * name, counts and status into each card, and opens the chat screen when the background is tapped.
 * It tracks whether the overflow menu from the helper is open, so a second tap on "more", a
 * background tap or hideMenu() closes it. The helper's fragment context supplies the strings and
 * starts the activity, so binding needs that fragment attached.
 */
package cc.prinoza.starcrowd.ui.me.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.common.network.SoulTalkRoleList
import cc.prinoza.starcrowd.ext.logDebugMessage
import cc.prinoza.starcrowd.ui.homechat.SoulTalkChatInitFormatter
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity
import cc.prinoza.starcrowd.ui.me.utils.SoulTalkMeRoleMoreMenuHelper
import cc.prinoza.starcrowd.utils.ClickThrottle
import com.syronix.design.widget.RoundRecyclingImageView
import app.ui.binding.CardItemBinding

class RoleListAdapter(private var meRoleMoreMenuHelper: SoulTalkMeRoleMoreMenuHelper) :
    RecyclerView.Adapter<RoleListAdapter.RoleViewHolder>() {

    private var itemClickListener: ((SoulTalkRoleList.ListItem, position: Int) -> Unit)? = null
    private var items = mutableListOf<SoulTalkRoleList.ListItem>()

    var menuShown = false
        private set

    /**
     * Removes items from the end until the size equals limit, so 25 items with limit 20 loses the
     * last 5. No notify call is made here, so a refresh is up to the caller.
     */
    internal fun truncateItems(limit: Int) {
        if (items.size > limit) {
            repeat(items.size - limit) {
                items.removeLast()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SoulTalkRoleList.ListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun appendItems(items: MutableList<SoulTalkRoleList.ListItem>) {
        val lastIndex = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(lastIndex, items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val item = items[position]
        bindItemView(item, holder, position)
        bindItemClick(item, holder, position)
    }

    private fun bindItemClick(item: SoulTalkRoleList.ListItem, holder: RoleViewHolder, position: Int) {
        // Clicks closer together than 1000 ms are dropped. The listener gets the position captured
        // at bind time.
        ClickThrottle.setIntervalClickListener(holder.itemView, 1000L) {
            itemClickListener?.invoke(item, position)
        }
    }

    private fun bindItemView(item: SoulTalkRoleList.ListItem, holder: RoleViewHolder, position: Int) {
        holder.avatarView.bind(
            item.chatbotAvatarUrl,
            R.drawable.default_circle_avatar,
            R.drawable.default_circle_avatar
        )
        // The secondary text shows recent messages and the primary text shows recent chat days.
        holder.chatText.text = SoulTalkChatInitFormatter.formatCount(item.recentMsgCnt.toDouble())
        holder.accountText.text = SoulTalkChatInitFormatter.formatCount(item.recentDayChatCnt.toDouble())
        holder.titleView.text = item.name
        // isPrivate 1 shows the published-private label, and 3 or any other value shows the
        // auditing label.
        holder.statusView.text = when (item.isPrivate) {
            1L -> meRoleMoreMenuHelper.fragment.context?.getString(R.string.select_published_private_letter)
            3L -> meRoleMoreMenuHelper.fragment.context?.getString(R.string.auditing)
            else -> meRoleMoreMenuHelper.fragment.context?.getString(R.string.auditing)
        }

        holder.moreView.setOnClickListener {
            if (menuShown.not()) {
                // menuShown takes the helper's return value, so it stays false if the menu could
                // not be shown.
                menuShown = meRoleMoreMenuHelper.showMenu(holder.itemView, position)
            } else {
                hideMenu()
            }
        }

        holder.background.setOnClickListener {
            if (menuShown) {
                hideMenu()
            }
            // Opens the chat for this robot with scene 0, whether or not a menu was open.
            meRoleMoreMenuHelper.fragment.context?.startChatActivity(item.robotId.toString(), 0L)
        }
    }

    private fun Context.startChatActivity(robotId: String, sceneId: Long) {
        startActivity(
            SoulTalkHomeChatPageActivity.FACTORY.createChatIntent(
                this,
                robotId,
                sceneId,
                "4",
            )
        )
    }

    /**
     * Resets the flag before asking the helper to hide, so the adapter's state is cleared even if
     * nothing is on screen.
     */
    fun hideMenu() {
        logDebugMessage(this, "hideMenu")
        menuShown = false
        meRoleMoreMenuHelper.hideMenu()
    }

    /**
     * Holds the card's child views under names that say which piece of item data each one shows.
     */
    inner class RoleViewHolder(binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val avatarView: RoundRecyclingImageView = binding.leftImage

        val titleView: TextView = binding.titleText

        val statusView: TextView = binding.tagText

        val accountText: TextView = binding.primaryText

        val chatText: TextView = binding.secondaryText

        val moreView: View = binding.detailLayout

        val background: View = binding.rightImage
    }
}
