/*
 * Collects the picker settings and hands them all to a TimePickerView in build(); unlike the
 * library's builder, setType ignores its array, so whatever fields are asked for, the result is a
 * year-month-day dialog.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's (com.contrarywind:Android-PickerView, not on Maven Central) picker builder,
 * with the called setters; build() gives a date picker (year, month, day).
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar start;
    private Calendar end;
    private CharSequence title;
    private int titleColor;
    private int submitColor;
    private int cancelColor;
    private CharSequence submitText;
    private CharSequence cancelText;
    private boolean cancelable = true;
    private View.OnClickListener cancelListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown; the platform picker shows the date. */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setTitleText(CharSequence text) {
        title = text;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(CharSequence text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(CharSequence text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, date, start, end, title, submitText, cancelText, cancelable,
                listener, cancelListener);
        view.setColors(titleColor, submitColor, cancelColor);
        return view;
    }
}
