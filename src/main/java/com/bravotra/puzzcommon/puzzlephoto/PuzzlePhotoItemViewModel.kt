/*
 * Loads device images from MediaStore in pages of up to 1000 rows, newest modified first, into a
 * flat list that callers render. Each call to loadPhoto reads the next page starting at offset,
 * then advances offset and sets hasPhoto, so repeated calls walk through the whole library. A page
 * starting at offset 0 first resets the list and puts any demo items ahead of the real photos.
 * photoLoading goes false when a load starts and true once a page has been appended.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.content.ContentResolver
import android.content.Context
import android.content.ContentUris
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

class PuzzlePhotoItemViewModel : BaseMVVMViewModel() {
    /**
     * Holds String date headers mixed with PhotoBean items in display order, so consumers must
     * check each element's type.
     */
    var photoList = ArrayList<Any>()
    val photoLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val limit = 1000 // 设置限制为 1000 条
    var offset = 0 // 设置偏移量为 0
    var hasPhoto = true

    /**
     * Must be called on the main thread, because photoLoading.value is set directly before the
     * background work starts.
     */
    fun loadPhoto(context: Context, demoList: ArrayList<PhotoBean> = ArrayList()) {
        if (!hasPhoto){
            return
        }
        photoLoading.value = false
        viewModelScope.launch(Dispatchers.IO) {
            // On API 30 and above, sort order and limit go in a query Bundle; older versions
            // append limit and offset to the sort-order string instead.
            val query = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    val queryArgs = Bundle().apply {
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc"
                        )
                        putString(
                            "android:query-arg-sql-limit".toString(),
                            "$limit offset $offset"
                        )
                    }
                    context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        queryArgs,
                        null
                    )
                }
                else -> {
                    val orderBy: String =
                        MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc limit $limit offset $offset"
                    context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        null,
                        null,
                        orderBy
                    )
                }
            }
            // Only the first page clears the list, so later pages append after the rows already
            // loaded.
            if (offset == 0) {
                photoList.clear()
                if (demoList.size > 0) {
                    photoList.addAll(demoList)
                }
            }
            query?.use {
                var datePre = ""
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dateColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val pathColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val date = it.getLong(dateColumn)
                    val path = it.getString(pathColumn)
                    // Content://开头的Uri,一般是媒体库提供者返回给我们的
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // DATE_ADDED is in seconds, so it is multiplied to milliseconds before
                    // formatting.
                    val dateText = DateUtil.getDate(date * 1000)
                    // A header is added only when the formatted date changes, so three photos from
                    // one day and then two from the next day give two headers and five photos.
                    if (datePre != dateText) {
                        photoList.add(dateText)
                    }
                    photoList.add(
                        PhotoBean(
                            contentUri, dateText,
                            id, context.contentResolver, path
                        )
                    )
                    datePre = dateText
                }
                offset += query.count // 偏移量加上本次查询到的条数，下一次从这里继续获取
                // A full page of 1000 rows means more may follow. A page of 340 rows sets hasPhoto
                // false, and later calls then return at once.
                hasPhoto = limit == query.count
                // LiveData.setValue is only allowed on the main thread, so the update switches
                // dispatchers.
                withContext(Dispatchers.Main) {
                    photoLoading.value = true
                }
            }
        }
    }
}
