package com.module.imageeffect

import android.os.Looper
import com.module.imageeffect.appconfig.Const
import effectserver.EffectServer
import java.io.File
import java.net.BindException
import java.net.URI
import org.robolectric.Shadows.shadowOf

/**
 * The service's stand-in on the port Const.url names (127.0.0.1), started once; it serves
 * sample.txt under /files/.
 */
object EffectServerFixture {
    val filesDir = File(System.getProperty("java.io.tmpdir"), "effectserver-files").apply {
        mkdirs()
        File(this, "sample.txt").writeText("sample download")
    }

    init {
        try {
            EffectServer.start(URI(Const.url).port, filesDir)
        } catch (e: BindException) {
            // Already started by an earlier Robolectric sandbox of this run.
        }
    }

    /** Runs the main looper until done() holds, for at most 20 s. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
