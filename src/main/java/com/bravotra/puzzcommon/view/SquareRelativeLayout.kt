/*
 * A RelativeLayout measured as a square. One spec is derived from both incoming specs and passed
 * as both the width and the height spec, so the layout and its children are measured against equal
 * dimensions.
 */
package com.bravotra.puzzcommon.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import measure.MeasureSpecs

class SquareRelativeLayout : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
       /*
       * 正方形 使得宽高一致
       * */
        val height=MeasureSpecs.squareSpec(widthMeasureSpec,heightMeasureSpec);
        super.onMeasure(height,height)
    }
}
