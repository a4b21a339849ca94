package com.selledex.hypereraser.network.entity

/**
 * The reply to an image upload: where the service keeps the uploaded file.
 */
data class ErasePenEntity(
    var url: String
) : BaseApiEntity()
