/*
 * Gives one 70 ms vibration, through VibrationEffect on API 26 and up and through the older
 * vibrate(long) below that.
 */
package com.bravotra.puzzcommon.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibratorUtil {
    /**
     * A short buzz when a drag starts.
     */
    fun onVibrator(context: Context) {
        // as? yields null when no Vibrator comes back, so nothing happens.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(70, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(70)
        }
    }
}
