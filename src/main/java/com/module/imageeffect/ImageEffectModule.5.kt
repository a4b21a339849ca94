package com.module.imageeffect

import android.annotation.SuppressLint
import com.module.imageeffect.entity.UploadFileProgressInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource

/**
 * This silences Android lint's warning about static fields holding a Context or View. An object
 * lives as long as the process, so anything it holds is never freed.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {

    // Starts the upload progress stream with an empty progress entry.
    private fun resolutionChangeLambda220(emitter: ObservableEmitter<UploadFileProgressInfo>) {
        // This function calls onNext only, never onComplete or onError. It emits exactly one
        // default item and does not end the stream itself.
        emitter.onNext(UploadFileProgressInfo())
    }

    /**
     * The wrapped function's result is thrown away, so only its side effects matter. p1 is passed
     * through unchanged, including when it is null.
     */
    private fun resolutionChangeLambda221(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }

    /**
     * Kotlin's cast throws ClassCastException if the wrapped function returns any other type, and
     * NullPointerException if it returns null. The wrapped function must therefore always return a
     * non-null ObservableSource.
     */
    private fun resolutionChangeLambda222(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    private fun resolutionChangeLambda223(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }

    /**
     * This has the same body as the wrapper at the top of this group. Each wrapper is a separate
     * function, so editing one leaves the others as they are.
     */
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

    /**
     * This follows the same non-null ObservableSource rule as the cast in
     * resolutionChangeLambda222.
     */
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

    /**
     * This is the only ObservableSource wrapper in the textToImage group after
     * textToImageLambda344 and textToImageLambda345. It follows the same cast rule.
     */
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

    /**
     * This is the third wav2lip wrapper with the ObservableSource cast. The non-null rule applies
     * to each of them.
     */
    private fun wav2lipLambda16(tmp0: (Any?) -> Any?, p1: Any?): ObservableSource<*> {
        return tmp0.invoke(p1) as ObservableSource<*>
    }
    private fun wav2lipLambda17(tmp0: (Any?) -> Any?, p1: Any?) {
        tmp0.invoke(p1)
    }
}
