/*
 * Checks the effect result screens against the effect server of EffectServerFixture: an effect the
 * server refuses, a result that is shown, saved and returned, and the preview screen.
 * ImageActivity gets its source through an intent from MainActivity.createToolIntent or
 * ImageActivity.newIntent. The tests either let the server refuse or call onProgress and
 * onTaskProcessSucceed on the screen themselves. assertFitted checks that an image view was sized
 * to fit its box while keeping its ratio, and looper time is advanced to reach delayed closes.
 */
package com.selledex.hypereraser.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.bravotra.puzzlemodel.TestImages.png
import com.bravotra.puzzlemodel.TestImages.waitUntil
import com.module.imageeffect.EffectServerFixture
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.appconfig.Const
import com.selledex.hypereraser.ui.ImageType
import effectserver.EffectServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EffectScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun fileUrl(w: Int, h: Int) = Uri.fromFile(File(png(w, h, Color.BLUE))).toString()

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The image's box is its parent's; the smaller of the two scales fits the image in it. */
    private fun assertFitted(view: View, boxW: Int, boxH: Int, w: Int, h: Int) {
        // Example: a 1080x1500 box and a 60x240 image give scales 18 and 6.25; the smaller, 6.25,
        // gives 375x1500, which fills the height.
        val scale = minOf(boxW.toFloat() / w, boxH.toFloat() / h)
        // toInt truncates, so the view's size must be truncated the same way.
        assertEquals((w * scale).toInt(), view.layoutParams.width)
        assertEquals((h * scale).toInt(), view.layoutParams.height)
    }

    @Test
    fun effectIsRefusedByTheServiceThenTheScreenCloses() {
        // Reading filesDir forces the fixture to initialise before the module is initialised.
        EffectServerFixture.filesDir
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tool 2 is the one whose title is checked below, given a tall 60x240 image.
        val intent = main.createToolIntent(2, fileUrl(60, 240))
        val a = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        val image = a.binding.leadingImage
        val box = image.parent as View
        // The box size is read right after setup, before any result arrives.
        val boxW = box.width
        val boxH = box.height

        waitUntil("failure reported") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("生成失败，请换张图片再试", ShadowToast.getTextOfLatestToast())
        // The message the stand-in refused the upload with reached the screen.
        val refused = ImageEffectModule.callbackExceptionDo(EffectServer.REFUSED_MESSAGE)
        // The log line under tag qzh carries the mapped text, showing that the server's refusal
        // passed through callbackExceptionDo to the screen.
        assertTrue(ShadowLog.getLogsForTag("qzh").any { it.msg == "showResult success=false result=$refused" })
        assertEquals("艺术3D", a.binding.titleBar.getTitleTextView().text.toString())
        // A tall image fills the box's height.
        assertFitted(image, boxW, boxH, 60, 240)
        assertFalse(a.isFinishing)
        // The close is delayed after the toast and happens within one second of looper time.
        advance(1000)
        assertTrue(a.isFinishing)
    }

    @Test
    fun effectResultIsShownThenSavedAndReturned() {
        // The source does not load, so the SDK is not called; its success report is made here.
        val intent = ImageActivity.newIntent(app, "file:///missing.png", ImageType.ImageCartoon)
        val a = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        // The result file is placed in the server's files dir under the name that the success URL
        // points at.
        File(png(80, 40, Color.RED)).copyTo(File(EffectServerFixture.filesDir, "result.png"), true)
        a.onProgress(100)
        // Progress 100 comes first, then success with the server's URL for that file, which the
        // screen loads and shows.
        a.onTaskProcessSucceed(Const.url + "/files/result.png")
        waitUntil("result shown") { a.binding.titleText.visibility == View.VISIBLE }

        // titleText acts as save once the result is shown; 800 ms of looper time let the save
        // finish and the activity close.
        a.binding.titleText.performClick()
        advance(800)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(a).resultIntent.getStringExtra("edit_result"))
        assertEquals(80, saved.width)
        // The red pixel and the 80 px width show that the saved file is the result and not the
        // blue source.
        assertEquals(Color.RED, saved.getPixel(0, 0))
    }

    @Test
    fun previewLoadsTheImageAndSavesIt() {
        val intent = Intent(app, PreviewActivity::class.java).putExtra("previewUrl", fileUrl(300, 100))
        val a = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        val image = a.binding.ivPreview
        // The preview view's size after setup is the box that the image is fitted into.
        val boxW = image.width
        val boxH = image.height

        // After loading, the preview saves the image by itself and reports the path in a toast.
        waitUntil("saved") { ShadowToast.getTextOfLatestToast() != null }
        val prefix = "图片已保存至"
        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast.startsWith(prefix))
        // The saved path is the toast text with the prefix removed.
        val saved = BitmapFactory.decodeFile(toast.removePrefix(prefix))
        assertEquals(300, saved.width)
        assertEquals(100, saved.height)
        // A wide image fills the box's width.
        assertFitted(image, boxW, boxH, 300, 100)
    }
}
