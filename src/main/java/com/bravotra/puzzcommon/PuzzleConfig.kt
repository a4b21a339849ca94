/*
 * Holds process-wide puzzle settings plus the request code and intent keys shared between screens.
 * init overwrites the save path and the public-directory flag, so every later reader sees whatever
 * the last call set.
 */
package com.bravotra.puzzcommon

import android.graphics.Bitmap

object PuzzleConfig {
    /*
   是否更改存储位置
    */
    var IsSavePublicDirectory = true
    var PHOTO_SAVE_PATH = "picTools"

    fun init(path: String, IsSavePublicDirectory: Boolean = true) {
        PHOTO_SAVE_PATH = path
        PuzzleConfig.IsSavePublicDirectory = IsSavePublicDirectory
    }

    /*
 从相册选择照片的request
  */
    const val START_PHOTO = 20210104

    /*
    保存拼图照片的key
     */
    const val SAVE_PHOTO = "savePhoto"

    /*
    启动选择照片activity时传入的照片列表的key
     */
    const val START_PHOTO_List = "photoList"

    /**
     * Passes a bitmap between screens through this shared object; it stays set until something
     * replaces it.
     */
    var saveBitmap: Bitmap? = null

    /*
    相册专辑选择照片列表的key
     */
    const val ALBUM_RESULT = "album_result"
    const val EDIT_RESULT = "edit_result"
    const val VER_PIC_NUMBER = "verticalPicNumber"

    //水平图片数量
    const val HOR_PIC_NUMBER = "horizontalPicNumber"
}
