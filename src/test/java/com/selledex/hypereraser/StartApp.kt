/*
 * Runs the app's start as a JUnit test. The effect server and the erase server start first, and
 * the erase server's port is published through a system property. Then the welcome screen is
 * built, and its texts and its rendering are written out. Both servers are stopped in finally, so
 * a failing step still frees their ports.
 */
package com.selledex.hypereraser

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selledex.hypereraser.ui.activity.WelcomeActivity
import effectserver.EffectServer
import eraseserver.EraseServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URI

/**
 * The program's start (README: `mvn -B -q test -Dtest=StartApp`): the stand-in services on this
 * machine, then the application and its launcher activity as the device starts them. Prints what
 * the first screen shows and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The effect server listens on the port from imageeffect.url if that property is set, else
        // 8091, and keeps its files under target.
        val effects = EffectServer.start(URI(System.getProperty("imageeffect.url", "http://127.0.0.1:8091")).port, File("target/effect-files"))
        // Port 0 gives a free port, published on the next line.
        val erase = EraseServer.start(0, File("target/erase-files"))
        System.setProperty("hypereraser.server", "http://127.0.0.1:${erase.port}")
        try {
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            val screen = welcome.window.decorView
            println("First screen (${welcome.javaClass.simpleName}):")
            visibleTexts(screen).forEach { println("  $it") }
            // Measuring and laying out at exactly 1080x1920 gives the decor view a phone-sized
            // frame before drawing, whatever display Robolectric emulates.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 1080, 1920)
            val png = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(png))
            File("target/start.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Drawn to target/start.png")
        } finally {
            erase.stop()
            effects.stop()
        }
    }

    /**
     * Walks the view tree depth first. A view that is INVISIBLE or GONE is skipped together with
     * its children, and the non-blank texts of TextViews are kept in child order.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
