/*
 * Chooses the mask upload step: it uploads the mask file when one is set, otherwise it emits a
 * single IDLE item with an empty url so the chain continues.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo

import java.io.File

import kotlin.jvm.internal.Ref

import io.reactivex.ObservableSource
import io.reactivex.Observable

internal class AiPaintv2UploadMaskFunction(private val imageMaskFile: Ref.ObjectRef<File?>) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> =
            if (imageMaskFile.element != null) {
                // The incoming info is ignored; the file ref is read when this runs.
                ImageEffectModule.uploadFileRepository.uploadFile(imageMaskFile.element!!, FileType.Photo)
            } else {
                // For this item AiPaintv2MaskProgressHandler keeps imageMaskUrl unchanged and does
                // not throw.
                Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
            }

}
