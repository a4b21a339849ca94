/*
 * Loads the device's images from MediaStore one page at a time, newest modified first, into one
 * flat list that mixes date label strings with PhotoItem entries. Each loadPhoto call queries
 * pageSize rows starting at offset on the IO dispatcher and appends them to photoList. It then
 * advances offset and sets hasPhoto. photoLoading turns false when a load starts and true on the
 * main thread once a cursor has been read, so observers can redraw. Setting offset back to 0
 * starts over: that page clears the list and puts any demoList items first.
 */
package com.bravotra.baselib.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bean.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bravotra.puzzcommon.util.DateUtil

class PhotoSelectViewModel2 : BaseViewModel() {
    var offset = 0
    val photoList: ArrayList<Any> = ArrayList()
    val photoLoading = MutableLiveData<Boolean>()
    private val pageSize = 1000

    var hasPhoto = true

    fun loadPhoto(
        context: Context,
        demoList:ArrayList<PhotoItem> = ArrayList()
    ) {
        // Once a short page has set hasPhoto false, later calls return here until it is set true
        // again.
        if (!hasPhoto)return
        photoLoading.setValue(false)
        viewModelScope.launch(Dispatchers.IO) {
            // On Android 11 (R) and later, limit and offset go in the query-args bundle; older
            // versions append them to the sort-order string.
            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val queryArgs = Bundle().apply {
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                        "${MediaStore.Images.Media.DATE_MODIFIED} desc"
                    )
                    putString(
                        ContentResolver.QUERY_ARG_SQL_LIMIT,
                        "$pageSize offset $offset"
                    )
                }
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    queryArgs,
                    null
                )
            } else {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_MODIFIED} desc limit $pageSize offset $offset"
                )
            }
            if (offset == 0) {
                photoList.clear()
                if (demoList.size > 0) photoList.addAll(demoList)
            }
            // With a null cursor, offset, hasPhoto and photoLoading are left unchanged, so
            // photoLoading stays false.
            cursor?.use {
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dateAddedIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val dataIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // pretime starts empty on each page, so every page begins with a label.
                var pretime = ""
                while (it.moveToNext()) {
                    val id = it.getLong(idIndex)
                    val dateAdded = it.getLong(dateAddedIndex)
                    val data = it.getString(dataIndex)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    val time = DateUtil.getDate(dateAdded * 1000)
                    // A date label goes in front of the first photo of each new date
                    if (pretime != time) photoList.add(time)
                    photoList.add(PhotoItem(uri, time, id, context.contentResolver,data))
                    pretime = time
                }
                offset += it.count
                // For example, a full page of 1000 rows keeps hasPhoto true, while 300 rows sets
                // it false and moves offset by 300.
                hasPhoto = pageSize == it.count
                withContext(Dispatchers.Main) {
                    photoLoading.value = true
                }
            }
        }
    }
}
