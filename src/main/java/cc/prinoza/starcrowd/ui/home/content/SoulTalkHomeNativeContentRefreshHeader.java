/*
 * Pull-to-refresh header for a SmartRefreshLayout that spins a progress image while refreshing.
 * The constructor builds one looping rotation animator. onStateChanged starts it when the user
 * releases to refresh and ends it when the layout returns to None. onFinish supplies the close
 * delay.
 */
package cc.prinoza.starcrowd.ui.home.content;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cc.prinoza.starcrowd.R;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SoulTalkHomeNativeContentRefreshHeader extends SimpleComponent implements RefreshHeader {
    protected RefreshKernel mRefreshKernel;
    protected int mBackgroundColor;
    protected int mFinishDuration = 200;
    private ImageView mProgressImage;
    protected ObjectAnimator animator;

    public SoulTalkHomeNativeContentRefreshHeader(Context context) {
        this(context, null);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundFor(SoulTalkHomeNativeContentRefreshHeader.this,
                mBackgroundColor);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Other states leave the animator untouched, so it keeps spinning through refreshing and
        // finishing until None arrives.
        switch (newState) {
            case None:
                // end() jumps to the final value of 720 degrees, two full turns, so the image
                // stops in the orientation it started from.
                animator.end();
                break;
            case RefreshReleased:
                animator.start();
                break;
        }
    }

    public SoulTalkHomeNativeContentRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here, so the animator is built once and reused for every refresh.
     */
    public SoulTalkHomeNativeContentRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront;//决定显示样式
        View.inflate(context, R.layout.soultalk_view_pull_header, this);
        mProgressImage = findViewById(R.id.refresh_header_progress);
        animator = ObjectAnimator.ofFloat(mProgressImage, "rotation", 0.0f, 720f);//每次旋转720表示旋转两圈
        // 720 degrees over 1800 ms is one turn every 900 ms; INFINITE with RESTART jumps back to 0
        // at each cycle.
        animator.setDuration(1800);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Milliseconds the layout waits before closing the header, independent of success.
        return mFinishDuration;
    }

}
