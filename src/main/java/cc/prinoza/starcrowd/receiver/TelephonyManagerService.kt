/*
 * Runs as an unbound service that watches the phone's call state and forwards each change to
 * callbacks in the companion map. onCreate uses TelephonyCallback on API 31 and above, or
 * PhoneStateListener below it. It keeps that object in a field so that onDestroy can unregister
 * the same object through the matching API. Both inner classes pass the raw TelephonyManager state
 * (idle, ringing, off-hook) to notifyListeners before logging it. The listener map is static, so
 * callers can register before the service starts.
 */
package cc.prinoza.starcrowd.receiver

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference
import java.util.HashMap

class TelephonyManagerService : Service() {

    companion object {
        private val listeners = HashMap<String, WeakReference<((state: Int)->Unit)>>()
        fun register(tag: String?, listener: (state: Int)->Unit) {
            if (tag.isNullOrEmpty()) {
                return
            }
            listeners[tag] = WeakReference(listener)
        }

        fun unregister(tag: String?) {
            if (tag.isNullOrEmpty()) {
                return
            }
            listeners.remove(tag)
        }
    }

    private val tag: String = "TelephonyManagerService"

    /**
     * Typed as Any so the field declaration does not name TelephonyCallback, a class present only
     * from API 31; onDestroy casts it back with as?.
     */
    private var callStateCallback: Any? = null
    private var phoneCallStateListener: PhoneStateListener? = null

    fun notifyListeners(state: Int) {
        try {
            listeners.forEach{entry -> entry.value?.get()?.invoke(state) }
        } catch (e: Exception) {}
    }

    override fun onCreate() {
        super.onCreate()

        // 注册 TelephonyManager
        try {
            // Any failure while registering is logged; the service then keeps running but never
            // notifies listeners.
            val telephonyManager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT >= 31) {
                val callStateCallback = CallStateCallback()
                // mainExecutor runs the callback, and so every listener, on the main thread.
                telephonyManager.registerTelephonyCallback(mainExecutor, callStateCallback)
                this.callStateCallback = callStateCallback
            } else {
                val listener = PhoneCallStateListener()
                // With LISTEN_CALL_STATE the listener receives only call-state events.
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                phoneCallStateListener = listener
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to register call state listener", e)
        }
    }

    override fun onDestroy() {
        try {
            val telephonyManager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This branch mirrors onCreate, so the stored object is released through the same API;
            // if registration failed, the field is null and nothing is unregistered.
            if (Build.VERSION.SDK_INT >= 31) {
                (callStateCallback as? TelephonyCallback)?.let {
                    telephonyManager.unregisterTelephonyCallback(it)
                }
            } else {
                phoneCallStateListener?.let {
                    // LISTEN_NONE stops all events to this listener.
                    telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE)
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to unregister call state listener", e)
        }
        // The fields are cleared whether or not unregistering succeeded.
        callStateCallback = null
        phoneCallStateListener = null
        super.onDestroy()
    }

    // 定义 CallStateCallback 类，并重写 onCallStateChanged() 方法
    @RequiresApi(31)
    private inner class CallStateCallback : TelephonyCallback(), TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            // Listeners are told first, so they also receive any state value that the when below
            // does not match.
            notifyListeners(state)
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    // 空闲状态
                    Log.i(tag, "手机状态：空闲状态")
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    // 来电状态
                    Log.i(tag, "手机状态：来电话状态")
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    // 接电话状态（包括拨打和接听）
                    Log.i(tag, "手机状态：接电话状态")
                }
            }
        }
    }

    private inner class PhoneCallStateListener : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String) {
            notifyListeners(state)
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    // 空闲状态
                    Log.i(tag, "手机状态：空闲状态")
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    // 来电状态
                    Log.i(tag, "手机状态：来电话状态")
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    // 接电话状态（包括拨打和接听）
                    Log.i(tag, "手机状态：接电话状态")
                }
            }
            super.onCallStateChanged(state, phoneNumber)
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
