package cc.prinoza.starcrowd.ui.chat.widgtes;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every override only delegates to the superclass, so this animator behaves exactly like its base.
 */
public final class ChatItemAnimator extends androidx.recyclerview.widget.c_2 {
    @Override
    public boolean A(RecyclerView.c0_2 oldHolder, RecyclerView.c0_2 newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return super.A(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
    }

    @Override
    public boolean B(RecyclerView.c0_2 holder, int fromX, int fromY, int toX, int toY) {
        return super.B(holder, fromX, fromY, toX, toY);
    }

    @Override
    public boolean z(RecyclerView.c0_2 holder) {
        return super.z(holder);
    }
}
