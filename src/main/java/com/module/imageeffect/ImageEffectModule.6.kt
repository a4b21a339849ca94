package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.google.gson.Gson
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.PorTraitstType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils

import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    private lateinit var filePath: String
    /**
     * Both PorTraitStlTra and ageChanging2Image read and write the list under this key. An image
     * cached by one is therefore reused by the other.
     */
    private val TEXT_TO_BITMAP_LIST: String
    /**
     * Must be assigned before UpLoadMaskImg or UpLoadOriginImg. Otherwise the access throws inside
     * their try and is reported as -1000.
     */
    lateinit var deWaterRequestProcess: DewaterRequestProcess
    var mDiff: Long = 0
    private var mStrDeviceId: String? = null
    private var mStrProductInfo: String? = null

    /**
     * Must be set before PorTraitStlTra or ageChanging2Image. context!! is read outside their try
     * blocks, so a null context throws to the caller.
     */
    private var context: Context? = null
    /**
     * Unlike uploadFileRepository, this is never created lazily and must be assigned before any
     * effect call.
     */
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var uploadFileRepository: UploadFileRepository

    private val mMapTaskState = HashMap<String, Boolean>()

    fun PorTraitStlTra(
        image: File,
        porTraitstType: PorTraitstType,
        style_id: String,
        callback: RequestCallback,
        watermark: String
    ) {
        // The repository is built once from the current device id, -mDiff and product info. Later
        // changes to those fields do not reach it.
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        var urlExists = false
        var url: String? = ""
        var lastProgress = 0
        val uploadFileProgressInfoObservable = uploadFileRepository.uploadFile(
            image,
            FileType.Photo
        )
        var taskIdResult: TaskIdResult? = null // taskid的对象
        var picList: ArrayList<PicUploadEntity>? = ArrayList()
        var picEntity: PicUploadEntity? = null //上传图片列表对象
        val uri_png = BitmapFactory.decodeFile(image.absolutePath)

        //校验是否上传过
        picList = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        if (picList != null) {
            // The first cached entry with similarity above 0.9 wins, and its URL replaces the
            // upload.
            for (i in picList.indices) {
                //判断两张图片的特征
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(picList.get(i).bitmap)!!, uri_png) > 0.9) {
                    url = picList.get(i).imageUrl
                    urlExists = true
                    break
                }
            }
        }
        if (urlExists) {
            // A cached URL is reused only if it is still reachable. Otherwise the image is
            // uploaded again.
            urlExists = BitmapUtil.checkIfUrlExists(url!!)
        }
        try {
            // On a cache hit a single true is emitted, so the request flatMap runs once with the
            // cached url.
            val uploadedObservable: Observable<out Any> = if (urlExists) {
                // already uploaded: skip the upload and go straight to the request
                Observable.create<Any> { emitter ->
                    emitter.onNext(true)
                    emitter.onComplete()
                }.observeOn(Schedulers.io())
            } else {
                uploadFileProgressInfoObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { uploadFileProgressInfo: UploadFileProgressInfo ->
                        when (uploadFileProgressInfo.stateCode) {
                            UploadFileProgressInfo.STATE_UPLOADING -> {
                                lastProgress = uploadFileProgressInfo.progress
                            }
                            UploadFileProgressInfo.STATE_UPLOADED -> {
                                //缓存到sp中
                                if (uploadFileProgressInfo.webUrl.isNotEmpty()) {

                                    // url is a captured var that the request flatMap reads. It is
                                    // assigned here, before the same item passes downstream.
                                    url = uploadFileProgressInfo.webUrl
                                    picEntity = PicUploadEntity(uri_png, url!!)
                                    picList?.add(picEntity!!)
                                    EffectSpUtils.putObject(
                                        context!!,
                                        TEXT_TO_BITMAP_LIST,
                                        picList
                                    )
                                } else {
                                    callback.onTaskProcessFailure("上传文件错误！")
                                }
                            }
                            else -> {}
                        }
                    }
                    .observeOn(Schedulers.io())
            }
            uploadedObservable
                .flatMap {
                    imageEffectRepository.porTraitStlTra(porTraitstType, style_id, url, watermark)
                }.flatMap {
                    // Gson returns null for an empty body, which takes the error branch below.
                    taskIdResult = Gson().fromJson(it, TaskIdResult::class.java)

                    if (taskIdResult != null) {
                        imageEffectRepository.getTaskProcess(
                            taskIdResult!!.taskId,
                            ProductInfo.accessToken, ProductInfo.accessTokenExpiresIn
                        )
                    } else {
                        Observable.error(
                            TaskFailureException(
                                -10,
                                callbackExceptionDo("远程请求返回数据格式不对")
                            )
                        )
                    }

                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    lastProgress = maxOf(lastProgress, t!!.progress)
                    // Reported progress never goes back. For example, if the upload reached 60 and
                    // the task then reports 20, 60 is shown.
                    callback.onProgress(lastProgress)
                    // Intermediate results only move the progress. Success fires only for
                    // PROCESS_ONLINE_RESULT, and other final types produce no callback.
                    if (t.taskProcess.isDoing()) {
                        return@subscribe
                    }
                    when (t.taskProcess.taskProcessTypeValue) {
                        TaskProcess.TaskProcessType.PROCESS_ONLINE_RESULT -> {
                            callback.onTaskProcessSuccess(t)
                        }
                        else -> {}
                    }
                }) { throwable ->
                    throwable.message?.let {
                        // A throwable with a null message reports nothing.
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }
                }
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }

    }


    fun ageChange(
        image: File,
        ages: Array<Int>,
        callback: RequestCallback,
    ) {
        // No real progress is available for ageChange, so fixed values are shown: 50 before the
        // request and 95 on the result.
        callback.onProgress(50)
        val resultObservable = imageEffectRepository.ageChange(
            image,
            ages,
        )
        try {
            resultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        callback.onFileUploadArrived()
                        callback.onProgress(95)
                        callback.onTaskProcessSuccess(it)
                    },
                    {
                        it.message?.let {
                            // The raw message is passed here without callbackExceptionDo.
                            callback.onTaskProcessFailure(it)
                        }
                    }
                )
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }


    fun ageChanging2Image(
        mBitmap: Bitmap,
        ages: Int,
        callback: RequestCallback,
        aimodel: String,
        watermark: String
    ) {
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        var urlExists = false
        //判断图片大小
        val judgeBitmap =
            BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // Uses the fixed name temp.jpg under filePath, so each call overwrites the previous file.
        // filePath must be initialized first.
        val image = BitmapUtil.bitmapToFile(judgeBitmap, filePath, "temp.jpg")
        // A null file stops the call before any upload or task id is created.
        if (image == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        var url = ""
        var lastProgress = 0
        var id = ""

        val uploadFileProgressInfoObservable = uploadFileRepository.uploadFile(
            image,
            FileType.Photo
        )
        var taskIdResult: TaskIdResult? = null // taskid的对象
        var picList: ArrayList<PicUploadEntity>? = ArrayList()
        var picEntity: PicUploadEntity? = null //上传图片列表对象

        //校验是否上传过
        picList = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        if (picList != null) {
            for (i in picList.indices) {
                //判断两张图片的特征
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(picList.get(i).bitmap)!!, judgeBitmap) > 0.9) {
                    url = picList.get(i).imageUrl
                    urlExists = true
                    break
                }
            }
        }
        if (urlExists) {
            urlExists = BitmapUtil.checkIfUrlExists(url)
        }
        try {
            val uploadedObservable: Observable<out Any> = if (urlExists) {
                // already uploaded: skip the upload and go straight to the request
                Observable.create<Any> { emitter ->
                    emitter.onNext(true)
                    emitter.onComplete()
                }.observeOn(Schedulers.io())
            } else {
                uploadFileProgressInfoObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { uploadFileProgressInfo: UploadFileProgressInfo ->
                        when (uploadFileProgressInfo.stateCode) {
                            UploadFileProgressInfo.STATE_UPLOADING -> {
                                lastProgress = uploadFileProgressInfo.progress
                            }
                            UploadFileProgressInfo.STATE_UPLOADED -> {
                                //缓存到sp中
                                if (uploadFileProgressInfo.webUrl.isNotEmpty()) {

                                    url = uploadFileProgressInfo.webUrl
                                    picEntity = PicUploadEntity(judgeBitmap, url)
                                    picList?.add(picEntity!!)
                                    EffectSpUtils.putObject(
                                        context!!,
                                        TEXT_TO_BITMAP_LIST,
                                        picList
                                    )
                                } else {
                                    callback.onTaskProcessFailure("上传文件错误！")
                                }
                            }
                            else -> {}
                        }
                    }
                    .observeOn(Schedulers.io())
            }
            uploadedObservable
                .flatMap {
                    imageEffectRepository.wav2lip(ages, url, aimodel, watermark)
                }.flatMap {
                    taskIdResult = Gson().fromJson(it, TaskIdResult::class.java)
                    val strTaskId = taskIdResult?.taskId
                    // The id is recorded as active before any check. From then on, a false
                    // getReqTaskIdState(id) means the task is treated as cancelled. A missing
                    // taskId records the empty string.
                    id = strTaskId ?: ""
                    //把这个任务id加入到集合中
                    addRequestTaskId(id)

                    if (strTaskId != null && !strTaskId.isNullOrEmpty()) {
                        callback.onTaskProcessStarted()
                        // A state that is already false at this point ends the chain with a -10
                        // "cancelled" error instead of polling.
                        if (!getReqTaskIdState(id)) {
                            return@flatMap Observable.error(
                                TaskFailureException(
                                    -10,
                                    callbackExceptionDo("远程请求已取消")
                                )
                            )
                        }
                        imageEffectRepository.getTaskProcess(
                            taskIdResult!!.taskId,
                            ProductInfo.accessToken, ProductInfo.accessTokenExpiresIn
                        )
                    } else {
                        Observable.error(
                            TaskFailureException(
                                -10,
                                callbackExceptionDo("远程请求返回数据格式不对")
                            )
                        )
                    }

                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Once the task is cancelled, later results are dropped without any callback.
                    if (!getReqTaskIdState(id)) {
                        return@subscribe
                    }

                    lastProgress = maxOf(lastProgress, it!!.progress)
                    callback.onProgress(lastProgress)
                    if (it.taskProcess.isDoing()) {
                        return@subscribe
                    }
                    when (it.taskProcess.taskProcessTypeValue) {
                        TaskProcess.TaskProcessType.PROCESS_ONLINE_RESULT -> {
                            callback.onTaskProcessSuccess(it)
                        }
                        else -> {}
                    }

                }) { throwable ->
                    if (!getReqTaskIdState(id)) {
                        return@subscribe
                    }
                    throwable.message?.let {
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }
                }
        } catch (e: Exception) {
            e.message?.let {
                // Outside the stream, a failure is reported only if no task id exists yet or the
                // task is still active.
                if (id.isEmpty() || getReqTaskIdState(id)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
                }
            }
        }
    }

    //---/////////////////////////////////////////////////////////////////////////
    //// 去掉水印
    /////////////////////////////////////////////////////////////////////////////

    /**
     * 上传蒙版文件
     */
    fun UpLoadMaskImg(
        imgFile: File,
        callback: DewaterMarkRequestCallback,
        requestTaskId: String
    ): String {
        //生成taskId
        var strTaskId = requestTaskId
        // An empty requestTaskId gets a fresh UUID. The returned id is either the caller's or the
        // new one.
        if (TextUtils.isEmpty(strTaskId)) {
            strTaskId = UUID.randomUUID().toString()
        }
        try {
            deWaterRequestProcess.sendUpLoadImgRequest(
                imgFile,
                callback,
                false,
                strTaskId
            )
        } catch (e: FileNotFoundException) {
            // The false flag here, versus true in UpLoadOriginImg, marks a mask upload. -1002
            // means the file was not found, and -1000 covers any other exception.
            callback.onUpLoadFileFailure(
                false,
                -1002,
                e.message.toString()
            )
        } catch (e: Exception) {
            callback.onUpLoadFileFailure(
                false,
                -1000,
                e.message.toString()
            )
        }
        // The id is returned even when the upload failed synchronously.
        return strTaskId
    }

    /**
     * 上传原始图文件
     */
    fun UpLoadOriginImg(imgFile: File, callback: DewaterMarkRequestCallback): String {
        //生成taskId
        val strTaskId = UUID.randomUUID().toString()
        try {
            deWaterRequestProcess.sendUpLoadImgRequest(imgFile, callback, true, strTaskId)

        } catch (e: FileNotFoundException) {
            callback.onUpLoadFileFailure(true, -1002, e.message.toString())
        } catch (e: Exception) {
            callback.onUpLoadFileFailure(true, -1000, e.message.toString())
        }
        return strTaskId
    }

    /**
     * mMapTaskState is a plain HashMap written here and read from stream callbacks, so writes are
     * serialized. Adding an id that is already present resets its state to true.
     */
    @Synchronized
    fun addRequestTaskId(strTaskId: String) {
        mMapTaskState.put(strTaskId, true)
    }
}
