/*
 * A matrix-mode image view whose whole transform lives in drawMatrix. fitWidth resets it to a
 * uniform width-fitting scale whenever a bitmap is set or the size changes, which discards any
 * earlier pan or zoom. The pinch and scroll listeners post-multiply onto that same matrix, so
 * gestures build on each other, and each change is assigned back to imageMatrix to redraw.
 * onTouchEvent hands every event to both detectors.
 */
package com.bravotra.puzzlemodel.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a bitmap fitted to the view's width; one finger drags it, two fingers scale it.
 */
class DragScaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val drawMatrix = Matrix()
    private var bitmap: Bitmap? = null
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is relative to the previous scale event, so repeated steps multiply: 1.1
            // then 1.1 gives 1.21, anchored at the fingers' focus.
            drawMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            imageMatrix = drawMatrix
            return true
        }
    })
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX/Y are the previous position minus the new one, so negating them moves the
            // image along with the finger.
            drawMatrix.postTranslate(-distanceX, -distanceY)
            imageMatrix = drawMatrix
            return true
        }
    })

    init {
        // Without MATRIX scale type, the view ignores imageMatrix and applies its own fitting.
        scaleType = ScaleType.MATRIX
    }

    fun setImageBimap(bitmap: Bitmap) {
        this.bitmap = bitmap
        setImageBitmap(bitmap)
        fitWidth()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitWidth()
    }

    private fun fitWidth() {
        val bmp = bitmap ?: return
        // Before layout, width is 0, so this returns; onSizeChanged then repeats the fit once the
        // view has a size.
        if (width <= 0 || bmp.width <= 0) return
        // Example: a 1080 px wide view and a 2160 px bitmap give a scale of 0.5 on both axes.
        val scale = width.toFloat() / bmp.width
        drawMatrix.setScale(scale, scale)
        imageMatrix = drawMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true
    }
}
