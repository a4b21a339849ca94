package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.util.ProjectUtil
import java.io.File
import java.util.TreeMap
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The JSON body of a task request, signed the way UploadFileRepository signs its uploads:
 * deviceid, timestamp (seconds + timeDiff), productinfo, the user fields when set and the
 * request's own fields, sorted by key, joined "k=v&...", salted and hashed into datasign.
 */
internal fun signedBody(
    deviceId: String,
    timeDiff: Long,
    productInfo: String,
    vararg fields: Pair<String, Any?>
): RequestBody {
    return Gson().toJson(signedParams(deviceId, timeDiff, productInfo, *fields)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * A multipart form for the synchronous picture routes: the same signed fields as signedBody, each
 * as a form part, then the picture as "file". The file bytes are not part of the signature.
 */
internal fun signedMultipart(
    deviceId: String,
    timeDiff: Long,
    productInfo: String,
    file: File,
    vararg fields: Pair<String, Any?>
): MultipartBody {
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    for (entry in signedParams(deviceId, timeDiff, productInfo, *fields).entries) builder.addFormDataPart(entry.key, entry.value.toString())
    builder.addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    return builder.build()
}

/**
 * The signed fields alone, for the routes that take them as query parameters.
 */
internal fun signedParams(
    deviceId: String,
    timeDiff: Long,
    productInfo: String,
    vararg fields: Pair<String, Any?>
): TreeMap<String, Any> {
    val param = TreeMap<String, Any>(Comparator { o1, o2 -> o1.compareTo(o2) })
    param["deviceid"] = deviceId
    param["timestamp"] = ((System.currentTimeMillis() / 1000) + timeDiff).toString()
    param["productinfo"] = productInfo
    if (Const.userId.isNotEmpty()) param["user_id"] = Const.userId
    if (Const.userToken.isNotEmpty()) param["usertoken"] = Const.userToken
    if (Const.userName.isNotEmpty()) param["account"] = Const.userName
    for ((key, value) in fields) {
        if (value != null) param[key] = value
    }
    var strValue = ""
    for (entry in param.entries) {
        strValue += "${entry.key}=${entry.value}&"
    }
    param["datasign"] = ProjectUtil.getMD5(strValue.substring(0, strValue.lastIndex) + "SIGN_SALT_PLACEHOLDER")
    return param
}
