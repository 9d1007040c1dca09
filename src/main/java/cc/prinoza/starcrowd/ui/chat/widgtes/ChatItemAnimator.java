/*
 * RecyclerView item animator for the chat list whose change, move and add overrides all pass
 * straight to DefaultItemAnimator, so its animations match the default ones.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        return super.animateAdd(holder);
    }
}
