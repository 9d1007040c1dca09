/*
 * Resolves a name to a File inside the app's file-cache directory, without creating or checking
 * the file.
 */
package cc.prinoza.starcrowd.common.managers

import com.baidu.homework.common.utils.DirectoryManager
import java.io.File

object DirectoryFiles {
    fun getCacheFile(fileName: String): File {
        return File(
            DirectoryManager.getDirectory(DirectoryManager.DirectoryType.FILE_CACHE),
            fileName
        )
    }
}
