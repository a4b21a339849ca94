package com.bravotra.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import measure.MeasureSpecs

class SquareRelativeLayout : RelativeLayout {

    /**
     * Only the XML-inflation constructor exists, so this layout cannot be created in code from a
     * Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions use the same spec so the layout stays square
        val newSpec = MeasureSpecs.squareSpec(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(newSpec, newSpec)
    }
}
