/*
 * A load-more footer for a SmartRefreshLayout that spins a progress image while loading. The
 * constructor inflates the layout and prepares an endlessly repeating rotation. State callbacks
 * start it on Loading and end it on a new pull-up, on finish, or when the view leaves the window.
 * onInitialized keeps the kernel and asks it to paint this footer's background.
 */
package cc.prinoza.starcrowd.ui.search.content;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cc.prinoza.starcrowd.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class SoulTalkSearchContentRefreshFooter extends SimpleComponent implements RefreshFooter {

    private ImageView mProgressImage;
    protected int mBackgroundColor;
    /**
     * Returned from onFinish to the refresh layout as the finish duration in milliseconds.
     */
    protected int mFinishDuration = 200;
    protected RefreshKernel mRefreshKernel;
    protected ObjectAnimator animator;

    public SoulTalkSearchContentRefreshFooter(Context context) {
        this(context, null);
    }

    public SoulTalkSearchContentRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoulTalkSearchContentRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.FixedFront;
        View inflate = View.inflate(context, R.layout.search_content_refresh_footer, this);
        mProgressImage = inflate.findViewById(R.id.pb_loading);

        // Two full turns per cycle: 720 degrees over 1800 ms is 400 degrees a second. Ending at
        // 720 leaves the image looking the same as it did at 0.
        animator = ObjectAnimator.ofFloat(mProgressImage, "rotation", 0f, 720F);
        animator.setDuration(1800);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // With infinite repeats only end() stops the animator, which is why it is ended on finish
        // and on detach.
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        animator.end();
        return mFinishDuration;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the endless animator before the view goes away, so it does not keep running with no
        // window.
        animator.end();
        super.onDetachedFromWindow();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Any state other than these two leaves the animator as it is.
            case PullUpToLoad:
                animator.end();
                break;
            case Loading:
                animator.start();
                break;
        }
    }

}
