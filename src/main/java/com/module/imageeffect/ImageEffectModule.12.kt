package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

/**
 * 功能：人脸融合，人脸/风格特效，补帧
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    /**
     * Created lazily by the first effect call. Each method checks isInitialized, so a repository
     * assigned from outside is kept.
     */
    lateinit var uploadFileRepository: UploadFileRepository
    /**
     * Must be set before faceReplacement or faceStyleTransfer, which read it with !! to load the
     * cached upload list.
     */
    var context: Context? = null

    internal val TEXT_TO_BITMAP_LIST: String


    /**
     * Must be assigned before any effect call. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filePath: String

    /**
     * 时差
     */
    var mDiff: Long = -1

    private var mStrDeviceId: String? = null
    private var mStrProductInfo: String? = null

    /**
     * 人脸融合
     *
     * @param mBitmap 第一张人脸图
     * @param mBitmap2 第二张人脸图
     * @param file 结果存储文件file
     * @param callback 回调
     * @param watermark 水印
     */
    fun faceReplacement(
        mBitmap: Bitmap, mBitmap2: Bitmap,
        file: File?,
        callback: RequestCallback, watermark: String
    ) {

        //压缩头像
        val bitmap1 = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // The two inputs use different names under filePath so the second file does not overwrite
        // the first.
        val mFile1 = BitmapUtil.bitmapToFile(bitmap1, filePath, "temp.jpg")
        if (mFile1 == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val bitmap2 = BitmapUtil.judgeBitmap(mBitmap2, 1920)!!
        val mFile2 = BitmapUtil.bitmapToFile(bitmap2, filePath, "temp2.jpg")

        if (mFile2 == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        // The repository gets the negated time difference. With mDiff left at its default of -1,
        // it receives 1.
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        //上传图片
        var imageUrl = ""
        var imageUrl2 = ""
        var effectImgUrl = ""
        var progress = 0

        //上传照片
        val observable = uploadFileRepository.uploadFile(mFile1, FileType.Photo)
        val observable2 = uploadFileRepository.uploadFile(mFile2, FileType.Photo)
        var replyBody: TaskIdResult? = null

        var needUpload: PicUploadEntity? = null
        var needUpload1 = false
        var needUpload2 = false

        // A null list means no cache, so both flags stay false and both images are uploaded.
        val getObject = EffectSpUtils.getObject(
            context!!, TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?

        getObject?.let {
            // The first cached entry scoring above 0.9 similarity wins, and the later entries are
            // not checked.
            for (i in getObject.indices) {

                // An entry that decodes to null throws here. This is before the try block below,
                // so it does not reach callbackExceptionDo.
                val bitmap2test = BitmapUtil.getBitmap(it[i].bitmap)
                if (
                    BitmapUtil.similarity(
                        bitmap2test!!,
                        bitmap1
                    ) > 0.9
                ) {
                    imageUrl = getObject[i].imageUrl
                    needUpload1 = true
                    break;
                }
            }

            for (i in getObject.indices) {

                val bitmap2test = BitmapUtil.getBitmap(it[i].bitmap)
                if (
                    BitmapUtil.similarity(
                        bitmap2test!!,
                        bitmap2
                    ) > 0.9
                ) {
                    imageUrl2 = getObject[i].imageUrl
                    needUpload2 = true
                    break;
                }
            }
        }

        // After this line, true means a similar image was cached and its URL still resolves, so
        // that upload is skipped. False means upload again.
        needUpload1 = needUpload1 && BitmapUtil.checkIfUrlExists(imageUrl)
        needUpload2 = needUpload2 && BitmapUtil.checkIfUrlExists(imageUrl2)

        //链接无效，重新上传
        try {
            // When the cached URL is reused, a single true is emitted so the downstream flatMap
            // steps run exactly once.
            val firstModuleObservable: Observable<out Any> = if (!needUpload1) {//如果图片不存在，或者链接失效，重新上传
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(FaceReplacement7(imageUrl, needUpload, bitmap1, getObject, progress, callback))
                    .observeOn(Schedulers.io())
            } else {
                //如果存在

                Observable.create<Any> { emitter ->
                    emitter.onNext(true)
                }
                    .observeOn(Schedulers.io())
            }

            if (!needUpload2) {//如果图片不存在，或者链接失效，重新上传
                firstModuleObservable.flatMap(FaceReplacementResult1(observable2))
                    .doOnNext(FaceReplacementResult2(imageUrl2, needUpload, bitmap2, getObject,
                        progress, callback))
                    .observeOn(Schedulers.io())
            }

            firstModuleObservable
                .flatMap(FaceReplacementResult3(getObject, file))
                .doOnNext(FaceReplacementResult4(effectImgUrl, progress, callback))
                .observeOn(Schedulers.io())
                .flatMap(FaceReplacementResult5(imageUrl, imageUrl2, effectImgUrl, watermark))
                .flatMap(FaceReplacementResult6(replyBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FaceReplacementResult7(callback, progress), FaceReplacementResult8(callback))
        } catch (e: Exception) {
            // This only catches exceptions thrown while building and subscribing the chain. Stream
            // errors go to FaceReplacementResult8. An exception without a message produces no
            // callback.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 人脸/风格特效
     *
     * @param mBitmap 用户任务图
     * @param tempImageUrl 模版图
     * @param callback 回调
     * @param watermark 水印
     */
    fun faceStyleTransfer(
        mBitmap: Bitmap, tempImageUrl: String,
        aimodel: String, supportAigc: Boolean,
        callback: RequestCallback, watermark: String
    ) {
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }


        //压缩头像
        val scaleBitmap = BitmapUtil.judgeBitmap(mBitmap, 1080)!!
        // This uses the same temp.jpg name as the first face-fusion input, so the two calls share
        // that file.
        val mFile = BitmapUtil.bitmapToFile(scaleBitmap, filePath, "temp.jpg")
        if (mFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //上传图片
        var imageUrl = ""
        var effectImgUrl = ""
        var progress = 0

        //上传照片
        val observable = uploadFileRepository.uploadFile(mFile, FileType.Photo)
        var replyBody: TaskIdResult? = null

        var needUpload: PicUploadEntity? = null
        var needUpload1 = false

        val getObject = EffectSpUtils.getObject(
            context!!, TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        getObject?.let {
            for (i in getObject.indices) {

                val bitmapItem = BitmapUtil.getBitmap(it[i].bitmap)
                if (
                    BitmapUtil.similarity(
                        bitmapItem!!,
                        scaleBitmap
                    ) > 0.9
                ) {
                    imageUrl = getObject[i].imageUrl
                    needUpload1 = true
                    break;
                }
            }
        }

        // True means the cached URL is reused and the upload below is skipped.
        needUpload1 = needUpload1 && BitmapUtil.checkIfUrlExists(imageUrl)


        //链接无效，重新上传
        try {
            // When reusing, a single true is emitted so FaceStyleTransferResult1 runs once.
            var firstModuleObservable: Observable<out Any> = if (!needUpload1) {//如果图片不存在，或者链接失效，重新上传
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(FaceStyleTransfer5(imageUrl, needUpload, scaleBitmap, getObject, progress, callback))
                    .observeOn(Schedulers.io())
            } else {
                //如果存在

                Observable.create<Any> { emitter ->
                    emitter.onNext(true)
                }
                    .observeOn(Schedulers.io())
            }

            firstModuleObservable.flatMap(FaceStyleTransferResult1(imageUrl, tempImageUrl, aimodel, supportAigc, watermark))

                .flatMap(FaceStyleTransferResult2(replyBody, effectImgUrl, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FaceStyleTransferResult3(callback, progress), FaceStyleTransferResult4(callback))
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 补帧
     *
     * @param arrayBitmapList 补帧的照片列表
     * @param callback 回调
     * @param watermark 水印
     */
    @Throws(IOException::class)
    fun frameInsertion(arrayBitmapList: List<Bitmap>, callback: RequestCallback, watermark: String) {
        val files = ArrayList<File>()
        val urls = ArrayList<String>()
        var progress = 0
        var uploadCount = 0

        // This check guards the bitmapList[0] reads below, which set the reference size.
        if (arrayBitmapList.isEmpty()) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //判断图片尺寸一样
        val bitmapList = getSameSizeBitmap(arrayBitmapList)
        // Every frame must match the first frame's width and height. Any mismatch or null frame
        // ends the call with a failure and uploads nothing.
        val width = if (bitmapList[0] == null) 0 else bitmapList[0].width
        val height = if (bitmapList[0] == null) 0 else bitmapList[0].height
        for (i in bitmapList.indices) {
            if (null == bitmapList[i]
                || bitmapList[i].width != width
                || bitmapList[i].height != height
            ) {
                callback.onTaskProcessFailure("选择图片分辨率不一样，请传入分辨率相同的图片")
                return
            }
            //压缩图片
            val scaleBitmap = BitmapUtil.judgeBitmap(bitmapList[i], 540)!!
            val scaleFile =
                BitmapUtil.bitmapToFile(
                    scaleBitmap,
                    filePath,
                    "frame${i}.png"
                )

            if (scaleFile == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // The limit is 1024 * 1024 = 1,048,576 bytes per scaled frame. Any frame over it
            // aborts the whole call.
            if (scaleFile.length() > 1024 * 1024) {
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            files.add(scaleFile)
        }

        //任务id
        var taskId: TaskIdResult? = null

        // The repository is only built after validation, so rejected input never creates it.
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        //上传照片
        val observable = uploadFileRepository.uploadFiles(files, FileType.Photo)

        try {
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(FrameInsertionResult1(uploadCount, urls, progress, callback))
                .doOnError(FrameInsertionResult2(uploadCount))
                .observeOn(Schedulers.io())
                .filter(FrameInsertionResult3(uploadCount, files))
                .flatMap(FrameInsertionResult4(urls, watermark))
                .flatMap(FrameInsertionResult5(taskId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FrameInsertionResult6(callback, progress), FrameInsertionResult7(callback))
        } catch (e: Exception) {
            // As above, only exceptions thrown while setting up the chain land here. Stream errors
            // go to FrameInsertionResult7.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

}
