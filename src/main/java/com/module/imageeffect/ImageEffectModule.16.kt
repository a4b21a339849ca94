package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    /*******************************************图片处理与上传************************************************/
    private var mDiff: Long = 0   //时间差下传
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    private lateinit var filePath: String
    private lateinit var uploadFileRepository: UploadFileRepository  //文件上传仓库
    private lateinit var imageEffectRepository: ImageEffectRepository
    private val TEXT_TO_BITMAP_LIST: String
    private var mStrDeviceId: String = ""
    private var mStrProductInfo: String = ""
    /**
     * 新版老照片修复
     */
    fun oldPicPaint(mBitmap: Bitmap, callback: RequestCallback, watermark: String) {
        // The upload repository is built on first use from the device id, the negated time
        // difference and the product info. Later calls reuse it even if those fields change
        // afterwards.
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(
                mStrDeviceId,
                -mDiff,
                mStrProductInfo
            )
        }
        // The result of judgeBitmap with 1920 must not be null, or this throws before any callback
        // fires.
        var bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // The image is always written as temp.jpg under filePath, so every call reuses the same
        // file name. If the write fails, a failure is reported and no request starts.
        val file = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg") ?: kotlin.run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var similarUrl: String? = ""
        var strTaskId = ""
        var appStartOrder = 0
        //上传照片
        val uploadObservable = uploadFileRepository.uploadFile(file, FileType.Photo)
        var taskIdResult: TaskIdResult? = null
        var bitmapSDKList: ArrayList<PicUploadEntity>? = ArrayList()
        var judgeData: PicUploadEntity? = null
        var isSimilarUrl = false
        var isSimilarImg = false
        //缓存相似图片和相关的链接
        val localData = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST)
        bitmapSDKList = localData as ArrayList<PicUploadEntity>?
        if (bitmapSDKList != null) {
            for (i in bitmapSDKList.indices) {
                val saveBitmap = BitmapUtil.getBitmap(bitmapSDKList[i].bitmap)
                // Every cached entry's bitmap must decode to non-null, or the !! throws.
                val similarity = BitmapUtil.similarity(saveBitmap!!, bitmap)
                // A cached entry counts as the same picture when its similarity is above 0.90. The
                // first match wins and the scan stops there.
                if (similarity > 0.90) {
                    similarUrl = bitmapSDKList[i].imageUrl
                    isSimilarImg = true
                    break
                }
            }
        }
        if (isSimilarImg) {
            // A similar cached picture skips the upload only if its stored URL is still reported
            // as existing. Otherwise the file is uploaded as usual.
            isSimilarUrl = BitmapUtil.checkIfUrlExists(similarUrl!!)
        }
        try {
            // When the cached URL is reused, a single placeholder item stands in for the upload,
            // so the steps below still run exactly once.
            val temp1 = if (isSimilarUrl) {
                Observable.create { emitter: ObservableEmitter<Any> ->
                    emitter.onNext("")
                    emitter.onComplete()
                }.observeOn(Schedulers.io())
            } else {
                uploadObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { mUploadFileProgressInfo: UploadFileProgressInfo ->
                        val uploadProgress = mUploadFileProgressInfo.uploadProgress
                        // Upload progress is halved, so the upload fills 0–50 and success jumps to
                        // 100. For example, 60% uploaded is reported as 30.
                        callback.onProgress(uploadProgress / 2)
                    }
                    .observeOn(Schedulers.io())
            }
            // Whatever item either branch emits, it is replaced by similarUrl, or by an empty
            // string when nothing matched.
            temp1
                .flatMap { _: Any ->
                    Observable.just(similarUrl.orEmpty())
                }
                .flatMap { imageUrl: String ->
                    strTaskId = imageUrl
                    Observable.just(imageUrl)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: String ->
                        appStartOrder++
                        callback.onProgress(100)
                    },
                    { throwable: Throwable ->
                        val errorText = throwable.message
                        // Failure is reported only when the error carries a message, and only if
                        // no task id is recorded or getReqTaskIdState(strTaskId) returns true. An
                        // error with a null message produces no callback at all.
                        if (errorText != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                            callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                        }
                    }
                )
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                if (strTaskId.isEmpty() || getReqTaskIdState(strTaskId)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                }
            }
        }
    }


    /**
     * 图片过曝修复
     */
    fun overexposureRepair(image: File, callback: RequestCallback) {
        // Progress is set to 50 before the request starts and to 100 on success. No values in
        // between are reported.
        callback.onProgress(50)
        val result = imageEffectRepository.overexposureRepair(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: ResultDataWithPictureEffects2 ->
                        callback.onProgress(100)
                    },
                    { throwable: Throwable ->
                        val errorText = throwable.message
                        // An error whose message is null is not passed to the callback.
                        if (errorText != null) {
                            callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                        }
                    }
                )
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

    /**
     * 图片无损超分
     * @param image
     * @param callback
     */
    fun photoClear(image: File, callback: RequestCallback) {
        callback.onProgress(50)
        val result = imageEffectRepository.photoClear(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: ResultDataWithPictureEffects2 ->
                        callback.onProgress(100)
                    },
                    { throwable: Throwable ->
                        val errorText = throwable.message
                        if (errorText != null) {
                            callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                        }
                    }
                )
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

    /**
     * 图片无损超分
     * @param mBitmap
     * @param callback
     */
    fun photoClearAsync(mBitmap: Bitmap, callback: RequestCallback) {
        // This flow reports 0 first, then 50 once a task id result arrives, then 100.
        callback.onProgress(0)
        var bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg") ?: kotlin.run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var strTaskId = ""
        var appStartOrder = 0
        // The request gets the original mBitmap plus only the name of the written file, not the
        // resized bitmap.
        val result = imageEffectRepository.photoClearAsync(mBitmap, file.name)

        var taskIdResult: TaskIdResult? = null
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap { idResult: TaskIdResult ->
                    taskIdResult = idResult
                    // This runs once for each TaskIdResult emitted.
                    callback.onProgress(50)
                    Observable.just(idResult)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: TaskIdResult ->
                        appStartOrder++
                        callback.onProgress(100)
                    },
                    { throwable: Throwable ->
                        val errorText = throwable.message
                        // This uses the same rule as oldPicPaint: report only when there is a
                        // message and the task id is empty or accepted by getReqTaskIdState.
                        if (errorText != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                            callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                        }
                    }
                )
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                if (strTaskId.isEmpty() || getReqTaskIdState(strTaskId)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                }
            }
        }
    }


    /**
     * 图片上色
     * @param image
     * @param callback
     */
    fun photoColoring(image: File, callback: RequestCallback) {
        callback.onProgress(50)
        val result = imageEffectRepository.photoColoring(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: ResultDataWithPictureEffects2 ->
                        callback.onProgress(100)
                    },
                    { throwable: Throwable ->
                        val errorText = throwable.message
                        if (errorText != null) {
                            callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                        }
                    }
                )
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

    /**
     * 图片上色
     * @param mBitmap
     * @param callback
     */
    fun photoColoringAsync(mBitmap: Bitmap, callback: RequestCallback) {
        // Unlike photoClearAsync, no 0 progress is reported before the image is prepared.
        var bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg") ?: kotlin.run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var strTaskId = ""
        var appStartOrder = 0
        val result = imageEffectRepository.photoColoringAsync(mBitmap, file.name)
        var taskIdResult: TaskIdResult? = null
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap { idResult: TaskIdResult ->
                    taskIdResult = idResult
                    // This runs on an io thread, so callers must not touch views here directly.
                    callback.onProgress(50)
                    Observable.just(idResult)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: TaskIdResult ->
                        appStartOrder++
                        callback.onProgress(100)
                    },
                    { throwable: Throwable ->
                        val errorText = throwable.message
                        if (errorText != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                            callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                        }
                    }
                )
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                if (strTaskId.isEmpty() || getReqTaskIdState(strTaskId)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                }
            }
        }
    }

    /**
     * 图片去雾
     * @param image
     * @param callback
     */
    fun pictureDefogging(image: File, callback: RequestCallback) {
        // Progress is set to 50 before the request starts and to 100 on success.
        callback.onProgress(50)
        val result = imageEffectRepository.pictureDefogging(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: ResultDataWithPictureEffects2 ->
                        callback.onProgress(100)
                    },
                    { throwable: Throwable ->
                        val errorText = throwable.message
                        // An error whose message is null is not passed to the callback.
                        if (errorText != null) {
                            callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                        }
                    }
                )
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

}
