/*
 * Holds the slices for the preview screen to read.
 */
package com.bravotra.cutterman

import android.graphics.Bitmap
import java.util.ArrayList

object CutterManConfig {
    var bitmaps: ArrayList<Bitmap> = arrayListOf()
}
