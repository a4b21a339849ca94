package com.module.imageeffect

import io.reactivex.Observable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.FaceInfo
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.EngineType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DraftManager
import com.module.imageeffect.util.EffectInterUtils
import com.module.imageeffect.util.EffectSpUtils

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import io.reactivex.schedulers.Schedulers

/**
 * Lint flags objects holding a Context for the process lifetime. Every flow that touches the
 * cached upload list reads context with !!, so it must be set before any call.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
    /**
     * Every flow writes its temporary images into this directory. Reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filePath: String
    private val mMapTaskState: HashMap<String, Boolean> = HashMap()
    /**
     * This is passed negated to the repository, so a value of 3000 arrives as -3000.
     */
    private var mDiff = 0L
    /**
     * Each public flow creates the repository on first use with the current mStrDeviceId, -mDiff
     * and mStrProductInfo. Once created, later changes to those values do not reach it.
     */
    lateinit var uploadFileRepository: UploadFileRepository

    fun portraitSegmentation(
        mBitmap: Bitmap,
        callback: RequestCallback
    ) {
        // Images are limited with 1920 here. A null result throws before the try below, so the
        // callback is not told.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // The face check runs before anything is written or uploaded, so faceless images never
        // cause a network call.
        if (!BitmapUtil.isHaveFaceOfImg(bitmap)) {
            callback.onTaskProcessFailure("未检测到人脸, 请重新选择或者重新裁剪区域")
            return
        }
        //保存到文件
        val strFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (strFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff,mStrProductInfo)
        }
        var bitmapUrl: String? = ""
        var state = 0
        val observableUpload = uploadFileRepository.uploadFile(strFile, FileType.Photo)
        var mTaskResult: TaskIdResult? = null
        var arr: ArrayList<PicUploadEntity>? = ArrayList()
        var dbulidItem: PicUploadEntity? = null
        // The cached list is null when nothing has been stored yet. The cast is unchecked.
        arr = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        var  flag: Boolean = false
        if (arr != null) {
            // Each cached bitmap is decoded and compared. The first entry with a similarity above
            // 0.9 wins. An entry that fails to decode throws here, outside the try.
            for (i in 0 until arr.size) {
                val bitmapOrig = BitmapUtil.getBitmap(arr[i].bitmap)!!
                val diff = BitmapUtil.similarity(bitmapOrig, bitmap)
                if (diff > 0.9) {
                    bitmapUrl = arr[i].imageUrl
                    flag = true
                    break
                }
            }
        }
        // A cache hit counts only if its URL still exists. Otherwise the flow falls back to
        // uploading.
        if (flag) {
            flag = BitmapUtil.checkIfUrlExists(bitmapUrl!!)
        }
        try {
            // On the cached branch the emitted value is not used. Downstream reads bitmapUrl,
            // which already holds the cached URL.
            var observable =
                if (flag) {
                    //有缓存直接获取url
                    Observable.create<String> {
                        it.onNext("")
                        it.onComplete()
                    }
                        .observeOn(Schedulers.io())
                } else {
                    //上传文件
                    observableUpload
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { result ->
                            if (result is ListenerSendState) {
                                // An upload failure records state, so that later progress items
                                // are dropped.
                                when (result.state) {
                                    //上传失败
                                    STATE_UPLOAD_RESTORE_FILE_FAILED -> {
                                        state = STATE_UPLOAD_FILE_FAILED
                                        callback.onTaskProcessFailure(result.msg)
                                    }
                                    LISTENER_SEND_LATEST -> {}
                                    LISTENER_SEND_ERROR -> {
                                        state = STATE_UPLOAD_FILE_FAILED
                                        callback.onTaskProcessFailure(result.msg)
                                    }
                                }
                            } else {
                                // Once a failure has been reported, no more progress or completion
                                // reaches the callback.
                                if (state != 0)
                                    return@doOnNext
                                val progressInfo = result as UploadFileProgressInfo
                                if (!progressInfo.isComplete) {
                                    callback.onProgress(0, progressInfo.totalProgress)
                                } else {
                                    // On completion the URL is kept for the next step. The cached
                                    // list is re-saved through the repository's FIFO helper.
                                    bitmapUrl = progressInfo.url
                                    EffectSpUtils.putObject(
                                        context!!,
                                        TEXT_TO_BITMAP_LIST,
                                        uploadFileRepository.addToHashMapFIFO(dbulidItem, arr, bitmap, bitmapUrl)
                                    )
                                }
                            }
                        }
                        .observeOn(Schedulers.io())
                }
            // bitmapUrl is read when an item arrives here, so doOnNext must have set it first.
            observable.flatMap {
                //人像抠图
                Observable.just(uploadFileRepository.portraitMatting(bitmapUrl))
            }.flatMap {
                //提交任务
                mTaskResult = it
                // The matting result's input is what gets submitted as the task.
                uploadFileRepository.portraitMattingTasks(mTaskResult!!.getInput())
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Only a TaskTypeEntity with a non-null taskId is recorded. A null id is
                        // ignored without a callback.
                        when (it) {
                            is TaskTypeEntity -> {
                                it.taskId?.let { taskId ->
                                    state = STATE_QUERY_TASK_STATUS_SUCCESS
                                    //保存任务id到内存
                                    saveTaskIdOnMemory(taskId)
                                }
                            }
                            is ListenerSendState -> {
                                when (it.state) {
                                    LISTENER_SEND_LATEST -> {}
                                    LISTENER_SEND_ERROR -> {
                                        state = STATE_MODEL_FACE_FAILED
                                        callback.onTaskProcessFailure("人像切割失败,${it.msg}")
                                    }
                                }
                            }
                        }
                    }, {
                        //上传事件报错
                        callback.onTaskProcessFailure("数据处理失败,${it.message}")
                    }
                )
        } catch (e: Exception) {
            // Exceptions without a message are not reported to the callback.
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * Any message containing "authentication" is replaced by a fixed text. For example,
     * "authentication failed" becomes "服务器连接失败异常,isVPN". Other messages are returned unchanged.
     */
    fun callbackExceptionDo(exception: String): String {
        try {
            if (exception.contains("authentication"))
                return "服务器连接失败异常,isVPN"
        } catch (_: Exception) {
        }
        return exception
    }
    fun release() {
        DraftManager.release()
    }

    /**
     * 移出已完成的任务id
     */
    @Synchronized
    fun removeFinishedReqTaskId(strTaskId: String) {
        // This uses the same monitor as every other @Synchronized member of this object.
        mMapTaskState.remove(strTaskId)
    }
    @Throws(IOException::class)
    fun replaceFaceOfMultiface(
        operBirmaps: MutableList<Bitmap>,
        templateUrl: String,
        configStr: String,
        engine: EngineType,
        watermark: String,
        isUseAlpha: Int,
        callback: RequestCallback
    ) {
        // The element type is non-null, so this only catches nulls placed in the list by Java
        // callers. The first null aborts the whole call.
        operBirmaps.forEach {
            if (it == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        }
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId,-mDiff,mStrProductInfo)
        }
        val arr = ArrayList<FaceInfo>()
        val files = ArrayList<File>()
        // number of files whose upload has completed
        var uploadCount = 0
        for (index in 0 until operBirmaps.size) {
            //保存到文件
            val bit = BitmapUtil.judgeBitmap(operBirmaps[index], 540)!!
            // Files are named by index (frame0.png, frame1.png, …), so frames of one call do not
            // overwrite each other.
            val file = BitmapUtil.bitmapToFile(bit, filePath, "frame$index.png")
            if (file == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // The limit is 1024 * 1024 = 1,048,576 bytes per frame. The first oversized frame
            // stops the call before any upload starts.
            if (file.length() > (1024 * 1024)) {
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            files.add(file)
        }
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId,-mDiff,mStrProductInfo)
        }
        val observable = uploadFileRepository.uploadFiles(files, FileType.Photo)
        var state = 0
        var mTaskResult: TaskIdResult? = null
        try {
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (it is ListenerSendState) {
                        when (it.state) {
                            STATE_UPLOAD_RESTORE_FILE_FAILED -> {
                                state = STATE_UPLOAD_FILE_FAILED
                                callback.onTaskProcessFailure(it.msg)
                            }

                            LISTENER_SEND_LATEST -> {}
                            LISTENER_SEND_ERROR -> {
                                state = STATE_UPLOAD_FILE_FAILED
                                callback.onTaskProcessFailure(it.msg)
                            }
                        }
                    } else {
                        // Any item that is not a ListenerSendState must be an
                        // UploadFileProgressInfo. Anything else throws ClassCastException into the
                        // error handler.
                        it as UploadFileProgressInfo
                        if (!it.isComplete) {
                            callback.onProgress(0, it.totalProgress)
                        } else {
                            // Each completed upload adds one INPUT_IMG entry, in the order
                            // completion events arrive rather than file order.
                            uploadCount++
                            arr.add(FaceInfo(FaceInfo.INPUT_IMG, it.url))
                        }
                    }
                }.doOnError {
                    // The counters are reset on error, but the error still ends the stream.
                    uploadCount = 0
                    arr.clear()
                }.observeOn(Schedulers.io())
                .filter {
                    // Only items seen once every file has completed pass on. With 3 files, nothing
                    // passes before the third completion.
                    uploadCount == files.size
                }.flatMap {
                    // The template is appended after all inputs, so it is the last entry sent to
                    // matchFace.
                    arr.add(
                        FaceInfo(FaceInfo.TEMPLATE_IMG, templateUrl)
                    )
                    uploadFileRepository.matchFace(arr, engine, watermark, isUseAlpha == 1, configStr)
                }.flatMap {
                    mTaskResult = it as TaskIdResult
                    uploadFileRepository.queryTaskStatus(mTaskResult!!.taskId!!)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Only success or failure is acted on. Any other status is ignored.
                        if (it.isSuccessful()) {
                            state = STATE_QUERY_TASK_STATUS_SUCCESS
                            saveTaskIdOnMemory(it.taskId!!)
                            //保存url到文件
                            saveUrlOnFile(it.getInput(), it.taskId!!, SHMA_KEY_FACE_MODULE)
                        } else if (it.isFailure()) {
                            callback.onTaskProcessFailure("算法失败: task id: ${it.taskId}, error message: ${it.failMessage}")
                        }
                    }, {
                        callback.onTaskProcessFailure("数据处理失败")
                    }
                )
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }
    /**
     * 换脸
     */
    fun replaceFaceOfRoop(
        mBitmap: Bitmap,
        templateVideoUrl: String,
        watermark: String,
        isUseAlpha: Int,
        callback: RequestCallback
    ) {
        // This overload fixes the engine to EngineType.ROOP.
        replaceFaceOfRoop(mBitmap,templateVideoUrl, EngineType.ROOP, watermark, isUseAlpha, callback)
    }
    fun replaceFaceOfRoop(
        mBitmap: Bitmap,
        templateVideoUrl: String,
        engine: EngineType,
        watermark: String,
        isUseAlpha: Int,
        callback: RequestCallback
    ) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        //保存到文件
        val strFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (strFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId,-mDiff,mStrProductInfo)
        }
        var inputUrl = ""
        val observableUpload = uploadFileRepository.uploadFile(strFile, FileType.Photo)
        var flag = false
        // State starts at -1 here, and the progress gate below compares against -1, not 0.
        var state = -1
        var mTaskResult: TaskIdResult? = null
        var arr =
            EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?

        var dbulidItem: PicUploadEntity? = null
        // find stops at the first match. Every entry tested on the way gets compare rewritten, so
        // entries before the match are set to false on the cached objects.
        arr?.let { it ->
            dbulidItem = it.find { itBean ->
                val bitmapOrig = BitmapUtil.getBitmap(itBean.bitmap)!!
                val diff = BitmapUtil.similarity(bitmapOrig, bitmap)
                itBean.compare = (diff > 0.9)
                (diff > 0.9)
            }
            // A hit requires both a match and its compare flag. A null find result gives false.
            flag = dbulidItem?.compare ?: false
            if (flag && dbulidItem != null) {
                inputUrl = dbulidItem!!.imageUrl
                flag = BitmapUtil.checkIfUrlExists(inputUrl)
            }
        }
        try {
            var observable =
                if (flag) {
                    //有缓存直接获取url
                    Observable.create<String> {
                        // On the cached branch inputUrl already holds this URL, which is what
                        // matchFace reads.
                        it.onNext(dbulidItem!!.imageUrl)
                        it.onComplete()
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                } else {
                    //上传文件
                    observableUpload.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            if (it is ListenerSendState) {
                                when (it.state) {
                                    //上传失败
                                    STATE_UPLOAD_RESTORE_FILE_FAILED -> {
                                        state = STATE_UPLOAD_FILE_FAILED
                                        callback.onTaskProcessFailure(it.msg)
                                    }
                                    LISTENER_SEND_LATEST -> {}
                                    LISTENER_SEND_ERROR -> {
                                        state = STATE_UPLOAD_FILE_FAILED
                                        callback.onTaskProcessFailure(it.msg)
                                    }
                                }
                            } else {
                                if (state != -1)
                                    return@doOnNext
                                it as UploadFileProgressInfo
                                if (!it.isComplete) {
                                    callback.onProgress(0, it.totalProgress)
                                } else {
                                    inputUrl = it.url
                                    //保存缓存列表
                                    EffectSpUtils.putObject(
                                        context!!,
                                        TEXT_TO_BITMAP_LIST,
                                        uploadFileRepository.addToHashMapFIFO(dbulidItem, arr, bitmap, inputUrl)
                                    )
                                }
                            }
                        }.observeOn(Schedulers.io())
                }
            observable.flatMap {
                uploadFileRepository.matchFace(
                    listOf(
                        FaceInfo(FaceInfo.INPUT_IMG, inputUrl),
                        FaceInfo(FaceInfo.TEMPLATE_VIDEO, templateVideoUrl)
                    ), engine, watermark, isUseAlpha == 1
                )
            }.flatMap {
                // mTaskResult is kept because the subscriber below reads it rather than the
                // emitted taskId.
                mTaskResult = it as TaskIdResult
                Observable.just(mTaskResult!!.taskId)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    if (mTaskResult!!.isSuccessful()) {
                        //保存到内存
                        saveTaskIdOnMemory(mTaskResult!!.taskId!!)
                        //保存url到文件
                        saveUrlOnFile(mTaskResult!!.getInput(), mTaskResult!!.taskId!!, SHMA_KEY_ROOP_MODULE)
                    } else if (mTaskResult!!.isFailure()) {
                            callback.onTaskProcessFailure("算法失败: task id: ${mTaskResult!!.taskId}, error message: ${mTaskResult!!.failMessage}")
                        }
                    }, {
                        //上传事件报错
                        callback.onTaskProcessFailure("数据处理失败,${it.message}")
                    }
                )
        } catch (e: Exception) {
            e.message?.let {
                // The state picks a prefix for the message. Only exceptions thrown while building
                // and subscribing land here.
                when (state) {
                    STATE_UPLOAD_FILE_FAILED -> {
                        callback.onTaskProcessFailure(callbackExceptionDo("上传文件失败,$it"))
                    }

                    STATE_CREATE_TASK_FAILED -> {
                        callback.onTaskProcessFailure(callbackExceptionDo("创建任务失败,$it"))
                    }

                    STATE_QUERY_TASK_STATUS_FAILED -> {
                        callback.onTaskProcessFailure(callbackExceptionDo("查询任务状态失败,$it"))
                    }

                    else -> {
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }
                }
            }
        }
    }

    /**
     * The Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    fun replaceFaceOfRoopMultip(
        mBitmap: Bitmap,
        templateUrlList: ArrayList<String>,
        watermark: String,
        isUseAlpha: Int,
        repeat: Boolean,
        justOne: Boolean,
        callback: RequestCallback
    ) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        //保存到文件
        val strFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (strFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId,-mDiff,mStrProductInfo)
        }
        var bitmapUrl = ""
        // The whole template list is joined by getPics with "," and sent as one string.
        val videoUrl = EffectInterUtils.getPics(templateUrlList, ",")
        var flag = false
        var taskId = ""
        var state = 0
        val observableUpload = uploadFileRepository.uploadFile(strFile, FileType.Photo)
        var mTaskResult: TaskIdResult? = null
        var arr: ArrayList<PicUploadEntity>? = ArrayList()
        var dbulidItem: PicUploadEntity? = null
        arr = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        if (arr != null) {
            for (i in 0 until arr.size) {
                val bitmapOrig = BitmapUtil.getBitmap(arr[i].bitmap)!!
                val diff = BitmapUtil.similarity(bitmapOrig, bitmap)
                if (diff > 0.9) {
                    bitmapUrl = arr[i].imageUrl
                    flag = true
                    break
                }
            }
        }
        if (flag) {
            flag = BitmapUtil.checkIfUrlExists(bitmapUrl)
        }
        try {
            val observable =
                if (flag) {
                    //有缓存直接获取url
                    Observable.create<String> {
                        it.onNext("")
                        it.onComplete()
                    }.observeOn(Schedulers.io())
                } else {
                    //上传文件
                    observableUpload.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            if (it is ListenerSendState) {
                                when (it.state) {
                                    //上传失败
                                    STATE_UPLOAD_RESTORE_FILE_FAILED -> {
                                        state = STATE_UPLOAD_FILE_FAILED
                                        callback.onTaskProcessFailure(it.msg)
                                    }
                                    LISTENER_SEND_LATEST -> {}
                                    LISTENER_SEND_ERROR -> {
                                        state = STATE_UPLOAD_FILE_FAILED
                                        callback.onTaskProcessFailure(it.msg)
                                    }
                                }
                            } else {
                                if (state != 0)
                                    return@doOnNext
                                it as UploadFileProgressInfo
                                if (!it.isComplete) {
                                    callback.onProgress(0, it.totalProgress)
                                } else {
                                    bitmapUrl = it.url
                                    EffectSpUtils.putObject(
                                        context!!,
                                        TEXT_TO_BITMAP_LIST,
                                        uploadFileRepository.addToHashMapFIFO(dbulidItem, arr, bitmap, bitmapUrl)
                                    )
                                }
                            }
                        }.observeOn(Schedulers.io())
                }
            observable.flatMap {
                uploadFileRepository.swapfacevideoupload(
                    bitmapUrl,
                    videoUrl, watermark, isUseAlpha == 1, repeat, justOne
                )
            }.flatMap {
                mTaskResult = it as TaskIdResult
                // The id is captured so the error handler can tell whether a task was created.
                taskId = mTaskResult!!.taskId!!
                uploadFileRepository.swapfacevideoquery(taskId)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isSuccessful()) {
                            state = STATE_QUERY_TASK_STATUS_SUCCESS
                            //保存到内存
                            saveTaskIdOnMemory(taskId)
                            //保存url到文件
                            saveUrlOnFile(
                                it.getInput(),
                                taskId,
                                SHMA_KEY_ROOP_MULTIMEDIA_MODULE,
                                resultList = it.output,
                                timesUsed = it.timesUsed
                            )
                        } else if (it.isFailure()) {
                            callback.onTaskProcessFailure("算法失败: task id: $taskId, error message: ${it.failMessage}")
                        }
                    }, {
                        // Before a task id exists, errors are always reported. Afterwards they are
                        // reported only while getReqTaskIdState returns true for it.
                        if (taskId.isEmpty() || getReqTaskIdState(taskId))
                            callback.onTaskProcessFailure("数据处理失败,${it.message}")
                    }
                )
        } catch (e: Exception) {
            e.message?.let {
                // The same rule applies to exceptions thrown synchronously.
                if (taskId.isEmpty() || getReqTaskIdState(taskId))
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }
}
