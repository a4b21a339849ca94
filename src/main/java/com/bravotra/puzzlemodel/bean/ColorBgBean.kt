/*
 * Holds a background colour string, opaque white by default, plus a selection flag.
 */
package com.bravotra.puzzlemodel.bean

data class ColorBgBean @JvmOverloads constructor(
    var color: String = "#ffffffff",
    var isselect: Boolean = false,
)
