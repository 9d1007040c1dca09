package app.picker.callback;

/**
 * 结果回调接口
 */

public interface ResultCallback {

    /***
     * 结果回调
     */
    void onResult(Object result);
}
