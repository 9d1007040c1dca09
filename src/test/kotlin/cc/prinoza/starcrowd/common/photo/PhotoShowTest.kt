/*
 * Sends a page's pictureShow action with a small PNG as a base64 data URL and a 90 degree angle,
 * then builds the screen the page started from the recorded intent. The test reads the screen's
 * first content child as an ImageView and checks that the bitmap came from the data URL, that the
 * angle is applied as the view's rotation, and that a tap on the image closes the screen.
 */
package cc.prinoza.starcrowd.common.photo

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.hybrid.openPage
import cc.prinoza.starcrowd.hybrid.sendAction
import cc.prinoza.starcrowd.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** A page's picture (its pictureShow action) opens full screen in the photo show screen, turned as the page asks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PhotoShowTest {

    @Test
    fun pictureOpensInThePhotoShowScreen() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // A 48 x 32 PNG, so the width alone shows which side was read.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "png", it) }
        val page = openPage(app)
        // The parameter name roteAngle is sent exactly as the action reads it.
        val params = JSONObject().put("imageData", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()))
            .put("roteAngle", 90)
        page.sendAction("pictureShow", params.toString())
        var opened: Intent? = null
        // nextStartedActivity takes the intent off the recorded list, so the loop keeps polling
        // until the page has started something.
        idleUntil { opened = shadowOf(page).nextStartedActivity; opened != null }

        val screen = Robolectric.buildActivity(PhotoShowActivitySoulTalk::class.java, opened).setup().get()
        val image = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        // Still 48: the picture is not turned in the bitmap itself.
        assertEquals(48, (image.drawable as BitmapDrawable).bitmap.width)
        // The turn is on the view instead.
        assertEquals(90f, image.rotation)
        image.performClick()
        assertEquals(true, screen.isFinishing)
    }
}
