/*
 * Pixelation modes: pixel only, colour only, or both combined together.
 */
package com.module.imageeffect.service

enum class PixlateType {
    PIXEL, COLOR, PIXEL_COLOR
}
