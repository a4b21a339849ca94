/*
 * Carries the outcome of slicing from the activity to its observer.
 */
package com.bravotra.cutterman

import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import androidx.lifecycle.MutableLiveData

class CutterManMVVMViewModel : BaseMVVMViewModel() {
    var sliceResult = MutableLiveData<Boolean>()
}
