/*
 * Fixed set of three engine choices: ROOP, SIMSWAP and FACEDANCER.
 */
package com.module.imageeffect.service

enum class EngineType {
    ROOP, SIMSWAP, FACEDANCER
}
