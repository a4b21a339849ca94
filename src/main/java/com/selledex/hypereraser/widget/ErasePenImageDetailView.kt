/*
 * Shows a 1.2x magnified preview of the area under an eraser touch in one of two rounded squares
 * at the top corners, with a ring marking the touch point. setBaseInfo must run first: it sizes an
 * off-screen buffer to the original bitmap and clips the buffer's canvas to the two corner
 * squares. Each drawErasePoint call then chooses the corner away from the touch, crops a square
 * from scaled copies of the original and current images, and draws that crop and a cursor ring
 * into the buffer. onDraw copies the buffer to the screen and, after setRadius, draws a centred
 * ring. The chosen corner, the last draw mode and the first-point flag carry over from one call to
 * the next.
 */
package com.selledex.hypereraser.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selledex.hypereraser.R
import com.module.imageeffect.util.BitmapUtil as BitmapScaler

class ErasePenImageDetailView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attributeSet, defStyleAttr) {

    private var circlePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private lateinit var borderPaint: Paint
    private var showCursor = false
    /**
     * Radius in pixels, used for both the centred ring in onDraw and the touch marker drawn into
     * the buffer.
     */
    private var radius: Float = 25f
    /**
     * When false, a second ring is drawn with borderPaint at the same centre and radius as each
     * cursor ring.
     */
    private var hideBorder = true
    /**
     * Stays true until the first drawErasePoint call finishes, so the first preview never clears
     * the buffer.
     */
    private var isFirstPoint = true
    /**
     * Remembers which corner holds the preview, so the preview stays in place until a touch enters
     * one of the corner squares.
     */
    private var useLeftRect = true
    /**
     * 1 stands for the left corner and 0 for the right. A change from the previous value clears
     * the buffer.
     */
    private var lastDrawMode = 0
    private lateinit var mOriginalBitmap: Bitmap
    private lateinit var mBufferBitmap: Bitmap
    private lateinit var mBufferCanvas: Canvas

    init {
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = Color.WHITE
        borderPaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dp_1).toFloat()
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = 4f
        circlePaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips the buffer until setBaseInfo has created it.
        if (::mBufferBitmap.isInitialized && canvas != null) {
            canvas.drawBitmap(mBufferBitmap, 0f, 0f, null)
        }
        kotlin.run {
            if (showCursor) {
                canvas?.drawCircle(width / 2f, height / 2f, radius, circlePaint)
                if (!hideBorder) {
                    canvas?.drawCircle(width / 2f, height / 2f, radius, borderPaint)
                }
            }
        }
    }

    /**
     * Must run before drawErasePoint or clearBuffer, because those calls read lateinit fields that
     * are assigned only here. The clip set at the end stays on mBufferCanvas for every later draw,
     * so nothing outside the two corner squares reaches the buffer.
     */
    fun setBaseInfo(originalBitmap: Bitmap) {
        mOriginalBitmap = originalBitmap
        mBufferBitmap = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            Bitmap.Config.ARGB_8888
        ).also {
            mBufferCanvas = Canvas(it)
        }
        val path = Path()
        val length =
            context.resources.getDimensionPixelSize(R.dimen.dp_100)
        val rectF =
            RectF(0f, 0f, length.toFloat(), length.toFloat())
        // Holds the right-hand square. For example, with a width of 1080 and dp_100 at 300 px, it
        // spans x 780 to 1080.
        val rectF1 =
            RectF(
                (originalBitmap.width - length).toFloat(),
                0f,
                originalBitmap.width.toFloat(),
                length.toFloat()
            )
        // Drawing is limited to the two top corner preview areas
        path.addRoundRect(rectF, 10f, 10f, Path.Direction.CW)
        path.addRoundRect(rectF1, 10f, 10f, Path.Direction.CW)
        mBufferCanvas.clipPath(path)
    }

    /**
     * Setting a radius also turns on the centred ring in onDraw.
     */
    fun setRadius(r: Float) {
        radius = r
        showCursor = true
        invalidate()
    }

    /**
     * Puts the ring paint back to a white 4 px stroke and hides the border ring.
     */
    fun resetPaint() {
        circlePaint.style = Paint.Style.STROKE
        circlePaint.color = Color.WHITE
        circlePaint.strokeWidth = 4f
        hideBorder = true
    }
    fun clearBuffer() {
        // eraseColor is applied to the whole bitmap rather than through the canvas clip, so both
        // corner previews are erased.
        mBufferBitmap.eraseColor(Color.TRANSPARENT)
        invalidate()
    }

    // Draws a 1.2x magnified patch around (posX, posY) into the top corner away from the touch point (x, y)
    fun drawErasePoint(showBitmap: Bitmap, x: Int, y: Int, posX: Int, posY: Int) {
        val detailBmpLength =
            context.resources.getDimensionPixelSize(R.dimen.dp_100)
        // Inside this block, this is the dp_50 size, half of the preview side, not the view.
        with(context.resources.getDimensionPixelSize(R.dimen.dp_50)) {
            val fromRect =
                Rect(0, 0, detailBmpLength, detailBmpLength)
            var toRect =
                if (this@ErasePenImageDetailView.useLeftRect) {
                    Rect(0, 0, detailBmpLength, detailBmpLength)
                } else {
                    Rect(
                        mOriginalBitmap.width - detailBmpLength,
                        0,
                        mOriginalBitmap.width,
                        detailBmpLength
                    )
                }
            var drawMode = if (this@ErasePenImageDetailView.useLeftRect) 1 else 0
            // A touch inside the top-left square moves the preview to the right corner. A touch
            // inside the top-right square moves it to the left corner. A touch anywhere else keeps
            // the previous corner.
            if (x < detailBmpLength && y < detailBmpLength) {
                this@ErasePenImageDetailView.useLeftRect = false
                toRect = Rect(
                    mOriginalBitmap.width - detailBmpLength,
                    0,
                    mOriginalBitmap.width,
                    detailBmpLength
                )
                drawMode = 0
            } else if (x > mOriginalBitmap.width - detailBmpLength && y < detailBmpLength) {
                toRect = Rect(0, 0, detailBmpLength, detailBmpLength)
                this@ErasePenImageDetailView.useLeftRect = true
            }

            // Both images are scaled by the same 1.2 factor, so a crop rectangle taken from one
            // lines up with the other.
            val detailOriginal = BitmapScaler.zoomImg(
                mOriginalBitmap,
                (mOriginalBitmap.width * 1.2).toInt(),
                (mOriginalBitmap.height * 1.2).toInt()
            )
            val showBmpNew = BitmapScaler.zoomImg(
                showBitmap,
                (showBitmap.width * 1.2).toInt(),
                (showBitmap.height * 1.2).toInt()
            )
            // For example, with a half-size of 150 and posX of 500, offsetX is 600 and the crop
            // spans 450 to 750. When offsetX is under 150, the crop is pinned to 0 to 300. Near
            // the far edge, it is pinned to end at the scaled width.
            val offsetX = posX * 1.2
            val offsetY = posY * 1.2
            var left = 0
            var right = detailBmpLength
            if (offsetX < this) {
                left = 0
                right = detailBmpLength
            } else if (offsetX + this > detailOriginal.width) {
                right = detailOriginal.width
                left = right - detailBmpLength
            } else {
                left = (offsetX - this).toInt()
                right = (offsetX + this).toInt()
            }
            var top = 0
            var bottom = detailBmpLength
            if (offsetY < this) {
                top = 0
                bottom = detailBmpLength
            } else if (offsetY + this > detailOriginal.height) {
                bottom = detailOriginal.height
                top = bottom - detailBmpLength
            } else {
                top = (offsetY - this).toInt()
                bottom = (offsetY + this).toInt()
            }

            val destRect = Rect(left, top, right, bottom)
            // The original is drawn first and the current image on top of it, so transparent areas
            // of the current image show the original.
            if (isFirstPoint) {
                mBufferCanvas.drawBitmap(detailOriginal, destRect, toRect, null)
                mBufferCanvas.drawBitmap(showBmpNew, destRect, toRect, null)
            } else {
                // Clearing when the corner changes removes the old preview from the other square.
                if (drawMode != lastDrawMode) {
                    clearBuffer()
                }
                mBufferCanvas.drawBitmap(detailOriginal, destRect, toRect, null)
                mBufferCanvas.drawBitmap(showBmpNew, destRect, toRect, null)
            }
            if (!useLeftRect) {
                // By default the ring sits at the centre of the right square. Near the left edge
                // it follows posX, for example 1080 − 300 + 100 = 880 for a posX of 100.
                var sx = mOriginalBitmap.width.toFloat() - this.toFloat()
                var sy = this.toFloat()
                if (posX < this) {
                    sx = mOriginalBitmap.width.toFloat() - 2 * this.toFloat() + posX
                }
                if (posY < this) {
                    sy = posY.toFloat()
                } else if (posY > mOriginalBitmap.height - this) {
                    if (posY < mOriginalBitmap.height) {
                        // For example, with a height of 1920 and posY of 1850, sy is 300 − 70 =
                        // 230, so the ring moves toward the bottom of the square.
                        sy = (this * 2).toFloat() - (mOriginalBitmap.height.toFloat() - posY)
                    }
                }
                mBufferCanvas.drawCircle(sx, sy, radius, circlePaint)
                if (!hideBorder) {
                    mBufferCanvas.drawCircle(sx, sy, radius, borderPaint)
                }
            } else {
                var sx = this.toFloat()
                var sy = this.toFloat()
                if (posX > mOriginalBitmap.width - this) {
                    sx = (this * 2).toFloat() - (mOriginalBitmap.width.toFloat() - posX)
                    // A touch x beyond the bitmap width pins the ring at dp_100 minus half the
                    // radius.
                    if (mOriginalBitmap.width.toFloat() - x < 0) {
                        sx = detailBmpLength.toFloat() - (radius / 2)
                    }
                }
                if (posX < this) {
                    sx = posX.toFloat()
                }
                if (posY < this) {
                    sy = posY.toFloat()
                } else if (posY > mOriginalBitmap.height - this) {
                    if (posY < mOriginalBitmap.height) {
                        sy = (this * 2).toFloat() - (mOriginalBitmap.height.toFloat() - posY)
                    }
                }
                mBufferCanvas.drawCircle(sx, sy, radius, circlePaint)
                if (!hideBorder) {
                    mBufferCanvas.drawCircle(sx, sy, radius, borderPaint)
                }
            }
            // onDraw runs later, so updating lastDrawMode and isFirstPoint after invalidate has no
            // effect on this frame.
            invalidate()
            lastDrawMode = drawMode
            isFirstPoint = false
        }
    }

}
