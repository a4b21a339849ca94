/*
 * Lists cartoon variants with lower-case constant names, so name() returns strings such as
 * "animeHead" as written.
 */
package com.module.imageeffect.service

enum class CartoonType {
    anime,
    animeHead,
    animeSegment

}
