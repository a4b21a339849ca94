package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import java.io.File
import java.util.ArrayList
import kotlin.math.max
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The object keeps a Context in a static field.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    private var context: Context? = null
    private var mStrDeviceId: String = ""
    private var mStrProductInfo: String = ""
    private var mDiff: Long = 0
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var filePath: String
    private lateinit var TEXT_TO_BITMAP_LIST: String
    private lateinit var uploadFileRepository: UploadFileRepository

    fun ageChanging2Video(
        mBitmap: Bitmap,
        file: File?,
        targetFile: File?,
        callback: RequestCallback,
        watermark: String
    ) {
        //实例化上传文件  获取到图片list
        if (!::uploadFileRepository.isInitialized) {
            // Created on first use and shared by later calls of both methods. Later changes to
            // mStrDeviceId, mDiff or mStrProductInfo do not reach an existing instance.
            uploadFileRepository = UploadFileRepository(
                mStrDeviceId, -mDiff,
                mStrProductInfo
            )
        }

        // The scaled bitmap, not mBitmap, is both written to temp.jpg and compared against stored
        // pictures. Similarity is therefore judged on what would be uploaded.
        val maxEdgeLength = 1920
        val getBitmap = BitmapUtil.judgeBitmap(mBitmap, maxEdgeLength)!!

        // aiPainting writes the same temp.jpg in filePath, so each call overwrites the previous
        // file.
        val filePic = BitmapUtil.bitmapToFile(getBitmap, filePath, "temp.jpg")
        if (filePic == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        var strUrl = ""
        var strFileUrl = ""
        var strTargetFileUrl = ""
        var strTaskId = ""
        var nProgress = 0

        val uploadFile = uploadFileRepository.uploadFile(filePic, FileType.Photo)
        var nAgeChangingResp: TaskIdResult? = null
        var similarPics: ArrayList<PicUploadEntity>? = ArrayList()
        var picUploadEntity: PicUploadEntity? = null

        // This runs outside the try. If context, filePath or TEXT_TO_BITMAP_LIST was never set,
        // the exception reaches the caller instead of the callback. A null list skips the
        // similarity check, and the upload always runs.
        similarPics = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        var isSimilar = false
        if (similarPics != null) {
            // The first entry above 0.9 wins, and later entries are not checked.
            for (index in similarPics.indices) {
                //图片转换
                val bitmapSimilar = BitmapUtil.getBitmap(similarPics[index].bitmap)!!
                //相似度大于90%
                if (BitmapUtil.similarity(bitmapSimilar, getBitmap) > 0.9) {
                    //赋值URL
                    strUrl = similarPics[index].imageUrl
                    isSimilar = true
                    break
                }
            }
        }
        //判断url是否存在
        val isExists = if (isSimilar) BitmapUtil.checkIfUrlExists(strUrl) else false

        try {
            // When a stored picture scores above 0.9 and its URL still answers, the upload is
            // skipped. A single placeholder event stands in for it, and strUrl keeps the stored
            // URL.
            val observableUrl = if (isExists) {
                //图片已存在，直接返回
                Observable.create<UploadFileProgressInfo> { emitter ->
                    emitter.onNext(UploadFileProgressInfo(false, ""))
                }
                    .observeOn(Schedulers.io())
            } else {
                uploadFile
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { uploadFileProgressInfo ->
                        if (!uploadFileProgressInfo.isCompleted) {
                            return@doOnNext
                        }
                        // A null URL counts as empty and is reported as an upload failure, and
                        // strUrl keeps its previous value.
                        val urlTemp = uploadFileProgressInfo.strImageUrl ?: ""
                        if (urlTemp.isEmpty()) {
                            //上传图片失败
                            callback.onTaskProcessFailure("上传图片失败")
                            return@doOnNext
                        }
                        strUrl = urlTemp
                    }
                    .observeOn(Schedulers.io())
            }

            observableUrl
                .flatMap {
                    // file and targetFile are declared nullable but must be non-null by the time
                    // this step runs.
                    uploadFileRepository.uploadFile(file!!, FileType.Photo)
                }
                .doOnNext { uploadFileProgressInfo ->
                    if (!uploadFileProgressInfo.isCompleted) {
                        return@doOnNext
                    }
                    val urlTemp = uploadFileProgressInfo.strImageUrl ?: ""
                    if (urlTemp.isEmpty()) {
                        callback.onTaskProcessFailure("上传图片失败")
                        return@doOnNext
                    }
                    strFileUrl = urlTemp
                }
                .flatMap {
                    uploadFileRepository.uploadFile(targetFile!!, FileType.Photo)
                }
                .doOnNext { uploadFileProgressInfo ->
                    if (!uploadFileProgressInfo.isCompleted) {
                        return@doOnNext
                    }
                    val urlTemp = uploadFileProgressInfo.strImageUrl ?: ""
                    if (urlTemp.isEmpty()) {
                        callback.onTaskProcessFailure("上传图片失败")
                        return@doOnNext
                    }
                    strTargetFileUrl = urlTemp
                }
                .flatMap {
                    //提交任务
                    imageEffectRepository.ageChanging(strUrl, strFileUrl, strTargetFileUrl, watermark)
                }
                .flatMap { resp ->
                    nAgeChangingResp = resp
                    if (resp.isRspFail) {
                        callback.onTaskProcessFailure(resp.strRspErrMsg)
                    }
                    // strTaskId falls back to an empty string when the response has no data.
                    strTaskId = resp.strData?.task_id ?: ""
                    imageEffectRepository.getTaskIdResult(strTaskId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskIdResult ->
                    if (getReqTaskIdState(strTaskId)) {
                        try {
                            nProgress = 100
                            callback.onTaskProcessSuccess(
                                strTaskId, taskIdResult.strReqId, nProgress,
                                taskIdResult.strData?.thumbnail_url ?: "",
                                taskIdResult.strData?.url?.getOrNull(0)?.url ?: "",
                                taskIdResult.strData?.url?.getOrNull(1)?.url ?: ""
                            )
                        } catch (exception: Exception) {
                            // An exception thrown by the success callback itself is turned into a
                            // failure report. One with a null message is dropped without a report.
                            val strErrMsg: String? = exception.message
                            if (strErrMsg != null) {
                                callback.onTaskProcessFailure(callbackExceptionDo(strErrMsg))
                            }
                        }
                    }
                }) { e ->
                    val strErrMsg: String? = e.message
                    if (strErrMsg != null) {
                        // An empty strTaskId means the error came before any task was submitted,
                        // so it is always reported. Once an id exists, the report depends on
                        // getReqTaskIdState, the same check that gates success.
                        if (strTaskId.isEmpty() || getReqTaskIdState(strTaskId)) {
                            callback.onTaskProcessFailure(callbackExceptionDo(strErrMsg))
                        }
                    }
                }
        } catch (e: Exception) {
            // This catch sees only exceptions raised while building and subscribing the chain.
            // Errors inside the stream go to the error handler above.
            val strErrMsg: String? = e.message
            if (strErrMsg != null && (strTaskId.isEmpty() || getReqTaskIdState(strTaskId))) {
                callback.onTaskProcessFailure(callbackExceptionDo(strErrMsg))
            }
        }
    }


    /**
     * A failed response and a stream error both end in onTaskProcessFailure. For a stream error
     * the text is the throwable's toString(), which includes its class name.
     */
    fun aiDrawCategory(categoryId: Int, callback: RequestAiDrawCategoryCallback) {
        imageEffectRepository.aiDrawCategory(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.isRspFail)
                    callback.onTaskProcessSuccess(it.strData)
                else {
                    callback.onTaskProcessFailure(it.strRspErrMsg)
                }
            }) {
                callback.onTaskProcessFailure(it.toString())
            }
    }

    fun aiDrawTemplate(
        categoryId: Int,
        templateId: Int,
        callback: RequestAiDrawTemplateCallback
    ) {
        imageEffectRepository.aiDrawTemplate(categoryId, templateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.isRspFail)
                    callback.onTaskProcessSuccess(it.strData)
                else {
                    callback.onTaskProcessFailure(it.strRspErrMsg)
                }
            }) {
                callback.onTaskProcessFailure(it.toString())
            }
    }

    fun aiDrawResult(url: String, callback: RequestAiDrawResultCallback) {
        imageEffectRepository.aiDrawResult(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!it.isRspFail)
                    callback.onTaskProcessSuccess(it.strData)
                else {
                    callback.onTaskProcessFailure(it.strRspErrMsg)
                }
            }) {
                callback.onTaskProcessFailure(it.toString())
            }
    }

    fun aiPainting(
        negative_prompt: String, //反向提示词
        models: String, //绘画模型
        callback: RequestCallback,
        bitmap: Bitmap?,    //图片数据
        controlnet_type: String,   //选择模型
        prompt: String,   //提示词
        lora_models: String,    //lora模型
        models_version: String,     //基础模型
        sampling: String, //采样方法
        steps: Int,     //采样步数
        width: Int,      //尺寸-宽度
        height: Int,//尺寸-高度
        seed: String,     //设置随机种子
        batch_size: Int,       //总批次
        cfg: Float,    //提示词相关性
        ai_type: Int,          //模式
        defFixFace: Boolean,      //是否开启面部修复
        hd: Boolean,      //是否开启高清修复
        hd_mode: Int,     //高清模式
        watermark: String
    ) {
        var strUrl: String? = ""
        var nProgress = 0
        var nAiPaintingResp: TaskIdResult? = null
        var strTaskId = ""
        var bIsCompleted = false
        var similarPics: ArrayList<PicUploadEntity>? = ArrayList()
        var picUploadEntity: PicUploadEntity? = null
        var scaledBitmap: Bitmap? = null

        var drawTypeF = false

        var observableUpLoadPic: Observable<UploadFileProgressInfo>? = null


        //图生图
        if (bitmap != null) {
            // The longer requested edge sets the scale, so width 512 and height 768 give 768.
            scaledBitmap = BitmapUtil.judgeBitmap(bitmap, max(width, height))
            val file = BitmapUtil.bitmapToFile(scaledBitmap!!, filePath, "temp.jpg")
            if (file == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            if (!::uploadFileRepository.isInitialized) {
                uploadFileRepository = UploadFileRepository(
                    mStrDeviceId, -mDiff,
                    mStrProductInfo
                )
            }
            observableUpLoadPic = uploadFileRepository.uploadFile(file, FileType.Photo)

            //返回业务使用
            similarPics = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
            var isSimilar = false
            if (similarPics != null) {
                for (index in similarPics.indices) {
                    //图片转换
                    val bitmapSimilar = BitmapUtil.getBitmap(similarPics[index].bitmap)!!
                    //相似度大于90%
                    if (BitmapUtil.similarity(bitmapSimilar, scaledBitmap) > 0.9) {
                        //赋值URL
                        strUrl = similarPics[index].imageUrl
                        isSimilar = true
                        break
                    }
                }
            } else {
                similarPics = ArrayList()
            }
            //判断url是否存在
            if (isSimilar)
                // drawTypeF is true only when a stored match exists and its URL still answers, and
                // only then is the upload skipped.
                drawTypeF = BitmapUtil.checkIfUrlExists(strUrl!!)
        }

        try {
            //假如有observableUpLoadPic 传值生图
            val observablePainting = if (observableUpLoadPic != null) {
                val observableUrl = if (drawTypeF) {
                    //图生图模型存在，直接返回
                    Observable.create<UploadFileProgressInfo> { emitter ->
                        emitter.onNext(UploadFileProgressInfo(false, ""))
                    }
                        .observeOn(Schedulers.io())
                } else {
                    observableUpLoadPic
                        .subscribeOn(Schedulers.io())!!
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { uploadFileProgressInfo ->
                            if (!uploadFileProgressInfo.isCompleted) {
                                return@doOnNext
                            }
                            val urlTemp = uploadFileProgressInfo.strImageUrl ?: ""
                            if (urlTemp.isEmpty()) {
                                //上传图片失败
                                callback.onTaskProcessFailure("上传图片失败")
                                return@doOnNext
                            }
                            strUrl = urlTemp
                        }.observeOn(Schedulers.io())
                }
                // strUrl is read when this flatMap runs, after the upload step assigned it, not
                // when the chain is built.
                observableUrl.flatMap {
                    //第一步  绘画生成任务
                    imageEffectRepository.aiPainting(
                        negative_prompt,
                        models,
                        strUrl,
                        controlnet_type,
                        prompt,
                        lora_models,
                        models_version,
                        sampling,
                        steps,
                        width,
                        height,
                        seed,
                        batch_size,
                        cfg,
                        ai_type,
                        defFixFace,
                        hd,
                        hd_mode,
                        watermark
                    )
                }
                //反之文生图
            } else {
                // No source bitmap was given, so strUrl is still an empty string and the request
                // carries no source picture.
                nProgress = 8
                imageEffectRepository.aiPainting(
                    negative_prompt,
                    models,
                    strUrl,
                    controlnet_type,
                    prompt,
                    lora_models,
                    models_version,
                    sampling,
                    steps,
                    width,
                    height,
                    seed,
                    batch_size,
                    cfg,
                    ai_type,
                    defFixFace,
                    hd,
                    hd_mode,
                    watermark
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }

            observablePainting
                .flatMap {
                    // bIsCompleted marks that this failure has already been reported, which the
                    // error handlers below check.
                    nAiPaintingResp = it
                    if (it.isRspFail) {
                        bIsCompleted = true
                        callback.onTaskProcessFailure(it.strRspErrMsg)
                    }
                    strTaskId = it.strData?.task_id ?: ""
                    imageEffectRepository.getTaskIdResult(strTaskId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ taskIdResult ->
                    if (getReqTaskIdState(strTaskId)) {
                        nProgress = 100
                        callback.onTaskProcessSuccess(
                            strTaskId,
                            taskIdResult.strReqId,
                            nProgress,
                            taskIdResult.strData?.thumbnail_url ?: "",
                            taskIdResult.strData?.url?.getOrNull(0)?.url ?: "",
                            taskIdResult.strData?.url?.getOrNull(1)?.url ?: ""
                        )
                    }
                }) { e ->
                    val strErrMsg: String? = e.message
                    if (strErrMsg != null) {
                        // bIsCompleted is set only after a failed submit response has already been
                        // reported, so a later error is reported again only when
                        // getReqTaskIdState(strTaskId) holds.
                        if (getReqTaskIdState(strTaskId) || !bIsCompleted) {
                            callback.onTaskProcessFailure(callbackExceptionDo(strErrMsg))
                        }
                    }
                }
        } catch (e: Exception) {
            val strErrMsg: String? = e.message
            if (strErrMsg != null) {
                if (getReqTaskIdState(strTaskId) || !bIsCompleted) {
                    callback.onTaskProcessFailure(callbackExceptionDo(strErrMsg))
                }
            }
        }
    }

}
