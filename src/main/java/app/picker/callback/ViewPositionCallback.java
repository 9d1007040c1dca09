package app.picker.callback;

import android.view.View;

/**
 * Receives three option indices plus the view that triggered the pick.
 */
public interface ViewPositionCallback {

    /***
     * 选择回调
     *
     * @param options1 选择项1
     * @param options2 选择项2
     * @param options3 选择项3
     * @param v 点击的视图
     */
    void onPicked(int options1, int options2, int options3, View v);
}
