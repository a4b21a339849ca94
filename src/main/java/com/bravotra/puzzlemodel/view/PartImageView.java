/*
 * Shows a fractional crop of a bitmap inside a rounded rectangle and sizes itself so its aspect
 * ratio matches that crop. It can also render the same crop into a new bitmap. Each setter stores
 * the bitmap, crop, radius or direction, then calls fitBitmapByRectF. That method posts a task
 * which builds the scale-and-translate matrix from the measured size and then requests a layout or
 * a redraw. onMeasure derives one side from the other using the crop ratio and refits the matrix.
 * onDraw clips the bitmap to the rounded rectangle through a layer and SRC_ATOP.
 */
package com.bravotra.puzzlemodel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.puzzlemodel.R;
import com.bravotra.puzzlemodel.bean.HVPuzzleBean;

/**
 * 局部图控件
 */
public class PartImageView extends AppCompatImageView {
    // 局部图---画笔
    private Paint mPaint;
    // 局部图---变换矩阵
    private Matrix mMatrix;
    // 局部图---圆角
    private int mRoundRadius;
    // 局部图---图
    private Bitmap mBitmap;
    // 局部图---局部比例
    private RectF mPartRectF;
    // 局部图---resize方向
    private int mResizeDirection;
    // 局部图---复合模式(SRC_ATOP)
    private PorterDuffXfermode mPorterDuffXfermode;

    public PartImageView(Context context) {
        this(context, null);
    }

    public PartImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 取属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PartImageView);
        // A resizeDirection of 0 (the default) makes the width drive the height; any other value
        // makes the height drive the width.
        mResizeDirection = typedArray.getInt(R.styleable.PartImageView_resizeDirection, 0 );
        mRoundRadius = typedArray.getInt(R.styleable.PartImageView_roundRadius, 0 );
        typedArray.recycle();

        // 初始化
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // 局部图---画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // 局部图---复合模式(SRC_ATOP)
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        // 局部图---变换矩阵
        mMatrix = new Matrix();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量尺寸
        if(mPartRectF == null || mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // 设置宽高比
        float imgRate = mPartRectF.width() * mBitmap.getWidth() / (mPartRectF.height() * mBitmap.getHeight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int limitWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int limitHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // With a content width of 400 and imgRate 2, the height becomes 200, so the content area
        // has exactly the crop's shape.
        if (mResizeDirection == 0){
            // 以宽度为基准
            limitHeight = (int) (limitWidth / imgRate);
        }else{
            // 以高度为基准
            limitWidth = (int) (limitHeight * imgRate);
        }

        // Padding is added back so that only the content area follows the crop ratio.
        setMeasuredDimension(limitWidth+getPaddingLeft()+getPaddingRight(), limitHeight+getPaddingTop()+getPaddingBottom());

        // 调整图的缩放与平移
        fitBitmapByRectF(false);
    }

    /**
     * 画
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        if(mBitmap != null){
            mPaint.setAntiAlias(true);

            // 先在新图层上画圆角矩形，再以SRC_ATOP模式把图画在圆角区域内
            int saveCount = canvas.saveLayer(getPaddingLeft(), getPaddingTop(), getMeasuredWidth()-getPaddingRight(), getMeasuredHeight()-getPaddingBottom(), mPaint, Canvas.ALL_SAVE_FLAG);

            // This rounded rectangle is the destination shape; SRC_ATOP later keeps bitmap pixels
            // only where the rectangle was painted, which cuts the corners.
            canvas.drawRoundRect(getPaddingLeft(), getPaddingTop(), getMeasuredWidth()-getPaddingRight(), getMeasuredHeight()-getPaddingBottom(), mRoundRadius, mRoundRadius, mPaint);

            // 画局部图
            mPaint.setXfermode(mPorterDuffXfermode);
            // mMatrix maps the crop's top-left to the padding origin and scales the crop width to
            // the content width.
            canvas.drawBitmap(mBitmap, mMatrix, mPaint);
            // The xfermode is cleared because mPaint is reused for the next frame's rounded
            // rectangle, which must draw normally.
            mPaint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
        // The superclass draws any drawable set through the ImageView API on top of the crop.
        super.onDraw(canvas);
    }

    /**
     * 图片适配局部图
     */
    private void fitBitmapByRectF(final boolean requestLayout){
        // 测量完成后，才发现调整
        post(new Runnable() {
            @Override
            public void run() {
                // The task runs after the current layout pass, and the bitmap may have been
                // replaced or cleared in the meantime.
                if (mBitmap == null) {
                    return;
                }
                // The scale makes the crop's pixel width fill the content width, e.g. 400 / (0.5 *
                // 1000) = 0.8; the height fits too because onMeasure matched the aspect ratio.
                float scaleRate = (getMeasuredWidth()-getPaddingLeft()-getPaddingRight()) / (mPartRectF.width() * mBitmap.getWidth());

                // scaleRate*mBitmap.getWidth()*mPartRectF.width = getWidth()-getPaddingLeft()-getPaddingRight()
                // scaleRate*mBitmap.getHeight()*mPartRectF.height = getHeight()-getPaddingTop()-getPaddingBottom()
                float translateX = mPartRectF.left*mBitmap.getWidth()*scaleRate;
                float translateY = mPartRectF.top*mBitmap.getHeight()*scaleRate;

                mMatrix.setScale(scaleRate, scaleRate);

                mMatrix.postTranslate(-translateX + getPaddingLeft(), -translateY + getPaddingTop());

                // A new crop changes the aspect ratio and so needs a new measure. The call from
                // onMeasure passes false and only redraws, which keeps measuring from looping.
                if (requestLayout) {
                    requestLayout();
                } else {
                    invalidate();
                }
            }
        });
    }

    /**
     * 获取绘制bitmap
     * @param leftMargin 左边距
     * @param topMargin 上边距
     * @param rightMargin 右边距
     * @param bottomMargin 底边距
     * @param radius 圆角
     * @param imageBaseSize 基准尺寸
     * @param imgSizeOrien 方向
     * @param mViewImageBitmap 图
     * @param imgPercentage 局部比例
     * @return 绘制结果
     */
    public Bitmap getDrawingBitmap(int leftMargin, int topMargin, int rightMargin, int bottomMargin, int radius, int imageBaseSize, int imgSizeOrien, Bitmap mViewImageBitmap, RectF imgPercentage){

        // 横纵比
        float canvasRate = imgPercentage.width()*mViewImageBitmap.getWidth()/(imgPercentage.height()*mViewImageBitmap.getHeight());

        // 宽高
        int width = imageBaseSize;
        int height = imageBaseSize;
        // imgSizeOrien works like resizeDirection: 0 keeps imageBaseSize as the width, e.g. base
        // 400 with ratio 2 gives height 200; otherwise it is the height and the width is scaled.
        if (imgSizeOrien == 0){
            height = (int) (width/canvasRate);
        }else{
            width = (int) (width*canvasRate);
        }

        // 包含margin
        int showWidth = leftMargin+width+rightMargin;
        int showHeight = topMargin+height+bottomMargin;

        // showWidth minus the margins is just width, so the crop width is scaled to fill the base
        // width as in fitBitmapByRectF.
        float scaleRate = (showWidth-leftMargin-rightMargin) / (imgPercentage.width() * mViewImageBitmap.getWidth());

        float translateX = imgPercentage.left*mViewImageBitmap.getWidth()*scaleRate;
        float translateY = imgPercentage.top*mViewImageBitmap.getHeight()*scaleRate;

        // 局部图---缩放/平移
        Matrix mat = new Matrix();
        mat.setScale(scaleRate, scaleRate);
        // The crop's top-left is moved to the margin origin instead of the padding origin.
        mat.postTranslate(-translateX+leftMargin, -translateY+topMargin);

        // 局部图---转换的图
        Bitmap partBitmap = Bitmap.createBitmap(showWidth, showHeight, Bitmap.Config.RGB_565);

        // 局部图---画布
        Canvas partCanvas = new Canvas(partBitmap);
        // 局部图---画笔
        Paint partPaint = new Paint();
        partPaint.setAntiAlias(true);

        // 局部图---画数据
        int saveCount = partCanvas.saveLayer(leftMargin, topMargin, showWidth-rightMargin, showHeight-bottomMargin, partPaint, Canvas.ALL_SAVE_FLAG);

        // 画圆角矩形
        partCanvas.drawRoundRect(leftMargin, topMargin, showWidth-rightMargin, showHeight-bottomMargin, radius, radius, partPaint);

        // 画局部图
        PorterDuffXfermode xfermode2 = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        partPaint.setXfermode(xfermode2);
        // This uses the same layer and SRC_ATOP steps as onDraw, but with its own paint, matrix
        // and radius, so the view's state is not touched.
        partCanvas.drawBitmap(mViewImageBitmap, mat, partPaint);
        partPaint.setXfermode(null);

        partCanvas.restoreToCount(saveCount);

        // RGB_565 has no alpha channel, so the margins and the cut corners come out opaque rather
        // than transparent.
        return partBitmap;
    }

    /**
     * 设置view数据为当前的bitmap，不改变比例尺
     * @param bitmap
     */
    public void setViewImageBitmap(Bitmap bitmap) {
        // The current crop is kept, so swapping bitmaps preserves the fractional region; only the
        // first call defaults to the whole image and relayouts.
        mBitmap = bitmap;

        // 未设置局部范围时显示整张图
        boolean requestLayout = false;
        if (mPartRectF == null){
            mPartRectF = new RectF(0, 0, 1, 1);
            // 重新布局
            requestLayout = true;
        }

        // 调整图的缩放与平移
        fitBitmapByRectF(requestLayout);
    }

    /**
     * 设置局部图
     * @param bitmap
     * @param partRectF
     */
    public void setImageBitmapAndPartRectF(Bitmap bitmap, RectF partRectF) {
        mBitmap = bitmap;
        // The crop is stored by reference, so later changes to the caller's RectF affect this
        // view.
        mPartRectF = partRectF;
        // 调整图的缩放与平移
        fitBitmapByRectF(true);
    }

    /**
     * 设置局部图范围
     * @param partRectF
     */
    public void setPartRectF(RectF partRectF) {
        mPartRectF = partRectF;
        // 调整图的缩放与平移
        fitBitmapByRectF(true);
    }

    /**
     * 设置局部图圆角
     * @param roundRadius
     */
    public void setRoundRadius(int roundRadius) {
        // The radius does not change the size, so a redraw is enough.
        mRoundRadius = roundRadius;
        invalidate();
    }

    /**
     * 设置数据
     * @param bitmap
     * @param viewData
     * @param orien
     */
    public void setViewData(Bitmap bitmap, HVPuzzleBean viewData, int orien) {
        mBitmap = bitmap;
        mPartRectF = viewData.getRectf();
        // The direction from the data replaces the XML resizeDirection and takes effect in the
        // layout that fitBitmapByRectF requests.
        mResizeDirection = orien;
        // 圆角
        mRoundRadius = viewData.getImgRound();
        // 调整图的缩放与平移
        fitBitmapByRectF(true);
    }
}
