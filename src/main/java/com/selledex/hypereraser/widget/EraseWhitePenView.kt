/*
 * Keeps a black mask bitmap the size of a source image and paints white strokes onto it from
 * points a caller supplies, with no touch handling of its own. setSourceBitmap must run first to
 * create the mask. After that, startStroke, repeated drawTo calls and resetPath draw one stroke.
 * The mask is drawn at 0,0 without scaling, so points are mask pixel coordinates.
 */
package com.selledex.hypereraser.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class EraseWhitePenView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    lateinit var mBufferBitmap: Bitmap
    lateinit var mBufferCanvas: Canvas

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

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // 默认的笔触宽度
        paint.strokeWidth = 50f
        //将画笔的图像混排模式设为SRC(SRC条件下当前绘制区像素颜色值覆盖下一层像素颜色值)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        paint.color = Color.rgb(255, 255, 255)
    }


    /**
     *  获取绘制了笔迹的bitmap
     */
    fun getBitmap(): Bitmap {
        return mBufferBitmap
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this::mBufferBitmap.isInitialized) {
            canvas.drawBitmap(mBufferBitmap, 0F, 0F, null)
        }

    }


    fun setSourceBitmap(sourceBitmap: Bitmap) {
        mBufferBitmap =
            Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.RGB_565)
        mBufferCanvas = Canvas(mBufferBitmap)
        mBufferBitmap.eraseColor(Color.BLACK)
        mBufferCanvas.drawBitmap(mBufferBitmap, 0F, 0F, null)
        invalidate()
    }


    /**
     * 设置笔触宽度
     */
    fun setStrokeWidth(width: Int) {
        // Doubles the value the same way ErasePenView does: 25 gives 50.
        paint.strokeWidth = width.toFloat() * 2
    }

    /**
     * 重置书写轨迹
     */
    fun resetPath() {
        invalidate()
        // Clears only the path; strokes already painted stay in the mask until clearBitmap.
        path.reset()
    }


    /**
     * 绘制到
     */
    fun drawTo(x: Float, y: Float) {
        // 使用贝塞尔曲线画
        val x2 = (x + lastX) / 2
        val y2 = (y + lastY) / 2
        // Uses the same midpoint smoothing as ErasePenView and repaints the whole path on each
        // call, so startStroke must run first to set the starting point.
        path.quadTo(lastX, lastY, x2, y2)
        //path在bufferBitmap上绘制
        mBufferCanvas.drawPath(path, paint)
        invalidate()
        lastX = x
        lastY = y
    }

    /**
     * 移动
     */
    fun startStroke(x: Float, y: Float) {
        lastX = x
        lastY = y
        path.moveTo(lastX, lastY)
    }

    fun clearBitmap() {
        // Requires setSourceBitmap to have run first, since mBufferBitmap is lateinit.
        mBufferBitmap.eraseColor(Color.BLACK)
        invalidate()
    }

}
