/*
 * Each public method turns its arguments into named fields and signs them through body, using the
 * device id, time offset and package fixed at construction. It returns the ApiService call's
 * Observable as is. Most methods answer a TaskIdResult. genderType, imageTxtDiscern and text2Video
 * instead post a cmd value to imageDynamicTaskIdNew and answer an ImageResult, whose id sits in
 * data.taskId. A null argument is left out of both the body and the signature, because
 * signedParams skips null values. The class keeps no state between calls.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.service.ResoluteValue
import io.reactivex.Observable

/**
 * Creates the effect tasks on uploaded files; each answers the task id to poll.
 */
class DewatermarkRepository(private val imei: String, private val mMdiff: Long, private val pkg: String) :
    BaseRepository(Const.url) {

    /**
     * One ApiService proxy, built from the base class's retrofit, shared by every method.
     */
    private val api = retrofit.create(ApiService::class.java)

    /**
     * The timestamp is read on each call: with mMdiff 5 and a clock at 1000 s, the body is signed
     * with "1005".
     */
    private fun body(vararg fields: Pair<String, Any?>) = signedBody(imei, mMdiff, pkg, *fields)

    /**
     * A null imageUrl sends no image_url field at all.
     */
    fun ageChangingToPic(imageUrl: String?, ageRange: Int, aimodel: String, watermark: String): Observable<TaskIdResult> =
        api.imageAgeChange(body("image_url" to imageUrl, "age" to ageRange, "aimodel" to aimodel, "watermark" to watermark))

    /**
     * Same route as ageChangingToPic; here background and music urls take the place of age and
     * aimodel.
     */
    fun ageChanging(faceUrl: String, backgroundUrl: String, musicUrl: String, watermark: String): Observable<TaskIdResult> =
        api.imageAgeChange(body("image_url" to faceUrl, "background_url" to backgroundUrl, "music_url" to musicUrl, "watermark" to watermark))

    fun cartoonModelScape(imageUrl: String, type: String, watermark: String): Observable<TaskIdResult> =
        api.imageCartoonModel(body("image_url" to imageUrl, "type" to type, "watermark" to watermark))

    fun cartoonFaceImage(type: String, imageUrl: String, watermark: String): Observable<TaskIdResult> =
        api.cartoonAnime(body("image_url" to imageUrl, "type" to type, "watermark" to watermark))

    /**
     * The enum constant's name is lowercased, so renaming a HairType constant changes the value
     * sent.
     */
    fun changeHair(imageUrl: String?, tempUrl: String, hairType: HairType, watermark: String): Observable<TaskIdResult> =
        api.hairStyle(body("image_url" to imageUrl, "template_url" to tempUrl, "type" to hairType.name.lowercase(), "watermark" to watermark))

    /**
     * Same route as ImageEffectRepository's faceMovie methods, with template and audio urls
     * instead of a type.
     */
    fun faceReplacement(faceUrl: String, tplUrl: String, audioUrl: String, watermark: String): Observable<TaskIdResult> =
        api.getImageDynamicTaskIdAtOss(body("image_url" to faceUrl, "template_url" to tplUrl, "audio_url" to audioUrl, "watermark" to watermark))

    fun faceStyleTransfer(imageUrl: String, tempUrl: String, aimodel: String, imageOrVideo: Boolean, watermark: String): Observable<TaskIdResult> =
        api.faceStyleTransfer(body("image_url" to imageUrl, "template_url" to tempUrl, "aimodel" to aimodel, "is_image" to imageOrVideo, "watermark" to watermark))

    /**
     * Sends the url as video_url; genderChanging2Pic sends the same request to the same route
     * under image_url.
     */
    fun genderChanging(imageUrl: String, genderType: GenderType, watermark: String): Observable<TaskIdResult> =
        api.genderChange(body("video_url" to imageUrl, "gender" to genderType.name.lowercase(), "watermark" to watermark))

    fun genderChanging2Pic(imageUrl: String, genderType: GenderType, watermark: String): Observable<TaskIdResult> =
        api.genderChange(body("image_url" to imageUrl, "gender" to genderType.name.lowercase(), "watermark" to watermark))

    /**
     * The urls list goes into the JSON body as an array; in the signature it appears in its
     * toString form.
     */
    fun genderType(imageUrls: ArrayList<String>): Observable<ImageResult> =
        api.imageDynamicTaskIdNew(body("cmd" to "gender-type", "urls" to imageUrls))

    /**
     * Same cmd route as genderType, only the cmd value differs.
     */
    fun imageTxtDiscern(imageUrls: ArrayList<String>): Observable<ImageResult> =
        api.imageDynamicTaskIdNew(body("cmd" to "ocr", "urls" to imageUrls))

    fun oldPicPaint(imageUrl: String, watermark: String): Observable<TaskIdResult> =
        api.imageOldPicPaint(body("image_url" to imageUrl, "watermark" to watermark))

    /**
     * face_enhance is the ResoluteValue name lowercased; scale is sent as a number.
     */
    fun resolutionChange(imageUrl: String, scale: Float, faceEnhance: ResoluteValue, watermark: String): Observable<TaskIdResult> =
        api.imageSuperResolution(body("image_url" to imageUrl, "scale" to scale, "face_enhance" to faceEnhance.name.lowercase(), "watermark" to watermark))

    /**
     * Only audio_url is added to the signed base fields.
     */
    fun spleeter(audioUrl: String): Observable<TaskIdResult> =
        api.audioSeparation(body("audio_url" to audioUrl))

    /**
     * All three speech settings are strings and go into the body unchanged.
     */
    fun text2Video(imageUrls: ArrayList<String>, voiceId: String, speechRate: String, pitchRate: String, volume: String): Observable<ImageResult> =
        api.imageDynamicTaskIdNew(body("cmd" to "text-to-video", "urls" to imageUrls, "voice_id" to voiceId,
            "speech_rate" to speechRate, "pitch_rate" to pitchRate, "volume" to volume))

    /**
     * This overload posts the text and its voice settings to textToVoice; the three-string
     * overload goes to macTextToVoice.
     */
    fun text2Voice(text: String, volume: Float, multiplie: Float, rate: Float, fileUrl: String, language: String, type: String): Observable<TaskIdResult> =
        api.textToVoice(body("text" to text, "volume" to volume, "multiplie" to multiplie, "rate" to rate,
            "file_url" to fileUrl, "language" to language, "type" to type))

    /**
     * Sends the file url, language and voice id only, with no text or rates.
     */
    fun text2Voice(fileUrl: String, language: String, voiceId: String): Observable<TaskIdResult> =
        api.macTextToVoice(body("file_url" to fileUrl, "language" to language, "voice_id" to voiceId))

    fun voice2text(audioUrl: String): Observable<TaskIdResult> =
        api.voiceToText(body("audio_url" to audioUrl))
}
