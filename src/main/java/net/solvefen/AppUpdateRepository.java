/*
 * Repository for the app-update endpoints. Each method posts a request through the Net helper and
 * turns the typed response into a model for a ResultCallback. Network and server errors go
 * straight to the caller's error listener. The returned Volley Request belongs to the caller, for
 * example to cancel it.
 */
package net.solvefen;

import android.content.Context;

import com.android.volley.Request;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.model.v1.PlutoCheckAppUpdate;
import com.baidu.homework.common.net.model.v1.PlutoUpdateReport;
import com.dradenor.api.entity.CheckAppUpdateStatus;

import app.network.ResultCallback;
import model.UpdateReportResult;

/**
 * 应用升级仓库
 */
public class AppUpdateRepository {


    private static AppUpdateRepository instance;

    /**
     * 获取实例
     */
    public static AppUpdateRepository getInstance() {
        if (null == instance) {
            synchronized (AppUpdateRepository.class) {
                instance = new AppUpdateRepository();
            }
        }
        return instance;
    }

    private AppUpdateRepository() {

    }


    /**
     * 检查应用更新/是否需要更新
     *
     * @param context         上下文
     * @param vcName          版本名称
     * @param appNameCode     应用名称对应的code
     * @param callback        更新回调，成功后调用
     * @param errorListener   错误回调
     * @return 当前请求
     */
    public Request checkUpdate(Context context, String vcName, int appNameCode, final ResultCallback<CheckAppUpdateStatus> callback,
                               Net.ErrorListener errorListener) {
        // The input is built from the version name and app code. The success listener copies the
        // response field by field into CheckAppUpdateStatus, so callers get that type rather than
        // the response model.
        return Net.post(context, PlutoCheckAppUpdate.Input.buildInput(vcName, appNameCode), new Net.SuccessListener<PlutoCheckAppUpdate>() {
            @Override
            public void onResponse(PlutoCheckAppUpdate response) {
                //成功回调
                if (callback != null) {
                    //获取checkStatus
                    CheckAppUpdateStatus checkStatus = null;
                    // A null response still triggers the callback, with a null status, so callers
                    // must handle null as well as a filled status.
                    if (response != null) {
                        checkStatus = new CheckAppUpdateStatus();
                        checkStatus.taskId = response.taskId;
                        checkStatus.vcname = response.vcname;
                        checkStatus.updateType = response.updateType;
                        checkStatus.md5 = response.md5;
                        checkStatus.apkUrl = response.apkUrl;
                        checkStatus.forceUp = response.forceUp;
                        checkStatus.tipContent = response.tipContent;
                        checkStatus.tipTitle = response.tipTitle;
                        checkStatus.tipUrl = response.tipUrl;
                    }
                    callback.callback(checkStatus);
                }
            }
        }, errorListener);
    }


    /**
     * 上报应用更新或失败状态信息
     *
     * @param context       上下文
     * @param taskId        任务id
     * @param processCode   任务code
     * @param callback      完成回调
     * @param errorListener 错误回调
     * @return 当前请求
     */
    public Request reportUpdate(Context context, long taskId, int processCode, final ResultCallback<UpdateReportResult> callback,
                                Net.ErrorListener errorListener) {
        // The input is built from the task id and the process code.
        return Net.post(context, PlutoUpdateReport.Input.buildInput(taskId, processCode), new Net.SuccessListener<PlutoUpdateReport>() {
            @Override
            public void onResponse(PlutoUpdateReport response) {
                // When no callback is given, the response is ignored.
                if (callback != null) {
                    UpdateReportResult result = null;
                    if (response != null) {
                        // A non-null response becomes an UpdateReportResult built with two empty
                        // strings; no field of the response is copied. A null response gives a
                        // null result.
                        result = new UpdateReportResult("", "");
                    }
                    callback.callback(result);
                }
            }
        }, errorListener);
    }
}
