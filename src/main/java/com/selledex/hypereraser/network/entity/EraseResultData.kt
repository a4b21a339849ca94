package com.selledex.hypereraser.network.entity

/**
 * Every field is a non-null String; pics is one string, unlike the list sent.
 */
data class EraseResultData(
    var id: String,
    //用户key
    var appkey: String,
    //算法guid
    var guid: String,
    //算法任务标识
    var taskId: String,
    //结果地址
    var fileUrl: String,
    //结果缩略图地址
    var coverUrl: String,
    //视频所在地址
    var videoUrl: String,
    //生成结果回调地址
    var callback: String,
    //产出成片
    var pics: String
)
