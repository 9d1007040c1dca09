package app.picker.callback;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen time together with the view that was clicked.
 */
public interface TimeSelectListener {
    /***
     * 时间选择回调
     *
     * @param date 选择的时间
     * @param v 点击的视图
     */
    void onTimeSelect(Date date, View v);
}
