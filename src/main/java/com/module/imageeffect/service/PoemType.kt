/*
 * Fixed set of four poem or couplet generation modes to choose.
 */
package com.module.imageeffect.service

enum class PoemType {
    THEME_POETRY, ACROSTIC_POETRY, COUPLET, CONTINUE_MODERN_LOVE
}
