/*
 * Runs a watermark-removal job against a remote service. It uploads an original image and a mask
 * image, submits a task with the URLs the server returns, then polls until the task gives a result
 * URL or fails. sendUpLoadImgRequest hashes and signs a file, registers a request id and hands the
 * upload to a pool thread. A successful mask upload calls sendDewaterMarkRequest, which on
 * acceptance calls queryDewaterMarkResult on that same thread. All stages share the synchronized
 * mMapTaskState: an id counts as live only while present, and each stage removes it before
 * reporting a final outcome. Every request is signed the same way: sorted key=value pairs joined
 * by &, then a fixed salt, then ProjectUtil.getMD5.
 */
package com.module.imageeffect.repository

import android.text.TextUtils
import android.util.Log
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.FileUploadCallback
import com.module.imageeffect.util.ProjectUtil
import com.module.imageeffect.util.ThreadPoolManager
import org.json.JSONObject
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.TreeMap
import java.util.UUID
import kotlin.random.Random

/**
 * Holds the device id, product info and clock offset used in every signed request, plus the two
 * uploaded image URLs that the task submission reads.
 */
class DewaterRequestProcess(
    strDeviceId: String,
    mTimeDiff: Long,
    strProductinfo: String
) : BaseRepository(Const.url) {
    private val TAG: String = "Dewartermark_Process"
    /**
     * In milliseconds, and applied as both the connect and the read timeout on every connection
     * opened here.
     */
    private val TIME_OUT: Int = 10 * 1000
    private val CHARSET: String = "utf-8"
    /**
     * PREFIX and LINE_END build the multipart delimiters in upload: "--" + boundary + CRLF opens
     * each part, and "--" + boundary + "--" + CRLF ends the body.
     */
    private val PREFIX: String = "--"
    private val LINE_END: String = "\r\n"

    /**
     * Never changed in the shown code, so printLog always writes to Logcat.
     */
    private var mIsDebug: Boolean = true
    private var mDeviceId: String = ""
    private var mProductinfo: String = ""
    /**
     * Set by a successful origin upload and sent by sendDewaterMarkRequest as image_url; it stays
     * empty until then.
     */
    internal var mstrOriginImgUrl: String = ""
    /**
     * Set in the mask-upload success callback just before the task is submitted, and sent as
     * mask_url.
     */
    internal var mstrMaskImgUrl: String = ""
    /**
     * Maps a request id to true while its job is live. The stored value is only ever true, so
     * presence alone carries the state.
     */
    private val mMapTaskState: HashMap<String, Boolean> = HashMap<String, Boolean>()


    /**
     * Seconds added to the local epoch-second clock for every request timestamp. For example,
     * local time 1000 s with an offset of -3 gives "997".
     */
    private var mTimeDiff: Long = 0

    init {
        mDeviceId = strDeviceId
        this.mTimeDiff = mTimeDiff
        mProductinfo = strProductinfo
    }

    /**
     * Polls the result endpoint with task_id until the job ends or the request id is removed. The
     * body, timestamp and datasign are built once and re-posted unchanged on each round. Code
     * 10000 ends polling: a non-empty video_url other than the text "null" is success with
     * progress 100; otherwise it is failure 10000. Code 100602 means still pending: the thread
     * sleeps 2.5 s and raises the simulated progress. Any other code is reported as failure with
     * the server's code and message.
     */
    private fun queryDewaterMarkResult(
        taskId: String,
        callback: DewaterMarkRequestCallback,
        reqTaskId: String
    ) {
        printLog("开始轮询去水印结果")
        try {
            // nextInt(1, 5) yields 1 to 4, so simulated progress starts at 71 to 74.
            var progress = Random.nextInt(1, 5) + 70
            var mberStrTimeStamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
            // Sorted keys fix the signing order: deviceid, productinfo, task_id, timestamp. For
            // example, this gives "deviceid=d&productinfo=p&task_id=t&timestamp=997" before the
            // salt.
            val treeMap: TreeMap<String, String> = TreeMap { o1, o2 -> o1.compareTo(o2) }
            treeMap.put("deviceid", mDeviceId)
            treeMap.put("timestamp", mberStrTimeStamp)
            treeMap.put("productinfo", mProductinfo)
            treeMap.put("task_id", taskId)
            var waitMD5 = ""
            val set: Set<Map.Entry<String, String>> = treeMap.entries
            for (entry in set) {
                waitMD5 += entry.key + "=" + entry.value + "&"
            }

            // substring up to lastIndex drops the trailing "&" before the salt is appended. The
            // map always has four entries here, so the string is never empty.
            waitMD5 = ProjectUtil.getMD5(waitMD5.substring(0, waitMD5.lastIndex) + "YOUR_SIGN_SALT")

            var jsonParam = JSONObject()
            jsonParam.put("deviceid", mDeviceId)
            jsonParam.put("timestamp", mberStrTimeStamp)
            jsonParam.put("productinfo", mProductinfo)
            jsonParam.put("datasign", waitMD5)
            jsonParam.put("task_id", taskId)
            val url = URL(Const.DEWATERMARK_TASKIDURL)
            var isPolling = true
            // Checked before each round, so removing the id stops polling after the current round,
            // including any 2.5 s sleep already under way.
            while (isPolling && getReqTaskIdState(reqTaskId)) {
                // A new connection is opened each round and disconnected in the finally below,
                // even when writing or reading throws.
                val conn = url.openConnection() as HttpURLConnection
                conn.readTimeout = TIME_OUT
                conn.connectTimeout = TIME_OUT
                conn.requestMethod = "POST"
                conn.setRequestProperty("Charset", CHARSET)
                conn.setRequestProperty("connection", "keep-alive")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.doInput = true
                conn.doOutput = true
                conn.useCaches = false

                var result = ""
                try {
                    val outPut = DataOutputStream(conn.outputStream)
                    val json = jsonParam.toString()
                    try {
                        outPut.writeBytes(json)
                        outPut.flush()
                    } finally {
                        outPut.close()
                    }
                    Log.d("OKHTTP", "url = $url")
                    Log.d("OKHTTP", "content = $json")
                    val reader = BufferedReader(InputStreamReader(conn.inputStream))
                    try {
                        var line = reader.readLine()
                        // trimIndent on this single-line template strips the line's leading
                        // whitespace and adds no newline. As a result, result holds the response
                        // lines joined with no separators.
                        while (line != null) {
                            result += """
                            $line
                            """.trimIndent()
                            line = reader.readLine()
                        }
                    } finally {
                        reader.close()
                    }
                } finally {
                    conn.disconnect()
                }
                // Rechecked because the id may have been removed while the request was in flight.
                // In that case the response is discarded without any callback.
                if(getReqTaskIdState(reqTaskId)) {
                    val jsonResult = JSONObject(result)
                    printLog("轮询返回json = $result")
                    // get returns an Object, so this matches only when the parsed code is the
                    // integer 10000, not the string "10000".
                    if (jsonResult.get("code") == 10000) {
                        // Only checks that the raw text contains video_url. The value may still be
                        // empty, or JSON null read back as "null", and the next test treats both
                        // as failure.
                        var strPhotoUrl = if (result.contains("video_url")) jsonResult.getString("video_url") else ""
                        if (!TextUtils.isEmpty(strPhotoUrl) && strPhotoUrl != "null") {
                            // The id is removed before the callbacks, so neither a later check nor
                            // the catch block reports this request again.
                            removeFinishedReqTaskId(reqTaskId)
                            callback.onProgress(100)
                            callback.onDewaterMarkSucceed(strPhotoUrl)
                            isPolling = false
                        } else {
                            removeFinishedReqTaskId(reqTaskId)
                            callback.onDewaterMarkFailure(
                                10000,
                                "返回地址为空"
                            )
                            isPolling = false
                        }
                        printLog("轮询返回的图片url = $strPhotoUrl")
                    } else if (jsonResult.get("code") == 100602) {
                        Thread.sleep(2500)
                        // Adds 5 to 9 per pending round. Starting at 72 and adding 7 each time
                        // gives 79, 86, 93, then 100. From 100 on, progress is no longer reported,
                        // but polling continues.
                        progress += Random.nextInt(5, 10)

                        if (progress < 100 && getReqTaskIdState(reqTaskId)) {
                            callback.onProgress(progress)
                        }

                    } else {
                        removeFinishedReqTaskId(reqTaskId)
                        callback.onDewaterMarkFailure(
                            jsonResult.getInt("code"),
                            jsonResult.getString("message")
                        )
                        printLog("轮询异常 服务器返回 code = ${jsonResult.getInt("code")} 消息内容 = ${jsonResult.getString(
                            "message"
                        )}")
                        isPolling = false
                    }
                }
            }
        } catch (e: Exception) {
            // Network, JSON and interrupt errors land here. They are reported as -1000 only while
            // the id is still live, so a cancelled job ends silently.
            if(getReqTaskIdState(reqTaskId)) {
                removeFinishedReqTaskId(reqTaskId)
                callback.onDewaterMarkFailure(-1000, "未知错误")
                printLog("轮询异常 错误内容 = ${e.message}")
            }
        }
    }

    /**
     * Posts one multipart/form-data request. Each map entry becomes a text part, followed by the
     * file as a part named "file". Progress is reported after each block of up to 1024 bytes, as
     * bytes sent and the sent fraction; for example, 2048 of 4096 bytes gives 0.5. Code 10000 with
     * done equal to 1 calls onFinish with url, code 10000 otherwise fails with -1001, and any
     * other code fails with the server's code and message. With a null file nothing is written and
     * no callback runs.
     */
    private fun upload(
        file: File?,
        map: Map<String, String>?,
        callback: FileUploadCallback
    ) {
        // Used as the multipart boundary, so the same value must appear in the Content-Type header
        // and in every delimiter below.
        val uuid = UUID.randomUUID().toString()
        try {
            val url = URL(Const.url + "/api/v4/sub/chunk-upload/ae-image")
            val connection: HttpURLConnection =
                url.openConnection() as HttpURLConnection
            connection.readTimeout = TIME_OUT
            connection.connectTimeout = TIME_OUT
            connection.requestMethod = "POST"
            connection.setRequestProperty("Charset", CHARSET)
            connection.setRequestProperty("connection", "keep-alive")
            connection.setRequestProperty(
                "Content-Type",
                "multipart/form-data;boundary=$uuid"
            )
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false
            if (file != null) {
                try {
                    val dos =
                        DataOutputStream(connection.outputStream)
                    val stringBuffer = StringBuffer()
                    // The body opens with a CRLF before the first delimiter, so the first part's
                    // headers follow the boundary line.
                    stringBuffer.append(LINE_END)
                    if (map != null && map.isNotEmpty()) {
                        val t = map.entries.iterator()
                        while (t.hasNext()) {
                            val (key, value) = t.next()
                            stringBuffer.append(PREFIX)
                            stringBuffer.append(uuid)
                            stringBuffer.append(LINE_END)
                            stringBuffer.append(
                                "Content-Disposition: form-data; name=\"" + key + "\"" + LINE_END
                            )
                            stringBuffer.append("Content-Type: text/plain; charset=$CHARSET$LINE_END")
                            stringBuffer.append("Content-Transfer-Encoding: 8bit$LINE_END")
                            stringBuffer.append(LINE_END)
                            stringBuffer.append(value)
                            stringBuffer.append(LINE_END)
                        }
                    }
                    stringBuffer.append(PREFIX)
                    stringBuffer.append(uuid)
                    stringBuffer.append(LINE_END)
                    val name = "file"
                    stringBuffer.append(
                        "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.name + "\"" + LINE_END
                    )
                    stringBuffer.append("Content-Type: application/octet-stream; charset=$CHARSET$LINE_END")

                    stringBuffer.append(LINE_END)
                    // Kotlin's toByteArray defaults to UTF-8, matching the charset named in the
                    // part headers.
                    val head: ByteArray = stringBuffer.toString().toByteArray()
                    dos.write(head)

                    val `is` = FileInputStream(file)
                    var bytes = 0
                    val buffer = ByteArray(1024)
                    // For an empty file the read loop never runs, so no progress is reported and
                    // the division by total is never reached.
                    val total = file.length()
                    Log.i("cky", "total=$total")
                    var sum: Long = 0
                    try {
                        //写文件
                        while (`is`.read(buffer).also { bytes = it } != -1) {
                            sum += bytes.toLong()
                            dos.write(buffer, 0, bytes)
                            callback.onProgress(
                                sum,
                                sum * 1.0 / total
                            )
                        }
                    } finally {
                        `is`.close()
                    }
                    // Ends the file part with CRLF, then writes the closing delimiter.
                    dos.write(LINE_END.toByteArray())
                    val end_data: ByteArray =
                        (PREFIX + uuid + PREFIX + LINE_END).toByteArray()
                    dos.write(end_data)
                    dos.flush()

                    //得到响应码
                    connection.responseCode
                    // The header buffer is cleared and reused to collect the reply. Reading
                    // responseCode above waits for the server's answer, and inputStream throws for
                    // HTTP error statuses, which ends in the -1000 path.
                    stringBuffer.setLength(0)
                    var line: String?
                    val br = BufferedReader(
                        InputStreamReader(
                            connection.inputStream
                        )
                    )
                    try {
                        while (br.readLine().also { line = it } != null) {
                            stringBuffer.append(line)
                        }
                    } finally {
                        br.close()
                    }
                    val result = stringBuffer.toString()
                    Log.d(TAG, result)
                    val jsonResult = JSONObject(result)
                    /**
                     * jsonObject.getString("code")=="10000")表示图片上传成功
                     * jsonObject.getString("done")=1 表示直接返回了url
                     */
                    if (jsonResult.get("code") == 10000) {
                        // done must be the integer 1. A reply without done makes get throw, which
                        // also ends in the -1000 path.
                        if (jsonResult.get("done") == 1) {
                            val url = jsonResult.getString("url")
                            callback.onFinish(url)
                        } else {
                            callback.onFailure(
                                -1001,
                                "服务器异常"
                            )
                        }
                    } else {
                        val code = jsonResult.getInt("code")
                        val message = jsonResult.getString("message")
                        callback.onFailure(code, message)
                    }
                } finally {
                    connection.disconnect()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFailure(-1000, e.message!!)
        }
    }

    /**
     * 保存taskId标志为使用状态
     */
    @Synchronized
    fun addRequestTaskId(strTaskId: String) {
        // Re-adding an id that is already present leaves it live.
        mMapTaskState.put(strTaskId, true)
    }

    /**
     * 获取taskId标志为的状态
     */
    @Synchronized
    fun getReqTaskIdState(strTaskId: String): Boolean {
        // An id that was never added, or was already removed, reads as false and stops every stage
        // that checks it.
        val bResult =  mMapTaskState[strTaskId]
        return bResult?:false
    }

    /**
     * 打印日志
     */
    fun printLog(strLog: String) {
        if (mIsDebug) {
            Log.d(TAG, strLog)
        }
    }

    /**
     * 释放taskId标志为使用状态
     */
    @Synchronized
    fun removeFinishedReqTaskId(strTaskId: String) {
        // Removing an id is how a job is cancelled: all later checks in polling and in the upload
        // callbacks see false. Removing an absent id has no effect.
        mMapTaskState.remove(strTaskId)
    }

    /**
     * 发起去水印任务请求
     */
    fun sendDewaterMarkRequest(callback: DewaterMarkRequestCallback, reqTaskId: String) {
        // Submits the task with the two stored image URLs. On code 10000 it reports progress 51 to
        // 69 and then polls on the current thread. Any other code is reported as failure.
        printLog("开始提交去水印任务请求")
        try {
            val mberStrTimeStamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()

            // With all optional fields present, the signed order is account, deviceid, image_url,
            // mask_url, productinfo, timestamp, user_id, usertoken. user_id sorts before usertoken
            // because "_" is below "t". Each optional field enters both the signature and the body
            // only when its Const value is non-empty, so the two stay consistent.
            val treeMap: TreeMap<String, String> = TreeMap { o1, o2 -> o1.compareTo(o2) }
            treeMap.put("deviceid", mDeviceId)
            treeMap.put("timestamp", mberStrTimeStamp)
            treeMap.put("productinfo", mProductinfo)
            treeMap.put("image_url", mstrOriginImgUrl)
            treeMap.put("mask_url", mstrMaskImgUrl)
            if (Const.userId.isNotEmpty()) {
                treeMap.put("user_id", Const.userId)
            }
            if (Const.userToken.isNotEmpty()) {
                treeMap.put("usertoken", Const.userToken)
            }
            if (Const.userName.isNotEmpty()) {
                treeMap.put("account", Const.userName)
            }
            var waitMD5 = ""
            val set: Set<Map.Entry<String, String>> = treeMap.entries
            for (entry in set) {
                waitMD5 += entry.key + "=" + entry.value + "&"
            }
            waitMD5 = ProjectUtil.getMD5(waitMD5.substring(0, waitMD5.length - 1) + "YOUR_SIGN_SALT")
            val jsonParam = JSONObject()
            jsonParam.put("deviceid", mDeviceId)
            jsonParam.put("timestamp", mberStrTimeStamp)
            jsonParam.put("productinfo", mProductinfo)
            if (Const.userId.isNotEmpty()) {
                jsonParam.put("user_id", Const.userId)
            }
            if (Const.userToken.isNotEmpty()) {
                jsonParam.put("usertoken", Const.userToken)
            }
            if (Const.userName.isNotEmpty()) {
                jsonParam.put("account", Const.userName)
            }
            jsonParam.put("image_url", mstrOriginImgUrl)
            jsonParam.put("mask_url", mstrMaskImgUrl)
            jsonParam.put("datasign", waitMD5)
            val url = URL(Const.DEWATERMARK_URL)
            val conn = url.openConnection() as HttpURLConnection
            conn.readTimeout = TIME_OUT
            conn.connectTimeout = TIME_OUT
            conn.requestMethod = "POST"
            conn.setRequestProperty("Charset", CHARSET)
            conn.setRequestProperty("connection", "keep-alive")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false

            val outPut = DataOutputStream(conn.outputStream)
            val json = jsonParam.toString()
            outPut.writeBytes(json)
            outPut.flush()
            outPut.close()
            Log.d("OKHTTP", "url = $url")
            val reader = BufferedReader(InputStreamReader(conn.inputStream))
            var result = ""
            var line = reader.readLine()
            while (line != null) {
                result += """
                $line
                """.trimIndent()
                line = reader.readLine()
            }
            reader.close()
            conn.disconnect()
            // A response that arrives after the id was removed is dropped without a callback.
            if(getReqTaskIdState(reqTaskId)) {
                Log.d("result", "resulit = $result")
                val jsonResult = JSONObject(result)
                if (jsonResult.get("code") == 10000) {//表示请求成功
                    val taskId = jsonResult.getString("task_id")

                    // nextInt(51, 70) gives 51 to 69, above the mask-upload step and below the
                    // polling start of 71.
                    callback.onProgress(Random.nextInt(51, 70))
                    // Runs on the calling thread, so this method returns only after polling ends.
                    queryDewaterMarkResult(taskId, callback, reqTaskId)
                } else {
                    removeFinishedReqTaskId(reqTaskId)
                    callback.onDewaterMarkFailure(
                        jsonResult.getInt("code"),
                        jsonResult.getString("message")
                    )
                    printLog("提交去水印任务请求异常 服务器返回 code = ${jsonResult.getInt("code")} 消息内容 = ${jsonResult.getString("message")}")
                }
            }
        } catch (e: Exception) {
            if(getReqTaskIdState(reqTaskId)) {
                removeFinishedReqTaskId(reqTaskId)
                callback.onDewaterMarkFailure(-1000, "未知错误")
                printLog("提交去水印任务请求异常 异常内容 = ${e.message}")
            }
        }
    }

    /**
     * 上传图片的请求
     *
     * @param imgFile     上传图片的文件
     * @param isOrigin    true 原图 false mask图
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sendUpLoadImgRequest(
        imgFile: File,
        callback: DewaterMarkRequestCallback,
        isOrigin: Boolean,
        taskId: String = UUID.randomUUID().toString()
    ) {
        // File reading and hashing run on the caller's thread and may throw to it; only the
        // network upload runs on the pool. Origin success leaves taskId registered. Mask success
        // submits the task under taskId using whatever mstrOriginImgUrl holds at that moment,
        // which is empty if no origin upload has finished.
        printLog("准备上传${if (isOrigin) "原图" else "mask图"}")
        val mberStrTimeStamp: String = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
        val fos = FileInputStream(imgFile)
        val bos = ByteArrayOutputStream()
        // The file is read in a single call into a buffer sized by available(). That size is sent
        // as chunksize with chunkindex 0 of chunkcount 1, so the upload is one chunk.
        val chunkSize = fos.available()
        val buffer = ByteArray(chunkSize)
        val len: Int = fos.read(buffer)
        bos.write(buffer, 0, len)
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(buffer)
        // BigInteger(1, digest) treats the digest as positive. toString(16) drops leading zero
        // digits, so the hex may be shorter than 32 characters before fillMD5 is applied.
        var waitMD5 = BigInteger(1, md5.digest()).toString(16)
        waitMD5 = ProjectUtil.fillMD5(waitMD5)
        fos.close()
        bos.close()

        // map carries the form fields sent as text parts. treeMap holds the same seven entries
        // only to build datasign, which is then added to map.
        val map: MutableMap<String, String> = HashMap()
        map["deviceid"] = mDeviceId
        map["timestamp"] = mberStrTimeStamp
        map["productinfo"] = mProductinfo
        map["filemd5"] = waitMD5
        map["chunksize"] = chunkSize.toString()
        map["chunkindex"] = "0"
        map["chunkcount"] = "1"
        // Signed order: chunkcount, chunkindex, chunksize, deviceid, filemd5, productinfo,
        // timestamp.
        val treeMap: TreeMap<String, String> = TreeMap { o1, o2 -> o1.compareTo(o2) }
        treeMap.put("deviceid", mDeviceId)
        treeMap.put("timestamp", mberStrTimeStamp)
        treeMap.put("productinfo", mProductinfo)
        treeMap.put("filemd5", waitMD5)
        treeMap.put("chunksize", chunkSize.toString())
        treeMap.put("chunkindex", "0")
        treeMap.put("chunkcount", "1")

        var waitSingStr = ""

        val set: Set<Map.Entry<String, String>> = treeMap.entries
        for (entry in set) {
            waitSingStr += entry.key + "=" + entry.value + "&"
        }

        waitSingStr = ProjectUtil.getMD5(waitSingStr.substring(0, waitSingStr.lastIndex) + "YOUR_SIGN_SALT")

        map["datasign"] = waitSingStr

        // An empty taskId is not registered, so every later state check fails and the upload
        // result is never reported.
        if (!TextUtils.isEmpty(taskId)) {
            addRequestTaskId(taskId)
        }

        ThreadPoolManager.getSingleInstance().execute {
            upload(imgFile, map, object : FileUploadCallback {
                // Byte-level upload progress is ignored; the job reports its own stepped values
                // instead.
                override fun onProgress(current: Long, total: Double) {
                }

                override fun onFinish(resultUrl: String) {
                    if(getReqTaskIdState(taskId)) {
                        // Mask success chains straight into task submission and polling on this
                        // pool thread. Origin success only stores its URL.
                        if (!isOrigin) {
                            printLog("mask图片上传成功！")
                            // nextInt(20, 50) gives 20 to 49, above the origin-upload step.
                            callback.onProgress(Random.nextInt(20, 50))
                            callback.onUpLoadedMaskImg(resultUrl)
                            // Stored before sendDewaterMarkRequest reads it as mask_url.
                            mstrMaskImgUrl = resultUrl
                            sendDewaterMarkRequest(callback, taskId)
                        } else {
                            printLog("原图上传成功")
                            // nextInt(1, 10) gives 1 to 9, the lowest step of the job.
                            callback.onProgress(Random.nextInt(1, 10))
                            callback.onUpLoadedOriginImg(resultUrl)
                            mstrOriginImgUrl = resultUrl
                        }
                    }
                }

                override fun onFailure(errorCode: Int, strMsg: String) {
                    if(getReqTaskIdState(taskId)) {
                        // Removes the id, so any other pending stage that shares it also stops
                        // reporting.
                        removeFinishedReqTaskId(taskId)
                        callback.onUpLoadFileFailure(isOrigin, errorCode, strMsg)
                        printLog("${if (isOrigin) "原图" else "mask图"}上传失败")
                    }
                }

            })
        }
    }
}
