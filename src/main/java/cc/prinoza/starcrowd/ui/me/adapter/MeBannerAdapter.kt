/*
 * Banner pager adapter whose items are drawable resource ids; each page inflates item_banner and
 * shows its id as the background image, skipping null data.
 */
package cc.prinoza.starcrowd.ui.me.adapter

import android.widget.ImageView
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.ui.me.fragment.SoulTalkMeFragment
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MeBannerAdapter(private val fragment: SoulTalkMeFragment) :
    BaseBannerAdapter<Int>() {
    override fun bindData(holder: BaseViewHolder<Int>?, data: Int?, position: Int, pageSize: Int) {
        val imageView = holder?.findViewById<ImageView>(R.id.iv_background)
        data?.let {
            imageView?.setImageResource(it)
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_banner
    }
}
