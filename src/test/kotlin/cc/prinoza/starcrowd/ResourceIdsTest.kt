package cc.prinoza.starcrowd

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Every id that the code reads from a hand-written R names the resource of the same type and name in the apk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    @Test
    fun everyPinnedIdResolvesToItsTypeAndName() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        // "type name 0xid" for each id that the build pinned (the ids that compiled code reads)
        val pinned = File("target/android-gen/pinned.txt").readLines().filter { it.isNotBlank() }.map { it.substringBeforeLast(' ') }.toSet()
        var checked = 0
        for (r in listOf(R::class.java, com.syronix.design.R::class.java)) {
            for (type in r.declaredClasses) for (f in type.declaredFields) {
                if (f.type != Int::class.javaPrimitiveType || "${type.simpleName} ${f.name}" !in pinned) continue
                val name = if (type.simpleName == "style") f.name.replace('_', '.') else f.name
                assertEquals("${r.name}.${type.simpleName}.${f.name}", "cc.prinoza.starcrowd:${type.simpleName}/$name", res.getResourceName(f.getInt(null)))
                checked++
            }
        }
        assertTrue("checked only $checked of ${pinned.size}", checked >= pinned.size)
    }
}
