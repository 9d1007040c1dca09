/*
 * Sends streaming HTTP requests through one shared Volley RequestQueue and delivers their results
 * to callers. postRequest wraps the caller's listeners: the success and error delegates come from
 * Net's private createDelegateListener, reached by reflection. The stream delegate forwards
 * callbacks only while its held context and listener are still reachable. postRequest may answer
 * from cache first, then builds a file, byte or plain HWStreamRequest. It fills common params and
 * cookies, then queues the request, building the URL on a WorkExecutor task when the method is not
 * 1.
 */
package cc.prinoza.starcrowd.common.network.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.utils.FeatureFlags

import com.android.volley.BaseDefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.t_2
import com.baidu.homework.common.net.CacheProxy
import com.baidu.homework.common.net.ErrorCode
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.net.core.HWNetwork
import com.baidu.homework.common.net.model.v1.common.InputBase
import com.baidu.homework.common.utils.DirectoryManager
import com.baidu.homework.common.work.WorkExecutor

import app.network.AppHelper
import app.network.NetworkHelper

import java.io.File
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.Arrays

import logging.Logger

object NetStream {
    private var requestQueue: RequestQueue? = null
    /**
     * The reflected call's array supplies the success delegate in slot 0 and the error delegate in
     * slot 1. Copying it to length 3 puts the stream delegate in slot 2, the order postRequest
     * reads the slots back in.
     */
    private fun <R, S> createDelegateListener(context: Context, streamListener: StreamListener<S>?, successListener: Net.SuccessListener<R>?, errorListener: Net.ErrorListener?, input: InputBase, extra: String?): Array<Any?> {
        val objects = Net::class.java.getDeclaredMethod("createDelegateListener", Context::class.java, Net.SuccessListener::class.java, Net.ErrorListener::class.java, InputBase::class.java, String::class.java).run {
            isAccessible = true
            invoke(null, context, successListener, errorListener, input, extra) as Array<Any?>
        }
        // Every callback uses the same guard: it does nothing if the held context or listener is
        // gone, or if the context is an Activity that is finishing.
        val delegateListener = object : StreamListener<S>() {
            override fun onFinish(type: Int) {
                super.onFinish(type)
                val contexts = contextWeakReference?.get()
                contexts.takeIf { null != it }?.takeIf { null != streamListenerWeakReference?.get() }?.apply {
                    if (this is Activity && isFinishing) {
                        Logger.log("NetStream", "Activity finishing, cancel callback for url %s")
                        return
                    }
                    streamListenerWeakReference?.get()?.onFinish(type)
                }
            }

            override fun onStart() {
                super.onStart()
                val contexts = contextWeakReference?.get()
                contexts.takeIf { null != it }?.takeIf { null != streamListenerWeakReference?.get() }?.apply {
                    if (this is Activity && isFinishing) {
                        Logger.log("NetStream", "Activity finishing, cancel callback for url %s")
                        return
                    }
                    streamListenerWeakReference?.get()?.onStart()
                }
            }

            // The log line is reached only when a reference is null; the finishing-Activity case
            // and the forwarded case both return first.
            override fun onStream(data: S) {
                val contexts = contextWeakReference?.get()
                contexts.takeIf { null != it }?.takeIf { null != streamListenerWeakReference?.get() }?.apply {
                    if (this is Activity && isFinishing) {
                        Logger.log("NetStream", "Activity finishing, cancel callback for url %s")
                        return
                    }
                    streamListenerWeakReference?.get()?.onStream(data)
                    return
                }
                Logger.log("NetStream", "context $contexts  or streamListenerWeakReference ${streamListenerWeakReference?.get()} is Null  ")
            }


        }.apply {
            // Soft references let the context and the caller's listener be reclaimed while the
            // request is still pending, which the guard above then handles.
            this.contextWeakReference = SoftReference(context)
            this.streamListenerWeakReference = SoftReference(streamListener)
        }
        return Arrays.copyOf(objects, 3).apply {
            this[2] = delegateListener
        }
    }

    /**
     * The disk cache lives in a "volley" folder under the cache directory. An sdcard status
     * listener repoints it on a new thread whenever storage changes. The queue runs two network
     * threads and delivers through a main-looper Handler, and it is started before being returned.
     */
    private fun getRequestQueue(context: Context): RequestQueue {
        val file = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE), "volley")
        val hwNetwork = HWNetwork({
            NetworkHelper.getStorage().apply {
                retryPolicy = NetworkHelper.getRetryPolicy()
                socketFactory = NetworkHelper.getSocketFactory()
                proxy = NetworkHelper.getProxy()
            }
        })
        val cacheProxy = CacheProxy(file)
        DirectoryManager.addSdcardStatusListener { status -> Thread { cacheProxy.switchCache(File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE), "volley")) }.start() }
        var sThreadPoolSize = 2
        return RequestQueue(cacheProxy, hwNetwork, sThreadPoolSize, StreamExecutorDelivery( Handler(Looper.getMainLooper()))).apply { start() }
    }

    /**
     * Synchronized so that concurrent first callers create only one queue. The queue is built from
     * the application, not the caller's context.
     */
    @Synchronized
    fun fetchRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            val application = AppHelper.getApplication()
            requestQueue = getRequestQueue(application)
        }
        return requestQueue as RequestQueue
    }

    /**
     * The returned request is non-null even when it is never queued, as in the disabled-flag and
     * invalid-URL branches.
     */
    fun <R, S> postRequest(context: Context, input: InputBase, keys: List<String>? = null, files: List<File>? = null, bytesList: List<ByteArray?>? = null, streamListener: StreamListener<S>?, successListener: Net.SuccessListener<R>?, errorListener: Net.ErrorListener?): HWStreamRequest<R, S>? {
        val listeners = createDelegateListener(context, streamListener, successListener, errorListener, input, null)
        val delegateSuccess = listeners[0] as Net.SuccessListener<R>
        val delegateError = listeners[1] as Net.ErrorListener
        val delegateStream = listeners[2] as StreamListener<S>
        // A cached result reaches the success delegate before the network request exists, so the
        // caller may get both a cache response and a live response.
        if (input.__needCache) {
            val cached = Net.Entity<R>(input).read()
            if (cached != null) {
                delegateSuccess.onCacheResponse(cached)
            }
        }
        // files wins over bytesList, so passing both gives a file-list request. Only the plain
        // branch saves responses to cache and calls startPageWithTitle; the other two branches
        // hand delegateSuccess over directly.
        val request: HWStreamRequest<R, S> = when {
            files != null -> HWStreamRequest.newFileListRequest(input, keys, files, delegateStream, delegateSuccess, delegateError)
            bytesList != null -> HWStreamRequest.newByteListRequest(input, keys, bytesList, delegateStream, delegateSuccess, delegateError)
            else -> HWStreamRequest.newRequest(input, delegateStream, object : Net.SuccessListener<R>() {
                override fun onResponse(o: R) {
                    if (input.__needCache) {
                        Net.Entity<R>(input).save(o, null)
                    }
                    if (delegateSuccess != null) {
                        val mHWRequest = delegateSuccess.mHWRequest
                        if (mHWRequest != null) {
                            val rawResponse = mHWRequest.rawResponse
                            AppHelper.startPageWithTitle(getNetActivity(context), input, rawResponse)
                        }
                        delegateSuccess.onResponse(o)
                    }
                }
            }, delegateError)
        }
        // This must be set before queuing so that the plain branch's onResponse can read
        // rawResponse from it.
        delegateSuccess.mHWRequest = request.getHwRequest()
        AppHelper.startPage(getNetActivity(context), input)
        // When the flag is off, nothing is queued and the caller's own errorListener, not the
        // delegate, gets a localized no-network error.
        if (FeatureFlags.isEnabled()) {
            // An invalid URL also leaves the request unqueued, and the error is reported with an
            // empty message.
            if (!isUrlValid(input)) {
                errorListener?.onErrorResponse(NetError(ErrorCode.CLIENT_URL_INVALID_EXCEPTION, ""))
            } else {
                NetworkHelper.fillCommonParams(input, request.getHwRequest())

                request.initCommonCookies()
                t_2.d(request, WeakReference(context))
                // Method 1 (POST) is queued directly; other methods get their signed URL built first
                if (request.method == 1) {
                    fetchRequestQueue()?.add(request)
                } else {
                    // work() produces the URL string, and post() receives it and sets it on the
                    // request before queuing. Regular requests use input.toString(), while others
                    // go through Net.appendSign.
                    WorkExecutor.execute(object : WorkExecutor.Task<String>() {
                        override fun post(encodedUrl: String) {
                            request.url = encodedUrl
                            fetchRequestQueue()?.add(request)
                        }


                        override fun work(): String {
                            return if (input.configHelper.isRegularRequest) {
                                input.toString()
                            } else {
                                Net.appendSign(input)
                            }

                        }

                    })
                }
            }
        } else if (errorListener != null) {
            val errMsg = context.getString(R.string.net_no_network)
            errorListener.onErrorResponse(NetError(ErrorCode.CLIENT_NO_NETWORK_EXCEPTION, errMsg))
        }
        // This runs after the request has already been handed to the queue or the worker. For
        // example, "15000" passes both checks and goes to retryPolicy.b, while "15s" or an empty
        // value is skipped.
        val value = input.configHelper.getValue("timeout")
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value) && request.retryPolicy is BaseDefaultRetryPolicy) {
            val retryPolicy = request.retryPolicy as BaseDefaultRetryPolicy
            retryPolicy.b(value!!.toInt())
        }
        return request
    }


    private fun isUrlValid(input: InputBase?): Boolean {
        if (input == null) return false
        val urlStr = input.toString()
        return if (urlStr.startsWith("http") || urlStr.startsWith("https")) true else false
    }

    /**
     * For a non-Activity context this falls back to AppHelper's top activity, which may be null.
     */
    internal fun getNetActivity(context: Context): Activity? {
        return if (context is Activity) context else AppHelper.getTopActivity()
    }


    /**
     * The two reference fields are set only on delegates built in createDelegateListener;
     * caller-supplied listeners leave them null.
     */
    abstract class StreamListener<S> {
        var contextWeakReference: SoftReference<Context>? = null
        var streamListenerWeakReference: SoftReference<StreamListener<S>?>? = null

        /**
         * httpRequest [S ] 当前流的数据返回值
         */
        abstract fun onStream(data: S)

        open fun onStart() {}
        open fun onFinish(type: Int) {}

        /**
         * These are the values passed as type to onFinish.
         */
        companion object {
            const val TYPE_CANCEL = -1
            const val TYPE_ERROR = -2
            const val TYPE_OK = 0
        }
    }
}
