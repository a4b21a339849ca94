package com.module.imageeffect

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import io.reactivex.schedulers.Schedulers
import java.io.File

@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    private var mStrDeviceId: String? = null
    private var mStrProductInfo: String? = null
    /**
     * Passed negated to UploadFileRepository; the default 0 gives 0.
     */
    private var mDiff: Long = 0

    /**
     * Not assigned in this object, yet every task method reads it. It must be set first, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var uploadFileRepository: UploadFileRepository

    /**
     * 文本生成语音
     */
    fun text2Voice(
        text: String,
        speed: Float,
        txtFile: File,
        callback: RequestCallback,
        changeLanguage: String,
        type: String
    ) {
        // The repository is built once, on the first text2Voice call. Later calls reuse it, so
        // device id, product info or mDiff changed after that call never reach it.
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        var fileMd5 = ""
        var taskType = 0
        val uploadObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        var taskIdResult: TaskIdResult? = null
        try {
            // The repository calls run on the subscribeOn scheduler. Progress and result callbacks
            // are switched to the other scheduler, and the chain switches back before each
            // repository step.
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { fileUploadProgressInfo: UploadFileProgressInfo ->
                    if (fileUploadProgressInfo.isUploaded) {
                        // 上传完成后记下文件md5，供生成语音使用
                        fileMd5 = fileUploadProgressInfo.fileMd5
                    } else {
                        // Progress is reported only while the upload is unfinished and only when
                        // uploadProgress is non-null, so isUploaded passed here is always false.
                        fileUploadProgressInfo.uploadProgress?.let {
                            callback.onUploadProgress(
                                taskType,
                                (fileUploadProgressInfo.isUploaded), fileUploadProgressInfo.fileMd5,
                                it, fileUploadProgressInfo.currentProgress, fileUploadProgressInfo.totalProgress
                            )
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Runs once for each upload emission and reads fileMd5 at that moment. fileMd5
                    // stays empty until doOnNext has seen an uploaded emission.
                    imageEffectRepository.text2VoiceAsync(
                        text,
                        speed,
                        fileMd5,
                        changeLanguage,
                        type
                    )
                }
                .flatMap { result: TaskIdResult ->
                    taskIdResult = result
                    // A null task id is queried as an empty string.
                    imageEffectRepository.getTaskByTaskId(result.data ?: "")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskResultFile ->
                    callback.onTaskProcessStateChanged(taskResultFile.taskState, taskResultFile.taskId, taskType)
                }) { throwable: Throwable ->
                    throwable.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
                }
        } catch (e: Exception) {
            // Catches only what is thrown while the chain is built or subscribed; later errors go
            // to the subscribe error lambda. A failure with a null message is never reported.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * Submits the image, then queries the task by the returned id. taskType is always 0.
     */
    fun photoColoringAsync(
        image: File,
        callback: RequestCallback
    ) {
        var strTaskId = ""
        var taskType = 0
        // Called outside the try, so an uninitialised repository or a throw here goes straight to
        // the caller.
        val taskObservable = imageEffectRepository.photoColoringAsync(image)
        var taskIdResult: TaskIdResult? = null
        try {
            taskObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .flatMap { result: TaskIdResult ->
                    taskIdResult = result
                    // If data is null, strTaskId stays empty, and a later failure is still
                    // reported because the id is empty.
                    result.data?.let { strTaskId = it }
                    imageEffectRepository.getTaskByTaskId(strTaskId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskResultFile ->
                    callback.onTaskProcessStateChanged(taskResultFile.taskState, strTaskId, taskType)
                }) { throwable: Throwable ->
                    val message = throwable.message
                    // No callback for a null message. With an id present, getReqTaskIdState
                    // decides whether the failure is reported.
                    if (message != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                        callback.onTaskProcessFailure(callbackExceptionDo(message))
                    }
                }
        } catch (e: Exception) {
            val message = e.message
            // 任务号为空或仍需上报时才回调失败
            if (message != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    /**
     * Same flow as photoColoringAsync, using the clear request instead.
     */
    fun photoClearAsync(
        image: File,
        callback: RequestCallback
    ) {
        var strTaskId = ""
        var taskType = 0
        val taskObservable = imageEffectRepository.photoClearAsync(image)
        var taskIdResult: TaskIdResult? = null
        try {
            taskObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .flatMap { result: TaskIdResult ->
                    taskIdResult = result
                    result.data?.let { strTaskId = it }
                    imageEffectRepository.getTaskByTaskId(strTaskId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskResultFile ->
                    callback.onTaskProcessStateChanged(taskResultFile.taskState, strTaskId, taskType)
                }) { throwable: Throwable ->
                    val message = throwable.message
                    if (message != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                        callback.onTaskProcessFailure(callbackExceptionDo(message))
                    }
                }
        } catch (e: Exception) {
            val message = e.message
            // 任务号为空或仍需上报时才回调失败
            if (message != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    /**
     * 文本生成语音
     */
    fun text2Voice(
        text: String, leftVolume: Float, rightVolume: Float,
        speed: Float, txtFile: File, changeLanguage: String,
        type: String, callback: RequestCallback
    ) {
        // Shares the lazily built repository with the other overload.
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        var fileMd5 = ""
        var taskType = 0
        val uploadObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        var taskIdResult: TaskIdResult? = null
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { fileUploadProgressInfo: UploadFileProgressInfo ->
                    if (fileUploadProgressInfo.isUploaded) {
                        // 上传完成后记下文件md5，供生成语音使用
                        fileMd5 = fileUploadProgressInfo.fileMd5
                    } else {
                        fileUploadProgressInfo.uploadProgress?.let {
                            callback.onUploadProgress(
                                taskType,
                                (fileUploadProgressInfo.isUploaded), fileUploadProgressInfo.fileMd5,
                                it, fileUploadProgressInfo.currentProgress, fileUploadProgressInfo.totalProgress
                            )
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    imageEffectRepository.text2VoiceAsync(
                        text, leftVolume, rightVolume,
                        speed, fileMd5, changeLanguage, type
                    )
                }
                .flatMap { result: TaskIdResult ->
                    taskIdResult = result
                    imageEffectRepository.getTaskByTaskId(result.data ?: "")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskResultFile ->
                    callback.onTaskProcessStateChanged(taskResultFile.taskState, taskResultFile.taskId, taskType)
                }) { throwable: Throwable ->
                    throwable.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
                }
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 以0作为整型参数调用完整的aiPaintingForParm
     */
    fun aiPaintingForParm(
        bitmap: Bitmap?,
        param_extra: String,
        watermark: String,
        callback: RequestCallback
    ) {
        aiPaintingForParm(bitmap, param_extra, 0, watermark, callback)
    }
}
