/*
 * Builds an Intent aimed at the imported activity class, with chainable setters that each write
 * one extra into a single shared Intent and return the builder, so calls chain and a repeated
 * setter overwrites its key.
 */
package app.photoshow

import android.content.Context
import android.content.Intent
import cc.prinoza.starcrowd.common.photo.PhotoShowActivitySoulTalk

class PhotoShowIntentBuilder(context: Context) {

    private val intent = Intent(context, PhotoShowActivitySoulTalk::class.java)

    /**
     * Returns the same Intent instance rather than a copy, so setters called after reading it
     * still change it.
     */
    val builtIntent: Intent get() = intent

    fun withRotationAngle(rotationAngle: Int): PhotoShowIntentBuilder {
        intent.putExtra("INPUT_IMAGE_RATE_ANGLE", rotationAngle)
        return this
    }

    fun withDeleteImage(deleteImage: Boolean): PhotoShowIntentBuilder {
        intent.putExtra("INPUT_IMG_DELETE", deleteImage)
        return this
    }

    fun withImageData(imageData: Boolean): PhotoShowIntentBuilder {
        intent.putExtra("INPUT_IMG_DATA", imageData)
        return this
    }

    fun withImagePath(imagePath: String): PhotoShowIntentBuilder {
        intent.putExtra("INPUT_IMG_PATH", imagePath)
        return this
    }

    companion object
}
