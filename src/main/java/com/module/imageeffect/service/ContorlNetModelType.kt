/*
 * Lists the LINEART, CANNY and SCRIBBLE model variants as plain constants that carry no fields.
 */
package com.module.imageeffect.service

enum class ContorlNetModelType (){
    LINEART , LINEART_ANIME,
    CANNY,
    SCRIBBLE,
    SCRIBBLE_INTERACTIVE
}
