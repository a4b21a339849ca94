package com.module.imageeffect.util

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 *草稿数据
 */

@Entity(tableName = DraftDatabase.DRAFT_TABLE)
data class DraftBean(
    @PrimaryKey(autoGenerate = true)                    val id: Int = 0,
    @ColumnInfo(name = "draft_name")                    val name: String,
    @ColumnInfo(name = "draft_path")                    val path: String,
    @ColumnInfo(name = "draft_path2")                   val path2: String = "",
    @ColumnInfo(name = "draft_extra")                   val extra: String = "",
    @ColumnInfo(name = "fun_type")                      val funType: String,
    @ColumnInfo(name = "media_type")                    val mediaType: Int,
    @ColumnInfo(name = "timestamp")                     val timeStamp:Long
):Serializable{

    /**
     *当前数据是否是图片
     */
    fun isImage() = mediaType == 0

    /**
     *当前数据是否是视频
     */
    fun isVideo() = mediaType == 1

}
