/*
 * Load-more footer for a SmartRefreshLayout. It inflates a fixed layout, registers a background
 * with the layout kernel when initialized, and reports a fixed finish delay. onStateChanged is
 * empty, so the footer looks the same in every refresh state.
 */
package cc.prinoza.starcrowd.ui.home.content;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import cc.prinoza.starcrowd.R;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SoulTalkHomeNativeContentRefreshFooter extends SimpleComponent implements RefreshFooter {
    protected RefreshKernel mRefreshKernel;
    protected int mBackgroundColor;
    protected int mFinishDuration = 200;
    protected ObjectAnimator animator;
    public SoulTalkHomeNativeContentRefreshFooter(Context context) {
        this(context, null);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        mRefreshKernel = kernel;
        // Asks the kernel to paint mBackgroundColor behind this footer's area.
        mRefreshKernel.requestDrawBackgroundFor(SoulTalkHomeNativeContentRefreshFooter.this,
                mBackgroundColor);
    }

    public SoulTalkHomeNativeContentRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with a null attribute set and style 0, so all setup
     * lives in this one.
     */
    public SoulTalkHomeNativeContentRefreshFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FixedFront keeps the footer fixed in place and drawn above the content instead of moving
        // with it.
        mSpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront;
        View.inflate(context, R.layout.soultalk_view_pull_footer, this);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Milliseconds the layout waits before closing the footer; 200 whether or not loading
        // succeeded.
        return mFinishDuration;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

}
