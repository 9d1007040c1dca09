/*
 * Writes an error-level Logcat entry only when CustomApplication.isQaBuild() returns true.
 */
package cc.prinoza.starcrowd.common.utils

import android.util.Log
import cc.prinoza.starcrowd.base.CustomApplication

object DebugLog {
    fun logError(key: String, s: String) {
        if (!CustomApplication.isQaBuild()) {
            return
        }
        Log.e(key,s)
    }
}
