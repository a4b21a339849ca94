/*
 * Overlays a crop rectangle on the displayed image and lets the user drag its edges, corners or
 * the whole rectangle with one finger. On the first draw with a drawable, onDraw maps the drawable
 * bounds through the image matrix to get the displayed image rectangle. It stores that rectangle
 * as both the crop rectangle and the fixed outer limit. A touch-down picks a handle (one of eight
 * edge points or the interior), and later moves go through onTouchMove, which clamps edges to that
 * limit and to a minimum size. getCropRectF and setCropRectF convert to and from fractions of the
 * limit, so they give meaningful numbers only after that first draw.
 */
package com.bravotra.puzzlemodel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.puzzlemodel.R;

/**
 * Image view with a draggable and resizable crop rectangle.
 */
public class CropImageView extends AppCompatImageView {
    /**
     * mCropRect is the current crop area in view pixels; mCropRectOrigin is the displayed image
     * area, and every drag is clamped to it.
     */
    private RectF mCropRect, mCropRectOrigin;
    /**
     * Current and previous touch positions; their difference is the per-event drag delta.
     */
    private PointF mCurPoint, mLastPoint;
    private Path mPath;
    private Paint mPaint;
    /**
     * Eight handle positions, clockwise from bottom-left: 0 bottom-left, 1 left middle, 2
     * top-left, 3 top middle, 4 top-right, 5 right middle, 6 bottom-right, 7 bottom middle; the
     * index doubles as the drag type.
     */
    private PointF[] mCropPoints;
    /**
     * Reused buffer for the nine image-matrix entries, so onDraw does not allocate an array on
     * each draw.
     */
    private float[] mValues;
    /**
     * Either a handle index 0 to 7, -1 for moving the whole rectangle, or DRAG_TYPE_NONE.
     */
    private int mDragType;
    /**
     * Stays false until the first draw with a drawable has set both rectangles.
     */
    private boolean isCropRectFill;

    /**
     * Lies outside both the handle range 0 to 7 and the move value -1, so onTouchMove's switch
     * matches no case and nothing changes.
     */
    private static final int DRAG_TYPE_NONE = 999;

    private final boolean showHotCircle;
    private final int lineColor;
    private final int borderWidth;
    private final int dividerWidth;
    private final int hotRadius;
    private final int markSpace;
    private final int markLengthVertex;
    private final int markLengthMiddle;
    private final int minCropWidth, minCropHeight;

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragType = DRAG_TYPE_NONE;

        // All sizes are read as plain integers and used directly as view pixels. Defaults apply
        // when an attribute is absent, for example 150 by 150 for the minimum crop size.
        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        showHotCircle = tp.getBoolean(R.styleable.CropImageView_showHotCircle, false);
        lineColor = tp.getColor(R.styleable.CropImageView_lineColor, Color.BLACK);
        borderWidth = tp.getInteger(R.styleable.CropImageView_borderStrokeWidth, 5);
        dividerWidth = tp.getInteger(R.styleable.CropImageView_dividerStrokeWidth, 2);
        hotRadius = tp.getInteger(R.styleable.CropImageView_hotRadius, 50);
        markSpace = tp.getInteger(R.styleable.CropImageView_markSpace, 8);
        markLengthVertex = tp.getInteger(R.styleable.CropImageView_markLengthVertex, 20);
        markLengthMiddle = tp.getInteger(R.styleable.CropImageView_markLengthMiddle, 20);
        minCropWidth = tp.getInteger(R.styleable.CropImageView_minCropWidth, 150);
        minCropHeight = tp.getInteger(R.styleable.CropImageView_minCropHeight, 150);
        tp.recycle();

        init();
    }

    /**
     * Euclidean distance between two points, used by the touch-down hit test against hotRadius.
     */
    private float distance(PointF p1, PointF p2) {
        final float dx = p1.x - p2.x;
        final float dy = p1.y - p2.y;

        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Allocates the shared objects once so drawing and touch handling can reuse them without new
     * allocations.
     */
    private void init() {
        mCropRect = new RectF();
        mCropRectOrigin = new RectF();
        mCropPoints = new PointF[8];
        for (int i = 0; i < mCropPoints.length; i++) {
            mCropPoints[i] = new PointF();
        }
        mCurPoint = new PointF();
        mLastPoint = new PointF();
        mPath = new Path();

        mPaint = new Paint();
        mPaint.setColor(lineColor);
        // Stroke style makes rectangles, paths and hot circles draw as outlines only.
        mPaint.setStyle(Paint.Style.STROKE);

        mValues = new float[9];
    }

    /**
     * Applies the finger delta to the edges that belong to mDragType. For each moved edge it first
     * checks the limit: if the edge would pass the origin edge, it snaps to that edge and skips
     * the minimum-size check for that step. Otherwise it moves and is pushed back to keep the
     * minimum width or height. Corners combine two edge rules.
     */
    private void onTouchMove() {
        float dx = mCurPoint.x - mLastPoint.x;
        float dy = mCurPoint.y - mLastPoint.y;

        switch (mDragType) {
            // Bottom-left: left edge and bottom edge move together.
            case 0: {
                if (mCropRect.left + dx < mCropRectOrigin.left) {
                    mCropRect.left = mCropRectOrigin.left;
                } else {
                    mCropRect.left += dx;
                    // Example: right 500, left 300, dx +80 gives left 380 and width 120, below the
                    // default 150, so left is reset to 350.
                    if (mCropRect.width() < minCropWidth) {
                        mCropRect.left = mCropRect.right - minCropWidth;
                    }
                }
                // Example: origin bottom 600, bottom 590, dy +30 would give 620, so bottom snaps
                // to 600 instead.
                if (mCropRect.bottom + dy > mCropRectOrigin.bottom) {
                    mCropRect.bottom = mCropRectOrigin.bottom;
                } else {
                    mCropRect.bottom += dy;
                    if (mCropRect.height() < minCropHeight) {
                        mCropRect.bottom = mCropRect.top + minCropHeight;
                    }
                }
            }
            break;
            // Left middle handle changes only the left edge, so vertical finger motion is ignored.
            case 1: {
                if (mCropRect.left + dx < mCropRectOrigin.left) {
                    mCropRect.left = mCropRectOrigin.left;
                } else {
                    mCropRect.left += dx;
                    if (mCropRect.width() < minCropWidth) {
                        mCropRect.left = mCropRect.right - minCropWidth;
                    }
                }
            }
            break;
            case 2: {
                if (mCropRect.left + dx < mCropRectOrigin.left) {
                    mCropRect.left = mCropRectOrigin.left;
                } else {
                    mCropRect.left += dx;
                    if (mCropRect.width() < minCropWidth) {
                        mCropRect.left = mCropRect.right - minCropWidth;
                    }
                }
                if (mCropRect.top + dy < mCropRectOrigin.top) {
                    mCropRect.top = mCropRectOrigin.top;
                } else {
                    mCropRect.top += dy;
                    if (mCropRect.height() < minCropHeight) {
                        mCropRect.top = mCropRect.bottom - minCropHeight;
                    }
                }
            }
            break;
            case 3: {
                if (mCropRect.top + dy < mCropRectOrigin.top) {
                    mCropRect.top = mCropRectOrigin.top;
                } else {
                    mCropRect.top += dy;
                    if (mCropRect.height() < minCropHeight) {
                        mCropRect.top = mCropRect.bottom - minCropHeight;
                    }
                }
            }
            break;
            case 4: {
                if (mCropRect.right + dx > mCropRectOrigin.right) {
                    mCropRect.right = mCropRectOrigin.right;
                } else {
                    mCropRect.right += dx;
                    if (mCropRect.width() < minCropWidth) {
                        mCropRect.right = mCropRect.left + minCropWidth;
                    }
                }
                if (mCropRect.top + dy < mCropRectOrigin.top) {
                    mCropRect.top = mCropRectOrigin.top;
                } else {
                    mCropRect.top += dy;
                    if (mCropRect.height() < minCropHeight) {
                        mCropRect.top = mCropRect.bottom - minCropHeight;
                    }
                }
            }
            break;
            case 5: {
                if (mCropRect.right + dx > mCropRectOrigin.right) {
                    mCropRect.right = mCropRectOrigin.right;
                } else {
                    mCropRect.right += dx;
                    if (mCropRect.width() < minCropWidth) {
                        mCropRect.right = mCropRect.left + minCropWidth;
                    }
                }
            }
            break;
            case 6: {
                if (mCropRect.right + dx > mCropRectOrigin.right) {
                    mCropRect.right = mCropRectOrigin.right;
                } else {
                    mCropRect.right += dx;
                    if (mCropRect.width() < minCropWidth) {
                        mCropRect.right = mCropRect.left + minCropWidth;
                    }
                }
                if (mCropRect.bottom + dy > mCropRectOrigin.bottom) {
                    mCropRect.bottom = mCropRectOrigin.bottom;
                } else {
                    mCropRect.bottom += dy;
                    if (mCropRect.height() < minCropHeight) {
                        mCropRect.bottom = mCropRect.top + minCropHeight;
                    }
                }
            }
            break;
            case 7: {
                if (mCropRect.bottom + dy > mCropRectOrigin.bottom) {
                    mCropRect.bottom = mCropRectOrigin.bottom;
                } else {
                    mCropRect.bottom += dy;
                    if (mCropRect.height() < minCropHeight) {
                        mCropRect.bottom = mCropRect.top + minCropHeight;
                    }
                }
            }
            break;
            // Shrinks the delta rather than snapping edges, so the rectangle keeps its size while
            // staying inside the origin.
            case -1: // Move
            {
                if (mCropRect.left + dx < mCropRectOrigin.left) {
                    dx = mCropRectOrigin.left - mCropRect.left;
                }
                if (mCropRect.top + dy < mCropRectOrigin.top) {
                    dy = mCropRectOrigin.top - mCropRect.top;
                }
                // Example: origin right 600, rect right 580, dx +50 is cut to +20. A rectangle as
                // wide as the origin gets dx 0 from whichever check runs last.
                if (mCropRect.right + dx > mCropRectOrigin.right) {
                    dx = mCropRectOrigin.right - mCropRect.right;
                }
                if (mCropRect.bottom + dy > mCropRectOrigin.bottom) {
                    dy = mCropRectOrigin.bottom - mCropRect.bottom;
                }
                // Moves all four edges by the clamped delta.
                mCropRect.offset(dx, dy);
            }
            break;
        }

    }

    /**
     * Recomputes the eight handles from mCropRect in the index order onTouchMove expects; it has
     * to run after every change to mCropRect, or the hit test and hot circles use stale positions.
     */
    private void updateCropRectPoints() {
        mCropPoints[0].set(mCropRect.left, mCropRect.bottom);
        mCropPoints[1].set(mCropRect.left, mCropRect.top + mCropRect.height() / 2);
        mCropPoints[2].set(mCropRect.left, mCropRect.top);
        mCropPoints[3].set(mCropRect.left + mCropRect.width() / 2, mCropRect.top);
        mCropPoints[4].set(mCropRect.right, mCropRect.top);
        mCropPoints[5].set(mCropRect.right, mCropRect.top + mCropRect.height() / 2);
        mCropPoints[6].set(mCropRect.right, mCropRect.bottom);
        mCropPoints[7].set(mCropRect.left + mCropRect.width() / 2, mCropRect.bottom);
    }

    /**
     * Example: origin (100, 200, 500, 600) and crop left 200 gives (200 - 100) / 400 = 0.25; the
     * full image returns (0, 0, 1, 1).
     */
    public RectF getCropRectF() {
        //Return values between 0.0-1.0 relative to the original image rect
        RectF rf = new RectF();
        rf.left = (mCropRect.left - mCropRectOrigin.left) / mCropRectOrigin.width();
        rf.top = (mCropRect.top - mCropRectOrigin.top) / mCropRectOrigin.height();
        rf.right = (mCropRect.right - mCropRectOrigin.left) / mCropRectOrigin.width();
        rf.bottom = (mCropRect.bottom - mCropRectOrigin.top) / mCropRectOrigin.height();
        return rf;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a drawable nothing is drawn and the rectangles stay empty.
        if (getDrawable() != null) {
            if (!isCropRectFill) {
                //Initialize the crop rect from the displayed image bounds only once
                Rect mRect = getDrawable().getBounds();
                Matrix mMatrix = getImageMatrix();
                mMatrix.getValues(mValues);
                // Only scale and translation are read; with the forced center-inside scale type
                // the matrix holds no rotation or skew.
                float sx = mValues[Matrix.MSCALE_X];
                float sy = mValues[Matrix.MSCALE_Y];
                float tx = mValues[Matrix.MTRANS_X];
                float ty = mValues[Matrix.MTRANS_Y];
                //Set for mCropRect and update mCropPoints
                mCropRect.set(tx, ty, tx + sx * mRect.width(), ty + sy * mRect.height());
                updateCropRectPoints();
                isCropRectFill = true;
                //mCropRectOrigin is not updated on later draws
                mCropRectOrigin.set(mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.bottom);
            }
            //Draw dividers
            mPaint.setStrokeWidth(dividerWidth);
            // Two vertical and two horizontal lines at one and two thirds; width 300 puts the
            // vertical lines at left + 100 and left + 200.
            for (int i = 1; i < 3; i++) {
                float x = mCropRect.left + i * mCropRect.width() / 3;
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mPaint);
                float y = mCropRect.top + i * mCropRect.height() / 3;
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mPaint);
            }

            //Draw borders
            mPaint.setStrokeWidth(borderWidth);
            // The border stroke width set just before also applies to the corner and middle marks
            // drawn after it.
            canvas.drawRect(mCropRect, mPaint);

            //Draw extra borders
            mPath.reset();

            // Each corner gets an L-shaped mark inset by markSpace with arms markLengthVertex
            // long. Each edge middle gets a straight bar 2 * markLengthMiddle long, in the same
            // order as the handles.
            mPath.moveTo(mCropRect.left + markSpace + markLengthVertex, mCropRect.bottom - markSpace);
            mPath.lineTo(mCropRect.left + markSpace, mCropRect.bottom - markSpace);
            mPath.lineTo(mCropRect.left + markSpace, mCropRect.bottom - markSpace - markLengthVertex);

            mPath.moveTo(mCropRect.left + markSpace, mCropRect.top + mCropRect.height() / 2 - markLengthMiddle);
            mPath.lineTo(mCropRect.left + markSpace, mCropRect.top + mCropRect.height() / 2 + markLengthMiddle);

            mPath.moveTo(mCropRect.left + markSpace, mCropRect.top + markSpace + markLengthVertex);
            mPath.lineTo(mCropRect.left + markSpace, mCropRect.top + markSpace);
            mPath.lineTo(mCropRect.left + markSpace + markLengthVertex, mCropRect.top + markSpace);

            mPath.moveTo(mCropRect.left + mCropRect.width() / 2 - markLengthMiddle, mCropRect.top + markSpace);
            mPath.lineTo(mCropRect.left + mCropRect.width() / 2 + markLengthMiddle, mCropRect.top + markSpace);

            mPath.moveTo(mCropRect.right - markSpace - markLengthVertex, mCropRect.top + markSpace);
            mPath.lineTo(mCropRect.right - markSpace, mCropRect.top + markSpace);
            mPath.lineTo(mCropRect.right - markSpace, mCropRect.top + markSpace + markLengthVertex);

            mPath.moveTo(mCropRect.right - markSpace, mCropRect.top + mCropRect.height() / 2 - markLengthMiddle);
            mPath.lineTo(mCropRect.right - markSpace, mCropRect.top + mCropRect.height() / 2 + markLengthMiddle);

            mPath.moveTo(mCropRect.right - markSpace, mCropRect.bottom - markSpace - markLengthVertex);
            mPath.lineTo(mCropRect.right - markSpace, mCropRect.bottom - markSpace);
            mPath.lineTo(mCropRect.right - markSpace - markLengthVertex, mCropRect.bottom - markSpace);

            mPath.moveTo(mCropRect.left + mCropRect.width() / 2 - markLengthMiddle, mCropRect.bottom - markSpace);
            mPath.lineTo(mCropRect.left + mCropRect.width() / 2 + markLengthMiddle, mCropRect.bottom - markSpace);

            canvas.drawPath(mPath, mPaint);

            //Draw hot circle
            if (showHotCircle) {
                // Hot circles show the touch radius of each handle and use the same stroke outline
                // as the border.
                mPaint.setColor(Color.BLUE);

                for (PointF point : mCropPoints) {
                    canvas.drawCircle(point.x, point.y, hotRadius, mPaint);
                }
                // Restores the line colour, or the next draw would paint the grid and border in
                // blue.
                mPaint.setColor(lineColor);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer is tracked, so extra fingers do not change the drag.
        final int operator = event.getActionMasked();
        final int pointerIndex = 0;
        final int id = event.getPointerId(pointerIndex);
        try {
            mCurPoint.set(event.getX(pointerIndex), event.getY(pointerIndex));
            switch (operator) {
                // The first handle within hotRadius wins in index order. With the defaults (radius
                // 50, minimum size 150), a corner and a middle handle 75 apart have overlapping
                // zones, and the lower index is chosen. A touch outside all handles and outside
                // the rectangle leaves DRAG_TYPE_NONE, so later moves do nothing.
                case MotionEvent.ACTION_DOWN: {
                    mDragType = DRAG_TYPE_NONE;
                    for (int i = 0; i < mCropPoints.length; i++) {
                        if (hotRadius >= distance(mCropPoints[i], mCurPoint)) {
                            mDragType = i;//点中某点
                            break;
                        }
                    }
                    if (DRAG_TYPE_NONE == mDragType) {
                        if (mCropRect.contains(mCurPoint.x, mCurPoint.y)) {
                            mDragType = -1; //内移整体
                        }
                    }
                    mLastPoint.set(mCurPoint.x, mCurPoint.y);
                }
                // falls through
                case MotionEvent.ACTION_MOVE: {
                    // On touch-down mLastPoint equals mCurPoint, so this pass has zero delta and
                    // only triggers a redraw.
                    onTouchMove();
                    invalidate();
                    mLastPoint.set(mCurPoint.x, mCurPoint.y);
                }
                break;
                case MotionEvent.ACTION_UP:
                    break;
                // Other actions return before the handle update, which is not needed because the
                // rectangle did not change.
                default:
                    return true;
            }
            updateCropRectPoints();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every event is consumed, so the view keeps receiving the move and up events of a gesture
        // it accepted.
        return true;
    }

    /**
     * Example: origin (100, 200, 500, 600) and a fraction rect (0.25, 0, 1, 0.5) give (200, 200,
     * 500, 400). Values are not clamped or checked for minimum size. Before the first draw the
     * origin is empty, and the first draw then overwrites the result.
     */
    public void setCropRectF(RectF rect) {
        //Receive values between 0.0-1.0 relative to the original image rect
        mCropRect.left = mCropRectOrigin.left + rect.left * mCropRectOrigin.width();
        mCropRect.top = mCropRectOrigin.top + rect.top * mCropRectOrigin.height();
        mCropRect.right = mCropRectOrigin.left + rect.right * mCropRectOrigin.width();
        mCropRect.bottom = mCropRectOrigin.top + rect.bottom * mCropRectOrigin.height();
        updateCropRectPoints();
        invalidate();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // The argument is ignored, because onDraw's mapping reads only the scale and translation
        // of the image matrix.
        super.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//force setting
    }
}
