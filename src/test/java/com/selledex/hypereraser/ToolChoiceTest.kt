/*
 * Follows a photo from the Home tab to the erase editor: the privacy dialog, the storage
 * permission request, a picker limited to one photo, and the toast that reports the editor's saved
 * result. A TestMediaStore registered under MediaStore.AUTHORITY holds the single inserted image,
 * so the picker has something to list. Results return through the shadow activity's receiveResult
 * in the order the app expects, the picker's first and then the editor's.
 */
package com.selledex.hypereraser

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import com.bravotra.puzzcommon.PickerSteps
import com.bravotra.puzzcommon.PuzzlePhotoActivity
import com.bravotra.puzzcommon.TestMediaStore
import com.selledex.hypereraser.ui.activity.ErasePenActivity
import com.selledex.hypereraser.ui.activity.MainActivity
import com.selledex.hypereraser.ui.fragment.HomeFragment
import dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolChoiceTest {
    /**
     * Registering it under the media authority sends the picker's queries to this store.
     */
    private val store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)

    @Test
    fun toolButtonAsksForStorageThenPicksOnePhotoAndOpensItsEditor() {
        // The inserted row's URI is kept as a string, to compare with the extra that the editor
        // receives.
        val photo = store.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/a.jpg")
            // MediaStore dates are in seconds, hence the division by 1000.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }).toString()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.mFragmentList[0] as HomeFragment

        // refusing leaves the Home tab as it was
        home.binding.module2Image.performClick()
        val refused = ShadowDialog.getLatestDialog() as PrivacyDialog
        // secondText refuses; after it the dialog is closed, and neither an activity start nor a
        // permission request follows.
        refused.binding.secondText.performClick()
        assertFalse(refused.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(shadowOf(main).lastRequestedPermission)

        // agreeing asks for the permission; once granted, the picker opens for one photo
        home.binding.module1Image.performClick()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.firstText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(main).lastRequestedPermission
        // The requested permissions are granted in the shadow application, and the grant is then
        // reported with one PERMISSION_GRANTED per permission.
        shadowOf(main.application).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(PuzzlePhotoActivity::class.java.name, pick.intent.component!!.className)
        // photoSize 1 limits the picker to one photo.
        assertEquals(1, pick.intent.getIntExtra("photoSize", 0))

        val picker = PickerSteps.open(pick.intent)
        // Tapping grid cell 1 selects the inserted photo and finishes the picker.
        PickerSteps.tap(PickerSteps.grid(picker), 1)
        assertTrue(picker.isFinishing)
        // The picker's result goes back to main, which then starts the editor.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // the photo goes to the editor of the tool chosen last, whose save is announced
        val edit = shadowOf(main).nextStartedActivityForResult
        assertEquals(ErasePenActivity::class.java.name, edit.intent.component!!.className)
        assertEquals(photo, edit.intent.getStringExtra("resultFile"))
        // A RESULT_OK with an edit_result path makes main show the path after the saved-to prefix.
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, Intent().putExtra("edit_result", "/sdcard/Pictures/e.png"))
        assertEquals("图片已保存至/sdcard/Pictures/e.png", ShadowToast.getTextOfLatestToast())
    }
}
