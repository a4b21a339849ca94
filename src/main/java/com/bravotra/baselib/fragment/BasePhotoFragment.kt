/*
 * Adds two optional callbacks for reporting either one picked photo's Uri or a map of picked
 * photos.
 */
package com.bravotra.baselib.fragment

import android.net.Uri
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.bravotra.baselib.bean.PhotoBean
import java.util.LinkedHashMap

abstract class BasePhotoFragment<VDB: ViewDataBinding, VM: ViewModel> : BaseMVVMFragment<VDB, VM>() {
    var photoSelectedListener: ((Uri) -> Unit)? = null
    var multiPhotoSelectedListener: ((LinkedHashMap<Int, PhotoBean>) -> Unit)? = null
}
