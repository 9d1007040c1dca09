/*
 * Shows a vertical list of languages with a close icon, inflating RecyclerPanelBinding into itself
 * during construction. Every constructor chains to the three-argument one, so initView always runs
 * and listView is set before setData can be called. setData replaces the adapter on each call.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes

import app.adapter.LanguageListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerPanelBinding
import cc.prinoza.starcrowd.common.network.SoulTalkGetailanguagelist

class SoulTalkChangeLanguageView : FrameLayout {
    var closeClickListener: OnClickListener? = null
        set(value) {
            field = value
            // the close button exists before a listener can be assigned
            closeView?.setOnClickListener(value)
        }
    var itemClickListener: ((item: SoulTalkGetailanguagelist.ListItem, position: Int) -> Unit)? =
        null

    private lateinit var listView: RecyclerView
    private var closeView: View? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        i: Int
    ) : super(context, attributeSet, i) {
        initView()
    }

    private fun initView() {
        val binding = RecyclerPanelBinding.inflate(LayoutInflater.from(context), this, true)
        listView = binding.listView
        listView.layoutManager = LinearLayoutManager(context)

        // closeClickListener is still null while the constructor runs, so this sets no handler;
        // later assignments reach the icon through the setter.
        binding.iconImage.setOnClickListener(closeClickListener)
        closeView = binding.iconImage
    }

    fun setData(dataList: List<SoulTalkGetailanguagelist.ListItem>, pos: Int) {
        val adapter = LanguageListAdapter(dataList, pos)
        listView.adapter = adapter
        // The handler is read once here, so assigning itemClickListener later does not reach this
        // adapter until setData is called again.
        adapter.setOnItemClickListener(itemClickListener)
    }
}
