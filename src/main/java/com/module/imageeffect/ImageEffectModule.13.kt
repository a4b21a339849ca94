package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

// 定义帮助类
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    private var mStrProductInfo: String? = null

    private var mStrDeviceId: String? = null

    private val TEXT_TO_BITMAP_LIST = "text_to_bitmap_list"

    private val mMapTaskState = HashMap<String, Boolean>()
    /**
     * 上下文
     */
    private var context: Context? = null
    /**
     * UploadFileRepository
     */
    private lateinit var uploadFileRepository: UploadFileRepository
    /**
     * ImageEffectRepository
     */
    private lateinit var imageEffectRepository: ImageEffectRepository

    private var mDiff: Long = 0
    /**
     * 文件路径
     */
    private lateinit var filePath: String

    /**
     * 性别变换
     */
    fun genderChange(image: File, callback: RequestCallback) {
        // The fixed value 50 is reported before the request is even subscribed.
        callback.onProgress(50)
        val progress = imageEffectRepository.genderChange(
            image
        )
        try {
            progress.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val mResultDataWithPictureEffects = it
                    // A status other than "success" or "fail" produces no callback at all.
                    if (mResultDataWithPictureEffects.status== "success"){
                        callback.onGenderTypeComplete(mResultDataWithPictureEffects.imageType,mResultDataWithPictureEffects.taskResultVoList)
                    }else if(mResultDataWithPictureEffects.status=="fail"){
                        callback.onFailure(mResultDataWithPictureEffects.message)
                    }
                },{
                    callback.onFailure(it)
                })
        } catch (throwable: Exception) {
            val message = throwable.message
            // Exceptions without a message are not reported to the callback.
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    /*
     * 根据图片变性别
     * callback
     * watermark
     */
    @SuppressLint("CheckResult")
    fun genderChanging2Image(mBitmap: Bitmap, genderType: GenderType, callback: RequestCallback, watermark: String) {
        // The repository is built on the first upload call, from the device id, product info and
        // the negated mDiff that are current at that moment. Later changes to those fields do not
        // reach it.
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        // The !! throws a NullPointerException to the caller, and no callback is invoked, if
        // judgeBitmap returns null.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // Every call writes to the same temp.jpg under filePath, replacing the file from any
        // earlier call.
        val file: File? = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var imageUrl: String? = ""
        var picId = ""
        var mProgress = 0
        val progress = uploadFileRepository.uploadFile(file, FileType.Photo)

        var taskIdResult: TaskIdResult? = null
        var arrayList: ArrayList<PicUploadEntity>? = ArrayList()
        var picUploadEntity: PicUploadEntity? = null
        // context must be set before this call. The list is null when nothing is stored under
        // TEXT_TO_BITMAP_LIST, and then no reuse is attempted.
        arrayList = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        //flag 图片是否已存在
        var flag = false
        val list = arrayList
        if (list != null) {
            for (index in list.indices) {
                // This is a linear scan over every cached picture, and the first one scoring above
                // 0.9 wins. A stored entry whose bitmap decodes to null throws here.
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(list[index].bitmap)!!, bitmap) > 0.9) {
                    imageUrl = list[index].imageUrl
                    flag = true
                    break
                }
            }
        }
        // The && short-circuits, so the URL is checked over the network only when a cached picture
        // matched. imageUrl is non-null there because the match set it from the list.
        val urlExists = flag && BitmapUtil.checkIfUrlExists(imageUrl!!)
        try {
            val observable = if (urlExists) {
                Observable.create<UploadFileProgressInfo> { it.onComplete() }.observeOn(Schedulers.io())
            } else {
                progress.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        mProgress = it.progress
                        callback.onFileProgressInfo(mProgress)
                        // 修改图片
                        if (mProgress/100 == 1){
                            val bitCountBitmap: Bitmap = BitmapUtil.getBitCountBitmap(bitmap)
                            // The entry keeps the bit-count form of the bitmap, which is what the
                            // similarity scan later decodes with getBitmap, paired with the
                            // uploaded URL.
                            picUploadEntity = PicUploadEntity(
                                BitmapUtil.bitmapToht(bitCountBitmap),
                                it.imgUrl
                            )
                            if (picUploadEntity != null)
                                arrayList?.add(picUploadEntity!!)
                            // The next step reads this value on the io thread, so it must be set
                            // before the upload item moves downstream.
                            imageUrl = it.imgUrl
                        }
                    }
                    .observeOn(Schedulers.io())
            }
            observable.flatMap {
                //2.1 根据 patId 获取模型列表
                imageEffectRepository.getResultWithPatIds(deviceId = mStrDeviceId, productInfo = mStrProductInfo, channel = genderType.value ?: 0,downloadLink = imageUrl, mapParam = hashMapOf(
                    Pair("mapParam", "背景"),
                    Pair("backgroundImage", watermark)
                ))
            }
                .flatMap {
                    //2.2 根据 listId 请求模型效果图信息
                    taskIdResult = it
                    // The task id is kept so the error handler can look up that task's state in
                    // mMapTaskState.
                    picId = it.taskId
                    if (it.status== "success"){
                        callback.onTaskListIdComplete(it.taskId,it.watermarkId)
                    }else if(it.status == "fail"){
                        callback.onTaskProcessFailure(it.message)
                    }
                    val model = Anime.ANIME_MODEL_HIGH
                    // Only an exact match with Watermark.DEFAULT selects NONE. Any other string,
                    // including an empty one, adds a watermark.
                    if (watermark == Watermark.DEFAULT) {
                        model.length = Watermark.NONE
                    } else {
                        model.length = Watermark.ADD_WATERMARK
                    }
                    model.cancelId = ""
                    model.taskListId = it.taskId
                    model.deviceId = mStrDeviceId
                    model.productInfo = mStrProductInfo
                    imageEffectRepository.cancelOrStartResultListByTaskIds(
                        param = model
                    )
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    callback.onFileProgressInfo(mProgress)
                    // Clearing the id means an error arriving later in the same stream is reported
                    // whatever that task's state is.
                    picId = ""
                },{
                    // An error is reported when no task id exists yet, or when the task is marked
                    // true. Otherwise it is dropped.
                    if (picId.isEmpty() || getReqTaskIdState(picId)){
                        callback.onTaskProcessFailure(it.message)
                    }
                })
        }catch (throwable: Exception) {
            val message = throwable.message
            if (message != null && (picId.isEmpty() || getReqTaskIdState(picId))){
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    /**
     * 根据视频变性别
     * callback
     * watermark
     */
    @SuppressLint("CheckResult")
    fun genderChanging2Video(mBitmap: Bitmap, genderType: GenderType, callback: RequestCallback, watermark: String) {
        // The steps below match genderChanging2Image; only the method name differs. Any change
        // made there should also be made here.
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file: File? = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var imageUrl: String? = ""
        var picId = ""
        var mProgress = 0
        val progress = uploadFileRepository.uploadFile(file, FileType.Photo)

        var taskIdResult: TaskIdResult? = null
        var arrayList: ArrayList<PicUploadEntity>? = ArrayList()
        var picUploadEntity: PicUploadEntity? = null
        arrayList = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        //flag 图片是否已存在
        var flag = false
        val list = arrayList
        if (list != null) {
            for (index in list.indices) {
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(list[index].bitmap)!!, bitmap) > 0.9) {
                    imageUrl = list[index].imageUrl
                    flag = true
                    break
                }
            }
        }
        val urlExists = flag && BitmapUtil.checkIfUrlExists(imageUrl!!)
        try {
            val observable = if (urlExists) {
                Observable.create<UploadFileProgressInfo> { it.onComplete() }.observeOn(Schedulers.io())
            } else {
                progress.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        mProgress = it.progress
                        callback.onFileProgressInfo(mProgress)
                        // 修改图片
                        if (mProgress/100 == 1){
                            val bitCountBitmap: Bitmap = BitmapUtil.getBitCountBitmap(bitmap)
                            picUploadEntity = PicUploadEntity(
                                BitmapUtil.bitmapToht(bitCountBitmap),
                                it.imgUrl
                            )
                            if (picUploadEntity != null)
                                arrayList?.add(picUploadEntity!!)
                            imageUrl = it.imgUrl
                        }
                    }
                    .observeOn(Schedulers.io())
            }
            observable.flatMap {
                //2.1 根据 patId 获取模型列表
                imageEffectRepository.getResultWithPatIds(deviceId = mStrDeviceId, productInfo = mStrProductInfo, channel = genderType.value ?: 0,downloadLink = imageUrl, mapParam = hashMapOf(
                    Pair("mapParam", "背景"),
                    Pair("backgroundImage", watermark)
                ))
            }
                .flatMap {
                    //2.2 根据 listId 请求模型效果图信息
                    taskIdResult = it
                    picId = it.taskId
                    if (it.status== "success"){
                        callback.onTaskListIdComplete(it.taskId,it.watermarkId)
                    }else if(it.status == "fail"){
                        callback.onTaskProcessFailure(it.message)
                    }
                    val model = Anime.ANIME_MODEL_HIGH
                    if (watermark == Watermark.DEFAULT) {
                        model.length = Watermark.NONE
                    } else {
                        model.length = Watermark.ADD_WATERMARK
                    }
                    model.cancelId = ""
                    model.taskListId = it.taskId
                    model.deviceId = mStrDeviceId
                    model.productInfo = mStrProductInfo
                    imageEffectRepository.cancelOrStartResultListByTaskIds(
                        param = model
                    )
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    callback.onFileProgressInfo(mProgress)
                    picId = ""
                },{
                    if (picId.isEmpty() || getReqTaskIdState(picId)){
                        callback.onTaskProcessFailure(it.message)
                    }
                })
        }catch (throwable: Exception) {
            val message = throwable.message
            if (message != null && (picId.isEmpty() || getReqTaskIdState(picId))){
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    /**
     * 根据图片获取性别类型
     */
    fun getGenderType(mBitmap: Bitmap, callback: RequestCallback) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        var imageUrl: String? = null
        val file: File? = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        // This local list shadows the object's filePath, which was already used above for the temp
        // file. From here on, filePath means the URL list.
        val filePath = mutableListOf<String>()
        var mProgress = 0
        val progress = uploadFileRepository.uploadFile(file, FileType.Photo)

        var imageResult: ImageResult? = null
        var arrayList: ArrayList<PicUploadEntity>? = ArrayList()
        var picUploadEntity: PicUploadEntity? = null
        arrayList = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        //flag 图片是否已存在
        var flag = false
        val list = arrayList
        if (list != null) {
            for (index in list.indices) {
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(list[index].bitmap)!!, bitmap) > 0.9) {
                    imageUrl = list[index].imageUrl
                    flag = true
                    break
                }
            }
        }
        var urlExists = false
        if (flag) {
            urlExists = BitmapUtil.checkIfUrlExists(imageUrl!!)
        }
        try {
            val observable = if (urlExists) {
                // A reused picture's URL goes into the list up front, because no upload item will
                // add it.
                filePath.add(imageUrl!!)
                Observable.create<UploadFileProgressInfo> { it.onComplete() }.observeOn(Schedulers.io())
            } else {
                progress.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        mProgress = it.progress
                        callback.onFileProgressInfo(mProgress)
                        // 修改图片
                        if (mProgress/100 == 1){
                            val bitCountBitmap: Bitmap = BitmapUtil.getBitCountBitmap(bitmap)
                            picUploadEntity = PicUploadEntity(
                                BitmapUtil.bitmapToht(bitCountBitmap),
                                it.imgUrl
                            )
                            if (picUploadEntity != null)
                                arrayList?.add(picUploadEntity!!)
                            // The uploaded URL is collected for the ImageModelGender request made
                            // in the second flatMap.
                            filePath.add(it.imgUrl)
                        }
                    }
                    .observeOn(Schedulers.io())
            }
            observable.flatMap {
                //2.1 根据 patId 获取模型列表
                imageEffectRepository.checkImgGender()
            }
                .flatMap {
                    //2.2 根据 listId 请求模型效果图信息
                    imageResult = it
                    // The request carries whatever URLs filePath holds at this point, together
                    // with the task id from checkImgGender, which may be null.
                    imageEffectRepository.getImageModelGender(ImageModelGender(filePath,imageResult?.taskId))
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.status== "success") {
                        callback.onGenderTypeProcessCompleted(it.imageType)
                    }else if(it.status == "fail"){
                        callback.onTaskProcessFailure(it.message)
                    }
                },{
                    callback.onTaskProcessFailure(it.message)
                })
        }catch (throwable: Exception) {
            val message = throwable.message
            if (message != null){
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    /**
     * Reads are synchronized on the object. A task id that was never recorded counts as false.
     */
    @Synchronized
    fun getReqTaskIdState(strTaskId : String) : Boolean{
        return mMapTaskState[strTaskId] ?: false
    }
}
