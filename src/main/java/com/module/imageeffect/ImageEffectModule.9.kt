package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.CartoonType
import com.module.imageeffect.service.ImageGuideType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import com.module.imageeffect.util.GsonUtil

import java.io.File
import java.util.ArrayList

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers.io

/**
 * Singleton, so every field below is shared by all callers and all in-flight requests. context
 * must be set before any cartoon method runs, because those methods dereference it with !!.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    /**
     * Preferences key under which EffectSpUtils stores the list of previously uploaded images with
     * their URLs.
     */
    private val TEXT_TO_BITMAP_LIST: String
    internal var context: Context? = null
    private lateinit var filePath: String
    internal lateinit var imageEffectRepository: ImageEffectRepository
    internal lateinit var deWaterRequestProcess: DewaterRequestProcess
    /**
     * Passed negated to UploadFileRepository when that repository is first built.
     */
    internal var mDiff: Long = 0
    internal lateinit var uploadFileRepository: UploadFileRepository
    /**
     * Read only when uploadFileRepository is created; changing it afterwards does not affect an
     * existing repository.
     */
    private var mStrDeviceId: String? = null
    private var mStrProductInfo: String? = null

    /**
     * 获得排版参数的文字图片打包的参数的集合jsondatabody
     */
    fun artSignatureList(artSignalType: ArtSignalType,
                         signTxt: String,
                         txtColor: String,
                         strokecolor: String,
                         backgroundColor: String,
                         callback: RequestCallback) {
        // Never updated in this method, so uiData always receives 0 here.
        var progress = 0
        var resident : TaskIdResult? = null
        try {
            val mSubscribe =
                imageEffectRepository.artSignature(artSignalType, signTxt, txtColor, strokecolor, backgroundColor)
                    .subscribeOn(io()).flatMap {
                        resident = it
                        Observable.just(resident?.object_key)
                    }
                    .observeOn(mainThread())
                    .subscribe({
                        // Receives the object_key from the artSignature result, which may be null.
                        uiData(it, callback, progress, artSignalType)
                    }, {
                        it.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    })
        } catch (e: Exception) {
            // Covers only exceptions thrown while building the chain; errors raised later arrive
            // in the onError lambda above.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }

    }

    /**
     * 取消请求任务
     */
    fun cancelDewaterMark(requestTaskId: String) {
        // Removes the id from deWaterRequestProcess, whereas cancelTask goes through this module's
        // own removeFinishedReqTaskId.
        deWaterRequestProcess.removeFinishedReqTaskId(requestTaskId)
    }

    /**
     * 取消请求任务
     */
    fun cancelTask(requestTaskId: String) {
        removeFinishedReqTaskId(requestTaskId)
    }

    /**
     *  2d卡通头像
     */
    fun cartoonFace2Image(mBitmap: Bitmap, callback: RequestCallback, type: CartoonType, watermark: String) {
        // Built once, on first use, from the device, time and product values current at that
        // moment.
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val mScaleBmp = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // Both image methods write the same temp.jpg under filePath, so a later call overwrites
        // the file of an earlier one.
        val mBitmapFile = BitmapUtil.bitmapToFile(mScaleBmp, filePath, "temp.jpg") ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var strUrl: String? = ""
        var strTaskID = ""
        var progress = 0
        var mWidth = 0L
        var mScaleworkId: TaskIdResult? = null
        val upLoadfileOnNext: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(mBitmapFile, FileType.Photo)
        // Any CartoonType other than the two anime variants falls back to "cartoonanime".
        val uiStrProductTintColor = when (type) {
            CartoonType.animeHead -> "cartoonanime_head"
            CartoonType.animeSegment -> "cartoonanime_segment"
            else -> "cartoonanime"
        }
        var textToBitmapParamsList: ArrayList<PicUploadEntity>? = ArrayList()
        var textToBitmapParams: PicUploadEntity? = null

        // Replaces the empty list above and is null when nothing has been stored under the key
        // yet.
        textToBitmapParamsList = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST)
                as ArrayList<PicUploadEntity>?
        var isShowCatchData = false
        //缓存图片中找到跟当前图片内容基本一致的数据
        if (textToBitmapParamsList != null) {
            // Linear scan that decodes every cached bitmap; the first entry with similarity above
            // 0.9 wins, and later matches are ignored.
            for (index in 0 until textToBitmapParamsList.size) {
                val bitmapLocal = BitmapUtil.getBitmap(textToBitmapParamsList[index].bitmap)!!
                val simPro = BitmapUtil.similarity(bitmapLocal, mScaleBmp)
                // 对应的缓存图片
                if (simPro > 0.9) {
                    isShowCatchData = true
                    strUrl = textToBitmapParamsList[index].imageUrl
                    break
                }
            }
        }

        // 默认缓存中没有该图片
        var getCatchCoteIsSuccess = false
        if (isShowCatchData) {
            // A cache hit is used only if its URL still resolves; otherwise the image is uploaded
            // again.
            getCatchCoteIsSuccess = BitmapUtil.checkIfUrlExists(strUrl!!)
        }
        try {
            var img2ImageResult =
                if (getCatchCoteIsSuccess) {
                    // A single emission drives the flatMap below; the emitted value itself is
                    // ignored.
                    Observable.create<Any> { emitter -> emitter.onNext(true) }
                        .observeOn(io())
                } else {
                    upLoadfileOnNext
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .doOnNext { uploadFileEntity ->
                            if (uploadFileEntity.result == null) {
                                // Progress events carry a null result. uiData receives the
                                // previous progress, and the new value is stored only afterwards.
                                uiData(uploadFileEntity, callback, progress)
                                progress = uploadFileEntity.progress.toInt()

                            } else {
                                // The final upload event carries the URL. It is appended to the
                                // cache list and persisted, so every successful upload adds one
                                // entry.
                                strUrl = uploadFileEntity.result!!
                                val picUploadEntity = PicUploadEntity()
                                picUploadEntity.bitmap = BitmapUtil.getBitmapPic(mScaleBmp)
                                picUploadEntity.imageUrl = uploadFileEntity.result!!
                                textToBitmapParams = picUploadEntity
                                textToBitmapParamsList!!.add(picUploadEntity)
                                EffectSpUtils.putObject(context!!, TEXT_TO_BITMAP_LIST, textToBitmapParamsList)
                            }
                        }

                        .observeOn(io())
                }

            val mSubscribeLIst =
                img2ImageResult.flatMap {
                    // strUrl is read when this lambda runs, so it holds either the cached URL or
                    // whatever the upload has set by then.
                    val json = GsonUtil.getRequestJosnBeanCartoon(false,
                        uiStrProductTintColor, strUrl, watermark)
                    imageEffectRepository.imageCartoon(json).subscribeOn(io())
                }.flatMap {
                    // Without an object_key no polling starts; the emitted 0L still reaches
                    // subscribe, and uiData is then called with an empty task id.
                    if (it.object_key != null) {
                        strTaskID = it.object_key!!
                        deWaterRequestProcess.deCartoon2DImageWork(strTaskID,
                            mScaleworkId, mWidth, callback)
                    } else {
                        Observable.just<Long>(0L)
                    }
                }
                    .observeOn(mainThread())
                    .subscribe({
                        uiData(strTaskID, callback, progress)
                    }, { throwable ->
                        throwable.message?.let {
                            // Before a task id exists, every error is reported. Afterwards, an
                            // error is reported only while getReqTaskIdState returns true for that
                            // id.
                            if (strTaskID.isEmpty() || getReqTaskIdState(strTaskID)) {
                                callback.onTaskProcessFailure(callbackExceptionDo(it))
                            }
                        }
                    }
                    )
        } catch (e: Exception) {
            e.message?.let {
                if (strTaskID.isEmpty() || getReqTaskIdState(strTaskID)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
                }
            }
        }
    }

    /**
     *
     *  2D卡通视频风格化
     */
    fun cartoonFace2Video(originalVideo: File, callback: RequestCallback, watermark: String) {
        // The video path has no similarity cache; every call uploads the file.
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        var strUrl = ""
        var strTaskID = ""
        var progress = 0
        var mScaleworkId: TaskIdResult? = null
        val upLoadfileOnNext: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(originalVideo, FileType.MP4)
        try {
            val mSubscribeLIst =
                upLoadfileOnNext
                    .subscribeOn(io())       //子线程
                    .observeOn(mainThread())     //主线程
                    .doOnNext { fileUpLoadOnNext ->
                        //子线程回调主线程填充进度
                        if (fileUpLoadOnNext.result == null) {
                            uiData(fileUpLoadOnNext, callback, progress)
                            progress = fileUpLoadOnNext.progress.toInt()
                        } else {
                            // Only the final event sets strUrl; the flatMap below reads it when it
                            // runs.
                            strUrl = fileUpLoadOnNext.result!!
                        }
                    }.observeOn(io())
                    .flatMap {
                        val json = GsonUtil.getRequestJosnBeanVideoCartoon2D(strUrl, watermark)
                        imageEffectRepository.imageCartoon(json)
                    }.flatMap {

                        if (it.object_key != null) {
                            strTaskID = it.object_key!!
                            // Width is always 0 for video.
                            deWaterRequestProcess.deCartoon2DImageWork(strTaskID,
                                mScaleworkId, 0L, callback)
                        } else {
                            Observable.just<Long>(0L)
                        }
                    }.observeOn(mainThread())     //主线程
                    .subscribe({
                        uiData(strTaskID, callback, progress)
                    }, { throwable ->
                        throwable.message?.let {
                            if (strTaskID.isEmpty() || getReqTaskIdState(strTaskID)) {
                                callback.onTaskProcessFailure(callbackExceptionDo(it))
                            }
                        }
                    })
        } catch (e: Exception) {
            e.message?.let {
                if (strTaskID.isEmpty() || getReqTaskIdState(strTaskID)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
                }
            }
        }
    }

    /**
     * 点图风格化
     */
    fun cartoonFaceImageModelScape(mBitmap: Bitmap, callback: RequestCallback, type: AlgoType, watermark: String) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        // Scaled with the same 1920 bound as cartoonFace2Image; the scaled copy feeds both the
        // upload and the similarity comparison.
        val mScaleBmp = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val mBitmapFile = BitmapUtil.bitmapToFile(mScaleBmp, filePath, "temp.jpg") ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var strUrl: String? = ""
        var strTaskID = ""
        var progress = 0
        var mWidth = 0L
        var imageId =  ImageGuideType.ANIME_SCAPE
        var mScaleworkId: TaskIdResult? = null
        val upLoadfileOnNext: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(mBitmapFile, FileType.Photo)
        var textToBitmapParamsList: ArrayList<PicUploadEntity>? = ArrayList()
        var textToBitmapParams: PicUploadEntity? = null

        textToBitmapParamsList = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST)
                as ArrayList<PicUploadEntity>?
        var isShowCatchData = false
        //缓存图片中找到跟当前图片内容基本一致的数据
        if (textToBitmapParamsList != null) {
            for (index in 0 until textToBitmapParamsList.size) {
                val bitmapLocal = BitmapUtil.getBitmap(textToBitmapParamsList[index].bitmap)!!
                val simPro = BitmapUtil.similarity(bitmapLocal, mScaleBmp)
                // 对应的缓存图片
                if (simPro > 0.9) {
                    isShowCatchData = true
                    strUrl = textToBitmapParamsList[index].imageUrl
                    break
                }
            }
        }
        // 默认缓存中没有该图片
        var getCatchCoteIsSuccess = false
        if (isShowCatchData) {
            // Same cache rule as cartoonFace2Image: the cached URL must still resolve, or the
            // image is uploaded again.
            getCatchCoteIsSuccess = BitmapUtil.checkIfUrlExists(strUrl!!)
        }
        try {
            var img2ImageResult =
                if (getCatchCoteIsSuccess) {
                    Observable.create<Any> { emitter -> emitter.onNext(true) }
                        .observeOn(io())
                } else {
                    upLoadfileOnNext
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .doOnNext { uploadFileEntity ->
                            if (uploadFileEntity.result == null) {
                                uiData(uploadFileEntity, callback, progress)
                                progress = uploadFileEntity.progress.toInt()

                            } else {
                                strUrl = uploadFileEntity.result!!
                                val picUploadEntity = PicUploadEntity()
                                picUploadEntity.bitmap = BitmapUtil.getBitmapPic(mScaleBmp)
                                picUploadEntity.imageUrl = uploadFileEntity.result!!
                                textToBitmapParams = picUploadEntity
                                textToBitmapParamsList!!.add(picUploadEntity)
                                EffectSpUtils.putObject(context!!, TEXT_TO_BITMAP_LIST, textToBitmapParamsList)
                            }
                        }

                        .observeOn(io())
                }

            val mSubscribeLIst =
                img2ImageResult.flatMap {
                    val json = GsonUtil.getRequestJosnBeanImage(false,
                        type,
                        watermark)
                    imageEffectRepository
                        .imageCartoon(json)
                        .subscribeOn(io())
                }.flatMap {
                    if (it.object_key != null) {
                        strTaskID = it.object_key!!
                        deWaterRequestProcess.deCartoon2DImageWork(strTaskID,
                            mScaleworkId, mWidth, callback)
                    } else {
                        Observable.just<Long>(0L)
                    }
                }.observeOn(mainThread())     //主线程
                    .subscribe({
                        uiData(strTaskID, callback, progress)
                    }, { throwable ->
                        throwable.message?.let {
                            if (strTaskID.isEmpty() || getReqTaskIdState(strTaskID)) {
                                callback.onTaskProcessFailure(callbackExceptionDo(it))
                            }
                        }
                    }
                    )
        } catch (e: Exception) {
            e.message?.let {
                if (strTaskID.isEmpty() || getReqTaskIdState(strTaskID)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
                }
            }
        }
    }

}
