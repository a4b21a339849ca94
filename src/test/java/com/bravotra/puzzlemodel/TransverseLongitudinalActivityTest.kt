/*
 * Tests the screen that stacks photos in a column (isVertical true) or in a row and exports them
 * as one image. open builds the intent and keeps the controller so that a test can recreate the
 * activity. export taps the title bar's right button, waits until the activity finishes, and
 * decodes the file named by "edit_result". Tiles are 270 at density 1 along the shared axis and
 * keep their ratio along the other.
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.puzzlemodel.TestImages.idle
import com.bravotra.puzzlemodel.TestImages.png
import com.bravotra.puzzlemodel.TestImages.waitUntil
import com.bravotra.puzzlemodel.transverselongitudinal.HVMVVMDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransverseLongitudinalActivityTest {
    /**
     * Kept so that the recreate test can rebuild the same activity.
     */
    private lateinit var controller: ActivityController<TransverseLongitudinalActivity>

    private fun open(photos: ArrayList<String>, vertical: Boolean): TransverseLongitudinalActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TransverseLongitudinalActivity::class.java)
            .putStringArrayListExtra("photoList", photos).putExtra("isVertical", vertical)
        controller = Robolectric.buildActivity(TransverseLongitudinalActivity::class.java, intent).setup()
        return controller.get()
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        // Idling runs the work the click posted to the main looper.
        idle()
    }

    /** Exports and returns the saved image. */
    private fun export(a: TransverseLongitudinalActivity): android.graphics.Bitmap {
        click(a, R.id.txt_top_title_right)
        // The tiles are drawn on a worker thread; the result comes back on the main thread.
        waitUntil("the export finished") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        return BitmapFactory.decodeFile(shadowOf(a).resultIntent.getStringExtra("edit_result"))
    }

    @Test
    fun stacksThePhotosAndExportsThemAsOneImage() {
        // 300×200 scales to 270×180 and 300×100 to 270×90, which stack to 270 high.
        val a = open(arrayListOf(png(300, 200, Color.RED), png(300, 100, Color.BLUE)), true)
        assertEquals("纵向拼图", a.findViewById<TextView>(R.id.txt_top_title).text.toString())
        assertEquals(2, a.mVDB.recyclerPhoto.adapter!!.itemCount)
        // each tile is 270 dp wide (density 1) and keeps its ratio: 180 + 90 high
        val out = export(a)
        assertEquals(270, out.width)
        assertEquals(270, out.height)
        // y 90 falls in the red tile (0–180) and y 225 in the blue one (180–270).
        assertEquals(Color.RED, out.getPixel(135, 90))
        assertEquals(Color.BLUE, out.getPixel(135, 225))
    }

    @Test
    fun emptyListToastsAndCloses() {
        // An empty list toasts and finishes during setup.
        val a = open(arrayListOf(), true)
        assertEquals("列表数据为空", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun bordersAndBackgroundChosenInThePanelsFrameTheTilesSideBySide() {
        val a = open(arrayListOf(png(200, 300, Color.RED), png(100, 300, Color.BLUE)), false)
        assertEquals("横向拼图", a.findViewById<TextView>(R.id.txt_top_title).text.toString())
        // background panel: the second swatch is black
        click(a, R.id.tab_menu_bg)
        val swatches = a.backgroundFragment!!.mVDB.recyclerColorContent
        // The swatch list lays out asynchronously, so it is polled until position 1 exists.
        waitUntil("swatches laid out") { swatches.findViewHolderForAdapterPosition(1) != null }
        swatches.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fl_content).performClick()
        click(a, R.id.img_background_ok)
        // border panel: inside 4 and outside 10, each set on release of the seek bar
        click(a, R.id.tab_menu_border)
        val border = a.borderFragment!!.mVDB
        // Setting progress in code does not call the release callback, so the test calls it itself
        // to apply each value.
        val seek = shadowOf(border.seekBorder).onSeekBarChangeListener
        border.seekBorder.progress = 4
        seek.onStopTrackingTouch(border.seekBorder)
        // Switching to the outside tab makes the next value set the outer border.
        click(a, R.id.tab_border_outside)
        border.seekBorder.progress = 10
        seek.onStopTrackingTouch(border.seekBorder)
        click(a, R.id.img_border_ok)

        // the axes swap: tiles are 270 high (density 1), so 180 and 90 wide; the outer edges get
        // 14, the seam 4
        val out = export(a)
        assertEquals(14 + 180 + 4 + 90 + 14, out.width)
        assertEquals(14 + 270 + 14, out.height)
        // x 5 lies in the black outer border, and 14 + 180 + 2 lies in the middle of the 4 px
        // seam.
        assertEquals(Color.BLACK, out.getPixel(5, 100))
        assertEquals(Color.RED, out.getPixel(14 + 90, 100))
        assertEquals(Color.BLACK, out.getPixel(14 + 180 + 2, 100))
        assertEquals(Color.BLUE, out.getPixel(14 + 180 + 4 + 45, 100))
    }

    @Test
    fun tappingAPhotoOpensItsCropDialog() {
        val a = open(arrayListOf(png(300, 200, Color.RED), png(300, 100, Color.BLUE)), true)
        val list: RecyclerView = a.mVDB.recyclerPhoto
        waitUntil("rows laid out") { list.findViewHolderForAdapterPosition(1) != null }
        // Tapping a row's photo opens a dialog tagged "del_choose_dialog" and bound to that row's
        // item.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_item_photo).performClick()
        idle()
        val dialog = a.supportFragmentManager.findFragmentByTag("del_choose_dialog") as HVMVVMDialog
        assertEquals(a.mVM.photoList[1].imagePath, dialog.bean.imagePath)
        // The dialog's OK button removes it from the fragment manager.
        dialog.mVDB.imgDialogHvOk.performClick()
        idle()
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun aCropDialogOpenWhenTheScreenIsRecreatedCloses() {
        val a = open(arrayListOf(png(300, 200, Color.RED)), true)
        val list: RecyclerView = a.mVDB.recyclerPhoto
        waitUntil("rows laid out") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_item_photo).performClick()
        idle()
        // As after a rotation: the fragment manager rebuilds the open dialog.
        controller.recreate()
        idle()
        // After recreation the dialog is not found, so it does not survive a rebuild.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("del_choose_dialog"))
    }
}
