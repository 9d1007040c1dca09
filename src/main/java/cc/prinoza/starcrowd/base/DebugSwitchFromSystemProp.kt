/*
 * Each constant carries a log tag. isEnable is true when Android's logging level for that tag
 * allows DEBUG, which can be set from outside the app through the log.tag system property.
 * getTagName builds a camel-case name from the constant's own name.
 */
package cc.prinoza.starcrowd.base

import android.text.TextUtils
import android.util.Log
import java.util.Locale

enum class DebugSwitchFromSystemProp(var tag:String) {
    STAT_FILE("melvaza.debug.statFile"), ;

    private fun toHumpName(value: String): Pair<String, String> {
        // Example: "FILE" gives ("F", "ile").
        return Pair(value.substring(0, 1).uppercase(Locale.ROOT), value.substring(1).lowercase(Locale.ROOT))
    }

    /**
     * Builds a camel-case name from the constant, e.g. STAT_FILE gives "melvaza.debug.statFile".
     * Parts of length 0 or 1 are appended unchanged.
     */
    fun getTagName(): String {
        val sb = StringBuilder("melvaza.debug.")
        var index = 0
        for (value in this.name.split("_")) {
            if (index == 0) {
                sb.append(value.lowercase(Locale.ROOT))
            } else if (TextUtils.isEmpty(value) || value.length == 1) {
                sb.append(value)
            } else {
                val pair = toHumpName(value)
                sb.append(pair.first).append(pair.second)
            }
            index++
        }
        return sb.toString()
    }

    fun isEnable(): Boolean {
        // Checks the tag field, not the name built by getTagName.
        return Log.isLoggable(tag, Log.DEBUG)
    }
}
