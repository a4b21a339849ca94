/*
 * Posts form-encoded fields to Baidu translation; the path lacks a leading slash, so it resolves
 * under the base URL's path.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.bean.BaiduTextInfo

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import io.reactivex.Observable

//百度翻译
interface BaiduTransApiService {
    @FormUrlEncoded
    @POST("api/trans/vip/translate")
    fun getBaiduTranText(@FieldMap map: HashMap<String, Any>): Observable<BaiduTextInfo>
}
