package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.util.BitmapUtil
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageEffectRulesTest {

    @Test
    fun callbackExceptionDoMapsServiceAndNetworkErrors() {
        assertEquals("当前网络状态不佳,请检查网络后再操作",
            ImageEffectModule.callbackExceptionDo("Expected BEGIN_OBJECT but was STRING"))
        assertEquals("服务器连接失败异常,isVPN", ImageEffectModule.callbackExceptionDo("authentication failed"))
        assertEquals("请排查上传单元是否正确", ImageEffectModule.callbackExceptionDo("Too long string"))
        assertEquals("网络状况不佳", ImageEffectModule.callbackExceptionDo("Connection refused"))
        assertEquals("something else", ImageEffectModule.callbackExceptionDo("something else"))
    }

    @Test
    fun taskIdRegistryAndCancel() {
        assertFalse(ImageEffectModule.getReqTaskIdState("t1cartoonface"))
        ImageEffectModule.addRequestTaskId("t1cartoonface")
        assertTrue(ImageEffectModule.getReqTaskIdState("t1cartoonface"))
        ImageEffectModule.cancelTask("t1cartoonface")
        assertFalse(ImageEffectModule.getReqTaskIdState("t1cartoonface"))
    }

    @Test
    fun formatTwoRoundsHalfUp() {
        assertEquals(1.34f, ImageEffectModule.formatTwo("1.335"))
        assertEquals(0f, ImageEffectModule.formatTwo(""))
    }

    @Test
    fun getSameSizeBitmapScalesToTheNarrowestOfOneRatio() {
        val wide = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888)
        val small = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
        val scaled = ImageEffectModule.getSameSizeBitmap(listOf(wide, small))
        assertEquals(listOf(1280, 1280), scaled.map { it.width })
        assertEquals(listOf(720, 720), scaled.map { it.height })

        val mixed = listOf(wide, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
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
        assertEquals(ImageEffectModule.callbackExceptionDo(NullPointerException().toString()), failure)
    }

    @Test
    fun aCachedUrlThatCannotBeReachedIsNotTakenAsExisting() {
        // A cache entry of a failed upload holds an empty url.
        assertFalse(BitmapUtil.checkIfUrlExists(""))
    }
}
