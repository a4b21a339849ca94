package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import java.io.File

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource as eu6aeu6d8_2
import io.reactivex.Observable as u6aeZZ3_2

internal class AiPaintv2UploadMaskFunction(private val imageMaskFile: Ref.ObjectRef<File?>) : Function1<UploadFileProgressInfo, eu6aeu6d8_2<out UploadFileProgressInfo>> {

    override fun invoke(it: UploadFileProgressInfo): eu6aeu6d8_2<out UploadFileProgressInfo> =
            if (imageMaskFile.element != null) {
                ImageEffectModule.uploadFileRepository.uploadFile(imageMaskFile.element!!, FileType.Photo)
            } else {
                // With no mask file, a placeholder is emitted with an empty URL and IDLE state, so
                // the next handler neither sets a mask URL nor throws.
                u6aeZZ3_2.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
            }

}
