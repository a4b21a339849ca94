/*
 * Fixed set of six portrait style choices a caller picks from.
 */
package com.module.imageeffect.service

enum class PorTraitstType {
    ANIME, GAME_STYLE, FUNNY_STYLE, CARTOON, HAND_DRAWN, THREE_3D
}
