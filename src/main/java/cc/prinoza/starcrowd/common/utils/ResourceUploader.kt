/*
 * Uploads local files as multipart posts through Net, either as image or other typed files or as
 * audio, and wraps the caller's callbacks in private listeners. Each upload returns the created
 * Request, or null when the context is null, in which case nothing is sent. On failure, the error
 * listeners first pass the error number and message (empty if absent) to the callback, then may
 * show a toast through showNetError.
 */
package cc.prinoza.starcrowd.common.utils

import android.content.Context
import app.network.AppHelper
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.ErrorCodes
import cc.prinoza.starcrowd.common.camera.ErrorCallback
import cc.prinoza.starcrowd.common.camera.SuccessCallback
import cc.prinoza.starcrowd.common.network.SoulTalkResourceUpload
import cc.prinoza.starcrowd.ext.md5
import cc.prinoza.starcrowd.ui.chat.audio.AudioLogger
import com.android.volley.Request
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import java.io.File
import toast.ToastUtil

object ResourceUploader {
    /**
     * Passes the type "img" to uploadFile; because showError defaults to true, failures also show
     * a toast.
     */
    fun uploadImage(context: Context?, localImagePath: File?, success: SuccessCallback<SoulTalkResourceUpload>?, error: ErrorCallback?, showError: Boolean = true): Request<*>? {
        return uploadFile(context, "img", localImagePath, success, error, showError)
    }

    /**
     * The second buildInput argument is the md5 of the file name without extension joined with the
     * current time in milliseconds. For example, "photo" at time 1000 hashes "photo1000", so
     * uploading the same file again gives a different value. The file itself is sent under the
     * form field "file".
     */
    fun uploadFile(context: Context?, type: String, localPath: File?, success: SuccessCallback<SoulTalkResourceUpload>?, error: ErrorCallback?, showError: Boolean): Request<*>? {
        return context?.let { con ->
            Net.post(
                con, SoulTalkResourceUpload.Input.buildInput(type, "${localPath?.let { it.nameWithoutExtension }}${System.currentTimeMillis()}".md5()), "file", localPath,
                FileUploadSuccessListener(success),
                FileUploadErrorListener(error, showError)
            )
        }
    }

    /**
     * @param context 上下文
     * @param localAudioPath 要上传的音频文件
     * @param audioData 记录到日志的上传数据，取其 md5 作为上传参数
     * @param success 上传成功的事件回调
     * @param error 上传失败的事件回调
     */
    fun uploadAudio(context: Context?, localAudioPath: File?, audioData: String?, success: SuccessCallback<SoulTalkResourceUpload>, error: ErrorCallback?): Request<*>? {
        // The raw audioData is logged before the context is checked, so it is logged even when no
        // request is made.
        AudioLogger.INSTANCE.logMessage("upload: $audioData")
        // Here the hashed value is audioData itself, with no timestamp added, so the same data
        // always yields the same parameter.
        return context?.let { con ->
            Net.post(
                con, SoulTalkResourceUpload.Input.buildInput("audio", audioData?.md5()), "file", localAudioPath,
                AudioUploadSuccessListener(success),
                AudioUploadErrorListener(error)
            )
        }
    }

    private class AudioUploadSuccessListener(val callback: SuccessCallback<SoulTalkResourceUpload>) : Net.SuccessListener<SoulTalkResourceUpload>() {
        override fun onResponse(response: SoulTalkResourceUpload) {
            callback?.onSuccess(response)
        }

    }

    /**
     * Unlike FileUploadErrorListener, this listener has no showError flag and always shows a toast
     * after the callback.
     */
    private class AudioUploadErrorListener(val callback: ErrorCallback?) : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
            callback?.onError(e.errorCode.errorNo, e.errorCode.errorInfo ?:"")
            showNetError(e);
        }

    }

    /**
     * Passes the response, which may be null, to the callback unchanged.
     */
    private class FileUploadSuccessListener(val callback: SuccessCallback<SoulTalkResourceUpload>?) : Net.SuccessListener<SoulTalkResourceUpload>() {
        override fun onResponse(response: SoulTalkResourceUpload?) {
            callback?.onSuccess(response)
        }

    }

    /**
     * The callback always runs; the toast is shown only when showError is true.
     */
    private class FileUploadErrorListener(val callback: ErrorCallback?, private val showError: Boolean) : Net.ErrorListener() {
        override fun onErrorResponse(e: NetError) {
            callback?.onError(e.errorCode.errorNo, e.errorCode.errorInfo ?: "")
            if (showError) {
                showNetError(e)
            }
        }
    }

    private fun showNetError(e: NetError) {
        // For downloadUrlGone the toast shows the error's own errorInfo text; every other error
        // number shows the generic network error string from resources.
        if (e.errorCode.errorNo == ErrorCodes.downloadUrlGone.errorNo) {
            ToastUtil.show(e.errorCode.errorInfo)
        } else {
            ToastUtil.show(AppHelper.getApplication().getString(R.string.common_network_error_desc))
        }
    }
}
