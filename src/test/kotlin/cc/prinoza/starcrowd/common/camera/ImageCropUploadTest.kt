package cc.prinoza.starcrowd.common.camera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.StandInServerApp
import cc.prinoza.starcrowd.hybrid.answer
import cc.prinoza.starcrowd.hybrid.openPage
import cc.prinoza.starcrowd.hybrid.sendAction
import cc.prinoza.starcrowd.idleUntil
import org.json.JSONObject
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
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val picked = File(app.cacheDir, "picked.png")
        ImageIO.write(BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", picked)

        val page = openPage(app, "zyb://fe-melvaza-base/page/setting/index.html")
        val fn = page.sendAction("imageUpload", "{\"needCrop\":1,\"imgW\":300,\"imgH\":300}")
        assertTrue(idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null })
        val gallery = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        assertTrue(idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null })
        val crop = shadowOf(page).nextStartedActivityForResult
        val cropScreen = Robolectric.buildActivity(SoulTalkSimpleImageCropActivity::class.java, crop.intent).setup().get()
        assertTrue(idleUntil { cropScreen.cropReady })
        cropScreen.findViewById<android.view.View>(R.id.tv_save).performClick()
        assertTrue(idleUntil { cropScreen.isFinishing })
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)

        val answer = JSONObject(page.answer(fn)!!)
        assertEquals(0, answer.getInt("code"))
        val uploaded = ImageIO.read(URL(answer.getString("url")))
        assertNotNull(uploaded)
        assertTrue(uploaded.width in 1..300)
    }
}
