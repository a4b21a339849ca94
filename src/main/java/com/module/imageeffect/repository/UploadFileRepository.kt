/*
 * Uploads local files to the chunk-upload endpoints as 1 MiB multipart requests, each signed with
 * an MD5 over its sorted form fields. uploadFile streams one file: a range of chunk indices drives
 * sequential reads from one input stream, each read becomes a signed body, bodies go to the
 * endpoint chosen by FileType, and successful replies bump a shared counter that yields progress.
 * uploadFiles builds one body per file up front and reports progress per file. Both use the device
 * id, product info and clock offset given to the constructor, plus the optional user fields from
 * Const.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.util.TreeMap
import kotlin.math.ceil
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * mTimeDiff is added to the local Unix time in seconds to form every timestamp field.
 */
class UploadFileRepository(strDeviceId:String,private val mTimeDiff:Long,strProductinfo:String):BaseRepository(Const.url) {

    var mDeviceId:String = ""
    var mProductinfo:String = ""

    /**
     * Copies the constructor values into the fields read by both upload methods.
     */
    init {
        mDeviceId = strDeviceId
        mProductinfo = strProductinfo
    }

    /**
     * Returns an observable that emits at most one item, the record for the final successful
     * chunk. A failed reply ends it with an error carrying the server message or a fallback text.
     * Reading happens only on subscription, and the stream opened here is closed in doFinally, so
     * a second subscription would read from an already closed stream.
     */
    public fun uploadFile(file:File,type:FileType):Observable<UploadFileProgressInfo>{
        //每次传输文件最大长度M
        val chunksize:Int = 1024*1024
        // Opened before the try, so a missing or unreadable file throws straight to the caller
        // instead of producing the ERROR record.
        val fis:FileInputStream = FileInputStream(file)
        try {
            //时间戳
            var timestamp:String = ((System.currentTimeMillis() / 1000)+mTimeDiff).toString()
            //分片数量
            var chunkcount:Int = ceil(file.length()/chunksize.toFloat()).toInt()

            var buffer:ByteArray = ByteArray(chunksize)
            var len:Int  = 0
            var index:Int = 0
            // The same whole-file MD5 goes into every chunk's form fields and signature.
            var filemd5:String = ProjectUtil.getMd5(file)!!
            // range emits indices 0 until chunkcount in order, and each map call reads the next
            // buffer from fis, so it matches the chunk just read. Example: a 2.5 MiB file gives
            // 2.5, ceil 3 chunks; an empty file gives 0, so nothing is emitted and no progress
            // record appears.
            var flatMapObservable = Observable.range(0,chunkcount).map {

                // The last read can return fewer bytes than the buffer; len limits the body to
                // those bytes, e.g. 524288 for the third chunk of a 2.5 MiB file.
                len = fis.read(buffer)

                var builder:MultipartBody.Builder = MultipartBody.Builder()
                builder.addFormDataPart("deviceid",mDeviceId)
                builder.addFormDataPart("timestamp",timestamp)
                builder.addFormDataPart("productinfo",mProductinfo)
                builder.addFormDataPart("filemd5",filemd5)
                builder.addFormDataPart("chunksize",chunksize.toString())
                builder.addFormDataPart("chunkindex",it.toString())
                builder.addFormDataPart("chunkcount",chunkcount.toString())

                // Optional user fields are added only when non-empty, and the signature map below
                // applies the same rule, so the signed fields match the sent ones apart from
                // datasign and file.
                if(Const.userId.length > 0)builder.addFormDataPart("user_id",Const.userId)
                if(Const.userToken.length > 0)builder.addFormDataPart("usertoken",Const.userToken)
                if(Const.userName.length > 0)builder.addFormDataPart("account",Const.userName)

                // TreeMap orders keys by String.compareTo, giving a fixed order: account,
                // chunkcount, chunkindex, chunksize, deviceid, filemd5, productinfo, timestamp,
                // user_id, usertoken.
                var argrStringMap: MutableMap<String, String> = TreeMap(Comparator { p0, p1 -> p0!!.compareTo(p1!!) })
                argrStringMap.put("deviceid", mDeviceId!!)
                argrStringMap.put("timestamp", timestamp)
                argrStringMap.put("productinfo", mProductinfo!!)
                argrStringMap.put("filemd5", filemd5!!)
                argrStringMap.put("chunksize", chunksize.toString())
                argrStringMap.put("chunkindex", it.toString())
                argrStringMap.put("chunkcount", chunkcount.toString())

                if(Const.userId.length > 0)argrStringMap.put("user_id",Const.userId)
                if(Const.userToken.length > 0)argrStringMap.put("usertoken",Const.userToken)
                if(Const.userName.length > 0)argrStringMap.put("account",Const.userName)

                var datasignString:String = ""
                // Builds key=value pairs joined by &, leaving a trailing & that substring up to
                // lastIndex removes next.
                for (item in argrStringMap.entries) {
                    datasignString = datasignString + "" + item.key + "=" + item.value + "&"
                }

                // drop the trailing "&" and append the signing salt
                datasignString = datasignString.substring(0, datasignString.lastIndex) + "SIGN_SALT_PLACEHOLDER"
                // Computed per chunk, since chunkindex changes the signed string.
                datasignString = ProjectUtil.getMD5(datasignString)

                builder.addFormDataPart("datasign",datasignString)
                var fileBody:RequestBody = RequestBody.create(null,buffer,0,len)
                builder.addFormDataPart("file",file.name,fileBody)
                builder.setType(MultipartBody.FORM)

                return@map builder.build()
            }
                .flatMap { multipartBody: MultipartBody ->
                    return@flatMap when(type){
                        // Each FileType maps to its own chunk-upload path on the same ApiService
                        // call; flatMap merges the reply streams, so replies are handled in
                        // arrival order.
                        FileType.Photo ->{
                            retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-image",multipartBody)
                        }
                        FileType.MP3 ->{
                            retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-audio",multipartBody)
                        }
                        FileType.MP4 ->{
                            retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-video",multipartBody)
                        }
                        FileType.TXT ->{
                            retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-file",multipartBody)
                        }
                    }
                }

            var observable:Observable<UploadFileProgressInfo> = flatMapObservable.map {
                if(it.isSuccess) {
                    // index counts successful replies, not chunk indices. Example: with 3 chunks,
                    // the second success gives 200 / 3 = 66 percent and UPLOADING; the third gives
                    // 100 and UPLOAD_COMPLETE.
                    index++
                    var percent = (index * 100) / chunkcount
                    var processState:ProcessState = if(index == chunkcount)ProcessState.UPLOAD_COMPLETE else ProcessState.UPLOADING
                    UploadFileProgressInfo(percent,index,it.code,it.message,processState,it.url)
                }else{
                    throw Exception(if(it.message.length>0) it.message else "上传失败")
                }
            }
                .filter {
                    // Passes only the record made when the counter reaches chunkcount, so earlier
                    // progress records are dropped.
                    index == chunkcount
                }.map {
                    it
                }
                .doFinally{
                    // Runs on completion, error or disposal, releasing the stream opened at the
                    // start of the call.
                    fis.close()
                }

            return observable
        } catch (e: Exception) {
            // Reached when setup inside the try throws, such as the MD5 helper.
            fis.close()
        }

        // Any setup failure is reported as one ERROR record with code -1 and zero progress.
        return Observable.just(UploadFileProgressInfo(0,0,-1,"",ProcessState.ERROR,""))

    }

    /**
     * For each file, reads its first buffer of up to 1 MiB into one body marked chunkindex 0 with
     * that file's full chunkcount, all before returning; the observable then sends the bodies and
     * emits a progress record for every successful reply.
     */
    public fun uploadFiles(arrayList: List<File>,type:FileType):Observable<UploadFileProgressInfo>{

        var argrayList:ArrayList<MultipartBody> = ArrayList()

        for(file in arrayList){
            var fis:FileInputStream? = null
            try {
                //每次传输文件最大长度M
                val chunksize:Int = 1024*1024
                // A failure opening any file is caught below like other setup errors.
                fis = FileInputStream(file)
                //时间戳
                var timestamp:String = ((System.currentTimeMillis() / 1000)+mTimeDiff).toString()
                //分片数量
                var chunkcount:Int = ceil(file.length()/chunksize.toFloat()).toInt()

                var buffer:ByteArray = ByteArray(chunksize)
                var len:Int  = 0
                var filemd5:String = ProjectUtil.getMd5(file)!!

                len = fis.read(buffer)

                var builder:MultipartBody.Builder = MultipartBody.Builder()
                builder.addFormDataPart("deviceid",mDeviceId)
                builder.addFormDataPart("timestamp",timestamp)
                builder.addFormDataPart("productinfo",mProductinfo)
                builder.addFormDataPart("filemd5",filemd5)
                builder.addFormDataPart("chunksize",chunksize.toString())
                builder.addFormDataPart("chunkindex","0")
                builder.addFormDataPart("chunkcount",chunkcount.toString())

                if(Const.userId.length > 0)builder.addFormDataPart("user_id",Const.userId)
                if(Const.userToken.length > 0)builder.addFormDataPart("usertoken",Const.userToken)
                if(Const.userName.length > 0)builder.addFormDataPart("account",Const.userName)

                var argrStringMap: MutableMap<String, String> = TreeMap(Comparator { p0, p1 -> p0!!.compareTo(p1!!) })
                argrStringMap.put("deviceid", mDeviceId!!)
                argrStringMap.put("timestamp", timestamp)
                argrStringMap.put("productinfo", mProductinfo!!)
                argrStringMap.put("filemd5", filemd5!!)
                argrStringMap.put("chunksize", chunksize.toString())
                argrStringMap.put("chunkindex", "0")
                argrStringMap.put("chunkcount", chunkcount.toString())

                if(Const.userId.length > 0)argrStringMap.put("user_id",Const.userId)
                if(Const.userToken.length > 0)argrStringMap.put("usertoken",Const.userToken)
                if(Const.userName.length > 0)argrStringMap.put("account",Const.userName)

                var datasignString:String = ""
                for (item in argrStringMap.entries) {
                    datasignString = datasignString + "" + item.key + "=" + item.value + "&"
                }

                // drop the trailing "&" and append the signing salt
                datasignString = datasignString.substring(0, datasignString.lastIndex) + "SIGN_SALT_PLACEHOLDER"
                datasignString = ProjectUtil.getMD5(datasignString)

                builder.addFormDataPart("datasign",datasignString)
                var fileBody:RequestBody = RequestBody.create(null,buffer,0,len)
                builder.addFormDataPart("file",file.name,fileBody)
                builder.setType(MultipartBody.FORM)

                // Bodies are kept in file order; nothing is sent until the returned observable is
                // subscribed.
                argrayList.add(builder.build())

            }catch (e:Exception){
                // A failure on any file discards the bodies built so far and returns a single
                // ERROR record.
                return Observable.just(UploadFileProgressInfo(0,0,-1,"",ProcessState.ERROR,""))
            }finally {
                // Closes each file's stream whether its body was built or not.
                fis?.close()
            }
        }

        var index:Int = 0
        // An empty list yields an observable that completes without items.
        var flatMapObservable = Observable.fromIterable(argrayList).flatMap { multipartBody: MultipartBody ->
            return@flatMap when(type){
                FileType.Photo ->{
                    retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-image",multipartBody)
                }
                FileType.MP3 ->{
                    retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-audio",multipartBody)
                }
                FileType.MP4 ->{
                    retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-video",multipartBody)
                }
                FileType.TXT ->{
                    retrofit.create(ApiService::class.java).uploadImageFix("/api/v4/sub/chunk-upload/ae-file",multipartBody)
                }
            }
        }

        var observable:Observable<UploadFileProgressInfo> = flatMapObservable.map {
            if(it.isSuccess) {
                // Progress is per file: with 4 files, the first success gives 25 percent, the
                // fourth 100 with UPLOAD_COMPLETE. A failed reply throws, ending the stream with
                // an error.
                index++
                var percent = (index * 100) / arrayList.size
                var processState:ProcessState = if(index == arrayList.size)ProcessState.UPLOAD_COMPLETE else ProcessState.UPLOADING
                UploadFileProgressInfo(percent,index,it.code,it.message,processState,it.url)
            }else{
                throw Exception(if(it.message.length>0) it.message else "上传失败")
            }
        }.map {
            it
        }

        return observable
    }
}
