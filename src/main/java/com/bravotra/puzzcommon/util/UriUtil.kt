package com.bravotra.puzzcommon.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtil {
    /**
     * The file path behind a file:// or content:// uri (the media store's _data column), or null
     * when it has none.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getPathForUri(context: Context, uri: Uri): String? = getRealPath(context, uri)
}
