/*
 * Extends Volley's ExecutorDelivery with stream events for HWStreamRequest. Start, data chunks and
 * finish are each marked on the request and then run on the Handler's thread. Data chunks travel
 * in pooled StreamDeliveryRunnable objects. These are taken from a soft-referenced linked list and
 * pushed back after delivery, so later chunks can reuse them. The pool's head, size and lock are
 * shared static state guarded by sPoolSync.
 */
package cc.prinoza.starcrowd.common.network.common

import android.os.Handler

import com.android.volley.ExecutorDelivery

import java.lang.ref.SoftReference
import java.util.concurrent.Executor

class StreamExecutorDelivery(handler: Handler): ExecutorDelivery(handler) {

    /**
     * Posts every delivery onto the Handler's thread, so the deliver callbacks run there in the
     * order they were posted.
     */
    private var mResponsePoster: Executor = Executor {
        handler.post(it)
    }

    fun <R, S> postStreamData(request: HWStreamRequest<R, S>, response: S) {
        request.addMarker("post-stream")
        // The cast to Any lets the generic S fit the pool's untyped result field.
        mResponsePoster.execute(StreamDeliverRunnerPool.obtain(request, response as Any))
    }

    fun <R, S> postStreamStart(request: HWStreamRequest<R, S>) {
        request.addMarker("post-stream-start")
        mResponsePoster.execute {
            request.deliverStreamStart()
        }
    }

    fun <R, S> postStreamFinish(request: HWStreamRequest<R, S>, code: Int) {
        request.addMarker("post-stream-finish")
        mResponsePoster.execute {
            request.deliverStreamFinish(code)
        }
    }

    // Reuses delivery runnables through a soft-referenced linked list of at most 50 entries.
    object StreamDeliverRunnerPool {
        val sPoolSync = Any()
        var sPool: SoftReference<StreamDeliveryRunnable>? = null
        var sPoolSize = 0

        fun obtain(): StreamDeliveryRunnable {
            synchronized(sPoolSync) {
                // A live head is popped and unlinked. An empty list, or a head already cleared by
                // the GC, resets the count and falls through to building a new runnable.
                if (sPool?.get() != null) {
                    val poolElement = sPool?.get()
                    sPool = poolElement?.next
                    poolElement?.next = null
                    sPoolSize--
                    // The head may have been cleared by the GC in the meantime
                    if (poolElement != null) {
                        return poolElement
                    }
                } else {
                    sPoolSize = 0
                }
            }
            return StreamDeliveryRunnable()
        }

        /**
         * Fills a pooled or freshly built runnable with the request and chunk for a single
         * delivery.
         */
        fun obtain(request: HWStreamRequest<*, *>, result: Any): StreamDeliveryRunnable {
            val runnable = obtain()
            runnable.mRequest = request
            runnable.result = result
            return runnable
        }
    }

    class StreamDeliveryRunnable: Runnable {

        private var isInUse = false
        /**
         * Built once, so the pool links this same soft reference each time the runnable is
         * recycled.
         */
        private var selfRef: SoftReference<StreamDeliveryRunnable> = SoftReference(this)

        var mRequest: HWStreamRequest<*, *>? = null

        var result: Any? = null

        var next: SoftReference<StreamDeliveryRunnable>? = null

        fun recycle() {
            mRequest = null
            result = null
            synchronized(StreamDeliverRunnerPool.sPoolSync) {
                // Caps the list at 50 entries; past that, the runnable is not linked and is left
                // for the GC.
                if (StreamDeliverRunnerPool.sPoolSize < 50) {
                    next = StreamDeliverRunnerPool.sPool
                    StreamDeliverRunnerPool.sPool = selfRef
                    StreamDeliverRunnerPool.sPoolSize++
                }
            }
        }

        override fun run() {
            isInUse = true
            // A canceled request is finished instead of receiving the chunk, and this path returns
            // before recycle.
            if (mRequest != null && mRequest!!.isCanceled()) {
                mRequest?.finish("canceled-at-delivery")
                return
            }
            if (result != null) {
                mRequest?.deliverStreamData(result!!)
            }
            isInUse = false
            recycle()
        }
    }
}
