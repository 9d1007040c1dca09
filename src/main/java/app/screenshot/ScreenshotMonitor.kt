/*
 * Watches the device's screenshots folder for newly created files. For each one that still exists
 * when seen, it sends a statistics event carrying the current scene id and the ids of the visible
 * messages, both taken from presenter. stopWatching does nothing until startWatching has created
 * the observer, and presenter may be set at any time or left null.
 */
package app.screenshot

import android.os.Build
import android.os.Environment
import android.os.FileObserver
import android.util.Log
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.ui.homechat.presenter.SoulTalkHomeChatMessageListPresenter
import java.io.File
import java.util.Locale

class ScreenshotMonitor {

    private val picturesDir =
        File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
    private val dcimDir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM)
    private var observer: FileObserver? = null
    var presenter: SoulTalkHomeChatMessageListPresenter? = null

    fun startWatching() {
        val brand = Build.BRAND.lowercase()
        // Screenshots are looked for under DCIM only when the lowercased brand matches one value;
        // every other brand is watched under Pictures.
        val screenshotDir = if (brand == "xiaomi") {
            File(dcimDir, "Screenshots")
        } else {
            File(picturesDir, "Screenshots")
        }
        val path = screenshotDir.absolutePath

        observer = object : FileObserver(path, FileObserver.CREATE) {
            override fun onEvent(event: Int, nameAbs: String?) {
                if (event == CREATE) {
                    val filePath = File(screenshotDir, nameAbs).absolutePath
                    Log.d("ScreenShot", "path: ${filePath} ${File(filePath).exists()}")
                    if (File(filePath).exists()) {
                        // With no presenter, both the scene id and the visible ids are sent as
                        // empty strings.
                        CommonStatistics.GRM_015.send(
                            "Scenes",
                            presenter?.chatViewModel?.sceneIdStr?:"",
                            "visiableId", presenter?.getVisibleMessageIds()?:""
                        )
                    }
                }
            }
        }
        observer?.startWatching()
    }

    fun stopWatching() {
        observer?.stopWatching()
    }


}
