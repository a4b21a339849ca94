/*
 * Turns device orientation degrees into a Surface rotation and pushes it to the fragment's
 * imageAnalysis and imageCapture when they exist.
 */
package com.bravotra.baselib.fragment

import android.content.Context
import android.util.Log
import android.view.OrientationEventListener
import android.view.Surface

class RotationListener (private val fragment: CameraXFragment, context: Context) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        // Returning early leaves both targets at their previous rotation.
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        var rotation = Surface.ROTATION_0
        // For example, 90 degrees gives ROTATION_270. Values from 0 to 44 and from 315 to 359 keep
        // ROTATION_0.
        when (orientation) {
            in 45..134 -> {
                rotation = Surface.ROTATION_270
            }
            in 135..224 -> {
                rotation = Surface.ROTATION_180
            }
            in 225..314 -> {
                rotation = Surface.ROTATION_90
            }
        }
        Log.d("CameraXBasic", "Rotation changed: $rotation")
        fragment.imageAnalysis?.targetRotation = rotation
        fragment.imageCapture?.targetRotation = rotation
    }
}
