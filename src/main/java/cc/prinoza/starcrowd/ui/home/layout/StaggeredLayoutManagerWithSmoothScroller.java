/*
 * Makes smooth scrolling in a staggered grid line the target item up with the start edge.
 * smoothScrollToPosition builds a new inner scroller for each request. That scroller reads its
 * snap preferences from the outer manager's fields and asks the outer manager which way to scroll,
 * so it only works while tied to this instance.
 */
package cc.prinoza.starcrowd.ui.home.layout;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredLayoutManagerWithSmoothScroller extends StaggeredGridLayoutManager {

    /**
     * -1 equals LinearSmoothScroller.SNAP_TO_START, so the target's left or top edge is aligned
     * with the list's. Neither field is changed anywhere in this class.
     */
    private int horizontalSnapPreference = -1;
    private int verticalSnapPreference = -1;

    public StaggeredLayoutManagerWithSmoothScroller(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public StaggeredLayoutManagerWithSmoothScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new SnapSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class SnapSmoothScroller extends LinearSmoothScroller {
        public SnapSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return horizontalSnapPreference;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the staggered manager, which supplies the direction to scroll before
            // the target view has been laid out.
            return StaggeredLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return verticalSnapPreference;
        }
    }
}
