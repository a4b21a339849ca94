package com.module.imageeffect

import android.annotation.SuppressLint
import android.graphics.Bitmap

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.ResoluteValue
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils

import java.io.File
import java.util.ArrayList

import io.reactivex.schedulers.Schedulers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    private var mStrProductInfo: String? = null

    private var mStrDeviceId: String? = null

    // 时间差
    private var mDiff: Long = 0

    /**
     * 分辨率提高 含人脸融像
     * @param mBitmap 原图片bitmap
     * @param scale 放大倍数
     * @param callback 回调接口 [RequestCallback]
     * @param face_enhance 人脸融像选项 [ResoluteValue]
     * @param watermark 水印版本
     */
    fun resolutionChange(mBitmap: Bitmap, scale: Float, callback: RequestCallback, face_enhance: ResoluteValue, watermark: String) {
        // 2048 × 2048 = 4,194,304 pixels. A 2048×2049 image is rejected here, before anything is
        // written or uploaded.
        if (mBitmap.width * mBitmap.height > 4194304) {
            callback.onTaskProcessFailure("分辨率放大适用于2048×2048像素以下")
            return
        }
        // Built only once. The device id, time difference and product info present at the first
        // call are kept for all later calls from every method.
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(
                deviceId = mStrDeviceId,
                diff = -mDiff,
                strProductInfo = mStrProductInfo
            )
        }
        // Every call writes the same temp.jpg under filePath.
        val path = BitmapUtil.bitmapToFile(mBitmap, filePath, "temp.jpg")
        if (path == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var ul: String? = ""
        val upload = uploadFileRepository.uploadFile(path, FileType.Photo)
        var taskResult: TaskIdResult? = null
        var textToBitmapData: PicUploadEntity? = null
        var textToBitmapList: ArrayList<PicUploadEntity>? = ArrayList()
        textToBitmapList =
            EffectSpUtils.getObject(
                context!!,
                TEXT_TO_BITMAP_LIST
            ) as ArrayList<PicUploadEntity>?
        var http = false
        var found = false
        //有效图片
        textToBitmapList?.let { list ->
            for (textToBitmapEntity in list) {
                //相似度对比
                val similarity =
                    BitmapUtil.similarity(BitmapUtil.getBitmap(textToBitmapEntity.bitmap)!!, mBitmap)
                // The first cached entry above 0.9 similarity wins. Later entries are not
                // compared, even if they match better.
                if (similarity > 0.9) {
                    ul = textToBitmapEntity.imageUrl
                    found = true
                    break
                }
            }
        }
        if (found) {
            //图片地址不能使用才会上传和保存
            http = BitmapUtil.checkIfUrlExists(ul!!)
        }
        // This only catches exceptions thrown while the chain is built and subscribed. Errors
        // raised inside the stream go to the error lambda instead.
        try {
            // The URL is reused only when it was found in the cache and checkIfUrlExists confirms
            // it. In that case one placeholder item lets the request chain run once with the
            // cached ul, and no upload happens.
            val source: Observable<out Any> = if (http) {
                Observable.create<Any> {
                    it.onNext("")
                    it.onComplete()
                }.observeOn(Schedulers.io())
            } else {
                upload.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext{
                        when (it.type) {
                            FileType.FileLoading -> callback.onTaskProcessFailure("文件正在上传！")
                            FileType.TypeError -> callback.onTaskProcessFailure("请先传入正确文件！")
                            FileType.FileUploadFailure -> callback.onTaskProcessFailure("文件上传失败")
                            // Upload status messages, success included, all go through
                            // onTaskProcessFailure. They do not stop the chain.
                            FileType.FileUploadSuccess -> callback.onTaskProcessFailure("上传图成功")
                            else -> {}
                        }
                        // Runs on the main thread before the io-thread flatMap reads ul for the
                        // same item. When info or url is null, toString() yields the text "null",
                        // and that value is both cached and sent as recordId.
                        ul = it.info?.url.toString()
                        textToBitmapData = PicUploadEntity(
                            bitmap = BitmapUtil.getBitmapAsString(mBitmap),
                            imageUrl = ul.toString(),
                            createdDate = System.currentTimeMillis().toString(),
                            param = ""
                        )
                        // If storage returned no list, nothing is cached. Otherwise every emitted
                        // item appends a new entry, and the whole list is written back.
                        textToBitmapList?.let { list ->
                            list.add(textToBitmapData!!)
                            EffectSpUtils.putObject(
                                context!!,
                                TEXT_TO_BITMAP_LIST,
                                list as ArrayList<Any>
                            )
                        }
                    }
                    .observeOn(Schedulers.io())
            }
            // Every item the source emits starts a request with the ul value at that moment. On
            // the upload path this includes loading and failure items, not only the final success.
            source.flatMap {
                //子线程把之前传入的参数制作成BOX为请求服务做准备
                imageEffectRepository.resolutionChange(
                    Const.getJoinStrParams(),
                    BOX4(
                        recordId = ul,
                        control = 1,
                        scale = scale,
                        face_enhance = face_enhance.toString(),
                        watermark = watermark
                    )
                )
            }.flatMap {
                //子线程查询任务状态
                taskResult = it
                // The task id returned by the create request is what the status query polls.
                imageEffectRepository.queryTaskStatusFlow(
                    Const.getHead(),
                    taskResult!!.task_id
                )
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only ">>" reaches onTaskSuccess. "~" and any other type report the task id
                    // itself as the failure text.
                    when (it.type) {
                        ">>" -> {
                            callback.onTaskSuccess(
                                it.task_id,
                                it.stage,
                                it.out
                            )
                        }
                        "~" -> {
                            callback.onTaskProcessFailure(it.task_id)
                        }
                        else -> {
                            callback.onTaskProcessFailure(it.task_id)
                        }
                    }
                }, {
                    callback.onTaskProcessFailure(it.message!!)
                })
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                // The callback is skipped when the exception carries no message.
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }
    // 设置后台地址
    fun setComHeadParams(
        xunjietupian: String, productId: String, version: String, credits: String, channel: String
    ) {
        // These values are stored in Const and apply to every later request from all methods.
        Const.backstageUrl = xunjietupian
        Const.productId = productId
        Const.projectVersion = version
        Const.projectCredits = credits
        Const.projectChannel = channel
    }

    /**
     * 新增用户信息
     */
    fun setComParams(uid: String, userToken: String, userName: String) {
        Const.userId = uid
        Const.userToken = userToken
        Const.userName = userName
    }
    /**
     * 换脸 图片+模板=换脸视频，需要传入换脸图片BitMap
     * @param mBitmap 换脸图片BitMap
     * @param templateVideoUrl 模板url
     * @param callback 回调接口 [RequestCallback]
     * @param watermark 水印版本
     */
    fun simSwap(mBitmap: Bitmap, templateVideoUrl: String, callback: RequestCallback, watermark: String, quality: Boolean) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(
                deviceId = mStrDeviceId,
                diff = -mDiff,
                strProductInfo = mStrProductInfo
            )
        }
        // From here on, the resized bitmap, not the caller's, is uploaded, compared with the cache
        // and stored in it.
        val mNewBitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val path = BitmapUtil.bitmapToFile(mNewBitmap, filePath, "temp.jpg")
        if (path == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var ul: String? = ""
        val upload = uploadFileRepository.uploadFile(path, FileType.Photo)
        var taskResult: TaskIdResult? = null
        var textToBitmapData: PicUploadEntity? = null
        var textToBitmapList: ArrayList<PicUploadEntity>? = ArrayList()
        textToBitmapList =
            EffectSpUtils.getObject(
                context!!,
                TEXT_TO_BITMAP_LIST
            ) as ArrayList<PicUploadEntity>?
        var http = false
        var found = false
        //有效图片
        textToBitmapList?.let { list ->
            for (textToBitmapEntity in list) {
                //相似度对比
                val similarity =
                    BitmapUtil.similarity(BitmapUtil.getBitmap(textToBitmapEntity.bitmap)!!, mNewBitmap)
                if (similarity > 0.9) {
                    ul = textToBitmapEntity.imageUrl
                    found = true
                    break
                }
            }
        }
        // As in resolutionChange, an upload happens only when no cached URL matches or the matched
        // URL no longer exists.
        if (found) {
            //图片地址不能使用才会上传和保存
            http = BitmapUtil.checkIfUrlExists(ul!!)
        }
        try {
            val source: Observable<out Any> = if (http) {
                Observable.create<Any> {
                    it.onNext("")
                    it.onComplete()
                }.observeOn(Schedulers.io())
            } else {
                upload.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext{
                        when (it.type) {
                            FileType.FileLoading -> callback.onTaskProcessFailure("文件正在上传！")
                            FileType.TypeError -> callback.onTaskProcessFailure("请先传入正确文件！")
                            FileType.FileUploadFailure -> callback.onTaskProcessFailure("文件上传失败")
                            // Success is also reported through onTaskProcessFailure, as a message.
                            FileType.FileUploadSuccess -> callback.onTaskProcessFailure("上传图成功")
                            else -> {}
                        }
                        ul = it.info?.url.toString()
                        textToBitmapData = PicUploadEntity(
                            bitmap = BitmapUtil.getBitmapAsString(mNewBitmap),
                            imageUrl = ul.toString(),
                            createdDate = System.currentTimeMillis().toString(),
                            param = ""
                        )
                        textToBitmapList?.let { list ->
                            list.add(textToBitmapData!!)
                            EffectSpUtils.putObject(
                                context!!,
                                TEXT_TO_BITMAP_LIST,
                                list as ArrayList<Any>
                            )
                        }
                    }
                    .observeOn(Schedulers.io())
            }
            // Each emitted item starts its own simSwap request using the current ul as img_url.
            source.flatMap {
                //子线程把之前传入的参数制作成BOX为请求服务做准备
                imageEffectRepository.simSwap(
                    Const.getJoinStrParams(),
                    BOX2(
                        img_url = ul,
                        video_url = templateVideoUrl,
                        control = 1,
                        watermark = watermark
                    )
                )
            }.flatMap {
                //子线程查询任务状态
                taskResult = it
                imageEffectRepository.queryTaskStatusFlow(
                    Const.getHead(),
                    taskResult!!.task_id
                )
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.type) {
                        ">>" -> {
                            callback.onTaskSuccess(
                                it.task_id,
                                it.stage,
                                it.out
                            )
                        }
                        "~" -> {
                            callback.onTaskProcessFailure(it.task_id)
                        }
                        else -> {
                            callback.onTaskProcessFailure(it.task_id)
                        }
                    }
                }, {
                    callback.onTaskProcessFailure(it.message!!)
                })
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 语音分离 File文件输入
     * @param audioFile 语音文件，需要File
     * @param fileType [FileType.MP3] 按MP3类型上传，其他类型按MP4类型上传
     * @param callback 回调接口 [SpleeterRequestCallback]
     */
    fun spleeter(audioFile: File, fileType: FileType, callback: SpleeterRequestCallback) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(
                deviceId = mStrDeviceId,
                diff = -mDiff,
                strProductInfo = mStrProductInfo
            )
        }
        var ul = ""
        // Only FileType.MP3 uploads as MP3; every other type is sent as MP4.
        val upload = if (fileType == FileType.MP3) {
            uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        } else {
            uploadFileRepository.uploadFile(audioFile, FileType.MP4)
        }
        var taskResult: TaskIdResult? = null
        try{
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    when (it.type) {
                        FileType.FileLoading -> callback.onTaskProcessFailure("文件正在上传！")
                        FileType.TypeError -> callback.onTaskProcessFailure("请先传入正确文件！")
                        FileType.FileUploadFailure -> callback.onTaskProcessFailure("文件上传失败")
                        FileType.FileUploadSuccess -> callback.onTaskProcessFailure("上传音频成功")
                        else -> {}
                    }
                    // Audio is never looked up in or saved to the bitmap cache, so every spleeter
                    // call uploads.
                    ul = it.info?.url.toString()

                }
                .observeOn(Schedulers.io())
                .flatMap {
                    //子线程把之前传入的参数制作成BOX为请求服务做准备
                    imageEffectRepository.spleeter(
                        Const.getJoinStrParams(),
                        BOX(
                            url = ul,
                            control = 1,
                        )
                    )
                }.flatMap {
                    //子线程查询任务状态
                    taskResult = it
                    imageEffectRepository.queryTaskStatusFlow(
                        Const.getHead(),
                        taskResult!!.task_id
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.type) {
                        ">>" -> {
                            callback.onTaskSuccess(
                                it.task_id,
                                it.stage,
                                it.out
                            )
                        }
                        "~" -> {
                            callback.onTaskProcessFailure(it.task_id)
                        }
                        else -> {
                            callback.onTaskProcessFailure(it.task_id)
                        }
                    }
                }, {
                    callback.onTaskProcessFailure(it.message!!)
                })
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 图片+音频=wav2lip视频，需要传入换脸图片的在线url
     * @param imgContent 在线图片url
     * @param audioUrl 在线音频url
     * @param callback 回调接口 [RequestCallback]
     * @param watermark 水印版本
     */
    fun telecaterWav2lip(imgContent: String, audioUrl: String, callback: RequestCallback, watermark: String) {

        var taskResult: TaskIdResult? = null
        // No upload step here: both inputs are already online URLs passed straight to the
        // repository.
        val upload = imageEffectRepository.telecasterWav2lip(imgContent, audioUrl, watermark)

        try{
            upload.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    //子线程查询任务状态
                    taskResult = it
                    imageEffectRepository.queryTaskStatusFlow(
                        Const.getHead(),
                        taskResult!!.task_id
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Unlike the other methods, any type except "~" is treated as success, not
                    // just ">>".
                    when (it.type) {
                        "~" -> {
                            callback.onTaskProcessFailure(it.task_id)
                        }
                        else -> {//查询任务成功
                            callback.onTaskSuccess(it.task_id, it.stage, it.out)
                        }
                    }
                }, {
                    callback.onTaskProcessFailure(it.message!!)
                })
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }


}
