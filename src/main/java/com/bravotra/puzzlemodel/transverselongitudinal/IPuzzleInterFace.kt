/*
 * Callbacks the hosting activity implements so menu fragments can ask it to switch menu pages,
 * change border values, edit items, open or close the color picker and change the background
 * color.
 */
package com.bravotra.puzzlemodel.transverselongitudinal

import com.bravotra.puzzlemodel.bean.HVPuzzleBean

import java.util.ArrayList

interface IPuzzleInterFace {
    fun clickEditResult(data: ArrayList<HVPuzzleBean>?, index: Int)

    //显示图片页面
    fun showPhotoFragment()

    //关闭图片页面
    fun closePhotoFragment()

    //按类型切换页面
    fun clickStartFragment(type: Int)

    //修改边框属性
    fun clickUpdateBorderOutside(number: Int)
    fun clickUpdateBorderInside(number: Int)
    fun clickUpdateBorderRound(number: Int)

    fun clickEditItemShow(data: ArrayList<HVPuzzleBean>, index: Int)

    //显示/关闭颜色选择器
    fun showClickPicker()
    fun closeClickPicker()

    //点击设置背景颜色
    fun clickColorBackground(color: Int)
}
