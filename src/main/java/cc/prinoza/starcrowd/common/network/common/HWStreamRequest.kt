/*
 * A Volley request that wraps an HWRequest and hands it URL building, params, body, content type,
 * response parsing, errors, priority and cookies. It adds line-by-line reading of the response
 * body in preHandleResponse. When the queue's delivery is a StreamExecutorDelivery and the input
 * is a StreamInput, each non-empty line is converted to __streamClass and posted as stream data.
 * These posts sit between a start event and a finish event that carries a state code. The
 * deliverStream methods pass those events on to the optional StreamListener. Companion factories
 * build the inner HWRequest from an InputBase and wrap it.
 */
package cc.prinoza.starcrowd.common.network.common

import app.network.NetworkHelper
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.NetworkUtils
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.core.HWRequest
import com.baidu.homework.common.net.core.http.GsonBuilderFactory
import com.baidu.homework.common.net.model.v1.common.InputBase
import com.google.jtm.e_2
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import org.apache.http.HttpResponse
import util.StringUtil
import log.Logger

/**
 * 增加 Stream 的支持
 */
class HWStreamRequest<R, S>(
    private val mHwRequest: HWRequest<R>,
    private val streamListener: NetStream.StreamListener<S>?,
    private var successListener: Response.Listener<R>,
    private val errorListener: Response.ErrorListener
) : Request<R>(if (mHwRequest.getInputBase().__forceMethod) {
    /**
     * The HTTP method comes from the input only when __forceMethod is set; otherwise it is POST.
     * The base URL is the API host followed by __url.
     */
    mHwRequest.getInputBase().__method
} else {
    Request.Method.POST
}, NetworkHelper.getApiHost() + mHwRequest.getInputBase().__url,  errorListener) {

    // Built once per request and used only to convert stream lines that are not meant to stay
    // plain strings.
    private val gson: e_2 = GsonBuilderFactory.createBuilder()

    override fun preHandleResponse(response: HttpResponse?): ByteArray {
        Logger.e("HWStreamRequest", response.toString())
        response?.apply {
            this.entity?.apply {
                this.content?.apply {
                    // The object returned by requestQueue.e() decides the path. Only a
                    // StreamExecutorDelivery gets stream callbacks; any other delivery gets the
                    // whole body as bytes.
                    val delivery = requestQueue.e()
                    if (delivery !is StreamExecutorDelivery) {
                        // "entity" here is the response's entity, read again as the window does
                        return NetworkUtils.readEntity(entity)
                    }
                    val reader = BufferedReader(InputStreamReader(this))
                    val input = getInputBase()
                    // Start is posted before the input type is checked, so a non-StreamInput input
                    // still produces a start event before the IllegalAccessError.
                    delivery.postStreamStart(this@HWStreamRequest)
                    // Stays -1 until the loop ends; it is reset to -1 on every line. An
                    // IOException from reading therefore reports -1.
                    var state = -1
                    var streamException = false
                    if (input is StreamInput) {
                        try {
                        var line = reader.readLine()
                        while (line != null) {
                            state = -1
                            // Lines that StringUtil.isEmpty accepts are skipped without a cancel
                            // check or any delivery.
                            if (StringUtil.isEmpty(line)) {
                                line = reader.readLine()
                                continue
                            }
                            // Cancellation is checked once per non-empty line. A cancel posts
                            // finish with -1, cancels the wrapped HWRequest through finish and
                            // stops reading.
                            if (isCanceled) {
                                delivery.postStreamFinish(this@HWStreamRequest, -1)
                                this@HWStreamRequest.finish("canceled-at-delivery")
                                Logger.d("HWStreamRequest", "preHandleResponse Stream canceled by request")
                                break
                            }
                            Logger.d("HWStreamRequest", "preHandleResponse Stream $line")
                            // With __streamClass equal to String, the raw line is delivered
                            // unchanged. Any other class is passed to gson.h together with the
                            // line.
                            val res = if (input.__streamClass == String::class.java) {
                                line
                            } else {
                                // A failed conversion posts a VolleyError and drops that line, but
                                // the loop keeps reading. The flag later forces the finish state
                                // to -2.
                                try {
                                    gson.h(line, input.__streamClass)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    delivery.postError(this@HWStreamRequest, VolleyError(e))
                                    streamException = true
                                    null
                                }
                            }
                            // Null results are never posted as stream data.
                            res?.apply {
                                delivery.postStreamData(this@HWStreamRequest, this as S)
                            }
                            line = reader.readLine()
                        }
                        // A conversion error wins over cancellation. For example, three lines
                        // where the second fails to convert give two data posts, one error and
                        // finish -2. A clean read gives 0, and a cancelled read gives -1.
                        state = if (streamException) {
                            -2
                        } else {
                            if (!isCanceled) {
                                0
                            } else {
                                -1
                            }
                        }
                        delivery.postStreamFinish(this@HWStreamRequest, state)
                        } catch (e: IOException) {
                            // The finish event is still posted before the IOException propagates
                            // to the caller.
                            delivery.postStreamFinish(this@HWStreamRequest, state)
                            throw e
                        } finally {
                            // Runs on every exit from the try, closing the reader and the
                            // underlying content stream.
                            reader.close()
                            this.close()
                        }
                        Logger.d("HWStreamRequest", "preHandleResponse Stream Done")
                    } else
                        throw IllegalAccessError("${getInputBase()?.javaClass} MUST extends StreamInput.class!!! 需要继承StreamInput类，并添加__streamClass 需要转化类型")
                }
            }
        }
        Logger.d("HWStreamRequest", "preHandleResponse handle Done")
        // Returned after streaming, and also when the response, entity or content is null. Only
        // the non-stream delivery path returns the real body bytes.
        return ByteArray(0)
    }

    // Each of these overrides forwards to the wrapped HWRequest, so URL and body state live there
    // rather than in this class.
    override fun getUrl(): String {
        return mHwRequest.getUrl()
    }

    override fun getParams(): MutableMap<String, String> {
        return mHwRequest.getParams()
    }

    override fun setUrl(url: String) {
        mHwRequest.setUrl(url)
    }

    override fun prepareUrl() {
        super.prepareUrl()
        mHwRequest.prepareUrl()
    }

    override fun getBodyContentType(): String {
        return mHwRequest.getBodyContentType()
    }

    override fun getBody(): ByteArray {
        return mHwRequest.getBody()
    }

    override fun parseNetworkResponse(networkResponse: NetworkResponse?): Response<R> {
        return mHwRequest.parseNetworkResponse(networkResponse)
    }

    // A success goes straight to the listener given to this wrapper, while errors are routed
    // through the wrapped HWRequest.
    override fun deliverResponse(response: R) {
        successListener.onResponse(response)
    }

    override fun deliverError(error: VolleyError?) {
        mHwRequest.deliverError(error)
    }

    override fun getPriority(): Request.Priority {
        return mHwRequest.getPriority()
    }

    fun initCommonCookies() {
        mHwRequest.initCommonCookies()
    }

    override fun getHeaders(): MutableMap<String, String> {
        // Extra headers from the input are copied first and static headers after, so static
        // headers replace extra headers that share a key.
        val headers = super.getHeaders()
        val extHeaders = mHwRequest.inputBase.extHeaders
        if (extHeaders != null) {
            headers.putAll(extHeaders)
        }
        val staticHeaders = Net.getStaticHeaders()
        if (staticHeaders != null) {
            headers.putAll(staticHeaders)
        }
        addRequestHeader("X-Wap-Proxy-Cookie", "none")
        addRequestHeader("Cookie", mHwRequest.getCookies())

        return headers
    }

    override fun addRequestHeader(key: String?, value: String?) {
        super.addRequestHeader(key, value)
    }

    fun getInputBase(): InputBase? {
        return mHwRequest.inputBase
    }

    fun getHwRequest(): HWRequest<R> {
        return mHwRequest
    }

    fun deliverStreamStart() {
        // The three deliverStream methods forward to streamListener and do nothing when it is
        // null.
        streamListener?.onStart()
    }

    fun deliverStreamData(r: Any?) {
        // The cast is unchecked. The value must already be of the stream type S chosen by the
        // caller.
        @Suppress("UNCHECKED_CAST")
        streamListener?.onStream(r as S)
    }

    fun deliverStreamFinish(state: Int) {
        streamListener?.onFinish(state)
    }

    fun finish(finishTag: String?) {
        // Cancels the wrapped HWRequest.
        mHwRequest.cancel()
    }

    companion object {
        fun <R, S> newRequest(
            input: InputBase,
            listener: NetStream.StreamListener<S>?,
            successListener: Net.SuccessListener<R>,
            errorListener: Net.ErrorListener
        ): HWStreamRequest<R, S> {
            // Only this factory adds the timeout config to the input before the inner request is
            // built. The file and byte factories do not.
            input.addConfig("timeout", "20000")
            val request = HWRequest.newRequest<R>(input, successListener, errorListener)
            return HWStreamRequest(request, listener, successListener, errorListener)
        }

        fun <R, S> newFileListRequest(
            input: InputBase,
            postParamAry: List<String>?,
            files: List<File>,
            listener: NetStream.StreamListener<S>?,
            successListener: Net.SuccessListener<R>,
            errorListener: Net.ErrorListener
        ): HWStreamRequest<R, S> {
            // Multipart variant that builds the inner request from files and optional post
            // parameters.
            val request = HWRequest.newFileListRequest<R>(input, postParamAry, files, successListener, errorListener)
            return HWStreamRequest(request, listener, successListener, errorListener)
        }

        fun <R, S> newByteListRequest(
            input: InputBase, postParamAry: List<String>?, fileBytes: List<ByteArray?>, listener: NetStream.StreamListener<S>?,
            successListener: Net.SuccessListener<R>, errorListener: Net.ErrorListener
        ): HWStreamRequest<R, S> {
            // Same as the file variant, but the parts are byte arrays, and the list may contain
            // nulls.
            val request = HWRequest.newByteListRequest<R>(input, postParamAry, fileBytes, successListener, errorListener)
            return HWStreamRequest(request, listener, successListener, errorListener)
        }
    }
}
