/*
 * Makes three kinds of request. Task routes take JSON bodies signed by body and answer a
 * TaskIdResult. Picture routes upload a local File through signedMultipart and answer
 * ResultDataWithPictureEffects or its base64 variant; photoClearAsync and photoColoringAsync use
 * the same form but answer a TaskIdResult. humanAnime and losslessZoom send signedParams alongside
 * a separate image body. Every signature takes a fresh timestamp plus the constructor's offset;
 * aiDrawResult alone is unsigned. The four face-movie methods share faceMovie and differ only in
 * type.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ResultAiDrawApply
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.bean.FaceInfo
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.EngineType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.service.PoemType
import com.module.imageeffect.service.PorTraitstType
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Creates the effect tasks on uploaded files; each answers the task id to poll.
 */
class ImageEffectRepository(private val imei: String, private val mMdiff: Long, private val pkg: String) :
    BaseRepository(Const.url) {

    /**
     * Built once per repository and shared by every method below.
     */
    private val api = retrofit.create(ApiService::class.java)

    /**
     * JSON requests are signed with the constructor values, and each call takes a new timestamp.
     */
    private fun body(vararg fields: Pair<String, Any?>) = signedBody(imei, mMdiff, pkg, *fields)

    /**
     * All nineteen arguments are non-null, so every one is sent and signed; is_vip goes as an int.
     */
    fun aiPainting(
        negative_prompt: String, models: String, image_url: String, controlnet_type: String, prompt: String,
        lora_models: String, models_version: String, sampling: String, img_count: Int, width: Int, height: Int,
        seed: String, steps: Int, scale: Float, sr_rate: Int, out_filelist: Boolean, out_zip: Boolean,
        is_vip: Int, watermark: String
    ): Observable<TaskIdResult> = api.aiPainting(
        body(
            "negative_prompt" to negative_prompt, "models" to models, "image_url" to image_url,
            "controlnet_type" to controlnet_type, "prompt" to prompt, "lora_models" to lora_models,
            "models_version" to models_version, "sampling" to sampling, "img_count" to img_count,
            "width" to width, "height" to height, "seed" to seed, "steps" to steps, "scale" to scale,
            "sr_rate" to sr_rate, "out_filelist" to out_filelist, "out_zip" to out_zip,
            "is_vip" to is_vip, "watermark" to watermark
        )
    )

    /**
     * Same route as aiPainting, with the settings packed into one param_extra string instead of
     * separate fields.
     */
    fun aiPaintingPara(paramExtra: String, imageUrl: String, isVip: Int, watermark: String): Observable<TaskIdResult> =
        api.aiPainting(body("param_extra" to paramExtra, "image_url" to imageUrl, "is_vip" to isVip, "watermark" to watermark))

    /**
     * ages is joined with commas, so arrayOf(20, 40) is sent as "20,40" in a form part.
     */
    fun ageChange(image: File, ages: Array<Int>): Observable<ResultDataWithPictureEffects> =
        api.ageChange(signedMultipart(imei, mMdiff, pkg, image, "ages" to ages.joinToString(",")))

    /**
     * Signed JSON with only category_id added.
     */
    fun aiDrawCategory(categoryId: Int): Observable<ResultAiDrawCategory> =
        api.aiDrawCategory(body("category_id" to categoryId))

    /**
     * Both ids are needed; the reply's data is left untyped.
     */
    fun aiDrawTemplate(categoryId: Int, templateId: Int): Observable<ResultAiDrawTemplate> =
        api.aiDrawTemplate(body("category_id" to categoryId, "template_id" to templateId))

    /**
     * The url is passed through unchanged and unsigned, so the caller supplies the full address.
     */
    fun aiDrawResult(url: String): Observable<ResultAiDrawApply> = api.aiDrawResult(url)

    /**
     * The type value comes from ImageEffectModule.getArtSignalType, not from the enum name
     * lowercased as in the other methods.
     */
    fun artSignature(type: ArtSignalType, signTxt: String, txtColor: String, strokeColor: String, backgroundColor: String): Observable<TaskIdResult> =
        api.artSignature(body("type" to ImageEffectModule.getArtSignalType(type), "text" to signTxt, "color" to txtColor,
            "stroke_color" to strokeColor, "background_color" to backgroundColor))

    /**
     * Multipart with only the signed base fields and the picture.
     */
    fun genderChange(image: File): Observable<ResultDataWithPictureEffects> =
        api.genderChange(signedMultipart(imei, mMdiff, pkg, image))

    /**
     * The signed fields go as a map and the picture as its own body; type uses
     * algoType.description rather than the enum name.
     */
    fun humanAnime(image: File, algoType: AlgoType): Observable<ResultDataWithPictureEffects> =
        api.humanAnime(signedParams(imei, mMdiff, pkg, "type" to algoType.description), image.asRequestBody("image/*".toMediaTypeOrNull()))

    /**
     * ResultDataWithPictureEffects2 carries the result in base64 in image, not as a url.
     */
    fun imageNoiseReduction(image: File): Observable<ResultDataWithPictureEffects2> =
        api.imageNoiseReduction(signedMultipart(imei, mMdiff, pkg, image))

    /**
     * model is the PoemType name lowercased; encoding goes as given.
     */
    fun intelligencePoem(inputContent: String, model: PoemType, width: Int, height: Int, imageCount: Int, encoding: String, watermark: String): Observable<TaskIdResult> =
        api.intelligencePoem(body("text" to inputContent, "model" to model.name.lowercase(), "width" to width, "height" to height,
            "img_count" to imageCount, "encoding" to encoding, "watermark" to watermark))

    /**
     * The magnification argument is sent under the field name scale.
     */
    fun losslessZoom(image: File, magnification: Int): Observable<ResultDataWithPictureEffects> =
        api.losslessZoom(signedParams(imei, mMdiff, pkg, "scale" to magnification), image.asRequestBody("image/*".toMediaTypeOrNull()))

    /**
     * Same multipart form as the other base64 picture routes; only the route differs.
     */
    fun overexposureRepair(image: File): Observable<ResultDataWithPictureEffects2> =
        api.overexposureRepair(signedMultipart(imei, mMdiff, pkg, image))

    fun pictureDefogging(image: File): Observable<ResultDataWithPictureEffects2> =
        api.pictureDefogging(signedMultipart(imei, mMdiff, pkg, image))

    fun photoClear(image: File): Observable<ResultDataWithPictureEffects2> =
        api.photoClear(signedMultipart(imei, mMdiff, pkg, image))

    fun photoColoring(image: File): Observable<ResultDataWithPictureEffects2> =
        api.photoColoring(signedMultipart(imei, mMdiff, pkg, image))

    /**
     * Same form as photoClear but answers a task id to poll instead of the picture.
     */
    fun photoClearAsync(image: File): Observable<TaskIdResult> =
        api.photoClearAsync(signedMultipart(imei, mMdiff, pkg, image))

    /**
     * Asynchronous counterpart of photoColoring, answering a task id.
     */
    fun photoColoringAsync(image: File): Observable<TaskIdResult> =
        api.photoColoringAsync(signedMultipart(imei, mMdiff, pkg, image))

    /**
     * The three urls and the watermark are all non-null, so each is signed.
     */
    fun telecasterWav2lip(imageUrl: String, audioUrl: String, watermark: String): Observable<TaskIdResult> =
        api.wav2lip(body("image_url" to imageUrl, "audio_url" to audioUrl, "watermark" to watermark))

    /**
     * Either argument may be null; a null one is left out of the body and signature.
     */
    fun cartoonFaceVideo(videoUrl: String?, watermark: String?): Observable<TaskIdResult> =
        api.cartoonAnime(body("video_url" to videoUrl, "watermark" to watermark))

    /**
     * Carries no watermark field, unlike most task routes here.
     */
    fun dewaterMark(imageUrl: String, maskUrl: String): Observable<TaskIdResult> =
        api.deWaterMarkTaskId(body("image_url" to imageUrl, "mask_url" to maskUrl))

    /**
     * The list is sent as a JSON array; its elements are typed nullable.
     */
    fun frameInsertion(imageUrls: ArrayList<String?>, watermark: String): Observable<TaskIdResult> =
        api.frameInsertion(body("urls" to imageUrls, "watermark" to watermark))

    /**
     * duration goes as a Long number; a null image or audio url drops that field.
     */
    fun image3Dchange(imageUrl: String?, audioUrl: String?, animation: String, duration: Long, watermark: String): Observable<TaskIdResult> =
        api.image3Dchange(body("image_url" to imageUrl, "audio_url" to audioUrl, "animation" to animation, "duration" to duration, "watermark" to watermark))

    /**
     * type is the PixlateType name lowercased; pixel is sent as a float.
     */
    fun imagePixlation(operType: PixlateType, pixelValue: Float, imageUrl: String, colorUrl: String, watermark: String): Observable<TaskIdResult> =
        api.imagePixlation(body("type" to operType.name.lowercase(), "pixel" to pixelValue, "image_url" to imageUrl, "color_url" to colorUrl, "watermark" to watermark))

    /**
     * The empty default watermark is still sent and signed, because only null values are skipped.
     */
    fun mergeFace(face_image: String, template_video: String, watermark: String = ""): Observable<TaskIdResult> =
        api.mergeFace(body("face_image" to face_image, "template_video" to template_video, "watermark" to watermark))

    /**
     * Gson writes faces as JSON in the body, while the signature uses the list's toString; a null
     * engine drops that field.
     */
    fun mergeFaceMultiface(templateUrl: String, config: String, faces: ArrayList<FaceInfo>, engine: EngineType?, watermark: String, isSr: Int): Observable<TaskIdResult> =
        api.mergeFaceRoop(body("template_url" to templateUrl, "config" to config, "faces" to faces, "engine" to engine?.name?.lowercase(), "watermark" to watermark, "is_sr" to isSr))

    /**
     * Same route as mergeFaceMultiface with one face_image; outZip and streaming default to false
     * but are always sent.
     */
    fun mergeFaceRoop(
        faceUrl: String, templateUrl: String, engine: EngineType?, watermark: String, isSr: Int,
        outZip: Boolean = false, streaming: Boolean = false
    ): Observable<TaskIdResult> =
        api.mergeFaceRoop(body("face_image" to faceUrl, "template_url" to templateUrl, "engine" to engine?.name?.lowercase(),
            "watermark" to watermark, "is_sr" to isSr, "out_zip" to outZip, "streaming" to streaming))

    /**
     * Image, audio and watermark all go into the signed body.
     */
    fun oilPainting(imageUrl: String, audioUrl: String, watermark: String): Observable<TaskIdResult> =
        api.oilPainting(body("image_url" to imageUrl, "audio_url" to audioUrl, "watermark" to watermark))

    /**
     * Only image_url is added to the signed base fields.
     */
    fun portaitMatting(imageUrl: String): Observable<TaskIdResult> =
        api.portaitMatting(body("image_url" to imageUrl))

    /**
     * type is the enum name lowercased; a null imageUrl drops image_url.
     */
    fun portraitStyleTran(type: PorTraitstType, styleId: String, imageUrl: String?, watermark: String): Observable<TaskIdResult> =
        api.portraitStyle(body("type" to type.name.lowercase(), "style_id" to styleId, "image_url" to imageUrl, "watermark" to watermark))

    /**
     * imageUrl is optional and omitted when null; everything else is always sent.
     */
    fun textToImage(
        inputContent: String, imgCount: Int, imgWidth: Int, imgHight: Int, steps: Int, scale: Float,
        scheduler: String, seed: String, version: String, out_zip: Boolean, imageUrl: String?, watermark: String
    ): Observable<TaskIdResult> = api.textToImage(
        body(
            "prompt" to inputContent, "img_count" to imgCount, "width" to imgWidth, "height" to imgHight,
            "steps" to steps, "scale" to scale, "scheduler" to scheduler, "seed" to seed, "version" to version,
            "out_zip" to out_zip, "image_url" to imageUrl, "watermark" to watermark
        )
    )

    /**
     * source and target go as given strings, beside the text and file url.
     */
    fun transfor(inputContent: String, fileUrl: String, source: String, target: String): Observable<TaskIdResult> =
        api.transfor(body("text" to inputContent, "file_url" to fileUrl, "source" to source, "target" to target))

    /**
     * opensr is sent as an int.
     */
    fun video2lip(videoUrl: String, audioUrl: String, opensr: Int, watermark: String): Observable<TaskIdResult> =
        api.video2lip(body("video_url" to videoUrl, "audio_url" to audioUrl, "opensr" to opensr, "watermark" to watermark))

    /**
     * Each of these four methods only fixes the type string passed to faceMovie.
     */
    fun dynamicPhoto(imageUrl: String?, watermark: String): Observable<TaskIdResult> = faceMovie("dynamic", imageUrl, watermark)

    fun ants(imageUrl: String?, watermark: String): Observable<TaskIdResult> = faceMovie("ants", imageUrl, watermark)

    fun onlyYou(imageUrl: String?, watermark: String): Observable<TaskIdResult> = faceMovie("onlyyou", imageUrl, watermark)

    fun aiEyes(imageUrl: String?, watermark: String): Observable<TaskIdResult> = faceMovie("aieyes", imageUrl, watermark)

    /**
     * Posts to the same route as DewatermarkRepository.faceReplacement, keyed by type.
     */
    private fun faceMovie(type: String, imageUrl: String?, watermark: String) =
        api.getImageDynamicTaskIdAtOss(body("type" to type, "image_url" to imageUrl, "watermark" to watermark))
}
