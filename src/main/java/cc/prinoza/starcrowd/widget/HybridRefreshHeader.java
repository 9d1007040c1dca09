/*
 * Serves as a pull-to-refresh header for the cube ptr library and drives a Lottie animation from
 * the library's UI callbacks. Playback starts when a pull is being prepared and is cancelled on
 * reset or when a refresh completes. Measuring is left to FrameLayout, and position changes are
 * ignored.
 */
package cc.prinoza.starcrowd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public class HybridRefreshHeader extends FrameLayout implements PtrUIHandler {
    private static final String TAG = "HybridRefreshHeader";
    private LottieAnimationView mLottieAnimationView;

    public HybridRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HybridRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HybridRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

    }

    private void initView(Context context) {
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mLottieAnimationView.cancelAnimation();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Playback starts here rather than in onUIRefreshBegin, so the animation is already
        // running from the moment the pull is prepared.
        mLottieAnimationView.playAnimation();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        onUIRefreshComplete(frame, true);
    }

    /**
     * The animation is cancelled only when isAnyProcess is true. The single-argument callback
     * always passes true, so only a direct caller passing false leaves it running until onUIReset.
     */
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isAnyProcess) {
        if (isAnyProcess) {
            mLottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrUIHandlerHolder) {
    }
}
