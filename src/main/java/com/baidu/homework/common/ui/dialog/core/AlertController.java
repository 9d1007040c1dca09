/*
 * Builds an alert dialog entirely in code. The setters only store title, message, button texts, a
 * custom view, a modifier and cancel settings; nothing is built until show(). show() closes any
 * earlier dialog, builds a fresh frame from the stored values, lets the DialogModifier adjust it,
 * and shows it in a transparent full-width window. Every part gets a fixed resource id, so a
 * modifier can find it by id. The Dialog is kept until dismiss(); the latest frame stays reachable
 * through getContentView().
 */
package com.baidu.homework.common.ui.dialog.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.prinoza.starcrowd.R;

/**
 * Desc: 弹窗框架：标题、正文、自定义视图、左右按钮，外加一个样式修改器；show() 生成并显示 Dialog
 */
public class AlertController {

    /** Told which frame button was pressed. */
    public interface ButtonListener {
        void onLeftClick();

        void onRightClick();
    }

    private final Activity activity;
    private CharSequence title;
    private CharSequence message;
    private CharSequence leftText;
    private CharSequence rightText;
    private View customView;
    private DialogModifier modifier;
    /**
     * Both cancel flags start true; touch-outside takes effect only while cancelable is also true.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnCancelListener cancelListener;
    private ButtonListener buttonListener;
    private Dialog dialog;
    private View frame;

    public AlertController(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Null before the first show(); afterwards the frame from the latest show(), even after
     * dismiss().
     */
    public View getContentView() {
        return frame;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setLeftButton(CharSequence text) {
        leftText = text;
    }

    public void setRightButton(CharSequence text) {
        rightText = text;
    }

    public void setView(View view) {
        customView = view;
    }

    public void setModifier(DialogModifier modifier) {
        this.modifier = modifier;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    public void setButtonListener(ButtonListener listener) {
        buttonListener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
        }
        // Cleared even when nothing was showing, so isShowing() and getDialog() report no dialog
        // afterwards.
        dialog = null;
    }

    /** Builds the frame and shows it; null when the activity is finishing. */
    public Dialog show() {
        // No window is made for a finishing activity, and an earlier dialog is left as it is.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // One dialog per controller: the previous one is closed first.
        dismiss();
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout host = new FrameLayout(activity);
        // Rebuilt on each show, so setter changes made between shows take effect.
        frame = buildFrame();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // 32dp per side, e.g. 84 px at density 2.625 (32 × 2.625 = 84).
        lp.leftMargin = dp(32);
        lp.rightMargin = dp(32);
        host.addView(frame, lp);
        // Runs once the frame is in host but before setContentView, so changes are in place before
        // the window first lays it out.
        if (modifier != null) {
            modifier.apply(this, frame);
        }
        d.setContentView(host);
        Window window = d.getWindow();
        if (window != null) {
            // A transparent window background leaves only the frame itself visible, such as the
            // rounded white card.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        d.setCancelable(cancelable);
        // Needs both flags: setCancelable(false) wins even after setCanceledOnTouchOutside(true).
        d.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        if (cancelListener != null) {
            d.setOnCancelListener(cancelListener);
        }
        dialog = d;
        d.show();
        return d;
    }

    /**
     * Nests parentPanel, ct, contentPanel, then the header with the title and the body, whose
     * wrapper holds message, custom content and button panel. Empty parts are hidden rather than
     * left out, so every id is always present for a modifier.
     */
    private View buildFrame() {
        LinearLayout parentPanel = vertical(R.id.parentPanel);
        LinearLayout ct = vertical(R.id.ct);
        parentPanel.addView(ct, matchWrap());
        LinearLayout contentPanel = vertical(R.id.contentPanel);
        // The white rounded card is drawn only without a custom view; with one, contentPanel gets
        // no background.
        if (customView == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(dp(12));
            contentPanel.setBackground(card);
        }
        ct.addView(contentPanel, matchWrap());

        LinearLayout header = vertical(R.id.layoutHeader);
        contentPanel.addView(header, matchWrap());
        TextView titleView = text(R.id.alertTitle, title, 18, true);
        header.addView(titleView, matchWrap());
        LinearLayout body = vertical(R.id.layoutContent);
        contentPanel.addView(body, matchWrap());
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.content);
        body.addView(content, matchWrap());
        LinearLayout wrapper = vertical(R.id.iknow_alert_dialog_panel_wrapper);
        content.addView(wrapper, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.addView(text(R.id.iknow_alert_dialog_content_message, message, 15, false), matchWrap());
        FrameLayout custom = new FrameLayout(activity);
        custom.setId(R.id.iknow_alert_dialog_custom_content);
        if (customView != null) {
            // A view can have only one parent, so it is detached from any earlier parent, such as
            // a frame from a previous show(), before it is added.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            custom.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            custom.setVisibility(View.GONE);
        }
        wrapper.addView(custom, matchWrap());

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setId(R.id.iknow_alert_dialog_button_panel);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView left = button(R.id.btn_left, leftText);
        TextView right = button(R.id.iknow_alert_dialog_button2, rightText);
        // Without a ButtonListener each button just dismisses; with one, the dialog stays open
        // unless the listener closes it.
        left.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onLeftClick();
            } else {
                dismiss();
            }
        });
        right.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onRightClick();
            } else {
                dismiss();
            }
        });
        // Width 0 with weight 1 splits the row evenly; if one button is hidden, the other fills
        // the row.
        buttons.addView(left, new LinearLayout.LayoutParams(0, dp(48), 1f));
        buttons.addView(right, new LinearLayout.LayoutParams(0, dp(48), 1f));
        left.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        right.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        // The whole row is hidden only when both texts are empty.
        buttons.setVisibility(TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        wrapper.addView(buttons, matchWrap());
        return parentPanel;
    }

    private LinearLayout vertical(int id) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setId(id);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private TextView text(int id, CharSequence value, int sp, boolean bold) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        // Bold is used only for the title, which gets 20dp top padding; other text gets 12dp.
        view.setPadding(dp(20), dp(bold ? 20 : 12), dp(20), dp(12));
        if (bold) {
            view.getPaint().setFakeBoldText(true);
        }
        // Null or empty text hides the view, e.g. a missing title leaves no blank title line.
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        return view;
    }

    private TextView button(int id, CharSequence value) {
        // Buttons reuse the text styling at 16sp with no padding, so the text centres in the 48dp
        // row.
        TextView view = text(id, value, 16, false);
        view.setPadding(0, 0, 0, 0);
        return view;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to pixels and rounds, e.g. 12dp at density 3 gives 36 px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
