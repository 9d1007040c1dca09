/*
 * Text view for small tags; bindSolidView gives it a filled rounded background, centered text and
 * 4dp side padding, and returns the view for chaining.
 */
package com.syronix.design.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Desc: 标签文字：实心圆角背景
 */
public class TagTextView extends AppCompatTextView {

    /** Corner radius of 2dp. */
    public static final int TAG_RADIUS_2DP = 2;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the tag with color, corners of radiusDp. */
    public TagTextView bindSolidView(int color, int radiusDp) {
        // A new drawable on each call, so a later call replaces both color and radius.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The radius is dp turned into px: 2dp at density 2 gives 4px.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                getResources().getDisplayMetrics()));
        setBackground(background);
        setGravity(Gravity.CENTER);
        int h = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        // Replaces any earlier padding: 4dp left and right, none top and bottom.
        setPadding(h, 0, h, 0);
        return this;
    }
}
