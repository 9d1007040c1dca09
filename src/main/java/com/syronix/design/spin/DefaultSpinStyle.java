/*
 * Default loading look: a plain frame with an indeterminate spinner centered at its natural size.
 */
package com.syronix.design.spin;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Desc: 默认样式：铺满的底板中间一个转圈
 */
public class DefaultSpinStyle extends SpinStyle {

    public DefaultSpinStyle(Context context) {
        super(build(context));
    }

    /**
     * Static because the view must exist before the super constructor call, when no instance
     * members may be used.
     */
    private static FrameLayout build(Context context) {
        FrameLayout board = new FrameLayout(context);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        board.addView(spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return board;
    }
}
