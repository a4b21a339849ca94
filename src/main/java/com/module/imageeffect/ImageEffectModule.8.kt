package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Holds a Context in a singleton field, which is why the static-field-leak lint warning is
 * suppressed here.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    private lateinit var imageEffectRepository: ImageEffectRepository
    private var context: Context? = null
    private lateinit var uploadFileRepository: UploadFileRepository
    private const val UPLOAD_UNIT_PROMPT = "请排查上传单元是否正确"
    private var mStrDeviceId = ""
    private var mDiff = 0L
    private var mStrProductInfo = ""
    /**
     * Key for the persisted upload history. Every call reads it, and reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var TEXT_TO_BITMAP_LIST: String
    private lateinit var filePath : String



    fun aiPaintingForParm(
        bitmap: Bitmap?,
        param_extra: String,
        paintingType: Int,
        watermark: String,
        callback: RequestCallback
    ){
        var strNewTaskId = ""
        var c = 0
        var taskIdResult: TaskIdResult? = null
        var uploadResult: String? = ""
        var history: PicUploadEntity? = null
        var aiPaintingParmResult: Observable<UploadFileProgressInfo>? = null

        var modiBitmap : Bitmap? = null
        var historyList: ArrayList<PicUploadEntity>? = null
        var bIsCache = false
        var bUrlExists = false
        if (bitmap != null) {
            // The resized bitmap is the one written to disk, compared with history and stored in
            // history, so stored entries and new input are compared at the same size.
            modiBitmap = BitmapUtil.judgeBitmap(bitmap,1024)

            val file = BitmapUtil.bitmapToFile(
                modiBitmap!!,
                filePath ,
                "temp.jpg"
            )
            if (file == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            if (!::uploadFileRepository.isInitialized) {
                // Created on first use only. It is built from the device id, the negated mDiff and
                // the product info held at that moment.
                uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff,mStrProductInfo)
            }
            aiPaintingParmResult = uploadFileRepository.uploadFile(file, FileType.Photo)

            historyList = EffectSpUtils.getObject(
                context!!,
                TEXT_TO_BITMAP_LIST
            ) as ArrayList<PicUploadEntity>?

            // reuse the url of a similar picture that was uploaded before
            var bSuccess = false
            // History is only searched when the first entry has a non-empty url. Otherwise the
            // list is replaced with an empty one, which the next successful upload persists.
            if (historyList != null && historyList!!.size > 0 && !TextUtils.isEmpty(historyList!![0].imageUrl)) {
                for (i in 0 until historyList!!.size) {
                    val bitmap1 = BitmapUtil.getBitmap(historyList!![i].bitmap)
                    // The first entry with similarity above 0.9 wins. Its url is reused even if
                    // later entries match better.
                    if (BitmapUtil.similarity(bitmap1!!, modiBitmap) > 0.9) {
                        bSuccess = true
                        uploadResult = historyList!![i].imageUrl
                        break
                    }
                }
            } else {
                historyList = ArrayList()
            }
            // The server is only asked whether the url exists when a match was found, so
            // uploadResult is non-null here.
            bUrlExists = bSuccess && BitmapUtil.checkIfUrlExists(uploadResult!!)
        }

        try {
            // A null upload stream means no bitmap was passed. The paint request then goes out
            // with an empty image url.
            val result = if (aiPaintingParmResult != null) {
                // When the cached url still exists, the upload stream is never subscribed and a
                // single placeholder item triggers the paint request.
                val uploaded = if (bUrlExists) {
                    // the picture is already on the server, skip the upload
                    Observable.create<Any> { emitter ->
                        emitter.onNext(true)
                        emitter.onComplete()
                    }.observeOn(Schedulers.io())
                } else {
                    aiPaintingParmResult.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { info ->
                            c = info.progress
                            if (!TextUtils.isEmpty(info.url)) {
                                // remember the uploaded picture for later requests
                                uploadResult = info.url
                                // The full history list is rewritten on every completed upload, so
                                // it only grows across calls.
                                history = PicUploadEntity(BitmapUtil.bitmapToString(modiBitmap), uploadResult)
                                historyList!!.add(history!!)
                                EffectSpUtils.putObject(context!!, TEXT_TO_BITMAP_LIST, historyList!!)
                            }
                            callback.onTaskProcessProgress(c)
                        }
                        .observeOn(Schedulers.io())
                }
                uploaded.flatMap {
                    imageEffectRepository.aiPaintingPara(param_extra, uploadResult, paintingType, watermark)
                }
            } else {
                // This progress value is never reported, because no progress callback is made on
                // this path.
                c = 8
                imageEffectRepository.aiPaintingPara(
                    param_extra,
                    uploadResult,
                    paintingType,
                    watermark
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
            result.flatMap { taskId ->
                taskIdResult = taskId
                strNewTaskId = taskId.taskId
                // From here on, a non-empty task id marks the task as submitted.
                bIsCache = true
                imageEffectRepository.getTaskResult(strNewTaskId)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imageResult ->
                    c = 100
                    callback.onTaskProcessProgress(c)
                    callback.onTaskProcessSuccess(imageResult)
                }, { throwable ->
                    val message = throwable.message
                    // Errors are reported only while no task id exists (getReqTaskIdState is true
                    // for an empty id) or before a task was submitted. Once a non-empty id is
                    // received, later failures, including polling failures, are not reported. A
                    // null message is never reported.
                    if (message != null && (getReqTaskIdState(strNewTaskId) || !bIsCache)) {
                        callback.onTaskProcessFailure(message.callbackExceptionDo())
                    }
                })
        }catch(e:Exception){
            val message = e.message
            if (message != null && (getReqTaskIdState(strNewTaskId) || !bIsCache)) {
                callback.onTaskProcessFailure(message.callbackExceptionDo())
            }
        }
    }


    fun aiPaintv2(
        mBitmap: Bitmap,
        mBitmapMask:Bitmap?,
        prompt: String,
        negative_prompt: String,
        model: String,
        sampling: String,
        mWidth: Int,
        mHeight: Int,
        mSteps: Int,
        mSeed:Float,
        mPriorityUseSDModel:Boolean,
        mBatch_Size: Int,
        mN_Iter:Int,
        mRestore_Faces:Boolean,
        mTilting: Boolean,
        watermark:String,
        callback: RequestCallback

    ){
        var strNewTaskId = ""
        var c = 0
        var imageResult: ImageResult? = null
        var uploadResult: String? = ""
        var maskUrl: String? = ""
        var strImageUrls : ArrayList<String?> = arrayListOf()
        var history: PicUploadEntity? = null
        var modiBitmapInitImage : Bitmap? = null
        var historyList: ArrayList<PicUploadEntity>? = ArrayList()
        var bIsCache = false
        var maskFile: File? = null

        // Inpainting uses 768 as the resize bound, not the 1024 used by aiPaintingForParm.
        modiBitmapInitImage = BitmapUtil.judgeBitmap(mBitmap,768)

        val file = BitmapUtil.bitmapToFile(
                modiBitmapInitImage!!,
                filePath,
                "temp.jpg"
            )
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff,mStrProductInfo)
        }
        val aiPaintingParmResult = uploadFileRepository.uploadFile(file, FileType.Photo)
        historyList = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        var bSuccess = false

        // Unlike aiPaintingForParm, this search runs even when the first entry has an empty url.
        if (historyList != null) {

            for (i in 0 until historyList!!.size) {
                //We need to compare our pictures,if the input picture is similar to the historical picture, then not send to server one again
                val bitmap1 = BitmapUtil.getBitmap(historyList!![i].bitmap)
                if (BitmapUtil.similarity(bitmap1!!, modiBitmapInitImage) > 0.9) {
                    bSuccess = true
                    uploadResult = historyList!![i].imageUrl
                    // strImageUrls receives the url either from the history match here or from the
                    // upload below, never from both, because a match skips the upload.
                    strImageUrls.add(uploadResult)
                    break
                }
            }
        } else {
            historyList = ArrayList()
        }

        val bUrlExists = bSuccess && BitmapUtil.checkIfUrlExists(uploadResult!!)

        if (mBitmapMask != null) {
            val maskBitmap = BitmapUtil.judgeBitmap(mBitmapMask, 768)
            // The mask upload reads the file from filePath/"inpaintmask.jpg", so both the
            // directory and the file name must stay in step with this write.
            if (BitmapUtil.bitmapToFile(maskBitmap!!, filePath, "inpaintmask.jpg") == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        }

        try {
            val uploaded = if (bUrlExists) {
                // the picture is already on the server, skip the upload
                Observable.create<Any> { emitter ->
                    emitter.onNext(true)
                    emitter.onComplete()
                }.observeOn(Schedulers.io())
            } else {
                aiPaintingParmResult!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { info ->
                        c = info.progress
                        if (!TextUtils.isEmpty(info.url)) {
                            // remember the uploaded picture for later requests
                            uploadResult = info.url
                            strImageUrls.add(uploadResult)
                            history = PicUploadEntity(BitmapUtil.bitmapToString(modiBitmapInitImage), uploadResult)
                            historyList!!.add(history!!)
                            EffectSpUtils.putObject(context!!, TEXT_TO_BITMAP_LIST, historyList!!)
                        }
                        callback.onTaskProcessProgress(c)
                    }
                    .observeOn(Schedulers.io())
            }
            uploaded
                .flatMap {
                    // The mask upload starts only after the main picture's url is known, so
                    // strImageUrls is filled before aiPaintv2 is called.
                    maskFile = File(filePath, "inpaintmask.jpg")
                    uploadFileRepository.uploadFile(maskFile!!, FileType.Photo)
                }
                .doOnNext { info ->
                    c = info.progress
                    if (!TextUtils.isEmpty(info.url)) {
                        // An empty url in a progress event leaves the previous maskUrl in place.
                        // It starts as "" until the upload reports one.
                        maskUrl = info.url
                    }
                    callback.onTaskProcessProgress(c)
                }
                .flatMap {
                    imageEffectRepository.aiPaintv2(
                        strImageUrls, maskUrl, prompt, negative_prompt, model, sampling,
                        mWidth, mHeight, mSteps, mSeed, mPriorityUseSDModel, mBatch_Size, mN_Iter,
                        mRestore_Faces, mTilting, watermark
                    )
                }
                .flatMap { result ->
                    imageResult = result
                    strNewTaskId = result.taskId
                    bIsCache = true
                    imageEffectRepository.getTaskResult(strNewTaskId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskResult ->
                    c = 100
                    callback.onTaskProcessProgress(c)
                    callback.onTaskProcessSuccess(taskResult)
                }, { throwable ->
                    val message = throwable.message
                    if (message != null && (getReqTaskIdState(strNewTaskId) || !bIsCache)) {
                        callback.onTaskProcessFailure(message.callbackExceptionDo())
                    }
                })
        } catch (e: Exception) {
            val message = e.message
            if (message != null && (getReqTaskIdState(strNewTaskId) || !bIsCache)) {
                callback.onTaskProcessFailure(message.callbackExceptionDo())
            }
        }
    }


    fun artSignature(
        artSignalType: ArtSignalType,
        signTxt: String,
        txtColor: String,
        strokecolor: String,
        backgroundColor:String,
        callback: RequestCallback
    ){
        var taskIdResult: TaskIdResult? = null
        var c = 0
        try {
            // run returns the result of subscribeOn, so the rest of the chain is built on the
            // scheduled stream.
            imageEffectRepository.artSignature(artSignalType,signTxt,txtColor,strokecolor,backgroundColor).run { subscribeOn(Schedulers.io()) }
                .flatMap { result ->
                    taskIdResult = result
                    imageEffectRepository.getTaskResult(taskIdResult!!.taskId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imageResult ->
                    c = 100
                    callback.onTaskProcessProgress(c)
                    callback.onTaskProcessSuccess(imageResult)
                }, { throwable ->
                    throwable.message?.run {
                        callback.onTaskProcessFailure(this.callbackExceptionDo())
                    }
                })
        }catch(e:Exception){
            e.message?.run {
                callback.onTaskProcessFailure(this.callbackExceptionDo())
            }
        }
    }

    /**
     * Returns true when no task id has been received yet. An empty id counts as "not yet".
     */
    @Synchronized
    fun getReqTaskIdState(strTaskId: String) : Boolean {
        return TextUtils.isEmpty(strTaskId)
    }

    // callback error judgement
    private fun String.callbackExceptionDo(): String{
        var s = this
        return if (s.contains("Invalid num_inference_steps")) {
            s = "请排查上传图片是否包含角色，或者重新上传一张";
            s
        } else if (s.contains("Sticker: with all zero")) {
            s = "请排查上传图片是否有效内容不足，请换张照片";
            s
        } else if (s.contains("Sticker: multiple")) {
            s = "检测到多个主体，请排查是否有杂物干扰";
            s
        } else if (s.contains("multiple")) {
            s = "检测到多个主体，请排查是否有杂物干扰";
            s
        } else if (s.contains("String should match pattern")) {
            s = UPLOAD_UNIT_PROMPT;
            s
        } else if (s.contains("Too long string")) {
            s = UPLOAD_UNIT_PROMPT;
            s
        } else if (s.contains("(220, ")) {
            s = UPLOAD_UNIT_PROMPT;
            s
        } else if (s.contains("failed to conn")) {
            s = "网络信号不好";
            s
        } else if (s.contains("markTaskResultToSuccess servers not")) {
            s = "服务器开小差了，请稍后重试";
            s
        } else if (s.contains("服务器忙")) {
            s = "服务器开小差了，请稍后重试";
            s
        } else if (s.contains("CUDA out of memory")) {
            s = "服务器开小差了，请稍后重试";
            s
        } else if (s.contains("Failed to reconnect")) {
            s = "服务器开小差了，请稍后重试";
            s
        } else if (s.contains("not enough")) {
            s = "已成功提交，请稍后查看";
            s
        } else if (s.contains("网络状况不佳")) {
            s = "已成功提交，请稍后查看";
            s
        } else if (s.contains("No current running task_id")) {
            s = "服务器传输出错请再次尝试";
            s
        } else if (s.contains("fail to update reason")) {
            s = "任务执行失败，请排查内容并重新上传";
            s
        } else if (s.contains("预测超过120")) {
            s = "预测超过120，请稍后查看";
            s
        } else if (s.contains("超时过久")) {
            s = "超时请稍后查看";
            s
        } else if (s.contains("开始预测")) {
            s = "已经成功提交，请稍后查看";
            s
        } else if (s.contains("token 不合法")) {
            s = "请检查是否已经登录，沒有登录就登录";
            s
        } else if (s.contains("EOFException")) {
            s = "获取任务结果异常,点击任务完成画面";
            s
        } else if (s.contains("ConnectException")) {
            s = "服务器开小差了，请稍后重试";
            s
        } else if (s.contains("ForecastTimeout")) {
            s = "服务器忙,请稍后重试";
            s
        } else if (s.contains("DownloadPhotoListTimeout")) {
            s = "下载图片结果超时";
            s
        } else if (s.contains("0 of 6 completed")) {
            s = "服务器开小差了，请稍后重试";
            s
        } else if (s.contains("Not Found for url")) {
            s = "网络状况不佳";
            s
        } else if (s.contains("No process group")) {
            s = "排队过长，请稍后查看";
            s
        } else if (s.contains("No module named")) {
            s = "检测到模型丢失,点击任务完成画面";
            s
        } else if (s.contains("the task is not finished asynchronously")) {
            s = "请稍后查看结果";
            s
        } else if (s.contains("NullPointerException")) {
            s = "获取任务结果异常,点击任务完成画面";
            s
        } else if (s.contains("file improper lead to nsfw")) {
            s = "请排查上传图片是否存在敏感内容，或者重新上传一张";
            s
        } else if (s.contains("Sorry, the artist which reference")) {
            s = "请检查画师列表";
            s
        } else if (s.contains("connect")) {
            s = "连接服务器失败,请检查网络";
            s
        } else if (s.contains("timeout")) {
            s = "连接服务器失败,请检查网络";
            s
        } else if (s.contains(" You should not set")) {
            s = "检测到敏感词请排查上传内容";
            s
        } else if (s.contains(" Failed to find reference.")) {
            s = "请检查画师列表";
            s
        } else if (s.contains("Something went wrong during the queue execution")) {
            s = "无法识别眼睛，请检查图片眼睛尺寸";
            s
        } else if (s.contains("very blurry")) {
            s = "图片模糊无法识别，请上传更清晰图片";
            s
        } else if (s.contains("state 400")) {
            s = "缺少内容";
            s
        } else if (s.contains("服务器达到极限，请稍微等待时间后再尝试")) {
            s = "服务器达到极限，请稍微等待时间后重试";
            s
        } else if (s.contains("Connection refused")) {
            s = "网络状况不佳";
            s
        } else if (s.contains("A run time error has occurred")) {
            s = "服务器开小差了，请稍后重试";
            s
        } else {
            return s
        }
    }
}
