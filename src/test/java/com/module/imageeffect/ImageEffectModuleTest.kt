package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DownloadFactory
import com.module.imageeffect.util.DraftBean
import com.module.imageeffect.util.DraftManager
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

@RunWith(RobolectricTestRunner::class)
class ImageEffectModuleTest {
    private val app = RuntimeEnvironment.getApplication()

    private class Reported : RequestCallback {
        var failure: String? = null
        override fun onProgress(progress: Int) {}
        override fun onTaskProcessSucceed(url: String) {}
        override fun onTaskProcessFailure(msg: String) { failure = msg }
    }

    @Before
    fun startServer() {
        EffectServerFixture.filesDir
    }

    /** Runs block on a worker thread (Room refuses the main thread) and waits for it. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    @Test
    fun initializeTakesServerTimeAndOpensDrafts() {
        // As WelcomeActivity starts the module.
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        val firstBuilt = ImageEffectModule.uploadFileRepository
        ImageEffectModule.mDiff = -5
        EffectServerFixture.awaitMain { ImageEffectModule.mDiff != -5L }
        // The stand-in's clock is this machine's: the offset is about 0 (5 would be the fallback).
        assertTrue(ImageEffectModule.mDiff in -2L..2L)
        assertNotSame(firstBuilt, ImageEffectModule.uploadFileRepository)
        Thread.sleep(500)
        assertEquals(0, offMain { DraftManager.INSTANCE.loadDrafts(); DraftManager.INSTANCE.getDraftSize() })
    }

    @Test
    fun effectsReachTheServiceRefusal() {
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        val cartoon = Reported()
        ImageEffectModule.cartoonFaceImageModelScape(bitmap, cartoon, AlgoType.CARTOON, "")
        EffectServerFixture.awaitMain { cartoon.failure != null }
        assertEquals(ImageEffectModule.callbackExceptionDo(EffectServer.REFUSED_MESSAGE), cartoon.failure)

        val image = BitmapUtil.bitmapToFile(bitmap, app.cacheDir.path, "origin.jpg")!!
        val mask = BitmapUtil.bitmapToFile(bitmap, app.cacheDir.path, "mask.jpg")!!
        val deWatermark = Reported()
        ImageEffectModule.deWatermark(image, mask, deWatermark)
        EffectServerFixture.awaitMain { deWatermark.failure != null }
        assertEquals(EffectServer.REFUSED_MESSAGE, deWatermark.failure)
    }

    @Test
    fun draftsAndDownload() {
        ImageEffectModule.initialize(app, "device-1", "YOUR_LICENSE_KEY")
        Thread.sleep(500)
        DraftManager.INSTANCE.add(DraftBean(name = "draft", path = "/a.jpg", funType = "cartoon", mediaType = 0, timeStamp = 1L))
        Thread.sleep(500)
        val saved = offMain { DraftManager.INSTANCE.loadDrafts(); DraftManager.INSTANCE.getAll().toList() }
        assertEquals(listOf("draft"), saved.map { it.name })
        assertTrue(saved[0].isImage())
        offMain { DraftManager.INSTANCE.remove(0); DraftManager.INSTANCE.loadDrafts() }
        assertEquals(0, DraftManager.INSTANCE.getDraftSize())

        var path: String? = null
        var done = false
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
