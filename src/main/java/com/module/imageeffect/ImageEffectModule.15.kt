package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileLoadStatus
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.ServerTimeRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.PoemType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DownloadFactory
import com.module.imageeffect.util.DraftManager
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList

/**
 * 图片效果模块的管理类(Manager class of the image effect module)
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    // 上下文对象(Context object)
    var context: Context? = null

    // 图片效果数据仓库(Image effect data repository)
    lateinit var imageEffectRepository: ImageEffectRepository

    // 上传文件数据仓库(Upload file data repository)
    lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var serverTimeRepository: ServerTimeRepository

    // 去除水印数据仓库(Remove watermark data repository)
    lateinit var dewatermarkRepository: DewatermarkRepository

    // 获取OSS结果数据仓库(Get result at OSS data repository)
    lateinit var getResultAtOssRepository: GetResultAtOssRepository

    // 去除水印请求处理对象(Remove watermark request processing object)
    lateinit var deWaterRequestProcess: DewaterRequestProcess
    /**
     * Key under which EffectSpUtils stores the list of uploaded bitmaps and their remote
     * addresses.
     */
    val TEXT_TO_BITMAP_LIST = "text_to_bitmap_list"
    /**
     * Device id and product info are set only by initialize. They are kept so uploadFileRepository
     * can be rebuilt if it was never created.
     */
    private var mStrDeviceId: String = ""
    private var mStrProductInfo: String = ""
    /**
     * Offset in milliseconds from the local clock to the server's, as server time minus local
     * time. Repositories receive the negated value; -5 stays in place until the server time
     * arrives or if it never does.
     */
    var mDiff: Long = -5
    /**
     * Set only in init. Calling an image method before init throws because this is still
     * uninitialized.
     */
    private lateinit var filePath: String

    /**
     * 初始化方法(Initialization method)
     *
     * @param context 上下文对象(Context object)
     */
    @SuppressLint("CheckResult")
    fun init(context: Context, strDeviceId: String, strProductInfo: String) {
        // Every init empties the cache of uploaded images, so a previously uploaded image is only
        // reused within one initialization.
        EffectSpUtils.putList(context, TEXT_TO_BITMAP_LIST, java.util.ArrayList<PicUploadEntity>())
        DraftManager.initialize(context)
        serverTimeRepository = ServerTimeRepository()
        // Every call writes the same temp.jpg here, so each call overwrites the previous file.
        filePath = context.cacheDir.path + File.separator + "temporary"
        uploadFileRepository = UploadFileRepository(strDeviceId, -5L, strProductInfo)
        imageEffectRepository = ImageEffectRepository(strDeviceId, -5L, strProductInfo)
        dewatermarkRepository = DewatermarkRepository(strDeviceId, -5L, strProductInfo)
        getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, -5L, strProductInfo)
        deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -5L, strProductInfo)
        DressUpFactory.init(strDeviceId, -5L, strProductInfo)
        DownloadFactory.init(strDeviceId, -5L, strProductInfo)

        // This is a process-wide RxJava hook. Errors that cannot reach a subscriber are printed
        // instead of going to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }

        // Repositories already exist with -5 above, so requests work before this reply arrives.
        // retry(3) resubscribes up to three more times before doOnError runs.
        serverTimeRepository.getServerTime_2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3)
            .doOnNext { response ->
                response?.run {
                    // Example: if the server reports 1,700,000,002,000 and the local clock reads
                    // 1,700,000,000,000, mDiff is 2000 and the repositories are rebuilt with
                    // -2000. A null response leaves mDiff as it was, but the rebuild still runs.
                    mDiff =
                        response.requestTime - System.currentTimeMillis()
                }
                // 用服务器时间差重建数据仓库(Rebuild repositories with the server time difference)
                uploadFileRepository = UploadFileRepository(strDeviceId, -mDiff, strProductInfo)
                imageEffectRepository = ImageEffectRepository(strDeviceId, -mDiff, strProductInfo)
                dewatermarkRepository = DewatermarkRepository(strDeviceId, -mDiff, strProductInfo)
                getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, -mDiff, strProductInfo)
                deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -mDiff, strProductInfo)
                DressUpFactory.init(strDeviceId, -mDiff, strProductInfo)
                DownloadFactory.init(strDeviceId, -mDiff, strProductInfo)
            }
            .doOnError { error ->
                error.printStackTrace()

                // 异常自动处理(Exception auto handling)
                ToolFactory.exceptionHandled(strDeviceId, mDiff, strProductInfo, error)
            }
            .subscribe()
    }

    /**
     * 设置基础信息(Set basic information)
     */
    fun initialize(
        context: Context,
        strDeviceId: String,
        strProductInfo: String,
        xunjietupian: String,
        productId: String,
        version: String,
        credits: String,
        channel: String
    ) {
        // The Const values are set before init() builds the repositories.
        Const.setBackstageUrl(xunjietupian)
        Const.setProductId(productId)
        Const.setProjectVersion(version)
        Const.setProjectCredits(credits)
        Const.setProjectChannel(channel)
        // Only initialize sets context. The image methods dereference context with !!, so calling
        // init alone leaves them throwing.
        this.context = context
        mStrDeviceId = strDeviceId
        mStrProductInfo = strProductInfo
        init(context, strDeviceId, strProductInfo)
    }

    /**
     * 图片文字识别(Image text recognition)
     *
     * @param mBitmap  图片(Image)
     * @param callback 监听(Listener)
     */
    @SuppressLint("CheckResult", "Range")
    fun imageTxtDiscern(mBitmap: Bitmap, callback: RequestCallback) {
        //判断bitmap是否大于1920
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // A null file means the scaled bitmap could not be written. The caller gets a failure and
        // no upload starts.
        val temp = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        temp ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        // Without this guard, a call made before init would fail on the lateinit property. The
        // fallback uses whatever mDiff holds at that moment.
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        var path: String? = ""
        var ban = 0

        //默认不用当图片已经上过oss后才用使用
        var isDontUseOss = false
        val urls = ArrayList<String?>()

        val mIUploadFileProgressZiZhuanXiang =
            uploadFileRepository.uploadFile(temp, FileType.Photo)
        var imageResult: ImageResult? = null
        var list: ArrayList<PicUploadEntity>? = ArrayList()
        var picUploadEntity: PicUploadEntity? = null

        list = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        var flag = false
        list?.run {
            for (item in this) {
                // Cached entries keep the bitmap as a string, so each entry is decoded back before
                // it is compared.
                val decodeStream = BitmapUtil.getBitmap(item.bitmap)!!
                val compareTwoBitmapSimilarity = BitmapUtil.similarity(decodeStream, bitmap)
                // Only a similarity strictly above 0.9 counts as the same image. The first match
                // wins.
                if (compareTwoBitmapSimilarity > 0.9) {
                    flag = true
                    path = item.imageUrl
                    break
                }
            }
        }
        if (flag) {
            // A cached address is reused only if it still resolves. Otherwise the image is
            // uploaded again.
            isDontUseOss = BitmapUtil.checkIfUrlExists(path!!)
        }

        // This catch only sees exceptions thrown while the chain is assembled and subscribed.
        // Errors raised later go to the subscribe error lambda.
        try {
            // 已上传过的图片直接使用缓存的地址(A previously uploaded image reuses its cached address)
            val mIUploadFileProgressZiZhuanXiang1 = if (isDontUseOss) {
                // With a cached address, urls is filled before the chain starts. The upload branch
                // fills it on COMPLETE instead.
                urls.add(path)
                // The emitted value is ignored. It exists only so the flatMap below runs once.
                Observable.create<Any> {
                    it.onNext("")
                }.observeOn(Schedulers.io())
            } else {
                mIUploadFileProgressZiZhuanXiang
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        when (it.status) {
                            UploadFileLoadStatus.START -> {
                                // The remote path is known at START. COMPLETE later records that
                                // same path in urls and in the cache.
                                path = it.uploadFilePath
                                callback.onStart()
                            }

                            UploadFileLoadStatus.PROGRESS -> {
                                // Upload progress fills 0–49 and 100 is kept for the final result.
                                // Example: 60 becomes 30, and 100 or more is capped at 49.
                                ban = if (it.progress >= 100) 49 else it.progress / 2
                                callback.onProgress(ban)
                            }

                            UploadFileLoadStatus.COMPLETE -> {
                                // Exactly 50 marks that the upload finished.
                                ban = 50
                                callback.onProgress(ban)
                                urls.add(path)
                                picUploadEntity = PicUploadEntity(BitmapUtil.bitmapToString(bitmap), path)
                                // A null cache list skips saving. A non-null one is appended to
                                // and written back, so the image can be matched next time.
                                list?.let { cache ->
                                    cache.add(picUploadEntity!!)
                                    EffectSpUtils.putList(context!!, TEXT_TO_BITMAP_LIST, cache)
                                }
                            }

                            // FAIL arrives as an ordinary item, so it is reported here rather than
                            // through the error handler below.
                            UploadFileLoadStatus.FAIL -> {
                                it.throwable?.message?.let { message ->
                                    callback.onTaskProcessFailure(callbackExceptionDo(message))
                                }
                            }
                        }
                    }.observeOn(Schedulers.io())
            }

            mIUploadFileProgressZiZhuanXiang1
                .flatMap { imageEffectRepository.imageTxtDiscern(urls) }
                .flatMap {
                    imageResult = it
                    Observable.just(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ban = 100
                    callback.onProgress(ban)
                    callback.onSuccess(it)
                }, {
                    // A failure is reported only when the error has a message. An error without
                    // one reaches no callback.
                    it.message?.let { message ->
                        callback.onTaskProcessFailure(callbackExceptionDo(message))
                    }
                })
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 智能诗词配图(Intelligent poem illustration)
     *
     * @param inputContent 输入内容(Input content)
     * @param callback     监听(Listener)
     * @param model        模型(Model)
     * @param width        宽度(Width)
     * @param height       高度(Height)
     * @param ImageCount   图片数量(Image count)
     * @param encoding     编码(Encoding)
     * @param watermark    水印(Watermark)
     */
    @SuppressLint("CheckResult")
    fun intelligencePoem(
        inputContent: String,
        callback: RequestCallback,
        model: PoemType,
        width: Int,
        height: Int,
        ImageCount: Int,
        encoding: String,
        watermark: String
    ) {
        var os = 0
        var task: TaskIdResult? = null

        val mIIntelligencePoemServiceCLC =
            imageEffectRepository.intelligencePoem(
                inputContent,
                model,
                width,
                height,
                ImageCount,
                encoding,
                watermark
            )
        try {
            mIIntelligencePoemServiceCLC
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    task = it
                    Observable.just(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    os = 100
                    callback.onProgress(os)
                    callback.onSuccess(it)
                }, {
                    it.message?.let { message ->
                        callback.onTaskProcessFailure(callbackExceptionDo(message))
                    }
                })
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 图片无损放大(Image lossless enlargement)
     *
     * @param image         图片文件(Image file)
     * @param magnification 放大倍数(Magnification)
     * @param callback      监听(Listener)
     */
    @SuppressLint("CheckResult")
    fun losslessZoom(image: File, magnification: Int, callback: RequestCallback) {

        // This call has no upload stage, so half progress is reported before the request is sent.
        callback.onProgress(50)
        val mILosslessZoomServiceCallable = imageEffectRepository
            .losslessZoom(image, magnification)
        try {
            mILosslessZoomServiceCallable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback.onProgress(100)
                    callback.onSuccess(it)
                }, {
                    it.message?.let { message ->
                        callback.onTaskProcessFailure(callbackExceptionDo(message))
                    }
                })
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }


    /**
     * 图片油画(Image oil painting)
     *
     * @param mBitmap   入参(Parameter)
     * @param callback  监听(Listener)
     * @param watermark 水印(Watermark)
     */
    @SuppressLint("CheckResult")
    fun oilPainting(
        mBitmap: Bitmap,
        file: File?,
        callback: RequestCallback,
        watermark: String
    ) {
        //判断bitmap是否大于1920
        val bitmapCopy = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val temp = BitmapUtil.bitmapToFile(bitmapCopy, filePath, "temp.jpg")
        temp ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        var path: String? = ""
        // Here urls is a single string, unlike the list used for text recognition.
        var urls = ""
        var ban = 0

        //默认不用当图片已经上过oss后才用使用
        var isDontUseOss = false


        val mIUploadFileProgressZiZhuanXiang =
            uploadFileRepository.uploadFile(temp, FileType.Photo)
        var taskIdResult: TaskIdResult? = null
        var list: ArrayList<PicUploadEntity>? = ArrayList()
        var picUploadEntity: PicUploadEntity? = null

        list = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        var flag = false
        list?.run {
            for (item in this) {
                val decodeStream = BitmapUtil.getBitmap(item.bitmap)!!
                val compareTwoBitmapSimilarity = BitmapUtil.similarity(decodeStream, bitmapCopy)
                if (compareTwoBitmapSimilarity > 0.9) {
                    flag = true
                    path = item.imageUrl
                    break
                }
            }
        }

        if (flag) {
            // Same rule as in imageTxtDiscern: a matched address is used only if it still exists.
            isDontUseOss = BitmapUtil.checkIfUrlExists(path!!)
        }

        try {
            // 已上传过的图片直接使用缓存的地址(A previously uploaded image reuses its cached address)
            val mIUploadFileProgressZiZhuanXiang1 = if (isDontUseOss) {
                Observable.create<Any> {
                    it.onNext("")
                }.observeOn(Schedulers.io())
            } else {
                mIUploadFileProgressZiZhuanXiang
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        when (it.status) {
                            UploadFileLoadStatus.START -> {
                                path = it.uploadFilePath
                                callback.onStart()
                            }

                            UploadFileLoadStatus.PROGRESS -> {
                                ban = if (it.progress >= 100) 49 else it.progress / 2
                                callback.onProgress(ban)
                            }

                            UploadFileLoadStatus.COMPLETE -> {
                                ban = 50
                                callback.onProgress(ban)
                                // The scaled bitmap is cached, not the original, so later
                                // comparisons use scaled images on both sides.
                                picUploadEntity = PicUploadEntity(BitmapUtil.bitmapToString(bitmapCopy), path)
                                list?.let { cache ->
                                    cache.add(picUploadEntity!!)
                                    EffectSpUtils.putList(context!!, TEXT_TO_BITMAP_LIST, cache)
                                }
                            }

                            UploadFileLoadStatus.FAIL -> {
                                it.throwable?.message?.let { message ->
                                    callback.onTaskProcessFailure(callbackExceptionDo(message))
                                }
                            }
                        }
                    }.observeOn(Schedulers.io())
            }

            // A null file becomes an empty string. The value is passed as urls, while path carries
            // the uploaded or cached image address.
            mIUploadFileProgressZiZhuanXiang1
                .flatMap { Observable.just(file?.path ?: "") }
                .doOnNext { urls = it }
                .observeOn(Schedulers.io())
                .flatMap { imageEffectRepository.oilPainting(path, urls, watermark) }
                .flatMap {
                    taskIdResult = it
                    Observable.just(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ban = 100
                    callback.onProgress(ban)
                    callback.onSuccess(it)
                }, {
                    it.message?.let { message ->
                        callback.onTaskProcessFailure(callbackExceptionDo(message))
                    }
                })
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }


}
