/*
 * Displays an image under a grid of evenly spaced lines and lets the user pinch-zoom and drag the
 * image beneath it. Layout attributes set the line color, stroke width and column and row counts.
 * onMeasure derives the view's aspect ratio from those counts and stores the cell size that onDraw
 * uses to place the lines. Touch events feed a scale detector and a gesture detector, whose
 * listeners change the image matrix and share the scale total and last offset with
 * setImageLocation and setSquaresNumber.
 */
package com.bravotra.cutterman.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.bravotra.cutterman.R
import com.bravotra.puzzcommon.util.BitmapUtil

class CutterManImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var horizontalPicNumber = 3
    var verticalPicNumber = 3
    var itemWidth = 0f
    var itemHeight = 0f
    /**
     * Product of all accepted pinch steps, kept between 0.3 and 4 by onScale and reset to 1 by
     * setSquaresNumber.
     */
    private var mScaleFactor = 1f
    /**
     * Holds the last drag delta, not a running total; onScale adds it to the view centre to get
     * the zoom pivot.
     */
    private var mPosX = 0f
    private var mPosY = 0f
    private var lineColor: Int = 0
    private var borderWidth: Int = 0
    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector: GestureDetector? = null

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CutterManStyle, 0, 0
        )
        try {
            // Both the default and the stored value are treated as a color resource id, because
            // onDraw resolves lineColor through resources.getColor.
            lineColor = a.getInteger(R.styleable.CutterManStyle_cutterManLineColor, com.bravotra.puzzcommon.R.color.color0A0A0A)
            // Stroke width in pixels; the default is 3dp converted to pixels.
            borderWidth = a.getInteger(R.styleable.CutterManStyle_cutterManBorderWidth, BitmapUtil.dip2px(context, 3f))
            horizontalPicNumber = a.getInteger(R.styleable.CutterManStyle_horizontalPicNumber, 3)
            verticalPicNumber = a.getInteger(R.styleable.CutterManStyle_verticalPicNumber, 3)
        } finally {
            a.recycle()
        }
        mScaleDetector = ScaleGestureDetector(context, SimpleScaleListenerImpl())
        mGestureDetector = GestureDetector(context, SimpleGestureListenerImpl())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //载入画笔
        val paint = Paint()
        paint.color = resources.getColor(lineColor)
        paint.strokeWidth = borderWidth.toFloat()
        // Only inner lines are drawn, at multiples of itemWidth, and the outer edges get none; for
        // example, 3 columns of 300 px give vertical lines at x = 300 and x = 600.
        for (i in 1 until horizontalPicNumber) {
            canvas.drawLine(
                i * itemWidth,
                0.0f,
                i * itemWidth,
                height.toFloat(),
                paint
            )
        }
        for (i in 1 until verticalPicNumber) {
            canvas.drawLine(
                0.0f,
                i * itemHeight,
                width.toFloat(),
                i * itemHeight,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Until an earlier pass has produced a size there is no width to derive the grid from, so
        // this pass is left to the image view itself.
        if (measuredHeight == 0 || measuredWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec + 1)
            return
        }
        val height: Int
        val width: Int
        // Equal column and row counts give a square, and an integer quotient of 3 (for example 3
        // by 1) gives a 3:1 strip; anything else gets 3:2. With a width of 900, 3x3 gives 900x900,
        // 3x1 gives 900x300 and 3x2 gives 900x600, all with 300x300 cells.
        if ((horizontalPicNumber * 1f / verticalPicNumber * 1f).equals(1f)) {
            height = measuredWidth
            width = measuredWidth
        } else if (horizontalPicNumber / verticalPicNumber == 3) {
            width = measuredWidth
            height = measuredWidth / 3
        } else {
            width = measuredWidth
            height = measuredWidth * 2 / 3
        }
        // Integer division drops the remainder, so a width of 1000 with 3 columns gives 333 px
        // cells.
        itemWidth = (width / horizontalPicNumber).toFloat()
        itemHeight = (height / verticalPicNumber).toFloat()
        //重新规划测量控制
        setMeasuredDimension(width, height + 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //通过检测器来检测触摸事件
        mScaleDetector!!.onTouchEvent(event)
        mGestureDetector!!.onTouchEvent(event)
        // Consumes every event, so the detectors keep receiving the rest of each gesture after
        // ACTION_DOWN.
        return true
    }

    /**
     * Only stores the values; the image matrix is not changed until the next gesture.
     */
    fun setImageLocation(mScaleFactor: Float, mPosX: Float, mPosY: Float) {
        this.mScaleFactor = mScaleFactor
        this.mPosX = mPosX
        this.mPosY = mPosY
    }

    fun setSquaresNumber(horizontalPicNumber: Int, verticalPicNumber: Int) {
        this.horizontalPicNumber = horizontalPicNumber
        this.verticalPicNumber = verticalPicNumber
        this.mScaleFactor = 1f
        // Triggers onMeasure again so the aspect ratio and cell sizes follow the new counts.
        requestLayout()
    }

    /**
     * Scale手势监听类的实现
     */
    inner class SimpleScaleListenerImpl : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var mCurrentScale = detector.scaleFactor
            // A step that would bring the total to 4 or above, or to 0.3 or below, is replaced by
            // 1 so the matrix stays put; for example, a total of 3.5 times a step of 1.2 gives
            // 4.2, so that step is refused.
            if (mScaleFactor * mCurrentScale >= 4f || mScaleFactor * mCurrentScale <= 0.3f) {
                mCurrentScale = 1f
            } else {
                mScaleFactor *= mCurrentScale
            }
            //对图片进行缩放
            imageMatrix.postScale(
                mCurrentScale,
                mCurrentScale,
                mPosX + measuredWidth / 2,
                mPosY + measuredHeight / 2
            )
            invalidate()
            return true
        }
    }


    /**
     * 手势监听类的实现
     */
    inner class SimpleGestureListenerImpl : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX and distanceY point from the new touch position back to the previous one,
            // so they are negated to make the image follow the finger; postTranslate adds this
            // move to the existing matrix.
            mPosX = -distanceX
            mPosY = -distanceY
            imageMatrix.postTranslate(mPosX, mPosY)
            invalidate()
            return true
        }
    }

}
