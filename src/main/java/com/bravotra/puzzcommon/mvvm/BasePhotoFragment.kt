/*
 * A fragment base class for photo pickers that keeps two optional callbacks, one for a single Uri
 * and one for multiple PhotoBeans. Subclasses fill them through loadPhoto.
 */
package com.bravotra.puzzcommon.mvvm

import android.net.Uri
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.bravotra.puzzcommon.bean.PhotoBean

abstract class BasePhotoFragment<VDB : ViewDataBinding, VM : ViewModel> : BaseMVVMFragment<VDB, VM>() {

    var photoSelectedListener : ((Uri) -> Unit)? = null

    /**
     * Because the map is a LinkedHashMap, the listener sees entries in insertion order; the map
     * stays null-safe to call only via ?.invoke.
     */
    var multiPhotoSelectedListener : ((LinkedHashMap<Int, PhotoBean>) -> Unit)? = null
    fun setOnMultiPhotoSelectedListener(listener: ((LinkedHashMap<Int, PhotoBean>) -> Unit)) {
        this.multiPhotoSelectedListener = listener
    }
    abstract fun loadPhoto(photoList: ArrayList<PhotoBean>)
    fun setOnPhotoSelectedListener(listener: ((Uri) -> Unit)) {
        this.photoSelectedListener = listener
    }
}
