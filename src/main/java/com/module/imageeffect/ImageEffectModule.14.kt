package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

/**
 * The object keeps a Context in a static field, which lint reports as a leak; this suppression
 * silences that warning.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    private lateinit var uploadFileRepository: UploadFileRepository

    //function request
    private lateinit var imageEffectRepository: ImageEffectRepository

    private var mStrDeviceId:String? = null
    private var mDiff: Long = 0L
    private var mStrProductInfo:String? = null

    var context: Context? = null
    private lateinit var filePath:String
    private val TEXT_TO_BITMAP_LIST: String

    //图片消除
    @Throws(IOException::class)
    fun handWritingErase(arrayBitmapList: List<Bitmap?>, callback: RequestCallback) {

        val arrayFileList: MutableList<File> = mutableListOf()
        // Paths are appended in emission order, and the erase request receives them in that order.
        val listNasPathAndName: MutableList<String> = mutableListOf()

        //是否上传原图
        var isUploadImage = 0
        //已上传完成的图片数量
        var uploadCount = 0

        // An empty list is rejected before any file is written or uploaded.
        if (arrayBitmapList.isEmpty()){
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        for ((index, itemJ) in arrayBitmapList.withIndex()) {

            val bitmap = BitmapUtil.judgeBitmap(itemJ, 540)
            var fileHandWrite: File? = BitmapUtil.bitmapToFile(bitmap!!, filePath, "handwrit$index" + ".png")
            if (fileHandWrite == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            //判断文件大小是否超过1M
            if (fileHandWrite.length() > 1 * 1024 * 1024) {
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            arrayFileList.add(fileHandWrite)

        }


        //上传
        if (!::uploadFileRepository.isInitialized) {
            // Created lazily on first use and then shared by every later call on this object.
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val upload = uploadFileRepository.uploadFiles(
            arrayFileList,
            FileType.Photo
        )
        var imageResulName: ImageResult? = null
        // This catch covers only errors thrown while the chain is built and subscribed. Errors
        // inside the chain go to the error consumer.
        try {
            upload
                //上传文件操作运行在IO线程中
                .subscribeOn(Schedulers.io())
                //上传结果展示完成之后的操作运行在 主线程中
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { _: UploadFileProgressInfo ->
                    if (isUploadImage == 0) {
                        //上传原图
                        callback.onOriginUploadFinish()
                    }
                    isUploadImage = 1
                    // Counts one upload emission at a time. The filter below lets the erase
                    // request through only on the emission that makes the count equal the number
                    // of files.
                    uploadCount++
                    listNasPathAndName.add(ShareInfo.imagePath)
                }
                .doOnError {
                    // Resets the count so a failed batch cannot satisfy the completion filter.
                    uploadCount = 0
                }
                .observeOn(Schedulers.io())
                .filter { _: UploadFileProgressInfo ->
                    //全部图片上传完成后再继续
                    uploadCount == arrayFileList.size
                }
                .flatMap { _: UploadFileProgressInfo ->
                    imageEffectRepository.handWritingErase(listNasPathAndName)
                }.flatMap { response ->
                    imageEffectRepository.queryImageResult(response.data?.urlPrefix)
                        .doOnNext { result ->
                            imageResulName = ImageResult(listNasPathAndName.firstOrNull(), "", "", "")
                            imageResulName?.resultImageName = result.data.imageMd5
                            imageResulName?.resultImageUrl = result.data.imageOutputPath
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        isUploadImage = 0
                        callback.onTaskProcessSuccess(it.data.equalPath, it.data.imageOutputPath)
                    }
                ) {
                    // A throwable with a null message produces no callback at all.
                    val message = it.message
                    if (message != null) {
                        //这里会把异常信息传递过去
                        callback.onTaskProcessFailure(
                            callbackExceptionDo(
                                message,
                            )
                        )

                    }
                }
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    //照片动漫 图生图
    fun humanAnime(image: File, algoType: AlgoType, callback: RequestCallback) {
        // Progress 50 is reported before the request is even subscribed.
        callback.onProgress(50)
        val task = imageEffectRepository.humanAnime(image, algoType)
        try {
            task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        it?.apply {
                            // A blank image falls back to the literal "GET", and a blank equalPath
                            // falls back to "GET 请求", so the success callback never receives blank
                            // values.
                            val url = if (data.image.isNullOrBlank()) "GET" else data.image
                            var equalPath = data.equalPath
                            if (equalPath.isNullOrBlank()) {
                                equalPath = "GET 请求"
                            }
                            callback.onTaskProcessSuccess(equalPath, url)
                        }

                    }
                ) {
                    val message = it.message
                    if (message != null) {
                        // Every failure here reports the fixed text "error" instead of the
                        // exception message, and only when a message exists.
                        callback.onTaskProcessFailure("error")

                    }
                }
        } catch (e: Exception) {
            if (e.message != null) {
                callback.onTaskProcessFailure("error")
            }
        }
    }

    //图生3D
    fun image3D(
        originalImage: File,
        animation: String,
        duration: Long,
        file: File?,
        callback: RequestCallback,
        watermark: String
    ) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        var newTaskId: String? = ""
        var resultImageUrl: String? = ""
        //是否上传原图
        var isUploadImage = 0
        val upload = uploadFileRepository.uploadFile(
            originalImage,
            FileType.Photo
        )
        var taskIdResult: TaskIdResult? = null
        var imageList: ArrayList<PicUploadEntity>? = arrayListOf<PicUploadEntity>()
        var remotePhotoInfo: PicUploadEntity? = null
        var inputBitmap = BitmapFactory.decodeFile(originalImage.absolutePath)
        // A null stored list skips the similarity loop, and the ?.let below then never saves
        // history.
        imageList = EffectSpUtils.getObject (context!!, TEXT_TO_BITMAP_LIST ) as ArrayList<PicUploadEntity>?
        var willUpLoadPhoto = true
        for (i in imageList?.indices ?: IntRange.EMPTY){
            var item = BitmapUtil.getBitmap(imageList!![i].bitmap)
            var outBitmap = BitmapUtil.similarity(item!!, inputBitmap)
            // A stored photo that scores above 0.9 counts as the same image. The first match wins
            // and its saved imageUrl is reused, so the original is not uploaded again.
            if (outBitmap > 0.9){
                willUpLoadPhoto = false
                newTaskId = imageList!![i].imageUrl
                break
            }
        }
        // The URL check runs only when a match was found. If the stored URL no longer exists, the
        // original is uploaded again and a new history entry is written.
        val isURLExists = if (willUpLoadPhoto) false else BitmapUtil.checkIfUrlExists(newTaskId!!)
        try {
            val task: Observable<Any>
            if (isURLExists) {
                // Emits one item so the later steps run exactly once without the original upload.
                // On this path onOriginUploadFinish and progress 20 are never reported.
                task = Observable.create<Any> { e ->
                    e.onNext(0)
                    e.onComplete()
                }
                    .observeOn(Schedulers.io())
            } else {
                task = upload
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (isUploadImage == 0) {
                            //上传原图
                            callback.onOriginUploadFinish()
                        }
                        isUploadImage = 1
                        callback.onProgress(20)
                        // Both uploads report through the shared ShareInfo.imageUrl. The
                        // original's URL must be copied here before the second upload overwrites
                        // the field.
                        newTaskId = ShareInfo.imageUrl
                        // The history stores the compressed bitmap, so later similarity checks
                        // compare against this version and not the full image.
                        inputBitmap = BitmapUtil.compressImage(inputBitmap, 100, 100)
                        //保存图片上传记录
                        val photoInfo = PicUploadEntity (bitmap = BitmapUtil.getStringFromBitmap(inputBitmap !!), newTaskId)
                        remotePhotoInfo = photoInfo
                        imageList?.let { list ->
                            list.add(photoInfo)
                            // History keeps only the newest 9 entries, and the oldest sits at
                            // index 0. For example, 10 entries give removeCount 1, so only the
                            // first one is dropped.
                            if (list.size > 9) {
                                // 计算需要删除的元素数量
                                val removeCount = list.size - 9
                                // 使用for循环移除index为0的元素
                                for (i in 0 until removeCount){
                                    list.removeAt(0)
                                }
                            }
                            // Saved after every fresh upload so the next call can match this photo
                            // and skip uploading it.
                            EffectSpUtils.saveObject(context!!, TEXT_TO_BITMAP_LIST, list)
                        }
                    }
                    .observeOn(Schedulers.io()) as Observable<Any>
            }
            // The second file is uploaded on both paths. A null file throws inside the chain and
            // reaches the error consumer below.
            task.flatMap {
                uploadFileRepository.uploadFile(file!!, FileType.Photo)
            }.doOnNext {
                resultImageUrl = ShareInfo.imageUrl
                isUploadImage = 2
                callback.onProgress(40)
            }.flatMap {
                // newTaskId is the original's URL (cached or fresh) and resultImageUrl is the
                // second file's URL.
                imageEffectRepository.image3D(
                    newTaskId,
                    resultImageUrl,
                    animation,
                    duration,
                    watermark
                )
            }.flatMap { response ->
                //保存任务ID
                taskIdResult = response.data
                // The urlPrefix from the task response is what the result query needs. A null data
                // object passes null through.
                imageEffectRepository.queryImageResult(taskIdResult?.urlPrefix)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    isUploadImage = 0
                    callback.onTaskProcessSuccess(it.data.equalPath, it.data.imageOutputPath)
                }
            ) {
                val message = it.message
                if (message != null) {
                    //这里会把异常信息传递过去
                    callback.onTaskProcessFailure(callbackExceptionDo(message))
                }
            }
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    //图像降噪
    fun imageNoiseReduction(image: File, callback: RequestCallback) {
        // As in humanAnime, progress 50 is reported before the request starts.
        callback.onProgress(50)
        val task = imageEffectRepository.imageNoiseReduction(image)
        try {
            task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        it?.apply {
                            // A response without an output path is reported as a failure even
                            // though the request itself succeeded.
                            if (data.imageOutputPath.isNullOrBlank()){
                                callback.onTaskProcessFailure("请求失败")
                            }else{
                                var equalPath = data.equalPath
                                if (equalPath.isNullOrBlank()) {
                                    equalPath = "GET 请求"
                                }
                                callback.onTaskProcessSuccess(equalPath, data.imageOutputPath)
                            }
                        }

                    }, {
                        val message = it.message
                        if (message != null) {
                            callback.onTaskProcessFailure(
                                callbackExceptionDo(
                                    message,
                                )
                            )
                        }
                    }
                )
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }


    //图片像素化
    fun imagePixlation(
        operType: PixlateType,
        originImage: File,
        file: File?,
        pixelSize: Float,
        callback: RequestCallback,
        watermark: String
    ) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        var newTaskId: String? = ""
        var resultImageUrl: String? = ""
        //是否上传原图
        var isUploadImage = 0
        val upload = uploadFileRepository.uploadFile(
            originImage,
            FileType.Photo
        )
        var taskIdResult: TaskIdResult? = null
        var imageList: ArrayList<PicUploadEntity>? = arrayListOf<PicUploadEntity>()
        var remotePhotoInfo: PicUploadEntity? = null
        var inputBitmap = BitmapFactory.decodeFile(originImage.absolutePath)
        imageList = EffectSpUtils.getObject (context!!, TEXT_TO_BITMAP_LIST ) as ArrayList<PicUploadEntity>?
        var willUpLoadPhoto = true
        for (i in imageList?.indices ?: IntRange.EMPTY){
            var item = BitmapUtil.getBitmap(imageList!![i].bitmap)
            var outBitmap = BitmapUtil.similarity(item!!, inputBitmap)
            // Above 0.9 similarity reuses the stored URL, so matches are shared between pixelation
            // and 3D requests.
            if (outBitmap > 0.9){
                willUpLoadPhoto = false
                newTaskId = imageList!![i].imageUrl
                break
            }
        }
        val isURLExists = if (willUpLoadPhoto) false else BitmapUtil.checkIfUrlExists(newTaskId!!)
        try {
            val task: Observable<Any>
            if (isURLExists) {
                task = Observable.create<Any> { e ->
                    e.onNext(0)
                    e.onComplete()
                }
                    .observeOn(Schedulers.io())
            } else {
                task = upload
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (isUploadImage == 0) {
                            //上传原图
                            callback.onOriginUploadFinish()
                        }
                        isUploadImage = 1
                        callback.onProgress(20)
                        // Copied before the second upload overwrites ShareInfo.imageUrl, and later
                        // sent as the original's URL.
                        newTaskId = ShareInfo.imageUrl
                        inputBitmap = BitmapUtil.compressImage(inputBitmap, 100, 100)
                        //保存图片上传记录
                        val photoInfo = PicUploadEntity (bitmap = BitmapUtil.getStringFromBitmap(inputBitmap !!), newTaskId)
                        remotePhotoInfo = photoInfo
                        imageList?.let { list ->
                            list.add(photoInfo)
                            // Same 9-entry cap as the 3D flow, with both flows sharing the
                            // TEXT_TO_BITMAP_LIST history.
                            if (list.size > 9) {
                                // 计算需要删除的元素数量
                                val removeCount = list.size - 9
                                // 使用for循环移除index为0的元素
                                for (i in 0 until removeCount){
                                    list.removeAt(0)
                                }
                            }
                            EffectSpUtils.saveObject(context!!, TEXT_TO_BITMAP_LIST, list)
                        }
                    }
                    .observeOn(Schedulers.io()) as Observable<Any>
            }
            task
                .flatMap {
                    // The second file is uploaded on both paths. A null file fails the chain
                    // through the error consumer.
                    uploadFileRepository.uploadFile(file!!, FileType.Photo)
                }.doOnNext {
                    resultImageUrl = ShareInfo.imageUrl
                    isUploadImage = 2
                    callback.onProgress(40)
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    imageEffectRepository.ImagePixlation(operType,
                        newTaskId, resultImageUrl, pixelSize,
                        watermark, 540
                    )
                }.flatMap { response ->
                    //保存任务ID
                    taskIdResult = response.data
                    imageEffectRepository.queryImageResult(taskIdResult?.urlPrefix)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // Reset on success so isUploadImage reads 0 again after a completed task.
                        isUploadImage = 0
                        callback.onTaskProcessSuccess(it.data.equalPath, it.data.imageOutputPath)
                    }
                ) {
                    val message = it.message
                    if (message != null) {
                        //这里会把异常信息传递过去
                        callback.onTaskProcessFailure(callbackExceptionDo(message))
                    }
                }
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }

    }
}
