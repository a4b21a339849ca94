/*
 * Holds the puzzle screen's shared state: the menu type constants, the photo list being edited,
 * the layout orientation, the border and background settings, and LiveData for data refreshes and
 * saved bitmaps.
 */
package com.bravotra.puzzlemodel.transverselongitudinal

import android.graphics.Bitmap
import android.graphics.Color

import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzlemodel.bean.HVPuzzleBean

import java.util.ArrayList

import androidx.lifecycle.MutableLiveData

class TransverseLongitudinalMVVMViewModel : BaseMVVMViewModel() {
    /**
     * The setter is private, so no other class can change it, and nothing in this class changes it
     * either; it stays 0.
     */
    var MENUTYPE = 0
        private set
    val BORDERTYPE = 1
    val EDITTYPE = 2
    val BACKGROUNDTYPE = 3

    //编辑数据集合
    var photoList = arrayListOf<HVPuzzleBean>()

    //控制排版横竖
    var isVertical = true

    //图片数据是否有刷新
    var isUpdate = MutableLiveData<Boolean>()

    var scrollIndex: Int = -1
    var imgWidth: Float = 270f
    var imgHeight: Float = 180f

    //边框
    var tabBorderOutside: Float = 0f
    var borderOutsideNumber = 0
    var borderInsideNumber = 0
    var borderRoundNumber = 0

    //背景
    var backgroundColor = Color.parseColor("#FFFFFFFF")
    /**
     * -1 means no preset swatch is selected; BackgroundFragment then highlights none.
     */
    var backgroundItemIndex = -1

    var saveListObserver = MutableLiveData<ArrayList<Bitmap>>()
    var bitmapCacheList = arrayListOf<Bitmap>()

}
