/*
 * Declares Retrofit suspend endpoints for a server time query, a multipart image upload, and two
 * POSTs to one command path.
 */
package com.selledex.hypereraser.network

import com.selledex.hypereraser.network.entity.ErasePenEntity
import com.selledex.hypereraser.network.entity.ErasePenResult
import com.selledex.hypereraser.network.entity.ImageResult
import com.selledex.hypereraser.network.entity.UtcTimeEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {
    @GET("/api/v4/getUTCTime")
    suspend fun getUTCTime(): UtcTimeEntity

    @POST("/api/v4/sub/chunk-upload/ae-image")
    suspend fun uploadImageFix(@Body params : MultipartBody): ErasePenEntity
    @POST("/api/v1/task/receiveCmd")
    suspend fun imageTaskId(@Body params : RequestBody) : ImageResult
    /**
     * Shares imageTaskId's path, and only the parsed response type differs.
     */
    @POST("/api/v1/task/receiveCmd")
    suspend fun imageResult(@Body params : RequestBody) : ErasePenResult
}
