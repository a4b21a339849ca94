/*
 * Response entity holding an ImageDataResult in data, alongside the BaseApiEntity fields.
 */
package com.selledex.hypereraser.network.entity

data class ImageResult(
    var data: ImageDataResult
):BaseApiEntity()
