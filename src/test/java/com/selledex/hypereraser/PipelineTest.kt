package com.selledex.hypereraser

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.nordera.common.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PipelineTest {
    @Test
    fun name() {
        val c = RuntimeEnvironment.getApplication() as Context
        SpUtil.init(c, "t")
        SpUtil.putString("a", "b")
        assertEquals("b", SpUtil.getString("a"))
    }
}
