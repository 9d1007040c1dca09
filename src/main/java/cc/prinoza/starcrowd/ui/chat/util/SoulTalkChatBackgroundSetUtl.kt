/*
 * Keeps image paths for each user and scene, plus a shown flag for the background setup, in shared
 * preferences. Every key includes the current uid from UserSession, so each user has separate
 * entries. uploadImage turns a path into a Uri on the IO dispatcher. storeFileAndCreateUrl then
 * saves a rotated copy sized to the screen and moves it to the cache directory. It deletes the
 * scene's previous file and passes the new file to the callback on the main thread.
 */
package cc.prinoza.starcrowd.ui.chat.util

import android.app.Activity
import android.net.Uri

import app.auth.UserSession
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.camera.PhotoProcessor
import cc.prinoza.starcrowd.common.managers.ImageFileHelper
import cc.prinoza.starcrowd.common.utils.SharedPrefsFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import util.FileUtils
import display.DensityUtils

import java.io.File

/**
 * Returns an empty string when nothing is stored, so callers test isNotEmpty. Example: uid 7 and
 * scene 3 give the key "uid_7__sceneId_3", with a double underscore from the concatenation.
 */
fun getScenePath(sceneId: Long): String {
    val sp = SharedPrefsFactory.create(CustomApplication.getApplication())
    val path = sp.getString(
        "uid_${UserSession.getUid()}_" + "_sceneId_${sceneId}",
        "",
    )
    return path ?: ""
}

/**
 * Uses the same key as getScenePath with a "temporary_" prefix, so this path is stored apart from
 * the saved one.
 */
fun getTemporaryScenePath(sceneId: Long): String {
    val sp =
        SharedPrefsFactory.create(CustomApplication.getApplication())
    val path = sp.getString("temporary_uid_${UserSession.getUid()}_" + "_sceneId_${sceneId}", "")
    return path ?: ""
}

/**
 * The flag is keyed by chat id and uid, and it stays false until markBackgroundSetShown writes
 * true.
 */
fun isBackgroundSetShown(chatId: Long): Boolean {
    val sp = SharedPrefsFactory.create(CustomApplication.getApplication())
    return sp.getBoolean(
        "scene_${chatId}_uid_${UserSession.getUid()}-ai_background_set_show",
        false
    )
}

/**
 * 保存场景数据
 */
fun saveSceneData(sceneId: Long, path: String?) {
    // A null or blank path returns without writing, which leaves any existing entry unchanged.
    if (path.isNullOrBlank()) return
    val sp = SharedPrefsFactory.create(CustomApplication.getApplication())
    sp.put("uid_${UserSession.getUid()}_" + "_sceneId_${sceneId}", path)
}

/**
 * 移除场景数据
 */
fun removeSceneData(sceneId: Long, shouldDeleteFile: Boolean = true) {
    // The file is deleted before the key is removed because getScenePath reads that key.
    // Exceptions from either step are caught and dropped.
    try {
        if (shouldDeleteFile) {
            FileUtils.delete(getScenePath(sceneId))
        }

        val sp = SharedPrefsFactory.create(CustomApplication.getApplication())
        sp.remove("uid_${UserSession.getUid()}_" + "_sceneId_${sceneId}")

    } catch (e: Exception) {

    }
}

fun removeTemporarySceneData(sceneId: Long) {
    try {
        // Deletes the temporary file before removing the key, because getTemporaryScenePath reads that key.
        FileUtils.delete(getTemporaryScenePath(sceneId))
        val sp = SharedPrefsFactory.create(CustomApplication.getApplication())
        sp.remove("temporary_uid_${UserSession.getUid()}_" + "_sceneId_${sceneId}")

    } catch (e: Exception) {

    }
}

fun markBackgroundSetShown(chatId: Long) {
    val sp = SharedPrefsFactory.create(CustomApplication.getApplication())
    sp.put("scene_${chatId}_uid_${UserSession.getUid()}-ai_background_set_show", true)
}

fun Activity?.isActivityInvalid(): Boolean {
    // A null activity counts as invalid, as does one that is finishing.
    return this?.isFinishing ?: true
}

// 使用协程处理图片
fun Activity?.uploadImage(
    imagePath: String?,
    sceneId: Long = 0L,
    back: ((uri: File, path: String) -> Unit)?
) {
    // Returns without calling back when the activity is null or finishing, or when the path is
    // null or empty.
    if (this.isActivityInvalid() || imagePath.isNullOrEmpty()) return
    GlobalScope.launch(Dispatchers.IO) {
        val resultUri = Uri.fromFile(File(imagePath))
        withContext(Dispatchers.Main) {
            storeFileAndCreateUrl(this@uploadImage, resultUri, imagePath, sceneId, back)
        }
    }
}

/**
 * 处理图片数据
 */
private fun storeFileAndCreateUrl(
    activity: Activity?,
    uri: Uri,
    path: String,
    sceneId: Long,
    back: ((uri: File, path: String) -> Unit)?
) {
    if (activity.isActivityInvalid()) return
    var width = DensityUtils.getScreenWidth()
    var height = DensityUtils.getScreenHeight()
    // Either dimension falls back to 1024 when it reads zero or negative. For example, a width of
    // 0 becomes 1024 while a height of 2340 stays as it is.
    if (width <= 0) width = 1024
    if (height <= 0) height = 1024
    GlobalScope.launch(Dispatchers.IO) {
        val saveImage = PhotoProcessor.saveRotatedImage(
            activity,
            uri,
            path,
            width,
            height,
            100,
            60000
        )
        val md5File = ImageFileHelper.moveToCacheDir(saveImage)
        try {
            // The old scene file is deleted only after the new image has been moved, and its key
            // is left in preferences. A failure here is ignored, so the callback still runs.
            val sceneData = getScenePath(sceneId)
            if (sceneData.isNotEmpty()) {
                FileUtils.delete(sceneData)
            }
        } catch (e: java.lang.Exception) {
        }
        withContext(Dispatchers.Main) {
            // The callback always receives an empty string as the path, and it is not called when
            // the moved file is null.
            if (md5File != null) back?.invoke(md5File, "")
        }
    }
}
