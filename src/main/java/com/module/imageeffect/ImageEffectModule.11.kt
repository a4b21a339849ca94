package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 核心业务
 */
@SuppressLint("StaticFieldLeak")//忽略context静态变量持有可能会导致内存泄漏
object ImageEffectModule {

    /**
     * Must be set before douPai or dynamicPhoto is called, because both read it with !!.
     */
    var context: Context? = null
    var mDiff: Long = 0L
    /**
     * Created lazily by whichever task method runs first.
     */
    lateinit var uploadFileRepository: UploadFileRepository
    private var mStrDeviceId: String? = null
    private var mStrProductInfo: String? = null

    /**
     * api去水印
     * @param originalImage 原图
     * @param maskImage 水印遮罩图
     * @param callback 任务结果回调
     */
    fun deWatermark(originalImage: File, maskImage: File, callback: RequestCallback) {
        var originImageUrl = ""
        var watermarkImageUrl = ""
        var mProgressPercent = 0
        val mOssUrls: ArrayList<String> = arrayListOf()
        var mTaskIdEntity: TaskIdResult? = null
        // 实例化仓库
        if (!::uploadFileRepository.isInitialized) {
            // The repository is built only once, with the device id, the negated mDiff and the
            // product info as they are at the first call. Later changes to these fields do not
            // reach it.
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val uploadO = uploadFileRepository.uploadFile(originalImage, FileType.Photo)
        val mOssWatermarkO =
            uploadFileRepository.uploadFile(maskImage, FileType.Photo)
        try {
            uploadO
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnNext {
                    // Read later by the deWatermark request, which depends on this step having run
                    // first.
                    originImageUrl = it.unifyUrl
                    // Progress is always reported as 100 of 100, once after each finished upload.
                    // No intermediate values are sent.
                    callback.onTaskUploadProgress(
                        UploadFileProgressInfo(
                            100,
                            100,
                        )
                    )
                }
                .observeOn(io())
                .flatMap { mOssWatermarkO }
                .doOnNext {
                    watermarkImageUrl = it.unifyUrl
                    callback.onTaskUploadProgress(
                        UploadFileProgressInfo(
                            100,
                            100,
                        )
                    )
                }
                .observeOn(io())
                .flatMap {
                    // Both urls are read here, after both uploads have emitted.
                    uploadFileRepository.deWatermark(originImageUrl, watermarkImageUrl)
                }
                .flatMap {
                    mTaskIdEntity = it
                    // Polls at once and then every 3 seconds for as long as the status stays
                    // Processing. flatMap lets a slow query overlap the next one, and take(1) ends
                    // polling on the first other status.
                    Observable.interval(0, 3, TimeUnit.SECONDS)
                        .flatMap { uploadFileRepository.queryResult(mTaskIdEntity!!.job_id) }
                        .filter { it.status != TaskStatus.Processing }
                        .take(1)//取到第一个非处理中的结果后结束轮询
                }
                .observeOn(mainThread())
                .subscribe(
                    {
                        checkFinishTask(it.status, it.url, TaskType.DeWatermark, callback)
                    },
                    {
                        //异常
                        callback.onTaskProcessFailure(callbackExceptionDo("deWatermark error ${it.message}"))
                    }
                )
        } catch (e: Exception) {
            // Only exceptions thrown while building or subscribing the chain land here. Errors
            // inside the stream go to onError instead. An exception with a null message is dropped
            // without any callback.
            if(e.message!= null) callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
        }
    }

    /**
     * 创建抖拍任务
     * @param faceImage 人物正脸
     * @param templateVideoUrl 模板视频链接
     * @param callback 任务结果回调
     */
    fun douPai(faceImage: File, templateVideoUrl: String, callback: RequestCallback) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        var targetImage = ""
        var mProgressPercent = 0
        var mOssO = uploadFileRepository.uploadFile(faceImage, FileType.Photo)
        var mTaskIdEntity: TaskIdResult? = null

        //缓存的源数据
        var pics: ArrayList<PicUploadEntity>? = arrayListOf()
        //需要上传的数据
        var toUploadData: PicUploadEntity? = null

        //判断是否有该图片云存储的链接,没有链接进行上传操作
        var picBitmap = BitmapFactory.decodeFile(faceImage.absolutePath)
        var isLocalExist = false
        // Runs before the try block, so a null context makes the !! throw straight to the caller
        // instead of reaching callback.
        pics = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        pics?.let { cached ->
            for (pic in cached) {
                // A cached entry counts as the same face when similarity is above 0.9, and the
                // first such entry wins. An entry whose bitmap cannot be decoded throws here, also
                // outside the try.
                if (BitmapUtil.similarity(
                        BitmapUtil.getBitmap(pic.bitmap)!!,
                        picBitmap
                    ) > 0.9
                ) {
                    isLocalExist = true
                    targetImage = pic.imageUrl
                    break
                }
            }
        }
        //验证本地缓存的url是否有效
        val isLinkExist = isLocalExist && BitmapUtil.checkIfUrlExists(targetImage)

        // When a cached link is used, the emitted empty string is ignored and targetImage already
        // holds the cached url. This source never completes, so only take(1) further down ends the
        // chain.
        try {
            (if (isLocalExist && isLinkExist) Observable.create<String> { emitter -> emitter.onNext("") }
                .observeOn(io())
            else {
                mOssO
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .doOnNext {
                        // Runs on the main thread, so the base64 encoding happens there too, and
                        // the progress callback arrives on main. If decodeFile returned null,
                        // byteCount throws here and the error reaches onError.
                        targetImage = if (pics == null) {
                            //新增
                            toUploadData = if (picBitmap.byteCount > 1024 * 1024) {
                                //图片大小超过1mb时压缩，减少比较耗时
                                val compressedFaceBitmap =
                                    BitmapUtil.compressBitmap(picBitmap, 0.5f)
                                // byteCount is decoded pixel memory, not file size. For example, a
                                // 1024x1024 ARGB_8888 image is 4 MiB, above the 1048576 limit, so
                                // it is scaled by 0.5f before encoding.
                                val faceBase64 = BitmapUtil.bitmapToBase64(compressedFaceBitmap)
                                // originBitmap and bitmap both hold the same string on either
                                // branch.
                                PicUploadEntity(
                                    originBitmap = faceBase64,
                                    bitmap = faceBase64,//压缩后的图片
                                    imageUrl = it.unifyUrl
                                )
                            } else {
                                //图片大小小于1mb不压缩
                                val faceBase64 = BitmapUtil.bitmapToBase64(picBitmap)
                                PicUploadEntity(
                                    originBitmap = faceBase64,//原图
                                    bitmap = faceBase64,
                                    imageUrl = it.unifyUrl
                                )
                            }
                            // With no cached list, the new entry is kept in no list, and only its
                            // url is used.
                            toUploadData!!.imageUrl
                        } else {
                            //追加
                            toUploadData = if (picBitmap.byteCount > 1024 * 1024) {
                                //图片大小超过1mb时压缩，减少比较耗时
                                val compressedFaceBitmap =
                                    BitmapUtil.compressBitmap(picBitmap, 0.5f)
                                val faceBase64 = BitmapUtil.bitmapToBase64(compressedFaceBitmap)
                                PicUploadEntity(
                                    originBitmap = faceBase64,
                                    bitmap = faceBase64,//压缩后的图片
                                    imageUrl = it.unifyUrl
                                )
                            } else {
                                //图片大小小于1mb不压缩
                                val faceBase64 = BitmapUtil.bitmapToBase64(picBitmap)
                                PicUploadEntity(
                                    originBitmap = faceBase64,//原图
                                    bitmap = faceBase64,
                                    imageUrl = it.unifyUrl
                                )
                            }
                            (pics!!.add(
                                toUploadData!!
                            ))
                            pics!!.last().imageUrl
                        }
                        callback.onTaskUploadProgress(
                            UploadFileProgressInfo(
                                100,
                                100,
                            )
                        )

                    }
                    .observeOn(io())
            })
                .flatMap {
                    uploadFileRepository.douPai(targetImage, templateVideoUrl)
                }
                .flatMap {
                    mTaskIdEntity = it
                    // douPai polls by task_id, while deWatermark polls by job_id.
                    Observable.interval(0, 3, TimeUnit.SECONDS)
                        .flatMap { uploadFileRepository.queryResult(mTaskIdEntity!!.task_id) }
                        .filter { it.status != TaskStatus.Processing }
                        .take(1)//取到第一个非处理中的结果后结束轮询
                }
                .observeOn(mainThread())
                .subscribe(
                    {
                        // Any finished status with an empty url is reported as a failure.
                        if(it.url.isNotEmpty()) callback.onTaskProcessCompletion(it.url)
                        else callback.onTaskProcessFailure(callbackExceptionDo("socket scoket_result url isEmpty"))

                    },
                    {
                        //异常
                        callback.onTaskProcessFailure(callbackExceptionDo("socket scoket_result error ${it.message}"))
                    }
                )
        } catch (e: java.lang.Exception) {
            if(e.message!= null) callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
        }
    }

    /**
     * api动态写真
     */
    fun dynamicPhoto(faceImage: File, dynamicType: DynamicType, callback: RequestCallback, watermark: String) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        var targetImage = ""
        var mProgressPercent = 0
        var mOssO = uploadFileRepository.uploadFile(faceImage, FileType.Photo)
        var mTaskIdEntity: TaskIdResult? = null

        //缓存的源数据
        var pics: ArrayList<PicUploadEntity>? = arrayListOf()
        //需要上传的数据
        var toUploadData: PicUploadEntity? = null

        //判断是否有该图片云存储的链接,没有链接进行上传操作
        var picBitmap = BitmapFactory.decodeFile(faceImage.absolutePath)
        var isLocalExist = false
        pics = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        pics?.let { cached ->
            for (pic in cached) {
                if (BitmapUtil.similarity(
                        BitmapUtil.getBitmap(pic.bitmap)!!,
                        picBitmap
                    ) > 0.9
                ) {
                    isLocalExist = true
                    targetImage = pic.imageUrl
                    break
                }
            }
        }
        //验证本地缓存的url是否有效
        val isLinkExist = isLocalExist && BitmapUtil.checkIfUrlExists(targetImage)

        try {
            (if (isLocalExist && isLinkExist) Observable.create<String> { emitter -> emitter.onNext("") }
                .observeOn(io())
            else {
                mOssO
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .doOnNext {
                        targetImage = if (pics == null) {
                            //新增
                            toUploadData = if (picBitmap.byteCount > 1024 * 1024) {
                                //图片大小超过1mb时压缩，减少比较耗时
                                val compressedFaceBitmap =
                                    BitmapUtil.compressBitmap(picBitmap, 0.5f)
                                val faceBase64 = BitmapUtil.bitmapToBase64(compressedFaceBitmap)
                                PicUploadEntity(
                                    originBitmap = faceBase64,
                                    bitmap = faceBase64,//压缩后的图片
                                    imageUrl = it.unifyUrl
                                )
                            } else {
                                //图片大小小于1mb不压缩
                                val faceBase64 = BitmapUtil.bitmapToBase64(picBitmap)
                                PicUploadEntity(
                                    originBitmap = faceBase64,//原图
                                    bitmap = faceBase64,
                                    imageUrl = it.unifyUrl
                                )
                            }
                            toUploadData!!.imageUrl
                        } else {
                            //追加
                            toUploadData = if (picBitmap.byteCount > 1024 * 1024) {
                                //图片大小超过1mb时压缩，减少比较耗时
                                val compressedFaceBitmap =
                                    BitmapUtil.compressBitmap(picBitmap, 0.5f)
                                val faceBase64 = BitmapUtil.bitmapToBase64(compressedFaceBitmap)
                                PicUploadEntity(
                                    originBitmap = faceBase64,
                                    bitmap = faceBase64,//压缩后的图片
                                    imageUrl = it.unifyUrl
                                )
                            } else {
                                //图片大小小于1mb不压缩
                                val faceBase64 = BitmapUtil.bitmapToBase64(picBitmap)
                                PicUploadEntity(
                                    originBitmap = faceBase64,//原图
                                    bitmap = faceBase64,
                                    imageUrl = it.unifyUrl
                                )
                            }
                            (pics!!.add(
                                toUploadData!!
                            ))
                            pics!!.last().imageUrl
                        }
                        callback.onTaskUploadProgress(
                            UploadFileProgressInfo(
                                100,
                                100,
                            )
                        )

                    }
                    .observeOn(io())
            })
                .flatMap {
                    uploadFileRepository.dynamicPhoto(targetImage,
                        dynamicType, watermark)
                }
                .flatMap {
                    mTaskIdEntity = it
                    // Reports Processing once, before polling starts. mProgressPercent is never
                    // changed, so the percent is always 0.
                    callback.onTaskProcessProgress(
                        mTaskIdEntity!!.task_id,
                        TaskStatus.Processing,
                        mProgressPercent,
                        TaskType.DynamicPhoto
                    )
                    // Same polling rule as the other tasks, but every 5 seconds.
                    Observable.interval(0, 5, TimeUnit.SECONDS)
                        .flatMap { uploadFileRepository.queryResult(mTaskIdEntity!!.task_id) }
                        .filter { it.status != TaskStatus.Processing }
                        .take(1)//取到第一个非处理中的结果后结束轮询
                }
                .observeOn(mainThread())
                .subscribe(
                    {
                        checkFinishTask(it.status, it.url, TaskType.DynamicPhoto, callback)
                    },
                    {
                        //异常
                        callback.onTaskProcessFailure(callbackExceptionDo("dynamicPhoto error ${it.message}"))
                    }
                )
        } catch (e: java.lang.Exception) {
            if(e.message!= null) callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
        }
    }

}
