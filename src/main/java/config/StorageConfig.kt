package config

import com.selledex.hypereraser.App

/**
 * Where the erase screen keeps the source and mask images that it uploads.
 */
object StorageConfig {
    fun getSaveDir(): String = App.appContext().cacheDir.absolutePath
}
