package utils

import android.content.Context
import com.bumptech.glide.Glide
import com.module.imageeffect.util.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the image at a URL as a file of the app; returns its path, or null when it cannot be
 * loaded.
 */
object ImageSaver {
    suspend fun save(context: Context, url: String): String? = withContext(Dispatchers.IO) {
        val bitmap = runCatching { Glide.with(context).asBitmap().load(url).submit().get() }.getOrNull()
        bitmap?.let { BitmapUtil.saveImageToGallery(context, it) }
    }
}
