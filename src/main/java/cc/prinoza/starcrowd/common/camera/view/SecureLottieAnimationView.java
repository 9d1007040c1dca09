package cc.prinoza.starcrowd.common.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A LottieAnimationView that never takes the app down: an animation file that fails to load is
 * logged instead of thrown, and a frame that fails to draw is skipped.
 */
public class SecureLottieAnimationView extends LottieAnimationView {

    private static final String TAG = "SecureLottie";

    public SecureLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public SecureLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecureLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Without a failure listener Lottie throws on a composition that can't be parsed.
        setFailureListener(error -> Log.w(TAG, "animation failed to load", error));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Log.w(TAG, "animation frame failed to draw", e);
        }
    }
}
