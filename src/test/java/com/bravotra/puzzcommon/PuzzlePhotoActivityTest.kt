/*
 * Drives the photo picker under Robolectric against an in-memory image store that is registered
 * under MediaStore's authority. Each test inserts rows through addImage, opens the picker the way
 * the app launches it, and waits in PickerSteps.open until the loading dialog closes. The grid
 * mixes date headers with photos, so every adapter position counts the headers that come before
 * it. A single pick finishes at once with the tapped URI. Multi picks collect in a strip, and the
 * strip's order, which dragging can change, is the order of the result list that Next returns.
 */
package com.bravotra.puzzcommon

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.puzzcommon.PickerSteps.grid
import com.bravotra.puzzcommon.PickerSteps.photoFragment
import com.bravotra.puzzcommon.PickerSteps.tap
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoFragment
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoItemFragment
import com.bravotra.puzzcommon.util.DateUtil
import com.bravotra.puzzcommon.util.RecycItemTouchHelperCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The device's image store: rows of _id, _data, date_added, date_modified. */
class TestMediaStore : ContentProvider() {
    /**
     * Set in onCreate. ContentProvider.attachInfo runs onCreate when setupContentProvider
     * registers the provider, so the table exists before the first insert.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database that lives only as long as this provider. Each
        // test instance registers a new provider, which is why the empty-gallery test sees no
        // rows.
        db = SQLiteDatabase.create(null)
        // AUTOINCREMENT numbers rows from 1 in insertion order, and those ids end the URIs that
        // addImage returns.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, date_added INTEGER, date_modified INTEGER)")
        return true
    }

    // The picker pages with QUERY_ARG_SQL_LIMIT ("1000 offset 0"), as the real store takes it.
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor =
        db.rawQuery("SELECT * FROM images ORDER BY " + queryArgs!!.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER) +
            " LIMIT " + queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT), null)

    /**
     * Ignores selection and looks up a single row by the id that ends the URI, so ".../media/2"
     * returns row 2 with the requested projection.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("images", projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, sortOrder)

    /**
     * The new row id is appended to the collection URI, so the first insert of a test yields
     * ".../media/1".
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))

    /**
     * Every URI reports the same type, and delete and update below change no rows and report zero.
     */
    override fun getType(uri: Uri): String = "image/jpeg"
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}

/** Steps through the picker as a user does; the app's tests (com.selledex.hypereraser) use them too. */
object PickerSteps {
    /** Starts the picker with the intent its caller sent and waits until the gallery has loaded. */
    fun open(started: Intent): PuzzlePhotoActivity {
        // setup() runs create, start and resume; the gallery then loads off the main thread while
        // a loading dialog shows.
        val activity = Robolectric.buildActivity(PuzzlePhotoActivity::class.java, started).setup().get()
        // Up to 300 rounds of idling plus a 10 ms sleep, roughly 3 s plus the time spent idling.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!ShadowDialog.getLatestDialog().isShowing) break
            Thread.sleep(10)
        }
        // Checked after the loop, so a timeout fails here instead of handing back a picker that is
        // still loading.
        assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing)
        return activity
    }

    /**
     * The cast throws if the container holds any other fragment.
     */
    fun photoFragment(a: PuzzlePhotoActivity) =
        a.supportFragmentManager.findFragmentById(R.id.fragment_container) as PuzzlePhotoFragment

    /**
     * The grid is reached through the child fragment tag and then that fragment's binding.
     */
    fun grid(a: PuzzlePhotoActivity) = (photoFragment(a).childFragmentManager
        .findFragmentByTag("photo_select_item_fragment") as PuzzlePhotoItemFragment).mVDB.recyclerView

    fun tap(grid: RecyclerView, position: Int) {
        // The `!!` needs the holder to be laid out, and the click goes to the photo view, not to
        // the whole row.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.photo).performClick()
        Thread.sleep(510) // the grid drops a second tap within 500 ms
    }
}

@RunWith(RobolectricTestRunner::class)
class PuzzlePhotoActivityTest {
    /**
     * Seconds in a day, 86400, because the store's dates are in seconds.
     */
    private val day = 24 * 3600L
    /**
     * Taken once per test instance, so every image in a test is dated against the same moment.
     */
    private val now = System.currentTimeMillis() / 1000
    /**
     * Registering under MediaStore.AUTHORITY sends the picker's resolver queries to
     * TestMediaStore.
     */
    private val store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)

    /**
     * The path is built from secondsAgo, so two images with the same age share a path. The
     * returned content URI string is what the picker later reports as the result.
     */
    private fun addImage(secondsAgo: Long): String {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/img$secondsAgo.jpg")
        values.put(MediaStore.Images.Media.DATE_ADDED, now - secondsAgo)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now - secondsAgo)
        return store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).toString()
    }

    /** Opens the picker as MainActivity does and waits until the gallery has loaded. */
    private fun openPicker(photoSize: Int): PuzzlePhotoActivity {
        // A bare host activity whose shadow records the start request, so nothing is launched for
        // real.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The request code is checked before the captured intent goes to PickerSteps.open, so the
        // picker receives exactly the extras its launcher sets.
        PuzzlePhotoActivity.startActivity(host, photoSize, PuzzleConfig.START_PHOTO)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PuzzleConfig.START_PHOTO, started.requestCode)
        return PickerSteps.open(started.intent)
    }

    /**
     * Reads the order number shown on a strip item.
     */
    private fun badge(strip: RecyclerView, position: Int) =
        strip.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_media_num).text.toString()

    /**
     * Asserts that the picker finished with RESULT_OK before reading the list; the `!!` fails if
     * the extra is absent.
     */
    private fun resultUris(a: PuzzlePhotoActivity): ArrayList<String> {
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        return shadowOf(a).resultIntent.getStringArrayListExtra(PuzzleConfig.ALBUM_RESULT)!!
    }

    @Test
    fun singlePickReturnsTheTappedPhotoUnderDateHeadersNewestFirst() {
        // The layout becomes [today header, newest, older-date header, older], 4 items; tapping
        // position 3 selects the older photo.
        val older = addImage(3 * day)
        val newest = addImage(0)
        val a = openPicker(1)
        val grid = grid(a)
        assertEquals(4, grid.adapter!!.itemCount)
        assertEquals("今天", (grid.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        // The older header is the date followed by its weekday, both from DateUtil and computed in
        // milliseconds.
        val olderDate = DateUtil.getDate((now - 3 * day) * 1000)
        assertEquals(olderDate + " " + DateUtil.getWeekByDate(olderDate),
            (grid.findViewHolderForAdapterPosition(2)!!.itemView as TextView).text.toString())

        // The photo view's tag holds its content URI string.
        assertEquals(newest, grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.photo).tag.toString())

        // With a limit of 1 the first tap finishes the picker.
        tap(grid, 3)
        assertEquals(arrayListOf(older), resultUris(a))
    }

    @Test
    fun emptyGalleryShowsNoPhotosAndReturnsNothing() {
        // No rows means no headers either, so the count is 0 and the picker stays open.
        val a = openPicker(1)
        assertEquals(0, grid(a).adapter!!.itemCount)
        assertFalse(a.isFinishing)
    }

    @Test
    fun multiPickFillsTheStripUpToTheCapReordersAndReturnsOnNext() {
        // Both of the first two images fall on today, which gives [header, first, second, header,
        // third].
        val first = addImage(60)
        val second = addImage(120)
        addImage(2 * day)
        val a = openPicker(2)
        val grid = grid(a)
        // one header for the two photos of today, one for the older photo
        assertEquals(5, grid.adapter!!.itemCount)
        tap(grid, 1)
        tap(grid, 2)
        // A third pick goes over the limit of 2, so it shows the limit toast and is not added, as
        // the strip check below confirms.
        tap(grid, 4)
        assertEquals("最多可添加20张", ShadowToast.getTextOfLatestToast())

        val fragment = photoFragment(a)
        assertEquals(arrayListOf(first, second), fragment.photoAdapter.mData)
        assertEquals(View.VISIBLE, fragment.mVDB.rlAlbumBottomBar.visibility)
        assertEquals("已选择: 2", fragment.mVDB.importInfoText.text.toString())
        assertFalse(a.isFinishing)

        // a drag of the first photo onto the second, then the drop renumbers the badges
        val strip = fragment.mVDB.rvCheckedMedia
        // Idling lets the strip lay out its holders before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The callback is driven directly instead of through touch events: select for drag, move 0
        // onto 1, then clearView, which is the drop that renumbers the badges.
        val drag = RecycItemTouchHelperCallback(fragment.photoAdapter)
        val held = strip.findViewHolderForAdapterPosition(0)!!
        drag.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG)
        drag.onMove(strip, held, strip.findViewHolderForAdapterPosition(1)!!)
        drag.clearView(strip, held)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", badge(strip, 0))
        assertEquals("2", badge(strip, 1))

        // Next returns the strip's order, now reversed from the tap order.
        fragment.mVDB.btnNextPhoto.performClick()
        assertEquals(arrayListOf(second, first), resultUris(a))
    }

    @Test
    fun deletingFromTheStripRecountsAndHidesTheBarWhenEmpty() {
        addImage(60)
        addImage(120)
        // A limit of 9 leaves room for both picks.
        val a = openPicker(9)
        val grid = grid(a)
        tap(grid, 1)
        tap(grid, 2)
        val fragment = photoFragment(a)
        val strip = fragment.mVDB.rvCheckedMedia
        shadowOf(Looper.getMainLooper()).idle()

        // Deleting one of two drops the count to 1 and keeps the bar.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.part_delete).performClick()
        assertEquals("已选择: 1", fragment.mVDB.importInfoText.text.toString())
        assertEquals(View.VISIBLE, fragment.mVDB.rlAlbumBottomBar.visibility)
        // Idling re-lays out the strip so that position 0 holds the remaining photo.
        shadowOf(Looper.getMainLooper()).idle()
        // Removing the last item empties the adapter and hides the bar.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.part_delete).performClick()
        assertEquals(View.GONE, fragment.mVDB.rlAlbumBottomBar.visibility)
        assertEquals(0, fragment.photoAdapter.mData.size)
    }
}
