/*
 * Runs the module's blocking work on one lazily created pool of three threads, and tasks beyond
 * three wait in the pool's queue.
 */
package com.module.imageeffect.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One shared pool for the module's blocking requests.
 */
class ThreadPoolManager private constructor() {

    private val executor: ExecutorService = Executors.newFixedThreadPool(3)

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val instance by lazy { ThreadPoolManager() }

        @JvmStatic
        fun getSingleInstance(): ThreadPoolManager = instance
    }
}
