/*
 * Exposes remote picture, video, audio and text effects through one process-wide object that
 * reports results to callback objects. Most picture methods resize the input with judgeBitmap and
 * write it under filePath. They then look in the list stored under TEXT_TO_BITMAP_LIST for a
 * picture scoring above 0.9, and reuse its address when checkIfUrlExists confirms it; otherwise
 * they subscribe to an upload. The upload, or the reused address, feeds RxJava flatMap steps that
 * submit a task and poll it, and the final handlers run on the Android main thread. initialize
 * must run first, because it sets context, filePath and the repositories these flows read.
 */
package com.module.imageeffect

import com.module.imageeffect.repository.GetBaiduTransRepository
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.service.ResoluteValue
import com.module.imageeffect.util.EffectInterUtils
import com.module.imageeffect.entity.bean.FaceInfo
import com.module.imageeffect.service.EngineType
import com.module.imageeffect.service.PoemType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.service.GenderType
import java.io.IOException
import com.module.imageeffect.repository.GetResRepository
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.service.ContorlNetModelType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.service.CartoonType
import com.module.imageeffect.entity.ImageResult
import kotlin.math.max
import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.service.PorTraitstType
import android.graphics.BitmapFactory
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.ServerTimeRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DownloadFactory
import com.module.imageeffect.util.DraftManager
import com.module.imageeffect.util.EffectSpUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.io
import java.io.File
import java.io.FileNotFoundException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.jvm.internal.Ref

// 定义帮助类
/**
 * 图片效果模块的管理类(Manager class of the image effect module)
 * 核心业务
 * 功能：人脸融合，人脸/风格特效，补帧
 *
 * The lint suppression is needed because this object keeps a Context in a static field.
 * This silences Android lint's warning about static fields holding a Context or View. An object
 * lives as long as the process, so anything it holds is never freed.
 * Lint flags objects holding a Context for the process lifetime. Every flow that touches the
 * cached upload list reads context with !!, so it must be set before any call.
 * Singleton, so every field below is shared by all callers and all in-flight requests. context
 * must be set before any cartoon method runs, because those methods dereference it with !!.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
    /**
     * Key under which EffectSpUtils stores the list of uploaded bitmaps and their remote
     * addresses.
     * Both PorTraitStlTra and ageChanging2Image read and write the list under this key. An image
     * cached by one is therefore reused by the other.
     * This is the EffectSpUtils key for the saved list of previously uploaded pictures that
     * textToImage compares against.
     */
    internal const val TEXT_TO_BITMAP_LIST = "TEXT_TO_BITMAP_LIST"
    /**
     * Three separate rules in callbackExceptionDo map to this one prompt: "String should match
     * pattern", "Too long string" and "(220, ". Editing the text here changes what the user sees
     * for all three.
     */
    private const val UPLOAD_UNIT_PROMPT = "请排查上传单元是否正确"

    /**
     * Device id and product info are set only by initialize. They are kept so uploadFileRepository
     * can be rebuilt if it was never created.
     * Read only when uploadFileRepository is created; changing it afterwards does not affect an
     * existing repository.
     */
    internal var mStrDeviceId: String = ""
    internal var mStrProductInfo: String = ""

    private val mMapTaskState = HashMap<String, Boolean>()

    /**
     * 时差
     *
     * Local seconds minus the server's; repositories receive the negated value. -5 stays in place
     * until the server time arrives.
     * This is passed negated to the repository, so a value of 3000 arrives as -3000.
     */
    // 时间差
    var mDiff: Long = -5

    /**
     * UploadFileRepository
     */
    // 上传文件数据仓库(Upload file data repository)
    lateinit var uploadFileRepository: UploadFileRepository

    // 获取OSS结果数据仓库(Get result at OSS data repository)
    lateinit var getResultAtOssRepository: GetResultAtOssRepository

    /**
     * ImageEffectRepository
     *
     * Unlike uploadFileRepository, this is never created lazily and must be assigned before any
     * effect call.
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    // 图片效果数据仓库(Image effect data repository)
    //function request
    lateinit var imageEffectRepository: ImageEffectRepository

    /**
     * Must be assigned before UpLoadMaskImg or UpLoadOriginImg. Otherwise the access throws inside
     * their try and is reported as -1000.
     */
    // 去除水印请求处理对象(Remove watermark request processing object)
    lateinit var deWaterRequestProcess: DewaterRequestProcess

    /**
     * 文件路径
     *
     * Set only in init. Calling an image method before init throws because this is still
     * uninitialized.
     * Every flow writes its temporary images into this directory. Reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filePath: String

    // 去除水印数据仓库(Remove watermark data repository)
    lateinit var dewatermarkRepository: DewatermarkRepository

    /**
     * Only init touches this repository: it builds it and asks it once for the server time. No
     * other method here reads it, so after init it serves only that single request and its
     * retries.
     */
    private lateinit var serverTimeRepository: ServerTimeRepository

    /**
     * 上下文
     *
     * Must be set before douPai or dynamicPhoto is called, because both read it with !!.
     * Must be set before faceReplacement or faceStyleTransfer, which read it with !! to load the
     * cached upload list.
     * Must be set before PorTraitStlTra or ageChanging2Image. context!! is read outside their try
     * blocks, so a null context throws to the caller.
     * This is only dereferenced with !! in textToImage when a bitmap is given, so it must be set
     * before that call.
     */
    // 上下文对象(Context object)
    var context: Context? = null

    /**
     * 初始化方法(Initialization method)
     *
     * @param context 上下文对象(Context object)
     */
    @SuppressLint("CheckResult")
    fun init(context: Context, strDeviceId: String, strProductInfo: String) {
        // Each init call overwrites the stored list with an empty one. Pictures remembered before
        // a re-initialisation are therefore never matched again, and the first later call of each
        // flow uploads its picture anew. This write uses the context argument, not the field, so
        // it works even when init is called directly without initialize.
        EffectSpUtils.putList(context, TEXT_TO_BITMAP_LIST, java.util.ArrayList<PicUploadEntity>())
        // DraftManager is prepared with the same context. release further down is the only method
        // in this object that undoes this step; nothing else here touches DraftManager.
        DraftManager.INSTANCE.initialize(context)
        serverTimeRepository = ServerTimeRepository()
        // Example: if cacheDir is /x/cache, the temporary pictures land in /x/cache/temporary as
        // temp.jpg, temp2.jpg, frame0.png and so on. Only the path string is stored here; whether
        // the directory exists is left to BitmapUtil.bitmapToFile when a flow writes its first
        // file.
        filePath = context.cacheDir.path + File.separator + "temporary"
        // All five repositories and both factories below receive the same device id, product info
        // and the fixed offset -5. After this line the isInitialized checks in the effect methods
        // find uploadFileRepository already set, so their lazy branch is skipped.
        uploadFileRepository = UploadFileRepository(strDeviceId, -5L, strProductInfo)
        imageEffectRepository = ImageEffectRepository(strDeviceId, -5L, strProductInfo)
        dewatermarkRepository = DewatermarkRepository(strDeviceId, -5L, strProductInfo)
        getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, -5L, strProductInfo)
        deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -5L, strProductInfo)
        // DressUpFactory and DownloadFactory are configured in the same pass, so their requests
        // carry the same device id and product info as the repositories created just above.
        DressUpFactory.init(strDeviceId, -5L, strProductInfo)
        DownloadFactory.init(strDeviceId, -5L, strProductInfo)

        // This replaces the RxJava global error handler for the whole process, not only for this
        // module. Errors RxJava cannot deliver to a subscriber, for example those raised after a
        // chain was disposed, go to InitErrorHandler. Each init call installs a fresh instance,
        // and the last one installed is the one that receives them.
        RxJavaPlugins.setErrorHandler { InitErrorHandler(it) }

        // Repositories already exist with -5 above, so requests work before this reply arrives.
        // retry(3) resubscribes up to three more times before the error handler runs; either
        // handler rebuilds the repositories with the offset.
        serverTimeRepository.getServerTime_2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3)
            .subscribe(
                { InitSuccessHandler(strDeviceId, strProductInfo)(it) },
                { InitFallbackHandler(strDeviceId, strProductInfo)(it) }
            )
    }

    /**
     * 设置基础信息(Set basic information)
     */
    fun initialize(
        context: Context,
        strDeviceId: String,
        strProductInfo: String,
        xunjietupian: String = Const.backstageUrl,
        productId: String = Const.productId,
        version: String = Const.projectVersion,
        credits: String = Const.projectCredits,
        channel: String = Const.projectChannel
    ) {
        // Const is updated before init runs, so anything init builds that reads Const sees the new
        // backend address, product id, version, credits and channel. The defaults read Const when
        // the call is made, so an argument left out writes its current value back unchanged.
        Const.setBackstageUrl(xunjietupian)
        Const.setProductId(productId)
        Const.setProjectVersion(version)
        Const.setProjectCredits(credits)
        Const.setProjectChannel(channel)
        // context, mStrDeviceId and mStrProductInfo are assigned only here. init itself never sets
        // them. Calling init directly therefore leaves context null, and every flow that loads the
        // stored picture list fails on context!!.
        this.context = context
        mStrDeviceId = strDeviceId
        mStrProductInfo = strProductInfo
        // init receives the same context and strings that were just stored. The fields and the
        // repositories it builds therefore agree until one of them is changed later, for example
        // by a lazy rebuild that reads mDiff.
        init(context, strDeviceId, strProductInfo)
    }

    // 设置后台地址
    fun setComHeadParams(
        xunjietupian: String, productId: String, version: String, credits: String, channel: String
    ) {
        // Only Const changes here. context, the repositories and the stored picture list stay as
        // they are, and nothing is rebuilt, so objects that copied a value at construction keep
        // the old one.
        Const.backstageUrl = xunjietupian
        Const.productId = productId
        Const.projectVersion = version
        Const.projectCredits = credits
        Const.projectChannel = channel
    }

    /**
     * 新增用户信息
     */
    fun setComParams(uid: String, userToken: String, userName: String) {
        // Stores the signed-in user's id, token and name in Const. Nothing in this object reads
        // them back, and no check of the token happens here.
        Const.userId = uid
        Const.userToken = userToken
        Const.userName = userName
    }

    fun release() {
        // Only DraftManager is released. context, filePath, the repositories and the task-id map
        // stay set and are not cleared by this call.
        DraftManager.INSTANCE.release()
    }

    @Synchronized
    fun addRequestTaskId(strTaskId: String) {
        // Adding an id already present simply keeps it true. There is no counter, so a single
        // removeFinishedReqTaskId clears the id however many times it was added.
        mMapTaskState.put(strTaskId, true)
    }

    @Synchronized
    fun getReqTaskIdState(strTaskId : String) : Boolean{
        // An id never added, or already removed, yields false. Many flows' catch blocks report a
        // failure only when their id holder is still empty or this returns true. A non-empty id
        // that has been removed therefore stays silent there.
        return mMapTaskState[strTaskId] ?: false
    }

    /**
     * 移出已完成的任务id
     */
    @Synchronized
    fun removeFinishedReqTaskId(strTaskId: String) {
        // Removing an id that is not present leaves the map unchanged and raises no error.
        mMapTaskState.remove(strTaskId)
    }

    /**
     * 取消请求任务
     */
    fun cancelTask(requestTaskId: String) {
        // Cancelling only removes the id from the map. No RxJava chain is disposed, because the
        // flows here do not keep the Disposable returned by subscribe. Only code that consults
        // getReqTaskIdState notices the cancellation.
        removeFinishedReqTaskId(requestTaskId)
    }

    /**
     * 取消请求任务
     */
    fun cancelDewaterMark(requestTaskId: String) {
        // Watermark removal keeps its own task ids inside deWaterRequestProcess, apart from
        // mMapTaskState. cancelTask has no effect on those ids, and this method has no effect on
        // the other flows. Calling it before init throws UninitializedPropertyAccessException.
        deWaterRequestProcess.removeFinishedReqTaskId(requestTaskId)
    }

    // callback error judgement
    /**
     * Turns a service or transport error into the message shown to the user. Matching is a
     * case-sensitive substring test; the first rule that matches wins and other messages are
     * returned unchanged.
     */
    fun callbackExceptionDo(exception: String): String {
        // s is reassigned in each matching branch only so that it can be returned. Order decides
        // overlapping cases: "failed to connect" meets the "failed to conn" rule first and gets
        // the weak-signal text, so it never reaches the broader "connect" rule further down.
        var s = exception
        // Example: "Unable to resolve host example.org" returns the network-check prompt at once,
        // whatever else the message contains, because this is the first test.
        return if (s.contains("BEGIN_OBJECT") || s.contains("Unable to resolve host")) {
            "当前网络状态不佳,请检查网络后再操作"
        } else if (s.contains("authentication")) {
            "服务器连接失败异常,isVPN"
        } else if (s.contains("Invalid num_inference_steps")) {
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
            // Unmatched messages come back exactly as given, so raw exception text can reach
            // onTaskProcessFailure.
            return s
        }
    }

    /**
     * 验证接口返回的url是否是可以的
     */
    internal fun checkResultUrl(url: String): Boolean{
        return url.isNotEmpty() && url.contains("http")
    }

    // Picks the repository request that matches the dynamic photo type
    internal fun dynamicPhotoGetDynamicType(item1: String, item2: String?,  item3: DynamicType): Observable<TaskIdResult>{
        // item2 is passed first and item1 second in every branch. The when lists each DynamicType
        // value and has no else, so adding a value to the enum stops compilation until a branch is
        // added here.
        return when(item3){
            DynamicType.DynamicPhoto ->{
                imageEffectRepository.dynamicPhoto(item2, item1)
            }
            DynamicType.Ants ->{
                imageEffectRepository.ants(item2, item1)
            }
            DynamicType.OnlyYou -> {
                imageEffectRepository.onlyYou(item2, item1)
            }
            DynamicType.AiEyes -> {
                imageEffectRepository.aiEyes(item2, item1)
            }
        }
    }

    /**
     * Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so "0.5625" gives 0.56, "1.775" gives 1.78 and
     * "1.7777778" gives 1.78. An empty string gives 0f. Text BigDecimal cannot parse, such as
     * "NaN" or "Infinity", throws NumberFormatException.
     */
    internal fun formatTwo(number: String): Float {
        return if (TextUtils.isEmpty(number)) {
            0f
        } else {
            BigDecimal(number).setScale(2, 4)
                .toFloat()
        }
    }

    // Maps the sign style to its request value in Const.SIGN_TYPE
    internal fun getArtSignalType(type: ArtSignalType): String {
        // Each style maps to a fixed position from 0 to 28, so Const.SIGN_TYPE must hold at least
        // 29 entries. A shorter array throws ArrayIndexOutOfBoundsException for the later styles.
        // As in the dynamic-type switch, there is no else branch.
        return when (type) {
            ArtSignalType.HUMAN_HAND -> Const.SIGN_TYPE[0]
            ArtSignalType.ONE_BUSINESS -> Const.SIGN_TYPE[1]
            ArtSignalType.ONE_STROKE -> Const.SIGN_TYPE[2]
            ArtSignalType.CARTOON_IROUNDC -> Const.SIGN_TYPE[3]
            ArtSignalType.CONTINUOUS_COMMERCIAL -> Const.SIGN_TYPE[4]
            ArtSignalType.GRUMPY_WORD -> Const.SIGN_TYPE[5]
            ArtSignalType.BLACK_BODY -> Const.SIGN_TYPE[6]
            ArtSignalType.REGULAR_SCRIPT -> Const.SIGN_TYPE[7]
            ArtSignalType.FANGSONG -> Const.SIGN_TYPE[8]
            ArtSignalType.LINGXIN -> Const.SIGN_TYPE[9]
            ArtSignalType.RUNNING_SCRIPT -> Const.SIGN_TYPE[10]
            ArtSignalType.WILD_GOOSE_FLYING -> Const.SIGN_TYPE[11]
            ArtSignalType.STAR_HANDWRITTEN -> Const.SIGN_TYPE[12]
            ArtSignalType.ANCIENT_SEAL_SCRIPT -> Const.SIGN_TYPE[13]
            ArtSignalType.LARGE_SEAL_SCRIPT_CHARACTERS -> Const.SIGN_TYPE[14]
            ArtSignalType.SMALL_SEAL_SCRIPT_CHARACTERS -> Const.SIGN_TYPE[15]
            ArtSignalType.SIGNATURE_FONT -> Const.SIGN_TYPE[16]
            ArtSignalType.YUNXI_BROCADE_BOOK -> Const.SIGN_TYPE[17]
            ArtSignalType.LIGATURE_CURSIVE -> Const.SIGN_TYPE[18]
            ArtSignalType.PEN_BODY -> Const.SIGN_TYPE[19]
            ArtSignalType.ARTISTIC_STYLE -> Const.SIGN_TYPE[20]
            ArtSignalType.SCRIBBLE -> Const.SIGN_TYPE[21]
            ArtSignalType.GANODERMA_LUCIDUM -> Const.SIGN_TYPE[22]
            ArtSignalType.HARD_CURSIVE_SCRIPT -> Const.SIGN_TYPE[23]
            ArtSignalType.LARGE_CURSIVE_SCRIPT -> Const.SIGN_TYPE[24]
            ArtSignalType.LIANBI_ARTISTIC_CHARACTER -> Const.SIGN_TYPE[25]
            ArtSignalType.HYPHENATED_HANDWRITING -> Const.SIGN_TYPE[26]
            ArtSignalType.MAO_ZEDONG_FONT -> Const.SIGN_TYPE[27]
            ArtSignalType.HANDWRITING -> Const.SIGN_TYPE[28]
        }
    }

    /**
     * Example: 1080×1920 and 720×1280 both round to a ratio of 0.56, and the second is narrower,
     * so both come back as 720×1280. If any ratio differs after rounding, the input list itself is
     * returned unscaled. frameInsertion then rejects it with its own size check, unless the sizes
     * already matched.
     */
    internal fun getSameSizeBitmap(list: List<Bitmap>): List<Bitmap> {
        if (list.isEmpty()) {
            return list
        }
        // A new list is built, so the caller's list is never modified. Every element, the smallest
        // included, goes through zoomTargetSizeImg, and the result keeps the input order.
        val resultList = ArrayList<Bitmap>()
        val index = getMinSizeOfBitmap(list)
        if (index == -1) {
            return list
        }
        val targetWidth = list[index].width
        val targetHeight = list[index].height

        list.forEach {
            resultList.add(BitmapUtil.zoomTargetSizeImg(it, targetWidth, targetHeight))
        }
        return resultList
    }

    //如果有图片的宽高比和第一张不一样，返回-1
    //如果图片没问题，返回最小的图片的索引值
    private fun getMinSizeOfBitmap(list: List<Bitmap>): Int {
        // localSize starts at 0, so when no later picture is narrower the first one becomes the
        // target. Only width decides the minimum, and ties keep the earlier index.
        var localSize = 0
        var minBitmap: Bitmap
        if (list.isEmpty()) {
            return -1
        } else {
            //最小的Bitmap
            minBitmap = list[0]
        }
        //一个基准的尺寸比
        val baseFootageInWithAndHeight = list[0].width.toFloat() / list[0].height
        for (item in list.indices) {
            if (item == 0) continue
            //如果有图片的宽高比和基准不一样，直接吐回错误信息
            if (formatTwo((list[item].width.toFloat() / list[item].height).toString())
                != formatTwo(baseFootageInWithAndHeight.toString())
            ) {
                return -1
            } else if (list[item].width < minBitmap.width) {
                minBitmap = list[item]
                localSize = item
            }
        }
        return localSize
    }

    /**
     * Example: ("", "timeout") returns "timeout", while ("abc", "timeout") returns "abc". An id,
     * when one exists, takes precedence over the message.
     */
    internal fun getTaskIdResultException(taskId: String, exceptionMessage: String) =
        if (taskId.isEmpty()) exceptionMessage else taskId


    /**
     * 点图风格化
     */
    fun cartoonFaceImageModelScape(mBitmap: Bitmap, callback: RequestCallback, type: AlgoType, watermark: String) {
        // This branch runs only if init never assigned the repository, since init sets it
        // unconditionally. The offset passed is the current mDiff negated, so the default -5
        // arrives as 5.
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        // judgeBitmap receives 1920 as its limit, and its result is asserted non-null. A null
        // result throws NullPointerException straight to the caller, because this line sits
        // outside the try.
        val mScaleBmp = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // The file is always named temp.jpg in filePath, the name most single-picture flows here
        // also use, so each call writes over the previous one. A null result ends the flow with
        // one failure callback and no upload.
        val mBitmapFile = BitmapUtil.bitmapToFile(mScaleBmp, filePath, "temp.jpg") ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        // These Ref holders let the steps built below share mutable values. The same holder object
        // is handed to several steps, so a value written by one step is what a later step reads
        // when the stream reaches it, not a copy taken when the chain was built.
        val strUrl = Ref.ObjectRef<String>()
        strUrl.element = ""
        val tagTaskID = Ref.ObjectRef<String>()
        tagTaskID.element = ""
        val progress = Ref.IntRef()
        val time = Ref.LongRef()
        val mScaleworkId = Ref.ObjectRef<TaskIdResult?>()
        val textToBitmapParams = Ref.ObjectRef<PicUploadEntity?>()
        val upLoadfileOnNext: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(mBitmapFile, FileType.Photo)
        val textToBitmapParamsList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()

        // The cast yields null when nothing is stored under the key. The loop below is then
        // skipped, isShowCatchData stays false, and the upload branch is taken.
        textToBitmapParamsList.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST)
                as ArrayList<PicUploadEntity>?
        var isShowCatchData = false
        //缓存图片中找到跟当前图片内容基本一致的数据
        textToBitmapParamsList.element?.let { list ->
            for (index in 0 until list.size) {
                // Each stored entry is turned back into a Bitmap with getBitmap; a null result
                // throws NullPointerException here, outside the try. The scaled picture, not
                // mBitmap, is compared, so the comparison uses the same size that gets uploaded.
                // The first entry scoring above 0.9 wins, and later entries are not examined.
                val bitmapLocal = BitmapUtil.getBitmap(list[index].bitmap)!!
                val simPro = BitmapUtil.similarity(bitmapLocal, mScaleBmp)
                // 对应的缓存图片
                if (simPro > 0.9) {
                    isShowCatchData = true
                    strUrl.element = list[index].imageUrl ?: ""
                    break
                }
            }
        }
        // 默认缓存中没有该图片
        var getCatchCoteIsSuccess = false
        if (isShowCatchData) {
            // A stored address is reused only when checkIfUrlExists returns true. On false the
            // flow falls back to an upload while strUrl still holds the stale address at this
            // point. The lookup and this check run on the calling thread, before any scheduler is
            // involved.
            getCatchCoteIsSuccess = BitmapUtil.checkIfUrlExists(strUrl.element)
        }
        try {
            var img2ImageResult =
                if (getCatchCoteIsSuccess) {
                    // The cached address stands in for the upload's report.
                    Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, strUrl.element))
                        .observeOn(Schedulers.io())
                } else {
                    // CartoonFaceUploadProgress receives the same strUrl, textToBitmapParams, list
                    // and progress holders that the later steps see. Its doOnNext runs on the main
                    // thread because of the observeOn directly before it, then the stream moves
                    // back to io.
                    val uploaded = CartoonFaceUploadProgress(strUrl, textToBitmapParams, mScaleBmp,
                        textToBitmapParamsList, progress, callback)
                    upLoadfileOnNext
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { uploaded(it) }
                        .observeOn(Schedulers.io())
                }

            // The four step objects are built before anything is subscribed. They hold only
            // references, so the values they use are those present when the stream reaches them.
            // tagTaskID is shared by the poll step, both handlers and the catch block below.
            val submit = CartoonFaceSubmitTask(type, watermark)
            val poll = CartoonFacePoll(time, mScaleworkId, tagTaskID, callback)
            val result = CartoonFaceProgress(tagTaskID, callback, progress)
            val error = CartoonFaceError(tagTaskID, callback)
            // Every item the chosen source emits flows into submit, and each submitted item flows
            // into poll. Which progress items actually start a task is decided inside
            // CartoonFaceSubmitTask. The Disposable returned by subscribe is not kept.
            img2ImageResult
                .flatMap { submit(it) }
                .flatMap { poll(it) }
                .observeOn(AndroidSchedulers.mainThread())     //主线程
                .subscribe({ result(it) }, { error(it) })
        } catch (e: Exception) {
            (e.message ?: e.toString()).let {
                // A tag that is non-empty and no longer registered means the task was cancelled
                // through cancelTask, so nothing is reported. While the tag is still empty, any
                // message is reported after translation.
                if (tagTaskID.element.isEmpty() || getReqTaskIdState(tagTaskID.element)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
                }
            }
        }
    }

    /**
     * api去水印
     * @param originalImage 原图
     * @param maskImage 水印遮罩图
     * @param callback 任务结果回调
     */
    fun deWatermark(originalImage: File, maskImage: File, callback: RequestCallback) {
        // Both files go up exactly as given. This flow does no resizing and does not consult the
        // stored picture list, so the same picture is uploaded again on every call.
        val originImageUrl = Ref.ObjectRef<String>()
        originImageUrl.element = ""
        val watermarkImageUrl = Ref.ObjectRef<String>()
        watermarkImageUrl.element = ""
        val mProgressPercent = Ref.IntRef()
        val mTaskIdEntity = Ref.ObjectRef<TaskIdResult>()
        // 实例化仓库
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        // Both upload observables are built at once, but only uploadO is subscribed directly. The
        // mask observable is handed to DeWatermarkResult2 and runs inside the flatMap, once for
        // each item the original's upload emits.
        val uploadO = uploadFileRepository.uploadFile(originalImage, FileType.Photo)
        val mOssWatermarkO =
            uploadFileRepository.uploadFile(maskImage, FileType.Photo)
        try {
            val origin = DeWatermarkResult1(originImageUrl, mProgressPercent, callback)
            val mask = DeWatermarkResult2(mOssWatermarkO)
            val masked = DeWatermarkResult3(watermarkImageUrl, mProgressPercent, callback)
            val submit = DeWatermarkResult4(originImageUrl, watermarkImageUrl)
            val poll = DeWatermarkPolling(mTaskIdEntity)
            val result = DeWatermarkResult6(callback, mProgressPercent)
            // Order: original upload, mask upload, task submission with both addresses, then
            // polling. originImageUrl and watermarkImageUrl are holders shared between the
            // progress steps and the submit step, and mProgressPercent is shared with the result
            // handler.
            uploadO
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnNext { origin(it) }
                .observeOn(io())
                .flatMap { mask(it) }
                .doOnNext { masked(it) }
                .observeOn(io())
                .flatMap { submit(it) }
                .flatMap { poll(it) }
                .observeOn(mainThread())
                .subscribe({ result(it) }, { DeWatermarkResult7(callback)(it) })
        } catch (e: Exception) {
            // There is no task-id check here. Any synchronous exception with a message is
            // reported, and one whose message is null is dropped without a callback.
            if(e.message!= null) callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
        }
    }

    /**
     * The file is uploaded unchanged. The decoded full-size picture is what gets compared with the
     * stored list and handed to the upload step, so no judgeBitmap limit applies in this flow.
     */
    fun PorTraitStlTra(
        image: File,
        porTraitstType: PorTraitstType,
        style_id: String,
        callback: RequestCallback,
        watermark: String
    ) {
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        var urlExists = false
        val url = Ref.ObjectRef<String?>()
        url.element = ""
        val lastProgress = Ref.IntRef()
        val uploadFileProgressInfoObservable = uploadFileRepository.uploadFile(
            image,
            FileType.Photo
        )
        val taskIdResult = Ref.ObjectRef<TaskIdResult>() // taskid的对象
        val picList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val picEntity = Ref.ObjectRef<PicUploadEntity?>() //上传图片列表对象
        val uri_png = Ref.ObjectRef<Bitmap?>()
        // decodeFile returns null for a file it cannot decode. The !! in the loop below then
        // throws NullPointerException to the caller, though only when the stored list has at least
        // one entry.
        uri_png.element = BitmapFactory.decodeFile(image.absolutePath)

        //校验是否上传过
        picList.element = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        picList.element?.let { picList ->
            for (i in picList.indices) {
                //判断两张图片的特征
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(picList.get(i).bitmap)!!, uri_png.element!!) > 0.9) {
                    url.element = picList.get(i).imageUrl
                    urlExists = true
                    break
                }
            }
        }
        if (urlExists) {
            // url.element!! assumes the matched entry had an address. A null imageUrl throws
            // NullPointerException here, outside the try, before any chain is built.
            urlExists = BitmapUtil.checkIfUrlExists(url.element!!)
        }
        try {
            // On a cache hit the cached url stands in for the upload's report, so the request
            // flatMap runs once with it.
            val uploadedObservable: Observable<UploadFileProgressInfo> = if (urlExists) {
                // already uploaded: skip the upload and go straight to the request
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, url.element!!))
                    .observeOn(Schedulers.io())
            } else {
                uploadFileProgressInfoObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(PorTraitStlTraUpload(url, picEntity, uri_png, picList, lastProgress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            uploadedObservable
                .flatMap(PorTraitStlTraSubmit(porTraitstType, style_id, url, watermark)::invoke)
                .flatMap(PorTraitStlTraPoll(taskIdResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PorTraitStlTraOnResult(callback, lastProgress)::invoke, PorTraitStlTraOnError(callback)::invoke)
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
        // request and 100 on the result.
        callback.onProgress(50)
        // The file goes straight to the repository with no resizing, no picture lookup and no
        // upload step, and ages is passed through as given. onProgress(50) above runs before the
        // request is built and outside any try.
        val resultObservable = imageEffectRepository.ageChange(
            image,
            ages,
        )
        try {
            resultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AgeChangeOnResultFirst(callback)::invoke,
                    AgeChangeOnErrorFirst(callback)::invoke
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
        // The 1920-limited copy is written to temp.jpg. The same copy is compared with the stored
        // pictures and handed to the upload step, so what is cached matches what is uploaded.
        val image = BitmapUtil.bitmapToFile(judgeBitmap, filePath, "temp.jpg")
        if (image == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        val url = Ref.ObjectRef<String?>()
        url.element = ""
        val lastProgress = Ref.IntRef()
        val id = Ref.ObjectRef<String>()
        id.element = ""

        val uploadFileProgressInfoObservable = uploadFileRepository.uploadFile(
            image,
            FileType.Photo
        )
        val taskIdResult = Ref.ObjectRef<TaskIdResult>() // taskid的对象
        val picList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val picEntity = Ref.ObjectRef<PicUploadEntity?>() //上传图片列表对象

        //校验是否上传过
        picList.element = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        picList.element?.let { picList ->
            for (i in picList.indices) {
                //判断两张图片的特征
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(picList.get(i).bitmap)!!, judgeBitmap) > 0.9) {
                    // The address is copied as it is stored. A null imageUrl makes the
                    // url.element!! in the following check throw outside the try.
                    url.element = picList.get(i).imageUrl
                    urlExists = true
                    break
                }
            }
        }
        if (urlExists) {
            urlExists = BitmapUtil.checkIfUrlExists(url.element!!)
        }
        try {
            val uploadedObservable: Observable<UploadFileProgressInfo> = if (urlExists) {
                // already uploaded: skip the upload and go straight to the request
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, url.element!!))
                    .observeOn(Schedulers.io())
            } else {
                uploadFileProgressInfoObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(AgeChanging2ImageUpload(url, picEntity, judgeBitmap, picList, lastProgress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            // The task id is registered as "<task_id>agepic" before polling. From then on, a
            // false getReqTaskIdState(id) means the task is treated as cancelled.
            uploadedObservable
                .flatMap(AgeChanging2ImageSubmit(url, ages, aimodel, watermark)::invoke)
                .flatMap(AgeChanging2ImageResult(taskIdResult, id, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AgeChanging2ImageProgress(id, callback, lastProgress)::invoke, AgeChanging2ImageError(id, callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                // Once the id holder has been filled, a failure is reported only while that id is
                // still registered. Before then, any message is reported.
                if (id.element.isEmpty() || getReqTaskIdState(id.element)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
                }
            }
        }
    }

    fun ageChanging2Video(
        mBitmap: Bitmap,
        file: File?,
        targetFile: File?,
        callback: RequestCallback,
        watermark: String
    ) {
        //实例化上传文件  获取到图片list
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(
                mStrDeviceId, -mDiff,
                mStrProductInfo
            )
        }

        // The limit applies to the face picture only. The background and music files are handed to
        // their own steps as given.
        val maxEdgeLength = 1920
        val getBitmap = BitmapUtil.judgeBitmap(mBitmap, maxEdgeLength)!!

        val filePic = BitmapUtil.bitmapToFile(getBitmap, filePath, "temp.jpg")
        if (filePic == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        val strUrl = Ref.ObjectRef<String>()
        strUrl.element = ""
        val strFileUrl = Ref.ObjectRef<String>()
        strFileUrl.element = ""
        val strTargetFileUrl = Ref.ObjectRef<String>()
        strTargetFileUrl.element = ""
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""
        val nProgress = Ref.IntRef()

        val uploadFile = uploadFileRepository.uploadFile(filePic, FileType.Photo)
        val nAgeChangingResp = Ref.ObjectRef<TaskIdResult>()
        val similarPics = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        val picUploadEntity = Ref.ObjectRef<PicUploadEntity>()

        // This runs outside the try. If context or filePath was never set, the exception reaches
        // the caller instead of the callback. A null list skips the similarity check, and the
        // upload always runs.
        similarPics.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        var isSimilar = false
        similarPics.element?.let { similarPics ->
            for (index in similarPics.indices) {
                //图片转换
                val bitmapSimilar = BitmapUtil.getBitmap(similarPics[index].bitmap)!!
                //相似度大于90%
                if (BitmapUtil.similarity(bitmapSimilar, getBitmap) > 0.9) {
                    //赋值URL
                    strUrl.element = similarPics[index].imageUrl ?: ""
                    // The first stored entry above 0.9 wins, and a null address becomes an empty
                    // string. An empty string then fails the existence check, which sends the flow
                    // to the upload branch.
                    isSimilar = true
                    break
                }
            }
        }
        //判断url是否存在
        val isExists = if (isSimilar) BitmapUtil.checkIfUrlExists(strUrl.element) else false

        try {
            // When a stored picture scores above 0.9 and its URL still answers, the upload is
            // skipped. A single event with the stored URL stands in for it.
            val observableUrl = if (isExists) {
                //图片已存在，直接返回
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, strUrl.element))
                    .observeOn(Schedulers.io())
            } else {
                // On this path the doOnNext step runs on the main thread and receives strUrl, the
                // picture and the list holder, so any address it records is visible to the
                // background, music and submit steps that follow.
                uploadFile
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(AgeChanging2VideoUpload(strUrl, picUploadEntity, getBitmap, similarPics, nProgress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }

            // file (the background) and targetFile (the music) may be null; each then passes an
            // empty url on.
            observableUrl
                .flatMap(AgeChanging2VideoBackgroundUpload(file)::invoke)
                .doOnNext(AgeChanging2VideoBackgroundProgress(strFileUrl, nProgress, callback)::invoke)
                .flatMap(AgeChanging2VideoMusicUpload(targetFile)::invoke)
                .doOnNext(AgeChanging2VideoMusicProgress(strTargetFileUrl, nProgress, callback)::invoke)
                //提交任务
                .flatMap(AgeChanging2VideoDewatermark(strUrl, strFileUrl, strTargetFileUrl, watermark)::invoke)
                .flatMap(AgeChangingTaskIdHandler(nAgeChangingResp, strTaskId, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AgeChangingSuccessHandler(strTaskId, callback, nProgress)::invoke, AgeChangingErrorHandler(strTaskId, callback)::invoke)
        } catch (e: Exception) {
            val strErrMsg: String? = e.message
            // Reported only when the message is non-null and either no task id was stored yet or
            // the id is still registered.
            if (strErrMsg != null && (strTaskId.element.isEmpty() || getReqTaskIdState(strTaskId.element))) {
                callback.onTaskProcessFailure(callbackExceptionDo(strErrMsg))
            }
        }
    }


    /**
     * There is no try here, so an exception thrown while building or subscribing reaches the
     * caller instead of the callback. The request runs on io and both handlers run on the main
     * thread.
     */
    fun aiDrawCategory(categoryId: Int, callback: RequestAiDrawCategoryCallback) {
        imageEffectRepository.aiDrawCategory(categoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AiDrawCategorySuccess(callback)::invoke, AiDrawCategoryFailure(callback)::invoke)
    }

    fun aiDrawTemplate(
        categoryId: Int,
        templateId: Int,
        callback: RequestAiDrawTemplateCallback
    ) {
        // Same shape as aiDrawCategory: no upload, no progress and no try around the subscription.
        imageEffectRepository.aiDrawTemplate(categoryId, templateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AiDrawTemplateSuccess(callback)::invoke, AiDrawTemplateFailure(callback)::invoke)
    }

    fun aiDrawResult(url: String, callback: RequestAiDrawResultCallback) {
        // The address is passed to the repository unchanged and is not checked with checkResultUrl
        // first; the result and failure handlers run on the main thread.
        imageEffectRepository.aiDrawResult(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AiDrawResultSuccess(callback)::invoke, AiDrawResultFailure(callback)::invoke)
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
        // strUrl stays empty on the text-only path. On the picture path it is filled either by the
        // cache hit below or through the upload step, which receives the same holder.
        val strUrl = Ref.ObjectRef<String>()
        strUrl.element = ""
        val nProgress = Ref.IntRef()
        val nAiPaintingResp = Ref.ObjectRef<TaskIdResult>()
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""
        val bIsCompleted = Ref.BooleanRef()
        val similarPics = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val picUploadEntity = Ref.ObjectRef<PicUploadEntity>()
        val scaledBitmap = Ref.ObjectRef<Bitmap>()

        // drawTypeF becomes true only when a bitmap was given, a stored picture matched, and its
        // address still exists. It then selects the reused-address branch instead of the upload.
        var drawTypeF = false

        var observableUpLoadPic: Observable<UploadFileProgressInfo>? = null


        //图生图
        if (bitmap != null) {
            // The limit is the larger requested side. Example: width 512 and height 768 give
            // judgeBitmap a limit of 768. The result is nullable and is asserted non-null on the
            // next line, outside the try.
            scaledBitmap.element = BitmapUtil.judgeBitmap(bitmap, max(width, height))
            val file = BitmapUtil.bitmapToFile(scaledBitmap.element!!, filePath, "temp.jpg")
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
            // The upload observable is built only on the picture path. Without a bitmap,
            // observableUpLoadPic stays null and the text-only branch below is chosen.
            observableUpLoadPic = uploadFileRepository.uploadFile(file, FileType.Photo)

            //返回业务使用
            similarPics.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
            var isSimilar = false
            val similarList = similarPics.element
            if (similarList != null) {
                for (index in similarList.indices) {
                    //图片转换
                    val bitmapSimilar = BitmapUtil.getBitmap(similarList[index].bitmap)!!
                    //相似度大于90%
                    if (BitmapUtil.similarity(bitmapSimilar, scaledBitmap.element) > 0.9) {
                        //赋值URL
                        strUrl.element = similarList[index].imageUrl ?: ""
                        isSimilar = true
                        break
                    }
                }
            } else {
                // A missing stored list is replaced by an empty one, so the upload step is given a
                // non-null list holder instead of null.
                similarPics.element = ArrayList()
            }
            //判断url是否存在
            if (isSimilar)
                drawTypeF = BitmapUtil.checkIfUrlExists(strUrl.element)
        }

        // strUrl is read when this flatMap runs, after the upload step assigned it, not
        // when the chain is built. Without a source bitmap strUrl stays empty.
        val request = AiPaintingRequest(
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
        try {
            //假如有observableUpLoadPic 传值生图
            val observablePainting = if (observableUpLoadPic != null) {
                // The upload path observes on the main thread for the progress step and switches
                // back to io before the painting request, so the network work in request::invoke
                // never runs on the main thread.
                if (drawTypeF) {
                    //图生图模型存在，直接返回
                    Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, strUrl.element))
                        .observeOn(Schedulers.io())
                } else {
                    observableUpLoadPic
                        .subscribeOn(Schedulers.io())!!
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(AiPaintingUploadProgress(strUrl, picUploadEntity, scaledBitmap, similarPics, nProgress, callback)::invoke)
                        .observeOn(Schedulers.io())
                }
                //反之文生图
            } else {
                // No source bitmap was given, so the request carries no source picture.
                nProgress.element = 8
                // One default item makes AiPaintingRequest run exactly once, with strUrl still
                // empty. The shared progress value was set to 8 on the line above.
                Observable.just(UploadFileProgressInfo())
            }

            //第一步  绘画生成任务
            observablePainting
                .flatMap(request::invoke)
                .flatMap(AiPaintingTaskIdHandler(nAiPaintingResp, strTaskId, callback, bIsCompleted)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AiPaintingProgressHandler(strTaskId, callback, nProgress)::invoke, AiPaintingErrorHandler(strTaskId, bIsCompleted, callback)::invoke)
        } catch (e: Exception) {
            val strErrMsg: String? = e.message
            if (strErrMsg != null) {
                // bIsCompleted starts false, so an exception caught here is reported unless
                // AiPaintingTaskIdHandler has already set it to true; after that, only a
                // still-registered id is reported.
                if (getReqTaskIdState(strTaskId.element) || !bIsCompleted.element) {
                    callback.onTaskProcessFailure(callbackExceptionDo(strErrMsg))
                }
            }
        }
    }

    fun aiPaintingForParm(
        bitmap: Bitmap?,
        param_extra: String,
        paintingType: Int,
        watermark: String,
        callback: RequestCallback
    ){
        val strNewTaskId = Ref.ObjectRef<String>()
        strNewTaskId.element = ""
        val c = Ref.IntRef()
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        val uploadResult = Ref.ObjectRef<String>()
        uploadResult.element = ""
        val history = Ref.ObjectRef<PicUploadEntity?>()
        var aiPaintingParmResult: Observable<UploadFileProgressInfo>? = null

        val modiBitmap = Ref.ObjectRef<Bitmap?>()
        val historyList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val bIsCache = Ref.BooleanRef()
        var bUrlExists = false
        if (bitmap != null) {
            // The limit is fixed at 1024, unlike aiPainting, which uses the larger of the
            // requested width and height.
            modiBitmap.element = BitmapUtil.judgeBitmap(bitmap,1024)

            val file = BitmapUtil.bitmapToFile(
                modiBitmap.element!!,
                filePath ,
                "temp.jpg"
            )
            if (file == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            if (!::uploadFileRepository.isInitialized) {
                uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff,mStrProductInfo)
            }
            aiPaintingParmResult = uploadFileRepository.uploadFile(file, FileType.Photo)

            historyList.element = EffectSpUtils.getObject(
                context!!,
                TEXT_TO_BITMAP_LIST
            ) as ArrayList<PicUploadEntity>?

            // reuse the url of a similar picture that was uploaded before
            var bSuccess = false
            // The lookup runs only when the stored list exists, is non-empty, and its first entry
            // has an address. Otherwise the else branch replaces the list with a new empty one, so
            // stored entries are not passed to the upload step in this call.
            if (historyList.element != null && historyList.element!!.size > 0 && !TextUtils.isEmpty(historyList.element!![0].imageUrl)) {
                for (i in 0 until historyList.element!!.size) {
                    val bitmap1 = BitmapUtil.getBitmap(historyList.element!![i].bitmap)
                    if (BitmapUtil.similarity(bitmap1!!, modiBitmap.element!!) > 0.9) {
                        bSuccess = true
                        uploadResult.element = historyList.element!![i].imageUrl ?: ""
                        break
                    }
                }
            } else {
                historyList.element = ArrayList()
            }
            // && skips the network check entirely when nothing matched, so a miss costs no request
            // before the upload.
            bUrlExists = bSuccess && BitmapUtil.checkIfUrlExists(uploadResult.element)
        }

        try {
            val result = if (aiPaintingParmResult != null) {
                // When the cached url still exists, the upload stream is never subscribed and a
                // single item with that url triggers the paint request.
                if (bUrlExists) {
                    // the picture is already on the server, skip the upload
                    Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, uploadResult.element))
                        .observeOn(Schedulers.io())
                } else {
                    // remember the uploaded picture for later requests
                    aiPaintingParmResult.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(AiPaintingForParmUploadHandler(uploadResult, history, modiBitmap, historyList, c, callback)::invoke)
                        .observeOn(Schedulers.io())
                }
            } else {
                // Without a bitmap, the shared counter starts at 8 and a single default item
                // triggers the request with uploadResult still empty.
                c.element = 8
                Observable.just(UploadFileProgressInfo())
            }
            // From the task id on, a non-empty tag marks the task as submitted.
            result
                .flatMap(AiPaintingForParmRequestHandler(param_extra, uploadResult, paintingType, watermark)::invoke)
                .flatMap(AiPaintingForParmTaskIdHandler(taskIdResult, strNewTaskId, callback, bIsCache)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AiPaintingForParmProgressHandler(strNewTaskId, callback, c)::invoke, AiPaintingForParmErrorHandler(strNewTaskId, bIsCache, callback)::invoke)
        }catch(e:Exception){
            val message = e.message
            // bIsCache starts false, so an exception caught here is reported unless
            // AiPaintingForParmTaskIdHandler has already set it; after that, only a
            // still-registered id is reported.
            if (message != null && (getReqTaskIdState(strNewTaskId.element) || !bIsCache.element)) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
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
        val strNewTaskId = Ref.ObjectRef<String>()
        strNewTaskId.element = ""
        val c = Ref.IntRef()
        val imageResult = Ref.ObjectRef<ImageResult>()
        val uploadResult = Ref.ObjectRef<String>()
        uploadResult.element = ""
        val maskUrl = Ref.ObjectRef<String?>()
        maskUrl.element = ""
        val strImageUrls = Ref.ObjectRef<ArrayList<String>>()
        strImageUrls.element = arrayListOf()
        val history = Ref.ObjectRef<PicUploadEntity>()
        val modiBitmapInitImage = Ref.ObjectRef<Bitmap>()
        val historyList = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        val bIsCache = Ref.BooleanRef()
        val maskFile = Ref.ObjectRef<File?>()

        // Both the picture and the optional mask go through judgeBitmap with a limit of 768, the
        // lowest limit in this object.
        modiBitmapInitImage.element = BitmapUtil.judgeBitmap(mBitmap,768)

        val file = BitmapUtil.bitmapToFile(
                modiBitmapInitImage.element!!,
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
        // The upload observable is built before the mask is handled. A mask write failure below
        // returns after building it, but before anything is subscribed.
        val aiPaintingParmResult = uploadFileRepository.uploadFile(file, FileType.Photo)
        val historyStored = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        var bSuccess = false

        if (historyStored != null) {
            historyList.element = historyStored
            for (i in 0 until historyList.element!!.size) {
                //We need to compare our pictures,if the input picture is similar to the historical picture, then not send to server one again
                val bitmap1 = BitmapUtil.getBitmap(historyList.element!![i].bitmap)
                if (BitmapUtil.similarity(bitmap1!!, modiBitmapInitImage.element) > 0.9) {
                    bSuccess = true
                    uploadResult.element = historyList.element!![i].imageUrl ?: ""
                    // On a hit, the reused address is added to strImageUrls here. On the upload
                    // path the list starts empty and is handed to the upload step through the same
                    // holder.
                    strImageUrls.element.add(uploadResult.element)
                    break
                }
            }
        } else {
            historyList.element = ArrayList()
        }

        val bUrlExists = bSuccess && BitmapUtil.checkIfUrlExists(uploadResult.element)

        // The mask is optional. Without one, maskFile stays null and the mask step receives a
        // holder with no file in it.
        if (mBitmapMask != null) {
            val maskBitmap = BitmapUtil.judgeBitmap(mBitmapMask, 768)
            if (BitmapUtil.bitmapToFile(maskBitmap!!, filePath, "inpaintmask.jpg") == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // maskFile is built from the name just written, not from the File that bitmapToFile
            // returned. Both places must therefore keep the name inpaintmask.jpg.
            maskFile.element = File(filePath, "inpaintmask.jpg")
        }

        try {
            val uploaded = if (bUrlExists) {
                // the picture is already on the server, skip the upload
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, uploadResult.element))
                    .observeOn(Schedulers.io())
            } else {
                // remember the uploaded picture for later requests
                aiPaintingParmResult!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(AiPaintv2ProgressHandler(uploadResult, strImageUrls, history, modiBitmapInitImage, historyList, c, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            // Chain order: picture upload or reused address, mask upload, task creation with
            // sixteen arguments, then polling by task id. maskUrl is shared between the mask
            // progress step and the task-creation step.
            uploaded
                .flatMap(AiPaintv2UploadMaskFunction(maskFile)::invoke)
                .doOnNext(AiPaintv2MaskProgressHandler(maskUrl, c, callback)::invoke)
                .flatMap(AiPaintv2CreateTaskFunction(
                        strImageUrls, maskUrl, prompt, negative_prompt, model, sampling,
                        mWidth, mHeight, mSteps, mSeed, mPriorityUseSDModel, mBatch_Size, mN_Iter,
                        mRestore_Faces, mTilting, watermark
                    ))
                .flatMap(AiPaintv2TaskIdHandler(imageResult, strNewTaskId, callback, bIsCache)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AiPaintv2ResultHandler(strNewTaskId, callback, c)::invoke, AiPaintv2ErrorHandler(strNewTaskId, bIsCache, callback)::invoke)
        } catch (e: Exception) {
            val message = e.message
            if (message != null && (getReqTaskIdState(strNewTaskId.element) || !bIsCache.element)) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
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
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        val c = Ref.IntRef()
        try {
            // run only returns the subscribeOn result. With no observeOn before the flatMap, the
            // poller runs on the io scheduler that also carries the request.
            imageEffectRepository.artSignature(artSignalType,signTxt,txtColor,strokecolor,backgroundColor).run { subscribeOn(Schedulers.io()) }
                .flatMap(ArtSignatureResultPoller(taskIdResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ArtSignatureResultProgress(callback, c)::invoke, ArtSignatureResultError(callback)::invoke)
        }catch(e:Exception){
            // No task-id check: any synchronous exception with a message is reported after
            // translation through callbackExceptionDo.
            e.message?.run {
                callback.onTaskProcessFailure(callbackExceptionDo(this))
            }
        }
    }

    /**
     * 获得排版参数的文字图片打包的参数的集合jsondatabody
     */
    fun artSignatureList(artSignalType: ArtSignalType,
                         signTxt: String,
                         txtColor: String,
                         strokecolor: String,
                         backgroundColor: String,
                         callback: RequestCallback) {
        val progress = Ref.IntRef()
        val resident = Ref.ObjectRef<TaskIdResult>()
        try {
            // Same request and polling shape as artSignature. The difference is the result
            // handler, which also receives artSignalType.
            val mSubscribe =
                imageEffectRepository.artSignature(artSignalType, signTxt, txtColor, strokecolor, backgroundColor)
                    .subscribeOn(Schedulers.io())
                    .flatMap(ArtSignatureListPoller(resident)::invoke)
                    .observeOn(AndroidSchedulers.mainThread())
                    // The result url reaches the callback with "&#" and the sign type appended.
                    .subscribe(ArtSignatureListProgress(callback, artSignalType, progress)::invoke, ArtSignatureListError(callback)::invoke)
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }

    }

    /**
     *  2d卡通头像
     */
    fun cartoonFace2Image(mBitmap: Bitmap, callback: RequestCallback, type: CartoonType, watermark: String) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val mScaleBmp = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val mBitmapFile = BitmapUtil.bitmapToFile(mScaleBmp, filePath, "temp.jpg") ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val strUrl = Ref.ObjectRef<String>()
        strUrl.element = ""
        val strTaskID = Ref.ObjectRef<String>()
        strTaskID.element = ""
        val progress = Ref.IntRef()
        val mWidth = Ref.LongRef()
        val mScaleworkId = Ref.ObjectRef<TaskIdResult>()
        val upLoadfileOnNext: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(mBitmapFile, FileType.Photo)
        // Example: animeHead sends cartoonanime_head, animeSegment sends cartoonanime_segment, and
        // every other CartoonType sends cartoonanime.
        val uiStrProductTintColor = when (type) {
            CartoonType.animeHead -> "cartoonanime_head"
            CartoonType.animeSegment -> "cartoonanime_segment"
            else -> "cartoonanime"
        }
        val textToBitmapParamsList = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        val textToBitmapParams = Ref.ObjectRef<PicUploadEntity>()

        // The stored list is read with context!!, outside the try. A null result skips the lookup
        // and sends the flow to the upload branch.
        textToBitmapParamsList.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST)
                as ArrayList<PicUploadEntity>?
        var isShowCatchData = false
        //缓存图片中找到跟当前图片内容基本一致的数据
        textToBitmapParamsList.element?.let { textToBitmapParamsList ->
            for (index in 0 until textToBitmapParamsList.size) {
                val bitmapLocal = BitmapUtil.getBitmap(textToBitmapParamsList[index].bitmap)!!
                val simPro = BitmapUtil.similarity(bitmapLocal, mScaleBmp)
                // 对应的缓存图片
                if (simPro > 0.9) {
                    isShowCatchData = true
                    strUrl.element = textToBitmapParamsList[index].imageUrl ?: ""
                    break
                }
            }
        }

        // 默认缓存中没有该图片
        var getCatchCoteIsSuccess = false
        if (isShowCatchData) {
            // The stored address is reused only when checkIfUrlExists confirms it. This check runs
            // on the calling thread before anything is subscribed.
            getCatchCoteIsSuccess = BitmapUtil.checkIfUrlExists(strUrl.element)
        }
        try {
            var img2ImageResult =
                if (getCatchCoteIsSuccess) {
                    // The cached address stands in for the upload's report.
                    Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, strUrl.element))
                        .observeOn(Schedulers.io())
                } else {
                    upLoadfileOnNext
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(CartoonFace2ImageUpload(strUrl, textToBitmapParams, mScaleBmp, textToBitmapParamsList, progress, callback)::invoke)
                        .observeOn(Schedulers.io())
                }

            // Polling gives up after two minutes.
            val mSubscribeLIst =
                img2ImageResult
                    .flatMap(CartoonFace2ImageSubmit(uiStrProductTintColor, strUrl, watermark)::invoke)
                    .flatMap(CartoonFace2ImageResult2(mWidth, mScaleworkId, strTaskID, callback)::invoke)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CartoonFace2ImageResult3(strTaskID, callback, progress)::invoke, CartoonFace2ImageResult4(strTaskID, callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                if (strTaskID.element.isEmpty() || getReqTaskIdState(strTaskID.element)) {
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
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val strUrl = Ref.ObjectRef<String?>()
        strUrl.element = ""
        val strTaskID = Ref.ObjectRef<String>()
        strTaskID.element = ""
        val progress = Ref.IntRef()
        val mScaleworkId = Ref.ObjectRef<TaskIdResult>()
        // The video is uploaded as FileType.MP4 whatever its real format. It is never compared
        // with the stored picture list, so every call uploads it again.
        val upLoadfileOnNext: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(originalVideo, FileType.MP4)
        try {
            val mSubscribeLIst =
                upLoadfileOnNext
                    .subscribeOn(Schedulers.io())       //子线程
                    .observeOn(AndroidSchedulers.mainThread())     //主线程
                    //子线程回调主线程填充进度
                    .doOnNext(CartoonFace2VideoResult1(strUrl, progress, callback)::invoke)
                    .observeOn(Schedulers.io())
                    .flatMap(CartoonFace2VideoResult2(strUrl, watermark)::invoke)
                    .flatMap(CartoonFace2VideoResult3(mScaleworkId, strTaskID, callback)::invoke)
                    .observeOn(AndroidSchedulers.mainThread())     //主线程
                    .subscribe(CartoonFace2VideoResult4(strTaskID, callback, progress)::invoke, CartoonFace2VideoResult5(strTaskID, callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                if (strTaskID.element.isEmpty() || getReqTaskIdState(strTaskID.element)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
                }
            }
        }
    }

    fun changeHair(mBitmap: Bitmap, tempUrl: String, hairType: HairType, callback: RequestCallback, watermark: String) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)        //  第一次创建
        }
        // 640 * 3 is 1920, the same limit most picture flows use. The scaled copy is only written
        // to temp.jpg; it is not what gets compared.
        BitmapUtil.judgeBitmap(mBitmap, 640 * 3).let { bitmap ->
            val path = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
            if (path == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            } else {
                val url = Ref.ObjectRef<String?>()            //  origUrl
                url.element = ""
                val taskId = Ref.ObjectRef<String>()            //  新任务的id
                taskId.element = ""
                val percent = Ref.IntRef()             //    上次上报的进度
                val observable = uploadFileRepository.uploadFile(path, FileType.Photo)
                val taskIdResult = Ref.ObjectRef<TaskIdResult>()
                val textToBitmapInfo = Ref.ObjectRef<PicUploadEntity?>()
                val textToBitmapInfoList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
                // This needs context set beforehand, and it yields null when nothing has been
                // stored yet.
                textToBitmapInfoList.element = EffectSpUtils.getObject(ImageEffectModule.context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
                var hasOrigUrl = false
                if (textToBitmapInfoList.element != null) {
                    for (i in textToBitmapInfoList.element!!.indices) {
                        val tempBitmap = BitmapUtil.getBitmap(textToBitmapInfoList.element!![i].bitmap)
                        // Unlike most flows, the original mBitmap, not the scaled copy, is
                        // compared with the stored pictures and handed to the upload step.
                        val similarity = BitmapUtil.similarity(tempBitmap!!, mBitmap)
                        if (similarity > 0.9) {
                            url.element = textToBitmapInfoList.element!![i].imageUrl
                            hasOrigUrl = true
                            break
                        }
                    }
                }
                // b already includes hasOrigUrl, so the condition below reduces to b. The network
                // check runs only after a match.
                var b = hasOrigUrl && BitmapUtil.checkIfUrlExists(url.element!!)
                //  已有可用的原图地址时跳过上传
                try {
                    val mObjectObservable1: Observable<UploadFileProgressInfo>
                    // When the address is reused, the doOnNext step is skipped entirely, so
                    // percent stays at its initial 0 until later steps change it.
                    if (hasOrigUrl && b) {
                        // The cached url stands in for the upload's report, so the flatMap below
                        // runs once with it.
                        mObjectObservable1 = Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, url.element!!))
                                .observeOn(Schedulers.io())
                    } else {
                        // If the stored list was null, nothing is added to it, so the new address
                        // is not cached.
                        mObjectObservable1 = observable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(HairUploadProgress(url, textToBitmapInfo, mBitmap, textToBitmapInfoList, percent, callback)::invoke)
                                .observeOn(Schedulers.io())

                    }

                    mObjectObservable1
                            .flatMap(HairSubmitTask(url, tempUrl, hairType, watermark)::invoke)
                            .flatMap(ChangeHairPollStarter(taskIdResult, taskId, callback)::invoke)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ChangeHairProgressConsumer(taskId, callback, percent)::invoke, ChangeHairErrorConsumer(taskId, callback)::invoke)

                } catch (e: Exception) {
                    val message = e.message
                    if (message != null) {
                        if (taskId.element.isEmpty() || getReqTaskIdState(taskId.element)) {
                            callback.onTaskProcessFailure(callbackExceptionDo(message))
                        }
                    }
                }
            }
        }
    }


    /**
     * retry(3) resubscribes up to three times, so the failure callback fires only after the last
     * attempt fails.
     */
    fun cloudTempOfHoliday(callback: RequestCloudCallback) {
        //  就是获取云端的节假日模版
        GetResRepository.getHoliDayTemp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(CloudTempOfHolidaySuccess(callback)::invoke, CloudTempOfHolidayFailure(callback)::invoke)
    }

    fun cloudTempOfPoem(callback: RequestCloudCallback) {
        // The same three-retry scheme as the holiday templates, and likewise no try, so setup
        // exceptions reach the caller.
        GetResRepository.getPoemTemp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(CloudTempOfPoemSuccess(callback)::invoke, CloudTempOfPoemFailure(callback)::invoke)
    }


    fun contorlNetOrig(mBitmap: Bitmap, prompt: String, useType: ContorlNetModelType, steps: Int, language: String,
                       scale: Float, seed: Int, useFlag: Boolean, hasMask: Boolean, watermark: String, callback: RequestCallback) {
        // The limit is 512. The result is asserted non-null inside let, so a null from judgeBitmap
        // throws before the file is written.
        BitmapUtil.judgeBitmap(mBitmap, 512).let { bitmap ->
            val path = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
            if (path == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            } else {
                // Unlike most flows, the repository is created only after the picture file exists,
                // so a write failure returns without creating it.
                if (!::uploadFileRepository.isInitialized) {
                    uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)        //  第一次创建
                }

                val url = Ref.ObjectRef<String>()            //  origUrl
                url.element = ""
                val listUrl = Ref.ObjectRef<ArrayList<String>>()            //  origUrl列表
                listUrl.element = ArrayList<String>()
                val taskId = Ref.ObjectRef<String>()            //  新任务的id
                taskId.element = ""
                val percent = Ref.IntRef()             //    上次上报的进度
                val taskCreated = Ref.BooleanRef()     //  任务是否已创建
                var hasOrigUrl = false
                var b = false

                val textToBitmapInfo = Ref.ObjectRef<PicUploadEntity>()
                val textToBitmapInfoList = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
                val bitmapRef = Ref.ObjectRef<Bitmap>()
                bitmapRef.element = bitmap
                val observable = uploadFileRepository.uploadFile(path, FileType.Photo)
                // A null stored list is replaced by an empty one in the else branch, so the upload
                // step always gets a non-null list.
                val stored = EffectSpUtils.getObject(ImageEffectModule.context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
                val result = Ref.ObjectRef<ImageResult>()


                if (stored != null) {
                    textToBitmapInfoList.element = stored
                    for (i in textToBitmapInfoList.element!!.indices) {
                        val tempBitmap = BitmapUtil.getBitmap(textToBitmapInfoList.element!![i].bitmap)
                        val similarity = BitmapUtil.similarity(tempBitmap!!, bitmap)
                        if (similarity > 0.9) {
                            url.element = textToBitmapInfoList.element!![i].imageUrl ?: ""
                            // On a hit, the address goes into listUrl here. On the upload path,
                            // listUrl starts empty and is handed to the upload step.
                            listUrl.element.add(url.element)
                            hasOrigUrl = true
                            break
                        }
                    }
                } else {
                    textToBitmapInfoList.element = ArrayList<PicUploadEntity>()
                }

                if (hasOrigUrl) {
                    b = BitmapUtil.checkIfUrlExists(url.element)
                }
                //  已有可用的原图地址时跳过上传
                try {
                    // b is true only after a match whose address still exists. Otherwise the
                    // upload branch runs, even when a match was found.
                    val origObservable = if (!b) {
                        //  原图上传成功
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(ContorlNetOrigUploadConsumer(url, listUrl, textToBitmapInfo, bitmapRef, textToBitmapInfoList, percent, callback)::invoke)
                                .observeOn(Schedulers.io())
                    } else {
                        Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, url.element))
                                .observeOn(Schedulers.io())
                    }
                    // Once the task id arrives, later errors are reported only if
                    // getReqTaskIdState(taskId) returns true.
                    origObservable
                            .flatMap(ContorlNetOrigUploadMapper(listUrl, prompt, useType, steps, language,
                                    scale, seed, useFlag, hasMask, watermark)::invoke)
                            .flatMap(ContorlNetOrigPollStarter(result, taskId, taskCreated, callback)::invoke)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ContorlNetOrigResult5(taskId, callback, percent)::invoke, ContorlNetOrigResult6(taskId, taskCreated, callback)::invoke)

                } catch (e: Exception) {
                    val message = e.message
                    if (message != null) {
                        // taskCreated starts false, so an exception caught here is reported unless
                        // ContorlNetOrigPollStarter has already set it to true; after that, only a
                        // still-registered id is reported.
                        if (getReqTaskIdState(taskId.element) || !taskCreated.element) {
                            callback.onTaskProcessFailure(callbackExceptionDo(message))
                        }
                    }

                }
            }
        }
    }

    /**
     * 创建抖拍任务
     * @param faceImage 人物正脸
     * @param templateVideoUrl 模板视频链接
     * @param callback 任务结果回调
     */
    fun douPai(faceImage: File, templateVideoUrl: String, callback: RequestCallback) {
        // The face file is uploaded unchanged, with no judgeBitmap limit. Only its decoded copy is
        // compared with the stored pictures.
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val targetImage = Ref.ObjectRef<String>()
        targetImage.element = ""
        val mProgressPercent = Ref.IntRef()
        var mOssO = uploadFileRepository.uploadFile(faceImage, FileType.Photo)
        val mTaskIdEntity = Ref.ObjectRef<TaskIdResult?>()

        //缓存的源数据
        val pics = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        //需要上传的数据
        val toUploadData = Ref.ObjectRef<PicUploadEntity>()

        //判断是否有该图片云存储的链接,没有链接进行上传操作
        val picBitmap = Ref.ObjectRef<Bitmap>()
        // decodeFile returns null for a file it cannot decode. The similarity call in the loop
        // then receives null, and that happens outside the try.
        picBitmap.element = BitmapFactory.decodeFile(faceImage.absolutePath)
        var isLocalExist = false
        pics.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        pics.element?.let { cached ->
            for (pic in cached) {
                if (BitmapUtil.similarity(
                        BitmapUtil.getBitmap(pic.bitmap)!!,
                        picBitmap.element
                    ) > 0.9
                ) {
                    isLocalExist = true
                    targetImage.element = pic.imageUrl ?: ""
                    break
                }
            }
        }
        //验证本地缓存的url是否有效
        val isLinkExist = isLocalExist && BitmapUtil.checkIfUrlExists(targetImage.element)

        // When a cached link is used, it stands in for the upload's report.
        try {
            (if (isLocalExist && isLinkExist) Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, targetImage.element))
                .observeOn(io())
            else {
                // On the upload path, DouPaiUpload receives targetImage and the list holders.
                // DouPaiMerge then reads targetImage together with templateVideoUrl.
                mOssO
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .doOnNext(DouPaiUpload(targetImage, toUploadData, picBitmap, pics, mProgressPercent, callback)::invoke)
                    .observeOn(io())
            })
                .flatMap(DouPaiMerge(targetImage, templateVideoUrl)::invoke)
                .flatMap(DouPaiResult2(mTaskIdEntity)::invoke)
                .observeOn(mainThread())
                .subscribe(DouPaiResult3(callback, mProgressPercent)::invoke, DouPaiResult4(callback)::invoke)
        } catch (e: java.lang.Exception) {
            // No task-id check: any synchronous exception with a message is reported, and one with
            // a null message is dropped.
            if(e.message!= null) callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
        }
    }

    /**
     * api动态写真
     */
    fun dynamicPhoto(faceImage: File, dynamicType: DynamicType, callback: RequestCallback, watermark: String) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val targetImage = Ref.ObjectRef<String?>()
        targetImage.element = ""
        val mProgressPercent = Ref.IntRef()
        var mOssO = uploadFileRepository.uploadFile(faceImage, FileType.Photo)
        val mTaskIdEntity = Ref.ObjectRef<TaskIdResult?>()

        //缓存的源数据
        val pics = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        //需要上传的数据
        val toUploadData = Ref.ObjectRef<PicUploadEntity?>()

        //判断是否有该图片云存储的链接,没有链接进行上传操作
        val picBitmap = Ref.ObjectRef<Bitmap?>()
        // An undecodable file leaves picBitmap empty. The !! in the loop then throws
        // NullPointerException, though only when the stored list has at least one entry.
        picBitmap.element = BitmapFactory.decodeFile(faceImage.absolutePath)
        var isLocalExist = false
        pics.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        pics.element?.let { cached ->
            for (pic in cached) {
                if (BitmapUtil.similarity(
                        BitmapUtil.getBitmap(pic.bitmap)!!,
                        picBitmap.element!!
                    ) > 0.9
                ) {
                    isLocalExist = true
                    // The address is copied as stored. A null imageUrl makes the
                    // targetImage.element!! in the link check throw outside the try.
                    targetImage.element = pic.imageUrl
                    break
                }
            }
        }
        //验证本地缓存的url是否有效
        val isLinkExist = isLocalExist && BitmapUtil.checkIfUrlExists(targetImage.element!!)

        try {
            (if (isLocalExist && isLinkExist) Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, targetImage.element!!))
                .observeOn(io())
            else {
                mOssO
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .doOnNext(DynamicPhotoUpload(targetImage, toUploadData, picBitmap, pics, mProgressPercent, callback)::invoke)
                    .observeOn(io())
            })
                .flatMap(DynamicPhotoStart(targetImage, dynamicType, watermark)::invoke)
                // Reports 20 once the task id arrives, before polling starts.
                .flatMap(DynamicPhotoResult2(mTaskIdEntity, mProgressPercent, callback)::invoke)
                .observeOn(mainThread())
                .subscribe(DynamicPhotoResult3(callback, mProgressPercent)::invoke, DynamicPhotoResult4(callback)::invoke)
        } catch (e: java.lang.Exception) {
            if(e.message!= null) callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
        }
    }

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
        // The two pictures get different names, temp.jpg and temp2.jpg, so the second write does
        // not replace the first.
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

        // The repository gets the negated time difference.
        if (!this::uploadFileRepository.isInitialized) {
            // The repository is created only after both files were written, so a failure on either
            // picture returns without creating it.
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        //上传图片
        val imageUrl = Ref.ObjectRef<String>()
        imageUrl.element = ""
        val imageUrl2 = Ref.ObjectRef<String>()
        imageUrl2.element = ""
        val effectImgUrl = Ref.ObjectRef<String>()
        effectImgUrl.element = ""
        val progress = Ref.IntRef()

        //上传照片
        val observable = uploadFileRepository.uploadFile(mFile1, FileType.Photo)
        val observable2 = uploadFileRepository.uploadFile(mFile2, FileType.Photo)
        val replyBody = Ref.ObjectRef<TaskIdResult>()

        val needUpload = Ref.ObjectRef<PicUploadEntity?>()
        var needUpload1 = false
        var needUpload2 = false

        val getObject = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        getObject.element = EffectSpUtils.getObject(
            context!!, TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?

        getObject.element?.let {
            // There are two separate scans, so each picture can match a different stored entry, or
            // both can match the same one.
            for (i in it.indices) {

                val bitmap2test = BitmapUtil.getBitmap(it[i].bitmap)
                if (
                    BitmapUtil.similarity(
                        bitmap2test!!,
                        bitmap1
                    ) > 0.9
                ) {
                    imageUrl.element = it[i].imageUrl ?: ""
                    needUpload1 = true
                    break;
                }
            }

            for (i in it.indices) {

                val bitmap2test = BitmapUtil.getBitmap(it[i].bitmap)
                if (
                    BitmapUtil.similarity(
                        bitmap2test!!,
                        bitmap2
                    ) > 0.9
                ) {
                    imageUrl2.element = it[i].imageUrl ?: ""
                    needUpload2 = true
                    break;
                }
            }
        }

        // needUpload1 and needUpload2 end up true when the stored address can be reused, and false
        // when an upload is needed.
        needUpload1 = needUpload1 && BitmapUtil.checkIfUrlExists(imageUrl.element)
        needUpload2 = needUpload2 && BitmapUtil.checkIfUrlExists(imageUrl2.element)

        //链接无效，重新上传
        try {
            // When the cached URL is reused, it stands in for the upload's report so the
            // downstream flatMap steps run exactly once.
            val firstModuleObservable: Observable<UploadFileProgressInfo> = if (!needUpload1) {//如果图片不存在，或者链接失效，重新上传
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ImageEffectModuleFaceReplacement7(imageUrl, needUpload, bitmap1, getObject, progress, callback)::invoke)
                    .observeOn(Schedulers.io())
            } else {
                //如果存在

                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, imageUrl.element))
                    .observeOn(Schedulers.io())
            }

            val secondModuleObservable: Observable<UploadFileProgressInfo> = if (!needUpload2) {//如果图片不存在，或者链接失效，重新上传
                // The second upload is nested in the first stream. It starts only after the first
                // emits, and it starts once for each item the first stream emits.
                firstModuleObservable.flatMap(ImageEffectModuleFaceReplacementResult1(observable2)::invoke)
                    .doOnNext(ImageEffectModuleFaceReplacementResult2(imageUrl2, needUpload, bitmap2, getObject,
                        progress, callback))
                    .observeOn(Schedulers.io())
            } else firstModuleObservable

            // Result3 gets the list holder and the output file. The same effectImgUrl holder is
            // given to Result4 and then to Result5, and Result5 also receives both face addresses.
            secondModuleObservable
                .flatMap(ImageEffectModuleFaceReplacementResult3(getObject, file)::invoke)
                .doOnNext(ImageEffectModuleFaceReplacementResult4(effectImgUrl, progress, callback)::invoke)
                .observeOn(Schedulers.io())
                .flatMap(ImageEffectModuleFaceReplacementResult5(imageUrl, imageUrl2, effectImgUrl, watermark)::invoke)
                .flatMap(ImageEffectModuleFaceReplacementResult6(replyBody)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageEffectModuleFaceReplacementResult7(callback, progress)::invoke, ImageEffectModuleFaceReplacementResult8(callback)::invoke)
        } catch (e: Exception) {
            // This only catches exceptions thrown while building and subscribing the chain. Stream
            // errors go to ImageEffectModuleFaceReplacementResult8. An exception without a
            // message produces no callback.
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
        // The limit is 1080 here, lower than the 1920 most flows use. The same scaled copy is
        // compared with the stored pictures and handed to the upload step.
        val mFile = BitmapUtil.bitmapToFile(scaleBitmap, filePath, "temp.jpg")
        if (mFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //上传图片
        val imageUrl = Ref.ObjectRef<String>()
        imageUrl.element = ""
        val effectImgUrl = Ref.ObjectRef<String>()
        effectImgUrl.element = ""
        val progress = Ref.IntRef()

        //上传照片
        val observable = uploadFileRepository.uploadFile(mFile, FileType.Photo)
        val replyBody = Ref.ObjectRef<TaskIdResult>()

        val needUpload = Ref.ObjectRef<PicUploadEntity?>()
        var needUpload1 = false

        val getObject = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        getObject.element = EffectSpUtils.getObject(
            context!!, TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        getObject.element?.let {
            for (i in it.indices) {

                val bitmapItem = BitmapUtil.getBitmap(it[i].bitmap)
                if (
                    BitmapUtil.similarity(
                        bitmapItem!!,
                        scaleBitmap
                    ) > 0.9
                ) {
                    imageUrl.element = it[i].imageUrl ?: ""
                    needUpload1 = true
                    break;
                }
            }
        }

        needUpload1 = needUpload1 && BitmapUtil.checkIfUrlExists(imageUrl.element)


        //链接无效，重新上传
        try {
            // When reusing, the cached url is emitted once so FaceStyleTransferRequest runs once.
            var firstModuleObservable: Observable<UploadFileProgressInfo> = if (!needUpload1) {//如果图片不存在，或者链接失效，重新上传
                observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(FaceStyleTransferProgress(imageUrl, needUpload, scaleBitmap, getObject, progress, callback)::invoke)
                    .observeOn(Schedulers.io())
            } else {
                //如果存在

                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, imageUrl.element))
                    .observeOn(Schedulers.io())
            }

            // FaceStyleTransferRequest reads imageUrl through the holder. On the reused path that
            // holder already holds the matched address, and on the upload path it is the one the
            // upload step received.
            firstModuleObservable.flatMap(FaceStyleTransferRequest(imageUrl, tempImageUrl, aimodel, supportAigc, watermark)::invoke)

                .flatMap(FaceStyleTransferTask(replyBody, effectImgUrl, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FaceStyleTransferProgressUpdate(callback, progress)::invoke, FaceStyleTransferError(callback)::invoke)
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
        val urls = ArrayList<String?>()
        val progress = Ref.IntRef()
        val uploadCount = Ref.IntRef()

        // An empty list is rejected before any resizing. A single picture passes and is sent
        // alone.
        if (arrayBitmapList.isEmpty()) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //判断图片尺寸一样
        val bitmapList = getSameSizeBitmap(arrayBitmapList)
        // After getSameSizeBitmap, sizes match unless the aspect ratios differed. In that case the
        // loop below rejects the first picture whose size differs from the first one's.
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
            // Files are named by index, frame0.png, frame1.png and so on. replaceFaceOfMultiface
            // writes the same names in the same directory.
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
            // 1024 * 1024 is 1,048,576 bytes. Any larger file aborts the whole call before the
            // repository is even touched.
            if (scaleFile.length() > 1024 * 1024) {
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            files.add(scaleFile)
        }

        //任务id
        val taskId = Ref.ObjectRef<TaskIdResult>()

        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        //上传照片
        val observable = uploadFileRepository.uploadFiles(files, FileType.Photo)

        try {
            // uploadCount and urls are shared by the upload step, the error step and the filter.
            // The filter also gets the file list, so whether an item reaches the request depends
            // on how many uploads have been counted.
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(FrameInsertionUpload(uploadCount, urls, progress, callback)::invoke)
                .doOnError(FrameInsertionError(uploadCount)::invoke)
                .observeOn(Schedulers.io())
                .filter(FrameInsertionCountCheck(uploadCount, files)::invoke)
                .flatMap(FrameInsertionRequest(urls, watermark)::invoke)
                .flatMap { FrameInsertionPolling(taskId)(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FrameInsertionProgress(callback, progress)::invoke, FrameInsertionFailure(callback)::invoke)
        } catch (e: Exception) {
            // As above, only exceptions thrown while setting up the chain land here. Stream errors
            // go to FrameInsertionFailure.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 性别变换
     */
    fun genderChange(image: File, callback: RequestCallback) {
        // The file goes to the repository unchanged, with no resizing or lookup. onProgress(50)
        // runs before the request is built.
        callback.onProgress(50)
        val progress = imageEffectRepository.genderChange(
            image
        )
        try {
            progress.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GenderChangeSuccess(callback)::invoke, GenderChangeError(callback)::invoke)
        } catch (throwable: Exception) {
            val message = throwable.message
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
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        // This flow and genderChanging2Video both write temp.jpg under filePath, so the last
        // call's picture is the one on disk.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file: File? = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val imageUrl = Ref.ObjectRef<String>()
        imageUrl.element = ""
        val picId = Ref.ObjectRef<String>()
        picId.element = ""
        val mProgress = Ref.IntRef()
        val progress = uploadFileRepository.uploadFile(file, FileType.Photo)

        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        val arrayList = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        val picUploadEntity = Ref.ObjectRef<PicUploadEntity>()
        arrayList.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        //flag 图片是否已存在
        var flag = false
        val list: ArrayList<PicUploadEntity>? = arrayList.element
        if (list != null) {
            for (index in list.indices) {
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(list[index].bitmap)!!, bitmap) > 0.9) {
                    imageUrl.element = list[index].imageUrl ?: ""
                    flag = true
                    break
                }
            }
        }
        // The && short-circuits, so the URL is checked over the network only when a cached picture
        // matched.
        val urlExists = flag && BitmapUtil.checkIfUrlExists(imageUrl.element)
        try {
            val observable = if (urlExists) {
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, imageUrl.element)).observeOn(Schedulers.io())
            } else {
                progress.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(GenderChanging2ImageUpload(imageUrl, picUploadEntity, bitmap, arrayList, mProgress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            observable
                .flatMap { GenderChanging2ImageUploadTask(imageUrl, genderType, watermark)(it) }
                .flatMap { GenderChanging2ImagePoll(taskIdResult, picId, callback)(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GenderChanging2ImageProgress(picId, callback, mProgress)::invoke, GenderChanging2ImageError(picId, callback)::invoke)
        }catch (throwable: Exception) {
            val message = throwable.message
            // Reported while no picture id has been stored yet, or while the stored id is still
            // registered.
            if (message != null && (picId.element.isEmpty() || getReqTaskIdState(picId.element))){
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
        // The steps below match genderChanging2Image; only the task and its tag differ.
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        // Same 1920 limit and the same temp.jpg name as genderChanging2Image.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file: File? = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val imageUrl = Ref.ObjectRef<String>()
        imageUrl.element = ""
        val picId = Ref.ObjectRef<String>()
        picId.element = ""
        val mProgress = Ref.IntRef()
        val progress = uploadFileRepository.uploadFile(file, FileType.Photo)

        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        val arrayList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val picUploadEntity = Ref.ObjectRef<PicUploadEntity>()
        arrayList.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        //flag 图片是否已存在
        var flag = false
        val list = arrayList.element
        if (list != null) {
            for (index in list.indices) {
                if (BitmapUtil.similarity(BitmapUtil.getBitmap(list[index].bitmap)!!, bitmap) > 0.9) {
                    imageUrl.element = list[index].imageUrl ?: ""
                    flag = true
                    break
                }
            }
        }
        val urlExists = flag && BitmapUtil.checkIfUrlExists(imageUrl.element)
        try {
            val observable = if (urlExists) {
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, imageUrl.element)).observeOn(Schedulers.io())
            } else {
                progress.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ImageEffectModuleGenderChanging2Video5(imageUrl, picUploadEntity, bitmap, arrayList, mProgress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            observable
                .flatMap(ImageEffectModuleGenderChanging2VideoResult1(imageUrl, genderType, watermark)::invoke)
                .flatMap(ImageEffectModuleGenderChanging2VideoResult2(taskIdResult, picId, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageEffectModuleGenderChanging2VideoResult3(picId, callback, mProgress)::invoke, ImageEffectModuleGenderChanging2VideoResult4(picId, callback)::invoke)
        }catch (throwable: Exception) {
            val message = throwable.message
            // Reported while no picture id has been stored yet, or while the stored id is still
            // registered.
            if (message != null && (picId.element.isEmpty() || getReqTaskIdState(picId.element))){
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
        // This line still uses the object's filePath field, because the local list of the same
        // name is declared only below.
        val file: File? = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        // From here to the end of the method, filePath means this local list of addresses, not the
        // directory field. It shadows the field, so no file path can be built after this point
        // without renaming it.
        val filePath = arrayListOf<String>()
        val mProgress = Ref.IntRef()
        val progress = uploadFileRepository.uploadFile(file, FileType.Photo)

        val imageResult = Ref.ObjectRef<ImageResult>()
        val arrayList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val picUploadEntity = Ref.ObjectRef<PicUploadEntity>()
        arrayList.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        //flag 图片是否已存在
        var flag = false
        val list = arrayList.element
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
                // On a hit, the address is added to the list before the chain starts. Otherwise
                // the upload step receives the same list to fill.
                filePath.add(imageUrl!!)
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, imageUrl!!)).observeOn(Schedulers.io())
            } else {
                // The uploaded URL is collected for the gender-type request.
                progress.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ImageEffectModuleGetGenderType5(filePath, picUploadEntity, bitmap, arrayList, mProgress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            observable
                .flatMap(ImageEffectModuleGetGenderTypeResult1(filePath)::invoke)
                .flatMap(GetGenderTypeResult2(imageResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GetGenderTypeResult3(callback, mProgress)::invoke, GetGenderTypeResult4(callback)::invoke)
        }catch (throwable: Exception) {
            val message = throwable.message
            if (message != null){
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    //图片消除
    @Throws(IOException::class)
    fun handWritingErase(arrayBitmapList: List<Bitmap?>, callback: RequestCallback) {

        val arrayFileList = ArrayList<File>()
        val listNasPathAndName = ArrayList<String>()

        //上传进度
        val progress = Ref.IntRef()
        //已上传完成的图片数量
        val uploadCount = Ref.IntRef()

        if (arrayBitmapList.isEmpty()){
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        for ((index, itemJ) in arrayBitmapList.withIndex()) {

            // A null element throws NullPointerException here, outside the try. Each picture goes
            // through judgeBitmap with a limit of 540.
            val bitmap = BitmapUtil.judgeBitmap(itemJ!!, 540)
            // Files are named handwrit0.png, handwrit1.png and so on by index. A null result stops
            // the whole call before any upload.
            var fileHandWrite: File? = BitmapUtil.bitmapToFile(bitmap!!, filePath, "handwrit$index" + ".png")
            if (fileHandWrite == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            //判断文件大小是否超过1M
            if (fileHandWrite.length() > 1 * 1024 * 1024) {
                // The same 1,048,576-byte limit as frameInsertion. The check runs per file, so a
                // large later picture aborts after the earlier ones were already written.
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            arrayFileList.add(fileHandWrite)

        }


        //上传
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val upload = uploadFileRepository.uploadFiles(
            arrayFileList,
            FileType.Photo
        )
        val imageResulName = Ref.ObjectRef<ImageResult?>()
        try {
            // The filter receives uploadCount and the file list, so the erase request and its poll
            // depend on how many uploads have completed. listNasPathAndName is shared by the
            // upload step and both flatMaps.
            upload
                //上传文件操作运行在IO线程中
                .subscribeOn(Schedulers.io())
                //上传结果展示完成之后的操作运行在 主线程中
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(HandWritingEraseSubscribe1(uploadCount, listNasPathAndName, progress, callback)::invoke)
                .doOnError(HandWritingEraseSubscribe2(uploadCount)::invoke)
                .observeOn(Schedulers.io())
                //全部图片上传完成后再继续
                .filter(HandWritingEraseSubscribe3(uploadCount, arrayFileList)::invoke)
                .flatMap(HandWritingEraseSubscribe4(listNasPathAndName)::invoke)
                .flatMap(HandWritingEraseSubscribe5(imageResulName, listNasPathAndName)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                //这里会把异常信息传递过去
                .subscribe(HandWritingEraseSubscribe6(callback, progress)::invoke, HandWritingEraseSubscribe7(callback)::invoke)
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    //照片动漫 图生图
    fun humanAnime(image: File, algoType: AlgoType, callback: RequestCallback) {
        // The file goes to the repository unchanged, with algoType passed through; there is no
        // resizing or lookup.
        callback.onProgress(50)
        val task = imageEffectRepository.humanAnime(image, algoType)
        try {
            task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HumanAnimeResult1(callback)::invoke, HumanAnimeResult2(callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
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
        val newTaskId = Ref.ObjectRef<String?>()
        newTaskId.element = ""
        val resultImageUrl = Ref.ObjectRef<String?>()
        resultImageUrl.element = ""
        //上传进度
        val progress = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(
            originalImage,
            FileType.Photo
        )
        val taskIdResult = Ref.ObjectRef<TaskIdResult?>()
        val imageList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val remotePhotoInfo = Ref.ObjectRef<PicUploadEntity?>()
        val inputBitmap = Ref.ObjectRef<Bitmap?>()
        // The file is uploaded unchanged. Only its decoded copy is compared, and an undecodable
        // file makes the !! in the loop throw once the stored list has entries.
        inputBitmap.element = BitmapFactory.decodeFile(originalImage.absolutePath)
        // A null stored list skips the similarity loop, and the upload step then keeps no
        // history.
        imageList.element = EffectSpUtils.getObject (context!!, TEXT_TO_BITMAP_LIST ) as ArrayList<PicUploadEntity>?
        var willUpLoadPhoto = true
        // A null stored list yields an empty range, so the loop body never runs and
        // willUpLoadPhoto stays true.
        for (i in imageList.element?.indices ?: IntRange.EMPTY){
            var item = BitmapUtil.getBitmap(imageList.element!![i].bitmap)
            var outBitmap = BitmapUtil.similarity(item!!, inputBitmap.element!!)
            if (outBitmap > 0.9){
                willUpLoadPhoto = false
                // newTaskId receives the matched picture's address here, not a task id.
                // Image3DResult3 later gets that holder alongside resultImageUrl.
                newTaskId.element = imageList.element!![i].imageUrl
                break
            }
        }
        // The existence check runs only after a match. A null stored address makes the !! throw
        // here, outside the try.
        val isURLExists = if (willUpLoadPhoto) false else BitmapUtil.checkIfUrlExists(newTaskId.element!!)
        try {
            val task: Observable<UploadFileProgressInfo>
            if (isURLExists) {
                // Emits the stored url once so the later steps run exactly once without the
                // original upload.
                task = Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, newTaskId.element!!))
                    .observeOn(Schedulers.io())
            } else {
                //保存图片上传记录
                task = upload
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Image3D3(newTaskId, remotePhotoInfo, inputBitmap, imageList, progress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            // The second file (the music) is uploaded on both paths; without one an empty url
            // goes on.
            task
                .flatMap(Image3DResult1(file)::invoke)
                .doOnNext(Image3DResult2(resultImageUrl, progress, callback)::invoke)
                .flatMap(Image3DResult3(newTaskId, resultImageUrl, animation, duration, watermark)::invoke)
                //保存任务ID
                .flatMap(Image3DResult4(taskIdResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                //这里会把异常信息传递过去
                .subscribe(Image3DResult5(callback, progress)::invoke, Image3DResult6(callback)::invoke)
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    //图像降噪
    fun imageNoiseReduction(image: File, callback: RequestCallback) {
        callback.onProgress(50)
        // The file goes to the repository unchanged. onProgress(50) has already run before the
        // request exists.
        val task = imageEffectRepository.imageNoiseReduction(image)
        try {
            // The result picture arrives in base64.
            task
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageNoiseReductionResult1(callback)::invoke, ImageNoiseReductionResult2(callback)::invoke)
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
        val newTaskId = Ref.ObjectRef<String>()
        newTaskId.element = ""
        val resultImageUrl = Ref.ObjectRef<String>()
        resultImageUrl.element = ""
        //上传进度
        val progress = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(
            originImage,
            FileType.Photo
        )
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        val imageList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val remotePhotoInfo = Ref.ObjectRef<PicUploadEntity?>()
        val inputBitmap = Ref.ObjectRef<Bitmap?>()
        // An undecodable file leaves inputBitmap empty. The !! in the loop throws once the stored
        // list has at least one entry.
        inputBitmap.element = BitmapFactory.decodeFile(originImage.absolutePath)
        imageList.element = EffectSpUtils.getObject (context!!, TEXT_TO_BITMAP_LIST ) as ArrayList<PicUploadEntity>?
        var willUpLoadPhoto = true
        for (i in imageList.element?.indices ?: IntRange.EMPTY){
            var item = BitmapUtil.getBitmap(imageList.element!![i].bitmap)
            var outBitmap = BitmapUtil.similarity(item!!, inputBitmap.element!!)
            if (outBitmap > 0.9){
                willUpLoadPhoto = false
                // As in image3D, newTaskId receives the matched picture's address. A null address
                // becomes an empty string, and the existence check then fails.
                newTaskId.element = imageList.element!![i].imageUrl ?: ""
                break
            }
        }
        val isURLExists = if (willUpLoadPhoto) false else BitmapUtil.checkIfUrlExists(newTaskId.element)
        try {
            val task: Observable<UploadFileProgressInfo>
            if (isURLExists) {
                task = Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, newTaskId.element))
                    .observeOn(Schedulers.io())
            } else {
                //保存图片上传记录
                task = upload
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ImagePixlation3(newTaskId, remotePhotoInfo, inputBitmap, imageList, progress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            // The second file (the colour picture) is uploaded on both paths; without one an
            // empty url goes on.
            task
                .flatMap(ImagePixlationResult1(file)::invoke)
                .doOnNext(ImagePixlationResult2(resultImageUrl, progress, callback)::invoke)
                .observeOn(Schedulers.io())
                .flatMap(ImagePixlationResult3(operType, pixelSize, newTaskId, resultImageUrl, watermark)::invoke)
                //保存任务ID
                .flatMap(ImagePixlationResult4(taskIdResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                //这里会把异常信息传递过去
                .subscribe(ImagePixlationResult5(callback, progress)::invoke, ImagePixlationResult6(callback)::invoke)
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }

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
        val temp = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        temp ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val path = Ref.ObjectRef<String>()
        path.element = ""
        val ban = Ref.IntRef()

        //默认不用当图片已经上过oss后才用使用
        var isDontUseOss = false
        val urls = ArrayList<String>()

        // The upload observable is built before the stored-list lookup, but it is subscribed only
        // when no reusable address is found.
        val mIUploadFileProgressZiZhuanXiang =
            uploadFileRepository.uploadFile(temp, FileType.Photo)
        val imageResult = Ref.ObjectRef<ImageResult>()
        val list = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        val picUploadEntity = Ref.ObjectRef<PicUploadEntity>()

        list.element = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        var flag = false
        list.element?.run {
            for (item in this) {
                // Cached entries keep the bitmap as bytes, so each entry is decoded back before
                // it is compared.
                val decodeStream = BitmapUtil.getBitmap(item.bitmap)!!
                // The first stored entry above 0.9 wins, and its address is the one checked with
                // checkIfUrlExists.
                val compareTwoBitmapSimilarity = BitmapUtil.similarity(decodeStream, bitmap)
                if (compareTwoBitmapSimilarity > 0.9) {
                    flag = true
                    path.element = item.imageUrl ?: ""
                    break
                }
            }
        }
        if (flag) {
            isDontUseOss = BitmapUtil.checkIfUrlExists(path.element)
        }

        try {
            // 已上传过的图片直接使用缓存的地址(A previously uploaded image reuses its cached address)
            val mIUploadFileProgressZiZhuanXiang1 = if (isDontUseOss) {
                // With a cached address, urls is filled before the chain starts. The upload branch
                // fills it when the upload completes instead.
                urls.add(path.element)
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, path.element))
                    .observeOn(Schedulers.io())
            } else {
                mIUploadFileProgressZiZhuanXiang
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ImageTxtDiscern4(path, urls, picUploadEntity, bitmap, list, ban, callback)::invoke)
                    .observeOn(Schedulers.io())
            }

            // ImageTxtDiscernResult1 receives urls. On the cached path the list already holds the
            // address; on the upload path it is the same list the upload step was given.
            mIUploadFileProgressZiZhuanXiang1
                .flatMap(ImageTxtDiscernResult1(urls)::invoke)
                .flatMap(ImageTxtDiscernResult2(imageResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageTxtDiscernResultHandler(callback, ban)::invoke, ImageTxtDiscernErrorHandler(callback)::invoke)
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
        val os = Ref.IntRef()
        val task = Ref.ObjectRef<TaskIdResult?>()

        // No upload: the text and every setting go directly to the repository. Nothing is resized,
        // cached or compared in this flow.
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
            // Both subscribeOn and observeOn use io, so the submission and the polling stay off
            // the main thread. Only the final handlers move to it.
            mIIntelligencePoemServiceCLC
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(PoemTaskResultHandler(task)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PoemResultSuccessHandler(callback, os)::invoke, PoemResultErrorHandler(callback)::invoke)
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

        // The file and magnification go to the repository unchanged; onProgress(50) runs before
        // the request is built.
        callback.onProgress(50)
        val mILosslessZoomServiceCallable = imageEffectRepository
            .losslessZoom(image, magnification)
        try {
            mILosslessZoomServiceCallable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LosslessZoomSuccessHandler(callback)::invoke, LosslessZoomErrorHandler(callback)::invoke)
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
        // The 1920-limited copy is written to temp.jpg and is also the picture compared with the
        // stored list.
        val temp = BitmapUtil.bitmapToFile(bitmapCopy, filePath, "temp.jpg")
        temp ?: run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val path = Ref.ObjectRef<String>()
        path.element = ""
        // Here urls is the audio's single address, unlike the list used for text recognition.
        val urls = Ref.ObjectRef<String>()
        urls.element = ""
        val ban = Ref.IntRef()

        //默认不用当图片已经上过oss后才用使用
        var isDontUseOss = false


        // The picture's upload observable is built here. The optional audio file is handed later
        // to OilPaintingAudioUpload, which runs once for each item that reaches it.
        val mIUploadFileProgressZiZhuanXiang =
            uploadFileRepository.uploadFile(temp, FileType.Photo)
        val taskIdResult = Ref.ObjectRef<TaskIdResult?>()
        val list = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val picUploadEntity = Ref.ObjectRef<PicUploadEntity?>()

        list.element = EffectSpUtils.getObject(
            context!!,
            TEXT_TO_BITMAP_LIST
        ) as ArrayList<PicUploadEntity>?
        var flag = false
        list.element?.run {
            for (item in this) {
                val decodeStream = BitmapUtil.getBitmap(item.bitmap)!!
                val compareTwoBitmapSimilarity = BitmapUtil.similarity(decodeStream, bitmapCopy)
                if (compareTwoBitmapSimilarity > 0.9) {
                    flag = true
                    path.element = item.imageUrl ?: ""
                    break
                }
            }
        }

        if (flag) {
            isDontUseOss = BitmapUtil.checkIfUrlExists(path.element)
        }

        try {
            // 已上传过的图片直接使用缓存的地址(A previously uploaded image reuses its cached address)
            val mIUploadFileProgressZiZhuanXiang1 = if (isDontUseOss) {
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, path.element))
                    .observeOn(Schedulers.io())
            } else {
                mIUploadFileProgressZiZhuanXiang
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(OilPaintingUploadHandler(path, picUploadEntity, bitmapCopy, list, ban, callback)::invoke)
                    .observeOn(Schedulers.io())
            }

            // A null file sends an empty audio address, while path carries the uploaded or cached
            // image address.
            mIUploadFileProgressZiZhuanXiang1
                .flatMap(OilPaintingAudioUpload(file)::invoke)
                .doOnNext(OilPaintingAudioUrlCollector(urls)::invoke)
                .observeOn(Schedulers.io())
                .flatMap(OilPaintingRequest(path, urls, watermark)::invoke)
                .flatMap(OilPaintingPollResult(taskIdResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OilPaintingProgressCallback(callback, ban)::invoke, OilPaintingErrorCallback(callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 新版老照片修复
     */
    fun oldPicPaint(mBitmap: Bitmap, callback: RequestCallback, watermark: String) {
        if (!this::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(
                mStrDeviceId,
                -mDiff,
                mStrProductInfo
            )
        }
        var bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg") ?: kotlin.run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val similarUrl = Ref.ObjectRef<String>()
        similarUrl.element = ""
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""
        val appStartOrder = Ref.IntRef()
        //上传照片
        val uploadObservable = uploadFileRepository.uploadFile(file, FileType.Photo)
        val taskIdResult = Ref.ObjectRef<TaskIdResult?>()
        val bitmapSDKList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val judgeData = Ref.ObjectRef<PicUploadEntity>()
        var isSimilarUrl = false
        var isSimilarImg = false
        //缓存相似图片和相关的链接
        val localData = EffectSpUtils.getObject<ArrayList<PicUploadEntity>>(context!!, TEXT_TO_BITMAP_LIST)
        bitmapSDKList.element = localData
        // A null stored list skips the loop. Unlike some flows, no empty list is created, so the
        // upload step receives a holder with nothing in it.
        if (localData != null) {
            for (i in localData.indices) {
                val saveBitmap = BitmapUtil.getBitmap(localData[i].bitmap)
                val similarity = BitmapUtil.similarity(saveBitmap!!, bitmap)
                // 0.90 is the same threshold as the 0.9 used elsewhere. The first match wins.
                if (similarity > 0.90) {
                    similarUrl.element = localData[i].imageUrl ?: ""
                    isSimilarImg = true
                    break
                }
            }
        }
        if (isSimilarImg) {
            isSimilarUrl = BitmapUtil.checkIfUrlExists(similarUrl.element)
        }
        try {
            // When the cached URL is reused, it stands in for the upload, so the steps below
            // still run exactly once.
            val temp1 = if (isSimilarUrl) {
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, similarUrl.element))
                    .observeOn(Schedulers.io())
            } else {
                uploadObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(OldPicPaintUploadCallback(similarUrl, judgeData, bitmap, bitmapSDKList, appStartOrder, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            temp1
                .flatMap(OldPicPaintRequest(similarUrl, watermark)::invoke)
                .flatMap(OldPicPaintPollResult(taskIdResult, strTaskId, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageEffectModuleOldPicPaintResult3(strTaskId, callback, appStartOrder)::invoke, ImageEffectModuleOldPicPaintResult4(strTaskId, callback)::invoke)
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                // Reported while no task id has been stored yet, or while the stored id is still
                // registered.
                if (strTaskId.element.isEmpty() || getReqTaskIdState(strTaskId.element)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                }
            }
        }
    }


    /**
     * 图片过曝修复
     */
    fun overexposureRepair(image: File, callback: RequestCallback) {
        // No resizing and no lookup: the file goes straight to the repository after
        // onProgress(50).
        callback.onProgress(50)
        val result = imageEffectRepository.overexposureRepair(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageEffectModuleOverexposureRepairResult1(callback)::invoke, ImageEffectModuleOverexposureRepairResult2(callback)::invoke)
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

    /**
     * 图片无损超分
     * @param image
     * @param callback
     */
    fun photoClear(image: File, callback: RequestCallback) {
        // Same single-request shape as overexposureRepair. The two handler objects are passed to
        // subscribe as they are, without ::invoke.
        callback.onProgress(50)
        val result = imageEffectRepository.photoClear(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageEffectModulePhotoClearResult1(callback), ImageEffectModulePhotoClearResult2(callback))
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

    /**
     * 图片无损超分
     * @param mBitmap
     * @param callback
     */
    fun photoClearAsync(mBitmap: Bitmap, callback: RequestCallback) {
        // This flow reports 0 first, then 20 once a task id result arrives, then 100.
        callback.onProgress(0)
        var bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg") ?: kotlin.run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""
        val appStartOrder = Ref.IntRef()
        // The request gets the resized picture written to the file.
        val result = imageEffectRepository.photoClearAsync(file)

        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        // observeOn(main) is followed at once by observeOn(io), with no operator between them, so
        // nothing runs on the main thread there. The flatMap runs on io.
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(ImageEffectModulePhotoClearAsyncResult1(taskIdResult, strTaskId, callback, appStartOrder)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageEffectModulePhotoClearAsyncResult2(strTaskId, callback, appStartOrder)::invoke, ImageEffectModulePhotoClearAsyncResult3(strTaskId, callback)::invoke)
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                if (strTaskId.element.isEmpty() || getReqTaskIdState(strTaskId.element)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                }
            }
        }
    }


    /**
     * 图片上色
     * @param image
     * @param callback
     */
    fun photoColoring(image: File, callback: RequestCallback) {
        // The file goes straight to the repository after onProgress(50), with no resizing or
        // lookup.
        callback.onProgress(50)
        val result = imageEffectRepository.photoColoring(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotoColoringResult1(callback), PhotoColoringResult2(callback))
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

    /**
     * 图片上色
     * @param mBitmap
     * @param callback
     */
    fun photoColoringAsync(mBitmap: Bitmap, callback: RequestCallback) {
        // Unlike photoClearAsync(Bitmap), no progress is reported before the picture is resized
        // and written.
        var bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg") ?: kotlin.run {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""
        val appStartOrder = Ref.IntRef()
        val result = imageEffectRepository.photoColoringAsync(file)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            // As in photoClearAsync, the hop to the main thread is immediately undone, so the
            // flatMap runs on io. appStartOrder is shared between the task step and the result
            // handler.
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(PhotoColoringAsyncResult1(taskIdResult, strTaskId, callback, appStartOrder)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotoColoringAsyncResult2(strTaskId, callback, appStartOrder)::invoke, PhotoColoringAsyncResult3(strTaskId, callback)::invoke)
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                if (strTaskId.element.isEmpty() || getReqTaskIdState(strTaskId.element)) {
                    callback.onTaskProcessFailure(callbackExceptionDo(errorText))
                }
            }
        }
    }

    /**
     * 图片去雾
     * @param image
     * @param callback
     */
    fun pictureDefogging(image: File, callback: RequestCallback) {
        // The file goes straight to the repository after onProgress(50), with no resizing or
        // lookup.
        callback.onProgress(50)
        val result = imageEffectRepository.pictureDefogging(image)
        try {
            result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PictureDefoggingResult1(callback)::invoke, PictureDefoggingResult2(callback)::invoke)
        } catch (pException: Exception) {
            val errorText = pException.message
            if (errorText != null) {
                callback.onTaskProcessFailure(callbackExceptionDo(errorText))
            }
        }
    }

    /**
     * Submits the image, then polls the task by the returned id.
     */
    fun photoColoringAsync(
        image: File,
        callback: RequestCallback
    ) {
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""
        val taskType = Ref.IntRef()
        // The file is sent unchanged. The Bitmap overload above first applies judgeBitmap and
        // writes temp.jpg.
        val taskObservable = imageEffectRepository.photoColoringAsync(image)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            taskObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .flatMap(PhotoColoringAsyncResult4(taskIdResult, strTaskId, callback, taskType)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotoColoringAsyncResult5(strTaskId, callback, taskType)::invoke, PhotoColoringAsyncResult6(strTaskId, callback)::invoke)
        } catch (e: Exception) {
            val message = e.message
            // 任务号为空或仍需上报时才回调失败
            if (message != null && (strTaskId.element.isEmpty() || getReqTaskIdState(strTaskId.element))) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    fun photoClearAsync(
        image: File,
        callback: RequestCallback
    ) {
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""
        val taskType = Ref.IntRef()
        // The file is sent unchanged, unlike the Bitmap overload, which resizes first and reports
        // progress 0.
        val taskObservable = imageEffectRepository.photoClearAsync(image)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            taskObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .flatMap(PhotoClearAsyncResult4(taskIdResult, strTaskId, callback, taskType)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotoClearAsyncResult5(strTaskId, callback, taskType)::invoke, PhotoClearAsyncResult6(strTaskId, callback)::invoke)
        } catch (e: Exception) {
            val message = e.message
            // 任务号为空或仍需上报时才回调失败
            if (message != null && (strTaskId.element.isEmpty() || getReqTaskIdState(strTaskId.element))) {
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    /**
     * 以0作为整型参数调用完整的aiPaintingForParm
     */
    fun aiPaintingForParm(
        bitmap: Bitmap?,
        param_extra: String,
        watermark: String,
        callback: RequestCallback
    ) {
        // This overload always passes 0 as paintingType; every other argument is forwarded
        // unchanged.
        aiPaintingForParm(bitmap, param_extra, 0, watermark, callback)
    }

    fun portraitSegmentation(
        mBitmap: Bitmap,
        callback: RequestCallback
    ) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // The face check happens before any file is written or repository created, so a picture
        // without a detected face costs no upload.
        if (!BitmapUtil.isHaveFaceOfImg(bitmap)) {
            callback.onTaskProcessFailure("未检测到人脸, 请重新选择或者重新裁剪区域")
            return
        }
        //保存到文件
        val strFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (strFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff,mStrProductInfo)
        }
        val bitmapUrl = Ref.ObjectRef<String>()
        bitmapUrl.element = ""
        val state = Ref.IntRef()
        val observableUpload = uploadFileRepository.uploadFile(strFile, FileType.Photo)
        val mTaskResult = Ref.ObjectRef<TaskIdResult>()
        val arr = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        val dbulidItem = Ref.ObjectRef<PicUploadEntity?>()
        arr.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        var  flag: Boolean = false
        arr.element?.let { arr ->
            for (i in 0 until arr.size) {
                val bitmapOrig = BitmapUtil.getBitmap(arr[i].bitmap)!!
                val diff = BitmapUtil.similarity(bitmapOrig, bitmap)
                if (diff > 0.9) {
                    bitmapUrl.element = arr[i].imageUrl ?: ""
                    flag = true
                    break
                }
            }
        }
        if (flag) {
            // flag is reused: after the match it turns into the existence result, and only true
            // selects the cached branch.
            flag = BitmapUtil.checkIfUrlExists(bitmapUrl.element)
        }
        try {
            var observable =
                if (flag) {
                    //有缓存直接获取url
                    Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, bitmapUrl.element))
                        .observeOn(Schedulers.io())
                } else {
                    //上传文件
                    observableUpload
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(PortraitSegmentation6(bitmapUrl, dbulidItem, bitmap, arr, state, callback)::invoke)
                        .observeOn(Schedulers.io())
                }
            // bitmapUrl is read when an item arrives here, so doOnNext must have set it first.
            //人像抠图
            observable
                .flatMap(PortraitSegmentationResult1(bitmapUrl)::invoke)
                //提交任务
                .flatMap(PortraitSegmentationResult2(mTaskResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PortraitSegmentationResult3(callback, state)::invoke, PortraitSegmentationResult4(callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    @Throws(IOException::class)
    fun replaceFaceOfMultiface(
        operBirmaps: MutableList<Bitmap>,
        templateUrl: String,
        configStr: String,
        engine: EngineType,
        watermark: String,
        isUseAlpha: Int,
        callback: RequestCallback
    ) {
        operBirmaps.forEach {
            if (it == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        }
        val arr = ArrayList<FaceInfo>()
        val files = ArrayList<File>()
        // number of files whose upload has completed
        val uploadCount = Ref.IntRef()
        // Each picture goes through judgeBitmap with a limit of 540. Files are named frame0.png,
        // frame1.png and so on, the same names frameInsertion writes.
        for (index in 0 until operBirmaps.size) {
            //保存到文件
            val bit = BitmapUtil.judgeBitmap(operBirmaps[index], 540)!!
            val file = BitmapUtil.bitmapToFile(bit, filePath, "frame$index.png")
            if (file == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // Any file above 1,048,576 bytes aborts the whole call before the repository is
            // touched.
            if (file.length() > (1024 * 1024)) {
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            files.add(file)
        }
        // The repository is created only after every file passed the checks, so an early return
        // leaves it untouched.
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId,-mDiff,mStrProductInfo)
        }
        val observable = uploadFileRepository.uploadFiles(files, FileType.Photo)
        val state = Ref.IntRef()
        val mTaskResult = Ref.ObjectRef<TaskIdResult?>()
        try {
            // Each completed upload adds one face entry, in the order completion events arrive
            // rather than file order. Only items seen once every file has completed pass on.
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ReplaceFaceOfMultifaceResult1(uploadCount, arr, state, callback)::invoke)
                .doOnError(ReplaceFaceOfMultifaceResult2(uploadCount, arr)::invoke)
                .observeOn(Schedulers.io())
                .filter(ReplaceFaceOfMultifaceResult3(uploadCount, files)::invoke)
                .flatMap(ReplaceFaceOfMultifaceResult4(templateUrl, configStr, arr, engine, watermark, isUseAlpha)::invoke)
                .flatMap(ReplaceFaceOfMultifaceResult5(mTaskResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReplaceFaceOfMultifaceResult6(callback, state)::invoke, ReplaceFaceOfMultifaceResult7(callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }
    /**
     * 换脸
     */
    fun replaceFaceOfRoop(
        mBitmap: Bitmap,
        templateVideoUrl: String,
        watermark: String,
        isUseAlpha: Int,
        callback: RequestCallback
    ) {
        // The 5-argument form fixes EngineType.ROOP. isUseAlpha fills the fifth parameter of the
        // other overload, whose name there is width.
        replaceFaceOfRoop(mBitmap,templateVideoUrl, EngineType.ROOP, watermark, isUseAlpha, callback)
    }

    @SuppressLint("CheckResult")
    fun replaceFaceOfRoopMultip(
        mBitmap: Bitmap,
        templateUrlList: ArrayList<String>,
        watermark: String,
        isUseAlpha: Int,
        repeat: Boolean,
        justOne: Boolean,
        callback: RequestCallback
    ) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        //保存到文件
        val strFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (strFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        if (!this::uploadFileRepository.isInitialized){
            uploadFileRepository = UploadFileRepository(mStrDeviceId,-mDiff,mStrProductInfo)
        }
        val bitmapUrl = Ref.ObjectRef<String>()
        bitmapUrl.element = ""
        // The template addresses are joined by getPics with "," into one string before anything
        // else happens.
        val videoUrl = EffectInterUtils.getPics(templateUrlList, ",")
        var flag = false
        val taskId = Ref.ObjectRef<String>()
        taskId.element = ""
        val state = Ref.IntRef()
        val observableUpload = uploadFileRepository.uploadFile(strFile, FileType.Photo)
        val mTaskResult = Ref.ObjectRef<TaskIdResult>()
        val arr = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        val dbulidItem = Ref.ObjectRef<PicUploadEntity>()
        arr.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        arr.element?.let { arr ->
            for (i in 0 until arr.size) {
                val bitmapOrig = BitmapUtil.getBitmap(arr[i].bitmap)!!
                val diff = BitmapUtil.similarity(bitmapOrig, bitmap)
                if (diff > 0.9) {
                    bitmapUrl.element = arr[i].imageUrl ?: ""
                    flag = true
                    break
                }
            }
        }
        if (flag) {
            flag = BitmapUtil.checkIfUrlExists(bitmapUrl.element)
        }
        try {
            val observable =
                if (flag) {
                    //有缓存直接获取url
                    Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, bitmapUrl.element))
                        .observeOn(Schedulers.io())
                } else {
                    //上传文件
                    observableUpload.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(ReplaceFaceOfRoopMultip5(bitmapUrl, dbulidItem, bitmap, arr, state, callback)::invoke)
                        .observeOn(Schedulers.io())
                }
            // ReplaceFaceOfRoopMultip6 gets bitmapUrl through the holder, plus the joined
            // addresses, watermark, isUseAlpha, repeat and justOne.
            observable
                .flatMap(ReplaceFaceOfRoopMultip6(bitmapUrl, videoUrl, watermark, isUseAlpha, repeat, justOne)::invoke)
                .flatMap(ReplaceFaceOfRoopMultip7(mTaskResult, taskId, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReplaceFaceOfRoopMultip8(taskId, callback, state)::invoke, ReplaceFaceOfRoopMultip9(taskId, callback)::invoke)
        } catch (e: Exception) {
            e.message?.let {
                if (taskId.element.isEmpty() || getReqTaskIdState(taskId.element))
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 分辨率提高 含人脸融像
     * @param mBitmap 原图片bitmap
     * @param scale 放大倍数
     * @param callback 回调接口 [RequestCallback]
     * @param face_enhance 人脸融像选项 [ResoluteValue]
     * @param watermark 水印版本
     */
    fun resolutionChange(mBitmap: Bitmap, scale: Float, callback: RequestCallback, face_enhance: ResoluteValue, watermark: String) {
        // 4194304 is 2048 × 2048. A 2048×2048 picture passes because the test is strictly greater;
        // 2049×2048, which is 4,196,352 pixels, fails.
        if (mBitmap.width * mBitmap.height > 4194304) {
            callback.onTaskProcessFailure("分辨率放大适用于2048×2048像素以下")
            return
        }
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        // The bitmap is written without judgeBitmap, so the full-size picture, up to the pixel
        // limit, is both uploaded and compared.
        val path = BitmapUtil.bitmapToFile(mBitmap, filePath, "temp.jpg")
        if (path == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val ul = Ref.ObjectRef<String>()
        ul.element = ""
        val progress = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(path, FileType.Photo)
        val taskResult = Ref.ObjectRef<TaskIdResult?>()
        val textToBitmapData = Ref.ObjectRef<PicUploadEntity?>()
        val textToBitmapList = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        textToBitmapList.element =
            EffectSpUtils.getObject(
                context!!,
                TEXT_TO_BITMAP_LIST
            ) as ArrayList<PicUploadEntity>?
        var http = false
        var found = false
        //有效图片
        textToBitmapList.element?.let { list ->
            for (textToBitmapEntity in list) {
                //相似度对比
                val similarity =
                    BitmapUtil.similarity(BitmapUtil.getBitmap(textToBitmapEntity.bitmap)!!, mBitmap)
                if (similarity > 0.9) {
                    ul.element = textToBitmapEntity.imageUrl ?: ""
                    found = true
                    break
                }
            }
        }
        if (found) {
            //图片地址不能使用才会上传和保存
            http = BitmapUtil.checkIfUrlExists(ul.element)
        }
        try {
            // The URL is reused only when it was found in the cache and checkIfUrlExists confirms
            // it. In that case it stands in for the upload, and no upload happens.
            val source: Observable<UploadFileProgressInfo> = if (http) {
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, ul.element))
                    .observeOn(Schedulers.io())
            } else {
                upload.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ResolutionChangeUpload(ul, textToBitmapData, mBitmap, textToBitmapList, progress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            //子线程查询任务状态
            source
                .flatMap(ResolutionChangeRequest(ul, scale, face_enhance, watermark)::invoke)
                .flatMap(ResolutionChangeWatch(taskResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResolutionChangeSuccess(callback, progress)::invoke, ResolutionChangeError(callback)::invoke)
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }
    /**
     * 换脸 图片+模板=换脸视频，需要传入换脸图片BitMap
     * @param mBitmap 换脸图片BitMap
     * @param templateVideoUrl 模板url
     * @param callback 回调接口 [RequestCallback]
     * @param watermark 水印版本
     */
    fun simSwap(mBitmap: Bitmap, templateVideoUrl: String, callback: RequestCallback, watermark: String, quality: Boolean) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        // Unlike resolutionChange, the picture is limited to 1920 first, and the scaled copy is
        // the one compared and uploaded.
        val mNewBitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val path = BitmapUtil.bitmapToFile(mNewBitmap, filePath, "temp.jpg")
        if (path == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val ul = Ref.ObjectRef<String>()
        ul.element = ""
        val progress = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(path, FileType.Photo)
        val taskResult = Ref.ObjectRef<TaskIdResult?>()
        val textToBitmapData = Ref.ObjectRef<PicUploadEntity?>()
        val textToBitmapList = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        textToBitmapList.element =
            EffectSpUtils.getObject(
                context!!,
                TEXT_TO_BITMAP_LIST
            ) as ArrayList<PicUploadEntity>?
        var http = false
        var found = false
        //有效图片
        textToBitmapList.element?.let { list ->
            for (textToBitmapEntity in list) {
                //相似度对比
                val similarity =
                    BitmapUtil.similarity(BitmapUtil.getBitmap(textToBitmapEntity.bitmap)!!, mNewBitmap)
                if (similarity > 0.9) {
                    ul.element = textToBitmapEntity.imageUrl ?: ""
                    found = true
                    break
                }
            }
        }
        if (found) {
            //图片地址不能使用才会上传和保存
            http = BitmapUtil.checkIfUrlExists(ul.element)
        }
        try {
            val source: Observable<UploadFileProgressInfo> = if (http) {
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, ul.element))
                    .observeOn(Schedulers.io())
            } else {
                upload.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(SimSwapUpload(ul, textToBitmapData, mNewBitmap, textToBitmapList, progress, callback)::invoke)
                    .observeOn(Schedulers.io())
            }
            source
                .flatMap(SimSwapRequest(ul, templateVideoUrl, watermark)::invoke)
                .flatMap(SimSwapWatch(taskResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SimSwapResult3(callback, progress)::invoke, SimSwapResult4(callback)::invoke)
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 语音分离 File文件输入
     * @param audioFile 语音文件，需要File
     * @param fileType [FileType.MP3] 按MP3类型上传，其他类型按MP4类型上传
     * @param callback 回调接口 [SpleeterRequestCallback]
     */
    fun spleeter(audioFile: File, fileType: FileType, callback: SpleeterRequestCallback) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val ul = Ref.ObjectRef<String>()
        ul.element = ""
        val progress = Ref.IntRef()
        // FileType.MP3 keeps MP3. Every other value, whatever it is, uploads the file as
        // FileType.MP4.
        val upload = if (fileType == FileType.MP3) {
            uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        } else {
            uploadFileRepository.uploadFile(audioFile, FileType.MP4)
        }
        val taskResult = Ref.ObjectRef<TaskIdResult>()
        try{
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SpleeterResult1(ul, progress, callback)::invoke)
                .observeOn(Schedulers.io())
                .flatMap { SpleeterResult2(ul)(it) }
                .flatMap { SpleeterResult3(taskResult)(it!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SpleeterResult4(callback, progress)::invoke, SpleeterResult5(callback)::invoke)
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * 图片+音频=wav2lip视频，需要传入换脸图片的在线url
     * @param imgContent 在线图片url
     * @param audioUrl 在线音频url
     * @param callback 回调接口 [RequestCallback]
     * @param watermark 水印版本
     */
    fun telecaterWav2lip(imgContent: String, audioUrl: String, callback: RequestCallback, watermark: String) {

        val taskResult = Ref.ObjectRef<TaskIdResult>()
        val progress = Ref.IntRef()
        // No upload: both addresses are passed to the repository as given, with the watermark.
        val upload = imageEffectRepository.telecasterWav2lip(imgContent, audioUrl, watermark)

        try{
            upload.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(TelecaterWav2lipResult1(taskResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TelecaterWav2lipResult2(callback, progress)::invoke, TelecaterWav2lipResult3(callback)::invoke)
        }
        catch (e: Exception) {
            // 在这里处理异常
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    fun voice2Text(audioFile: File, callback: RequestCallback) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val ossUrl = Ref.ObjectRef<String>()
        ossUrl.element = ""
        val reqTaskIdState = Ref.IntRef()
        // The audio is always uploaded as FileType.MP3, whatever its real format.
        val uploadProgress: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        val resultTaskId = Ref.ObjectRef<TaskIdResult>()           //请求taskId的结果对象
        try {
            uploadProgress
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                    Voice2TextUploadProgress(ossUrl, reqTaskIdState, callback)::invoke
                )
                .observeOn(Schedulers.io())
                .flatMap(Voice2TextSubmit(ossUrl)::invoke)
                .flatMap(Voice2TextPolling(resultTaskId)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Voice2TextResult(callback, reqTaskIdState)::invoke,
                    Voice2TextFailure(callback)::invoke
                )
        } catch (e: Exception) {
            // Only errors thrown while the chain is built or subscribed land here. Errors emitted
            // later go to Voice2TextFailure. An exception with a null message is dropped without a
            // callback.
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    fun wav2lip(
        picOrVideoFile: File,
        fileType: FileType,
        audioFile: File,
        width: Int,
        watermark: String,
        callback: RequestCallback
    ) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val ossUrl = Ref.ObjectRef<String>()
        ossUrl.element = ""
        val reqTaskIdState = Ref.ObjectRef<String>()
        reqTaskIdState.element = ""
        val reqTaskIdStateWav = Ref.IntRef()
        // The upload uses the fileType given by the caller, so the same flow handles a picture or
        // a video.
        val uploadProgress: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(picOrVideoFile, fileType)
        val resultTaskId = Ref.ObjectRef<TaskIdResult>()           //请求taskId的结果对象
        val uploadEntityList = Ref.ObjectRef<ArrayList<PicUploadEntity>>()
        uploadEntityList.element = ArrayList()
        val uploadEntity = Ref.ObjectRef<PicUploadEntity>()
        //先判断照片是否已经上传
        var isExists = false //是否已上传
        uploadEntityList.element =
            EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        // A video does not decode to a picture, so it is compared with no cached picture.
        uploadEntityList.element?.takeIf { BitmapFactory.decodeFile(picOrVideoFile.absolutePath) != null }?.let {
            // Each iteration decodes the file again for its comparison; the first stored entry
            // above 0.9 wins.
            for (i in it.indices) {
                // A null result from getBitmap makes the let return null, and the !! then throws
                // NullPointerException outside the try.
                if (BitmapUtil.getBitmap(it[i].bitmap)?.let { bitmap1 ->
                        BitmapUtil.similarity(
                            bitmap1,
                            BitmapFactory.decodeFile(picOrVideoFile.absolutePath)
                        )
                    }!! > 0.9) {
                    ossUrl.element = it[i].imageUrl ?: ""
                    isExists = true
                    break
                }
            }
        }
        //再验证一下照片是否能访问到
        if (isExists) {
            isExists = BitmapUtil.checkIfUrlExists(ossUrl.element)
        }
        // Both branches feed the same downstream chain. The cached branch emits the known ossUrl
        // once, so the later flatMap steps run once.
        try {
            (if (!isExists) { //根据url是否存在进行判断处理不同返回值给到下一个subscribe中处理
                //照片未上传时，上传数据
                uploadProgress
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Wav2lipUploadProgressHandler(ossUrl, uploadEntity, picOrVideoFile, uploadEntityList, reqTaskIdStateWav, callback)::invoke)
                    .observeOn(Schedulers.io())
            } else {
                //照片已经上传时，不用调用上传
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, ossUrl.element))
                    .observeOn(Schedulers.io())
            })
                .flatMap(Wav2lipAudioUploadMapper(audioFile)::invoke)
                .doOnNext(Wav2lipAudioUrlHandler(reqTaskIdState, reqTaskIdStateWav, callback)::invoke)
                .flatMap(Wav2lipVideoRequestMapper(ossUrl, reqTaskIdState, width, watermark)::invoke)
                .flatMap(Wav2lipResultPoller(resultTaskId)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Wav2lipResultHandler(callback, reqTaskIdStateWav)::invoke,
                    Wav2lipErrorHandler(callback)::invoke
                )
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    /**
     * Defaults are ROOP, an empty watermark and width 1. Because callback comes last, callers that
     * skip defaults must pass callback by name.
     */
    fun replaceFaceOfRoop(
        mBitmap: Bitmap,
        templateVideoUrl: String,
        engine: EngineType = EngineType.ROOP,
        watermark: String = "",
        width: Int = 1,
        callback: RequestCallback
    ) {
        if (!::uploadFileRepository.isInitialized)
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        val scaledBitmap: Bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!   //图片压缩，不大于1920
        val file = BitmapUtil.bitmapToFile(scaledBitmap!!, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val ossUrl = Ref.ObjectRef<String>()
        ossUrl.element = ""
        val reqTaskIdState = Ref.ObjectRef<String>()
        reqTaskIdState.element = ""
        val reqTaskIdStateWav = Ref.IntRef()
        val uploadProgress: Observable<UploadFileProgressInfo> =
            uploadFileRepository.uploadFile(file!!, FileType.Photo)
        val resultTaskId = Ref.ObjectRef<TaskIdResult>()           //请求taskId的结果对象
        val uploadEntityList = Ref.ObjectRef<ArrayList<PicUploadEntity>?>()
        uploadEntityList.element = ArrayList()
        val uploadEntity = Ref.ObjectRef<PicUploadEntity?>()
        //先判断照片是否已经上传
        var isExists = false //是否已上传
        uploadEntityList.element =
            EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
        uploadEntityList.element?.let {
            for (i in it.indices) {
                if (BitmapUtil.getBitmap(it[i].bitmap)?.let { bitmap1 ->
                        BitmapUtil.similarity(
                            bitmap1,
                            scaledBitmap
                        )
                    }!! > 0.9) {
                    ossUrl.element = it[i].imageUrl ?: ""
                    isExists = true
                    break
                }
            }
        }
        // The existence check runs only after a match; otherwise isExists is simply set to false.
        isExists = if (isExists) { //再验证一下照片是否能访问到
            BitmapUtil.checkIfUrlExists(ossUrl.element!!)
        } else {
            false
        }
        try {
            (if (!isExists) { //根据url是否存在进行判断处理不同返回值给到下一个subscribe中处理
                //照片未上传时，上传数据
                uploadProgress
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(
                        ReplaceFaceOfRoop5(
                            ossUrl,
                            uploadEntity,
                            scaledBitmap,
                            uploadEntityList,
                            reqTaskIdStateWav,
                            callback
                        )
                    )
                    .observeOn(Schedulers.io())
            } else {
                //照片已经上传时，不用调用上传
                Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, ossUrl.element))
                    .observeOn(Schedulers.io())
            })
                .flatMap(
                    ReplaceFaceOfRoopResult1(
                        ossUrl,
                        templateVideoUrl,
                        engine,
                        watermark,
                        width
                    )
                )
                .flatMap(ReplaceFaceOfRoopResult2(resultTaskId, reqTaskIdState, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ReplaceFaceOfRoopResult3(reqTaskIdState, callback, reqTaskIdStateWav)::invoke,
                    ReplaceFaceOfRoopResult4(reqTaskIdState, callback)::invoke
                )
        } catch (e: Exception) {
            e.message?.let {
                if (reqTaskIdState.element.isEmpty() || getReqTaskIdState(reqTaskIdState.element))
                    callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    fun ageChange(mBitmap: Bitmap, ages: Array<Int>, callback: RequestCallback) {
        // This overload reports 0, then 30 after the file is written, and always resizes. The File
        // overload reports 50 and sends the file as given.
        callback.onProgress(0)
        val scaledBitmap: Bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!   //图片压缩，不大于1920
        val file = BitmapUtil.bitmapToFile(scaledBitmap, filePath, "temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        callback.onProgress(30)
        val resultObservable: Observable<ResultDataWithPictureEffects> =
            imageEffectRepository.ageChange(file, ages)
        try {
            resultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AgeChangeOnResultSecond(callback)::invoke,
                    AgeChangeOnErrorSecond(callback)::invoke
                )
        } catch (e: Exception) {
            e.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }


    fun text2Video(
        txtFile: File, callback: RequestCallback, voiceId: String,
        steps: Int, width: Int, height: Int,
    ) {
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val list = ArrayList<String>()
        val count = Ref.IntRef()
        // run makes the upload observable the receiver, so subscribeOn below is called on it. list
        // and count are shared by the upload step and the later steps.
        uploadFileRepository.uploadFile(txtFile, FileType.TXT).run {
            val resultImage = Ref.ObjectRef<ImageResult>()

            try {
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Text2VideoResult1(list, count, callback))
                    .observeOn(Schedulers.io())
                    .flatMap(Text2VideoUploadToImage(list, voiceId, steps, width, height)::invoke)
                    .flatMap(Text2VideoResult3(resultImage))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Text2VideoResultProgress(callback, count)::invoke, Text2VideoResultError(callback)::invoke)
            } catch (e: Exception) {
                e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
            }
        }

    }

    fun text2Voice(txtFile: File, callback: RequestCallback, changeLanguage: String, speed: Int) {
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val text = Ref.ObjectRef<String>().apply { element = "" }
        val count = Ref.IntRef()
        // text starts empty and is shared between the upload step and the request, which receives
        // changeLanguage and speed.
        uploadFileRepository.uploadFile(txtFile, FileType.TXT).run {
            val resultImage = Ref.ObjectRef<TaskIdResult>()

            try {
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Text2VoiceUploadProgress(text, count, callback)::invoke)
                    .observeOn(Schedulers.io())
                    .flatMap(Text2VoiceUploadedRequest(text, changeLanguage, speed)::invoke)
                    .flatMap(Text2VoicePolling(resultImage)::invoke)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Text2VoiceProgressSuccess(callback, count)::invoke, Text2VoiceErrorHandler(callback)::invoke)
            } catch (e: Exception) {
                e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
            }
        }

    }

    fun textToImage(
        bitmap: Bitmap?, inputContent: String,
        callback: RequestCallback, seed: String, steps: Int,
        width: Int, height: Int, count: Int,
        scale: Float, scheduler: String,
        version: String, enhance: Boolean, watermark: String,
    ) {
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }
        val imagePath = Ref.ObjectRef<String>().apply { element = "" }
        val progressType = Ref.IntRef()
        val reqTaskId = Ref.ObjectRef<TaskIdResult>()
        val taskId = Ref.ObjectRef<String>().apply { element = "" }
        val failLook = Ref.BooleanRef()
        val picList = Ref.ObjectRef<ArrayList<PicUploadEntity>>().apply { element = ArrayList() }
        val picEntity = Ref.ObjectRef<PicUploadEntity>()

        if (bitmap != null) {
            // The stored list replaces the empty list set above. A null result leaves the holder
            // null, and the lookup loop is then skipped.
            picList.element = EffectSpUtils.getObject(context!!, TEXT_TO_BITMAP_LIST) as ArrayList<PicUploadEntity>?
            val bitmapImage = BitmapUtil.judgeBitmap(bitmap, Math.max(width, height))!!
            val fileName = "temp.jpg"
            val file = BitmapUtil.bitmapToFile(bitmapImage, filePath, fileName)
            if (file == null) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // The limit is the larger requested side, as in aiPainting. The upload observable is
            // built before the lookup and subscribed only on the upload branch.
            val upload = uploadFileRepository.uploadFile(file, FileType.Photo)
            var repetition = false
            val savedList: ArrayList<PicUploadEntity>? = picList.element
            if (savedList != null) {
                for (i in 0 until savedList.size) {
                    val similarity =
                        BitmapUtil.similarity(
                            BitmapUtil.getBitmap(savedList[i].bitmap)!!,
                            bitmapImage
                        )
                    if (similarity > 0.9) {
                        imagePath.element = savedList[i].imageUrl ?: ""
                        repetition = true
                        break
                    }
                }
            }
            val urlExists = if (repetition) BitmapUtil.checkIfUrlExists(imagePath.element) else false

            try {
                // A similar image was uploaded before and its URL is still reachable: skip the upload
                val source = if (urlExists) {
                    // This emits the reused URL once in place of the upload's report.
                    Observable.just(UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, imagePath.element))
                        .observeOn(Schedulers.io())
                } else {
                    upload.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(TextToImageUploadProgress(imagePath, picEntity, bitmapImage, picList, progressType, callback)::invoke)
                        .observeOn(Schedulers.io())
                }
                try {
                    // imagePath is read through its holder by TextToImageUploadStep. On the cached
                    // branch it already holds the matched address.
                    source.flatMap(TextToImageUploadStep(
                        inputContent,
                        count,
                        width,
                        height,
                        steps,
                        scale,
                        scheduler,
                        seed,
                        version,
                        enhance,
                        imagePath,
                        watermark
                    )::invoke).flatMap(TaskIdStep(reqTaskId, taskId, callback, failLook)::invoke)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ProgressStep(taskId, callback, progressType)::invoke,
                            ErrorStep(taskId, failLook, callback)::invoke
                        )
                } catch (e: Exception) {
                    e.message?.let {
                        // failLook starts false, so an exception caught here is reported unless
                        // TaskIdStep has already set it; after that, only a still-registered id is
                        // reported.
                        if (getReqTaskIdState(taskId.element) || !failLook.element) {
                            callback.onTaskProcessFailure(callbackExceptionDo(it))
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            // Without a bitmap, one default item drives the request, with imagePath still empty.
            var picResult =
                Observable.just(UploadFileProgressInfo()).flatMap(TextToImageUploadStep(
                    inputContent, count, width, height, steps,
                    scale, scheduler, seed, version, enhance, imagePath, watermark
                ))
            progressType.element = 8
            try {
                // This branch uses the Retry step classes. The request flatMap was already
                // attached when picResult was built, so subscribeOn covers it.
                picResult.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap(
                        RetryTaskIdStep(reqTaskId, taskId, callback, failLook)::invoke
                    ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RetryProgressStep(taskId, callback, progressType)::invoke,
                        RetryErrorStep(taskId, failLook, callback)::invoke
                    )
            } catch (e: Exception) {
                e.message?.let {
                    if (getReqTaskIdState(taskId.element) || !failLook.element) {
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }
                }
            }
        }
    }

    /**
     * 百度文本翻译
     * 返回百度翻译后的文本
     */
    @SuppressLint("CheckResult")
    fun transTextOfBaidu(
        appid: String,
        q: String,
        from: String,
        to: String,
        salt: String,
        sign: String,
        callback: RequestCallback
    ) {
        val count = Ref.IntRef()
        // The signed request parameters are passed through unchanged; no upload or cache is
        // involved.
        val baiduTranText = GetBaiduTransRepository.getBaiduTranText(appid, q, from, to, salt, sign)
        try {
            // doOnNext runs on the main thread. The second observeOn to the main thread only adds
            // a hop before subscribe.
            baiduTranText.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(TransTextOfBaiduStep(count, callback)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TransTextOfBaiduSuccess(callback)::invoke,
                    TransTextOfBaiduFailure(callback)::invoke
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    fun transTextOfOner(
        inputContent: String, txtFile: File, callback: RequestCallback, source: String, target: String,
    ) {
        if (this::uploadFileRepository.isInitialized.not()) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val reqTaskId = Ref.ObjectRef<TaskIdResult>()
        val text = Ref.ObjectRef<String>().apply { element = "" }
        val count = Ref.IntRef()
        uploadFileRepository.uploadFile(txtFile, FileType.TXT).run {
            // count is set to 4 before anything is subscribed, so the upload step sees that value
            // first.
            count.element = 4
            try {
                // Here the upload step runs on an io thread, because observeOn(io) comes first. In
                // the other upload flows that step runs on the main thread.
                subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .doOnNext(TransTextOfOnerUploadProgress(text, count, callback)::invoke)
                    .flatMap(TransTextOfOnerSubmit(inputContent, text, source, target)::invoke)
                    .flatMap(TransTextOfOnerPolling(reqTaskId)::invoke)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TransTextOfOnerResult(callback, count)::invoke, TransTextOfOnerFailure(callback)::invoke)
            } catch (e: Exception) {
                e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
            }
        }
    }


    /**
     * 文本生成语音
     */
    fun text2Voice(
        text: String,
        speed: Float,
        txtFile: File,
        callback: RequestCallback,
        changeLanguage: String,
        type: String
    ) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val fileUrl = Ref.ObjectRef<String>()
        fileUrl.element = ""
        val taskType = Ref.IntRef()
        // fileUrl is shared by the upload step and Text2VoiceRequestWithRate, which also receives
        // text, speed, changeLanguage and type.
        val uploadObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 上传完成后记下文件地址，供生成语音使用
                .doOnNext(Text2VoiceUploadProgress1(fileUrl, taskType, callback)::invoke)
                .observeOn(Schedulers.io())
                .flatMap(Text2VoiceRequestWithRate(text, speed, fileUrl, changeLanguage, type)::invoke)
                .flatMap(Text2VoicePolling2(taskIdResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Text2VoiceProgressSuccess2(callback, taskType)::invoke, Text2VoiceFailure(callback)::invoke)
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 文本生成语音
     */
    fun text2Voice(
        text: String, leftVolume: Float, rightVolume: Float,
        speed: Float, txtFile: File, changeLanguage: String,
        type: String, callback: RequestCallback
    ) {
        if (!::uploadFileRepository.isInitialized) {
            uploadFileRepository = UploadFileRepository(mStrDeviceId, -mDiff, mStrProductInfo)
        }

        val fileUrl = Ref.ObjectRef<String>()
        fileUrl.element = ""
        val taskType = Ref.IntRef()
        // Same shape as the previous overload, with the left and right volume added.
        // Text2VoiceRequest is passed to flatMap as it is, without ::invoke.
        val uploadObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Text2VoiceUploadProgress11(fileUrl, taskType, callback)::invoke)
                .observeOn(Schedulers.io())
                .flatMap(Text2VoiceRequest(
                        text, leftVolume, rightVolume,
                        speed, fileUrl, changeLanguage, type
                    ))
                .flatMap(Text2VoiceResult13(taskIdResult)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Text2VoiceOssProgress(callback, taskType)::invoke, Text2VoiceResultError(callback)::invoke)
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    //---/////////////////////////////////////////////////////////////////////////
    //// 去掉水印
    /////////////////////////////////////////////////////////////////////////////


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
        // An empty or null id is replaced by a random UUID. The id is returned either way, so the
        // caller learns the generated one.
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
            // e.message.toString() turns a null message into the text "null". The false argument
            // marks a mask upload, matching the false sent in the request.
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
        return strTaskId
    }

    /**
     * 上传原始图文件
     */
    fun UpLoadOriginImg(imgFile: File, callback: DewaterMarkRequestCallback): String {
        //生成taskId
        val strTaskId = UUID.randomUUID().toString()
        try {
            // A fresh UUID is made on every call. The true argument marks the original picture, as
            // opposed to the mask.
            deWaterRequestProcess.sendUpLoadImgRequest(imgFile, callback, true, strTaskId)

        } catch (e: FileNotFoundException) {
            // FileNotFoundException is caught before the general Exception, so a missing file
            // always yields -1002, never -1000.
            callback.onUpLoadFileFailure(true, -1002, e.message.toString())
        } catch (e: Exception) {
            callback.onUpLoadFileFailure(true, -1000, e.message.toString())
        }
        // The id is returned even after a failure callback, so the caller can still match it with
        // cancelDewaterMark.
        return strTaskId
    }



    /**
     * Emits exactly one default UploadFileProgressInfo; the emitter is not completed here.
     */
    private fun porTraitStlTraEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun ageChanging2ImageEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun ageChanging2VideoEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun aiPaintingEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun aiPaintingForParmEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun aiPaintv2Emit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    private fun cartoonFace2ImageEmit(it: ObservableEmitter<UploadFileProgressInfo>) {
        it.onNext(UploadFileProgressInfo())
    }

    // Starts the upload progress stream with an empty progress entry.
    private fun resolutionChangeLambda220(emitter: ObservableEmitter<UploadFileProgressInfo>) {
        emitter.onNext(UploadFileProgressInfo())
    }

    /**
     * The function result is discarded; only the side effect of invoking tmp0 remains.
     */
    private fun resolutionChangeLambda221(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    /**
     * tmp0's result is cast to ObservableSource<*>. Any other type throws ClassCastException.
     */
    private fun resolutionChangeLambda222(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun resolutionChangeLambda223(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun resolutionChangeLambda224(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun resolutionChangeLambda225(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    // Starts the upload progress stream with an empty progress entry.
    private fun simSwapLambda154(emitter: ObservableEmitter<UploadFileProgressInfo>) {
        emitter.onNext(UploadFileProgressInfo())
    }

    private fun simSwapLambda155(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun simSwapLambda156(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun simSwapLambda157(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun simSwapLambda158(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun simSwapLambda159(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun spleeterLambda24(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun spleeterLambda25(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun spleeterLambda26(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun spleeterLambda27(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun spleeterLambda28(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun telecaterWav2lipLambda20(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun telecaterWav2lipLambda21(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun telecaterWav2lipLambda22(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VideoLambda54(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VideoLambda55(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VideoLambda56(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VideoLambda57(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VideoLambda58(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda36(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda37(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VoiceLambda38(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VoiceLambda39(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda40(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda42(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda43(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VoiceLambda44(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VoiceLambda45(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda46(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda48(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda49(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VoiceLambda50(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun text2VoiceLambda51(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun text2VoiceLambda52(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    // Starts the upload progress stream with an empty progress entry.
    private fun textToImageLambda342(emitter: ObservableEmitter<UploadFileProgressInfo>) {
        emitter.onNext(UploadFileProgressInfo())
    }

    private fun textToImageLambda343(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun textToImageLambda344(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun textToImageLambda345(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun textToImageLambda346(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun textToImageLambda347(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun textToImageLambda349(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun textToImageLambda350(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun textToImageLambda351(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun transTextOfBaiduLambda431(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun transTextOfBaiduLambda432(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun transTextOfBaiduLambda433(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun transTextOfOnerLambda425(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun transTextOfOnerLambda426(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun transTextOfOnerLambda427(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun transTextOfOnerLambda428(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun transTextOfOnerLambda429(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun voice2TextLambda30(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun voice2TextLambda31(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun voice2TextLambda32(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun voice2TextLambda33(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun voice2TextLambda34(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    // Starts the upload progress stream with an empty progress entry.
    private fun wav2lipLambda11(emitter: ObservableEmitter<UploadFileProgressInfo>) {
        emitter.onNext(UploadFileProgressInfo())
    }

    private fun wav2lipLambda12(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun wav2lipLambda13(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun wav2lipLambda14(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    private fun wav2lipLambda15(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun wav2lipLambda16(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }
    private fun wav2lipLambda17(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }
}
