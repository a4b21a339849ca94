package com.selledex.hypereraser.network.repository

import com.selledex.hypereraser.extension.mGson
import com.selledex.hypereraser.network.ApiService
import com.selledex.hypereraser.network.ResultKT
import com.selledex.hypereraser.network.entity.ErasePenDataEntity
import com.selledex.hypereraser.network.entity.ErasePenEntity
import com.selledex.hypereraser.network.entity.ErasePenResult
import com.selledex.hypereraser.network.entity.ImageDataResult
import com.selledex.hypereraser.network.entity.ImageResult
import endpoint.EndpointProvider

/**
 * Makes the erase task from the uploaded images and asks for its result.
 */
class ErasePenResultRepository : BaseRemoteRepository(EndpointProvider.baseUrl()) {

    /**
     * The task's pictures are the uploads in order: the source, then the mask.
     */
    suspend fun erasePenTaskId(entities: ArrayList<ErasePenEntity>): ResultKT<ImageResult> =
        safeApiCallFilterResultsForErasePen {
            val task = ErasePenDataEntity(ArrayList(entities.map { it.url }))
            getService(ApiService::class.java).imageTaskId(jsonToRequestBody(mGson.toJson(task)))
        }

    suspend fun erasePenResult(imageDataResult: ImageDataResult): ResultKT<ErasePenResult> =
        safeApiCallFilterResultsForErasePen {
            getService(ApiService::class.java).imageResult(jsonToRequestBody(mGson.toJson(imageDataResult)))
        }
}
