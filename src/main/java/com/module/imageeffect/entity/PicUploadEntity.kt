package com.module.imageeffect.entity

import java.io.Serializable

/**
 * An uploaded picture (its encoded bytes) and the url it got, kept to reuse the upload.
 */
class PicUploadEntity(val bitmap: ByteArray, val imageUrl: String?) : Serializable
