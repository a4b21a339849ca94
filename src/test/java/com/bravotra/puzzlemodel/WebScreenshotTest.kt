/*
 * Runs the web capture flow across three screens: address input, screenshot, and save.
 * ShadowLoadedWebView gives the web view a 500 px page and a real frame, so the captured bitmap's
 * width matches the view's laid-out width. Each screen is built separately from the intent the one
 * before it started, and each result is fed back by hand with receiveResult, so the saved path
 * travels from save to screenshot to input.
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebView
import com.bravotra.puzzcommon.PuzzleConfig
import com.bravotra.puzzlemodel.TestImages.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowToast

/**
 * A loaded page 500 px high. Robolectric's web view has no engine: the engine would lay out the
 * page and take the frame the parent gives it.
 */
@Implements(WebView::class)
class ShadowLoadedWebView : ShadowWebView() {
    /**
     * The WebView that this shadow is attached to.
     */
    @RealObject
    private lateinit var real: WebView

    @Implementation
    fun getContentHeight(): Int = 500

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        // View's private frame fields are written by reflection, so width and height follow the
        // layout. The method returns true even when the frame is unchanged.
        for ((name, value) in listOf("mLeft" to left, "mTop" to top, "mRight" to right, "mBottom" to bottom)) {
            ReflectionHelpers.setField(View::class.java, real, name, value)
        }
        return true
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowLoadedWebView::class])
class WebScreenshotTest {
    private fun click(v: View) {
        v.performClick()
        idle()
    }

    @Test
    fun theAddressIsCapturedSavedAndPassedBackThroughBothScreens() {
        TestImages.png(1, 1, 0) // sets the app's own save folder
        val input = Robolectric.buildActivity(InputWebPuzzleActivity::class.java).setup().get()
        // An empty address only toasts and starts nothing.
        click(input.mVDB.btnNextPhoto)
        assertEquals("请输入网址", ShadowToast.getTextOfLatestToast())
        click(input.mVDB.txtHttps)
        click(input.mVDB.txtWww)
        input.mVDB.editWeb.append("example")
        click(input.mVDB.txtCom)
        Thread.sleep(510) // the button drops a second tap within 500 ms
        click(input.mVDB.btnNextPhoto)
        val toShot = shadowOf(input).nextStartedActivityForResult
        assertEquals("https://www.example.com", toShot.intent.getStringExtra("webAddress"))

        val shot = Robolectric.buildActivity(WebScreenshotsActivity::class.java, toShot.intent).setup().get()
        assertEquals("https://www.example.com", shadowOf(shot.mVDB.webScreenshots).lastLoadedUrl)
        shot.mVDB.txtTopTitleRight.performClick()
        val toSave = shadowOf(shot).nextStartedActivityForResult
        assertEquals(SaveBitmapActivity::class.java.name, toSave.intent.component!!.className)
        // The captured bitmap is handed to the save screen through this shared field.
        val page = PuzzleConfig.saveBitmap!!
        assertEquals(shot.mVDB.webScreenshots.width, page.width)
        assertTrue(page.width > 0)
        assertEquals(500, page.height)

        val save = Robolectric.buildActivity(SaveBitmapActivity::class.java, toSave.intent).setup().get()
        click(save.findViewById(R.id.txt_top_title_right))
        assertEquals(Activity.RESULT_OK, shadowOf(save).resultCode)
        val path = shadowOf(save).resultIntent.getStringExtra("edit_result")!!
        assertEquals(page.width, BitmapFactory.decodeFile(path).width)
        // The save screen clears the shared bitmap once it has written the file.
        assertNull(PuzzleConfig.saveBitmap)

        // Robolectric does not deliver results between separately built activities, so each result
        // is passed back by hand.
        shadowOf(shot).receiveResult(toSave.intent, Activity.RESULT_OK, shadowOf(save).resultIntent)
        assertTrue(shot.isFinishing)
        assertEquals(path, shadowOf(shot).resultIntent.getStringExtra("edit_result"))
        shadowOf(input).receiveResult(toShot.intent, Activity.RESULT_OK, shadowOf(shot).resultIntent)
        assertTrue(input.isFinishing)
        assertEquals(path, shadowOf(input).resultIntent.getStringExtra("edit_result"))
    }
}
