/*
 * Single-method callback that receives the view that was clicked.
 */
package app.picker.callback;

import android.view.View;

/**
 * 视图点击回调接口
 */
public interface ViewClickCallback {

    void onClick(View view);
}
