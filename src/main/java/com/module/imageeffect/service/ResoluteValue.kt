/*
 * Three-way setting: DEFAULT, or forcing everything open or everything closed.
 */
package com.module.imageeffect.service

enum class ResoluteValue {
    DEFAULT, ALLOPEN, ALLCLOSE
}
