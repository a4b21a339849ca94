package com.bravotra.baselib

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bravotra.baselib.activity.WebActivity
import com.bravotra.baselib.bean.PhotoBean
import com.bravotra.baselib.fragment.BasePhotoFragment
import com.bravotra.baselib.fragment.PhotoSelectFragment1
import com.bravotra.baselib.fragment.PhotoSelectFragment2
import com.bravotra.puzzcommon.TestMediaStore
import com.bravotra.puzzlemodel.TestImages.idle
import com.bravotra.puzzlemodel.TestImages.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaselibScreensTest {
    @Test
    fun webActivityShowsTheTitleLoadsTheUrlAndClosesOnBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", "Privacy").putExtra("url", "https://example.com/privacy")
        val a = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("Privacy", a.mVDB.textView.text.toString())
        assertEquals("https://example.com/privacy", shadowOf(a.mVDB.webView).lastLoadedUrl)
        a.mVDB.imageView.performClick()
        assertTrue(a.isFinishing)
    }

    /** Hosts the fragment in a plain activity and records the photo it reports. */
    private fun <F : BasePhotoFragment<*, *>> host(fragment: F, picked: ArrayList<Uri>): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        fragment.photoSelectedListener = { picked.add(it) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun tap(grid: RecyclerView, position: Int) =
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.photo).performClick()

    @Test
    fun photoSelectFragment1ShowsTheGivenPhotosAndReportsATap() {
        val picked = ArrayList<Uri>()
        val f = host(PhotoSelectFragment1(), picked)
        val uris = (1..5).map { Uri.parse("content://media/external/images/media/$it") }
        f.mVM.photoList.addAll(uris.map { PhotoBean(it, "") })
        f.mVM.photoChanged.value = true
        idle()
        assertEquals(5, f.mVDB.recyclerView.adapter!!.itemCount)
        tap(f.mVDB.recyclerView, 4)
        assertEquals(listOf(uris[4]), picked)
    }

    @Test
    fun photoSelectFragment2GroupsTheGalleryByDayAndReportsATap() {
        val store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val now = System.currentTimeMillis() / 1000
        val uris = listOf(0L, 60L, 3 * 24 * 3600L).map { ago ->
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/img$ago.jpg")
            values.put(MediaStore.Images.Media.DATE_ADDED, now - ago)
            values.put(MediaStore.Images.Media.DATE_MODIFIED, now - ago)
            store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).toString()
        }
        val picked = ArrayList<Uri>()
        val f = host(PhotoSelectFragment2(), picked)
        f.mVM.loadPhoto(f.requireContext())
        val grid = f.mVDB.recyclerView
        waitUntil("gallery loaded") { grid.findViewHolderForAdapterPosition(4) != null }
        assertEquals("今天", (grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.date)).text.toString())
        tap(grid, 4)
        assertEquals(listOf(Uri.parse(uris[2])), picked)
    }
}
