/*
 * Finds at most one face in a bitmap with Android's FaceDetector and crops a box around it.
 * cropFace is the public entry; it calls zoomBitmap and turns any exception into null. zoomBitmap
 * detects on an RGB_565 copy and builds a box four eye-distances wide around the face's midpoint.
 * It then grows short sides toward 200 px, bounds the box to the image, crops the original bitmap
 * and passes the crop to ImageCompressProcessor.ensureBitmapMinSize. The image size and face count
 * live in singleton fields that every call overwrites.
 */
package cc.prinoza.starcrowd.common.utils

import android.graphics.Bitmap
import android.graphics.PointF
import android.media.FaceDetector
import math.MathUtil

/**
 * 基于本地人脸识别的裁剪
 */
object FaceCropper {
    // 限制识别的人脸数量
    private const val MAX_FACES = 1
    private const val FACE_BUFFER_SIZE = 1

    // 原图的宽、高、识别到的人脸数量
    private var mImageWidth = 0
    private var mImageHeight = 0
    private var mNumberOfFace = 0

    /**
     * Reused across calls: findFaces writes into this one-slot array, so slot 0 may still hold a
     * face from an earlier call; it is read only when the current count is above zero.
     */
    private val mFaceBuffer = arrayOfNulls<FaceDetector.Face>(FACE_BUFFER_SIZE)

    /**
     * 根据图片找到人脸，并裁剪
     *
     * @param bitmap 要裁剪的图片
     * @return 裁剪之后的图片
     */
    private fun zoomBitmap(bitmap: Bitmap?): Bitmap? {
        // FaceDetector only accepts RGB_565 bitmaps, so detection runs on a copy in that format;
        // the copy keeps the same size, so its coordinates apply directly to the original that is
        // cropped at the end. A null input skips everything and returns null.
        var fixBmp = bitmap?.copy(Bitmap.Config.RGB_565, true)

        if (fixBmp != null) {
            mImageWidth = fixBmp.width
            mImageHeight = fixBmp.height

            // 1. 识别人脸
            val fd: FaceDetector = FaceDetector(mImageWidth, mImageHeight, MAX_FACES)
            // findFaces returns how many faces it found, capped by MAX_FACES, so the count here is
            // 0 or 1.
            mNumberOfFace = fd.findFaces(fixBmp, mFaceBuffer)

            // 2. 对人脸进行裁剪，确保裁剪区域宽高都在200以上
            if (mNumberOfFace > 0) {
                val face: FaceDetector.Face? = mFaceBuffer[0]

                if (face != null) {
                    val midPoint = PointF()
                    face.getMidPoint(midPoint)
                    val eyesDistance: Float = face.eyesDistance() // 这个是两个眼间距

                    val midX = midPoint.x.toDouble()
                    val midY = midPoint.y.toDouble()
                    val ratio = 0.5

                    // 算法：脸左、上分别 -两倍眼间距，脸右、下分别 +两倍眼间距
                    var left = (midX - eyesDistance / ratio).toInt()
                    var right = (midX + eyesDistance / ratio).toInt()
                    var top = (midY - eyesDistance / ratio).toInt()
                    var bottom = (midY + eyesDistance / ratio).toInt()

                    // 3. 计算高宽，如果不够200，则调整
                    val width = right - left
                    val height = bottom - top
                    val destSize = 200

                    // A short side is regrown to 200 around its centre, with the start kept at 0
                    // or more: in the example, left is computed from 220 - (200 - 160) / 2 = 200
                    // and right becomes 400.
                    if (width < destSize) {
                        left = MathUtil.atLeast(left - (destSize - width) / 2, 0)
                        right = left + destSize
                    }
                    if (height < destSize) {
                        top = MathUtil.atLeast(top - (destSize - height) / 2, 0)
                        bottom = top + destSize
                    }

                    // 这里需要修正不超出图片范围
                    // left, 不小于0
                    left = MathUtil.atLeast(left, 0)
                    // top, 也不小于0，与 left 一样的处理
                    top = MathUtil.atLeast(top, 0)
                    // right，不大于width
                    right = MathUtil.atMost(right, mImageWidth)
                    // 同 right
                    bottom = MathUtil.atMost(bottom, mImageHeight)

                    // Because right and bottom are bounded by the image size, a side can still end
                    // up under 200 when the image itself is smaller than that.
                    val finalWidth = (right - left)
                    val finalHeight = (bottom - top)
                    // Bitmap.createBitmap throws when the region is empty or runs outside the
                    // source, and cropFace turns that into null.
                    val croppedBitmap = Bitmap.createBitmap(
                        bitmap!!,
                        left, top, finalWidth, finalHeight
                    )
                    return ImageCompressProcessor.ensureBitmapMinSize(croppedBitmap)
                }
                // A positive count with an empty slot gives null, just as no face does.
                return null
            }
        }
        return null
    }

    fun cropFace(bitmap: Bitmap?): Bitmap? {
        // Every exception from detection or cropping becomes null, so callers must treat null as
        // no usable face crop.
        try {
            // 对人脸进行裁剪，确保裁剪区域宽高都在200以上
            return zoomBitmap(bitmap)
        }catch (e : Exception){
            //异常导致的闪退,直接捕获
            return null
        }
    }
}
