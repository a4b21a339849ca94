package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.GetBaiduTransRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

/**
 * The object holds a Context in a static field, which is why the lint warning is suppressed; it
 * lives for the whole process.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    // 上传文件仓库
    private lateinit var uploadFileRepository: UploadFileRepository

    // 特效请求仓库
    private lateinit var imageEffectRepository: ImageEffectRepository

    /**
     * This is the directory for the temporary upload file; calling textToImage with a bitmap
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var filePath: String
    /**
     * This is only dereferenced with !! in textToImage when a bitmap is given, so it must be set
     * before that call.
     */
    private var context: Context? = null

    private var mStrDeviceId: String? = null
    private var mDiff: Long = 0
    private var mStrProductInfo: String? = null
    /**
     * This is the EffectSpUtils key for the saved list of previously uploaded pictures that
     * textToImage compares against.
     */
    private val TEXT_TO_BITMAP_LIST: String

    fun text2Video(
        txtFile: File, callback: RequestCallback, voiceId: String,
        steps: Int, width: Int, height: Int,
    ) {
        // The upload repository is created on first use from the current device fields, passing
        // the negated mDiff; later changes to those fields do not reach an existing instance.
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val list = ArrayList<String>()
        // These Ref holders are shared across the chained stages, so one stage's writes are seen
        // by the later stages and the subscribers.
        val count = Ref.IntRef()
        uploadFileRepository.uploadFile(txtFile, FileType.TXT).run {
            val resultImage = Ref.ObjectRef<ImageResult>()

            try {
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Text2VideoResult1(list, count, callback))
                    .observeOn(Schedulers.io())
                    .flatMap(Text2VideoResult2(list, voiceId, steps, width, height))
                    .flatMap(Text2VideoResult3(resultImage))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Text2VideoResult4(callback, count), Text2VideoResult5(callback))
            } catch (e: Exception) {
                // Only exceptions thrown while building or subscribing the chain land here; an
                // exception with a null message is dropped without any callback.
                e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
            }
        }

    }

    fun text2Voice(txtFile: File, callback: RequestCallback, changeLanguage: String, speed: Int) {
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val text = Ref.ObjectRef<String>().apply { element = "" }
        val count = Ref.IntRef()
        uploadFileRepository.uploadFile(txtFile, FileType.TXT).run {
            val resultImage = Ref.ObjectRef<TaskIdResult>()

            try {
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Text2VoiceResult1(text, count, callback))
                    .observeOn(Schedulers.io())
                    .flatMap(Text2VoiceResult2(text, changeLanguage, speed))
                    .flatMap(Text2VoiceResult3(resultImage))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Text2VoiceResult4(callback, count), Text2VoiceResult5(callback))
            } catch (e: Exception) {
                e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
            }
        }

    }

    fun textToImage(
        bitmap: Bitmap?, inputContent: String,
        callback: RequestCallback, seed: String, steps: Int,
        width: Int, height: Int, count: Int,
        scale: Float, scheduler: String,
        version: String, enhance: Boolean, watermark: String,
    ) {
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val imagePath = Ref.ObjectRef<String>().apply { element = "" }
        val progressType = Ref.IntRef()
        val reqTaskId = Ref.ObjectRef<TaskIdResult>()
        val taskId = Ref.ObjectRef<String>().apply { element = "" }
        val failLook = Ref.BooleanRef()
        val picList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>().apply { element = ArrayList() }
        val picEntity = Ref.ObjectRef<PicUploadEntity>()

        if (bitmap != null) {
            // The stored value is cast without checking; a missing entry leaves picList null and
            // the similarity scan is skipped.
            picList.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
            val bitmapImage = BitmapUtil.judgeBitmap(bitmap, Math.max(width, height))!!
            // The fixed name means every call overwrites the same file in filePath.
            val fileName = "temp.jpg"
            val file = BitmapUtil.bitmapToFile(bitmapImage, filePath, fileName)
            if (file == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // The upload observable is created up front but only subscribed when no reusable URL
            // is found.
            val upload = uploadFileRepository.uploadFile(file, FileType.Photo)
            var repetition = false
            val savedList = picList.element
            if (savedList != null) {
                // The first saved entry scoring above 0.9 wins, and its imageUrl replaces the
                // upload result.
                for (i in 0 until savedList.size) {
                    val similarity =
                        BitmapUtil.similarity(
                            BitmapUtil.getBitmap(savedList[i].bitmap)!!,
                            bitmapImage
                        )
                    if (similarity > 0.9) {
                        imagePath.element = savedList[i].imageUrl
                        repetition = true
                        break
                    }
                }
            }
            // A matched URL is reused only if this check passes; otherwise the bitmap is uploaded
            // again.
            val urlExists = if (repetition) BitmapUtil.checkIfUrlExists(imagePath.element) else false

            try {
                // A similar image was uploaded before and its URL is still reachable: skip the upload
                val source = if (urlExists) {
                    // This emits a single item and never completes, and imagePath already holds
                    // the reused URL for the next stage.
                    Observable.create<Any> { emitter ->
                        emitter.onNext("")
                    }.observeOn(Schedulers.io())
                } else {
                    upload.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(TextToImage4(imagePath, picEntity, bitmapImage, picList, progressType, callback))
                        .observeOn(Schedulers.io())
                }
                try {
                    source.flatMap(TextToImageResult1(
                        inputContent,
                        steps,
                        width,
                        height,
                        count,
                        scale,
                        scheduler,
                        seed,
                        version,
                        enhance,
                        imagePath,
                        watermark
                    )).flatMap(TextToImageResult2(reqTaskId, taskId, callback, failLook))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            TextToImageResult3(taskId, callback, progressType),
                            TextToImageResult4(taskId, failLook, callback)
                        )
                } catch (e: Exception) {
                    e.message?.let {
                        // The failure is reported only when getReqTaskIdState accepts the current
                        // taskId or failLook has not been set, so that failure is not reported to
                        // the callback twice.
                        if (getReqTaskIdState(taskId.element) || !failLook.element) {
                            callback.onTaskProcessFailure(callbackExceptionDo(it))
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // No picture is sent, so imagePath.element is still the empty string here.
            var picResult =
                imageEffectRepository.textToImage(
                    inputContent, steps, width, height, count,
                    scale, scheduler, seed, version, enhance, imagePath.element, watermark
                )
            // The text-only path starts progress reporting from 8 because it has no upload step.
            progressType.element = 8
            try {
                picResult.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap(
                        TextToImageResult5(reqTaskId, taskId, callback, failLook)
                    ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        TextToImageResult6(taskId, callback, progressType),
                        TextToImageResult7(taskId, failLook, callback)
                    )
            } catch (e: Exception) {
                e.message?.let {
                    if (getReqTaskIdState(taskId.element) || !failLook.element) {
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }
                }
            }
        }
    }

    /**
     * 百度文本翻译
     * 返回百度翻译后的文本
     */
    @SuppressLint("CheckResult")
    fun transTextOfBaidu(
        appid: String,
        q: String,
        from: String,
        to: String,
        salt: String,
        sign: String,
        callback: RequestCallback
    ) {
        val count = Ref.IntRef()
        val baiduTranText = GetBaiduTransRepository.getBaiduTranText(appid, q, from, to, salt, sign)
        try {
            baiduTranText.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(TransTextOfBaidu1(count, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TransTextOfBaidu2(callback),
                    TransTextOfBaidu3(callback)
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    fun transTextOfOner(
        inputContent: String, txtFile: File, callback: RequestCallback, source: String, target: String,
    ) {
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val reqTaskId = Ref.ObjectRef<TaskIdResult>()
        val text = Ref.ObjectRef<String>().apply { element = "" }
        val count = Ref.IntRef()
        uploadFileRepository.uploadFile(txtFile, FileType.TXT).run {
            // The count is preset to 4 before subscribing, so the stages start from that value
            // instead of 0.
            count.element = 4
            try {
                subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .doOnNext(TransTextOfOnerResult1(text, count, callback))
                    .flatMap(TransTextOfOnerResult2(inputContent, text, source, target))
                    .flatMap(TransTextOfOnerResult3(reqTaskId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TransTextOfOnerResult4(callback, count), TransTextOfOnerResult5(callback))
            } catch (e: Exception) {
                e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
            }
        }
    }

}
