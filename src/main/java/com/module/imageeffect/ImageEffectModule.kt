package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.ServerTimeRepository
import com.module.imageeffect.repository.UploadFileRepository
import java.util.HashMap
import io.reactivex.ObservableEmitter

/**
 * The lint suppression is needed because this object keeps a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    internal const val TEXT_TO_BITMAP_LIST = "TEXT_TO_BITMAP_LIST"
    private var mStrDeviceId = ""
    private var mStrProductInfo = ""

    private val mMapTaskState = HashMap<String, Boolean>()
    var mDiff: Long = 0

    lateinit var uploadFileRepository: UploadFileRepository

    lateinit var getResultAtOssRepository: GetResultAtOssRepository

    lateinit var imageEffectRepository: ImageEffectRepository

    lateinit var deWaterRequestProcess: DewaterRequestProcess

    private var filePath: String? = null

    lateinit var dewatermarkRepository: DewatermarkRepository

    private lateinit var serverTimeRepository: ServerTimeRepository

    /**
     * Reading this or any other lateinit repository before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Replaces parse and host-resolution errors with a generic network message.
     */
    internal fun callbackExceptionDo(s: String): String {
        // Matching is a case-sensitive substring test, so a message that words these errors
        // differently is returned unchanged.
        return if (s.contains("BEGIN_OBJECT") || s.contains("Unable to resolve host")) {
            "当前网络状态不佳,请检查网络后再操作"
        } else {
            s
        }
    }

    /**
     * Each of these emitters sends one default progress value and never completes or fails the
     * emitter itself.
     */
    private fun porTraitStlTraEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun ageChanging2ImageEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun ageChanging2VideoEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun aiPaintingEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun aiPaintingForParmEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun aiPaintv2Emit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun cartoonFace2ImageEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }
}
