/*
 * Lets the user paint a translucent red stroke over a zoomable image and reports each stroke to a
 * ManualCutoutCallback. setSourceBitmap shows the image and creates a transparent overlay of the
 * same size. Touches are mapped from screen to image pixels through imageMatrix, added to a path
 * and painted onto that overlay. onDraw draws the overlay with the same matrix, so it stays
 * aligned with the image at any zoom. Both the callback and a source bitmap must be set before the
 * first stroke.
 */
package com.selledex.hypereraser.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import zoomview.ZoomImageView

open class ErasePenView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZoomImageView(context, attrs) {

    // Overlay the size of the current image that holds the painted strokes; it starts transparent
    // and is replaced on every setBitmap call.
    private lateinit var mBufferBitmap: Bitmap
    private lateinit var currentBitmap: Bitmap
    lateinit var mBufferCanvas: Canvas
    // Must be set through setManualCutoutCallback before any touch reaches onTouchEvent while
    // erasing is enabled, or the lateinit access throws.
    private lateinit var manualCutoutCallback: ManualCutoutCallback

    /**
     * 画笔
     */
    var paint: Paint = Paint(Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)

    /**
     * 书写轨迹
     */
    var path: Path = Path()

    /**
     * 上一个触摸点
     */
    var lastX: Float = 0f
    var lastY: Float = 0f

    /**
     * 放大比例
     */
    var imageScaleX = 1f
    // Refreshed on every toImageCoords call and read by scaleStrokeWidth to turn the on-screen
    // width into image pixels.
    var imageScaleY = 1f

    /**
     * 存放设置过的原图
     */
    var bitmapHistory: ArrayList<Bitmap>

    // Emptied together with bitmapHistory when firstSet is true; nothing here adds to it.
    var cutoutHistory: ArrayList<Bitmap>

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // 默认的笔触宽度
        paint.strokeWidth = 50f
        //将画笔的图像混排模式设为SRC(SRC条件下当前绘制区像素颜色值覆盖下一层像素颜色值)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        paint.color = Color.argb(80, 255, 0, 0)
        bitmapHistory = arrayListOf()
        cutoutHistory = arrayListOf()
    }

    /**
     * 设置当前预览的bitmap，bufferBitmap的大小跟随bitmap
     */
    private fun setBitmap(bitmap: Bitmap) {
        // 重置bufferBitmap
        mBufferBitmap =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        currentBitmap = bitmap;
        mBufferCanvas = Canvas(mBufferBitmap)
        mBufferCanvas.drawBitmap(mBufferBitmap, 0F, 0F, null)

        setImageBitmap(currentBitmap)
        // 重绘
        invalidate()
    }

    /**
     *  获取绘制了笔迹的bitmap
     */
    fun getBitmap(): Bitmap {
        return mBufferBitmap
    }

    /**
     *  获取当前预览的bitmap
     */
    fun getCurrentBitmap(): Bitmap {
        return currentBitmap
    }

    private var canErasePen: Boolean = true

    // When false, onTouchEvent ignores touches and returns false, so the event is left unconsumed.
    fun setErasePenEnabled(enabled: Boolean) {
        canErasePen = enabled
        this.setCanErasePen(enabled)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this::mBufferBitmap.isInitialized) {
            // Drawing with imageMatrix instead of at 0,0 keeps the overlay over the same image
            // pixels as the view pans and zooms.
            canvas.drawBitmap(mBufferBitmap, this.imageMatrix, null)
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canErasePen) {
            val point = toImageCoords(event.x, event.y)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = point.x
                    lastY = point.y
                    path.moveTo(lastX, lastY)
                    this.manualCutoutCallback.onTouchDown(point.x, point.y)
                    // Divides the width by the zoom for this stroke: width 50 at scale 2 paints 25
                    // image pixels, which shows as 50 on screen.
                    scaleStrokeWidth(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    //绘制路径
                    // 使用贝塞尔曲线画
                    val x2 = (point.x + lastX) / 2
                    val y2 = (point.y + lastY) / 2
                    path.quadTo(lastX, lastY, x2, y2)
                    //path在bufferBitmap上绘制
                    mBufferCanvas.drawPath(path, paint)
                    invalidate()
                    lastX = point.x
                    lastY = point.y
                    this.manualCutoutCallback.onTouchMove(lastX, lastY)
                    // Passes the overlay together with the raw screen position and the image pixel
                    // position, both truncated to Int.
                    this.manualCutoutCallback.onTouchSample(
                        mBufferBitmap, event.x.toInt(),
                        event.y.toInt(), point.x.toInt(), point.y.toInt()
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    //结束绘制path
                {
                    notifyPathReset()
                    invalidate()
                    // Resetting only stops later strokes from repainting this path; what was
                    // painted stays on the overlay.
                    path.reset()
                    this.manualCutoutCallback.onStrokeEnd()
                    // Multiplies the width by imageScaleX again, undoing the division made on
                    // ACTION_DOWN.
                    scaleStrokeWidth(true)
                }
            }
        }
        return canErasePen
    }

    fun setManualCutoutCallback(callBack: ManualCutoutCallback) {
        this.manualCutoutCallback = callBack
    }

    /**
     * 设置笔触宽度
     */
    fun setStrokeWidth(width: Int) {
        // Doubles the value: 25 gives a 50 pixel stroke.
        paint.strokeWidth = width.toFloat() * 2
    }

    fun notifyPathReset() {
        this.manualCutoutCallback.onPathReset(true)

    }

    /**
     * 屏幕坐标转换为图片坐标，同时记录当前放大比例
     */
    fun toImageCoords(pointX: Float, pointY: Float): PointF {
        val f = FloatArray(9)
        this.imageMatrix.getValues(f)
        val dx = f[Matrix.MTRANS_X]
        val dy = f[Matrix.MTRANS_Y]
        imageScaleX = f[Matrix.MSCALE_X]
        imageScaleY = f[Matrix.MSCALE_Y]
        // Undoes the translation and then the scale: with translation 100,100 and scale 2, a touch
        // at (300,500) maps to image point (100,200).
        val x = (pointX - dx) / imageScaleX
        val y = (pointY - dy) / imageScaleY
        return PointF(x, y)
    }


    // Appends every bitmap to bitmapHistory; passing firstSet as true empties both histories
    // first.
    fun setSourceBitmap(sourceBitmap: Bitmap, firstSet: Boolean = false) {
        if (firstSet) {
            bitmapHistory.clear()
            cutoutHistory.clear()
        }
        bitmapHistory.add(sourceBitmap)
        setBitmap(sourceBitmap)
    }

    fun scaleStrokeWidth(reset: Boolean) {
        if (reset) {
            paint.strokeWidth = paint.strokeWidth * imageScaleX
        } else {
            paint.strokeWidth = paint.strokeWidth / imageScaleX
        }

    }

    interface ManualCutoutCallback {
        fun onPathReset(reset: Boolean)

        fun onTouchDown(x: Float, y: Float)

        fun onTouchMove(x: Float, y: Float)

        fun onTouchSample(
            bitmap: Bitmap,
            pointX: Int,
            pointY: Int,
            originBitmapPointX: Int,
            originBitmapPointY: Int
        )

        fun onStrokeEnd()

    }
}
