package cache

import android.app.ActivityThread
import java.io.File

/**
 * The last loaded conversation list as JSON text, kept in one file of the app's files dir.
 */
object ChatListFileStore {
    private fun file() = File(ActivityThread.currentApplication().filesDir, "chat_list.json")

    @Synchronized
    fun read(): String? {
        val file = file()
        return if (file.exists()) file.readText() else null
    }

    @Synchronized
    fun write(text: String) {
        file().writeText(text)
    }
}
