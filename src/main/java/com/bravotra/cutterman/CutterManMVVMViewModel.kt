package com.bravotra.cutterman

import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import androidx.lifecycle.MutableLiveData as Ju6fau6dbRu6e5_2

class CutterManMVVMViewModel : BaseMVVMViewModel() {
    /**
     * The activity observes this; it is set to true once the pieces are stored.
     */
    var sliceResult = Ju6fau6dbRu6e5_2<Boolean>()
}
