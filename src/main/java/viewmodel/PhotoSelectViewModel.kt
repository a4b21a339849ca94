package viewmodel

import androidx.lifecycle.MutableLiveData
import com.bravotra.baselib.bean.PhotoBean
import com.bravotra.baselib.viewmodel.BaseViewModel

/**
 * The photos of PhotoSelectFragment1; whoever fills photoList sets photoChanged to true to redraw
 * the grid.
 */
class PhotoSelectViewModel : BaseViewModel() {
    val photoList = ArrayList<PhotoBean>()
    val photoChanged = MutableLiveData<Boolean>()
}
