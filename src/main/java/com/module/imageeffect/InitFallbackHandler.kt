/*
 * Runs when the server time cannot be obtained. It sets the shared ImageEffectModule.mDiff to a
 * fixed 5, then replaces five repositories on ImageEffectModule and re-initialises DressUpFactory
 * and DownloadFactory, all with the same device id, product info and negated offset. Callers must
 * read the repositories from ImageEffectModule after this runs rather than keep earlier
 * references. InitSuccessHandler performs the same rebuild with a measured offset, so a change to
 * the set of repositories belongs in both.
 */
package com.module.imageeffect

import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.DownloadFactory

internal class InitFallbackHandler(
    private val strDeviceId: String,
    private val strProductInfo: String,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Server time unavailable: fall back to a fixed offset
        ImageEffectModule.mDiff = 5
        // mDiff must be assigned before these calls because each one reads -mDiff, which here is
        // -5.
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
        // The two factories are initialised in place, not reassigned as the repositories are.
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
