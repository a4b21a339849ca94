/*
 * Holds one puzzle image's path, its size (270 by 180 by default), rounding, rotation, selection
 * flag and a rect that defaults to the unit square.
 */
package com.bravotra.puzzlemodel.bean

import android.graphics.RectF

data class HVPuzzleBean(
    var imagePath: String = "",
    var imgWidth: Float = 270F,
    var imgHeight: Float = 180F,
    var imgRound: Int = 0,
    var rotation: Int = -1,
    var isSelected: Boolean = false,
    var rectf: RectF = RectF(0F,0F,1F,1F),
)
