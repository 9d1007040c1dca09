/*
 * Holds the one view a loading overlay shows; subclasses build it.
 */
package com.syronix.design.spin;

import android.view.View;

/**
 * Desc: 加载转圈的样式：提供要显示的视图（背景可由宿主修改）
 */
public abstract class SpinStyle {

    public final View view;

    protected SpinStyle(View view) {
        this.view = view;
    }
}
