/*
 * Shows languages as rows labelled "full name(short name)", with icons chosen by mediaType and
 * speechType. The selection is kept as a language id, not as a row: each bind marks a row selected
 * when its aiLanguage equals that id, and records that row in selectedPosition. A click replaces
 * the id, rebinds both the clicked row and the recorded row, and then calls the listener given to
 * setOnItemClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.BottomBarBinding

import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist

class LanguageListAdapter(
    private val list: List<SoulTalkGetailanguagelist.ListItem>,
    private var selectedLanguageId: Int
) : RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

    private var onItemClickListener: ((SoulTalkGetailanguagelist.ListItem, Int) -> Unit)? = null
    /**
     * Holds the position of the most recently bound row whose aiLanguage matched the selected id,
     * and stays 0 until such a row is bound.
     */
    private var selectedPosition=0

    fun setOnItemClickListener(listener: ((SoulTalkGetailanguagelist.ListItem, Int) -> Unit)?) {
        this.onItemClickListener = listener
    }

    class LanguageViewHolder(languageListItemBinding:BottomBarBinding
    ) : RecyclerView.ViewHolder(languageListItemBinding.root) {
        val root: ConstraintLayout =languageListItemBinding.contentLayout
        val languageName: TextView = languageListItemBinding.nameText
        val hasAudioIcon: ImageView = languageListItemBinding.avatarImage
        val originalIcon: ImageView = languageListItemBinding.arrowImage
        val bottomDivider: View = languageListItemBinding.bottomDivider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =  BottomBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = list[position]
        holder.languageName.text = "${item.aiLanguageFullName}(${item.aiLanguageShortName})"

        holder.hasAudioIcon.visibility = if (item.mediaType == 1) View.VISIBLE else View.GONE
        // The second icon needs both mediaType 1 and speechType 1, so with mediaType 1 and any
        // other speechType only the first icon shows.
        holder.originalIcon.visibility = if (item.mediaType == 1 && item.speechType==1) View.VISIBLE else View.GONE

        val isSelected = selectedLanguageId == item.aiLanguage
        if(isSelected){
            selectedPosition=position
        }
        holder.root.isSelected=isSelected
        holder.languageName.isSelected = isSelected

        // Rebinding the old row is what clears its selected state. For example, with row 2
        // selected, clicking row 5 rebinds rows 5 and 2, and the rebind of row 5 sets
        // selectedPosition to 5.
        holder.root.setOnClickListener {
            selectedLanguageId = item.aiLanguage
            notifyItemChanged(position)
            notifyItemChanged(selectedPosition)
            onItemClickListener?.invoke(item, position)
        }
        // 最后一项显示底部线
        if (position == itemCount - 1) {
            holder.bottomDivider.visibility = View.VISIBLE
        } else {
            holder.bottomDivider.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = list.size
}
