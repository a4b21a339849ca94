/*
 * Room reads and writes drafts in the draft table: insert replaces any row it conflicts with,
 * deleteAll removes a whole list in one call, and getDraftList returns drafts newest timestamp
 * first.
 */
package com.module.imageeffect.util

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DraftDao {

    @Query("SELECT * FROM ${DraftDatabase.DRAFT_TABLE} WHERE id = :businessId")
    fun queryById(businessId: Int): DraftBean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(draftBean: DraftBean)

    @Delete
    fun delete(draftBean: DraftBean)

    @Delete
    fun deleteAll(draftBeans: List<DraftBean>)

    @Query("SELECT * FROM ${DraftDatabase.DRAFT_TABLE} ORDER BY timestamp DESC")
    fun getDraftList(): List<DraftBean>
}
