/*
 * Walks the app's start chain one screen at a time. Each pass builds the Activity named by the
 * current intent, steps the looper until that Activity starts another, saves its picture and
 * follows the new intent. The walk ends when a screen starts nothing within the wait, or after
 * five screens.
 */
package cc.prinoza.starcrowd

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The README's start command (`mvn -B test -Dtest=StartRun`, not part of the test suite): the stand-in server and the
 * app from the launcher Activity of the manifest to the main screen, a PNG of each screen reached in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class, shadows = [ClassesDexFile::class])
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    /**
     * The directory is created when the test class is built, so save() can write without checking
     * for it.
     */
    private val dir = File("target/screens").apply { mkdirs() }

    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 1
        println("stand-in server: ${StandInServerApp.server.baseUrl()}")
        // Five is the most screens one run visits, even if the chain goes on.
        while (intent != null && step <= 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            // The result is not checked: a screen that starts nothing within 8 seconds is still
            // saved, and next stays null, which ends the loop.
            idleUntil(8_000) {
                // Advancing the clock 200 ms on each pass lets delayed posts fire while the wait
                // goes on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                next = shadowOf(activity).nextStartedActivity
                next != null
            }
            save(activity, step++)
            intent = next
        }
    }

    private fun save(activity: Activity, step: Int) {
        val decor = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        // The bitmap has the display's size, so the whole window is drawn into it.
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // Step 3 gives a name such as 03- followed by the simple class name and .png, so the files
        // sort in the order they were visited.
        val file = File(dir, "%02d-%s.png".format(step, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen reached: ${activity.javaClass.name} -> $file")
    }
}
