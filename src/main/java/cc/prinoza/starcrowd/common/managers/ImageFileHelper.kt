/*
 * Prepares image files for later use. It moves a file into the image-cache directory under a .jpg
 * name, and builds a local image URL that carries the pixel size read from the file header. It
 * also appends a query parameter to a URL unless the parameter is already present. moveToCacheDir
 * and buildImageUrl both take the name from FileUtils.getFileBaseName, so a moved file and its URL
 * share the same base name.
 */
package cc.prinoza.starcrowd.common.managers

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import com.baidu.homework.common.utils.DirectoryManager
import java.io.File
import util.FileUtils

object ImageFileHelper {
    // 解析图片宽高
    private fun decodeImageSize(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply {
            // 只解析图片宽高，不加载完整图片到内存中
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, decodeFile returns no bitmap; only outWidth and outHeight
        // in options are filled.
        BitmapFactory.decodeFile(file.absolutePath, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        return Pair(imageWidth, imageHeight)
    }

    // 重命名图片文件名
    private fun buildFileName(file: File?): String? {
        file?.let {
            // The suffix is always .jpg whatever the source format, matching the name
            // buildImageUrl puts in its URL.
            val baseName = FileUtils.getFileBaseName(it)
            //图片后缀名处理
            val fileName = "$baseName.jpg"
            return fileName
        }
        return null
    }

    // url拼接参数
    fun appendQueryParam(inputUrl: String, key: String, value: String): String {
        // 解析原 URL
        val uri = Uri.parse(inputUrl)
        // 如果已经存在 key 参数，可根据需求决定是否要覆盖。这里下面选择“存在则不重复添加”：
        val exists = !TextUtils.isEmpty(uri.getQueryParameter(key))
        // A key present with an empty value counts as absent and is appended again.
        if (exists) {
            return inputUrl
        }
        // 没有该参数就拼接
        return buildString {
            append(inputUrl)
            // Key and value are appended as given, without encoding: "a?x=1" with w=5 becomes
            // "a?x=1&w=5", and "a" becomes "a?w=5".
            if (inputUrl.contains("?")) {
                append("&")
            } else {
                append("?")
            }
            append(key)
            append("=")
            append(value)
        }
    }

    // 拼接本地图片路径
    fun buildImageUrl(file: File?): String? {
        file?.let {
            val baseName = FileUtils.getFileBaseName(it)
            val (width, height) = decodeImageSize(it)
            return "starHcrowd://img/$baseName.jpg?width=$width&height=$height"
        }
        return null
    }

    // 把图片文件从原目录移动至自定义存储目录
   fun moveToCacheDir(file: File?): File? {
        file?.takeIf { it.exists() }?.let { src ->
            val newFileName = buildFileName(src)
            val dest = File(
                DirectoryManager.getDirectory(DirectoryManager.DirectoryType.IMAGE_CACHE),
                newFileName
            )
            // When renameTo fails (e.g. across storage volumes) the file is copied and the source removed; null if that fails too.
            if (!src.renameTo(dest)) {
                if (runCatching { src.copyTo(dest, overwrite = true) }.isFailure) return null
                src.delete()
            }
            return dest
        }
        return null
    }

}
