package com.bravotra.puzzlemodel

import android.graphics.Bitmap
import android.os.Looper
import com.bravotra.puzzcommon.PuzzleConfig
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Images the tests make, and waiting for work that Glide does off the main thread. */
object TestImages {
    /** A w x h PNG of one colour in the app's cache; its path. Saves go to the app's own folder. */
    fun png(w: Int, h: Int, color: Int): String {
        PuzzleConfig.init("puzzleTest", false)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "img_${w}x${h}_$color.png")
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    fun waitUntil(what: String, done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
