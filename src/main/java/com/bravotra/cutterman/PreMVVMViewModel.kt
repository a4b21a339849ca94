/*
 * Holds the export outcome that the preview activity observes.
 */
package com.bravotra.cutterman

import androidx.lifecycle.MutableLiveData
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel

class PreMVVMViewModel : BaseMVVMViewModel() {
    /**
     * True once every bitmap is saved, false at the first failed save.
     */
    var saveResult = MutableLiveData<Boolean>()
}
