/*
 * Callable object that logs each luminosity value passed to it.
 */
package com.bravotra.baselib.fragment

import android.util.Log

object LuminosityListener : (Double) -> Unit {

    override fun invoke(luminosity: Double) {
        Log.d("CameraXBasic", "Average luminosity: $luminosity")
    }
}
