/*
 * Declares the Retrofit endpoints of the image-effect backend, each returning an RxJava Observable
 * except the suspend file download. Two kinds of operation appear. The upload/image and
 * image/enhance calls answer with the processed result in one reply. The ae-task calls answer with
 * a TaskIdResult, and a later post such as getImageResult or receivecmd fetches the outcome. Paths
 * with a leading slash resolve against the base URL's host root, while @Url calls take their whole
 * address from the caller; the material calls at the end list face-fusion categories and
 * templates.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.FileUploadResp
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.ResultAiDrawApply
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.VideoFaceFusionListResult

import java.util.TreeMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import io.reactivex.Observable

/**
 * A request is sent only once its returned Observable is subscribed; the base URL and call adapter
 * come from the Retrofit instance that builds this interface.
 */
interface ApiService {
    @GET("/api/v4/getutctime")
    fun getServerTime(): Observable<ServerTimeEntity>

    /**
     * TreeMap sorts its keys, so query parameters go out in key order: {sign=x, appId=y} is sent
     * as ?appId=y&sign=x. TreeMap rejects null keys, and Retrofit turns each value into a string.
     */
    @POST("/api/v4/sub/upload/image/human-anime")
    fun humanAnime(@QueryMap maps: TreeMap<String, Any>, @Body body: RequestBody): Observable<ResultDataWithPictureEffects>

    /**
     * Overloaded with the RequestBody genderChange below. MultipartBody extends RequestBody, so a
     * MultipartBody argument binds here (upload/image/swap-gender) and any other RequestBody binds
     * to the ae-task version.
     */
    @POST("/api/v4/sub/upload/image/swap-gender")
    fun genderChange(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects>

    /**
     * Sends a multipart upload and gets the result in one reply; imageAgeChange is the ae-task
     * variant that returns a task id.
     */
    @POST("/api/v4/sub/upload/image/change-age")
    fun ageChange(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects>

    /**
     * The RequestBody is posted as given, so the caller must already have encoded it with its
     * media type.
     */
    @POST("/api/v4/sub/ai-draw/template")
    fun aiDrawTemplate(@Body maps: RequestBody): Observable<ResultAiDrawTemplate>

    @POST("/api/v4/sub/ai-draw/category")
    fun aiDrawCategory(@Body maps: RequestBody): Observable<ResultAiDrawCategory>

    /**
     * Uses the same sorted query-map ordering as humanAnime, with the image carried in the body.
     */
    @POST("/api/v4/sub/upload/image/magnify")
    fun losslessZoom(@QueryMap maps: TreeMap<String, Any>, @Body body: RequestBody): Observable<ResultDataWithPictureEffects>

    @POST
    fun uploadImageFix(
            @Url url: String,
            @Body body: MultipartBody
    ): Observable<FileUploadResp>


    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    /**
     * Fetches a drawing result as a bodiless GET from an address the caller supplies.
     */
    @GET
    fun aiDrawResult(@Url url: String): Observable<ResultAiDrawApply>

    //模型超分
    @POST("/api/v4/sub/ae-task/super-resolution")
    fun imageSuperResolution(@Body body: RequestBody): Observable<TaskIdResult>

    //智能降噪->增强清晰度
    @POST("/api/v4/sub/image/enhance/definition")
    fun imageNoiseReduction(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects2>

    //智能去雾
    @POST("/api/v4/sub/image/enhance/dehaze")
    fun pictureDefogging(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects2>

    //智能提亮->智能曝光
    @POST("/api/v4/sub/image/enhance/contrast")
    fun overexposureRepair(@Body body: MultipartBody): Observable<ResultDataWithPictureEffects2>


    //旧照片上色 (界面)
    @POST("/api/v4/sub/ae-task/old-pic-paint")
    fun imageOldPicPaint(@Body body: RequestBody): Observable<TaskIdResult>

    //旧照片上色  （同步）
    @POST("/api/v4/sub/upload/image/photo-repair")
    fun photoColoring(@Body body: RequestBody): Observable<ResultDataWithPictureEffects2>

    //旧照片上色  （异步）
    @POST("/api/v4/sub/upload/image/photo-repair/async")
    fun photoColoringAsync(@Body body: RequestBody): Observable<TaskIdResult>

    //旧照片修复 (同步)
    @POST("/api/v4/sub/upload/image/photo-colour-repair")
    fun photoClear(@Body body: RequestBody): Observable<ResultDataWithPictureEffects2>

    //旧照片修复（异步）
    @POST("/api/v4/sub/upload/image/photo-colour-repair/async")
    fun photoClearAsync(@Body body: RequestBody): Observable<TaskIdResult>

    //通用去水印
    @POST("/api/v4/sub/ae-task/inpaint")
    fun deWaterMarkTaskId(@Body body: RequestBody): Observable<TaskIdResult>

    //前景提取
    @POST("/api/v4/sub/ae-task/mac/matting")
    fun portaitMatting(@Body body: RequestBody): Observable<TaskIdResult>


    @POST("/api/v4/sub/ae-task/frame-interpolation")
    fun frameInsertion(@Body body: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/face-edit")
    fun faceEdit(@Body body: RequestBody): Observable<TaskIdResult>

    //人脸合成
    @POST("/api/v4/sub/ae-task/merge-face")
    fun mergeFace(@Body body: RequestBody): Observable<TaskIdResult>

    //音频分离
    @POST("/api/v4/sub/ae-task/audio-separation")
    fun audioSeparation(@Body body: RequestBody): Observable<TaskIdResult>


    /**
     * This path leaves the /api/v4 tree, on the base URL host. imageDynamicTaskIdNew posts to the same endpoint but
     * parses the reply as an ImageResult.
     */
    @POST("/api/v1/task/receivecmd")
    fun imageResultNew(@Body taskId: RequestBody): Observable<ResultDataEntity>

    @POST("/api/v1/task/receivecmd")
    fun imageDynamicTaskIdNew(@Body mapParams: RequestBody): Observable<ImageResult>


    /**
     * Posts to a path outside the /api tree and parses the reply as the same ResultDataEntity that
     * imageResultNew returns.
     */
    @POST("/filemanage2/public/filemanage/task/receiveCmd")
    fun imageResult(@Body taskId: RequestBody): Observable<ResultDataEntity>

    //获取任务结果
    @POST("/api/v4/sub/ae-task/result")
    fun getImageResult(@Body taskId: RequestBody): Observable<ResultDataOss>

    //AI绘画
    @POST("/api/v4/sub/ae-task/stable-diffusion")
    fun aiPainting(@Body mapParams: RequestBody): Observable<TaskIdResult>

    //人脸替换
    @POST("/api/v4/sub/ae-task/face-replace")
    fun mergeFaceRoop(@Body mapParams: RequestBody): Observable<TaskIdResult>

    //AI诗歌
    @POST("/api/v4/sub/ae-task/ai-poetry")
    fun intelligencePoem(@Body mapParams: RequestBody): Observable<TaskIdResult>

    /**
     * Async counterpart of ageChange: the reply holds a task id, not the edited image.
     */
    @POST("/api/v4/sub/ae-task/age-change")
    fun imageAgeChange(@Body mapParams: RequestBody): Observable<TaskIdResult>

    /**
     * Chosen only for arguments typed as a plain RequestBody; see the MultipartBody overload
     * above.
     */
    @POST("/api/v4/sub/ae-task/gender-change")
    fun genderChange(@Body mapParams: RequestBody): Observable<TaskIdResult>

    /**
     * Starts a face-movie task, and the reply carries only its task id.
     */
    @POST("/api/v4/sub/ae-task/face-movie")
    fun getImageDynamicTaskIdAtOss(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/hair-style")
    fun hairStyle(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/cartoon-model")
    fun imageCartoonModel(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/3d-photo")
    fun image3Dchange(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/art-signature")
    fun artSignature(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/face-style-transfer")
    fun faceStyleTransfer(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/dual-style")
    fun portraitStyle(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/wav-to-lip")
    fun wav2lip(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/video-lip")
    fun video2lip(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/paint-transformer")
    fun oilPainting(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/text-to-image")
    fun textToImage(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/cartoon-anime")
    fun cartoonAnime(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/pixelate")
    fun imagePixlation(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/mac/voice-to-text")
    fun macVoiceToText(@Body mapParams: RequestBody): Observable<TaskIdResult>

    /**
     * Posts to the same text-to-image path as textToImage and returns the same reply type.
     */
    @POST("/api/v4/sub/ae-task/text-to-image")
    fun textToImg(@Body mapParams: RequestBody): Observable<TaskIdResult>


    /**
     * Unlike macVoiceToText, this call posts outside the ae-task/mac subtree.
     */
    @POST("/api/v4/sub/ae-task/voice-to-text")
    fun voiceToText(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/text-to-voice")
    fun textToVoice(@Body mapParams: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/mac/text-to-voice")
    fun macTextToVoice(@Body mapParams: RequestBody): Observable<TaskIdResult>

    /**
     * Posts to the mac/translate task path and, like the other ae-task calls, gets back a task id.
     */
    @POST("/api/v4/sub/ae-task/mac/translate")
    fun transfor(@Body mapParams: RequestBody): Observable<TaskIdResult>

    ///////////////////////////素材相关接口：start////////////////////////////

    /**
     * 视频换脸分类
     */
    @POST("/api/v4/sub/material/face-category")
    fun videoFaceFusionCategory(@Body mapParams: RequestBody): Observable<PicFaceFusionCategoryResult>

    /**
     * 视频换脸
     */
    @POST("/api/v4/sub/material/merge-face")
    fun videoFaceFusionList(@Body mapParams: RequestBody): Observable<VideoFaceFusionListResult>

    /**
     * 照片换脸分类
     */
    @POST("/api/v4/sub/material/face-fusion/category")
    fun pictureFaceFusionCategory(@Body mapParams: RequestBody): Observable<PicFaceFusionCategoryResult>

    /**
     * 照片换脸
     */
    @POST("/api/v4/sub/material/face-fusion")
    fun pictureFaceFusionList(@Body mapParams: RequestBody): Observable<PicFaceFusionListResult>

    ///////////////////////////素材相关接口：end////////////////////////////

}
