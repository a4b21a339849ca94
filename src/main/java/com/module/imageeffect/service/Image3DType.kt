/*
 * Fixed set of four 3D image motion modes a caller selects.
 */
package com.module.imageeffect.service

enum class Image3DType {
    DOLL_ZOOM_IN, ZOOM_IN, CIRCLE, SWING
}
