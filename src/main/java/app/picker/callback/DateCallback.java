package app.picker.callback;

import java.util.Date;

/**
 * Receives the chosen date only, without the triggering view.
 */
public interface DateCallback {

    /**
     * 时间选择回调
     *
     * @param date 回调的日期
     */

    void onDateSelected(Date date);
}
