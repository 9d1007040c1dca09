/*
 * Matches remote image URLs against exact host names and file extensions; a URL must satisfy both
 * lists.
 */
package cc.prinoza.starcrowd.common.config.model

import android.net.Uri
import java.io.Serializable

data class ImageFilter(
    val host: List<String>,
    val format: List<String>
) :Serializable{
    override fun equals(other: Any?): Boolean {
        return if (other is ImageFilter) {
            other.host == this.host && other.format == this.format
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 31 * host.hashCode() + format.hashCode()
    }

    fun needFilter(imgUrl: String): Boolean {
        if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
            val host = Uri.parse(imgUrl).host
            if (this.host.contains(host)) {
                val format = format.firstOrNull {
                    imgUrl.contains(".$it")
                }
                return format != null
            }
        }
        return false
    }


}
