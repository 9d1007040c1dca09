/*
 * A no-op callback for a view holder and an int, usable where such a listener is required.
 */
package cc.prinoza.starcrowd.ui.me.adapter

internal object SoulTalkMeAdapterItemOnCheckedListener : Function2<EmptyViewHolder, Int, Unit> {
    override fun invoke(p1: EmptyViewHolder, p2: Int) {
        // ignore
    }
}
