/*
 * Maps audio references to files in the cache or temp directories returned by DirectoryManager,
 * and builds, renames and moves those files. getFileFromUrl tests a reference against the patterns
 * in a fixed order. A custom audio URI is parsed by parseAudioUri and its last path segment is
 * looked up in the cache. An absolute path is used as it is, and a bare file name or ID is
 * resolved through findAudioFile. Any trailing ?t= timestamp is cut off before the file is built.
 */
package cc.prinoza.starcrowd.utils

import android.net.Uri
import com.baidu.homework.common.utils.DirectoryManager
import util.FileUtils
import java.io.File

object AudioFileUtils {

    // URL 模式定义
    private val localAudioPathPattern =
        Regex("^/[^/]+/.+\\.(mp3|wav)(\\?t=\\d+)?$") // 本地音频文件路径：/xxx/xxxxxxxxx.mp3/wav
    private val audioSchemePattern =
        Regex("^aifriend://audio/[a-zA-Z0-9]+\\.mp3(\\?t=\\d+)?$")   // 音频URI: aifriend://audio/xxxxxxx.mp3
    private val audioFileNamePattern =
        Regex("^[a-zA-Z0-9]+\\.(mp3|wav)(\\?t=\\d+)?$") // 音频文件名路径：xxxxxxxx.mp3/wav
    /**
     * Letters and digits only; such an input is looked up in the cache with .wav and then .mp3
     * appended.
     */
    private val plainNamePattern =
        Regex("^[a-zA-Z0-9]+(\\?t=\\d+)?$")    // 仅音频文件唯一ID：xxxxxxxx


    private fun getCacheAudioFile(name: String?): File? {
       return name?.let {
            File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE), it)
        }
    }

    fun getTempAudioFile(name: String?): File? {
        return name?.let {
            File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.TEMP), it)
        }
    }


    private fun findAudioFile(name: String?): File? {
        if (name == null) return null
        // A name that already has an extension is returned without checking that it exists; only
        // names without an extension are probed on disk.
        if (name.endsWith(".wav") || name.endsWith(".mp3")) {
            return File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE), name)
        }
        // 尝试无扩展名自动匹配 .wav / .mp3
        File(
            DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE),
            "${name}.wav"
        ).takeIf { it.exists() }?.let { return it }

        // .wav is tried first, so when both x.wav and x.mp3 exist, the name x resolves to x.wav.
        File(
            DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE),
            "${name}.mp3"
        ).takeIf { it.exists() }?.let { return it }
        return null
    }

    fun createTempFile(): File{
        // The name comes from the millisecond clock, so two calls within the same millisecond
        // return the same file.
        val random32 = "temp_" + System.currentTimeMillis()
        return File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.TEMP), random32)
    }



    fun getFileFromUrl(url:String?): File?{
        if (url == null)return null
        return  if (audioSchemePattern.matches(url)) {                  // 音频URI
            var uriParams = url.parseAudioUri()
            getCacheAudioFile(uriParams?.name)
        } else if (localAudioPathPattern.matches(url)){
            // For example, /dir/a.mp3?t=5 becomes the file /dir/a.mp3.
            if (url.contains("?")){
                File(url.substringBefore("?"))
            }else{
                File(url)
            }
        }else if ( audioFileNamePattern.matches(url) || plainNamePattern.matches(url) ) {
            if (url.contains("?")){
                findAudioFile(url.substringBefore("?"))
            }else{
                findAudioFile(url)
            }
        }else {
            null
        }
    }

    fun buildAudioUrl(file: File?): String? {
        // The t query holds the current time, so repeated calls for one file give different
        // strings.
        return if (file != null && file.exists()) {
            "starHcrowd://audio/${file.name}?t=${System.currentTimeMillis()}"
        } else null
    }

    fun renameAudioFile(file: File?, newName: String?): File? {
        if (file == null || !file.exists()) return null

        val last = FileUtils.getFileNameNoExtension(file)
        val filename = "$newName"
        // The target is always in the cache directory, whatever directory the source was in; if
        // renameTo fails, the result is null.
        val newFile = File(
            DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE),
            filename
        )
        if (!file.renameTo(newFile)) return null
        return newFile
    }

    fun moveAudioFileWithSuffix(file: File?, suffix: String?): File? {
        if (file == null || !file.exists()) return null

        val basename = FileUtils.getFileNameNoExtension(file)
        // For example, a.wav with suffix mp3 becomes a.mp3 in the cache directory.
        val filename = "$basename.$suffix"

        val newFile = File(
            DirectoryManager.getDirectory(DirectoryManager.DirectoryType.CACHE),
            filename
        )

        // When renameTo fails, for instance across file systems, the file is copied and then the
        // source is deleted.
        if (!file.renameTo(newFile)) {
            file.copyTo(newFile)
            file.delete()
        }
        return newFile
    }

    data class Info(
        val url: String,
        val uri: Uri?,
        val scheme: String?,
        val host: String?,
        val path: String?,
        val name: String?,
        val timestamp: String?
    )

    /**
     * Declared as an extension on String?, so a null receiver returns null.
     */
    fun String?.parseAudioUri(): Info? {
        if (this == null) return null
        val uri = Uri.parse(this)
        val scheme = uri.scheme
        val host = uri.host
        val timestamp = uri.getQueryParameter("t")
        val name = uri.lastPathSegment
        /**
         * Every slash is removed, not just the leading one: /a/b.mp3 gives the path ab.mp3, while
         * name is b.mp3.
         */
        val path = uri.path?.let {
            if (it.startsWith("/")) {
                it.replace("/", "")
            } else {
                it
            }
        }

        return Info(url = this, uri = uri, scheme = scheme, host = host, path = path, name = name, timestamp = timestamp)
    }
}
