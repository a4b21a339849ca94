/*
 * Photo fragment base that adds an abstract loadPhoto hook and two optional callbacks. One takes a
 * map of selected PhotoBean entries and the other a single Uri. Callers register them through the
 * setters, and both stay null until set.
 */
package com.bravotra.puzzcommon.mvvm

import android.net.Uri

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.bravotra.puzzcommon.bean.PhotoBean

import java.util.ArrayList
import java.util.LinkedHashMap

abstract class BaseMVVMPhotoFragment<VDB : ViewDataBinding, VM : ViewModel> :
    BaseMVVMFragment<VDB, VM>() {

    var multiPhotoSelectedListener: ((LinkedHashMap<Int, PhotoBean>) -> Unit)? = null

    var photoSelectedListener: ((Uri) -> Unit)? = null

    abstract fun loadPhoto(list: ArrayList<PhotoBean>)

    fun setOnMultiPhotoSelectedListener(listener: (LinkedHashMap<Int, PhotoBean>) -> Unit) {
        this.multiPhotoSelectedListener = listener
    }

    fun setOnPhotoSelectedListener(listener: (Uri) -> Unit) {
        this.photoSelectedListener = listener
    }
}
