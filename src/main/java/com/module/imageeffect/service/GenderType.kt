/*
 * Gender choice, where AUTO is offered beside the explicit MALE and FEMALE.
 */
package com.module.imageeffect.service

enum class GenderType {
    MALE, FEMALE, AUTO
}
