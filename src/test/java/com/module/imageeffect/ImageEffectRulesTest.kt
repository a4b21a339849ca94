/*
 * Tests rules of the image-effect module by calling its static members and its per-effect steps
 * directly, under Robolectric so that Bitmap and file work runs on the JVM. The message mapping,
 * the task registry, number formatting and bitmap sizing are checked on plain values. The upload
 * test builds every effect's upload step with Ref holders for its shared state, feeds each one a
 * refused upload report, and checks that nothing reaches the cache, the URL list or the progress
 * count. The task registry and ImageEffectModule.context are module-wide state, so the tests that
 * touch them use distinct task ids and set the context before building a step.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.util.BitmapUtil
import java.io.File
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ImageEffectRulesTest {

    /**
     * callbackExceptionDo turns raw exception text into a user-facing message by matching
     * fragments of it: a JSON parse error, an authentication failure, an over-long string and a
     * refused connection each get their own message.
     */
    @Test
    fun callbackExceptionDoMapsServiceAndNetworkErrors() {
        // Text from a parser that got a string where it expected an object maps to the message
        // about the network state.
        assertEquals("当前网络状态不佳,请检查网络后再操作",
            ImageEffectModule.callbackExceptionDo("Expected BEGIN_OBJECT but was STRING"))
        assertEquals("服务器连接失败异常,isVPN", ImageEffectModule.callbackExceptionDo("authentication failed"))
        assertEquals("请排查上传单元是否正确", ImageEffectModule.callbackExceptionDo("Too long string"))
        assertEquals("网络状况不佳", ImageEffectModule.callbackExceptionDo("Connection refused"))
        // Text that matches no fragment comes back unchanged, so a caller can show it as it is.
        assertEquals("something else", ImageEffectModule.callbackExceptionDo("something else"))
    }

    /**
     * The registry lives in ImageEffectModule, so this id must differ from ids that other tests
     * register, such as "t2age".
     */
    @Test
    fun taskIdRegistryAndCancel() {
        assertFalse(ImageEffectModule.getReqTaskIdState("t1cartoonface"))
        ImageEffectModule.addRequestTaskId("t1cartoonface")
        assertTrue(ImageEffectModule.getReqTaskIdState("t1cartoonface"))
        // cancelTask removes the id again, so after it the state reads false just as it did before
        // the id was added.
        ImageEffectModule.cancelTask("t1cartoonface")
        assertFalse(ImageEffectModule.getReqTaskIdState("t1cartoonface"))
    }

    @Test
    fun formatTwoRoundsHalfUp() {
        // formatTwo parses the decimal string and rounds it half up to two places, so 1.335 gives
        // 1.34; rounding the binary double 1.335, which is stored slightly below 1.335, could give
        // 1.33 instead.
        assertEquals(1.34f, ImageEffectModule.formatTwo("1.335"))
        // An empty string yields 0 rather than a parse exception.
        assertEquals(0f, ImageEffectModule.formatTwo(""))
    }

    /**
     * Bitmaps that share one aspect ratio are all scaled to the smallest width among them; if the
     * ratios differ, the input list is returned untouched.
     */
    @Test
    fun getSameSizeBitmapScalesToTheNarrowestOfOneRatio() {
        val wide = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888)
        val small = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
        // Both bitmaps are 16:9 and the narrowest is 1280 wide, so the 1920x1080 bitmap is scaled
        // by 1280/1920 to 1280x720 and the other keeps its size.
        val scaled = ImageEffectModule.getSameSizeBitmap(listOf(wide, small))
        assertEquals(listOf(1280, 1280), scaled.map { it.width })
        assertEquals(listOf(720, 720), scaled.map { it.height })

        val mixed = listOf(wide, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        // A 16:9 bitmap and a 1:1 bitmap differ in ratio, so no scaling happens and assertSame
        // checks that the very same list object comes back.
        assertSame(mixed, ImageEffectModule.getSameSizeBitmap(mixed))
    }

    @Test
    fun aCartoonErrorWithoutMessageStillFailsTheTask() {
        var failure: String? = null
        val callback = object : RequestCallback {
            override fun onProgress(progress: Int) {}
            override fun onTaskProcessSucceed(url: String) {}
            override fun onTaskProcessFailure(msg: String) { failure = msg }
        }
        // As a failed !! in the chain throws it: no message.
        CartoonFaceError(Ref.ObjectRef<String>().apply { element = "" }, callback)(NullPointerException())
        // With no message to map, the expected failure text is callbackExceptionDo applied to the
        // exception's toString, which here is just the class name.
        assertEquals(ImageEffectModule.callbackExceptionDo(NullPointerException().toString()), failure)
    }

    @Test
    fun aCachedUrlThatCannotBeReachedIsNotTakenAsExisting() {
        // A cache entry of a failed upload holds an empty url.
        assertFalse(BitmapUtil.checkIfUrlExists(""))
    }
    /**
     * Wraps a plain value in a Ref.ObjectRef, because the step constructors take Ref holders whose
     * element they read and write.
     */
    private fun <T> ref(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().also { it.element = value }

    /** Counts the progress reports it gets. */
    private class Progress : RequestCallback {
        /**
         * Only the number of onProgress calls is kept; the progress value is ignored.
         */
        var reports = 0
        override fun onProgress(progress: Int) { reports++ }
        override fun onTaskProcessSucceed(url: String) {}
        override fun onTaskProcessFailure(msg: String) {}
    }

    @Test
    fun aFailedUploadIsNeitherCachedNorCountedAsProgress() {
        // Steps read the module's context, so it is set before any step is built.
        ImageEffectModule.context = RuntimeEnvironment.getApplication()
        val b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Wav2lipUploadProgressHandler takes a File rather than a Bitmap, so a small PNG is
        // written to the cache dir for it; the !! stops the test at once if writing fails.
        val picture = BitmapUtil.bitmapToFile(b, RuntimeEnvironment.getApplication().cacheDir.path, "face.png")!!
        // The report says the upload is complete but carries code 100403, an error message and an
        // empty url, unlike the 10000 code and real url of the accepted report in the lip-sync
        // test.
        val failed = UploadFileProgressInfo(100, 1, 100403, "refused", ProcessState.UPLOAD_COMPLETE, "")
        // Each upload step of the effects, given the cache list, the url list and the callback.
        val steps = listOf<(ArrayList<PicUploadEntity>, ArrayList<String>, RequestCallback) -> (UploadFileProgressInfo) -> Unit>(
            { l, _, c -> AgeChanging2ImageUpload(ref(null), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> AgeChanging2VideoUpload(ref(""), Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> AiPaintingForParmUploadHandler(ref(""), ref(null), ref(b), ref(l), Ref.IntRef(), c) },
            { l, _, c -> AiPaintingUploadProgress(ref(""), Ref.ObjectRef(), ref(b), ref(l), Ref.IntRef(), c) },
            { l, u, c -> AiPaintv2ProgressHandler(ref(""), ref(u), Ref.ObjectRef(), ref(b), ref(l), Ref.IntRef(), c) },
            { l, _, c -> CartoonFace2ImageUpload(ref(""), Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> CartoonFaceUploadProgress(ref(""), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, u, c -> ContorlNetOrigUploadConsumer(ref(""), ref(u), Ref.ObjectRef(), ref(b), ref(l), Ref.IntRef(), c) },
            { l, _, c -> DouPaiUpload(ref(""), Ref.ObjectRef(), ref(b), ref(l), Ref.IntRef(), c) },
            { l, _, c -> DynamicPhotoUpload(ref(null), ref(null), ref(b), ref(l), Ref.IntRef(), c) },
            { l, _, c -> FaceStyleTransferProgress(ref(""), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> GenderChanging2ImageUpload(ref(""), Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> HairUploadProgress(ref(null), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> Image3D3(ref(null), ref(null), ref(b), ref(l), Ref.IntRef(), c) },
            { l, _, c -> ImageEffectModuleGenderChanging2Video5(ref(""), Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, u, c -> ImageEffectModuleGetGenderType5(u, Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> ImagePixlation3(ref(""), ref(null), ref(b), ref(l), Ref.IntRef(), c) },
            { l, u, c -> ImageTxtDiscern4(ref(""), u, Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> OilPaintingUploadHandler(ref(""), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> OldPicPaintUploadCallback(ref(""), Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> PorTraitStlTraUpload(ref(null), ref(null), ref(b), ref(l), Ref.IntRef(), c) },
            { l, _, c -> PortraitSegmentation6(ref(""), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> ReplaceFaceOfRoop5(ref(""), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> ReplaceFaceOfRoopMultip5(ref(""), Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> ResolutionChangeUpload(ref(""), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> SimSwapUpload(ref(""), ref(null), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> TextToImageUploadProgress(ref(""), Ref.ObjectRef(), b, ref(l), Ref.IntRef(), c) },
            { l, _, c -> Wav2lipUploadProgressHandler(ref(""), Ref.ObjectRef(), picture, ref(l), Ref.IntRef(), c) },
        )
        // Every step gets fresh lists and a fresh callback, so one step's leftovers cannot hide
        // another's; the index in the assertion message names the step that broke the rule.
        for ((index, step) in steps.withIndex()) {
            val cached = ArrayList<PicUploadEntity>()
            val urls = ArrayList<String>()
            val callback = Progress()
            // Each step must throw on the refused report, and must not add to the cache, add to
            // the url list or report progress before it throws.
            assertThrows(Exception::class.java) { step(cached, urls, callback)(failed) }
            // Comparing the three counts as one list shows all of them in a single failure
            // message.
            assertEquals("step $index", listOf<Any>(0, 0, 0), listOf(cached.size, urls.size, callback.reports))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does: a video gives no picture
    fun aVideoUploadedForLipSyncIsNotCachedAsAPicture() {
        // With native graphics a video file decodes to no bitmap, so the handler must not add a
        // cache entry for it, yet the completed upload still counts as progress.
        ImageEffectModule.context = RuntimeEnvironment.getApplication()
        // The bytes 0 to 63 form no decodable image.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val cached = ArrayList<PicUploadEntity>()
        val callback = Progress()
        // Code 10000 with a non-empty url is the completed upload that the handler accepts.
        val done = UploadFileProgressInfo(100, 1, 10000, "", ProcessState.UPLOAD_COMPLETE, "https://oss/clip.mp4")
        Wav2lipUploadProgressHandler(ref(""), Ref.ObjectRef(), video, ref(cached), Ref.IntRef(), callback)(done)
        assertEquals(0, cached.size)
        // Exactly one progress report for the one completed upload.
        assertEquals(1, callback.reports)
    }

    @Test
    fun aResultCodeThatIsNeitherDoneNorRunningEndsPolling() {
        val unknown = ResultDataOss(code = 100500, message = "failed")
        // ResolutionChangeFinished is the end check for one effect; for code 100500 it throws
        // instead of returning a value.
        assertThrows(Exception::class.java) { ResolutionChangeFinished(unknown) }
        // The predicate is given the task's tag, which is registered in the module's task registry
        // first.
        val tag = ref("t2age").also { ImageEffectModule.addRequestTaskId(it.element) }
        assertThrows(Exception::class.java) { AgeChangingTakeUntilPredicate(tag)(unknown) }
        // For code 100602 the predicate returns false, so this result is not taken as the end of
        // polling.
        assertFalse(AgeChangingTakeUntilPredicate(tag)(ResultDataOss(code = 100602)))
    }
}
