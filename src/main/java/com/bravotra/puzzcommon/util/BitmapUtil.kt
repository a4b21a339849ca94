/*
 * Pixel conversion and bitmap helpers for the puzzle screens: saving a finished bitmap as a PNG,
 * capturing a whole web page, joining bitmaps into a strip, and drawing one rounded tile inside
 * coloured margins. savePuzzleBitmap picks one of three routes (MediaStore, a direct public file
 * or the app's own folder) and reports through its callback; writeFile serves the two direct
 * routes. The drawing helpers allocate ARGB_8888 bitmaps, and the two that can grow large return
 * null on OutOfMemoryError instead of throwing.
 */
package com.bravotra.puzzcommon.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.WebView
import com.bravotra.puzzcommon.PuzzleConfig
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px, while 3 dp gives 8.25 + 0.5 = 8.75, which truncates to 8.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dip2px(context: Context, dpValue: Int): Int = dip2px(context, dpValue.toFloat())

    /**
     * Saves the bitmap as a PNG in the folder PuzzleConfig.PHOTO_SAVE_PATH: under the public
     * Pictures directory when PuzzleConfig.IsSavePublicDirectory, else under the app's own
     * pictures directory. Calls back on the calling thread with success and the file's path.
     */
    fun savePuzzleBitmap(context: Context, bitmap: Bitmap, callback: (Boolean, String) -> Unit) {
        val fileName = "puzzle_${System.currentTimeMillis()}.png"
        try {
            if (PuzzleConfig.IsSavePublicDirectory) {
                val dir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    PuzzleConfig.PHOTO_SAVE_PATH
                )
                val file = File(dir, fileName)
                // From Android 10 the public folder is written through MediaStore with
                // RELATIVE_PATH instead of through a File, and the path reported is the one that
                // File would have had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + File.separator + PuzzleConfig.PHOTO_SAVE_PATH
                        )
                    }
                    val resolver = context.contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // saved is true only when the insert gave a uri, a stream opened and compress
                    // returned true.
                    val saved = uri != null && resolver.openOutputStream(uri)?.use {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    } == true
                    callback(saved, if (saved) file.absolutePath else "")
                    return
                }
                val saved = writeFile(bitmap, file)
                if (saved) {
                    // Only the direct public write is scanned, so gallery apps can see it; the
                    // MediaStore route indexes the image on insert, and the app's own folder is
                    // not scanned.
                    MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
                }
                callback(saved, if (saved) file.absolutePath else "")
            } else {
                val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), PuzzleConfig.PHOTO_SAVE_PATH)
                val file = File(dir, fileName)
                val saved = writeFile(bitmap, file)
                callback(saved, if (saved) file.absolutePath else "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(false, "")
        }
    }

    private fun writeFile(bitmap: Bitmap, file: File): Boolean {
        // Creates the save folder on the first save. use closes the stream even if compress
        // throws, and the exception then reaches the caller's catch. The quality of 100 is ignored
        // for PNG, which is lossless.
        file.parentFile?.mkdirs()
        return FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The whole page of the web view, not only the visible part; null if it is too large or empty.
     */
    fun captureWebView(webView: WebView): Bitmap? {
        val width = webView.width
        // contentHeight is in CSS pixels, so it is scaled by density: 2000 at density 3 gives 6000
        // px, and at a width of 1080 that is 1080 × 6000 × 4 bytes, about 26 MB.
        val height = (webView.contentHeight * webView.resources.displayMetrics.density).toInt()
        if (width <= 0 || height <= 0) return null
        return try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            webView.draw(Canvas(bitmap))
            bitmap
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * Joins the bitmaps top to bottom (vertical) or left to right into one width x height bitmap;
     * null when there is nothing to join or no memory for it.
     */
    fun bitmapListToBitmap(bitmaps: ArrayList<Bitmap>, width: Int, height: Int, isVertical: Boolean): Bitmap? {
        // Bitmaps are drawn at their own size, not scaled, so the caller's width and height must
        // already cover them. Three 1080 × 600 pieces stacked vertically sit at offsets 0, 600 and
        // 1200 in a result 1800 high, and anything past the edge is cut off.
        if (bitmaps.isEmpty() || width <= 0 || height <= 0) return null
        return try {
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            var offset = 0f
            for (bitmap in bitmaps) {
                if (isVertical) {
                    canvas.drawBitmap(bitmap, 0f, offset, null)
                    offset += bitmap.height
                } else {
                    canvas.drawBitmap(bitmap, offset, 0f, null)
                    offset += bitmap.width
                }
            }
            result
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * One stitched tile: the part imgPercentage of the bitmap, imageBaseSize wide (orientation 0)
     * or high (1), with rounded corners, inside margins filled with bgColor. Same drawing as
     * PartImageView.getDrawingBitmap.
     */
    fun getDrawingBitmap(
        leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int, radius: Int,
        imageBaseSize: Int, imgSizeOrien: Int, bitmap: Bitmap, bgColor: Int, imgPercentage: RectF
    ): Bitmap {
        // canvasRate is the crop's width over its height: the full crop of a 1600 × 900 bitmap
        // gives 16/9. With imageBaseSize 800, orientation 0 gives a tile of 800 × 450, and
        // orientation 1 gives 1422 × 800, because toInt truncates 1422.2.
        val canvasRate = imgPercentage.width() * bitmap.width / (imgPercentage.height() * bitmap.height)
        var width = imageBaseSize
        var height = imageBaseSize
        if (imgSizeOrien == 0) {
            height = (width / canvasRate).toInt()
        } else {
            width = (width * canvasRate).toInt()
        }
        val showWidth = leftMargin + width + rightMargin
        val showHeight = topMargin + height + bottomMargin
        // Scales the crop to the tile width, 800 / 1600 = 0.5 in that example, then moves the
        // crop's corner to the top-left margin.
        val scaleRate = width / (imgPercentage.width() * bitmap.width)
        val mat = Matrix()
        mat.setScale(scaleRate, scaleRate)
        mat.postTranslate(
            -imgPercentage.left * bitmap.width * scaleRate + leftMargin,
            -imgPercentage.top * bitmap.height * scaleRate + topMargin
        )
        val result = Bitmap.createBitmap(showWidth, showHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(bgColor)
        val paint = Paint()
        paint.isAntiAlias = true
        val right = (showWidth - rightMargin).toFloat()
        val bottom = (showHeight - bottomMargin).toFloat()
        // The separate layer holds only the rounded rect, so SRC_ATOP keeps bitmap pixels just
        // where the rect was drawn and the corners show bgColor. On the base canvas, which is
        // already filled with bgColor, the mode would not cut the corners.
        val saveCount = canvas.saveLayer(leftMargin.toFloat(), topMargin.toFloat(), right, bottom, paint)
        canvas.drawRoundRect(leftMargin.toFloat(), topMargin.toFloat(), right, bottom, radius.toFloat(), radius.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(bitmap, mat, paint)
        paint.xfermode = null
        canvas.restoreToCount(saveCount)
        return result
    }
}
