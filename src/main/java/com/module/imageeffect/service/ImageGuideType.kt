/*
 * Anime style choices, each carrying its own lowercase string identifier in description.
 */
package com.module.imageeffect.service

enum class ImageGuideType(val description: String) {

    ANIME_NORMAL("cartoonanime"),
    ANIME_HEAD("cartoonanime_head"),
    ANIME_SEGMENT("cartoonanime_segment"),
    ANIME_SCAPE("cartoon_modelscape")
}
