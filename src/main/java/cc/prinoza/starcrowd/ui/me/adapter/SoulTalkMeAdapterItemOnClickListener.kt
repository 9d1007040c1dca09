/*
 * A no-op click callback for a view and an int, for callers that need a listener.
 */
package cc.prinoza.starcrowd.ui.me.adapter

import android.view.View

internal object SoulTalkMeAdapterItemOnClickListener : Function2<View, Int, Unit> {
    override fun invoke(p1: View, p2: Int) {
        // ignore
    }
}
