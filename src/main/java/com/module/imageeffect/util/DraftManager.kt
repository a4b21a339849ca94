/*
 * Keeps draft records in a database plus an in-memory list behind one enum instance. initialize
 * must run first: it creates the pool and builds the database on it, so callers may find no
 * database for a while. add and release go through the pool, the other dao calls run on the
 * caller's thread, and added drafts reach draftList only on the next loadDrafts.
 */
package com.module.imageeffect.util

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

enum class DraftManager {
    INSTANCE;

    private lateinit var mDraftDB: DraftDatabase

    private lateinit var mExecutorService: ExecutorService

    private val draftList = ArrayList<DraftBean>()

    fun initialize(context: Context) {
        mExecutorService = Executors.newFixedThreadPool(3)

        mExecutorService.submit {
            // Every later dao call is guarded by this same check, so until the build finishes
            // those calls are skipped or queryById returns its placeholder.
            if (!::mDraftDB.isInitialized) {
                mDraftDB = DraftDatabase.createDatabase(context)
            }
        }
    }

    fun queryById(businessId: Int): DraftBean {
        return if (::mDraftDB.isInitialized) {
            mDraftDB.dao().queryById(businessId)
        } else {
            DraftBean(0, "", "", "", "", "", 0, 0L)
        }
    }

    fun add(draftBean: DraftBean) {
        mExecutorService.submit {
            if (::mDraftDB.isInitialized) {
                mDraftDB.dao().insert(draftBean)
            }
        }
    }

    fun remove(draftBean: DraftBean) {
        draftList.remove(draftBean)
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().delete(draftBean)
        }
    }

    fun get(position: Int) = draftList[position]

    fun getAll() = draftList

    fun getDraftSize() = draftList.size

    /**
     * 加载草稿箱
     */
    fun loadDrafts() {
        // Unlike the other methods this does not check isInitialized, so the database must already
        // be built when it is called.
        draftList.clear()
        draftList.addAll(mDraftDB.dao().getDraftList())
    }

    fun remove(position: Int) {
        val remove = draftList.removeAt(position)
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().delete(remove)
        }
    }

    fun removeAll(draftBeanList: List<DraftBean>) {
        draftList.removeAll(draftBeanList.toList())
        if (::mDraftDB.isInitialized) {
            mDraftDB.dao().deleteAll(draftBeanList)
        }
    }

    fun release() {
        mExecutorService.submit {
            if (::mDraftDB.isInitialized) {
                mDraftDB.close()
            }
        }
        mExecutorService.shutdown()
    }
}
