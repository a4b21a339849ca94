/*
 * Exercises the image effect module against the local EffectServer that EffectServerFixture
 * starts. Each test initializes the module, sends a request, and idles the main looper with
 * awaitMain until a callback arrives. The server refuses effect work, so failures carry
 * EffectServer.REFUSED_MESSAGE, and some paths wrap it with callbackExceptionDo. Draft database
 * calls must run off the main thread, so offMain and awaitOffMain run them on worker threads and
 * retry until the database has opened.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.PicUploadEntity
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DownloadFactory
import com.module.imageeffect.util.DraftBean
import com.module.imageeffect.util.DraftManager
import com.module.imageeffect.util.EffectSpUtils
import effectserver.EffectServer
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ImageEffectModuleTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Keeps the last failure message and ignores progress and success.
     */
    private class Reported : RequestCallback {
        var failure: String? = null
        override fun onProgress(progress: Int) {}
        override fun onTaskProcessSucceed(url: String) {}
        override fun onTaskProcessFailure(msg: String) { failure = msg }
    }

    @Before
    fun startServer() {
        // Reading filesDir initializes the fixture object, and its init starts the server once per
        // run.
        EffectServerFixture.filesDir
    }

    /** Runs block on a worker thread (Room refuses the main thread) and waits for it. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join waits for the worker, and getOrThrow rethrows on the test thread anything the block
        // threw.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Repeats block off the main thread until it succeeds with a value that until accepts (10 s at most). */
    private fun <T> awaitOffMain(until: (T) -> Boolean, block: () -> T): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val value = runCatching { offMain(block) }
            // && binds tighter than ||, so this returns on an accepted success or once the
            // deadline passes; after the deadline getOrThrow rethrows the last failure or returns
            // the last unaccepted value.
            if (value.isSuccess && until(value.getOrThrow()) || System.currentTimeMillis() > end) return value.getOrThrow()
            Thread.sleep(100)
        }
    }

    @Test
    fun initializeTakesServerTimeAndOpensDrafts() {
        // As WelcomeActivity starts the module.
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        // The repository is captured before the server-time reply rebuilds it.
        val firstBuilt = ImageEffectModule.uploadFileRepository
        // -5 is a marker: the wait ends once the reply writes a new offset.
        ImageEffectModule.mDiff = -5
        EffectServerFixture.awaitMain { ImageEffectModule.mDiff != -5L }
        // The stand-in's clock is this machine's: the offset is about 0 (5 would be the fallback).
        assertTrue(ImageEffectModule.mDiff in -2L..2L)
        assertNotSame(firstBuilt, ImageEffectModule.uploadFileRepository)
        // The drafts database opens on DraftManager's pool; reading it before then throws.
        assertEquals(0, awaitOffMain({ true }) { DraftManager.INSTANCE.loadDrafts(); DraftManager.INSTANCE.getDraftSize() })
    }

    @Test
    fun effectsReachTheServiceRefusal() {
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        val cartoon = Reported()
        ImageEffectModule.cartoonFaceImageModelScape(bitmap, cartoon, AlgoType.CARTOON, "")
        EffectServerFixture.awaitMain { cartoon.failure != null }
        // The cartoon path reports the refusal through callbackExceptionDo, while deWatermark
        // below passes it through unchanged.
        assertEquals(ImageEffectModule.callbackExceptionDo(EffectServer.REFUSED_MESSAGE), cartoon.failure)

        val image = BitmapUtil.bitmapToFile(bitmap, app.cacheDir.path, "origin.jpg")!!
        val mask = BitmapUtil.bitmapToFile(bitmap, app.cacheDir.path, "mask.jpg")!!
        val deWatermark = Reported()
        ImageEffectModule.deWatermark(image, mask, deWatermark)
        EffectServerFixture.awaitMain { deWatermark.failure != null }
        assertEquals(EffectServer.REFUSED_MESSAGE, deWatermark.failure)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files as a device does: a video gives no picture
    fun lipSyncOfAVideoIsRefusedLikeAnyUpload() {
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Seeds the stored list under TEXT_TO_BITMAP_LIST before the lip-sync request.
        EffectSpUtils.putList(app, ImageEffectModule.TEXT_TO_BITMAP_LIST,
            arrayListOf(PicUploadEntity(BitmapUtil.getBytes(picture), "https://oss/face.png")))
        // 64 bytes counting 0 to 63: not a real video, so native decoding gets no picture from it.
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val audio = File(app.cacheDir, "voice.mp3").apply { writeBytes(ByteArray(64)) }
        val lipSync = Reported()
        ImageEffectModule.wav2lip(video, FileType.MP4, audio, 720, "", lipSync)
        EffectServerFixture.awaitMain { lipSync.failure != null }
        assertEquals(ImageEffectModule.callbackExceptionDo(EffectServer.REFUSED_MESSAGE), lipSync.failure)
    }

    @Test
    fun anUploadForDewateringWithNoTaskIdStillReportsItsResult() {
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        val image = BitmapUtil.bitmapToFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), app.cacheDir.path, "plain.jpg")!!
        var failure: String? = null
        val callback = object : DewaterMarkRequestCallback {
            override fun onProgress(progress: Int) {}
            override fun onDewaterMarkSucceed(url: String) {}
            override fun onDewaterMarkFailure(code: Int, msg: String) {}
            override fun onUpLoadedOriginImg(url: String) {}
            override fun onUpLoadedMaskImg(url: String) {}
            override fun onUpLoadFileFailure(isOrigin: Boolean, code: Int, msg: String) { failure = msg }
        }
        ImageEffectModule.deWaterRequestProcess.sendUpLoadImgRequest(image, callback, true)
        EffectServerFixture.awaitMain { failure != null }
        assertEquals(EffectServer.REFUSED_MESSAGE, failure)
    }

    @Test
    fun draftsAndDownload() {
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        // add skips the insert until the database is open.
        awaitOffMain({ true }) { DraftManager.INSTANCE.loadDrafts() }
        DraftManager.INSTANCE.add(DraftBean(name = "draft", path = "/a.jpg", funType = "cartoon", mediaType = 0, timeStamp = 1L))
        // The insert runs on DraftManager's pool.
        val saved = awaitOffMain({ it.isNotEmpty() }) { DraftManager.INSTANCE.loadDrafts(); DraftManager.INSTANCE.getAll().toList() }
        assertEquals(listOf("draft"), saved.map { it.name })
        assertTrue(saved[0].isImage())
        // Removes index 0 and reloads, leaving the cached size at 0.
        offMain { DraftManager.INSTANCE.remove(0); DraftManager.INSTANCE.loadDrafts() }
        assertEquals(0, DraftManager.INSTANCE.getDraftSize())

        var path: String? = null
        var done = false
        // downloadFile suspends, so it runs under runBlocking on a worker thread while awaitMain
        // idles the main looper until the callback sets done.
        thread {
            runBlocking {
                DownloadFactory.downloadFile(app, File(app.cacheDir, "got").path,
                    com.module.imageeffect.appconfig.Const.url + "/files/sample.txt") { path = it; done = true }
            }
        }
        EffectServerFixture.awaitMain { done }
        assertEquals("sample download", File(path!!).readText())
    }
}
