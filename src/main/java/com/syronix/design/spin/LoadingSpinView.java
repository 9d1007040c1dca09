/*
 * Overlay that covers its parent while something loads: showLoadingMatchParent builds one around a
 * style's view and adds it to the parent, then showLoading and dismissLoading toggle it.
 */
package com.syronix.design.spin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Desc: 盖在页面上的加载视图，按样式显示转圈；showLoading / dismissLoading 切换显示
 */
public class LoadingSpinView extends RelativeLayout {

    public LoadingSpinView(Context context) {
        super(context);
    }

    /** Adds a loading view filling parent (a ViewGroup), showing style's view, and shows it. */
    public static LoadingSpinView showLoadingMatchParent(View parent, SpinStyle style) {
        LoadingSpinView loading = new LoadingSpinView(parent.getContext());
        View content = style.view;
        // A view can have only one parent, so the style's view is first taken out of any earlier
        // overlay; reusing a style moves its view.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        loading.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clickable so taps on the overlay stop here instead of reaching the views beneath.
        loading.setClickable(true);
        ((ViewGroup) parent).addView(loading, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loading.showLoading();
        return loading;
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void dismissLoading() {
        // Stays in its parent, so showLoading can show it again.
        setVisibility(GONE);
    }
}
