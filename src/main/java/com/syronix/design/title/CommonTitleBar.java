/*
 * Title bar built in code: a square back button at the start, a single-line title centered in the
 * bar and a thin divider along the bottom. Taps on the button or the title go through dispatch to
 * one OnTitleBarClickListener with TYPE_LEFT_BUTTON or TYPE_TITLE, and are dropped while no
 * listener is set. The getters expose the three child views for styling, and setTitleBarHeight
 * resizes the bar once it has layout params.
 */
package com.syronix.design.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Desc: 通用标题栏：左侧返回按钮、居中标题、底部分割线；点击通过 OnTitleBarClickListener 回调按钮类型
 */
public class CommonTitleBar extends RelativeLayout {

    /** Button type of the left (back) button. */
    public static final int TYPE_LEFT_BUTTON = 81;
    /** Button type of the title text. */
    public static final int TYPE_TITLE = 82;

    public interface OnTitleBarClickListener {
        void onTitleBarClick(View v, int buttonType);
    }

    /**
     * Used both as the bar's minimum height and as the back button's width and height.
     */
    private static final int DEFAULT_HEIGHT_DP = 48;

    private final ImageButton leftButton;
    private final TextView titleTextView;
    private final View lineView;
    private OnTitleBarClickListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // White only when no background came from XML attributes or a style.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int height = dp(DEFAULT_HEIGHT_DP);

        leftButton = new ImageButton(context);
        leftButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setContentDescription("back");
        LayoutParams leftLp = new LayoutParams(height, height);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftButton, leftLp);

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        // Margins equal to the button width on both sides keep a long title off the button while
        // it stays centered in the bar.
        titleLp.leftMargin = height;
        titleLp.rightMargin = height;
        addView(titleTextView, titleLp);

        lineView = new View(context);
        lineView.setBackgroundColor(0xFFE5E5E5);
        // Half a dp can round to 0 px, as at density 0.75 where 0.375 rounds to 0, so the divider
        // is kept at least 1 px tall.
        LayoutParams lineLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(lineView, lineLp);

        leftButton.setOnClickListener(v -> dispatch(v, TYPE_LEFT_BUTTON));
        titleTextView.setOnClickListener(v -> dispatch(v, TYPE_TITLE));
        // A minimum rather than a fixed height, so the bar can grow with taller content.
        setMinimumHeight(height);
    }

    private void dispatch(View v, int type) {
        if (listener != null) {
            listener.onTitleBarClick(v, type);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setTitleBarClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageButton getLeftButton() {
        return leftButton;
    }

    public View getLineView() {
        return lineView;
    }

    /** Sets the bar height in dp. */
    public void setTitleBarHeight(int heightDp) {
        int px = dp(heightDp);
        setMinimumHeight(px);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the bar has layout params only the minimum height changes; the back button keeps
        // its 48dp size either way.
        if (lp != null) {
            lp.height = px;
            setLayoutParams(lp);
        }
    }
}
