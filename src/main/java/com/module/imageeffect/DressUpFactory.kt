/*
 * Runs face-fusion and template-listing requests through repository observables, doing the network
 * work on the RxJava IO scheduler and delivering results to callbacks on the Android main thread.
 * init must run first, because every other method reads the lateinit repository fields it fills.
 * faceFusion chains three stages: upload the face image, request a merge, then poll for the
 * result. The four list methods each subscribe to one repository call and treat code 10000 as
 * success. Any other code with a non-null message is reported as a failure.
 */
package com.module.imageeffect

import android.annotation.SuppressLint
import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.DressUpRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object DressUpFactory {
    /**
     * 上传人脸图片并与模板视频合成, 通过回调返回进度及合成后的视频地址
     *
     * @param faceImage 人脸文件
     * @param templateVideoUrl 模板视频
     *
     */
    @SuppressLint("CheckResult")
    fun faceFusion(
        faceImage: File,
        templateVideoUrl: String,
        callback: RequestCallback
    ) {
        // These locals are captured by the stream lambdas and shared across stages. faceImageUrl
        // is written in doOnNext and read later by the mergeFace flatMap, so that order must hold.
        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null
        // Progress is set to 20 after the upload, then rises by 5 for each result without a video
        // URL, stopping at 90. From 20, it takes 14 such results to reach 90, and it stays there
        // until success sets 100.
        var currentProgress = 0

        val uploadFaceImageObservable = uploadFileRepository.uploadFile(faceImage, FileType.Photo)

        try {
            uploadFaceImageObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    faceImageUrl = info.url
                    // The value 20 is reported before the state and code checks, so a failed
                    // upload still shows 20 before the failure callback.
                    currentProgress=20
                    callback.onProgress(20)

                    // An exception thrown inside doOnNext is routed by RxJava to the error
                    // Consumer, which then passes its message to onTaskProcessFailure.
                    if (info.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else if( info.code != 10000) {
                        throw Exception("上传失败：${info.message}")
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // The upstream value is ignored here; the URL comes from the captured
                    // faceImageUrl. The TaskIdResult this emits is kept in imageResult for
                    // polling.
                    imageEffectRepository.mergeFace(
                        faceImageUrl,
                        templateVideoUrl,
                    )
                }

                .flatMap {result->
                    imageResult = result
                    // 每 2.5 秒轮询一次合成结果, 直到成功或失败
                    Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                        .flatMap {
                            // The interval fires immediately and then every 2500 ms. Because this
                            // is flatMap, a request slower than 2.5 s can overlap the next one,
                            // and their responses are merged in arrival order.
                            getResultAtOssRepository.getResult(imageResult!!.task_id)
                        }
                        .takeUntil {oss ->
                            if(oss.code!=10000&&oss.code!=100602){
                                // Any code but 10000 (done) and 100602 (still running) ends
                                // polling with an error that is reported as failure.
                                throw Exception("合成失败")
                            }
                            // takeUntil emits the item that matches and then completes, so the
                            // code 10000 result still reaches the success Consumer before polling
                            // stops.
                            oss.code == 10000
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // Any emitted result with a null video_url, such as a code 100602 poll, is
                        // treated as still in progress.
                        if(it?.video_url!=null){
                            callback.onProgress(100)
                            callback.onTaskProcessSucceed(it.video_url)
                        }else{
                            if(currentProgress<90){
                                currentProgress+=5
                                callback.onProgress(currentProgress)
                            }
                        }
                    },
                    Consumer {
                        // If an error has a null message, no callback is made at all.
                        it?.message?.let { msg->callback.onTaskProcessFailure(msg) }
                    }
                )
        } catch (e: Exception) {
            // This catch only sees exceptions raised synchronously while building and subscribing
            // to the chain. Errors raised inside the stream go to the error Consumer instead.
            e.message?.let {
                callback.onTaskProcessFailure(it)
            }
        }
    }

    /**
     * 换脸图片-分类列表
     */
    @SuppressLint("CheckResult")
    fun getPicFaceFusionCategory(callback: DressUpRequestCallback) {
        // The category request takes no arguments; scheduling and result handling match the other
        // list methods.
        val picFaceFusionCategoryObservable = dressUpRepository.picFaceFusionCategory()

        try {
            picFaceFusionCategoryObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // A response with a code other than 10000 and a null message produces no
                        // callback.
                        if(it!=null&&it.code==10000){
                            callback.onTaskProcessSucceed(it)
                        }else if(it!=null){
                            it.message?.let { msg->
                                callback.onTaskProcessFailure(msg)
                            }

                        }
                    },
                    Consumer {
                        it?.message?.let { msg->
                            callback.onTaskProcessFailure(msg)
                        }
                    }
                )
        } catch (e: Exception) {
            e.message?.let { msg->
                callback.onTaskProcessFailure(msg)
            }
        }
    }


    /**
     * 换脸图片-列表
     */
    @SuppressLint("CheckResult")
    fun getPicFaceFusionList(
        pageNum:Int,
        pageSize:Int,
        categoryId: Int,
        callback: DressUpRequestCallback
    ) {
        // The parameters arrive as pageNum, pageSize, categoryId but are passed to the repository
        // as categoryId, pageNum, pageSize.
        val picFaceFusionListObservable = dressUpRepository.picFaceFusionList(categoryId,pageNum,pageSize)

        try {
            picFaceFusionListObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        // The same code-10000 rule as the category lists applies. Both success and
                        // failure callbacks run on the main thread because of the observeOn above.
                        if(it!=null&&it.code==10000){
                            callback.onTaskProcessSucceed(it)
                        }else if(it!=null){
                            it.message?.let { msg->
                                callback.onTaskProcessFailure(msg)
                            }
                        }
                    },
                    Consumer {
                        it?.message?.let { msg->
                            callback.onTaskProcessFailure(msg)
                        }
                    }
                )
        } catch (e: Exception) {
            e.message?.let { msg->
                callback.onTaskProcessFailure(msg)
            }
        }
    }


    /**
     * 换脸视频-分类列表
     */
    @SuppressLint("CheckResult")
    fun getVideoFaceFusionCategory(callback: DressUpRequestCallback) {
        // This mirrors getPicFaceFusionCategory, using the video category endpoint.
        val videoFaceFusionCategoryObservable = dressUpRepository.videoFaceFusionCategory()

        try {
            videoFaceFusionCategoryObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        if(it!=null&&it.code==10000){
                            callback.onTaskProcessSucceed(it)
                        }else if(it!=null){
                            it.message?.let { msg->
                                callback.onTaskProcessFailure(msg)
                            }

                        }
                    },
                    Consumer {
                        it?.message?.let { msg->
                            callback.onTaskProcessFailure(msg)
                        }
                    }
                )
        } catch (e: Exception) {
            e.message?.let { msg->
                callback.onTaskProcessFailure(msg)
            }
        }
    }



    /**
     * 换脸视频-视频列表
     */
    @SuppressLint("CheckResult")
    fun getVideoFaceFusionList(
            pageNum:Int,
            pageSize:Int,
            categoryId: Int,
            callback: DressUpRequestCallback
    ) {
        // Argument order is reordered for the repository here as well: categoryId first, then
        // pageNum and pageSize.
        val videoFaceFusionListObservable = dressUpRepository.videoFaceFusionList(categoryId,pageNum,pageSize)

        try {
            videoFaceFusionListObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            Consumer {
                                if(it!=null&&it.code==10000){
                                    callback.onTaskProcessSucceed(it)
                                }else if(it!=null){
                                    it.message?.let { msg->
                                        callback.onTaskProcessFailure(msg)
                                    }
                                }
                            },
                            Consumer {
                                it?.message?.let { msg->
                                    callback.onTaskProcessFailure(msg)
                                }
                            }
                    )
        } catch (e: Exception) {
            // This catch covers only synchronous failures during subscription, as in the other
            // methods.
            e.message?.let { msg->
                callback.onTaskProcessFailure(msg)
            }
        }
    }

    /**
     * All four repositories are built from the same device id, app id and product info. Calling
     * init again replaces every instance, and later reads of the fields use the new ones.
     */
    fun init(strDeviceId: String, appId: Long, strProductInfo: String) {
        uploadFileRepository = UploadFileRepository(strDeviceId, appId, strProductInfo)
        imageEffectRepository = ImageEffectRepository(strDeviceId, appId, strProductInfo)
        getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, appId, strProductInfo)
        dressUpRepository = DressUpRepository(strDeviceId, appId, strProductInfo)
    }

    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var dressUpRepository: DressUpRepository
    /**
     * These are internal, so other code in the same module can reuse the instances that init
     * creates.
     */
    internal lateinit var imageEffectRepository: ImageEffectRepository
    internal lateinit var getResultAtOssRepository: GetResultAtOssRepository
}
