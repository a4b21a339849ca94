/*
 * Tests the resize screen with a real PNG, decoded with native graphics. open writes a w×h image
 * and waits until the width field shows w, which marks the photo as loaded. After that, typing one
 * side sets the other from the photo's ratio, and saving checks the values before writing the file
 * whose path comes back as "edit_result".
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import com.bravotra.puzzlemodel.TestImages.png
import com.bravotra.puzzlemodel.TestImages.waitUntil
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicSizeModifyActivityTest {
    private fun open(w: Int, h: Int): PicSizeModifyActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PicSizeModifyActivity::class.java)
            .putStringArrayListExtra("photoList", arrayListOf(png(w, h, Color.GREEN)))
        val a = Robolectric.buildActivity(PicSizeModifyActivity::class.java, intent).setup().get()
        // Polls up to 500 times with 10 ms sleeps; the photo decodes off the main thread.
        waitUntil("size loaded") { a.mVDB.etWidth.text.toString() == "$w" }
        return a
    }

    @Test
    fun savesThePhotoAtTheSizeTyped() {
        val a = open(400, 300)
        assertEquals("300", a.mVDB.etHeight.text.toString())
        // 400:300 ratio: a width of 200 gives 200 × 300 / 400 = 150.
        a.mVDB.etWidth.setText("200")
        assertEquals("150", a.mVDB.etHeight.text.toString())
        a.mVDB.btnToModify.performClick()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(a).resultIntent.getStringExtra("edit_result"))
        assertEquals(200, saved.width)
        assertEquals(150, saved.height)
    }

    @Test
    fun eachSideFollowsTheOtherAndOnlyOneTo9999IsSaved() {
        val a = open(400, 300)
        // A height of 600 gives 600 × 400 / 300 = 800.
        a.mVDB.etHeight.setText("600")
        assertEquals("800", a.mVDB.etWidth.text.toString())
        // Clearing one side clears the other, and saving then rejects the input, as it does for 0.
        a.mVDB.etHeight.setText("")
        assertEquals("", a.mVDB.etWidth.text.toString())
        a.mVDB.btnToModify.performClick()
        assertEquals("输入的数值有误", ShadowToast.getTextOfLatestToast())
        a.mVDB.etWidth.setText("0")
        a.mVDB.btnToModify.performClick()
        assertEquals("输入的数值有误", ShadowToast.getTextOfLatestToast())
        // 13332 × 300 / 400 = 9999. The width itself is over 9999, so the save is refused as too
        // large.
        a.mVDB.etWidth.setText("13332")
        assertEquals("9999", a.mVDB.etHeight.text.toString())
        a.mVDB.btnToModify.performClick()
        assertEquals("输入的数值过大", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun typingBeforeThePhotoHasLoadedChangesNothingElse() {
        // A path that never loads leaves no ratio, so each field keeps exactly what was typed.
        val intent = Intent(RuntimeEnvironment.getApplication(), PicSizeModifyActivity::class.java)
            .putStringArrayListExtra("photoList", arrayListOf("/missing/photo.png"))
        val a = Robolectric.buildActivity(PicSizeModifyActivity::class.java, intent).setup().get()
        a.mVDB.etWidth.setText("200")
        a.mVDB.etHeight.setText("100")
        assertEquals("200", a.mVDB.etWidth.text.toString())
    }
}
