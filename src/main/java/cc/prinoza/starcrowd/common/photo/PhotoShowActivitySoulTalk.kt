package cc.prinoza.starcrowd.common.photo

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import app.photoshow.PhotoShowIntentBuilder

/**
 * Shows one picture full screen, turned by the given angle; a tap closes it. The picture is a file
 * path, or base64 data handed over in memory by createIntentBuilder.
 */
class PhotoShowActivitySoulTalk : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.rotation = intent.getIntExtra("INPUT_IMAGE_RATE_ANGLE", 0).toFloat()
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        val bitmap = loadBitmap()
        if (bitmap == null) {
            finish()
            return
        }
        imageView.setImageBitmap(bitmap)
    }

    private fun loadBitmap(): Bitmap? {
        if (intent.getBooleanExtra("INPUT_IMG_DATA", false)) {
            // The data is taken once, so a recreated screen does not keep it alive.
            val data = pendingImageData ?: return null
            pendingImageData = null
            return try {
                val bytes = Base64.decode(data, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        val path = intent.getStringExtra("INPUT_IMG_PATH") ?: return null
        return BitmapFactory.decodeFile(path)
    }

    companion object {
        /**
         * Base64 image data waiting for the next screen; too large for an Intent extra.
         */
        @Volatile
        private var pendingImageData: String? = null

        @JvmStatic
        fun createIntentBuilder(context: Context?, imageData: String?): PhotoShowIntentBuilder {
            pendingImageData = imageData
            return PhotoShowIntentBuilder(context!!).withImageData(true)
        }
    }
}
