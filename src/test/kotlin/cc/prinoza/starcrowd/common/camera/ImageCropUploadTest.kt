/*
 * Runs a web page's image upload flow end to end under Robolectric with a paused main looper, so
 * each step that posts work is followed by idleUntil instead of finishing at once. The page's
 * imageUpload action starts a gallery pick, and the test answers it with a PNG it wrote. It then
 * builds the crop screen from the intent the page starts next, saves the crop, and hands the crop
 * screen's result back to the page. The upload is found by comparing the server's stored files
 * before and after. A second test drives the crop view with hand-built multi-touch events to check
 * that a drag follows the finger that stays down.
 */
package cc.prinoza.starcrowd.common.camera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.hybrid.openPage
import cc.prinoza.starcrowd.hybrid.sendAction
import cc.prinoza.starcrowd.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** A page asks for an image: the user picks one from the gallery, crops it, and the crop is uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInServerApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ImageCropUploadTest {

    @Test
    fun pickedImageIsCroppedAndUploaded() {
        val app: Application = ApplicationProvider.getApplicationContext()
        // Granting the media read permissions up front keeps the page from stopping at a
        // permission request before it starts the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val picked = File(app.cacheDir, "picked.png")
        // A 900 x 900 source that is larger than the 300 x 300 crop the page asks for, so a
        // scaled-down result can be told apart from the original.
        ImageIO.write(BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB), "png", picked)

        val page = openPage(app, "zyb://fe-melvaza-base/page/setting/index.html")
        page.sendAction("imageUpload", "{\"needCrop\":1,\"imgW\":300,\"imgH\":300}")
        // Robolectric records started activities instead of launching them; the wait lasts until
        // the page has posted its gallery request.
        assertTrue(idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null })
        val gallery = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // Answers the gallery request as the picker would, returning the picked file's Uri with
        // RESULT_OK.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        assertTrue(idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null })
        val crop = shadowOf(page).nextStartedActivityForResult
        // The crop activity the page asked for is built by hand from the recorded intent, since
        // nothing launches it on its own.
        val cropScreen = Robolectric.buildActivity(SoulTalkSimpleImageCropActivity::class.java, crop.intent).setup().get()
        assertTrue(idleUntil { cropScreen.cropReady })
        cropScreen.findViewById<android.view.View>(R.id.tv_save).performClick()
        assertTrue(idleUntil { cropScreen.isFinishing })

        val server = StandInServerApp.server
        // Taken before the crop result reaches the page, so the file that appears afterwards is
        // the upload and not an earlier one.
        val before = server.storedFiles()
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        assertTrue(idleUntil { server.storedFiles().size > before.size })
        // The set difference leaves only the new file; single() fails if the upload added none or
        // more than one.
        val uploaded = ImageIO.read(URL(server.baseUrl() + "/file/" + (server.storedFiles() - before.toSet()).single()))
        assertNotNull(uploaded)
        // Any width from 200 to 899 passes: the result must be smaller than the 900 px source, but
        // its exact size is not pinned.
        assertTrue(uploaded.width in 200 until 900)
        // The page is told that loading has ended through the script it evaluates last.
        assertTrue(idleUntil { shadowOf(page.webView.view).lastEvaluatedJavascript?.contains("uploadImageState({\"loading\":0})") == true })
    }

    @Test
    fun imageFollowsTheFingerLeftOnItAfterTheOtherLifts() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val picked = File(app.cacheDir, "wide.png")
        // A 1800 x 600 image, wider than tall.
        ImageIO.write(BufferedImage(1800, 600, BufferedImage.TYPE_INT_RGB), "png", picked)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cropScreen = Robolectric.buildActivity(SoulTalkSimpleImageCropActivity::class.java,
            SoulTalkSimpleImageCropActivity.createCropIntent(host, picked.absolutePath, 300, true, false)).setup().get()
        assertTrue(idleUntil { cropScreen.cropReady })
        val image = cropScreen.cropImageView
        // Builds and dispatches one event in which each pair is a pointer id and its x, with every
        // finger at y = 200; the result is whether the view handled it.
        fun touch(action: Int, vararg fingers: Pair<Int, Float>): Boolean = image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers.size,
            fingers.map { MotionEvent.PointerProperties().apply { id = it.first; toolType = MotionEvent.TOOL_TYPE_FINGER } }.toTypedArray(),
            fingers.map { MotionEvent.PointerCoords().apply { x = it.second; y = 200f } }.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))

        // two fingers down, the first one lifts, the second drags 10 px to the right
        touch(MotionEvent.ACTION_DOWN, 0 to 50f)
        // Pointer index 1 is packed above the action: 5 or (1 shl 8) gives 261, a second finger
        // down.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0 to 50f, 1 to 250f)
        // With no index bits the lifting pointer is index 0, the finger with id 0 at x = 50.
        touch(MotionEvent.ACTION_POINTER_UP, 0 to 50f, 1 to 250f)
        // Measured after the lift, so only the following move counts.
        val before = image.currentRect.left
        // Only finger id 1 remains; it goes from 250 to 260.
        touch(MotionEvent.ACTION_MOVE, 1 to 260f)
        // The rect must move by the 10 px of the remaining finger; measuring from the lifted
        // finger's 50 would instead give a jump of 210.
        assertEquals(10f, image.currentRect.left - before, 0.5f)
    }
}
