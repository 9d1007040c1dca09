/*
 * Wraps the platform DatePickerDialog instead of the library's own wheel picker. The chosen day is
 * reported at local midnight, with the DatePicker as the view. Colours are applied in show(),
 * because the dialog's buttons only exist once it is shown.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's (com.contrarywind:Android-PickerView, not on Maven Central) date picker:
 * the platform date picker dialog within the given range, reporting the chosen day.
 */
public class TimePickerView {

    private final DatePickerDialog dialog;
    private int submitColor;
    private CharSequence title;
    private TextView titleView;
    private int cancelColor;

    public TimePickerView(Context context, Calendar date, Calendar start, Calendar end, CharSequence title,
                          CharSequence submitText, CharSequence cancelText, boolean cancelable,
                          final OnTimeSelectListener listener, final View.OnClickListener cancelListener) {
        final Calendar initial = date != null ? date : Calendar.getInstance();
        dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, day);
            listener.onTimeSelect(chosen.getTime(), picker);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        this.title = title;
        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        if (submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText != null ? cancelText : context.getText(android.R.string.cancel),
                (d, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(null);
                    }
                });
    }

    /** Colours of the title and buttons; 0 keeps the dialog's own. */
    public void setColors(int titleColor, int submitColor, int cancelColor) {
        if (titleColor != 0) {
            TextView titleView = new TextView(dialog.getContext());
            titleView.setTextColor(titleColor);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 32, 0, 16);
            this.titleView = titleView;
        }
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void show() {
        if (titleView != null) {
            titleView.setText(title);
            dialog.setCustomTitle(titleView);
        }
        dialog.show();
        if (submitColor != 0 && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0 && dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
