package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.EngineType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.io.File
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The singleton holds a Context in a static field, so lint's static-field-leak warning is
 * suppressed here.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    var context: Context? = null
    private var mDiff: Long = 0
    lateinit var imageEffectRepository: ImageEffectRepository
    lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var filePath: String
    lateinit var TEXT_TO_BITMAP_LIST: String
    private var mStrDeviceId: String? = null
    private var mStrProductInfo: String? = null

    fun voice2Text(audioFile: File, callback: RequestCallback) {
        // The repository is created lazily on first use, with the stored device and product info
        // and the negated mDiff. If those were never set, it gets nulls and a time difference of
        // zero.
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(
                deviceId = mStrDeviceId,
                timeDiff = -mDiff,
                productInfo = mStrProductInfo
            )
        // Ref holders give the pipeline stages shared mutable state. The upload stage writes the
        // URL, and later stages read it, so it starts as an empty string until the upload reports
        // it.
        val ossUrl = Ref.ObjectRef<String>()
        ossUrl.element = ""
        val reqTaskIdState = Ref.IntRef()
        val uploadProgress: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(file = audioFile, fileType = FileType.MP3)
        val resultTaskId = Ref.ObjectRef<TaskIdResult>()           //请求taskId的结果对象
        try {
            uploadProgress
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    Voice2TextResult1(ossUrl, reqTaskIdState, callback)
                )
                .observeOn(Schedulers.io())
                .flatMap(Voice2TextResult2(ossUrl))
                .flatMap(Voice2TextResult3(resultTaskId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Voice2TextResult4(callback, reqTaskIdState),
                    Voice2TextResult5(callback)
                )
        } catch (e: Exception) {
            // Only errors thrown while the chain is built or subscribed land here. Errors emitted
            // later go to Voice2TextResult5. An exception with a null message is dropped without a
            // callback.
            e.message?.let {
                callback.onTaskProcessFailure(it.callbackExceptionDo())
            }
        }
    }

    fun wav2lip(
        picOrVideoFile: File,
        fileType: FileType,
        audioFile: File,
        width: Int,
        watermark: String,
        callback: RequestCallback
    ) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(
                deviceId = mStrDeviceId,
                timeDiff = -mDiff,
                productInfo = mStrProductInfo
            )
        val ossUrl = Ref.ObjectRef<String>()
        ossUrl.element = ""
        val reqTaskIdState = Ref.ObjectRef<String>()
        reqTaskIdState.element = ""
        val reqTaskIdStateWav = Ref.IntRef()
        val uploadProgress: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(file = picOrVideoFile, fileType = fileType)
        val resultTaskId = Ref.ObjectRef<TaskIdResult>()           //请求taskId的结果对象
        val uploadEntityList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        uploadEntityList.element = ArrayList()
        val uploadEntity = Ref.ObjectRef<PicUploadEntity>()
        //先判断照片是否已经上传
        var isExists = false //是否已上传
        // context must be set before this call, or the !! throws. The cast yields null when
        // nothing is stored under TEXT_TO_BITMAP_LIST, and the loop below is then skipped.
        uploadEntityList.element =
            EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        uploadEntityList.element?.let {
            for (i in it.indices) {
                // The first cached entry whose image similarity exceeds 0.9 supplies the URL to
                // reuse, and the scan stops there.
                if (BitmapUtil.getBitmap(it[i].bitmap)?.let { bitmap1 ->
                        BitmapUtil.similarity(
                            bitmap1,
                            BitmapFactory.decodeFile(picOrVideoFile.absolutePath)
                        )
                    }!! > 0.9) {
                    ossUrl.element = it[i].imageUrl
                    isExists = true
                    break
                }
            }
        }
        //再验证一下照片是否能访问到
        if (isExists) {
            // A cached URL is reused only if it is still reachable. Otherwise the file is uploaded
            // again.
            isExists = BitmapUtil.checkIfUrlExists(ossUrl.element)
        }
        // Both branches feed the same downstream chain. The cached branch emits a single dummy
        // item, so the later flatMap steps run once using the already known ossUrl.
        try {
            (if (!isExists) { //根据url是否存在进行判断处理不同返回值给到下一个subscribe中处理
                //照片未上传时，上传数据
                uploadProgress
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Wav2lip3(ossUrl, uploadEntity, picOrVideoFile, uploadEntityList, reqTaskIdStateWav, callback))
                    .observeOn(Schedulers.io())
            } else {
                //照片已经上传时，不用调用上传
                Observable.create<Any> { emitter -> emitter.onNext(1) }
                    .observeOn(Schedulers.io())
            })
                .flatMap(Wav2lipResult1(audioFile))
                .doOnNext(Wav2lipResult2(reqTaskIdState, reqTaskIdStateWav, callback))
                .flatMap(Wav2lipResult3(ossUrl, reqTaskIdState, width, watermark))
                .flatMap(Wav2lipResult4(resultTaskId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Wav2lipResult5(callback, reqTaskIdStateWav),
                    Wav2lipResult6(callback)
                )
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(it.callbackExceptionDo())
            }
        }
    }

    fun replaceFaceOfRoop(
        mBitmap: Bitmap,
        templateVideoUrl: String,
        engine: EngineType = EngineType.ROOP,
        watermark: String = "",
        width: Int = 1,
        callback: RequestCallback
    ) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(
                deviceId = mStrDeviceId,
                timeDiff = -mDiff,
                productInfo = mStrProductInfo
            )
        val scaledBitmap: Bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!   //图片压缩，不大于1920
        // filePath must be initialized before this call. Each call writes to the same temp.jpg
        // name under filePath.
        val file = BitmapUtil.bitmapToFile(scaledBitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val ossUrl = Ref.ObjectRef<String>()
        ossUrl.element = ""
        val reqTaskIdState = Ref.ObjectRef<String>()
        reqTaskIdState.element = ""
        val reqTaskIdStateWav = Ref.IntRef()
        val uploadProgress: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(file = file, fileType = FileType.Photo)
        val resultTaskId = Ref.ObjectRef<TaskIdResult>()           //请求taskId的结果对象
        val uploadEntityList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        uploadEntityList.element = ArrayList()
        val uploadEntity = Ref.ObjectRef<PicUploadEntity>()
        //先判断照片是否已经上传
        var isExists = false //是否已上传
        uploadEntityList.element =
            EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        uploadEntityList.element?.let {
            for (i in it.indices) {
                // Matching uses the scaled bitmap, which is the same image that would be uploaded.
                // That keeps cached entries comparable with what was sent.
                if (BitmapUtil.getBitmap(it[i].bitmap)?.let { bitmap1 ->
                        BitmapUtil.similarity(
                            bitmap1,
                            scaledBitmap
                        )
                    }!! > 0.9) {
                    ossUrl.element = it[i].imageUrl
                    isExists = true
                    break
                }
            }
        }
        // An unreachable cached URL forces a fresh upload instead of sending a dead link to the
        // task request.
        isExists = if (isExists) { //再验证一下照片是否能访问到
            BitmapUtil.checkIfUrlExists(ossUrl.element!!)
        } else {
            false
        }
        try {
            (if (!isExists) { //根据url是否存在进行判断处理不同返回值给到下一个subscribe中处理
                //照片未上传时，上传数据
                uploadProgress
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(
                        FaceReplace5(
                            ossUrl,
                            uploadEntity,
                            scaledBitmap,
                            uploadEntityList,
                            reqTaskIdStateWav,
                            callback
                        )
                    )
                    .observeOn(Schedulers.io())
            } else {
                //照片已经上传时，不用调用上传
                Observable.create<Any> { emitter -> emitter.onNext(1) }
                    .observeOn(Schedulers.io())
            })
                .flatMap(
                    FaceReplaceResult1(
                        ossUrl,
                        templateVideoUrl,
                        engine,
                        watermark,
                        width
                    )
                )
                .flatMap(FaceReplaceResult2(resultTaskId, reqTaskIdState, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FaceReplaceResult3(reqTaskIdState, callback, reqTaskIdStateWav),
                    FaceReplaceResult4(reqTaskIdState, callback)
                )
        } catch (e: Exception) {
            e.message?.let {
                // A failure is reported only when no task id has been obtained yet, or when
                // getReqTaskIdState accepts the current id.
                if (reqTaskIdState.element.isEmpty() || getReqTaskIdState(reqTaskIdState.element))
                    callback.onTaskProcessFailure(it.callbackExceptionDo())
            }
        }
    }

    fun ageChange(mBitmap: Bitmap, ages: Array<Int>, callback: RequestCallback) {
        // Progress moves from 0 to 30 only after the scaled image has been written to a file. A
        // failed write ends the call with an error callback instead.
        callback.onProgress(0)
        val scaledBitmap: Bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!   //图片压缩，不大于1920
        val file = BitmapUtil.bitmapToFile(scaledBitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        callback.onProgress(30)
        // Unlike the other effects, there is no upload step here: the file goes straight to
        // imageEffectRepository. That repository is lateinit, so it must be assigned before
        // calling.
        val resultObservable: Observable<ResultDataWithPictureEffects> =
            imageEffectRepository.ageChange(file, ages)
        try {
            resultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AgeChangeResult3(callback),
                    AgeChangeResult4(callback)
                )
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(it.callbackExceptionDo())
            }
        }
    }

}
