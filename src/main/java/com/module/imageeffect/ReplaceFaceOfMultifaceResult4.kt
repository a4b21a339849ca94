/*
 * Maps an upload event to the multiface merge request. The event itself is ignored, and the
 * repository returns a task-id stream.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.FaceInfo
import com.module.imageeffect.service.EngineType
import io.reactivex.ObservableSource
import java.util.ArrayList

internal class ReplaceFaceOfMultifaceResult4(
    private val templateUrl: String,
    private val configStr: String,
    private val faces: ArrayList<FaceInfo>,
    private val engine: EngineType?,
    private val watermark: String,
    private val isSr: Int,
) : Function1<UploadFileProgressInfo, ObservableSource<out TaskIdResult>> {
    /**
     * faces is read when this is invoked, not when the object is built, so entries appended
     * earlier by the upload handlers are included.
     */
    override fun invoke(it: UploadFileProgressInfo) = ImageEffectModule.imageEffectRepository.mergeFaceMultiface(
        templateUrl, configStr, faces, engine, watermark, isSr
    )
}
