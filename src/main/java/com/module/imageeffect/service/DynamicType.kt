/*
 * Fixed set of four dynamic effect choices a caller picks from.
 */
package com.module.imageeffect.service

enum class DynamicType() {
    DynamicPhoto, Ants, OnlyYou, AiEyes
}
