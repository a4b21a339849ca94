/*
 * Fetches face-fusion categories and paged template lists for pictures and videos as RxJava
 * Observables. Every call builds the same signed JSON body: deviceid, timestamp, productinfo and
 * any call-specific fields go into a key-sorted map, are joined as key=value pairs with '&', get a
 * fixed suffix appended and are hashed with ProjectUtil.getMD5 into datasign. The constructor
 * values stay fixed for the repository's life and are reused by all four calls.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.VideoFaceFusionListResult
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil

import java.util.TreeMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import io.reactivex.Observable

class DressUpRepository(strDeviceId: String, mTimeDiff: Long, strProductinfo: String) : BaseRepository(Const.url){

    private var mDeviceId: String = ""
    /**
     * Offset in seconds added to the local clock before each timestamp is signed.
     */
    private var mTimeDiff: Long = 0
    private var mProductinfo: String = ""

    init {
        mDeviceId=strDeviceId
        this.mTimeDiff=mTimeDiff
        mProductinfo=strProductinfo
    }
    fun picFaceFusionCategory(): Observable<PicFaceFusionCategoryResult> {
        // Whole seconds since the epoch plus mTimeDiff; a clock of 1,700,000,000,500 ms with
        // mTimeDiff 5 gives "1700000005".
        val strTimeStamp =
            ((System.currentTimeMillis() / 1000) + mTimeDiff).toString()
        // Natural String order sorts the keys, so the signed string reads deviceid, productinfo,
        // timestamp whatever the insertion order.
        var param =
            TreeMap<String, Any>(Comparator { o1, o2 -> o1.compareTo(o2) })
        var strValue = ""

        param["deviceid"] = mDeviceId

        param["timestamp"] = strTimeStamp

        param["productinfo"] = mProductinfo

        for (entry in param.entries) {
            strValue += "${entry.key}=${entry.value}&"
        }
        // substring cuts the trailing '&' left by the loop before the suffix is added; the map
        // always holds entries here, so strValue is never empty.
        val strDataSign =
            ProjectUtil.getMD5(strValue.substring(0, strValue.lastIndex) + "SIGN_SALT_PLACEHOLDER")

        // Added after hashing, so datasign goes into the JSON body but is not part of its own
        // signature.
        param["datasign"] = strDataSign

        var gson = Gson()
        val strJson = gson.toJson(param)

        // Gson writes the sorted map as a JSON object, so the server gets exactly the signed
        // fields plus datasign.
        var requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),strJson)

        val picIdCardService = retrofit.create(ApiService::class.java)
        return picIdCardService.pictureFaceFusionCategory(requestBody)
    }

    /**
     * Same signing as picFaceFusionCategory, with category_id, page and size also signed and sent.
     */
    fun picFaceFusionList(categoryid: Int,  page: Int,size: Int): Observable<PicFaceFusionListResult> {
        val strTimeStamp =
            ((System.currentTimeMillis() / 1000) + mTimeDiff).toString()
        var param =
            TreeMap<String, Any>(Comparator { o1, o2 -> o1.compareTo(o2) })
        var strValue = ""

        param["deviceid"] = mDeviceId

        param["timestamp"] = strTimeStamp

        param["productinfo"] = mProductinfo

        // A categoryid below 0 leaves category_id out of both the signed string and the body.
        if (categoryid > -1) {
            param["category_id"] = categoryid
        }

        param["size"] = size
        param["page"] = page

        // With categoryid 3, page 1 and size 20 this builds
        // "category_id=3&deviceid=…&page=1&productinfo=…&size=20&timestamp=…&". The numbers are
        // signed through toString.
        for (entry in param.entries) {
            strValue += "${entry.key}=${entry.value}&"
        }
        val strDataSign =
            ProjectUtil.getMD5(strValue.substring(0, strValue.lastIndex) + "SIGN_SALT_PLACEHOLDER")

        param["datasign"] = strDataSign

        var gson = Gson()
        val strJson = gson.toJson(param)

        var requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),strJson)

        val picIdCardService = retrofit.create(ApiService::class.java)
        return picIdCardService.pictureFaceFusionList(requestBody)
    }

    /**
     * Same body as picFaceFusionCategory, posted to the video category endpoint but parsed into
     * PicFaceFusionCategoryResult.
     */
    fun videoFaceFusionCategory(): Observable<PicFaceFusionCategoryResult> {
        val strTimeStamp =
            ((System.currentTimeMillis() / 1000) + mTimeDiff).toString()
        var param =
            TreeMap<String, Any>(Comparator { o1, o2 -> o1.compareTo(o2) })
        var strValue = ""

        param["deviceid"] = mDeviceId

        param["timestamp"] = strTimeStamp

        param["productinfo"] = mProductinfo

        for (entry in param.entries) {
            strValue += "${entry.key}=${entry.value}&"
        }
        val strDataSign =
            ProjectUtil.getMD5(strValue.substring(0, strValue.lastIndex) + "SIGN_SALT_PLACEHOLDER")

        param["datasign"] = strDataSign

        var gson = Gson()
        val strJson = gson.toJson(param)

        var requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),strJson)

        val picIdCardService = retrofit.create(ApiService::class.java)
        return picIdCardService.videoFaceFusionCategory(requestBody)
    }

    /**
     * Builds its body exactly like picFaceFusionList, differing only in the endpoint and
     * VideoFaceFusionListResult.
     */
    fun videoFaceFusionList(categoryid: Int,  page: Int,size: Int): Observable<VideoFaceFusionListResult> {
        val strTimeStamp =
            ((System.currentTimeMillis() / 1000) + mTimeDiff).toString()
        var param =
            TreeMap<String, Any>(Comparator { o1, o2 -> o1.compareTo(o2) })
        var strValue = ""

        param["deviceid"] = mDeviceId

        param["timestamp"] = strTimeStamp

        param["productinfo"] = mProductinfo

        if (categoryid > -1) {
            param["category_id"] = categoryid
        }

        param["size"] = size
        param["page"] = page

        for (entry in param.entries) {
            strValue += "${entry.key}=${entry.value}&"
        }
        val strDataSign =
            ProjectUtil.getMD5(strValue.substring(0, strValue.lastIndex) + "SIGN_SALT_PLACEHOLDER")

        param["datasign"] = strDataSign

        var gson = Gson()
        val strJson = gson.toJson(param)

        var requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),strJson)

        val picIdCardService = retrofit.create(ApiService::class.java)
        return picIdCardService.videoFaceFusionList(requestBody)
    }
}
