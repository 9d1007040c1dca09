/*
 * Prepares images for upload by checking that both sides reach a minimum pixel size and
 * re-encoding them as JPEG under a byte threshold, 2 MiB by default. processUri and processFile
 * resolve the source, reject images that are too small, apply the EXIF rotation and pass a Bitmap
 * to compressBitmap. compressBitmap first lowers JPEG quality and then downsamples until the bytes
 * fit. Decoding goes through decodeBitmapSafe, which retries with a doubled sample size after an
 * OutOfMemoryError. Each output file gets a "_rot" name suffix, and isRotatedPath checks for it so
 * a file already produced here is not rotated again. Failures reach ErrorCallback as code 1 (too
 * small), 2 (too small after downsampling) or 3 (decode or I/O failure).
 */
package cc.prinoza.starcrowd.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.widget.Toast

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.base.CustomApplication
import cc.prinoza.starcrowd.common.camera.PhotoProcessor
import cc.prinoza.starcrowd.common.managers.ImageFileHelper
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils

import com.baidu.homework.common.utils.DirectoryManager

import math.MathUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state beyond the log tag; each compression writes to its own newly named temp file.
 */
object ImageCompressProcessor {
    private var logTag = "image_upload_compression"

    /**
     * Decodes only the header, so no pixel memory is allocated; the check is on pixel width and
     * height, not on the file's byte length.
     */
    fun isFileSizeValid(file: File?, minSize: Int = 200): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file?.path, options)
        // 判断图片宽或高是否小于 200 像素...
        return options.outHeight >= minSize && options.outWidth >= minSize
    }

    fun isBitmapSizeValid(bitmap: Bitmap, minSize: Int = 200): Boolean {
        // 判断图片宽或高是否小于 200 像素...
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height
        return imageWidth >= minSize && imageHeight >= minSize
    }

    /**
     * Upscales so that any side under minSize reaches it while keeping the aspect ratio, because
     * the larger of the two needed factors is applied to both sides. For 100x400 with minSize 200,
     * scaleWidth is 2 and scaleHeight is 1, so the result is 200x800. Returns the same Bitmap
     * instance when both sides already reach minSize.
     */
    fun ensureBitmapMinSize(bitmap: Bitmap, minSize: Int = 200): Bitmap {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height
        Log.i(logTag, "ensureBitmapMinSize width:" + imageWidth + " height:" + imageHeight)

        // 判断图片宽或高是否小于 200 像素...
        if (imageWidth < minSize || imageHeight < minSize) {
            val scaleWidth = if (imageWidth < minSize) minSize.toFloat() / imageWidth else 1f
            val scaleHeight = if (imageHeight < minSize) minSize.toFloat() / imageHeight else 1f
            val scale = maxOf(scaleWidth, scaleHeight)
            val newWidth = MathUtil.atLeast((Math.ceil((imageWidth * scale).toDouble()).toFloat()).toInt(), minSize)
            val newHeight = MathUtil.atLeast((Math.ceil((imageHeight * scale).toDouble()).toFloat()).toInt(), minSize)
            return Bitmap.createScaledBitmap(
                bitmap,
                if (newWidth < minSize) minSize else newWidth,
                if (newHeight < minSize) minSize else newHeight,
                true
            )
        }
        return bitmap
    }

    /**
     * Returns null after reporting code 3 for a null bitmap, code 1 when a side is under minSize
     * before compression, code 2 when downsampling brings a side under minSize with checkMinSize
     * on, and code 3 when a resampled decode fails. Otherwise the final JPEG bytes go to a new
     * temp file, which is then moved and renamed.
     */
    fun compressBitmap(
        bitmap: Bitmap?,
        minSize: Int = 200,
        fileSizeThreshold: Long = 2 * 1024 * 1024L,
        checkMinSize: Boolean = true,
        errorCallback: ErrorCallback? = defaultErrorCallback()
    ): File? {
        if (bitmap == null) {
            errorCallback?.onError(3)
            return null;
        }

        // 判断图片宽或高是否小于 200 像素...
        val imageSizeValid = isBitmapSizeValid(bitmap, minSize)
        Log.i(logTag, "compressBitmap imageSizeValid:" + imageSizeValid)

        if (!imageSizeValid) {
            errorCallback?.onError(1)
            return null
        }

        // The name joins the millisecond clock and a random UUID, so each call gets its own temp
        // file.
        val tempSuffix = System.currentTimeMillis().toString() + "-" + UUID.randomUUID().toString()
        val tempFileName = "tmp-$tempSuffix.jpg"
        val compressedFile = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.TEMP), tempFileName)
        if (!compressedFile.exists()) {
            compressedFile.createNewFile()
        }

        var quality = 100
        val baos = ByteArrayOutputStream()

        // 基于文件大小的压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        var compressedSize = baos.toByteArray().size
        if (compressedSize >= fileSizeThreshold) {
            // Each pass encodes at the current quality and then lowers it by 10, so the levels
            // tried are 100, 90 and 80; after the 80 pass quality becomes 70 and the quality > 70
            // check ends the loop. Quality always ends 10 below the last level encoded, and that
            // value is what the resampling loop encodes with.
            do {
                baos.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                compressedSize = baos.toByteArray().size
                quality -= 10
                // 保证压缩后的质量不低于70%
            } while (compressedSize >= fileSizeThreshold && quality > 70)
        }

        Log.i(
            logTag, "processImage after quality:" + quality + " compressedSize:" + compressedSize
                    + " bitmap width:" + bitmap.width + " height:" + bitmap.height
        )

        // 基于压缩后图片尺寸的压缩
        var currentBitmap = bitmap

        // Runs only if lowering quality was not enough. Each round decodes the latest JPEG bytes
        // with a power-of-two inSampleSize and re-encodes them, so the image shrinks until the
        // bytes fit; with checkMinSize false it may shrink below minSize.
        while (compressedSize >= fileSizeThreshold) {
            // 根据压缩后大小计算采样率
            val scale = computeInSampleSize(compressedSize, fileSizeThreshold)
            Log.i(logTag, "processBitmap inSampleSize:" + scale)
            val options = BitmapFactory.Options().apply {
                inSampleSize = scale
                inJustDecodeBounds = false
            }
            // Reads from baos, the last encoded bytes, not from the original bitmap, so each round
            // adds JPEG loss on top of the subsampling.
            val inputStream = ByteArrayInputStream(baos.toByteArray());
            Log.i(logTag, "processImage before width:" + currentBitmap?.width + " height:" + currentBitmap?.height)

            // A null result means the bytes could not be decoded, which is reported as code 3.
            currentBitmap = BitmapFactory.decodeStream(inputStream, null, options)
            if (currentBitmap == null) {
                errorCallback?.onError(3)
                return null
            }

            Log.i(logTag, "processImage width:" + currentBitmap.width + " height:" + currentBitmap.height)

            // 压缩后判断图片宽或高是否小于 200 像素...
            if (checkMinSize && (currentBitmap.width < minSize || currentBitmap.height < minSize)) {
                errorCallback?.onError(2)
                return null
            }

            baos.reset()
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            compressedSize = baos.toByteArray().size
        }

        Log.i(
            logTag,
            "processImage width:" + currentBitmap.width + " height:" + currentBitmap.height + " compressedSize:" + compressedSize
        )

        // use closes the stream after the return inside it. When moveToCacheDir returns null, the
        // temp file itself gets the _rot suffix. Either way the returned name carries _rot, so if
        // processFile is given this file under the threshold it returns the file unchanged.
        FileOutputStream(compressedFile).use { fos ->
            fos.write(baos.toByteArray())
            fos.flush()
            val fileInCacheDir = ImageFileHelper.moveToCacheDir(compressedFile)
            var compressedImageFile = fileInCacheDir?.let { it ->
                markRotated(it)
            } ?: markRotated(compressedFile)
            Log.i(logTag, "processBitmap compressedFile:" + compressedImageFile.absolutePath)
            return compressedImageFile
        }
    }

    /**
     * Resolves the URI to a path for the byte-length check and for reading EXIF, but decodes
     * pixels through the ContentResolver. Files at or over the threshold go to processFile, which
     * decodes from the path instead. Any exception is logged and reported as code 3.
     */
    fun processUri(
        context: Context,
        contentUri: Uri,
        minSize: Int = 200,
        fileSizeThreshold: Long = 2 * 1024 * 1024L,
        checkMinSize: Boolean = true,
        errorCallback: ErrorCallback? = defaultErrorCallback()
    ): File? {
        try {
            var oriFile: File?
            var filePath = PhotoFileUtils.getPathFromUri(contentUri);
            Log.i(logTag, "processUri filePath:" + filePath);
            if (filePath.isNullOrEmpty()) {
                oriFile = null
            } else {
                oriFile = File(filePath)
            }
            if (null != oriFile && oriFile.exists()) {
                var imageFileSizeValid = isFileSizeValid(oriFile, minSize);
                Log.i(
                    logTag,
                    "processUri file.length:" + oriFile.length() + " and small than maxSizeThreshold:" + fileSizeThreshold + " : " + (oriFile.length() < fileSizeThreshold)
                            + ";imageFileSizeValid:" + imageFileSizeValid
                )
                if (!imageFileSizeValid) {
                    errorCallback?.onError(1)
                    return null
                }
                // A non-empty file under the threshold is decoded from the URI, rotated by EXIF
                // and re-encoded with the caller's minSize and fileSizeThreshold.
                if (oriFile.length() in 1..<fileSizeThreshold) {
                    // If decoding from the URI yields null, compressBitmap receives null and
                    // reports code 3.
                    return compressBitmap(
                        createBitmapFromUri(context, contentUri)?.let { bitmap ->
                            filePath?.let { rotateByExif(bitmap, it) }
                        },
                        minSize,
                        fileSizeThreshold,
                        checkMinSize = checkMinSize,
                        errorCallback = errorCallback
                    )
                }
                if (oriFile.length() >= fileSizeThreshold) {
                    return processFile(
                        oriFile,
                        minSize,
                        fileSizeThreshold,
                        checkMinSize = checkMinSize,
                        errorCallback = errorCallback
                    )
                }
            }
            // This is reached when the path can't be resolved, the file is missing, or its length
            // is 0. The caller's errorCallback is passed on here.
            return compressBitmap(
                createBitmapFromUri(context, contentUri)?.let {
                    if (!filePath.isNullOrEmpty()) {
                        rotateByExif(it, filePath)
                    } else {
                        it
                    }
                }, minSize, fileSizeThreshold, checkMinSize = checkMinSize, errorCallback = errorCallback
            )

        } catch (e: Exception) {
            Log.e(logTag, "processUri error " + e.message)
            errorCallback?.onError(3)
            return null
        }
    }

    /**
     * Unlike processUri, every parameter here is required. A file under the threshold whose path
     * already contains _rot is returned unchanged without re-encoding; an unmarked one is decoded,
     * rotated and compressed. Larger files are rotated only when unmarked, then compressed.
     */
    fun processFile(
        file: File?,
        minSize: Int,
        fileSizeThreshold: Long,
        checkMinSize: Boolean,
        errorCallback: ErrorCallback?
    ): File? {
        try {
            // 判断图片大小...
            var oriFile = (file?.length() ?: 0L) < fileSizeThreshold
            val imageFileSizeValid = isFileSizeValid(file, minSize)
            Log.i(
                logTag,
                "processImage origin file length:" + oriFile + " imageSizeValid:" + imageFileSizeValid +
                        "  filePath:" + file?.absolutePath
            )
            if (!imageFileSizeValid) {
                errorCallback?.onError(1)
                return null
            }
            if (oriFile) {
                // 原文件小于 fileSizeThreshold byte, 直接使用原图，但判断原图 分辨率 是否大于 200x200...
                if (file != null) {
                    Log.i(logTag, "processImage file small than fileSizeThreshold isRotatedFile:" + isRotatedPath(file.absolutePath))
                    if (!isRotatedPath(file.absolutePath)) {
                        var bitmap = createBitmapFromFile(file)
                        val fileSrc = compressBitmap(
                            bitmap?.let {
                                rotateByExif(
                                    it,
                                    file.absolutePath
                                )
                            }, minSize, fileSizeThreshold, checkMinSize = checkMinSize, errorCallback = errorCallback
                        )
                        return fileSrc;
                    }
                }
                // Returns the input itself: a marked small file, or null when file was null.
                return file
            }
            if (file == null) {
                return null
            }
            var bitmap = createBitmapFromFile(file)
            if (!isRotatedPath(file.absolutePath)) {
                bitmap = bitmap?.let { rotateByExif(it, file.absolutePath) }
            }

            return compressBitmap(
                bitmap,
                minSize,
                fileSizeThreshold,
                checkMinSize = checkMinSize,
                errorCallback = errorCallback
            )
        } catch (e: Exception) {
            Log.e(logTag, "processFile error: " + e.message)
            errorCallback?.onError(3)
            return null
        }
    }


    /**
     * Doubles scale until imageSize divided by scale squared is at or below the threshold, since
     * inSampleSize divides each side and so the pixel count by scale squared. For 9,000,000 bytes
     * against 2,097,152: 9,000,000/4 = 2,250,000 is still over and 9,000,000/16 = 562,500 is not,
     * giving 4. The division is integer division.
     */
    private fun computeInSampleSize(imageSize: Int, fileSizeThreshold: Long): Int {
        var scale = 1
        while (imageSize / (scale * scale) > fileSizeThreshold) {
            scale *= 2
        }
        return scale
    }

    /**
     * Opens a fresh stream from the ContentResolver on each provider call, which decodeBitmapSafe
     * needs because it reads the source twice.
     */
    private fun createBitmapFromUri(context: Context, contentUri: Uri): Bitmap? {
        return decodeBitmapSafe(
            { context.contentResolver.openInputStream(contentUri) },
            maxRetry = 8
        )
    }

    fun createBitmapFromFile(file: File?): Bitmap? {
        return decodeBitmapSafe(
            { file?.let { FileInputStream(it) } },
            maxRetry = 8
        )
    }

    /**
     * Reads the source twice: a bounds-only pass whose width and height are only logged, then a
     * full decode at sampleSize. An OutOfMemoryError doubles sampleSize and retries, so with
     * maxRetry 8 the sizes tried run 1, 2, 4 up to 128, and after eight failures the result is
     * null. Any other exception returns null at once. The provider must return a new stream on
     * each call.
     */
    @Throws(IOException::class)
    private fun decodeBitmapSafe(
        inputStreamProvider: () -> InputStream?,
        maxRetry: Int = 8
    ): Bitmap? {
        var sampleSize = 1
        var retry = 0
        while (retry < maxRetry) {
            var inputStream: InputStream? = null
            try {
                inputStream = inputStreamProvider()
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(inputStream, null, options)
                inputStream?.close()
                val (originWidth, originHeight) = Pair(options.outWidth, options.outHeight)
                Log.i(logTag, "decodeBitmapSafe originWidth:" + originWidth + " originHeight:" + originHeight)
                inputStream = inputStreamProvider()
                val bitmap = BitmapFactory.decodeStream(
                    inputStream,
                    null, BitmapFactory.Options().apply {
                        inJustDecodeBounds = false
                        inSampleSize = sampleSize
                    })
                inputStream?.close()
                return bitmap
            } catch (e: OutOfMemoryError) {
                retry++
                sampleSize *= 2
                Log.e(logTag, "decodeBitmap OutOfMemoryError " + e.message)
            } catch (e: Exception) {
                Log.e(logTag, "decodeBitmap Error: " + e.message)
                return null
            } finally {
                // On an error this still closes whichever stream was open at that moment, before
                // the next attempt or the return.
                inputStream?.close() // 释放当前流
            }
        }
        return null
    }

    /**
     * Builds name_rot.ext in the same directory, so tmp-a.jpg becomes tmp-a_rot.jpg, and returns
     * that File.
     */
    private fun markRotated(file: File): File {
        val nameWithoutExt = file.nameWithoutExtension
        val ext = file.extension
        val renamedFile = File(file.parent, "${nameWithoutExt}_rot.$ext")
        file.renameTo(renamedFile)
        return renamedFile
    }

    /**
     * Matches _rot anywhere in the path, directory names included, not only the suffix added by
     * markRotated.
     */
    private fun isRotatedPath(path: String): Boolean {
        return path.contains("_rot")
    }

    // 按照文件的 EXIF 方向旋转图片
    private fun rotateByExif(bitmap: Bitmap, filePath: String): Bitmap? {
        val orientation = PhotoProcessor.readExifRotation(filePath)

        // The EXIF value is used as degrees for setRotate; 0 means no rotation, and the input
        // instance is returned.
        if (orientation != 0) {
            val matrix = Matrix().apply {
                setRotate(orientation.toFloat())
            }
            val width = bitmap.width
            val height = bitmap.height

            // With the rotation matrix, createBitmap yields a new Bitmap whose width and height
            // swap for 90 or 270 degrees; filter true smooths the resampled pixels.
            return Bitmap.createBitmap(
                bitmap, 0, 0,
                width, height, matrix, true
            )
        } else {
            return bitmap
        }
    }

    /**
     * Each call builds a new callback. onError posts to the main thread through GlobalScope, so it
     * can be called from any thread and the Toast is still shown on the main thread. Only codes 1
     * and 2 map to messages; any other code yields an empty string, so code 3 shows nothing.
     */
    fun defaultErrorCallback(): ErrorCallback {
        return object : ErrorCallback {
            override fun onError(errorCode: Int) {
                GlobalScope.launch(Dispatchers.Main) {
                    val msg = when (errorCode) {
                        1 -> {
                            CustomApplication.getApplication().getString(R.string.image_too_small)
                        }
                        2 -> {
                            CustomApplication.getApplication().getString(R.string.image_compress_error)
                        }
                        else -> {
                            ""
                        }
                    }
                    if (msg.isNotEmpty()) {
                        Toast.makeText(CustomApplication.getApplication(), msg, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Receives code 1, 2 or 3 from this object's methods, as described at compressBitmap.
     */
    interface ErrorCallback {
        fun onError(errorCode: Int)
    }
}
