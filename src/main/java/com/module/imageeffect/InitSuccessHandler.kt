/*
 * Runs when the server time arrives. It records in ImageEffectModule.mDiff how far the local clock
 * is from the server's, then replaces five repositories on ImageEffectModule and re-initialises
 * DressUpFactory and DownloadFactory with the device id, product info and -mDiff. mDiff is shared
 * module state that each later line reads back, so its assignment has to come first.
 * InitFallbackHandler does the same rebuild with a fixed mDiff of 5.
 */
package com.module.imageeffect

import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.DownloadFactory

internal class InitSuccessHandler(
    private val strDeviceId: String,
    private val strProductInfo: String,
) : (ServerTimeEntity) -> Unit {
    override fun invoke(entity: ServerTimeEntity) {
        // Local whole seconds minus entity.utctime: with a local time of 1010 and a utctime of
        // 1000, mDiff is 10.
        ImageEffectModule.mDiff = (System.currentTimeMillis() / 1000) - entity.utctime//时间差
        // Each one receives the negated offset, server minus local (−10 in that example); all
        // seven get the same value.
        // 用服务器时间差重建数据仓库(Rebuild repositories with the server time difference)
        ImageEffectModule.uploadFileRepository = UploadFileRepository(
            strDeviceId,
            -ImageEffectModule.mDiff,
            strProductInfo
        )
        ImageEffectModule.imageEffectRepository = ImageEffectRepository(
            imei = strDeviceId,
            mMdiff = -ImageEffectModule.mDiff,
            pkg = strProductInfo
        )
        ImageEffectModule.dewatermarkRepository = DewatermarkRepository(
            imei = strDeviceId,
            mMdiff = -ImageEffectModule.mDiff,
            pkg = strProductInfo
        )
        ImageEffectModule.getResultAtOssRepository = GetResultAtOssRepository(
            imei = strDeviceId,
            mMdiff = -ImageEffectModule.mDiff,
            pkg = strProductInfo
        )
        ImageEffectModule.deWaterRequestProcess = DewaterRequestProcess(
            strDeviceId,
            -ImageEffectModule.mDiff,
            strProductInfo
        )
        DressUpFactory.init(
            strDeviceId,
            -ImageEffectModule.mDiff,
            strProductInfo
        )
        DownloadFactory.init(
            strDeviceId,
            -ImageEffectModule.mDiff,
            strProductInfo
        )
    }
}
