/*
 * Saves the shared PicUploadEntity list, then picks the next upload stream: the audio file
 * uploaded as MP3 when there is one, otherwise a single IDLE event so that later steps still run.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.EffectSpUtils

import java.io.File
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import io.reactivex.Observable
import io.reactivex.ObservableSource

class ImageEffectModuleFaceReplacementResult3(
    val bitmapSh: Ref.ObjectRef<ArrayList<PicUploadEntity>?>,
    val audioFile: File?
) : Function1<UploadFileProgressInfo, ObservableSource<out UploadFileProgressInfo>> {

    override fun invoke(it: UploadFileProgressInfo): ObservableSource<out UploadFileProgressInfo> {
        // Stores the list under TEXT_TO_BITMAP_LIST using the module's context; the !! throws if
        // that context is null, and a null list is passed on unchanged.
        EffectSpUtils.putList(ImageEffectModule.context!!, ImageEffectModule.TEXT_TO_BITMAP_LIST, bitmapSh.element)
        return if (audioFile != null) {
            ImageEffectModule.uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        } else {
            // No audio to upload: emit an idle placeholder so the chain continues
            Observable.just(
                UploadFileProgressInfo(
                    0, 0, -1,
                    "", ProcessState.IDLE, ""
                )
            )
        }
    }
}
