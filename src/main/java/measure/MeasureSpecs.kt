package measure

import android.view.View.MeasureSpec

object MeasureSpecs {
    /**
     * One spec for both sides of a square view: the width's, unless only the height is bounded or
     * the height is the smaller bound.
     */
    fun squareSpec(widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) return widthMeasureSpec
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return heightMeasureSpec
        return if (MeasureSpec.getSize(heightMeasureSpec) < MeasureSpec.getSize(widthMeasureSpec)) heightMeasureSpec else widthMeasureSpec
    }
}
