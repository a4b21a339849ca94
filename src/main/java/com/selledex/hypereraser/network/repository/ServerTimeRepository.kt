/*
 * Fetches the server's current UTC time from ApiService against the base URL given by
 * EndpointProvider.baseUrl(), wrapping the call in the inherited safeApiCall to return a ResultKT.
 */
package com.selledex.hypereraser.network.repository

import com.selledex.hypereraser.network.ApiService
import com.selledex.hypereraser.network.ResultKT
import com.selledex.hypereraser.network.entity.UtcTimeEntity
import endpoint.EndpointProvider

/**
 * 服务器时间
 */
class ServerTimeRepository :
    BaseRemoteRepository(EndpointProvider.baseUrl()) {

    /**
     * 获取服务器当前UTC时间
     */
    suspend fun getUTCTime(): ResultKT<UtcTimeEntity> =
        safeApiCall {
            getService(ApiService::class.java).getUTCTime()
        }
}
