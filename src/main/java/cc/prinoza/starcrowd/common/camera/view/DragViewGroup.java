/*
 * A LinearLayout that hands every touch event reaching it to one registered observer before
 * dispatching it normally, so the observer sees the whole gesture even when a child consumes it.
 */
package cc.prinoza.starcrowd.common.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DragViewGroup extends LinearLayout {
    private OnDispatchTouchEventListener onDispatchTouchEvent;
    // 点击事件的分发事件
    interface OnDispatchTouchEventListener {
        void dispatchTouchEvent(MotionEvent ev);
    }

    public DragViewGroup(Context context) {
        this(context,null);
    }

    public DragViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDispatchTouchEvent(OnDispatchTouchEventListener onDispatchTouchEvent) {
        this.onDispatchTouchEvent = onDispatchTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The observer cannot change the result; the return value always comes from the normal
        // dispatch.
        if (onDispatchTouchEvent != null) {
            onDispatchTouchEvent.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
