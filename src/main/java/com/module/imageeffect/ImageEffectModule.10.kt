package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.repository.GetResRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.ContorlNetModelType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The object holds a Context in a static field, which is why the lint warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    lateinit var TEXT_TO_BITMAP_LIST: String
    var context: Context? = null
    var mDiff: Long = 0
    private lateinit var filePath: String
    lateinit var uploadFileRepository: UploadFileRepository       //  UploadFileRepository的单例
    private var mStrDeviceId: String? = null
    private var mStrProductInfo: String? = null

    fun changeHair(mBitmap: Bitmap, tempUrl: String, hairType: HairType, callback: RequestCallback, watermark: String) {
        if (!::uploadFileRepository.isInitialized) {
            // The repository is created once with -mDiff, so mDiff, mStrDeviceId and
            // mStrProductInfo must be set before the first call; later changes are not picked up.
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)        //  第一次创建
        }
        // 640 * 3 = 1920 is the size limit passed for hair changes; contorlNetOrig passes 512.
        BitmapUtil.judgeBitmap(mBitmap, 640 * 3).let { bitmap ->
            val path = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
            if (path == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            } else {
                var url = ""            //  origUrl
                var taskId = ""            //  新任务的id
                var percent = 0             //    上次上报的进度
                val observable = uploadFileRepository.uploadFile(path, FileType.Photo)
                var taskIdResult: TaskIdResult? = null
                var textToBitmapInfo: PicUploadEntity? = null
                var textToBitmapInfoList: ArrayList<PicUploadEntity>? = ArrayList<PicUploadEntity>()
                // This needs context and TEXT_TO_BITMAP_LIST set beforehand, and it yields null
                // when nothing has been stored yet.
                textToBitmapInfoList = EffectSpUtils.getObject(ImageEffectModule.context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
                var hasOrigUrl = false
                if (textToBitmapInfoList != null) {
                    for (i in textToBitmapInfoList!!.indices) {
                        val tempBitmap = BitmapUtil.getBitmap(textToBitmapInfoList!![i].bitmap)
                        // The first stored image with similarity above 0.9 wins. This compares
                        // against the original mBitmap, not the resized one.
                        val similarity = BitmapUtil.similarity(tempBitmap!!, mBitmap)
                        if (similarity > 0.9) {
                            url = textToBitmapInfoList!![i].imageUrl
                            hasOrigUrl = true
                            break
                        }
                    }
                }
                // The cached address is reused only if an earlier image matched and the address
                // still resolves; otherwise the photo is uploaded again.
                var b = hasOrigUrl && BitmapUtil.checkIfUrlExists(url)
                //  已有可用的原图地址时跳过上传
                try {
                    val mObjectObservable1: Observable<UploadFileProgressInfo>
                    if (hasOrigUrl && b) {
                        // This emits one empty progress item and never completes, so the flatMap
                        // below runs once with the cached url already set.
                        mObjectObservable1 = Observable.create<UploadFileProgressInfo> {
                            it.onNext(UploadFileProgressInfo())
                        }
                                .observeOn(Schedulers.io())
                    } else {
                        mObjectObservable1 = observable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext {
                                    if (it.originalImage.isNullOrEmpty()) {        //  原图还未上传成功, 只上报进度
                                        if (!it.uploadProgress.isNullOrEmpty()
                                                && it.uploadProgress!!.toInt() > percent) {
                                            // Upload progress of 0-100 is halved into the 0-50
                                            // band; for example, an upload at 60 is reported as
                                            // 30.
                                            percent = (it.uploadProgress!!.toInt() / 2)    //  上报  0-50
                                            callback.onUploadProgress(percent)
                                        }
                                        return@doOnNext
                                    } else {      //  原图上传成功
                                        url = it.originalImage!!
                                        val tempBitmap = BitmapUtil.getBitmap(mBitmap)
                                        textToBitmapInfo = PicUploadEntity(url, tempBitmap)
                                        // If the stored list was null, nothing is added or saved
                                        // here, so the new address is not cached.
                                        textToBitmapInfoList?.add(textToBitmapInfo!!)
                                        if (textToBitmapInfoList != null) {
                                            EffectSpUtils.putObject(ImageEffectModule.context!!, textToBitmapInfoList, TEXT_TO_BITMAP_LIST)
                                        }
                                    }
                                }
                                .observeOn(Schedulers.io())

                    }

                    mObjectObservable1
                            .flatMap {
                                getNewUrlRequest(url, tempUrl, hairType, watermark)
                            }
                            .flatMap {
                                // A non-success response is thrown so it ends the stream and lands
                                // in the onError handler.
                                if (!it.isSuccess) {
                                    throw Exception("两步法生图失败")
                                } else {
                                    taskIdResult = it
                                }
                                // The task id is stored before polling starts so the error handler
                                // can tell whether a task was created.
                                taskId = it.data
                                getTaskUrlRequest(it.data)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Status 2 with data adds 5 to the progress on each poll, capped
                                // at 80. Starting from 50, six polls reach 80 and it stays there
                                // until status 3.
                                if (it.status == 2 && it.data.isNotEmpty()) {

                                    percent += 5
                                    if (percent > 80) {       //  上报进度最高不超过80
                                        percent = 80
                                    }
                                    callback.onUploadProgress(percent)
                                } else if (it.status == 3) {
                                    // Status 3 always reports 100 first, then success or failure
                                    // depending on whether result data came back.
                                    percent = 100
                                    callback.onUploadProgress(percent)
                                    if (!it.data.isNullOrEmpty()) {
                                        callback.onTaskProcessSuccess(it.data)
                                    } else {
                                        callback.onTaskProcessFailure("下载结果失败")
                                    }
                                } else if (it.status == 4) {
                                    callback.onTaskProcessFailure("任务失败")
                                }
                            }, {
                                if (!it.message.isNullOrEmpty()) {
                                    // An error reaches the callback only if no task id exists yet
                                    // or getReqTaskIdState(taskId) returns true; otherwise it is
                                    // dropped.
                                    if (taskId.isEmpty() || getReqTaskIdState(taskId)) {
                                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                                    }
                                }
                            })

                } catch (e: Exception) {
                    val message = e.message
                    if (message != null) {
                        if (taskId.isEmpty() || getReqTaskIdState(taskId)) {
                            callback.onTaskProcessFailure(callbackExceptionDo(message))
                        }
                    }
                }
            }
        }
    }


    /**
     * retry(3) resubscribes up to three times. doOnError sits after it, so the failure callback
     * fires only after the last attempt fails.
     */
    fun cloudTempOfHoliday(callback: RequestCloudCallback) {
        //  就是获取云端的节假日模版
        GetResRepository.getHoliDayTemp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .doOnNext {
                    callback.onRequestSuccess(it.file)
                }
                .doOnError {
                    callback.onRequestFailure(it.message.toString())
                }
                .subscribe()
    }

    /**
     * This uses the same retry and callback ordering as cloudTempOfHoliday.
     */
    fun cloudTempOfPoem(callback: RequestCloudCallback) {
        GetResRepository.getPoemTemp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .doOnNext {
                    callback.onRequestSuccess(it.file)
                }
                .doOnError {
                    callback.onRequestFailure(it.message.toString())
                }
                .subscribe()
    }


    fun contorlNetOrig(mBitmap: Bitmap, prompt: String, useType: ContorlNetModelType, steps: Int, language: String,
                       scale: Float, seed: Int, useFlag: Boolean, hasMask: Boolean, watermark: String, callback: RequestCallback) {
        BitmapUtil.judgeBitmap(mBitmap, 512).let { bitmap ->
            val path = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
            if (path == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            } else {
                if (!::uploadFileRepository.isInitialized) {
                    uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)        //  第一次创建
                }

                var url = ""            //  origUrl
                var listUrl = ArrayList<String>()            //  origUrl列表
                var taskId = ""            //  新任务的id
                var percent = 0             //    上次上报的进度
                var taskCreated = false     //  任务是否已创建
                var hasOrigUrl = false
                var b = false

                var textToBitmapInfo: PicUploadEntity? = null
                var textToBitmapInfoList: ArrayList<PicUploadEntity>? = ArrayList<PicUploadEntity>()
                val observable = uploadFileRepository.uploadFile(path, FileType.Photo)
                textToBitmapInfoList = EffectSpUtils.getObject(ImageEffectModule.context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
                var result: ImageResult? = null


                if (textToBitmapInfoList != null) {
                    for (i in textToBitmapInfoList!!.indices) {
                        val tempBitmap = BitmapUtil.getBitmap(textToBitmapInfoList!![i].bitmap)
                        // Unlike changeHair, this compares against the resized bitmap, and that
                        // resized bitmap is also what gets cached.
                        val similarity = BitmapUtil.similarity(tempBitmap!!, bitmap)
                        if (similarity > 0.9) {
                            url = textToBitmapInfoList!![i].imageUrl
                            // listUrl carries the cached address or the freshly uploaded one; it
                            // is what contorlNetOrig receives.
                            listUrl.add(url)
                            hasOrigUrl = true
                            break
                        }
                    }
                } else {
                    // Starting an empty list here ensures the first successful upload is stored.
                    textToBitmapInfoList = ArrayList<PicUploadEntity>()
                }

                if (hasOrigUrl) {
                    b = BitmapUtil.checkIfUrlExists(url)
                }
                //  已有可用的原图地址时跳过上传
                try {
                    val mObjectObservable1: Observable<ImageResult>
                    // When uploadFile gives no observable, the request goes straight out with
                    // whatever listUrl holds, which may be empty.
                    if (observable != null) {
                        val origObservable = if (!b) {
                            observable.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext {
                                        if (it.originalImage.isNullOrEmpty()) {        //  原图还未上传成功, 只上报进度
                                            if (!it.uploadProgress.isNullOrEmpty()
                                                    && it.uploadProgress!!.toInt() > percent) {
                                                percent = (it.uploadProgress!!.toInt() / 2)    //  上报  0-50
                                                callback.onUploadProgress(percent)
                                            }
                                            return@doOnNext
                                        } else {      //  原图上传成功
                                            url = it.originalImage!!
                                            listUrl.add(url)
                                            val tempBitmap = BitmapUtil.getBitmap(bitmap)
                                            textToBitmapInfo = PicUploadEntity(url, tempBitmap)
                                            textToBitmapInfoList!!.add(textToBitmapInfo!!)
                                            EffectSpUtils.putObject(ImageEffectModule.context!!, textToBitmapInfoList, TEXT_TO_BITMAP_LIST)
                                        }
                                    }
                                    .observeOn(Schedulers.io())
                        } else {
                            Observable.create<UploadFileProgressInfo> {
                                it.onNext(UploadFileProgressInfo())
                            }
                                    .observeOn(Schedulers.io())
                        }
                        mObjectObservable1 = origObservable.flatMap {
                            GetNewUrlRepository.contorlNetOrig(listUrl, prompt, useType, steps, language,
                                    scale, seed, useFlag, hasMask, watermark)
                        }
                    } else {
                        // Starting at 8 means the first status-2 poll reports 13.
                        percent = 8
                        mObjectObservable1 = GetNewUrlRepository.contorlNetOrig(listUrl, prompt, useType, steps, language,
                                scale, seed, useFlag, hasMask, watermark).subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())

                    }
                    mObjectObservable1.flatMap {
                        if (!it.isSuccess) {
                            throw Exception("两步法生图失败")
                        } else {
                            result = it
                        }
                        taskId = result!!.data
                        // This marks that the task exists, so later errors are reported only if
                        // getReqTaskIdState(taskId) returns true.
                        taskCreated = true
                        getTaskUrlRequest(it.data)
                    }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if (it.status == 2 && it.data.isNotEmpty()) {

                                    percent += 5
                                    if (percent > 80) {       //  上报进度最高不超过80
                                        percent = 80
                                    }
                                    callback.onUploadProgress(percent)
                                } else if (it.status == 3) {
                                    percent = 100
                                    callback.onUploadProgress(percent)
                                    if (!it.data.isNullOrEmpty()) {
                                        callback.onTaskProcessSuccess(it.data)
                                    } else {
                                        callback.onTaskProcessFailure("下载结果失败")
                                    }
                                } else if (it.status == 4) {
                                    callback.onTaskProcessFailure("任务失败")
                                } else if (it.status == 6) {
                                    callback.onTaskProcessFailure("任务取消")
                                } else if (it.status == 7) {
                                    callback.onTaskProcessFailure("任务被终止！")
                                }
                            }, {
                                if (!it.message.isNullOrEmpty()) {
                                    // Before the task is created, every error with a message is
                                    // reported. After that, it is reported only when
                                    // getReqTaskIdState(taskId) returns true.
                                    if (getReqTaskIdState(taskId) || !taskCreated) {
                                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                                    }
                                }
                            })

                } catch (e: Exception) {
                    val message = e.message
                    if (message != null) {
                        if (getReqTaskIdState(taskId) || !taskCreated) {
                            callback.onTaskProcessFailure(callbackExceptionDo(message))
                        }
                    }

                }
            }
        }
    }
}
