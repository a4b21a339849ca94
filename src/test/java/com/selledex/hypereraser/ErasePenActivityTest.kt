/*
 * Drives the erase editor against a local EraseServer that is started fresh for each test, using
 * generated photo files. open starts ErasePenActivity with a photo URI and waits until the
 * original image is drawn. stroke sends one touch gesture to the erase layer; the editor then
 * writes a mask, uploads it with the source and shows the result. The tests check how the layers
 * are sized to the photo's ratio, the mask's colours, the erased and saved result returned to the
 * caller, and the error path when the service refuses the upload. startService sets the server and
 * its system property, and stopService removes both.
 */
package com.selledex.hypereraser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bravotra.puzzcommon.PuzzleConfig
import com.bravotra.puzzlemodel.TestImages.waitUntil
import com.nordera.common.utils.SpUtil
import com.selledex.hypereraser.ui.activity.ErasePenActivity
import config.StorageConfig
import eraseserver.EraseServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErasePenActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: EraseServer

    @Before
    fun startService() {
        // Port 0 lets the system pick a free port; baseUrl then carries the chosen one, which is
        // why the property is set after start.
        server = EraseServer.start(0, File(app.cacheDir, "erase-service"))
        System.setProperty("hypereraser.server", server.baseUrl())
        // PuzzleConfig is initialised before any editor opens.
        PuzzleConfig.init("eraseTest", false)
    }

    @After
    fun stopService() {
        server.stop()
        // Clearing the property keeps this server's URL, now stopped, from reaching later tests.
        System.clearProperty("hypereraser.server")
    }

    /** A grey w x h photo with a black square of a tenth of its width at its centre. */
    private fun photo(w: Int, h: Int): String {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.GRAY)
        // side is half the square's edge: w/20 on each side of the centre. For w = 400 the square
        // spans 180 to 220 across.
        val side = w / 20f
        Canvas(bitmap).drawRect(w / 2f - side, h / 2f - side, w / 2f + side, h / 2f + side, Paint().apply { color = Color.BLACK })
        val file = File(app.cacheDir, "photo_${w}x$h.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    private fun open(photo: String): ErasePenActivity {
        val a = Robolectric.buildActivity(ErasePenActivity::class.java,
            Intent(app, ErasePenActivity::class.java).putExtra("resultFile", photo)).setup().get()
        waitUntil("photo shown") { a.mVDB.originImageView.drawable != null }
        // After the photo appears, 100 ms of looper time let the layout passes that follow it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return a
    }

    /** One finger stroke on the erase layer through the given view points. */
    private fun stroke(view: View, vararg points: Pair<Float, Float>) {
        // Every event shares the downTime t, as one gesture needs; only eventTime moves on.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, p: Pair<Float, Float>) =
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, p.first, p.second, 0))
        send(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, points.last())
    }

    /**
     * Accepts channels from 100 to 160, which covers Color.GRAY at 136 per channel with room for
     * compression changes.
     */
    private fun grey(pixel: Int) = Color.red(pixel) in 100..160 && Color.green(pixel) in 100..160 && Color.blue(pixel) in 100..160

    @Test
    fun strokeOverTheSquareErasesItThroughTheServiceAndSaveReturnsTheImage() {
        val a = open(photo(400, 200))
        // a wide photo takes the whole width; every layer gets the photo's ratio
        val w = a.mVDB.contentLayout.width
        assertEquals(w / 2, a.mVDB.contentLayout.height)
        listOf(a.mVDB.erasePenView, a.mVDB.eraseWhitePenView, a.mVDB.detailImageView, a.mVDB.originImageView).forEach {
            assertEquals(w, it.layoutParams.width)
            assertEquals(w / 2, it.layoutParams.height)
        }
        val cx = w / 2f
        val cy = w / 4f
        // Before the stroke, the centre of the layer lies on the black square; cy = w/4 is half
        // the height.
        assertTrue(!grey(a.mVDB.erasePenView.getCurrentBitmap().getPixel(cx.toInt(), cy.toInt())))

        // The stroke runs along the middle row from 40 px left of centre to 60 px right, crossing
        // the square.
        stroke(a.mVDB.erasePenView, cx - 40 to cy, cx - 20 to cy, cx to cy, cx + 20 to cy, cx + 40 to cy, cx + 60 to cy)
        // the mask sent with the source is white along the stroke and black elsewhere
        val mask = BitmapFactory.decodeFile(File(StorageConfig.getSaveDir(), "SampleHyperEraser1.jpg").path)
        // OR with 0x0f0f0f ignores the low four bits of each channel, which JPEG may change, so a
        // near-white pixel still equals WHITE; the AND below does the same for black at a corner
        // away from the stroke.
        assertEquals(Color.WHITE, mask.getPixel(cx.toInt(), cy.toInt()) or 0x0f0f0f)
        assertEquals(Color.BLACK, mask.getPixel(5, 5) and 0xfff0f0f0.toInt())

        // saveText becomes visible only once the erased result is shown.
        waitUntil("result shown") { a.mVDB.saveText.visibility == View.VISIBLE }
        assertTrue(grey(a.mVDB.erasePenView.getCurrentBitmap().getPixel(cx.toInt(), cy.toInt())))

        a.mVDB.saveText.performClick()
        // Each check runs 100 ms of looper time, so the posted steps of the save can proceed until
        // the activity finishes.
        waitUntil("saved") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            a.isFinishing
        }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The edit_result extra holds the path of the saved file.
        val saved = BitmapFactory.decodeFile(shadowOf(a).resultIntent.getStringExtra("edit_result"))
        assertEquals(w, saved.width)
        assertTrue(grey(saved.getPixel(cx.toInt(), cy.toInt())))
    }

    @Test
    fun aRefusedUploadIsToastedAndClosesTheScreen() {
        // a clock an hour behind the service's: it refuses the upload's timestamp
        SpUtil.putLong("diffTime", -3600)
        // The photo, its layout and the upload follow the same path as in the first test; only the
        // clock offset differs.
        val a = open(photo(400, 200))
        val c = a.mVDB.contentLayout.width / 2f
        // A short stroke on the row 50 px from the top is enough to start the upload.
        stroke(a.mVDB.erasePenView, c to 50f, c + 20 to 50f, c + 40 to 50f)
        waitUntil("error shown") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast())
        // The screen closes some time after the toast, within one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(a.isFinishing)
    }

    @Test
    fun aTallPhotoTakesTheWholeHeight() {
        val a = open(photo(100, 400))
        val h = a.mVDB.contentLayout.height
        // For a 100x400 photo the content takes the full height h, and its width is h/4.
        assertEquals(h / 4, a.mVDB.contentLayout.width)
        assertEquals(h / 4, a.mVDB.erasePenView.width)
        assertEquals(h, a.mVDB.eraseWhitePenView.height)
        // The erase layer's bitmap follows the layer's width, h/4, not the photo's 100 px.
        assertEquals(h / 4, a.mVDB.erasePenView.getCurrentBitmap().width)
    }
}
