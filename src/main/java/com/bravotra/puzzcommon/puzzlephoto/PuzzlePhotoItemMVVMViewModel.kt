/*
 * Loads device images from MediaStore into photoList on an IO coroutine, in pages of up to 1000
 * rows with the most recently modified first. offset counts the rows already read, and hasPhoto
 * turns false once a page comes back short, so repeated loadPhoto calls page through the library
 * until it runs out. photoList mixes date strings, used as section headers, with PhotoBean items.
 * photoLoading goes false when a load starts and true on the main thread after a page is appended.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravotra.puzzcommon.bean.PhotoBean
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.DateUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PuzzlePhotoItemMVVMViewModel : BaseMVVMViewModel() {
    /**
     * Page size, used both in the query and as the full-page test for hasPhoto.
     */
    private val limit: Int = 1000
    var offset: Int = 0
    var photoList = ArrayList<Any>()
    val photoLoading = MutableLiveData<Boolean>()
    var hasPhoto = true
    fun loadPhoto(context:Context,demoList: ArrayList<PhotoBean> = ArrayList()){
        if (!hasPhoto)return
        photoLoading.value = false
        viewModelScope.launch(Dispatchers.IO) {
            var cursor: Cursor? = null
            // From Android R, sort, limit and offset go in the query-argument bundle; older
            // releases append limit and offset to the sort-order string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    Bundle().apply {
                        putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER,"${MediaStore.Images.ImageColumns.DATE_MODIFIED} desc")
                        putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "$limit offset $offset")
                    },
                    null)
            } else {
                cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "${MediaStore.Images.ImageColumns.DATE_MODIFIED} desc limit $limit offset $offset"
                )
            }
            // A load at offset 0 starts the list fresh, with any demo entries placed ahead of the
            // device photos.
            if (offset == 0) {
                photoList.clear()
                if (demoList.size > 0) {
                    photoList.addAll(demoList)
                }
            }
            if (cursor == null)return@launch
            cursor.use {
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // Starts empty, so the first row of each call always gets a header.
                var previous: String? = ""
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val date: Long = cursor.getLong(dateColumn)
                    val dataPath = cursor.getString(dataColumn)
                    val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    // DATE_ADDED is in seconds, so it is multiplied by 1000 to get milliseconds
                    // for DateUtil.
                    val year = DateUtil.getDate(date * 1000)
                    // insert a date header whenever the date changes
                    if (previous != year) {
                        photoList.add(year)
                    }
                    previous = year
                    photoList.add(PhotoBean(contentUri, year, id, context.contentResolver,dataPath))
                }
                // For example, a first page of 1000 rows gives offset 1000 and hasPhoto true. A
                // second page of 250 rows gives offset 1250 and hasPhoto false, so later calls
                // return at once.
                offset += cursor.count
                hasPhoto = limit == cursor.count
                withContext(Dispatchers.Main) {
                    photoLoading.value = true
                }
            }
        }
    }
}
