package com.bravotra.puzzlemodel.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Colour picker laid over the pick view: a touch reads the colour under the finger from the pick
 * view's snapshot (setTempBitmap) and shows it in a ring; lifting the finger reports it through
 * the action-up listener.
 */
class ColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var tempBitmap: Bitmap? = null
    private var pickView: View? = null
    private var onActionUp: (() -> Unit)? = null
    private var color = Color.WHITE
    private var touchX = -1f
    private var touchY = -1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setTempBitmap(bitmap: Bitmap) {
        tempBitmap = bitmap
        touchX = -1f
    }

    /** The view the snapshot was drawn from; touches are mapped into its coordinates. */
    fun setPickView(view: View) {
        pickView = view
    }

    fun setOnActionUpListener(listener: () -> Unit) {
        onActionUp = listener
    }

    fun getColor(): Int = color

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchX = event.x
        touchY = event.y
        pickColor()
        invalidate()
        if (event.action == MotionEvent.ACTION_UP) {
            onActionUp?.invoke()
        }
        return true
    }

    private fun pickColor() {
        val bitmap = tempBitmap ?: return
        val here = IntArray(2)
        getLocationInWindow(here)
        val there = IntArray(2)
        (pickView ?: this).getLocationInWindow(there)
        val x = (touchX + here[0] - there[0]).toInt().coerceIn(0, bitmap.width - 1)
        val y = (touchY + here[1] - there[1]).toInt().coerceIn(0, bitmap.height - 1)
        color = bitmap.getPixel(x, y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (touchX < 0) return
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawCircle(touchX, touchY, RADIUS, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.color = Color.GRAY
        canvas.drawCircle(touchX, touchY, RADIUS, paint)
    }

    companion object {
        private const val RADIUS = 40f
    }
}
