package com.bravotra.cutterman

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import com.bravotra.puzzcommon.PuzzleConfig
import com.bravotra.puzzlemodel.TestImages.idle
import com.bravotra.puzzlemodel.TestImages.png
import com.bravotra.puzzlemodel.TestImages.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutterManActivityTest {
    /** 3 x 3 cells of 100 px, each of its own colour. */
    private val cellColors = (0 until 9).map { Color.rgb(40 + it * 25, 255 - it * 25, if (it % 2 == 0) 0 else 200) }

    private fun open(): CutterManActivity {
        val photo = File(png(300, 300, Color.MAGENTA))
        val cells = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) cells.setPixel(x, y, cellColors[y / 100 * 3 + x / 100])
        photo.outputStream().use { cells.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), CutterManActivity::class.java)
            .putStringArrayListExtra("photoList", arrayListOf(photo.absolutePath))
        val a = Robolectric.buildActivity(CutterManActivity::class.java, intent).setup().get()
        waitUntil("photo loaded") { a.mVDB.imageCutterMan.drawable != null }
        return a
    }

    /** Picks a grid, lets the frame re-measure and slices it through the preview button. */
    private fun slice(a: CutterManActivity, choice: Int) {
        a.findViewById<View>(choice).performClick()
        idle()
        a.findViewById<View>(R.id.txt_cutter_man_top_title_right).performClick()
        idle()
        Thread.sleep(510) // the title button drops a second tap within 500 ms
    }

    @Test
    fun cutsThePhotoPreviewsThePiecesAndReturnsTheSavedPaths() {
        val a = open()
        slice(a, R.id.relayout_cutter_man_item_6)
        assertEquals(6, CutterManConfig.bitmaps.size)
        val toPreview = shadowOf(a).nextStartedActivityForResult
        assertEquals(3, toPreview.intent.getIntExtra("horizontalPicNumber", 0))
        assertEquals(2, toPreview.intent.getIntExtra("verticalPicNumber", 0))

        val preview = Robolectric.buildActivity(CutterPreviewActivity::class.java, toPreview.intent).setup().get()
        assertEquals(6, preview.mVDB.recyclerShow.adapter!!.itemCount)
        preview.findViewById<View>(R.id.txt_cutter_man_top_title_right).performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        val paths = shadowOf(preview).resultIntent.getStringArrayListExtra("edit_result")!!
        assertEquals(6, paths.size)
        assertTrue(paths.all { File(it).isFile })

        shadowOf(a).receiveResult(toPreview.intent, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        assertTrue(a.isFinishing)
        assertEquals(paths, shadowOf(a).resultIntent.getStringArrayListExtra("edit_result"))
        assertEquals(2, shadowOf(a).resultIntent.getIntExtra("verticalPicNumber", 0))
    }

    @Test
    fun aPieceThatCannotBeSavedEndsTheExportWithAMessage() {
        val a = open()
        slice(a, R.id.relayout_cutter_man_item_4)
        val preview = Robolectric.buildActivity(CutterPreviewActivity::class.java, shadowOf(a).nextStartedActivityForResult.intent).setup().get()
        // The pieces' folder cannot be made: a file stands in its place.
        File(preview.getExternalFilesDir(Environment.DIRECTORY_PICTURES), PuzzleConfig.PHOTO_SAVE_PATH).apply { deleteRecursively(); writeText("") }
        preview.findViewById<View>(R.id.txt_cutter_man_top_title_right).performClick()
        idle()
        assertEquals("导出失败，请重试", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(preview.isFinishing)
    }

    @Test
    fun theFitButtonsDoNothingWhileThereIsNoPhoto() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CutterManActivity::class.java)
            .putStringArrayListExtra("photoList", arrayListOf("/missing/photo.png"))
        val a = Robolectric.buildActivity(CutterManActivity::class.java, intent).setup().get()
        a.findViewById<View>(R.id.img_cutter_man_vertical).performClick()
        a.findViewById<View>(R.id.img_cutter_man_horizontal).performClick()
        assertNull(a.mBitmap)
    }

    @Test
    fun eachGridGivesItsCountOfEqualPiecesFromAFrameOfItsShape() {
        val a = open()
        val view = a.mVDB.imageCutterMan
        // (choice, columns, rows, frame height per width: square, 2:3, strip of a third)
        for ((choice, cols, rows) in listOf(
            Triple(R.id.relayout_cutter_man_item_9, 3, 3), Triple(R.id.relayout_cutter_man_item_6, 3, 2),
            Triple(R.id.relayout_cutter_man_item_4, 2, 2), Triple(R.id.relayout_cutter_man_item_3, 3, 1))) {
            slice(a, choice)
            val expectedHeight = when {
                cols == rows -> view.width
                cols / rows == 3 -> view.width / 3
                else -> view.width * 2 / 3
            }
            assertEquals(expectedHeight + 1, view.height)
            assertEquals((view.width / cols).toFloat(), view.itemWidth)
            val pieces = CutterManConfig.bitmaps
            assertEquals(cols * rows, pieces.size)
            assertTrue(pieces.all { it.width == pieces[0].width && it.height == pieces[0].height })
            // the pieces and their 24 px gutters span the view's width
            val total = view.itemWidth.toInt() * cols + (cols - 1) * 24
            assertEquals(view.width * view.itemWidth.toInt() / total, pieces[0].width)
        }
    }

    @Test
    fun theThreeByThreeTilesLieEachInsideItsOwnCellOfThePhoto() {
        val a = open()
        slice(a, R.id.relayout_cutter_man_item_9)
        val tiles = CutterManConfig.bitmaps
        assertEquals(9, tiles.size)
        for ((i, tile) in tiles.withIndex()) {
            val pixels = (0 until tile.width).flatMap { x -> (0 until tile.height).map { y -> tile.getPixel(x, y) } }
            // the frame is 1 px taller than the photo (CutterManImageView.onMeasure), so one row may stay empty
            val shown = pixels.filter { it != Color.TRANSPARENT }
            assertTrue("tile $i", shown.size >= pixels.size - tile.width)
            assertEquals("tile $i", setOf(cellColors[i]), shown.toSet())
        }
    }
}
