package com.selledex.hypereraser.network.repository

import com.nordera.common.utils.SpUtil
import com.selledex.hypereraser.network.ApiService
import com.selledex.hypereraser.network.ResultKT
import com.selledex.hypereraser.network.entity.ErasePenEntity
import endpoint.EndpointProvider
import okhttp3.MultipartBody
import java.io.File

/**
 * Uploads the images of an erase: the source and its mask.
 */
class ErasePenRepository : BaseRemoteRepository(EndpointProvider.baseUrl()) {

    /**
     * The timestamp is the server's clock as getServerTime last measured it ("diffTime").
     */
    suspend fun erasePen(file: File): ResultKT<ErasePenEntity> =
        safeApiCallFilterResultsForErasePen {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("deviceid", SpUtil.getString("androidId") ?: "")
                .addFormDataPart("timestamp", (System.currentTimeMillis() / 1000 + SpUtil.getLong("diffTime")).toString())
                .addFormDataPart("file", file.name, toRequestFileBody(file))
                .build()
            getService(ApiService::class.java).uploadImageFix(body)
        }
}
