/*
 * The same signed-body pattern as the constructor-based repositories, but as a singleton. body
 * reads ImageEffectModule's values each time it runs, so values set after start-up still reach
 * later requests. The time difference is negated before signing: with mDiff 30, a clock at 1000 s
 * is signed as 970. The command methods post a cmd value to imageDynamicTaskIdNew and answer an
 * ImageResult. getResult and getResultV2 send the same task_id body to imageResultNew and
 * imageResult respectively.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.ContorlNetModelType
import io.reactivex.Observable

/**
 * The receiveCmd tasks: each queues a command and answers its task id; getResult and getResultV2
 * ask for its state. Signed with the module's device id, product info and time offset.
 */
object GetNewUrlRepository : BaseRepository(Const.url) {

    private val api = retrofit.create(ApiService::class.java)

    private fun body(vararg fields: Pair<String, Any?>) =
        signedBody(ImageEffectModule.mStrDeviceId, -ImageEffectModule.mDiff, ImageEffectModule.mStrProductInfo, *fields)

    /**
     * useType is sent as its enum name lowercased; every other argument is non-null, so all of
     * them are signed.
     */
    fun contorlNetOrig(
        pics: ArrayList<String>, prompt: String, useType: ContorlNetModelType, count: Int, language: String,
        scale: Float, sr_rate: Int, out_json: Boolean, out_zip: Boolean, watermark: String
    ): Observable<ImageResult> = api.imageDynamicTaskIdNew(
        body(
            "cmd" to "controlnet", "urls" to pics, "prompt" to prompt, "type" to useType.name.lowercase(),
            "count" to count, "language" to language, "scale" to scale, "sr_rate" to sr_rate,
            "out_json" to out_json, "out_zip" to out_zip, "watermark" to watermark
        )
    )

    /**
     * A null maskUrl drops mask_url from the body and signature; every other field is always sent.
     */
    fun aiPaintv2(
        pics: ArrayList<String>, maskUrl: String?, prompt: String, negativePrompt: String, model: String,
        sampling: String, count: Int, width: Int, height: Int, denoisingStrength: Float, strict: Boolean,
        srRate: Int, resizeMode: Int, outJson: Boolean, outZip: Boolean, watermark: String
    ): Observable<ImageResult> = api.imageDynamicTaskIdNew(
        body(
            "cmd" to "aipaint-v2", "urls" to pics, "mask_url" to maskUrl, "prompt" to prompt,
            "negative_prompt" to negativePrompt, "model" to model, "sampling" to sampling, "count" to count,
            "width" to width, "height" to height, "denoising_strength" to denoisingStrength, "strict" to strict,
            "sr_rate" to srRate, "resize_mode" to resizeMode, "out_json" to outJson, "out_zip" to outZip,
            "watermark" to watermark
        )
    )

    /**
     * The smallest command: only cmd and the urls beside the signed base fields.
     */
    fun handWritingErase(imageUrls: ArrayList<String>): Observable<ImageResult> =
        api.imageDynamicTaskIdNew(body("cmd" to "handwriting-erase", "urls" to imageUrls))

    /**
     * Takes the taskId from an ImageResult; the reply's status and videoUrl report the outcome.
     */
    fun getResult(taskId: String): Observable<ResultDataEntity> =
        api.imageResultNew(body("task_id" to taskId))

    fun getResultV2(taskId: String): Observable<ResultDataEntity> =
        api.imageResult(body("task_id" to taskId))
}
