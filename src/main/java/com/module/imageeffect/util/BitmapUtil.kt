/*
 * Collects stateless Android bitmap helpers. They decode images from files, byte arrays, URLs and
 * content URIs; write bitmaps to files, byte arrays or an app-private pictures folder; scale them;
 * and inspect pixels for transparency, equality, similarity or faces. Everything sits on one
 * object with no fields, so calls need no setup and share no state. Scaling is layered:
 * judgeBitmap caps the longer side through zoomImage, and msakingImage runs judgeBitmap before
 * multiplying by a mask. The ML Kit face check answers later through a callback, while the
 * platform FaceDetector check answers synchronously.
 */
package com.module.imageeffect.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.FaceDetector
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

object BitmapUtil {
    /**
     * 确定Bitmap格式
     */
    private fun bitmapFormat(path: String): Bitmap.CompressFormat? {
        // Takes the last path segment and its suffix from the first dot. So "dir/photo.PNG" gives
        // ".png" and PNG, while "photo.tar.png" gives ".tar.png" and falls to the JPEG default.
        val array = path.split("/")
        if (array.isEmpty()) return null
        val name = array[array.size - 1]
        val index = name.indexOf(".")
        if (index >= 0) {
            val name1 = name.substring(index)
            when (name1.lowercase()) {
                ".jpg" -> {
                    return Bitmap.CompressFormat.JPEG
                }
                ".png" -> {
                    return Bitmap.CompressFormat.PNG
                }
                ".webp" -> {
                    return Bitmap.CompressFormat.WEBP
                }
                else -> {
                    return Bitmap.CompressFormat.JPEG
                }
            }
        } else {
            return null
        }
    }

    @Throws(FileNotFoundException::class, IOException::class)
    private fun copy(input: InputStream, output: OutputStream) {
        // Streams in 1 KB chunks until read returns -1, writing only the count actually read so
        // the last partial chunk is not padded. Neither stream is closed here; the caller owns
        // both.
        val buffer = ByteArray(1024)
        var count = -1
        while (input.read(buffer).also { count = it } != -1) {
            output.write(buffer, 0, count)
        }
    }

    /**
     * 获取Bitmap的像素数组
     */
    private fun getPixels(bitmap: Bitmap): IntArray {
        // One Int per pixel in row-major order with stride equal to width, so pixel (x, y) sits at
        // y * width + x. A 1000x1000 bitmap needs a 1,000,000-element array.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels
    }

    /**
     * bitmap转file
     */
    fun bitmapToFile(
        bitmap: Bitmap,
        path: String,
        name: String
    ): File? {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, name)
        // Any existing file of that name is deleted first, so the result holds only the new image.
        if (file.exists()) {
            file.delete()
        }
        var bitmapFormat: Bitmap.CompressFormat =
            Bitmap.CompressFormat.JPEG
        // The format is chosen by substring, not by extension: any name containing "png" anywhere,
        // e.g. "png_photo.jpg", is written as PNG. Everything else, including ".webp", is written
        // as JPEG.
        val lowerCase = name.lowercase(Locale.getDefault())
        if (lowerCase.contains("png")) {
            bitmapFormat =
                Bitmap.CompressFormat.PNG
        }

        // 将Bitmap按所选格式压缩，质量为100%存储
        try {
            file.createNewFile() //创建文件
            val out = FileOutputStream(file)
            // PNG is lossless and ignores the quality value; 100 matters only for JPEG.
            bitmap.compress(bitmapFormat, 100, out) //压缩保存到本地
            out.flush()
            out.close()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 监测URL地址是否存在
     */
    fun checkIfUrlExists(URLName: String): Boolean {
        var res = false
        try {
            // setFollowRedirects is a static switch on HttpURLConnection, so it affects
            // connections created afterwards anywhere in the process. With it off, a redirect
            // status here yields false instead of being followed.
            HttpURLConnection.setFollowRedirects(false)
            URL(URLName).openConnection()
            val con = URL(URLName).openConnection() as HttpURLConnection
            con.requestMethod = "HEAD"
            // responseCode performs the request synchronously and blocks the calling thread. Only
            // exactly 200 counts as existing, so 204 or 206 also give false.
            res = con.responseCode == HttpURLConnection.HTTP_OK
        } catch (e: Exception) {
            // Any exception, such as a malformed URL or an unreachable host, leaves res false.
            Log.e("jqt", "检查url是否存在异常：" + e.message)
        }
        return res
    }

    /**
     * File转Bitmap
     */
    fun fileToBitmap(path: String): Bitmap? {
        // Returns null both for a missing file and, through decodeFile, for a file that cannot be
        // decoded. It decodes at full size with no sampling, unlike the File/Activity overload at
        // the end.
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    /**
     * 格式转化
     * @param expectName 期望文件名称
     */
    fun formatConversion(imagePath: String?, expectName: String?) {
        // Decodes the source at full size, then re-encodes it to the path given by expectName,
        // whose extension picks the format through bitmapFormat.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        var bos: BufferedOutputStream? = null
        try {
            // expectName serves as both the format hint and the output path, so it must be
            // non-null and end in an extension.
            val bitmapFormat = bitmapFormat(expectName!!)
            if (bitmapFormat != null) {
                bos = BufferedOutputStream(FileOutputStream(expectName))
                val compress = bitmap.compress(
                    bitmapFormat,
                    100,
                    bos
                )
                // The stream is flushed only when compress reports success, and it is closed in
                // either case.
                if (compress) bos.flush()
                bos.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The decoded bitmap is recycled on every path, releasing its pixel memory; nothing
            // else holds a reference to it.
            bitmap.recycle()
        }
    }

    fun getBitmap(data: ByteArray): Bitmap? {
        // Decodes the whole array and yields null if the bytes are not a supported image format.
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    /**
     * Bitmap转字节数组
     */
    fun getBytes(bitmap: Bitmap): ByteArray {
        val os = ByteArrayOutputStream()
        // Because PNG is lossless, quality 0 does not degrade pixels; the output is a complete PNG
        // stream that getBitmap can decode.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, os)
        return os.toByteArray()
    }

    /**
     * 是否有脸
     */

    fun isHaveFaceOfGoogle(originBitmap: Bitmap, resultJudge: (Boolean) -> Unit) {
        // Captured and changed by the listeners below. process returns at once and the listeners
        // run later, so the flag is only meaningful inside them.
        var isHaveFace = false
        Log.e("Rowan","isHaveFaceOfGoogle")
        val highAccuracyOpts = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
        // The detector actually used enables only contour mode, so landmarks, smiling or eye
        // probabilities and tracking IDs come back null and their logging branches are skipped.
        val realTimeOpts = FaceDetectorOptions.Builder()
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
            .build()

        // Rotation 0 tells ML Kit the bitmap is already upright.
        val image = InputImage.fromBitmap(originBitmap, 0)
        Log.e("Rowan","image")
        // The method returns before any listener fires, so callers must act inside resultJudge
        // rather than on return.
        val detector = FaceDetection.getClient(realTimeOpts)
        Log.e("Rowan","detector")

        // 处理输入图像
        val result = detector.process(image)
            .addOnSuccessListener { faces ->
                // 处理 faces
                for (face in faces) {
                    val bounds = face.getBoundingBox();
                    val rotY = face.headEulerAngleY // Head is rotated to the right rotY degrees
                    val rotZ = face.headEulerAngleZ // Head is tilted sideways rotZ degrees

                    val leftEar = face.getLandmark(FaceLandmark.LEFT_EAR)
                    if (leftEar != null) {
                        val leftEarPos = leftEar.position
                        Log.e("Rowan", "人脸检测-地标检测：${leftEarPos.x} ${leftEarPos.y}}")
                    }

                    // If contour detection was enabled:
                    val leftEyeContour =
                        face.getContour(FaceContour.LEFT_EYE)?.points
                    val upperLipBottomContour =
                        face.getContour(FaceContour.UPPER_LIP_BOTTOM)?.points
                    Log.e("Rowan", "人脸检测成功：${leftEyeContour!!.size}")
                    Log.e("Rowan", "人脸检测成功2：${upperLipBottomContour!!.size}")
                    // Any face in the list sets the flag, so the callback reports true when at
                    // least one face was detected and false for an empty list.
                    isHaveFace = true

                    // If classification was enabled:
                    if (face.smilingProbability != null) {
                        val smileProb = face.smilingProbability
                        Log.e("Rowan", "人脸检测-分类smileProb：${smileProb}")
                    }
                    if (face.leftEyeOpenProbability != null) {
                        val leftEyeOpenProb = face.leftEyeOpenProbability
                        Log.e("Rowan", "人脸检测-分类：${leftEyeOpenProb}")
                    }

                    // If face tracking was enabled:
                    if (face.trackingId != null) {
                        val id = face.trackingId
                        Log.e("Rowan", "人脸检测-面部跟踪：${id}")
                    }
                }
                // Called once, after the whole face list has been scanned.
                resultJudge(isHaveFace)

            }
            .addOnFailureListener { e ->
                // 处理失败的情况
                Log.e("Rowan", "人脸检测失败：${e.message}")
                // A failed detection also reports false, so callers cannot tell a failure apart
                // from "no face".
                isHaveFace = false
                resultJudge(isHaveFace)

            }.addOnCompleteListener {
                // 检测完成
                Log.e("Rowan", "人脸检测完成：${it.result}")
            }

    }

    fun isHaveFaceOfImg(originBitmap: Bitmap, maxFaces: Int = 1): Boolean {
        // The platform FaceDetector works on RGB_565 bitmaps, so a mutable 565 copy is made and
        // the caller's bitmap keeps its own config.
        var faceBitmap = originBitmap.copy(Bitmap.Config.RGB_565, true);
        val detector = FaceDetector(
            faceBitmap.getWidth(),
            faceBitmap.getHeight(),
            maxFaces
        )
        // findFaces fills up to maxFaces slots and leaves unused ones null, which the loop skips.
        val faces = arrayOfNulls<FaceDetector.Face>(maxFaces) //保存人脸图片信息
        detector.findFaces(faceBitmap, faces) //识别人脸，并将信息返回faces
        var countFace = 0;
        for ((i, face) in faces.withIndex()) {
            if (face != null) {
                Log.e("Rowan", "Face[$i] - Confidence [" + face.confidence() + "]")
                // Only faces with confidence above 0.5 count. With two faces at 0.4 and 0.6,
                // countFace is 1 and the result is true.
                if (face.confidence() > 0.5) {
                    countFace++
                }
            }
        }
        val isHasFace = countFace > 0
        return isHasFace
    }

    /**
     * 是否是全透明图片
     */
    fun isImageAllTransparent(bgBitmap: Bitmap): Boolean {
        var result = true
        var count = 0
        // Samples every 10th column and row, so a 100x100 image yields 100 samples. Only fully
        // opaque samples (alpha 255) count, so an image whose pixels all have alpha 254 still
        // returns true.
        for (i in 0 until bgBitmap.width step 10) {
            for (j in 0 until bgBitmap.height step 10) {
                if (Color.alpha(bgBitmap.getPixel(i, j)) == 255) {
                    count++
                }
                // The check follows the increment, so the sixth opaque sample stops the inner loop
                // and then the outer one through the break below.
                if (count > 5) {
                    result = false
                    break
                }
            }
            if (!result) {
                break
            }
        }
        return result
    }

    /**
     * 是否是透明图片
     */
    fun isImageTransparent(bgBitmap: Bitmap): Boolean {
        // Only the four corner pixels are read. Any corner with alpha below 255 marks the image as
        // transparent, so an opaque-cornered image with a transparent centre returns false.
        val isLT = Color.alpha(bgBitmap.getPixel(0, 0))
        val isLB = Color.alpha(bgBitmap.getPixel(0, bgBitmap.height - 1))
        val isRT = Color.alpha(bgBitmap.getPixel(bgBitmap.width - 1, 0))
        val isRB = Color.alpha(bgBitmap.getPixel(bgBitmap.width - 1, bgBitmap.height - 1))
        return isLT != 255 || isLB != 255 || isRT != 255 || isRB != 255
    }

    /** 对比两张图片是否一样
     */
    fun isSameBitmap(bitmap1: Bitmap, bitmap2: Bitmap): Boolean {
        //先比较尺寸
        if (bitmap1.width != bitmap2.width || bitmap1.height != bitmap2.height) {
            return false
        }
        // The sizes already match, so both arrays have equal length and contentEquals compares
        // every pixel as an ARGB int.
        val pixels1 = IntArray(bitmap1.width * bitmap1.height)
        bitmap1.getPixels(
            pixels1,
            0,
            bitmap1.width,
            0,
            0,
            bitmap1.width,
            bitmap1.height
        )
        val pixels2 = IntArray(bitmap2.width * bitmap2.height)
        bitmap2.getPixels(
            pixels2,
            0,
            bitmap2.width,
            0,
            0,
            bitmap2.width,
            bitmap2.height
        )
        return pixels1.contentEquals(pixels2)
    }

    /**
     * 判断bitmap
     */
    fun judgeBitmap(mBitmap: Bitmap, maxSize: Int): Bitmap {
        var nBitmap: Bitmap = mBitmap
        // Only ever shrinks. When either side exceeds maxSize, both sides are multiplied by the
        // same factor so the longer side becomes maxSize; e.g. 2000x1000 with maxSize 500 gives
        // scale 0.25 and 500x250. A bitmap within bounds is returned as the same instance.
        if (nBitmap.width > maxSize || nBitmap.height > maxSize) {
            val scale = minOf(
                maxSize / nBitmap.width.toFloat(), maxSize / nBitmap.height.toFloat()
            )
            nBitmap = zoomImage(
                nBitmap, (scale * nBitmap.width).toDouble(), (scale * nBitmap.height).toDouble()
            )
        }
        return nBitmap
    }

    /**
     * 生成背景图
     */
    fun msakingImage(originMap: Bitmap, bMask: Bitmap): Bitmap {
        // The source is shrunk so its longer side fits the mask's longer side, then each dimension
        // is clipped to the mask so getPixel stays inside both. For example, an 800x600 source and
        // a 400x400 mask give scale 0.5, then 400x300, and a 400x300 result.
        val bitmap = judgeBitmap(originMap, maxOf(bMask.width, bMask.height))
        val width: Int = if (bitmap.width > bMask.width) {
            bMask.width
        } else bitmap.width
        val height: Int = if (bitmap.height > bMask.height) {
            bMask.height
        } else bitmap.height
        val bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (i in 0 until width) {
            for (j in 0 until height) {
                val color1 = bitmap.getPixel(i, j)
                val color2 = bMask.getPixel(i, j)
                // Only the mask's red channel is used, as a 0..1 factor on all four channels. Red
                // 255 keeps the pixel, red 0 makes it transparent black, and red 128 turns alpha
                // 255 into 128.
                val color = Color.red(color2) / 255.0f
                bitmap1.setPixel(
                    i, j, Color.argb(
                        (Color.alpha(color1) * color).toInt(),
                        (Color.red(color1) * color).toInt(),
                        (Color.green(color1) * color).toInt(),
                        (Color.blue(color1) * color).toInt()
                    )
                )
                Log.d(
                        "KPL", "alpha = " + Color.alpha(color2) + ", red = "
                        + Color.red(color2) + ", green = "
                        + Color.green(color2) + ", blue = "
                        + Color.blue(color2)
                )
            }
        }
        return bitmap1
    }

    /**
     * 加载网络图片
     */
    fun netToLoacalBitmap(url: String?): Bitmap? {
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        var bitmap: Bitmap? = null
        try {
            // The whole body is buffered in memory, then decoded once, so a large image costs its
            // compressed size plus the decoded bitmap.
            inputStream = BufferedInputStream(URL(url).openStream(), 1024)
            val dataStream = ByteArrayOutputStream()
            outputStream = BufferedOutputStream(dataStream, 1024)
            copy(inputStream, outputStream)
            // flush moves the last buffered bytes into dataStream; without it, up to 1 KB would be
            // missing from data.
            outputStream.flush()
            val data = dataStream.toByteArray()
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        } catch (e: IOException) {
            // IO errors are printed and leave bitmap null; decodeByteArray also yields null for
            // non-image data.
            e.printStackTrace()
        } finally {
            try {
                // Only the network stream needs closing, since outputStream writes to memory.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * 保存图片
     */
    fun saveBitmapToGallery(storePath: String, mBitmap: Bitmap): String? {
        // Encodes to PNG in memory first, then writes the bytes to disk.
        val os = ByteArrayOutputStream()
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        val bytes = os.toByteArray()
        val dir = File(storePath)
        if (!dir.exists()) {
            // mkdir creates only the last folder, so the parent of storePath must already exist.
            dir.mkdir()
        }
        // Names come from the millisecond clock, so two saves in the same millisecond target one
        // path and the later write replaces the earlier one.
        val fileName = "img_" + System.currentTimeMillis()
        val filePath = dir.absolutePath + File.separator + fileName + ".png"
        try {
            val fileImage = File(filePath)
            if (!fileImage.exists()) {
                fileImage.createNewFile()
            }
            val fos = FileOutputStream(fileImage)
            fos.write(bytes, 0, bytes.size)
            fos.flush()
            fos.close()
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // The path is returned even when writing failed, so callers should check that the file
        // exists.
        return filePath
    }

    /**
     * 保存图片
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap): String? {
        // Writes under the app's private filesDir in Image/pictures, which needs no storage
        // permission. mkdirs creates every missing level.
        val dir = File(
            context.filesDir
                .toString() + File.separator + "Image" + File.separator + "pictures"
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "img_" + System.currentTimeMillis()
        val filePath = dir.absolutePath + File.separator + fileName + ".png"
        try {
            val fileImage = File(filePath)
            if (!fileImage.exists()) {
                fileImage.createNewFile()
            }
            val out = FileOutputStream(fileImage)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return filePath
    }

    /**
     * 保存图片
     */
    fun saveImageViewToGallery(
        context: Context, storePath: String,
        imageView: ImageView
    ): String? {
        // Captures what the view currently draws at its laid-out size, so the view must already be
        // measured with non-zero size.
        imageView.buildDrawingCache()
        val bitmap = imageView.drawingCache
        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        val bytes = os.toByteArray()
        val dir = File(storePath)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val fileName = "img_" + System.currentTimeMillis()
        val filePath = dir.absolutePath + File.separator + fileName + ".png"
        try {
            val fileImage = File(filePath)
            if (!fileImage.exists()) {
                fileImage.createNewFile()
            }
            val fos = FileOutputStream(fileImage)
            fos.write(bytes, 0, bytes.size)
            fos.flush()
            fos.close()
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return filePath
    }


    /**
     * 相似度
     */
    fun similarity(bitmap1: Bitmap, bitmap2: Bitmap): Double {
        var result = 0.0
        val pixels1: IntArray = getPixels(bitmap1)
        val pixels2: IntArray = getPixels(bitmap2)
        // Pixels are matched by array index over the shorter array, and the method returns the
        // matching fraction in 0..1. For example, 75 exact matches among 100 pixels give 0.75.
        // With different widths, one index lands on different (x, y) positions in each bitmap.
        val step = minOf(pixels1.size, pixels2.size)
        if (step == 0) return 0.0 //避免除数为0
        for (i in 0 until step) {
            if (pixels1[i] == pixels2[i]) {
                result++
            }
        }
        result /= step.toDouble()
        return result
    }

    /**
     * uri转为file
     */
    @SuppressLint("Range")
    fun uriToFileApi(uri: Uri, context: Context): File? {
        var file: File? = null
        // On Android 10 and newer, file URIs map straight to their path and content URIs are
        // copied into cacheDir. Other schemes leave null. Older versions delegate to
        // EffectUri2PathUtil.getFileAbsolutePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                file = File(uri.path)
            } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                //把文件复制到沙盒目录
                val contentResolver = context.contentResolver
                var displayName = ""
                val cursor = contentResolver?.query(uri, null, null, null, null)
                // Only the first row's DISPLAY_NAME column is read.
                if (cursor?.moveToFirst() == true) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    displayName = cursor.getString(columnIndex)
                }
                cursor?.close()
                try {
                    val iS = contentResolver?.openInputStream(uri)
                    val cacheDir = File(context.cacheDir.absolutePath)
                    // File(displayName).name keeps only the last name segment. The
                    // canonical-parent check then rejects a name such as ".." that would resolve
                    // outside cacheDir: it throws into the catch below, which leaves file null.
                    val cacheFile = File(cacheDir, File(displayName).name)
                    if (cacheFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                        throw IOException("Invalid display name: $displayName")
                    }
                    // A cached copy with the same display name is overwritten.
                    val fos = FileOutputStream(cacheFile)
                    if (iS != null) {
                        // android.os.FileUtils.copy exists only from API 29, which the enclosing Q
                        // check guarantees.
                        FileUtils.copy(iS, fos)
                    }
                    file = cacheFile
                    fos.close()
                    iS?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            file = File(EffectUri2PathUtil.getFileAbsolutePath(context, uri))
        }
        return file
    }

    /**
     * 缩放图片
     */
    fun zoomImage(bgimage: Bitmap, targetWidth: Double, targetHeight: Double): Bitmap {
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        val matrix = Matrix()
        // The x and y factors are independent, so the aspect ratio changes unless the targets are
        // proportional; e.g. 400x200 to 200x200 gives scaleX 0.5 and scaleY 1.0. Filtering is on
        // for smoother resampling.
        val scaleX = targetWidth.toFloat() / width
        val scaleY = targetHeight.toFloat() / height
        matrix.postScale(scaleX, scaleY) // 长和宽放大缩小的比例
        return Bitmap.createBitmap(
            bgimage, 0, 0, width.toInt(), height.toInt(), matrix, true
        )
    }

    /**
     * 图片缩放
     */
    fun zoomImg(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        val scaleWidth = newWidth * 1.0f / width
        val scaleHeight = newHeight * 1.0f / height
        // Scaling is anchored at the origin and drawn onto a canvas of exactly newWidth x
        // newHeight, so the output size is exact. The null paint means no filtering.
        matrix.postScale(scaleWidth, scaleHeight, 0f, 0f)
        val newBM = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBM)
        canvas.drawBitmap(origin, matrix, null)
        return newBM
    }

    /**
     * @param origin “目标宽高”必须与“原图宽高比eg：2:3；16:9”一致
     */
    fun zoomTargetSizeImg(origin: Bitmap,targetWidth: Int, targetHeight: Int): Bitmap {
        // With filter false, the nearest source pixel is taken, which is faster but blockier when
        // enlarging.
        return Bitmap.createScaledBitmap(origin, targetWidth, targetHeight,false)//圖片縮放
    }

    /**
     * 转化file为bitmap
     */
    fun fileToBitmap(file:File,context: Activity): Bitmap {
        //等比例缩小避免OOM
        val option = BitmapFactory.Options()
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, option)
        val dm = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(dm)
        // The sample size is the integer ratio of image width to screen width, and height is
        // ignored. For example, 4000 px on a 1080 px screen gives 3; the decoder rounds that down
        // to a power of two, so it decodes at half scale, 2000 px wide.
        if (option.outWidth > dm.widthPixels) {
            option.inSampleSize = option.outWidth / dm.widthPixels
        } else {
            option.inSampleSize = 1
        }
        // Must be reset before the second decode, or it would again return only bounds.
        option.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.getPath(), option)
    }
}
